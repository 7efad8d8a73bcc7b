/*
 * Read-only table model that forwards column names, classes, formatters and cell values to the
 * MixedResultColumn at each index. The row count and the tooltip array are fixed in the
 * constructor, so the model does not follow later changes in the underlying results.
 */
package evrilio.foxta.gui.tablemodel.utilities;

import evrilio.common.Formatter;
import evrilio.common.List2;
import evrilio.common.model.ReadOnlyDirectTableModel;

public class MixedResultTableModel extends ReadOnlyDirectTableModel {

    private final List2<MixedResultColumn> columns;
    private String[] tooltips;
    private final Integer resultLineCount;

    public MixedResultTableModel(List2<MixedResultColumn> columns, Integer resultLineCount) {
        this.columns = columns;
        this.tooltips = new String[columns.size()];
        this.resultLineCount = resultLineCount;
        for (int i = 0; i < columns.size(); i++) {
            // Tooltip i belongs to column i, matching the indexes used by getColumnName and
            // getValueAt.
            this.tooltips[i] = columns.get(i).getTooltip();
        }
    }

    @Override
    public String[] getTooltips() {
        return tooltips;
    }

    @Override
    public Formatter getFormatterFor(String name) {
        // Finds the column by its header text, so if two columns share a header, the first in list
        // order supplies the formatter.
        return columns.filter(column -> column.getHeader().equals(name)).getFirst().getFormatter();
    }

    @Override
    public String getStringForRow(int row) {
        return "";
    }

    @Override
    public int getRowCount() {
        return resultLineCount;
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column).getHeader();
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return columns.get(column).getColumnClass();
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Out-of-range indexes return null without calling the column's supplier.
        if (isValidColumnIndex(column) && isValidRowIndex(row)) {
            return columns.get(column).getValue(row);
        }
        return null;
    }
}
