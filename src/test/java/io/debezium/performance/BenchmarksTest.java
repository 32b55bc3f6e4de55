package io.debezium.performance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.openjdk.jmh.results.RunResult;
import org.openjdk.jmh.runner.Runner;
import org.openjdk.jmh.runner.RunnerException;
import org.openjdk.jmh.runner.options.Options;
import org.openjdk.jmh.runner.options.OptionsBuilder;
import org.openjdk.jmh.runner.options.TimeValue;

import cdc.oracle.LogMinerDmlEntry;
import io.debezium.performance.connector.oracle.EndToEndPerf;
import io.debezium.performance.connector.oracle.parser.LogMinerDmlParserPerf;
import io.debezium.performance.engine.DebeziumConvertingEnginePerf;
import io.debezium.performance.engine.DebeziumEnginePerf;
import io.debezium.performance.engine.PostgresEndToEndPerf;

/**
 * Runs each benchmark class through JMH in this JVM, as the benchmarks jar runs it, and expects a score
 * from each of its benchmark methods.
 */
class BenchmarksTest {

    private static void assertScores(Class<?> benchmark, int methods) throws RunnerException {
        // forks(0) overrides the class's @Fork(1) to run in this JVM, and shouldFailOnError makes
        // an exception in a benchmark fail the run instead of only being logged. The regex is
        // anchored and ends in a quoted dot, so it matches only methods of exactly this class.
        Options options = new OptionsBuilder()
                .include("^" + Pattern.quote(benchmark.getName() + "."))
                .forks(0)
                .warmupIterations(0)
                .measurementIterations(1)
                .measurementTime(TimeValue.milliseconds(500))
                .timeout(TimeValue.seconds(60))
                .shouldFailOnError(true)
                .build();
        Collection<RunResult> results = new Runner(options).run();
        // Counting the results catches a benchmark method that JMH did not run.
        assertEquals(methods, results.size());
        for (RunResult result : results) {
            assertTrue(result.getPrimaryResult().getScore() > 0, result.getParams().getBenchmark());
        }
    }

    @Test
    void parsesLogMinerDml() throws RunnerException {
        assertScores(LogMinerDmlParserPerf.class, 3);

        // setup() is called by hand because JMH manages this state only inside a run.
        LogMinerDmlParserPerf.ParserState state = new LogMinerDmlParserPerf.ParserState();
        state.setup();
        LogMinerDmlEntry update = new LogMinerDmlParserPerf().parseUpdate(state);
        Map<String, String> newValues = new LinkedHashMap<>();
        newValues.put("NAME", "Smith");
        newValues.put("NOTE", "moved");
        Map<String, String> oldValues = new LinkedHashMap<>();
        oldValues.put("ID", "1");
        oldValues.put("NAME", "O'Brien");
        oldValues.put("EMAIL", "");
        // NOTE's old value comes from IS NULL in the where clause and must be present with a null
        // value, not missing, while EMAIL's '' stays an empty string.
        oldValues.put("NOTE", null);
        oldValues.put("SCORE", "12.5");
        assertEquals(LogMinerDmlEntry.Operation.UPDATE, update.operation());
        assertEquals(newValues, update.newValues());
        assertEquals(oldValues, update.oldValues());
    }

    @Test
    void capturesFromOracle() throws RunnerException {
        assertScores(EndToEndPerf.class, 1);
    }

    @Test
    void engineHandsRecordsOn() throws RunnerException {
        assertScores(DebeziumEnginePerf.class, 1);
    }

    @Test
    void engineConvertsRecordsToJson() throws RunnerException {
        assertScores(DebeziumConvertingEnginePerf.class, 1);
    }

    @Test
    void capturesFromPostgres() throws RunnerException {
        assertScores(PostgresEndToEndPerf.class, 1);
    }
}
