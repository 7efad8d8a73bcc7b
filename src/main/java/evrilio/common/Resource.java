/*
 * Looks up display labels by key in one bundle, which is loaded once when the class loads. A
 * caller can use isDefined to test a key before calling getLabel, because getLabel throws on an
 * unknown key.
 */
package evrilio.common;

import java.util.ResourceBundle;

/**
 * Libelles du programme (src/main/resources/evrilio/common/labels.properties).
 */
public class Resource
{
  private static final ResourceBundle LABELS = ResourceBundle.getBundle("evrilio.common.labels");

  private Resource()
  {}

  public static String getLabel(String key)
  {
    return LABELS.getString(key);
  }

  public static boolean isDefined(String key)
  {
    return LABELS.containsKey(key);
  }
}
