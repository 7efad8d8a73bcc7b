/*
 * Wraps a dialog so that each time it is shown, its title is written to the shared program logger
 * just before it appears.
 */
package evrilio.common;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Boite de dialogue qui journalise son ouverture.
 */
public class LoggedDialog extends JDialog
{
  public LoggedDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
  }

  @Override
  public void setVisible(boolean visible)
  {
    // Hiding the dialog logs nothing; only a call with true is recorded.
    if(visible)
    {
      Common.getLogger().info("Ouverture de la fenetre : " + getTitle());
    }
    super.setVisible(visible);
  }
}
