/*
 * Shows one tab per variant of a module and keeps the selected tab in step with the module's
 * current variant. Each change (duplicate, delete, move) is applied to the module first, and then
 * updateTabs rebuilds every tab from it. The module is therefore the single source of both order
 * and selection. A flag silences the tab listener during a rebuild, and each tab's header
 * component is told whether it is the focused one.
 */
package evrilio.foxta.gui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import evrilio.foxta.business.module.Module;
import evrilio.foxta.business.module.Variant;

/**
 * Un onglet par variante du module ; l'onglet selectionne est la variante courante.
 */
public class InputPanel extends JPanel
{
  private final Module<?> module;
  private final JTabbedPane tabbedPane;
  /**
   * True only while updateTabs runs. Removing and adding tabs fires change events, which would
   * otherwise set the module's current variant to a passing, intermediate index.
   */
  private boolean updatingTabs;

  public InputPanel(Module<?> module)
  {
    super(new BorderLayout());
    this.module = module;
    
    tabbedPane = new JTabbedPane();
    tabbedPane.addChangeListener(e ->
    {
      if(!updatingTabs)
      {
        module.setCurrentVariant(tabbedPane.getSelectedIndex());
        updateFocus();
      }
    });
    tabbedPane.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        showPopupMenu(e);
      }

      @Override
      public void mouseReleased(MouseEvent e)
      {
        showPopupMenu(e);
      }
    });
    add(tabbedPane, BorderLayout.CENTER);
    
    updateTabs();
  }

  private void showPopupMenu(MouseEvent e)
  {
    // indexAtLocation returns -1 when the click misses every tab, so no menu opens in that case.
    int index = tabbedPane.indexAtLocation(e.getX(), e.getY());
    
    // This is checked on both press and release because the event that triggers a popup differs
    // between platforms.
    if(e.isPopupTrigger() && (index >= 0))
    {
      // Selecting the tab first goes through the change listener, which makes that variant current
      // before the menu acts on it.
      tabbedPane.setSelectedIndex(index);
      ((CloseTabPanel) tabbedPane.getTabComponentAt(index)).showPopupMenu(e.getX(), e.getY());
    }
  }

  // reconstruit les onglets dans l'ordre des variantes du module
  private void updateTabs()
  {
    updatingTabs = true;
    tabbedPane.removeAll();
    
    for(int i = 0; i < module.getVariantCount(); i++)
    {
      Variant<?> variant = module.getVariantAt(i);
      tabbedPane.addTab(variant.getIdentifier(), variant.getVariantPanelPreparator().preparePanel());
      tabbedPane.setTabComponentAt(i, new CloseTabPanel(this, variant));
    }
    
    // The selection is set while the flag is still up, so the listener does not write back the
    // index that was just read from the module.
    tabbedPane.setSelectedIndex(module.getCurrentVariantIndex());
    updatingTabs = false;
    // Called directly because the silenced listener did not refresh the focus marks during the
    // rebuild.
    updateFocus();
  }

  private void updateFocus()
  {
    for(int i = 0; i < tabbedPane.getTabCount(); i++)
    {
      ((CloseTabPanel) tabbedPane.getTabComponentAt(i)).setFocused(i == tabbedPane.getSelectedIndex());
    }
  }

  public void duplicateCurrentVariantAction()
  {
    module.cloneCurrentVariant();
    updateTabs();
  }

  public void deleteCurrentVariantAction()
  {
    module.deleteCurrentVariant();
    updateTabs();
  }

  public void switchCurrentVariantToLeftAction()
  {
    switchCurrentVariantAction(-1);
  }

  public void switchCurrentVariantToRightAction()
  {
    switchCurrentVariantAction(1);
  }

  // la variante deplacee reste la variante courante
  private void switchCurrentVariantAction(int shift)
  {
    int index = module.getCurrentVariantIndex();
    // Swaps the current variant with its left (-1) or right (+1) neighbour; with the current index
    // at 2 and a shift right, variants 2 and 3 swap and index 3 becomes current.
    module.switchVariants(module.getVariantAt(index), module.getVariantAt(index + shift));
    module.setCurrentVariant(index + shift);
    updateTabs();
  }
}
