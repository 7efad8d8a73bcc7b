/*
 * Main window: a licence menu and a help menu above the module's variant tabs. Each licence item
 * hands its work to LicenseManagerManager with a null parent stage and reports the outcome in a
 * message box. Every visible text comes from the label bundle by key.
 */
package evrilio.foxta.gui;

import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import evrilio.common.Resource;
import evrilio.foxta.business.Manager;
import evrilio.foxta.business.module.Module;

public class MainFrame extends JFrame
{
  private final Manager manager;

  public MainFrame(Manager manager, Module<?> module)
  {
    // The title is the fixed prefix followed by the module's name.
    super("FoXta - " + module.getName());
    this.manager = manager;
    
    JMenuBar menuBar = new JMenuBar();
    
    //menu des licences : la fenetre est en Swing, il n'y a pas de Stage JavaFX parent
    JMenu licenseMenu = new JMenu(Resource.getLabel("licence"));
    addMenuItem(licenseMenu, "gestionnaire_licences", e -> LicenseManagerManager.openWindow(null));
    addMenuItem(licenseMenu, "gestionnaire_licences_manuel", e -> LicenseManagerManager.openWindowOnManualTab(null));
    addMenuItem(licenseMenu, "activer_cle_produit", e -> activateProductKey());
    addMenuItem(licenseMenu, "mettre_a_jour_cle", e -> updateKey());
    menuBar.add(licenseMenu);
    
    JMenu helpMenu = new JMenu("?");
    JMenuItem aboutMenuItem = new JMenuItem(Resource.getLabel("a_propos_de") + " FoXta\u2026");
    aboutMenuItem.addActionListener(e -> new AboutDialog(this));
    helpMenu.add(aboutMenuItem);
    menuBar.add(helpMenu);
    
    setJMenuBar(menuBar);
    getContentPane().add(new InputPanel(module));
    // Closing this window ends the whole program.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(1000, 600);
    // Passing null as the reference component centres the window on the screen.
    setLocationRelativeTo(null);
  }

  public Manager getManager()
  {
    return manager;
  }

  /**
   * The label is looked up by key while the menu is built, so an unknown key fails at that point
   * and not on click.
   */
  private static void addMenuItem(JMenu menu, String labelKey, ActionListener actionListener)
  {
    JMenuItem menuItem = new JMenuItem(Resource.getLabel(labelKey));
    menuItem.addActionListener(actionListener);
    menu.add(menuItem);
  }

  private void activateProductKey()
  {
    // showInputDialog returns null when the user cancels, which skips activation; an empty entry
    // is still sent on.
    String productKey = JOptionPane.showInputDialog(this, Resource.getLabel("cle_produit"));
    
    if(productKey != null)
    {
      boolean activated = LicenseManagerManager.activateProductKey(productKey, null);
      JOptionPane.showMessageDialog(this, Resource.getLabel(activated ? "activation_reussie" : "activation_echouee"));
    }
  }

  private void updateKey()
  {
    String keyId = JOptionPane.showInputDialog(this, Resource.getLabel("id_cle"));
    
    if(keyId != null)
    {
      // This is the message when no update exists. The update is applied only after updateExists
      // reports one, and the outcome of that step picks the success or failure message.
      String message = "aucune_mise_a_jour";
      
      if(LicenseManagerManager.updateExists(keyId, null))
      {
        message = LicenseManagerManager.applyUpdate(keyId, null) ? "mise_a_jour_reussie" : "mise_a_jour_echouee";
      }
      JOptionPane.showMessageDialog(this, Resource.getLabel(message));
    }
  }
}
