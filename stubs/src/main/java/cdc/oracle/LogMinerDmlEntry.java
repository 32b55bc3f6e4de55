/*
 * Stand-in for the connector's parsed LogMiner DML entry, returned by the LogMinerDmlParser stand-in.
 * Values map column names to their text; a SQL NULL is a null value.
 */
package cdc.oracle;

import java.util.Map;

public record LogMinerDmlEntry(Operation operation, String schema, String table,
                               Map<String, String> oldValues, Map<String, String> newValues) {

    public enum Operation {
        INSERT,
        UPDATE,
        DELETE
    }
}
