/*
 * Declares six volatile int markers for setup and teardown at trial, iteration and invocation
 * scope, each alongside a static AtomicIntegerFieldUpdater. Callers pass an instance to an updater
 * to change that instance's marker atomically, for example with compareAndSet, while the marker
 * stays a plain field on the object. The class adds nothing but these fields to its parent.
 */
package io.debezium.performance.engine.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class PostgresEndToEndPerf_jmhType_B2 extends PostgresEndToEndPerf_jmhType_B1 {

    // Initialization markers for @Setup/@TearDown methods
    public volatile int setupTrialMutex;
    /**
     * newUpdater finds setupTrialMutex by this exact string when the class loads. The field must
     * stay a volatile int with this name or initialization throws.
     */
    public static final AtomicIntegerFieldUpdater<PostgresEndToEndPerf_jmhType_B2> setupTrialMutexUpdater =
             AtomicIntegerFieldUpdater.newUpdater(PostgresEndToEndPerf_jmhType_B2.class, "setupTrialMutex");
    public volatile int tearTrialMutex;
    public static final AtomicIntegerFieldUpdater<PostgresEndToEndPerf_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PostgresEndToEndPerf_jmhType_B2.class, "tearTrialMutex");
    public volatile int setupIterationMutex;
    public static final AtomicIntegerFieldUpdater<PostgresEndToEndPerf_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PostgresEndToEndPerf_jmhType_B2.class, "setupIterationMutex");
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<PostgresEndToEndPerf_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PostgresEndToEndPerf_jmhType_B2.class, "tearIterationMutex");
    public volatile int setupInvocationMutex;
    public static final AtomicIntegerFieldUpdater<PostgresEndToEndPerf_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PostgresEndToEndPerf_jmhType_B2.class, "setupInvocationMutex");
    public volatile int tearInvocationMutex;
    public static final AtomicIntegerFieldUpdater<PostgresEndToEndPerf_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PostgresEndToEndPerf_jmhType_B2.class, "tearInvocationMutex");
}
