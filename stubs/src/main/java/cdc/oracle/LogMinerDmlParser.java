/*
 * Small working replacement for the connector's LogMiner DML parser, which can't be had here. It parses
 * the redo SQL LogMiner shows for one row: insert into "S"."T"("A","B") values ('1',NULL);
 * update "S"."T" set "A" = '2' where "A" = '1' and "B" IS NULL; and delete from "S"."T" where "A" = '1';
 * any other text is refused.
 */
package cdc.oracle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cdc.oracle.LogMinerDmlEntry.Operation;

public class LogMinerDmlParser {

    public LogMinerDmlEntry parse(String sql) {
        try {
            return new Cursor(sql).statement();
        }
        catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Cannot parse DML: " + sql, e);
        }
    }

    /** Reads one statement from left to right. */
    private static final class Cursor {
        private final String sql;
        private int pos;

        Cursor(String sql) {
            this.sql = sql;
        }

        LogMinerDmlEntry statement() {
            LogMinerDmlEntry entry;
            if (keyword("insert")) {
                expect("into");
                String schema = identifier();
                expect(".");
                String table = identifier();
                expect("(");
                List<String> columns = new ArrayList<>();
                do {
                    columns.add(identifier());
                } while (keyword(","));
                expect(")");
                expect("values");
                expect("(");
                Map<String, String> values = new LinkedHashMap<>();
                for (int i = 0; i < columns.size(); i++) {
                    if (i > 0) {
                        expect(",");
                    }
                    values.put(columns.get(i), value());
                }
                expect(")");
                entry = new LogMinerDmlEntry(Operation.INSERT, schema, table, Map.of(), values);
            }
            else if (keyword("update")) {
                String schema = identifier();
                expect(".");
                String table = identifier();
                expect("set");
                Map<String, String> newValues = assignments(",");
                expect("where");
                entry = new LogMinerDmlEntry(Operation.UPDATE, schema, table, assignments("and"), newValues);
            }
            else if (keyword("delete")) {
                expect("from");
                String schema = identifier();
                expect(".");
                String table = identifier();
                expect("where");
                entry = new LogMinerDmlEntry(Operation.DELETE, schema, table, assignments("and"), Map.of());
            }
            else {
                throw new IllegalArgumentException("Unknown statement");
            }
            keyword(";");
            skipSpaces();
            if (pos != sql.length()) {
                throw new IllegalArgumentException("Unexpected text at " + pos);
            }
            return entry;
        }

        /** Reads "A" = 'x' or "A" IS NULL, joined by the given separator. */
        private Map<String, String> assignments(String separator) {
            Map<String, String> values = new LinkedHashMap<>();
            do {
                String column = identifier();
                if (keyword("is")) {
                    expect("null");
                    values.put(column, null);
                }
                else {
                    expect("=");
                    values.put(column, value());
                }
            } while (keyword(separator));
            return values;
        }

        private String identifier() {
            expect("\"");
            int end = sql.indexOf('"', pos);
            if (end < 0) {
                throw new IllegalArgumentException("Unclosed identifier at " + pos);
            }
            String name = sql.substring(pos, end);
            pos = end + 1;
            return name;
        }

        /** Reads a quoted literal, in which '' stands for one quote, or NULL. */
        private String value() {
            if (keyword("null")) {
                return null;
            }
            expect("'");
            StringBuilder value = new StringBuilder();
            while (true) {
                char c = sql.charAt(pos++);
                if (c == '\'') {
                    if (pos < sql.length() && sql.charAt(pos) == '\'') {
                        pos++;
                    }
                    else {
                        return value.toString();
                    }
                }
                value.append(c);
            }
        }

        private void expect(String token) {
            if (!keyword(token)) {
                throw new IllegalArgumentException("Expected " + token + " at " + pos);
            }
        }

        /** Consumes the token, ignoring case and leading spaces, if it comes next. */
        private boolean keyword(String token) {
            skipSpaces();
            boolean word = Character.isLetter(token.charAt(0));
            int end = pos + token.length();
            if (!sql.regionMatches(true, pos, token, 0, token.length())
                    || word && end < sql.length() && Character.isLetterOrDigit(sql.charAt(end))) {
                return false;
            }
            pos = end;
            return true;
        }

        private void skipSpaces() {
            while (pos < sql.length() && Character.isWhitespace(sql.charAt(pos))) {
                pos++;
            }
        }
    }
}
