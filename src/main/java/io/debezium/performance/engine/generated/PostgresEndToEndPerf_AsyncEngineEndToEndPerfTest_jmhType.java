/*
 * Concrete class that declares no members beyond those it inherits.
 */
package io.debezium.performance.engine.generated;

public class PostgresEndToEndPerf_AsyncEngineEndToEndPerfTest_jmhType extends PostgresEndToEndPerf_AsyncEngineEndToEndPerfTest_jmhType_B3 {
}
