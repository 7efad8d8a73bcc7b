/*
 * Builds a tabbed panel of read-only result tables for one variant, with one tab for each table
 * model the supplier returns. Tabs are added in a fixed order, and a null model means that table
 * is skipped. All cells of a table share one right-aligned renderer that writes each value through
 * its column's formatter. The header shows that column's tooltip.
 */
package evrilio.foxta.gui.resultpanel;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import evrilio.common.model.ReadOnlyDirectTableModel;
import evrilio.foxta.business.module.taspie.TaspieVariant;
import evrilio.foxta.gui.tablemodel.TaspieResultTableModelSupplier;

/**
 * Les tableaux de resultats d'une variante TASPIE+, un onglet par tableau lisible.
 */
public class TaspieResultPanel extends JTabbedPane
{
  public TaspieResultPanel(TaspieVariant variant)
  {
    addTable("res01", TaspieResultTableModelSupplier.getRes01TableModel(variant));
    addTable("res01 + res07", TaspieResultTableModelSupplier.getRes01Res07TableModel(variant));
    addTable("res02", TaspieResultTableModelSupplier.getRes02TableModel(variant));
    addTable("res03 + res05", TaspieResultTableModelSupplier.getRes03Res05TableModel(variant));
    addTable("res04", TaspieResultTableModelSupplier.getRes04TableModel(variant));
    addTable("res07", TaspieResultTableModelSupplier.getRes07TableModel(variant));
  }

  private void addTable(String title, ReadOnlyDirectTableModel model)
  {
    // Skipping a null model means a tab exists only for tables that could be built.
    if(model == null)
    {
      return;
    }
    
    //les cellules sont ecrites par le formateur de leur colonne
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
    {
      @Override
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
      {
        // The formatter is looked up by column name and not by index, so it follows its column
        // when the user drags columns into a new order.
        String text = model.getFormatterFor(table.getColumnName(column)).format(value);
        return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
      }
    };
    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    
    JTable table = new JTable(model)
    {
      @Override
      public TableCellRenderer getCellRenderer(int row, int column)
      {
        // Every cell gets the same renderer, replacing the per-class defaults, so all values go
        // through the formatter.
        return renderer;
      }

      @Override
      protected JTableHeader createDefaultTableHeader()
      {
        return new JTableHeader(columnModel)
        {
          @Override
          public String getToolTipText(MouseEvent event)
          {
            int column = columnAtPoint(event.getPoint());
            // columnAtPoint returns -1 outside every column, which gives no tooltip. The view
            // index is converted to the model order because getTooltips is indexed by the header
            // table's model columns.
            return column < 0 ? null : model.getTooltips()[table.convertColumnIndexToModel(column)];
          }
        };
      }
    };
    addTab(title, new JScrollPane(table));
  }
}
