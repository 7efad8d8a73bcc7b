/*
 * Holds one licensed product entry offered by a license manager, with an optional evaluation
 * window given as a start time and a duration in milliseconds. A negative start or duration means
 * there is no stop time, so the date getters return null and the product is never expired.
 * toString builds the list label from the manager's host, or a localized label for a local
 * manager, then the key id and product type. compareTo orders entries by a private score.
 */
package evrilio.foxta.gui;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import evrilio.common.Resource;
import evrilio.foxta.business.Manager;

public class AvailableProduct implements Comparable<AvailableProduct>
{
  private final long keyId;
  private final String type;
  private final int productId;
  private final String productName;
  private final LicenseManager licenseManager;
  private final long timeStart;
  private final long totalTime;
  private final Manager manager;

  public AvailableProduct(long keyId, String type, int productId, String productName, LicenseManager licenseManager, Manager manager)
  {
    // Passing 0 for start and duration gives a stop time of 0, so isExpired returns true whenever
    // the clock is past the epoch.
    this(keyId, type, productId, productName, licenseManager, 0, 0, manager);
  }

  public AvailableProduct(long keyId, String type, int productId, String productName, LicenseManager licenseManager, long timeStart, long totalTime, Manager manager)
  {
    this.keyId = keyId;
    this.type = type;
    this.productId = productId;
    this.productName = productName;
    this.licenseManager = licenseManager;
    this.timeStart = timeStart;
    this.totalTime = totalTime;
    this.manager = manager;
  }

  public long getKeyId()
  {
    return keyId;
  }
  
  public String getType()
  {
    return type;
  }

  public int getProductId()
  {
    return productId;
  }
  
  public ProductType getProductType()
  {
    // The type is looked up again from the product id on every call instead of being stored.
    return ProductType.getProductType(productId, manager);
  }

  public String getProductName()
  {
    return productName;
  }
  
  public LicenseManager getLicenseManager()
  {
    return licenseManager;
  }
  
  public long getTimeStart()
  {
    return timeStart;
  }

  public Date getTimeStartAsDate()
  {
    if(timeStart >= 0)
    {
      return new Date(timeStart);
    }
    else
    {
      return null;
    }
  }

  public long getTotalTime()
  {
    return totalTime;
  }

  public long getTimeStop()
  {
    // Example: start 1000 and total 500 give a stop of 1500; a negative value in either gives -1.
    if((timeStart >= 0) && (totalTime >= 0))
    {
      return timeStart + totalTime;
    }
    else
    {
      return -1;
    }
  }

  public Date getTimeStopAsDate()
  {
    long timeStop = getTimeStop();

    if(timeStop >= 0)
    {    
      return new Date(timeStop);
    }
    else
    {
      return null;
    }
  }

  public boolean isExpired()
  {
    long timeStop = getTimeStop();
    
    if(timeStop >= 0)
    {
      return timeStop < System.currentTimeMillis();
    }
    else
    {
      // With no known stop time the product is treated as never expiring.
      return false;
    }
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    
    if(licenseManager.isLocal())
    {
      sb.append(Resource.getLabel("locale2"));
    }
    else
    {
      sb.append(licenseManager.getHostname());
    }
    
    sb.append(" / ");
    sb.append(keyId);
    sb.append(" / ");
    sb.append(getProductType().toString());
    
    // Only evaluation products with a stop time show the expiry date, formatted in French when the
    // manager's language is "FR" and in English otherwise.
    if(getProductType().isEvaluation() && (getTimeStop() >= 0))
    {
      sb.append(" / ");
      sb.append(Resource.getLabel("expire_le_") + " " + DateFormat.getDateInstance(DateFormat.MEDIUM, manager.getLangue().equals("FR") ? Locale.FRENCH : Locale.ENGLISH).format(getTimeStopAsDate()));
      
      if(isExpired())
      {
        sb.append(" (" + Resource.getLabel("expiree") + ")");
      }
    }

    return sb.toString();
  }

  @Override
  public int compareTo(AvailableProduct o)
  {
    return Integer.compare(getScore(), o.getScore());
  }

  /**
   * Lower scores sort first: complete professional products score 1 locally and 2 on a remote
   * manager, other professional ones 3 and 4, and non-professional products 5, or 6 once expired.
   */
  private int getScore()
  {
    ProductType productType = getProductType();

    if(productType.isProfessional())
    {
      if(productType.isComplete())
      {
        return licenseManager.isLocal() ? 1 : 2;
      }
      else
      {
        return licenseManager.isLocal() ? 3 : 4;
      }
    }
    else
    {
      return isExpired() ? 6 : 5;
    }
  }
}
