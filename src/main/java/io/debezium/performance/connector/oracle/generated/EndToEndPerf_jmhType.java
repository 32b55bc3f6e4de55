/*
 * Concrete class with an empty body; everything it has is inherited from its superclass.
 */
package io.debezium.performance.connector.oracle.generated;

public class EndToEndPerf_jmhType extends EndToEndPerf_jmhType_B3 {
}
