/*
 * Concrete class that declares nothing itself and inherits all members from its superclass.
 */
package io.debezium.performance.connector.oracle.parser.generated;

public class LogMinerDmlParserPerf_ParserState_jmhType extends LogMinerDmlParserPerf_ParserState_jmhType_B3 {
}
