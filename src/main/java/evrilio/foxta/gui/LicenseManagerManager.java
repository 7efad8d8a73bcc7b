/*
 * Runs the external license manager executable with an option and an optional value, and turns the
 * outcome into a boolean. Each public method chooses the option and a check over the captured
 * standard output, standard error and exit code. launch starts the process, drains both streams on
 * a shared thread pool, waits for the exit and passes everything to that check. Only the update
 * check uses a three-second limit; the other calls wait indefinitely. Any exception is logged,
 * together with the parent stage when one is given, and reported as false.
 */
package evrilio.foxta.gui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javafx.stage.Stage;

import evrilio.common.Common;
import evrilio.common.Sequence;
import evrilio.common.SmartList;

public class LicenseManagerManager
{
  private LicenseManagerManager()
  {}

  private static final String FILENAME = "LMTS\\LM Evrilio.exe";

  /**
   * Each launch takes two pool threads to read output, so concurrent launches can wait on each
   * other when the pool is small.
   */
  private static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

  public static void openWindow(Stage parentStage)
  {
    openWindowImpl(null, parentStage);
  }

  public static void openWindowOnManualTab(Stage parentStage)
  {
    openWindowImpl("--manuel", parentStage);
  }

  private static void openWindowImpl(String option, Stage parentStage)
  {
    // A null option starts the executable with no arguments; success only requires a zero exit
    // code.
    launch(option, null, false, (stdout, stderr, exitCode) -> exitCode == 0, parentStage);
  }

  public static boolean updateExists(long idcle, Stage parentStage)
  {
    return updateExists(String.valueOf(idcle), parentStage);
  }

  public static boolean updateExists(String idcle, Stage parentStage)
  {
    return launch("-i", idcle, true, (stdout, stderr, exitCode) ->
    {
      // An update exists only when the exit code is 0 and the output is exactly one line equal to
      // "1"; empty output or extra lines mean no update.
      return (exitCode == 0) && (stdout.size() == 1) && ((String) stdout.getFirst()).equals("1");
    }, parentStage);
  }

  public static boolean applyUpdate(long idcle, Stage parentStage)
  {
    return applyUpdate(String.valueOf(idcle), parentStage);
  }

  public static boolean applyUpdate(String idcle, Stage parentStage)
  {
    return launch("-u", idcle, false, (stdout, stderr, exitCode) -> exitCode == 0, parentStage);
  }
  
  public static boolean activateProductKey(String productKey, Stage parentStage)
  {
    return launch("-a", productKey, false, (stdout, stderr, exitCode) -> exitCode == 0, parentStage);
  }

  private static boolean launch(String option, String stdin, boolean killAfterTimeout, LicenseManagerOutputHandler outputHandler, Stage parentStage)
  {
    try
    {
      Process process;
      
      if(option != null)
      {
        // The value named stdin is passed as a second command-line argument, not written to the
        // process input, and it is dropped when no option is given.
        if(stdin != null)
        {
          process = new ProcessBuilder(FILENAME, option, stdin).start();
        }
        else
        {
          process = new ProcessBuilder(FILENAME, option).start();
        }
      }
      else
      {
        process = new ProcessBuilder(FILENAME).start();
      }
      
      BufferedReader stdoutBr = new BufferedReader(new InputStreamReader(process.getInputStream()));
      SmartList stdoutList = new SmartList();
      
      // Both streams are read while the process is still running, so the child cannot block on a
      // full output pipe before it exits.
      Future<?> stdoutTask = EXECUTOR_SERVICE.submit(() ->
      {
        try
        {
          String line;

          while((line = stdoutBr.readLine()) != null)
          {
            stdoutList.add(line);
          }
        }
        catch(IOException e)
        {
          e.printStackTrace();
        }
      });
      
      BufferedReader stderrBr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
      SmartList stderrList = new SmartList();
      
      Future<?> stderrTask = EXECUTOR_SERVICE.submit(() ->
      {
        try
        {
          String line;

          while((line = stderrBr.readLine()) != null)
          {
            stderrList.add(line);
          }
        }
        catch(IOException e)
        {
          e.printStackTrace();
        }
      });

      // si le delai est depasse, on considere que le code de sortie vaut 0
      int result = 0;
      
      // Because a timeout keeps the result at 0, updateExists can still return true after a kill
      // if exactly "1" was already captured.
      if(killAfterTimeout)
      {
        if(process.waitFor(3000, TimeUnit.MILLISECONDS))
        {
          result = process.exitValue();
        }
        else
        {
          process.destroy();
        }
      }
      else
      {
        result = process.waitFor();
      }

      // les listes ne sont lues qu'une fois leurs lecteurs termines
      stdoutTask.get();
      stderrTask.get();

      // The collected lists are handed over as Sequence values for the handler to inspect.
      return outputHandler.handleOutput((Sequence) stdoutList, (Sequence) stderrList, result);
    }
    catch(Exception e)
    {
      if(parentStage != null)
      {
        Common.getLogger().error(e, parentStage);
      }
      else
      {
        Common.getLogger().error(e);
      }
      // Failures to start or to wait are reported the same way as a negative result.
      return false;
    }
  }
}
