/*
 * Benchmarks capture from a live PostgreSQL server. Each call inserts 100 rows in one JDBC batch.
 * An AsyncEngine thread polls a test_decoding logical replication slot through PostgresSource and
 * releases one permit for each INSERT on this table. The benchmark thread waits for 100 permits,
 * so each timed call spans inserting, decoding, polling and hand-off. Setup recreates the table
 * before the slot exists. Teardown closes the engine before the source, so polling has ended
 * before the slot is dropped and its connection closed.
 */
package io.debezium.performance.engine;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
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
import cdc.postgres.PostgresSource;
import cdc.postgres.PostgresSource.ChangeRecord;

/**
 * Measures capture from PostgreSQL end to end: rows inserted over JDBC come out of the engine as change
 * records read from a logical replication slot.
 */
@Fork(1)
@Warmup(iterations = 2, time = 2, timeUnit = TimeUnit.SECONDS)
@Measurement(iterations = 3, time = 2, timeUnit = TimeUnit.SECONDS)
public class PostgresEndToEndPerf {

    static final int BATCH_SIZE = 100;
    static final String TABLE = "perf_customers";
    static final String SLOT = "perf_customers_slot";

    @State(Scope.Thread)
    public static class AsyncEngineEndToEndPerfTest {
        Connection connection;
        PostgresSource source;
        AsyncEngine<ChangeRecord, ChangeRecord> engine;
        PreparedStatement insert;
        final Semaphore captured = new Semaphore(0);
        int nextId;

        @Setup(Level.Trial)
        public void start() throws SQLException {
            // Connection settings come from system properties, falling back to a local server with
            // default credentials.
            String url = System.getProperty("postgres.url", "jdbc:postgresql://localhost:5432/postgres");
            String user = System.getProperty("postgres.user", "postgres");
            String password = System.getProperty("postgres.password", "postgres");
            connection = DriverManager.getConnection(url, user, password);
            try (Statement statement = connection.createStatement()) {
                statement.execute("drop table if exists " + TABLE);
                statement.execute("create table " + TABLE + " (id integer primary key, name text)");
            }
            insert = connection.prepareStatement("insert into " + TABLE + " (id, name) values (?, ?)");
            source = new PostgresSource(url, user, password, SLOT);
            // Function.identity() passes records on unchanged. The filter skips changes to other
            // tables and other operations, so only this benchmark's inserts count toward the
            // permits the benchmark thread waits for.
            engine = new AsyncEngine<>(source::poll, Function.identity(), record -> {
                if (record.operation().equals("INSERT") && record.table().equals("public." + TABLE)) {
                    captured.release();
                }
            }).start();
        }

        @TearDown(Level.Trial)
        public void stop() throws Exception {
            engine.close();
            source.close();
            try (Statement statement = connection.createStatement()) {
                statement.execute("drop table " + TABLE);
            }
            connection.close();
        }
    }

    @Benchmark
    public void captureInserts(AsyncEngineEndToEndPerfTest state) throws SQLException, InterruptedException {
        for (int i = 0; i < BATCH_SIZE; i++) {
            // nextId carries over between calls so primary keys don't repeat within a trial; the
            // table is dropped and recreated only once per trial.
            int id = state.nextId++;
            state.insert.setInt(1, id);
            state.insert.setString(2, "Customer " + id);
            state.insert.addBatch();
        }
        state.insert.executeBatch();
        state.captured.acquire(BATCH_SIZE);
    }
}
