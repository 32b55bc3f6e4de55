/*
 * Supplies six volatile int flags covering setup and teardown at trial, iteration and invocation
 * level, alongside static AtomicIntegerFieldUpdater instances typed to this class. Each updater
 * reaches one named field on any instance handed to it, so the flag values belong to each instance
 * while the updaters are class-wide.
 */
package io.debezium.performance.connector.oracle.parser.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class LogMinerDmlParserPerf_ParserState_jmhType_B2 extends LogMinerDmlParserPerf_ParserState_jmhType_B1 {

    /**
     * Built once during class initialization; a misspelled or missing field name here fails that
     * initialization rather than a later call.
     */
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_ParserState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_ParserState_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_ParserState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_ParserState_jmhType_B2.class, "tearTrialMutex");

    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_ParserState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_ParserState_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_ParserState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_ParserState_jmhType_B2.class, "tearIterationMutex");

    /**
     * Volatile makes plain reads and writes visible across threads, but only the updater methods
     * give atomic read-modify-write.
     */
    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_ParserState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_ParserState_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_ParserState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_ParserState_jmhType_B2.class, "tearInvocationMutex");

    /**
     * All six flags start at zero when an instance is created.
     */
    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
}
