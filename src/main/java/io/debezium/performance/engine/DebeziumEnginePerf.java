package io.debezium.performance.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Fork;
import org.openjdk.jmh.annotations.Level;
import org.openjdk.jmh.annotations.Measurement;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.Setup;
import org.openjdk.jmh.annotations.State;
import org.openjdk.jmh.annotations.TearDown;
import org.openjdk.jmh.annotations.Warmup;

import cdc.engine.AsyncEngine;

/**
 * Measures the asynchronous engine alone: records offered to an in-memory source reach the consumer.
 */
@Fork(1)
@Warmup(iterations = 2, time = 2, timeUnit = TimeUnit.SECONDS)
@Measurement(iterations = 3, time = 2, timeUnit = TimeUnit.SECONDS)
public class DebeziumEnginePerf {

    static final int BATCH_SIZE = 1000;

    @State(Scope.Thread)
    public static class AsyncEnginePerfTest {
        final BlockingQueue<Map<String, Object>> source = new LinkedBlockingQueue<>();
        final Semaphore received = new Semaphore(0);
        AsyncEngine<Map<String, Object>, Object> engine;

        @Setup(Level.Trial)
        public void start() {
            engine = new AsyncEngine<>(this::poll, converter(), record -> received.release()).start();
        }

        /** How the engine converts each record before the consumer; here it hands records on as they are. */
        protected Function<Map<String, Object>, Object> converter() {
            return record -> record;
        }

        /** Waits briefly for a first record, then takes all that are queued. */
        private List<Map<String, Object>> poll() throws InterruptedException {
            List<Map<String, Object>> records = new ArrayList<>();
            Map<String, Object> first = source.poll(10, TimeUnit.MILLISECONDS);
            if (first != null) {
                records.add(first);
                source.drainTo(records);
            }
            return records;
        }

        @TearDown(Level.Trial)
        public void stop() throws InterruptedException {
            engine.close();
        }

        /** Offers a batch of records and waits until the consumer has received all of them. */
        void offerBatchAndWait() throws InterruptedException {
            for (int i = 0; i < BATCH_SIZE; i++) {
                source.add(Map.of("id", i, "name", "Customer " + i, "active", i % 2 == 0));
            }
            received.acquire(BATCH_SIZE);
        }
    }

    @Benchmark
    public void processRecords(AsyncEnginePerfTest state) throws InterruptedException {
        state.offerBatchAndWait();
    }
}
