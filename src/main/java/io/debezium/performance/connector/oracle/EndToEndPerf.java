package io.debezium.performance.connector.oracle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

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
import cdc.oracle.LogMinerDatabase;
import cdc.oracle.LogMinerDmlEntry;
import cdc.oracle.LogMinerDmlParser;

/**
 * Measures capture from Oracle end to end: rows inserted into the database come out of the engine as
 * parsed LogMiner entries.
 */
@Fork(1)
@Warmup(iterations = 2, time = 2, timeUnit = TimeUnit.SECONDS)
@Measurement(iterations = 3, time = 2, timeUnit = TimeUnit.SECONDS)
public class EndToEndPerf {

    static final int BATCH_SIZE = 1000;

    @State(Scope.Thread)
    public static class EndToEndState {
        LogMinerDatabase database;
        AsyncEngine<String, LogMinerDmlEntry> engine;
        final Semaphore captured = new Semaphore(0);
        /**
         * Carries over between calls so row IDs keep rising: the first batch inserts IDs 0 to 999,
         * the second 1000 to 1999.
         */
        long nextId;

        @Setup(Level.Trial)
        public void start() {
            database = new LogMinerDatabase();
            LogMinerDmlParser parser = new LogMinerDmlParser();
            engine = new AsyncEngine<>(database::mine, parser::parse, entry -> captured.release()).start();
        }

        @TearDown(Level.Trial)
        public void stop() throws InterruptedException {
            engine.close();
        }
    }

    @Benchmark
    public void captureInserts(EndToEndState state) throws InterruptedException {
        for (int i = 0; i < BATCH_SIZE; i++) {
            long id = state.nextId++;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("ID", Long.toString(id));
            row.put("NAME", "Customer " + id);
            // A null value is written to the redo as unquoted NULL, so every batch also takes the
            // parser's NULL branch.
            row.put("NOTE", null);
            state.database.insert("DEBEZIUM", "CUSTOMERS", row);
        }
        state.captured.acquire(BATCH_SIZE);
    }
}
