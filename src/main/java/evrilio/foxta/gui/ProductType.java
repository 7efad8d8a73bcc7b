/*
 * Licence product kinds, each tied to a numeric product id and a label key. getProductType maps an
 * id back to its constant, and toString shows the translated label.
 */
package evrilio.foxta.gui;

import evrilio.common.Resource;
import evrilio.foxta.business.Manager;

/**
 * Produits de licence de FoXta.
 */
public enum ProductType
{
  COMPLETE(1, "version_complete"),
  LT(2, "version_lt"),
  PILES(3, "version_pieux"),
  EVALUATION(4, "version_evaluation");

  private final int productId;
  private final String labelKey;

  private ProductType(int productId, String labelKey)
  {
    this.productId = productId;
    this.labelKey = labelKey;
  }

  // null pour un produit qui n'est pas de FoXta
  public static ProductType getProductType(int productId, Manager manager)
  {
    // Scans the four constants in order; an id that matches none of them, such as 0 or 5, gives
    // null.
    for(ProductType productType : values())
    {
      if(productType.productId == productId)
      {
        return productType;
      }
    }
    return null;
  }

  /**
   * Every kind except EVALUATION counts as professional, including COMPLETE.
   */
  public boolean isProfessional()
  {
    return this != EVALUATION;
  }

  public boolean isComplete()
  {
    return this == COMPLETE;
  }

  public boolean isEvaluation()
  {
    return this == EVALUATION;
  }

  @Override
  public String toString()
  {
    return Resource.getLabel(labelKey);
  }
}
