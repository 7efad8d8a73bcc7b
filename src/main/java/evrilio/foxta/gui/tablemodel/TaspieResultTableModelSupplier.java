/*
 * Builds the table models that show one variant's decoded result records in the GUI, one public
 * factory per result set or pair of sets. Each factory asks the variant's result manager for a
 * DecoderSet, then pairs a column list from a private helper with a row count read from a decoder.
 * Standard models take one row lookup for all columns, while mixed models let each column bring
 * its own lookup, so one row can join fields from two decoders that share a row index. Any
 * IOException while getting the decoders makes the factory return null instead of a model.
 */
package evrilio.foxta.gui.tablemodel;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import evrilio.common.GUIFactory;
import evrilio.common.List2;
import evrilio.common.SmartList;
import evrilio.foxta.business.module.taspie.TaspieVariant;
import evrilio.foxta.file.DecoderSet;
import evrilio.foxta.file.TaspieRes01Decoder;
import evrilio.foxta.file.TaspieRes02Decoder;
import evrilio.foxta.file.TaspieRes03Decoder;
import evrilio.foxta.file.TaspieRes04Decoder;
import evrilio.foxta.file.TaspieRes05Decoder;
import evrilio.foxta.file.TaspieRes07Decoder;
import evrilio.foxta.gui.resultpanel.OptionalNumberFormatter;
import evrilio.foxta.gui.tablemodel.utilities.MixedResultColumn;
import evrilio.foxta.gui.tablemodel.utilities.MixedResultTableModel;
import evrilio.foxta.gui.tablemodel.utilities.StandardResultColumn;
import evrilio.foxta.gui.tablemodel.utilities.StandardResultTableModel;

/**
 * Static-only holder; the table models it returns keep the DecoderSet they were built from through
 * their lambdas.
 */
