/*
 * Keeps six per-instance volatile int flags, a setup and a teardown flag for each of the trial,
 * iteration and invocation levels, and pairs each flag with a static AtomicIntegerFieldUpdater.
 * The updaters are shared by all instances and give atomic get, set and compare-and-set on the
 * named field of whichever instance is passed in, without an atomic object per instance.
 */
package io.debezium.performance.connector.oracle.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class EndToEndPerf_EndToEndState_jmhType_B2 extends EndToEndPerf_EndToEndState_jmhType_B1 {

    /**
     * The field name string is resolved reflectively when the class initializes, so renaming
     * setupTrialMutex without updating this string makes initialization throw.
     */
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_EndToEndState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_EndToEndState_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_EndToEndState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_EndToEndState_jmhType_B2.class, "tearTrialMutex");

    /**
     * Both flags start at zero and must stay volatile int for the updaters to accept them.
     */
    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_EndToEndState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_EndToEndState_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_EndToEndState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_EndToEndState_jmhType_B2.class, "tearIterationMutex");

    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_EndToEndState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_EndToEndState_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_EndToEndState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_EndToEndState_jmhType_B2.class, "tearInvocationMutex");

    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
}
