/*
 * Tests how AvailableProduct writes itself and how products rank, and that activating a product
 * key fails without logging an error. The product helper builds products that started ten days ago
 * and sets their end through a duration.
 */
package evrilio.foxta.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import evrilio.foxta.business.Manager;

public class LicenceTest
{
  private static final Manager MANAGER = new Manager();
  private static final LicenseManager LOCAL = new LicenseManager(null);
  private static final LicenseManager NETWORK = new LicenseManager("serveur");
  private static final long DAY = 24L * 3600 * 1000;

  private static AvailableProduct product(long keyId, ProductType productType, LicenseManager licenseManager, long timeStop)
  {
    long now = System.currentTimeMillis();
    // The type code is the ordinal plus one, and the duration is timeStop minus the start, so the
    // product ends exactly at timeStop.
    return new AvailableProduct(keyId, "cle", productType.ordinal() + 1, "FoXta", licenseManager, now - 10 * DAY, timeStop - (now - 10 * DAY), MANAGER);
  }

  @Test
  public void availableProductText()
  {
    long now = System.currentTimeMillis();
    // A local manager is written as Locale and a network one by its hostname; type code 1 shows
    // plain FoXta with no end date.
    assertEquals("Locale / 12 / FoXta", new AvailableProduct(12, "cle", 1, "FoXta", LOCAL, MANAGER).toString());
    assertEquals("serveur / 13 / FoXta Pieux", product(13, ProductType.PILES, NETWORK, now - DAY).toString());
    
    String evaluation = product(14, ProductType.EVALUATION, LOCAL, now + DAY).toString();
    assertTrue(evaluation, evaluation.startsWith("Locale / 14 / FoXta Évaluation / Expire le "));
    assertFalse(evaluation, evaluation.contains("expirée"));
    // An evaluation whose end has passed gets the expired suffix.
    assertTrue(product(15, ProductType.EVALUATION, NETWORK, now - DAY).toString().endsWith(" (expirée)"));
  }

  @Test
  public void productsRankProfessionalThenPartialThenEvaluation()
  {
    long now = System.currentTimeMillis();
    // This list is the expected order: reversing and then sorting it must rebuild it, so compareTo
    // has to order every adjacent pair, including the two complete products and the two
    // evaluations.
    List<AvailableProduct> ranked = Arrays.asList(
        product(1, ProductType.COMPLETE, LOCAL, now + DAY),
        product(2, ProductType.COMPLETE, NETWORK, now + DAY),
        product(3, ProductType.LT, LOCAL, now + DAY),
        product(4, ProductType.PILES, NETWORK, now + DAY),
        product(5, ProductType.EVALUATION, LOCAL, now + DAY),
        product(6, ProductType.EVALUATION, LOCAL, now - DAY));
    List<AvailableProduct> products = new ArrayList<>(ranked);
    Collections.reverse(products);
    Collections.sort(products);
    assertEquals(ranked, products);
  }

  // le substitut du gestionnaire de licences (stubs/, sur le PATH) est lance et refuse
  @Test
  public void licenseManagerStandInRefuses()
  {
    List<LogRecord> errors = new ArrayList<>();
    Handler handler = new Handler()
    {
      @Override
      public void publish(LogRecord record)
      {
        errors.add(record);
      }

      @Override
      public void flush()
      {}

      @Override
      public void close()
      {}
    };
    // The handler is on the evrilio logger, the one Common.Logger writes to, so every error the
    // program logs is collected.
    Logger.getLogger("evrilio").addHandler(handler);
    try
    {
      // Refusal must come back as false, not as a logged error.
      assertFalse(LicenseManagerManager.activateProductKey("ABCD-EFGH", null));
      assertTrue(errors.toString(), errors.isEmpty());
    }
    finally
    {
      Logger.getLogger("evrilio").removeHandler(handler);
    }
  }
}
