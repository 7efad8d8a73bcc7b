/*
 * Drives the whole program: Launcher.main runs once for the class on a temporary folder that holds
 * V1's results, and each test inspects the MainFrame it shows. Swing reads and actions go through
 * onEDT, which runs them on the event thread and returns their result or exception, while waitFor
 * polls until a window shows. The tests share one frame, so tab changes made by one test must end
 * with the single V1 tab the others expect.
 */
package evrilio.foxta.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evrilio.foxta.file.TaspieResultFiles;

public class MainFrameTest
{
  @ClassRule
  public static TemporaryFolder folder = new TemporaryFolder();

  private static MainFrame mainFrame;

  // le programme demarre comme le lance l'utilisateur, sur un dossier qui tient les resultats de V1
  @BeforeClass
  public static void start() throws Exception
  {
    TaspieResultFiles.write(folder.getRoot(), "V1");
    Launcher.main(new String[] {folder.getRoot().getPath()});
    // Launcher.main only queues the start on the event thread, so the test waits until the frame
    // shows.
    mainFrame = waitFor(() -> (MainFrame) find(Frame.getFrames(), MainFrame.class));
  }

  private static <T> T onEDT(Callable<T> callable) throws Exception
  {
    FutureTask<T> task = new FutureTask<>(callable);
    SwingUtilities.invokeAndWait(task);
    // get throws any exception of the callable wrapped in an ExecutionException, so a failed
    // assertion inside onEDT still fails the test.
    return task.get();
  }

  private static <T> T waitFor(Callable<T> callable) throws Exception
  {
    // Up to 100 polls 100 ms apart, about ten seconds, before failing.
    for(int i = 0; i < 100; i++)
    {
      T result = onEDT(callable);
      if(result != null)
      {
        return result;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("not shown");
  }

  private static Component find(Component[] components, Class<?> type)
  {
    for(Component component : components)
    {
      // Depth-first search for the first showing instance; the children of a component are still
      // searched when that component itself is not a match.
      if(type.isInstance(component) && component.isShowing())
      {
        return component;
      }
      Component found = component instanceof Container ? find(((Container) component).getComponents(), type) : null;
      if(found != null)
      {
        return found;
      }
    }
    return null;
  }

  private static JTabbedPane variantTabs()
  {
    // The variants' pane is found first because it holds the inner panes of each variant.
    return (JTabbedPane) find(mainFrame.getContentPane().getComponents(), JTabbedPane.class);
  }

  private static String tabs()
  {
    JTabbedPane tabs = variantTabs();
    String result = "";
    for(int i = 0; i < tabs.getTabCount(); i++)
    {
      // The title is the JLabel inside the CloseTabPanel; the pattern strips every HTML tag except
      // <u> and </u>, so the underline mark stays, and the selected tab is prefixed with a star.
      String title = ((JLabel) ((CloseTabPanel) tabs.getTabComponentAt(i)).getComponent(0)).getText().replaceAll("<[^u/][^>]*>|</[^u][^>]*>", "");
      result += (i == tabs.getSelectedIndex() ? "*" : "") + title + " ";
    }
    return result.trim();
  }

  // clic gauche sur la croix de fermeture de l'onglet
  private static void clickCloseZone(int index)
  {
    Component closeZone = ((CloseTabPanel) variantTabs().getTabComponentAt(index)).getComponent(1);
    for(MouseListener listener : closeZone.getMouseListeners())
    {
      // The listeners are called directly with a left click and not through the event queue, so
      // the effect can be checked at once.
      listener.mouseClicked(new MouseEvent(closeZone, MouseEvent.MOUSE_CLICKED, 0, MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
    }
  }

  @Test
  public void startShowsTheModuleVariantWithItsTablesInFoxtaFonts() throws Exception
  {
    onEDT(() ->
    {
      assertTrue(mainFrame.isShowing());
      assertEquals("*<u>V1</u>", tabs());
      // The variant's tab holds six inner tabs, and its first table has one row for each of the
      // three written elements.
      assertEquals(6, ((JTabbedPane) variantTabs().getComponentAt(0)).getTabCount());
      assertEquals(3, ((JTable) find(new Component[] {variantTabs()}, JTable.class)).getRowCount());
      // The font policy set by the launcher gives labels the FoXta font, plain, at size 11.
      assertEquals(new Font(FoxtaFontPolicy.FONT_NAME, Font.PLAIN, 11), UIManager.getFont("Label.font"));
      return null;
    });
  }

  @Test
  public void tabActionsChangeTheVariants() throws Exception
  {
    InputPanel inputPanel = (InputPanel) mainFrame.getContentPane().getComponent(0);
    onEDT(() ->
    {
      inputPanel.duplicateCurrentVariantAction();
      assertEquals("<u>V1</u> *V2", tabs());
      // A click on V1's cross while V2 is selected changes nothing; on the selected tab it removes
      // that variant, except when it is the last one.
      clickCloseZone(0);
      assertEquals("<u>V1</u> *V2", tabs());
      inputPanel.switchCurrentVariantToLeftAction();
      assertEquals("*V2 <u>V1</u>", tabs());
      inputPanel.switchCurrentVariantToRightAction();
      assertEquals("<u>V1</u> *V2", tabs());
      clickCloseZone(1);
      assertEquals("*<u>V1</u>", tabs());
      clickCloseZone(0);
      assertEquals("*<u>V1</u>", tabs());
      return null;
    });
  }

  @Test
  public void aboutDialogTellsTheDemonstrationVersion() throws Exception
  {
    // The click is queued and not awaited, so this thread can go on to wait for the dialog.
    SwingUtilities.invokeLater(() -> mainFrame.getJMenuBar().getMenu(1).getItem(0).doClick());
    JDialog dialog = waitFor(() -> (JDialog) find(Window.getWindows(), JDialog.class));
    onEDT(() ->
    {
      // The launcher reads no licence, so the title gives the demonstration version.
      assertEquals("À propos de FoXta (Démonstration) v4.1.10", dialog.getTitle());
      String text = ((JLabel) find(new Component[] {dialog}, JLabel.class)).getText();
      assertTrue(text, text.contains("Utilisateur : " + System.getProperty("user.name") + "<br/>"));
      assertTrue(text, text.contains("Version de FoXta : 4.1.10 (Démonstration)"));
      JButton closeButton = (JButton) find(new Component[] {dialog}, JButton.class);
      assertEquals("Fermer", closeButton.getText());
      closeButton.doClick();
      assertFalse(dialog.isShowing());
      return null;
    });
  }
}
