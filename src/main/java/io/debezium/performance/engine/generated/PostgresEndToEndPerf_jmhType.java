/*
 * Concrete class that declares no members beyond those it inherits.
 */
package io.debezium.performance.engine.generated;

public class PostgresEndToEndPerf_jmhType extends PostgresEndToEndPerf_jmhType_B3 {
}
