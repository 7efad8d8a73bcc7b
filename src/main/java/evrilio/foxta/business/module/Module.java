package evrilio.foxta.business.module;

import evrilio.common.xml.XMLExportablePrototype;
import evrilio.foxta.business.Modifiable;
import evrilio.foxta.business.VersionType;

/**
 * Such a Module contains a group of Variant objects.
 */
public interface Module<V extends Variant<V>> extends Modifiable,
															   XMLExportablePrototype {

	// Used for creating unique Serial numbers to assign to Module Variants. 
	int generateNextSerial();  	

	/**
	 * AbstractModule leaves this and the other naming methods to each concrete module.
	 */
	String getVariantedThing();
	String getCurrentVariantedThing();

	// Calculation Variant management
	/** Adds the Variant to the end of all current Variants. */
	V addVariant(V variant);

	/**
	 * Adds the Variant at the passed index in all current Variants, establishing this 
	 * as the current Variant.
	 * 
	 * @param variant  Variant to add. If null, this module creates a new Variant object.
	 * @param index  Index where the Variant is added.
	 */
	V addVariant(V variant, int index);

	// Creates object for this Module's Variant type.
	V createVariant();

	/**
	 * Clones the current Variant & adds it at the index after 
	 * the current one.
	 */
	V cloneCurrentVariant();

	/**
	 * Deletes the current Variant.
	 * (This module must have at least one Variant after that. The 
	 * current Variant is not removed if it's the only Variant.)
	 */
	V deleteCurrentVariant();

	// Returns the number of Variants of this Module.
	int getVariantCount();

	// Returns the index of the current Variant.
	int getCurrentVariantIndex();

	// Returns the current Variant.
	V getCurrentVariant();

	/**
	 * Sets the Variant with the passed variant number as the current active Variant.
	 */
	void setCurrentVariant(int variantNumber);

	// Returns the Variant for the passed variant number.
	V getVariantAt(int variantNumber);

	// Returns variant number of a given Variant.
	int getVariantIndex(Variant<?> variant);

	// Change order of two contiguous variants.
	void switchVariants(Variant<?> variant1, Variant<?> variant2);

	/**
	 * The answer depends on the VersionType, so one module may be allowed for some versions and
	 * refused for others.
	 */
	boolean isLicenseValidFor(VersionType versionType);

	// Returns the name of this Module.
	String getName();

	// Additional identifying information about this Module.
	String getAdditionalName();

	// Returns the bigram identifying this type of Module.
	String getModuleBigram();

	/**
	 * The command may differ by VersionType; AbstractModule does not implement it.
	 */
	String getCommand(VersionType versionType);

	/**
	 * AbstractModule answers false for every Variant unless a subclass overrides it.
	 */
	boolean shouldRemoveResultFiles(Variant<?> variant);

}
