package evrilio.foxta.gui;

import java.io.File;

import javax.swing.SwingUtilities;

import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.skin.BusinessBlueSteelSkin;

import evrilio.foxta.business.Manager;
import evrilio.foxta.business.VersionType;
import evrilio.foxta.business.module.taspie.TaspieModule;

public class Launcher
{
  private Launcher()
  {}

  // args[0] : dossier des fichiers de resultats (par defaut le dossier courant)
  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(() ->
    {
      SubstanceLookAndFeel.setSkin(new BusinessBlueSteelSkin());
      SubstanceLookAndFeel.setFontPolicy(new FoxtaFontPolicy());
      
      TaspieModule module = new TaspieModule(new File(args.length > 0 ? args[0] : "."));
      module.addVariant(null);
      new MainFrame(new Manager(), module).setVisible(true);
    });
  }

  // type de version de la derniere licence trouvee bonne : aucune licence n'est lue, FoXta tourne en demonstration
  public static VersionType getLastGoodVersionType()
  {
    return null;
  }
}
