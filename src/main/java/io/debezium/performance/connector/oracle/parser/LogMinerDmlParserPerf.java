/*
 * Benchmarks LogMinerDmlParser.parse on three fixed one-row redo statements: an insert, an update
 * and a delete, built once per trial and thread. Each benchmark returns the parsed entry so that
 * JMH consumes it and the parse cannot be removed as dead code.
 */
package io.debezium.performance.connector.oracle.parser;

import java.util.concurrent.TimeUnit;

import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Fork;
import org.openjdk.jmh.annotations.Level;
import org.openjdk.jmh.annotations.Measurement;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.Setup;
import org.openjdk.jmh.annotations.State;
import org.openjdk.jmh.annotations.Warmup;

import cdc.oracle.LogMinerDmlEntry;
import cdc.oracle.LogMinerDmlParser;

/**
 * Measures how fast the LogMiner DML parser turns one row's redo SQL into a parsed entry.
 */
@Fork(1)
@Warmup(iterations = 2, time = 2, timeUnit = TimeUnit.SECONDS)
@Measurement(iterations = 3, time = 2, timeUnit = TimeUnit.SECONDS)
public class LogMinerDmlParserPerf {

    @State(Scope.Thread)
    public static class ParserState {
        public LogMinerDmlParser parser;
        public String insertDml;
        public String updateDml;
        public String deleteDml;

        @Setup(Level.Trial)
        public void setup() {
            parser = new LogMinerDmlParser();
            // The literals cover the parser's harder cases: the doubled quote in O''Brien parses
            // to a single quote, and the empty string '' stays apart from NULL.
            insertDml = "insert into \"DEBEZIUM\".\"CUSTOMERS\"(\"ID\",\"NAME\",\"EMAIL\",\"NOTE\",\"SCORE\") "
                    + "values ('1','O''Brien','',NULL,'12.5');";
            // The parser maps the set list to the entry's new values and the where clause to its
            // old values, and BenchmarksTest checks both maps for this statement.
            updateDml = "update \"DEBEZIUM\".\"CUSTOMERS\" set \"NAME\" = 'Smith', \"NOTE\" = 'moved' "
                    + "where \"ID\" = '1' and \"NAME\" = 'O''Brien' and \"EMAIL\" = '' "
                    + "and \"NOTE\" IS NULL and \"SCORE\" = '12.5';";
            deleteDml = "delete from \"DEBEZIUM\".\"CUSTOMERS\" where \"ID\" = '1' and \"NAME\" = 'Smith' "
                    + "and \"EMAIL\" = '' and \"NOTE\" = 'moved' and \"SCORE\" = '12.5';";
        }
    }

    @Benchmark
    public LogMinerDmlEntry parseInsert(ParserState state) {
        return state.parser.parse(state.insertDml);
    }

    @Benchmark
    public LogMinerDmlEntry parseUpdate(ParserState state) {
        return state.parser.parse(state.updateDml);
    }

    @Benchmark
    public LogMinerDmlEntry parseDelete(ParserState state) {
        return state.parser.parse(state.deleteDml);
    }
}
