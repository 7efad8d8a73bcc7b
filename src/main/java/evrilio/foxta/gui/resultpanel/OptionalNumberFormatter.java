package evrilio.foxta.gui.resultpanel;

import java.text.DecimalFormat;

import evrilio.common.Formatter;

/**
 * Ecrit un nombre, ou rien quand il n'y en a pas.
 */
public class OptionalNumberFormatter extends Formatter
{
  public OptionalNumberFormatter(DecimalFormat format)
  {
    super(format);
  }

  @Override
  public String format(Object value)
  {
    return value == null ? "" : super.format(value);
  }
}
