/*
 * Adds to its parent six volatile int marker fields, covering setup and teardown at trial,
 * iteration and invocation scope, and pairs each with a static AtomicIntegerFieldUpdater. Through
 * an updater, code holding an instance can change that instance's marker atomically, for example
 * with compareAndSet, while the field itself stays a plain int on the object. The updaters are
 * static, so one of each serves every instance.
 */
package io.debezium.performance.engine.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class DebeziumConvertingEnginePerf_jmhType_B2 extends DebeziumConvertingEnginePerf_jmhType_B1 {

    // Initialization markers for @Setup/@TearDown methods
    public volatile int setupTrialMutex;
    /**
     * newUpdater looks the field up by this name when the class loads. The string and the volatile
     * int field must stay in step or loading fails.
     */
    public static final AtomicIntegerFieldUpdater<DebeziumConvertingEnginePerf_jmhType_B2> setupTrialMutexUpdater =
             AtomicIntegerFieldUpdater.newUpdater(DebeziumConvertingEnginePerf_jmhType_B2.class, "setupTrialMutex");
    public volatile int tearTrialMutex;
    public static final AtomicIntegerFieldUpdater<DebeziumConvertingEnginePerf_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DebeziumConvertingEnginePerf_jmhType_B2.class, "tearTrialMutex");
    public volatile int setupIterationMutex;
    public static final AtomicIntegerFieldUpdater<DebeziumConvertingEnginePerf_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DebeziumConvertingEnginePerf_jmhType_B2.class, "setupIterationMutex");
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<DebeziumConvertingEnginePerf_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DebeziumConvertingEnginePerf_jmhType_B2.class, "tearIterationMutex");
    public volatile int setupInvocationMutex;
    public static final AtomicIntegerFieldUpdater<DebeziumConvertingEnginePerf_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DebeziumConvertingEnginePerf_jmhType_B2.class, "setupInvocationMutex");
    public volatile int tearInvocationMutex;
    public static final AtomicIntegerFieldUpdater<DebeziumConvertingEnginePerf_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DebeziumConvertingEnginePerf_jmhType_B2.class, "tearInvocationMutex");
}
