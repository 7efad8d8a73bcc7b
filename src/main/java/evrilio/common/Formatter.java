package evrilio.common;

import java.text.Format;

/**
 * Ecrit une valeur avec un java.text.Format.
 */
public class Formatter
{
  private final Format format;

  public Formatter(Format format)
  {
    this.format = format;
  }

  public String format(Object value)
  {
    return format.format(value);
  }
}
