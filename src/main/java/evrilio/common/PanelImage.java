/*
 * Draws a fixed image at the panel's top-left corner, at its own size, on every repaint.
 */
package evrilio.common;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panneau dont le fond est une image.
 */
public class PanelImage extends JPanel
{
  private final Image image;

  public PanelImage(Image image)
  {
    this.image = image;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    // The background is painted first so the image lands on top of it and not under it.
    super.paintComponent(g);
    g.drawImage(image, 0, 0, this);
  }
}
