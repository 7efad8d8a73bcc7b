/*
 * Holds shared number formatters that use French decimal symbols, so decimals take a comma. For
 * example, 3.14159 is written as "3" by the integer formatter and as "3,142" by the three-decimal
 * formatter.
 */
package evrilio.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GUIFactory
{
  private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols(Locale.FRENCH);

  public static final Formatter INTEGER_FORMATTER = new Formatter(new DecimalFormat("0", SYMBOLS));
  public static final Formatter DECIMAL_FORMATTER_000 = new Formatter(new DecimalFormat("0.000", SYMBOLS));
  public static final Formatter SCIENTIFIC_FORMATTER_00E00 = new Formatter(new DecimalFormat("0.00E00", SYMBOLS));

  private GUIFactory()
  {}
}
