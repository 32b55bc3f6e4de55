/*
 * Pairs six volatile int fields with six static AtomicIntegerFieldUpdaters, giving setup and
 * teardown flags at trial, iteration and invocation scope that can be tested and changed
 * atomically on each instance.
 */
package io.debezium.performance.connector.oracle.parser.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class LogMinerDmlParserPerf_jmhType_B2 extends LogMinerDmlParserPerf_jmhType_B1 {

    /**
     * Holding the updaters in static fields keeps the cost to one int per flag on each instance
     * instead of one atomic object each.
     */
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_jmhType_B2.class, "tearTrialMutex");

    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_jmhType_B2.class, "tearIterationMutex");

    /**
     * For example, if the iteration setup flag is 0 and two threads race compareAndSet to 1, one
     * gets true and the other gets false.
     */
    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<LogMinerDmlParserPerf_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LogMinerDmlParserPerf_jmhType_B2.class, "tearInvocationMutex");

    /**
     * The names passed to newUpdater above must match these declarations exactly.
     */
    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
}
