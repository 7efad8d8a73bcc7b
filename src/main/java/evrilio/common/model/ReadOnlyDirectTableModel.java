/*
 * Base table model whose cells can never be edited. Subclasses supply a tooltip per column, a
 * formatter looked up by column name, and a text per row.
 */
package evrilio.common.model;

import javax.swing.table.AbstractTableModel;

import evrilio.common.Formatter;

/**
 * Table model that can't be edited, whose columns tell their tooltip and formatter.
 */
public abstract class ReadOnlyDirectTableModel extends AbstractTableModel {

    public abstract String[] getTooltips();

    public abstract Formatter getFormatterFor(String columnName);

    public abstract String getStringForRow(int row);

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Checks an index against the current count; with 5 columns, 0 to 4 are valid, while -1 and 5
     * are not.
     */
    public boolean isValidColumnIndex(int column) {
        return column >= 0 && column < getColumnCount();
    }

    public boolean isValidRowIndex(int row) {
        return row >= 0 && row < getRowCount();
    }
}
