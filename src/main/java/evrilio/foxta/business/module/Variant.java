package evrilio.foxta.business.module;

import evrilio.common.xml.XMLExportablePrototype;
import evrilio.foxta.business.Modifiable;
import evrilio.foxta.business.interactiondiagram.InteractionDiagramManager;
import evrilio.foxta.file.ResultManager;
import evrilio.foxta.gui.VariantPanelPreparator;

/**
 * A Variant of a Module. It gives access to the manager objects for that 
 * variant's result files & interaction diagram.
 */
public interface Variant<V extends Variant<V>> extends Modifiable, XMLExportablePrototype {

	// Serial used as unique identifier for this variant object.
	int getSerial();

	String getIdentifier();

	// Clones this object. 
	V getClone();

	// Module containing this variant.
	Module<V> getEnclosingModule();

	// Returns the preparator for this variant's panel.
	VariantPanelPreparator getVariantPanelPreparator();

	// This tells whether the Variant has been blocked temporarily to run 
	// a calculation.
	boolean isCalculationBlockedMode();

	// Returns object responsible for the animation needed during calculation.
	CalculationAnimation getCalculationAnimation();
	
	ResultManager<?, V> getResultManager();

	InteractionDiagramManager<?, V> getInteractionDiagramManager();

}
