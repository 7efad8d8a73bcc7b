/*
 * Fills the Variant contract with inert values: a serial of -1, false for calculation blocking,
 * and null for the identifier, clone, enclosing module, managers, panel preparator, animation,
 * title property and XML export, so nothing is built or changed.
 */
package evrilio.foxta.business.module;

import javafx.beans.property.StringProperty;

import evrilio.common.xml.SmartElement;
import evrilio.foxta.business.AbstractModifiable;
import evrilio.foxta.business.interactiondiagram.InteractionDiagramManager;
import evrilio.foxta.file.AbstractResultManager;
import evrilio.foxta.gui.VariantPanelPreparator;

/**
 * Placeholder Variant whose methods return null or default values.
 */
public class NullVariant extends AbstractModifiable implements Variant<NullVariant> {

	/**
	 * -1 lies below the 0 at which AbstractModule's serial counter starts.
	 */
	@Override
	public int getSerial() {
		return -1;
	}

	@Override
	public String getIdentifier() {
		return null;
	}

	/**
	 * Null clone: if AbstractModule.cloneCurrentVariant passed it to addVariant, that would call
	 * createVariant instead.
	 */
	@Override
	public NullVariant getClone() {
		return null;
	}

	@Override
	public Module<NullVariant> getEnclosingModule() {
		return null;
	}

	@Override
	public VariantPanelPreparator getVariantPanelPreparator() {
		return null;
	}

	@Override
	public boolean isCalculationBlockedMode() {
		return false;
	}

	@Override
	public CalculationAnimation getCalculationAnimation() {
		return null;
	}

	@Override
	public AbstractResultManager<?, NullVariant> getResultManager() {
		return null;
	}

	@Override
	public InteractionDiagramManager<?, NullVariant> getInteractionDiagramManager() {
		return null;
	}

	public StringProperty calculationTitleProperty() {
		return null;
	}

	@Override
	public SmartElement exportToXML(String name) {
		return null;
	}
}
