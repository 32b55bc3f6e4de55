/*
 * Declares six flags, one for setup and one for teardown at each of the trial, iteration and
 * invocation levels. Each flag is a volatile int reached through its own static
 * AtomicIntegerFieldUpdater, so one instance's flag can be changed atomically.
 */
package io.debezium.performance.connector.oracle.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class EndToEndPerf_jmhType_B2 extends EndToEndPerf_jmhType_B1 {

    /**
     * When several threads call compareAndSet(instance, 0, 1) on the same instance, exactly one
     * gets true, and the rest get false until the field goes back to 0.
     */
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_jmhType_B2.class, "tearTrialMutex");

    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_jmhType_B2.class, "tearIterationMutex");

    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    /**
     * Each updater is bound to the field named in its string, which must remain a non-static
     * volatile int, or newUpdater throws during class initialization.
     */
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<EndToEndPerf_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EndToEndPerf_jmhType_B2.class, "tearInvocationMutex");

    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
}
