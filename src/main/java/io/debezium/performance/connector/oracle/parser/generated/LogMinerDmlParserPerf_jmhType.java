/*
 * Concrete class with no members of its own; its state comes from its superclass.
 */
package io.debezium.performance.connector.oracle.parser.generated;

public class LogMinerDmlParserPerf_jmhType extends LogMinerDmlParserPerf_jmhType_B3 {
}