public class TaspieResultTableModelSupplier {
    /**
     * Writes numbers with at least one integer digit and exactly two fraction digits, using French
     * symbols, so 3.14159 shows as "3,14" with a comma separator.
     */
    private static OptionalNumberFormatter OPTIONAL_DECIMAL_FORMATTER = new OptionalNumberFormatter(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.FRENCH)));

    /**
     * Private so no instance can be made; every member is reached statically.
     */
    private TaspieResultTableModelSupplier() {
    }

    /**
     * Returns a model whose rows are the Res01 decoder's results in index order, or null if the
     * decoders could not be loaded.
     */
    public static StandardResultTableModel<TaspieRes01Decoder.Result> getRes01TableModel(TaspieVariant variant) {
        try {
            // Both arguments are passed as null; an IOException from this call is the only failure
            // the catch below handles.
            DecoderSet decoders = variant.getResultManager().getDecoders(null, null);
            // The row count is read once, here, while the row lambda looks the decoder up again on
            // each call, so cells are fetched lazily by row index i.
            return new StandardResultTableModel<>(
                    getRes01Columns(variant),
                    i -> decoders.getDecoder(TaspieRes01Decoder.class).getResult(i),
                    decoders.getDecoder(TaspieRes01Decoder.class).getResultCount()
            );
        } catch (IOException ex) {
            // Callers get null rather than an exception, so they must check the result before
            // using it as a table model.
            return null;
        }
    }

    /**
     * Joins Res01 and Res07 results side by side: row i shows Res01 result i in the first eleven
     * columns and Res07 result i in the last four.
     */
    public static MixedResultTableModel getRes01Res07TableModel(TaspieVariant variant) {
        try {
            DecoderSet decoders = variant.getResultManager().getDecoders(null, null);
            // Only the Res01 decoder sets the row count, so the Res07 decoder is expected to hold
            // at least as many results; row i of each decoder is taken to describe the same
            // element.
            return new MixedResultTableModel(
                    getRes01Res07Columns(decoders),
                    decoders.getDecoder(TaspieRes01Decoder.class).getResultCount()
            );
        } catch (IOException ex) {
            // Same null-on-failure contract as the other factories.
            return null;
        }
    }

    /**
     * Same pattern as the Res01 model, but rows and count both come from the Res02 decoder.
     */
    public static StandardResultTableModel<TaspieRes02Decoder.Result> getRes02TableModel(TaspieVariant variant) {
        try {
            DecoderSet decoders = variant.getResultManager().getDecoders(null, null);
            return new StandardResultTableModel<>(
                    getRes02Columns(variant),
                    i -> decoders.getDecoder(TaspieRes02Decoder.class).getResult(i),
                    decoders.getDecoder(TaspieRes02Decoder.class).getResultCount()
            );
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Joins Res03 and Res05 results by row index, with Res03 setting the row count and providing
     * the first twelve columns and Res05 the last three.
     */
    public static MixedResultTableModel getRes03Res05TableModel(TaspieVariant variant) {
        try {
            DecoderSet decoders = variant.getResultManager().getDecoders(null, null);
            // The decoder set is passed to the column builder rather than captured here, because
            // each mixed column binds its own lookup to it.
            return new MixedResultTableModel(
                    getRes03Res05Columns(decoders),
                    decoders.getDecoder(TaspieRes03Decoder.class).getResultCount()
            );
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * One row per Res04 result; the column list is the shortest of the standard models, five
     * columns.
     */
    public static StandardResultTableModel<TaspieRes04Decoder.Result> getRes04TableModel(TaspieVariant variant) {
        try {
            DecoderSet decoders = variant.getResultManager().getDecoders(null, null);
            return new StandardResultTableModel<>(
                    getRes04Columns(variant),
                    i -> decoders.getDecoder(TaspieRes04Decoder.class).getResult(i),
                    decoders.getDecoder(TaspieRes04Decoder.class).getResultCount()
            );
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * One row per Res07 result; unlike the Res01/Res07 mix, this view also shows the Res07 tmax
     * and textmax fields.
     */
    public static StandardResultTableModel<TaspieRes07Decoder.Result> getRes07TableModel(TaspieVariant variant) {
        try {
            DecoderSet decoders = variant.getResultManager().getDecoders(null, null);
            return new StandardResultTableModel<>(
                    getRes07Columns(variant),
                    i -> decoders.getDecoder(TaspieRes07Decoder.class).getResult(i),
                    decoders.getDecoder(TaspieRes07Decoder.class).getResultCount()
            );
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * The order of the add calls is the left-to-right column order; each column pairs a header
     * key, a getter on the result record, a formatter and the cell class the table reports.
     */
    private static List2<StandardResultColumn<?, TaspieRes01Decoder.Result>> getRes01Columns(TaspieVariant variant) {
        List2<StandardResultColumn<?, TaspieRes01Decoder.Result>> columns = new SmartList<>();
        // Only the index column passes a second string before its getter, and it is the only
        // column formatted as an integer with Integer.class as its cell type.
        columns.add(new StandardResultColumn<>("numero", "numero_element_tooltip", res -> res.getElementIndex(), GUIFactory.INTEGER_FORMATTER, Integer.class));
        // The h and xl columns use the three-place decimal formatter, while every column after
        // them in this list uses the scientific one.
        columns.add(new StandardResultColumn<>("h_m_header", res -> res.getH(), GUIFactory.DECIMAL_FORMATTER_000, Double.class));
        columns.add(new StandardResultColumn<>("xl_m_header", res -> res.getXl(), GUIFactory.DECIMAL_FORMATTER_000, Double.class));
        // From here on each getter is shown in scientific notation, so very large and very small
        // magnitudes keep their significant digits in a narrow cell.
        columns.add(new StandardResultColumn<>("ea_kN_header", res -> res.getEa(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("ppieu_m_header", res -> res.getPpieu(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("spieu_m2_header", res -> res.getSpieu(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("esol_kPa_header", res -> res.getEsol(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("tmin_kPa_header", res -> res.getTmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("tmax_kPa_header", res -> res.getTmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("txtmin_kPa_header", res -> res.getTxtmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("txtmax_kPa_header", res -> res.getTxtmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        return columns;
    }

    /**
     * Columns for Res02 records, built the same way as the Res01 list: index first, then two
     * decimal-formatted columns, then scientific ones.
     */
    private static List2<StandardResultColumn<?, TaspieRes02Decoder.Result>> getRes02Columns(TaspieVariant variant) {
        List2<StandardResultColumn<?, TaspieRes02Decoder.Result>> columns = new SmartList<>();
        // Like every list here, starts with the element index so rows from different result sets
        // can be matched by element.
        columns.add(new StandardResultColumn<>("numero", "numero_element_tooltip", res -> res.getElementIndex(), GUIFactory.INTEGER_FORMATTER, Integer.class));
        columns.add(new StandardResultColumn<>("zn_m_header", res -> res.getZn(), GUIFactory.DECIMAL_FORMATTER_000, Double.class));
        columns.add(new StandardResultColumn<>("xn_m_header", res -> res.getXn(), GUIFactory.DECIMAL_FORMATTER_000, Double.class));
        columns.add(new StandardResultColumn<>("yp_m_header", res -> res.getYp(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("ys_m_header", res -> res.getYs(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("tmob_kPa_header", res -> res.getTmob(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        // Header keys tmax2 and tmin2 are read from the record's getTmax and getTmin, and the
        // Res03 part of the mixed list uses the same pairing.
        columns.add(new StandardResultColumn<>("tmax2_kPa_header", res -> res.getTmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("tmin2_kPa_header", res -> res.getTmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("np_kN_header", res -> res.getNp(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("ns_kN_header", res -> res.getNs(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("deltasigmap_kPa_header", res -> res.getDsp(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("deltasigmas_kPa_header", res -> res.getDss(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        return columns;
    }

    /**
     * Every column here carries a lambda that maps row i to a record; mixed columns are generic,
     * so each getter is checked against the record type its own lookup returns.
     */
    private static List2<MixedResultColumn> getRes01Res07Columns(DecoderSet decoderSet) {
        List2<MixedResultColumn> columns = new SmartList<>();
        // The index column reads from Res01, so the element number shown comes from that decoder
        // even on rows whose later cells come from Res07.
        columns.add(new MixedResultColumn<>("numero", "numero_element_tooltip", res -> res.getElementIndex(), GUIFactory.INTEGER_FORMATTER, Integer.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        // Here xl comes before h, the reverse of the standalone Res01 list, so the two tables do
        // not share column positions.
        columns.add(new MixedResultColumn<>("xl_m_header", res -> res.getXl(), GUIFactory.DECIMAL_FORMATTER_000, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("h_m_header", res -> res.getH(), GUIFactory.DECIMAL_FORMATTER_000, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("ea_kN_header", res -> res.getEa(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("ppieu_m_header", res -> res.getPpieu(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("spieu_m2_header", res -> res.getSpieu(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("esol_kPa_header", res -> res.getEsol(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("tmin_kPa_header", res -> res.getTmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("tmax_kPa_header", res -> res.getTmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("txtmin_kPa_header", res -> res.getTxtmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("txtmax_kPa_header", res -> res.getTxtmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes01Decoder.class).getResult(i)));
        // The switch to the Res07 decoder starts here; these four columns call getResult with the
        // same row index, relying on both decoders listing elements in the same order.
        columns.add(new MixedResultColumn<>("kt_kPa_m_header", res -> res.getKt(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes07Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("ymax_m_header", res -> res.getYmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes07Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("ktext_kPa_m_header", res -> res.getKtext(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes07Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("yextmax_m_header", res -> res.getYextmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes07Decoder.class).getResult(i)));
        return columns;
    }

    /**
     * Mixed column list for Res03 and Res05, laid out like the Res01/Res07 list: index from the
     * first decoder, its fields, then the second decoder's fields.
     */
    private static List2<MixedResultColumn> getRes03Res05Columns(DecoderSet decoderSet) {
        List2<MixedResultColumn> columns = new SmartList<>();
        // The row count and this index column both come from Res03, so Res05 lookups must succeed
        // for every index below that count.
        columns.add(new MixedResultColumn<>("numero", "numero_element_tooltip", res -> res.getElementIndex(), GUIFactory.INTEGER_FORMATTER, Integer.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("zn_m_header", res -> res.getZn(), GUIFactory.DECIMAL_FORMATTER_000, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("xn_m_header", res -> res.getXn(), GUIFactory.DECIMAL_FORMATTER_000, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("sigma0_kPa_header", res -> res.getSigma0(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("sigmas_kPa_header", res -> res.getSigmaS(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("sigmamax_kPa_header", res -> res.getSigmaMax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("tmob_kPa_header", res -> res.getTmob(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("tmax2_kPa_header", res -> res.getTmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("tmin2_kPa_header", res -> res.getTmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("np2_kN_header", res -> res.getNp(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("ntotal_kN_header", res -> res.getNtotal(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("ntotalp0_kPa_header", res -> res.getNtotalP0(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes03Decoder.class).getResult(i)));
        // The last three columns read from the Res05 decoder at the same row index as the Res03
        // columns above.
        columns.add(new MixedResultColumn<>("text_kPa_header", res -> res.getText(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes05Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("txmin_kPa_header", res -> res.getTxmin(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes05Decoder.class).getResult(i)));
        columns.add(new MixedResultColumn<>("txmax_kPa_header", res -> res.getTxmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class,
                i -> decoderSet.getDecoder(TaspieRes05Decoder.class).getResult(i)));
        return columns;
    }

    /**
     * Columns for Res04 records: the index, then four scientific columns; header key stete is
     * paired with the getYtete getter and qtete with getQtotal.
     */
    private static List2<StandardResultColumn<?, TaspieRes04Decoder.Result>> getRes04Columns(TaspieVariant variant) {
        List2<StandardResultColumn<?, TaspieRes04Decoder.Result>> columns = new SmartList<>();
        columns.add(new StandardResultColumn<>("numero", "numero_element_tooltip", res -> res.getElementIndex(), GUIFactory.INTEGER_FORMATTER, Integer.class));
        columns.add(new StandardResultColumn<>("stete_m_header", res -> res.getYtete(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("qtete_kN_header", res -> res.getQtotal(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("qp_kN_header", res -> res.getQp(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("qs_kN_header", res -> res.getQs(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        return columns;
    }

    /**
     * Columns for Res07 records, shown on their own; three of them (kt, ymax, ktext) also appear,
     * with the same formatter, in the Res01/Res07 mix, where yextmax appears too.
     */
    private static List2<StandardResultColumn<?, TaspieRes07Decoder.Result>> getRes07Columns(TaspieVariant variant) {
        List2<StandardResultColumn<?, TaspieRes07Decoder.Result>> columns = new SmartList<>();
        columns.add(new StandardResultColumn<>("numero", "numero_element_tooltip", res -> res.getElementIndex(), GUIFactory.INTEGER_FORMATTER, Integer.class));
        columns.add(new StandardResultColumn<>("kt_kPa_m_header", res -> res.getKt(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("ymax_m_header", res -> res.getYmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        // Header key tmax3 keeps this column apart from the tmax and tmax2 headers used by other
        // lists, although each reads a getter named getTmax on a different record type.
        columns.add(new StandardResultColumn<>("tmax3_kPa_header", res -> res.getTmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("ktext_kPa_m_header", res -> res.getKtext(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("yextmax_m_header", res -> res.getYextmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        columns.add(new StandardResultColumn<>("textmax_kPa_header", res -> res.getTextmax(), GUIFactory.SCIENTIFIC_FORMATTER_00E00, Double.class));
        return columns;
    }
}
