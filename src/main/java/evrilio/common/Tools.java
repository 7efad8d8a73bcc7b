/*
 * Static colour helper that changes only the alpha channel; for example, (255, 0, 0, 255) becomes
 * (255, 0, 0, 0).
 */
package evrilio.common;

import java.awt.Color;

public class Tools
{
  private Tools()
  {}

  // la meme couleur, entierement transparente
  public static Color getAlphaizedColor(Color color)
  {
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
  }
}
