/*
 * Benchmarks the same in-memory engine pipeline as DebeziumEnginePerf, but the state subclass
 * replaces the converter. Each record map is serialized to a JSON string with Jackson on the
 * engine thread before the consumer counts it. The inherited setup calls converter() when it
 * builds the engine, so the override takes effect without changing start().
 */
package io.debezium.performance.engine;

import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Fork;
import org.openjdk.jmh.annotations.Measurement;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.State;
import org.openjdk.jmh.annotations.Warmup;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Measures the asynchronous engine when it converts each record to JSON before the consumer.
 */
@Fork(1)
@Warmup(iterations = 2, time = 2, timeUnit = TimeUnit.SECONDS)
@Measurement(iterations = 3, time = 2, timeUnit = TimeUnit.SECONDS)
public class DebeziumConvertingEnginePerf {

    @State(Scope.Thread)
    public static class AsyncEnginePerfTest extends DebeziumEnginePerf.AsyncEnginePerfTest {
        private final ObjectMapper mapper = new ObjectMapper();

        @Override
        protected Function<Map<String, Object>, Object> converter() {
            return record -> {
                try {
                    return mapper.writeValueAsString(record);
                }
                catch (JsonProcessingException e) {
                    // Function.apply cannot throw checked exceptions, so the error is wrapped; the
                    // engine's run loop then stops with an IllegalStateException.
                    throw new UncheckedIOException(e);
                }
            };
        }
    }

    @Benchmark
    public void processRecords(AsyncEnginePerfTest state) throws InterruptedException {
        state.offerBatchAndWait();
    }
}
