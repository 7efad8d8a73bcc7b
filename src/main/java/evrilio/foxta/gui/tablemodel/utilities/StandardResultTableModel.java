/*
 * Converts each StandardResultColumn into a MixedResultColumn that shares one row-to-result-line
 * function, then passes these, with the row count, to the MixedResultTableModel constructor.
 */
package evrilio.foxta.gui.tablemodel.utilities;

import java.util.function.Function;

import evrilio.common.List2;
import evrilio.common.SmartList;

/**
 * Table of one result file: each column reads the result line of its row.
 */
public class StandardResultTableModel<R> extends MixedResultTableModel {

    /**
     * The conversion is a static helper because Java allows no instance calls before super.
     */
    public StandardResultTableModel(List2<StandardResultColumn<?, R>> columns, Function<Integer, R> resultLineSupplier, int resultLineCount) {
        super(toMixedResultColumns(columns, resultLineSupplier), resultLineCount);
    }

    private static <R> List2<MixedResultColumn> toMixedResultColumns(List2<StandardResultColumn<?, R>> columns, Function<Integer, R> resultLineSupplier) {
        List2<MixedResultColumn> result = new SmartList<>();
        for (StandardResultColumn<?, R> column : columns) {
            // Columns are added in list order, so the table keeps the given column order.
            result.add(column.toMixedResultColumn(resultLineSupplier));
        }
        return result;
    }
}
