/*
 * Concrete class that declares no members beyond those it inherits.
 */
package io.debezium.performance.engine.generated;

public class DebeziumEnginePerf_jmhType extends DebeziumEnginePerf_jmhType_B3 {
}
