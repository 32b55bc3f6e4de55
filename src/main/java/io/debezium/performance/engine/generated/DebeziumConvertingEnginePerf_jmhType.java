/*
 * Concrete class that declares no members beyond those it inherits.
 */
package io.debezium.performance.engine.generated;

public class DebeziumConvertingEnginePerf_jmhType extends DebeziumConvertingEnginePerf_jmhType_B3 {
}
