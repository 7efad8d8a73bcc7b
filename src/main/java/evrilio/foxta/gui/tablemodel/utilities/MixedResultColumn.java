/*
 * Defines one table column whose cells come from result lines looked up by row index: getValue
 * passes the row number to the result-line supplier, then applies the value getter to that line.
 * The header and tooltip are resolved from resource keys once, at construction, while the
 * formatter and column class are stored unchanged for a table model to read.
 */
package evrilio.foxta.gui.tablemodel.utilities;

import java.util.function.Function;

import evrilio.common.Formatter;
import evrilio.common.Resource;

public class MixedResultColumn<T, R> {

    private final String header;
    private final Function<Integer, R> resultLineSuplier;
    private final String tooltip;
    private final Function<R, T> valueGetter;
    private final Formatter formatter;
    private final Class<?> columnClass;

    public MixedResultColumn(String labelKey, Function<R, T> valueGetter, Formatter formatter, Class<?> columnClass, Function<Integer, R> resultLineSuplier) {
        this.header = Resource.getLabel(labelKey);
        this.resultLineSuplier = resultLineSuplier;
        // Looks for a "<labelKey>_tooltip" entry, so key "size" uses "size_tooltip" if it is
        // defined; otherwise the tooltip repeats the header text.
        if (Resource.isDefined(labelKey + "_tooltip")) {
            this.tooltip = Resource.getLabel(labelKey + "_tooltip");
        } else {
            this.tooltip = this.header;
        }
        this.valueGetter = valueGetter;
        this.formatter = formatter;
        this.columnClass = columnClass;
    }

    public MixedResultColumn(String labelKey, String tooltipKey, Function<R, T> valueGetter, Formatter formatter, Class<?> columnClass, Function<Integer, R> resultLineSuplier) {
        this.header = Resource.getLabel(labelKey);
        // Unlike the other constructor, the tooltip key is resolved without first checking that it
        // is defined.
        this.tooltip = Resource.getLabel(tooltipKey);
        this.valueGetter = valueGetter;
        this.formatter = formatter;
        this.columnClass = columnClass;
        this.resultLineSuplier = resultLineSuplier;
    }

    public String getHeader() {
        return header;
    }

    public T getValue(int row) {
        // Both functions run on every call with nothing cached, so each read sees the supplier's
        // current line for that row.
        return valueGetter.apply(resultLineSuplier.apply(row));
    }

    public String getTooltip() {
        return tooltip;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public Class<?> getColumnClass() {
        return columnClass;
    }

}
