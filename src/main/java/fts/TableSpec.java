package fts;

import java.util.Map;

/**
 * What a ranked search reads: the table, its full-text index (kept by the table's triggers), its
 * categories table (category, rowid), the weight of each scored column, the further columns a
 * result needs, and the lowest score and the most rows a result may have (null: no bound).
 */
public final class TableSpec {
    public final String table;
    public final String ftsTable;
    public final String categoriesTable;
    public final Map<String, Double> weights;
    public final String[] columns;
    public final Double threshold;
    public final Integer limit;
    /** Columns whose words also go through the spelling table (plain here: not read). */
    public final java.util.List<String> spellfixColumns;

    public TableSpec(String table, String ftsTable, String categoriesTable, Map<String, Double> weights, String[] columns, Double threshold, Integer limit) {
        this.table = table;
        this.ftsTable = ftsTable;
        this.categoriesTable = categoriesTable;
        this.weights = weights;
        this.columns = columns;
        this.threshold = threshold;
        this.limit = limit;
        this.spellfixColumns = null;
    }

    public TableSpec(String table, String ftsTable, String categoriesTable, Map<String, Double> weights, String[] columns, Double threshold, Integer limit, java.util.List<String> spellfixColumns) {
        this.table = table;
        this.ftsTable = ftsTable;
        this.categoriesTable = categoriesTable;
        this.weights = weights;
        this.columns = columns;
        this.threshold = threshold;
        this.limit = limit;
        this.spellfixColumns = spellfixColumns;
    }
}
