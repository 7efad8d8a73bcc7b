/*
 * Renders a variant's tab header: a bold title, underlined when result files exist, with a tick or
 * red-cross icon, plus a close zone and a right-click menu. Every action from the close zone and
 * the menu is forwarded to the owning InputPanel and applies to its current variant, so it relies
 * on that being the variant this panel shows. The close zone reacts only while focused: setFocused
 * swaps its icon and tooltip and attaches or detaches the shared mouse listener. showPopupMenu
 * recomputes which move items are enabled from the variant's position before showing the menu.
 */
package evrilio.foxta.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import evrilio.common.Resource;
import evrilio.common.Tools;
import evrilio.foxta.business.module.Variant;
import evrilio.foxta.gui.images.Images;

public class CloseTabPanel extends JPanel
{
  private final InputPanel inputPanel;
  private final JLabel titleLabel;
  private final JLabel closeZone;
  private final MouseListener closeZoneMouseListener;
  private final JPopupMenu popupMenu;
  private final JMenuItem switchToLeftMenuItem;
  private final JMenuItem switchToRightMenuItem;
  private final Variant<?> variant;
  private boolean focused;
  
  /**
   * Both borders are one-pixel line borders, so switching between them on hover does not change
   * the close zone's size.
   */
  private static final Border TRANSPARENT_BORDER = BorderFactory.createLineBorder(Tools.getAlphaizedColor(Color.WHITE));
  private static final Border MOUSE_HOVER_BORDER = BorderFactory.createLineBorder(Color.GRAY);
  
  public CloseTabPanel(InputPanel inputPanel, Variant<?> variant)
  {
    this.inputPanel = inputPanel;
    this.variant = variant;
    
    if(variant.getResultManager().resultFilesExist())
    {
      // Underlining marks variants whose result files already exist; update applies the same rule
      // when the text is refreshed.
      titleLabel = new JLabel("<html><b><u>" + variant.getIdentifier() + "</u></b></html>");
    }
    else
    {
      titleLabel = new JLabel("<html><b>" + variant.getIdentifier() + "</b></html>");
    }
    titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
    // The icon starts as a tick until update reports whether the input is correct.
    titleLabel.setIcon(Images.TICK_VERT.getIcon(0.2f));
    add(titleLabel);
    
    closeZone = new JLabel(Images.CROIX_SIMPLE_TRANSPARENTE.getIcon(0.04f));
    // A single listener instance is kept so that setFocused can add and remove the same object.
    closeZoneMouseListener = new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        // Only a left click on a focused tab deletes; right or middle clicks on the cross do
        // nothing.
        if(focused && SwingUtilities.isLeftMouseButton(e))
        {
          inputPanel.deleteCurrentVariantAction();
        }
      }

      @Override
      public void mouseExited(MouseEvent e)
      {
        closeZone.setBorder(TRANSPARENT_BORDER);
      }

      @Override
      public void mouseEntered(MouseEvent e)
      {
        // The hover border appears only on the focused tab.
        closeZone.setBorder(focused ? MOUSE_HOVER_BORDER : TRANSPARENT_BORDER);
      }
    };
    
    closeZone.setBorder(TRANSPARENT_BORDER);
    closeZone.setToolTipText(Resource.getLabel("supprimer_variante"));
    setOpaque(false);
    add(closeZone);
    
    popupMenu = new JPopupMenu();

    JMenuItem duplicateMenuItem = new JMenuItem(Resource.getLabel("dupliquer_variante"));
    duplicateMenuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        inputPanel.duplicateCurrentVariantAction();
      }
    });
    popupMenu.add(duplicateMenuItem);

    popupMenu.addSeparator();
    
    switchToLeftMenuItem = new JMenuItem(Resource.getLabel("decaler_variante_vers_gauche"));
    switchToLeftMenuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        inputPanel.switchCurrentVariantToLeftAction();
      }
    });
    popupMenu.add(switchToLeftMenuItem);

    switchToRightMenuItem = new JMenuItem(Resource.getLabel("decaler_variante_vers_droite"));
    switchToRightMenuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        inputPanel.switchCurrentVariantToRightAction();
      }
    });
    popupMenu.add(switchToRightMenuItem);

    popupMenu.addSeparator();
    
    JMenuItem deleteMenuItem = new JMenuItem(Resource.getLabel("supprimer_variante"));
    deleteMenuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        inputPanel.deleteCurrentVariantAction();
      }
    });
    popupMenu.add(deleteMenuItem);

    // The panel starts unfocused, and the close listener is not attached until setFocused(true) is
    // called.
    focused = false;
  }
  
  public void update(boolean isInputCorrect)
  {
    if(variant.getResultManager().resultFilesExist())
    {
      titleLabel.setText("<html><b><u>" + variant.getIdentifier() + "</u></b></html>");
    }
    else
    {
      titleLabel.setText("<html><b>" + variant.getIdentifier() + "</b></html>");
    }
    
    titleLabel.setIcon(isInputCorrect ? Images.TICK_VERT.getIcon(0.2f) : Images.CROIX_ROUGE.getIcon(0.2f));
    
    // revalidate lets the header lay itself out again when the title width changes with the
    // identifier or the underline.
    revalidate();
  }
  
  public void showPopupMenu(int x, int y)
  {
    // Moving left is disabled at index 0 and moving right at the last index; with a single variant
    // both are disabled.
    switchToLeftMenuItem.setEnabled(variant.getEnclosingModule().getVariantIndex(variant) > 0);
    switchToRightMenuItem.setEnabled(variant.getEnclosingModule().getVariantIndex(variant) < (variant.getEnclosingModule().getVariantCount() - 1));
    // The point is shifted by this panel's and the title label's offsets to place the menu
    // relative to the title label; for example, x 120 with panel x 100 and label x 5 gives 15.
    popupMenu.show(titleLabel, x - titleLabel.getX() - getX(), y - titleLabel.getY() - getY());
  }

  public void setFocused(boolean focused)
  {
    closeZone.setIcon(focused ? Images.CROIX_SIMPLE.getIcon(0.04f) : Images.CROIX_SIMPLE_TRANSPARENTE.getIcon(0.04f));
    closeZone.setToolTipText(focused ? Resource.getLabel("supprimer_variante") : null);

    if(focused)
    {
      closeZone.addMouseListener(closeZoneMouseListener);
    }
    else
    {
      // Removing the listener stops an unfocused tab's cross from reacting to clicks or hover.
      closeZone.removeMouseListener(closeZoneMouseListener);
    }
    
    this.focused = focused;
  }  
}
