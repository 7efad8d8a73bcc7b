/*
 * Holds one column's label key, optional tooltip key, value getter, formatter and column class,
 * without any way to find a row's result line; toMixedResultColumn adds that lookup and produces
 * the MixedResultColumn the table actually uses.
 */
package evrilio.foxta.gui.tablemodel.utilities;

import java.util.function.Function;

import evrilio.common.Formatter;

/**
 * Column of a table of one result file: a {@link MixedResultColumn} whose result line 
 * is given by the table.
 */
public class StandardResultColumn<T, R> {

    private final String labelKey;
    private final String tooltipKey;
    private final Function<R, T> valueGetter;
    private final Formatter formatter;
    private final Class<?> columnClass;

    /**
     * Leaves the tooltip key null, which makes toMixedResultColumn choose the MixedResultColumn
     * constructor without a tooltip.
     */
    public StandardResultColumn(String labelKey, Function<R, T> valueGetter, Formatter formatter, Class<?> columnClass) {
        this(labelKey, null, valueGetter, formatter, columnClass);
    }

    public StandardResultColumn(String labelKey, String tooltipKey, Function<R, T> valueGetter, Formatter formatter, Class<?> columnClass) {
        this.labelKey = labelKey;
        this.tooltipKey = tooltipKey;
        this.valueGetter = valueGetter;
        this.formatter = formatter;
        this.columnClass = columnClass;
    }

    /**
     * The given function maps a row index to that row's result line, and the same function can be
     * handed to every column of one table.
     */
    public MixedResultColumn<T, R> toMixedResultColumn(Function<Integer, R> resultLineSupplier) {
        if (tooltipKey == null) {
            return new MixedResultColumn<>(labelKey, valueGetter, formatter, columnClass, resultLineSupplier);
        }
        return new MixedResultColumn<>(labelKey, tooltipKey, valueGetter, formatter, columnClass, resultLineSupplier);
    }

}
