/*
 * Small working replacement for the PostgreSQL connector, which can't be had here. On a JDBC connection
 * of its own it creates a logical replication slot with the built-in test_decoding plugin, polls the
 * slot's changes and turns each row-change line into a ChangeRecord; closing drops the slot.
 */
package cdc.postgres;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostgresSource implements AutoCloseable {

    /** One row change: operation (INSERT, UPDATE, DELETE), schema-qualified table, column values as text. */
    public record ChangeRecord(String operation, String table, Map<String, String> values) {
    }

    private final Connection connection;
    private final String slotName;

    public PostgresSource(String url, String user, String password, String slotName) throws SQLException {
        this.connection = DriverManager.getConnection(url, user, password);
        this.slotName = slotName;
        call("select pg_create_logical_replication_slot(?, 'test_decoding')");
    }

    public List<ChangeRecord> poll() throws SQLException {
        List<ChangeRecord> records = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement(
                "select data from pg_logical_slot_get_changes(?, null, null)")) {
            statement.setString(1, slotName);
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    String line = rows.getString(1);
                    if (line.startsWith("table ")) {
                        records.add(parse(line));
                    }
                }
            }
        }
        return records;
    }

    /** Parses "table public.t: INSERT: id[integer]:1 name[text]:'a b'"; BEGIN and COMMIT lines never get here. */
    private static ChangeRecord parse(String line) {
        int tableEnd = line.indexOf(": ");
        int operationEnd = line.indexOf(':', tableEnd + 2);
        String table = line.substring("table ".length(), tableEnd);
        String operation = line.substring(tableEnd + 2, operationEnd);
        Map<String, String> values = new LinkedHashMap<>();
        int pos = operationEnd + 1;
        while (pos < line.length()) {
            if (line.charAt(pos) == ' ') {
                pos++;
                continue;
            }
            int typeStart = line.indexOf('[', pos);
            int valueStart = line.indexOf("]:", typeStart) + 2;
            if (typeStart < 0 || valueStart < 2) {
                break; // no column data, e.g. "(no-tuple-data)"
            }
            String column = line.substring(pos, typeStart);
            if (line.charAt(valueStart) == '\'') {
                StringBuilder value = new StringBuilder();
                pos = valueStart + 1;
                while (true) {
                    char c = line.charAt(pos++);
                    if (c == '\'') {
                        if (pos < line.length() && line.charAt(pos) == '\'') {
                            pos++;
                        }
                        else {
                            break;
                        }
                    }
                    value.append(c);
                }
                values.put(column, value.toString());
            }
            else {
                int end = line.indexOf(' ', valueStart);
                pos = end < 0 ? line.length() : end;
                String text = line.substring(valueStart, pos);
                values.put(column, text.equals("null") ? null : text);
            }
        }
        return new ChangeRecord(operation, table, values);
    }

    private void call(String sql) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, slotName);
            statement.execute();
        }
    }

    /** Drops the slot and closes the connection. */
    @Override
    public void close() throws SQLException {
        try {
            call("select pg_drop_replication_slot(?)");
        }
        finally {
            connection.close();
        }
    }
}
