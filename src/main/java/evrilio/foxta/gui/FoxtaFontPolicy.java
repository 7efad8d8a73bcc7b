package evrilio.foxta.gui;

import java.awt.Font;
import java.util.Locale;

import javax.swing.UIDefaults;

import org.jvnet.substance.fonts.FontPolicy;
import org.jvnet.substance.fonts.FontSet;
import org.jvnet.substance.fonts.FontSets;

import evrilio.common.Common;

public class FoxtaFontPolicy implements FontPolicy
{
  private final String name;
  public static final String FONT_NAME = "Arial";
  
  public FoxtaFontPolicy()
  {
    Common.getLogger().info("Default locale of the system: " + Locale.getDefault().toString());
    
    String name = FONT_NAME;
    
    //dans le cas ou la langue de la machine est le coreen, on prend une police qui en supporte les caracteres
    if(Locale.getDefault().toLanguageTag().contains("ko") || Locale.getDefault().toLanguageTag().contains("KR"))
    {
      name = "Arial Unicode MS";
      
      Common.getLogger().info("The system is korean, so we change the font");
      
      //si l'autre police n'est pas disponible, on revient a la police par defaut
      if(!new Font(name, Font.PLAIN, 11).getName().equals(name))
      {
        name = FONT_NAME;
        
        Common.getLogger().info("The alternative font cannot be found, so we reset the font");
      }
    }

    this.name = name;
  }
  
  @Override
  public FontSet getFontSet(String laf, UIDefaults uid)
  {
    return FontSets.createDefaultFontSet(
        new Font(name, Font.PLAIN, 11),
        new Font(name, Font.PLAIN, 11),
        new Font(name, Font.PLAIN, 11),
        new Font(name, Font.PLAIN, 11),
        new Font(name, Font.PLAIN, 11),
        new Font(name, Font.PLAIN, 11));
  }
}
