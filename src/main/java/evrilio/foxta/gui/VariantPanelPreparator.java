package evrilio.foxta.gui;

import javax.swing.JComponent;

/**
 * Prepare le panneau d'une variante, que l'InputPanel place dans son onglet.
 */
public interface VariantPanelPreparator
{
  JComponent preparePanel();
}
