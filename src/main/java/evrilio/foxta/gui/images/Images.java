package evrilio.foxta.gui.images;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Images du programme, chacune lue de son PNG (src/main/resources/evrilio/foxta/gui/images).
 */
public enum Images
{
  ABOUT,
  TICK_VERT,
  CROIX_ROUGE,
  CROIX_SIMPLE,
  CROIX_SIMPLE_TRANSPARENTE;

  private final ImageIcon icon = new ImageIcon(Images.class.getResource(name().toLowerCase() + ".png"));

  // l'image a la largeur donnee, ses proportions gardees
  public ImageIcon getIcon(int width)
  {
    return new ImageIcon(icon.getImage().getScaledInstance(width, width * icon.getIconHeight() / icon.getIconWidth(), Image.SCALE_SMOOTH));
  }

  public ImageIcon getIcon(float scale)
  {
    return getIcon(Math.round(icon.getIconWidth() * scale));
  }
}
