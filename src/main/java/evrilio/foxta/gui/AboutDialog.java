/*
 * Builds and shows a modal About dialog centred over the main frame. A 400-pixel background image
 * holds an HTML label with the edition, user, host, system and Java details, plus a close button
 * and a click handler that opens the manager's website in the system browser. The title and the
 * version line both take their edition suffix from getSuppl, which reads the launcher's last good
 * version type. The constructor does all the work and, because the dialog is modal, returns only
 * once the dialog is closed.
 */
package evrilio.foxta.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.URI;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import evrilio.common.Common;
import evrilio.common.LoggedDialog;
import evrilio.common.PanelImage;
import evrilio.common.Resource;
import evrilio.foxta.business.VersionType;
import evrilio.foxta.gui.images.Images;

public class AboutDialog extends LoggedDialog
{
  public AboutDialog(MainFrame mainFrame)
  {
    // The title ends with the edition suffix, so an evaluation copy reads as FoXta, then the
    // evaluation type in brackets, then v4.1.10.
    super(mainFrame, Resource.getLabel("a_propos_de") + " FoXta" + getSuppl() + " v" + "4.1.10", true);
   
    //on cree notre image de fond
    JPanel panelImage = new PanelImage(Images.ABOUT.getIcon(400).getImage());
    // With no layout manager, the label and button keep the absolute bounds set below, and the
    // preferred size holds the panel to the image's 400 by 400.
    panelImage.setLayout(null);
    panelImage.setPreferredSize(new Dimension(400, 400));

    //on recupere toutes les donnees dont on a besoin
    Properties properties = System.getProperties();
    String hostname;
    try
    {
      hostname = InetAddress.getLocalHost().getHostName();
    }
    catch(Exception e)
    {
      // Any failure to resolve the local host leaves a question mark, so the dialog still opens.
      hostname = "?";
    }
    
    //on cree notre texte, qu'on place dans notre image
    String aboutContent = "<html>";
    aboutContent += Resource.getLabel("contenu_a_propos") + "<br/><br/>";
    aboutContent += Resource.getLabel("nom_utilisateur") + " : " + properties.getProperty("user.name") + "<br/>";
    aboutContent += Resource.getLabel("nom_machine") + " : " + hostname + "<br/>";
    // Two bitness values are shown: the operating system's, from Common.is64BitOS, and the running
    // JVM's data model on the next line.
    aboutContent += Resource.getLabel("version_systeme") + " : " + properties.getProperty("os.name") + " " + (Common.is64BitOS() ? "64" : "32") + " bits<br/>"; 
    aboutContent += Resource.getLabel("version_java") + " : " + properties.getProperty("java.version") + " " + System.getProperty("sun.arch.data.model") + " bits<br/>"; 
    aboutContent += Resource.getLabel("version_foxta") + " : " + "4.1.10" + getSuppl() + "<br/>";
    aboutContent += Resource.getLabel("version_tscommon") + " : " + "2.2.1" + "<br/><br/>";
    aboutContent += Resource.getLabel("contenu_iddn") + "<br/>";
    aboutContent += "</html>";
    JLabel aboutLabel = new JLabel(aboutContent);
    aboutLabel.setBounds(10, 60, 380, 250);
    panelImage.add(aboutLabel);
    
    //on ajoute un bouton Fermer
    JButton closeButton = new JButton(Resource.getLabel("btn_fermer"));
    closeButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        dispose();
      }
    });
    closeButton.setBounds(160, 360, 70, 20);
    // The panel gets a hand cursor further down, and a child without its own cursor would show it
    // too, so the button is reset to the default.
    closeButton.setCursor(Cursor.getDefaultCursor());
    panelImage.add(closeButton);
    
    //on ajoute une zone sensible a l'image, pour permettre d'ouvrir un navigateur internet en cas d'appui dessus
    panelImage.setCursor(new Cursor(Cursor.HAND_CURSOR));
    panelImage.setToolTipText(Resource.getLabel("naviguer_site"));
    panelImage.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent arg0)
      {   
        try
        {
          System.out.println("clic");
          // Any failure, such as a malformed URL or a desktop without browse support, is only
          // printed, and the dialog stays open.
          Desktop.getDesktop().browse(new URI(mainFrame.getManager().getWebsiteURL()));
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
      }
    });
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(panelImage, BorderLayout.CENTER);
    setSize(400, 420);
    setResizable(false);
    // Centres the dialog on the main frame: a frame at x=100 and 800 wide puts the 400-wide dialog
    // at 100+400-200=300.
    setLocation(mainFrame.getX() + (mainFrame.getWidth() / 2) - (getWidth() / 2), mainFrame.getY() + (mainFrame.getHeight() / 2) - (getHeight() / 2));
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // The dialog is modal, so this call blocks until the close button or the window's close
    // control disposes it.
    setVisible(true);
  }

  /**
   * Returns an empty string for any version type other than the four checked. A null type counts
   * as demonstration mode and yields the localized demonstration label in brackets.
   */
  private static String getSuppl()
  {
    String suppl = "";
    
    if(Launcher.getLastGoodVersionType() == VersionType.LT)
    {
      suppl = " " + VersionType.LT.toString();
    }
    else if(Launcher.getLastGoodVersionType() == VersionType.PILES)
    {
      suppl = " " + VersionType.PILES.toString();
    }
    else if(Launcher.getLastGoodVersionType() == VersionType.EVALUATION)
    {
      suppl = " (" + VersionType.EVALUATION.toString() + ")";
    }
    else if(Launcher.getLastGoodVersionType() == null)
    {
      suppl = " (" + Resource.getLabel("demonstration") + ")";
    }
    
    return suppl;
  }
}
