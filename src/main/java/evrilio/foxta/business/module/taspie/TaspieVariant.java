/*
 * Represents one TASPIE+ variant of a module as a serial number, an identifier derived from it,
 * and a result manager over the module's folder that builds a decoder for each of six result
 * files. Results are only shown here: calculation is never blocked, and there is no calculation
 * animation and no interaction diagram. XML export writes the serial and the identifier.
 */
package evrilio.foxta.business.module.taspie;

import javafx.stage.Stage;

import evrilio.common.xml.DefaultSmartElement;
import evrilio.common.xml.SmartElement;
import evrilio.foxta.business.AbstractModifiable;
import evrilio.foxta.business.interactiondiagram.InteractionDiagramManager;
import evrilio.foxta.business.module.CalculationAnimation;
import evrilio.foxta.business.module.Variant;
import evrilio.foxta.file.AbstractResultManager;
import evrilio.foxta.file.DecoderSet;
import evrilio.foxta.file.ResultManager;
import evrilio.foxta.file.TaspieRes01Decoder;
import evrilio.foxta.file.TaspieRes02Decoder;
import evrilio.foxta.file.TaspieRes03Decoder;
import evrilio.foxta.file.TaspieRes04Decoder;
import evrilio.foxta.file.TaspieRes05Decoder;
import evrilio.foxta.file.TaspieRes07Decoder;
import evrilio.foxta.gui.VariantPanelPreparator;
import evrilio.foxta.gui.resultpanel.TaspieResultPanel;

/**
 * A Variant of the TASPIE+ module, whose results are the files 
 * <folder>/<identifier>.res01 ... .res07.
 */
public class TaspieVariant extends AbstractModifiable implements Variant<TaspieVariant> {

	private final TaspieModule module;
	private final int serial;
	private final ResultManager<Void, TaspieVariant> resultManager;

	public TaspieVariant(TaspieModule module, int serial) {
		this.module = module;
		this.serial = serial;
		// The manager is built once in the constructor, so getResultManager returns the same
		// instance on each call; the extensions skip res06, and getDecoders makes one decoder for
		// each listed extension.
		this.resultManager = new AbstractResultManager<Void, TaspieVariant>(module.getFolder(), this, 
				"res01", "res02", "res03", "res04", "res05", "res07") {
			@Override
			public DecoderSet getDecoders(Void parameter, Stage parentStage) {
				return new DecoderSet(new TaspieRes01Decoder(getResultFile("res01")), new TaspieRes02Decoder(getResultFile("res02")),
						new TaspieRes03Decoder(getResultFile("res03")), new TaspieRes04Decoder(getResultFile("res04")),
						new TaspieRes05Decoder(getResultFile("res05")), new TaspieRes07Decoder(getResultFile("res07")));
			}
		};
	}

	@Override
	public int getSerial() {
		return serial;
	}

	@Override
	public String getIdentifier() {
		// Identifiers count from one: serial 0 gives V1 and serial 3 gives V4; the tests write
		// result files under this name, such as V2.res01.
		return "V" + (serial + 1);
	}

	// A new Variant of the same module, with a new serial.
	@Override
	public TaspieVariant getClone() {
		// Nothing is copied from this variant: createVariant takes the module's next serial, so
		// cloning V1 when three variants exist gives V4, which has no result files yet.
		return module.createVariant();
	}

	@Override
	public TaspieModule getEnclosingModule() {
		return module;
	}

	@Override
	public VariantPanelPreparator getVariantPanelPreparator() {
		// Each call of preparePanel builds a new result panel for this variant.
		return () -> new TaspieResultPanel(this);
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
	public ResultManager<Void, TaspieVariant> getResultManager() {
		return resultManager;
	}

	@Override
	public InteractionDiagramManager<?, TaspieVariant> getInteractionDiagramManager() {
		return null;
	}

	@Override
	public SmartElement exportToXML(String name) {
		SmartElement result = new DefaultSmartElement(name);
		// The serial goes through the int setAttribute as decimal text, and the derived identifier
		// is stored next to it, e.g. serial "1" with identifier "V2".
		result.setAttribute("serial", serial);
		result.setAttribute("identifier", getIdentifier());
		return result;
	}

}
