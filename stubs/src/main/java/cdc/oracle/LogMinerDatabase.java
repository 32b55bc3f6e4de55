/*
 * Plain stand-in for an Oracle database read through LogMiner, which can't run here. Each inserted row
 * is kept as the redo SQL LogMiner would show for it, and mine() hands out the redo written since its
 * last call.
 */
package cdc.oracle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LogMinerDatabase {

    private List<String> redo = new ArrayList<>();

    /** Inserts a row, given as column names and values (null for NULL), into schema.table. */
    public synchronized void insert(String schema, String table, Map<String, String> row) {
        String columns = row.keySet().stream().map(c -> '"' + c + '"').collect(Collectors.joining(","));
        String values = row.values().stream()
                .map(v -> v == null ? "NULL" : "'" + v.replace("'", "''") + "'")
                .collect(Collectors.joining(","));
        redo.add("insert into \"" + schema + "\".\"" + table + "\"(" + columns + ") values (" + values + ");");
    }

    public synchronized List<String> mine() {
        List<String> mined = redo;
        redo = new ArrayList<>();
        return mined;
    }
}
