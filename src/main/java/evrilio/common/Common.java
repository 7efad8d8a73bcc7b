package evrilio.common;

import java.util.logging.Level;

import javafx.stage.Stage;

public class Common
{
  private static final Logger LOGGER = new Logger();

  private Common()
  {}

  public static Logger getLogger()
  {
    return LOGGER;
  }

  public static boolean is64BitOS()
  {
    return System.getProperty("os.arch").contains("64");
  }

  /**
   * Journal du programme.
   */
  public static class Logger
  {
    private final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("evrilio");

    public void info(String message)
    {
      logger.info(message);
    }

    public void error(Throwable throwable)
    {
      logger.log(Level.SEVERE, throwable.toString(), throwable);
    }

    // la fenetre JavaFX parente n'est pas utilisee : l'erreur est journalisee de la meme facon
    public void error(Throwable throwable, Stage parentStage)
    {
      error(throwable);
    }
  }
}
