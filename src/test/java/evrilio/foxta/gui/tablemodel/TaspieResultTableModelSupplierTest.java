/*
 * Checks the table models built from a variant's result files: each test writes V1's files into a
 * fresh folder, and the first variant of a new module, serial 0 and so V1, reads them. Cell text
 * goes through the column's formatter, so the assertions see the decimal commas and exponents that
 * the panel shows.
 */
package evrilio.foxta.gui.tablemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evrilio.common.model.ReadOnlyDirectTableModel;
import evrilio.foxta.business.module.taspie.TaspieModule;
import evrilio.foxta.business.module.taspie.TaspieVariant;
import evrilio.foxta.file.TaspieResultFiles;

public class TaspieResultTableModelSupplierTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TaspieVariant variant;

    @Before
    public void setUp() throws Exception {
        TaspieResultFiles.write(folder.getRoot(), "V1");
        variant = new TaspieModule(folder.getRoot()).addVariant(null);
    }

    // the text of a cell, as the result panel writes it
    private static String cell(ReadOnlyDirectTableModel model, int row, int column) {
        // The formatter is looked up by the column's name and applied to the raw cell value.
        return model.getFormatterFor(model.getColumnName(column)).format(model.getValueAt(row, column));
    }

    /**
     * Every table has one row for each of the three elements and the element number in column 0,
     * so row 2 shows 3; the checked column is read on row 1, the second element.
     */
    private static void assertTable(ReadOnlyDirectTableModel model, int columnCount, int column, String header, String text) {
        assertEquals(3, model.getRowCount());
        assertEquals(columnCount, model.getColumnCount());
        assertEquals("3", cell(model, 2, 0));
        assertEquals(header, model.getColumnName(column));
        assertEquals(text, cell(model, 1, column));
    }

    @Test
    public void eachTableShowsItsFiles() {
        assertTable(TaspieResultTableModelSupplier.getRes01TableModel(variant), 11, 2, "xl (m)", "1,500");
        assertTable(TaspieResultTableModelSupplier.getRes01TableModel(variant), 11, 7, "τ min (kPa)", "-2,75E01");
        assertTable(TaspieResultTableModelSupplier.getRes02TableModel(variant), 12, 8, "N pointe (kN)", "3,80E02");
        assertTable(TaspieResultTableModelSupplier.getRes04TableModel(variant), 5, 2, "Q tête (kN)", "1,00E03");
        assertTable(TaspieResultTableModelSupplier.getRes07TableModel(variant), 7, 1, "kt (kPa/m)", "1,60E04");
        assertEquals("Numéro de l'élément", TaspieResultTableModelSupplier.getRes07TableModel(variant).getTooltips()[0]);
    }

    @Test
    public void mixedTablesJoinTheirFilesByRow() {
        // The mixed table joins each res01 line with the res07 line of the same row: 15 columns,
        // and row 1 column 13 is res07's 9000 for element 2.
        ReadOnlyDirectTableModel res01Res07 = TaspieResultTableModelSupplier.getRes01Res07TableModel(variant);
        assertTable(res01Res07, 15, 1, "xl (m)", "1,500");
        assertEquals("9,00E03", cell(res01Res07, 1, 13));
        assertEquals("3,22E01", cell(res01Res07, 1, 8));
        ReadOnlyDirectTableModel res03Res05 = TaspieResultTableModelSupplier.getRes03Res05TableModel(variant);
        assertTable(res03Res05, 15, 3, "σ0 (kPa)", "1,10E01");
        assertEquals("-1,10E01", cell(res03Res05, 1, 13));
        // Row 3 lies past the three elements, so the model gives null and does not throw.
        assertNull(res03Res05.getValueAt(3, 0));
    }

    @Test
    public void anUnreadableFileGivesNoTable() throws Exception {
        // The letter O in 5O breaks res02's number parsing, and the res04 line has one value too
        // few, so those two tables are null while the tables of intact files still build.
        TaspieResultFiles.write(folder.getRoot(), "V1", "res02", "1 0.5 0 1.2E-3 1.1E-3 20.5 30.25 -25.5 400 100 5O 20\n");
        TaspieResultFiles.write(folder.getRoot(), "V1", "res04", "1 1.2E-3 500 100\n");
        assertNull(TaspieResultTableModelSupplier.getRes02TableModel(variant));
        assertNull(TaspieResultTableModelSupplier.getRes04TableModel(variant));
        assertNotNull(TaspieResultTableModelSupplier.getRes01TableModel(variant));
        assertNotNull(TaspieResultTableModelSupplier.getRes03Res05TableModel(variant));

        // The clone takes serial 1 and so V2, for which no files exist, so both a single table and
        // a mixed one are null.
        TaspieVariant withoutFiles = variant.getClone();
        assertNull(TaspieResultTableModelSupplier.getRes01TableModel(withoutFiles));
        assertNull(TaspieResultTableModelSupplier.getRes01Res07TableModel(withoutFiles));
    }
}
