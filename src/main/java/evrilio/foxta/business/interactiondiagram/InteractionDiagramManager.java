package evrilio.foxta.business.interactiondiagram;

import evrilio.foxta.business.module.Variant;

/**
 * Manager of a variant's interaction diagram. No module here draws one.
 */
public interface InteractionDiagramManager<T, V extends Variant<V>> {
}
