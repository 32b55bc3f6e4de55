/*
 * Concrete class that adds no members; all state comes from its superclass chain.
 */
package io.debezium.performance.connector.oracle.generated;

public class EndToEndPerf_EndToEndState_jmhType extends EndToEndPerf_EndToEndState_jmhType_B3 {
}
