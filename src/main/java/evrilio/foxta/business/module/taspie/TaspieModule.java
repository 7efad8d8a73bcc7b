package evrilio.foxta.business.module.taspie;

import java.io.File;

import evrilio.common.xml.SmartElement;
import evrilio.foxta.business.VersionType;
import evrilio.foxta.business.module.AbstractModule;

/**
 * TASPIE+ module: a single pile under axial load. Its variants' result 
 * files lie in one folder.
 */
public class TaspieModule extends AbstractModule<TaspieVariant> {

	// Folder of the variants' result files.
	private final File folder;

	public TaspieModule(File folder) {
		this.folder = folder;
	}

	public File getFolder() {
		return folder;
	}

	@Override
	public TaspieVariant createVariant() {
		return new TaspieVariant(this, generateNextSerial());
	}

	@Override
	public SmartElement exportToXML(String name) {
		return exportToXMLImpl(name);
	}

	@Override
	public String getName() {
		return "TASPIE+";
	}

	@Override
	public String getAdditionalName() {
		return "";
	}

	@Override
	public String getModuleBigram() {
		return "TP";
	}

	@Override
	public String getVariantedThing() {
		return "pieu";
	}

	@Override
	public String getCurrentVariantedThing() {
		return getCurrentVariant().getIdentifier();
	}

	// This program runs no calculation.
	@Override
	public String getCommand(VersionType versionType) {
		return null;
	}

	// Every version holds TASPIE+; the demonstration (null) holds none.
	@Override
	public boolean isLicenseValidFor(VersionType versionType) {
		return versionType != null;
	}

}
