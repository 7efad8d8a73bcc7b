package evrilio.foxta.business.module;

import java.util.Iterator;

import evrilio.common.List2;
import evrilio.common.SmartList;
import evrilio.common.xml.DefaultSmartElement;
import evrilio.common.xml.SmartElement;
import evrilio.foxta.business.AbstractModifiable;

/**
 * Common functionality for every {@link Module} that holds Variants. 
 * This class should be subclassed instead of directly implementing the {@link Module} 
 * interface.
 */
public abstract class AbstractModule<V extends Variant<V>> extends AbstractModifiable 
																									 implements Module<V> {

	// Current Variant index & collection of Variants
	private final List2<V> variants;
	/**
	 * -1 means there is no current Variant yet; the first addVariant replaces it with a real
	 * index.
	 */
	private int currentVariantIndex = -1;

	// Next serial handed out by generateNextSerial().
	protected int nextSerial;

	// Create this module with no Variants & Serial = 0.
	public AbstractModule() {
		variants = new SmartList<V>();
		nextSerial = 0;
	}

	@Override
	public int generateNextSerial() {
		setAsModified(this);
		// Post-increment hands out the value before counting up: a new module returns 0, then 1,
		// then 2.
		return nextSerial++;
	}

	/** Adds the Variant to the end of all current Variants. */
	@Override
	public V addVariant(V variant) {
		return addVariant(variant, variants.size());
	}

	/**
	 * Adds the Variant at the passed index in all current Variants, 
	 * setting this added Variant as the current Variant.
	 * 
	 * @param variant  Variant to add. If null, this module creates a new Variant
	 *                 object.
	 * @param index  Index in Variants where to add the passed Variant.
	 */
	@Override
	public V addVariant(V variant, int index)  {
		if (variant == null) variant = createVariant();
		setAsModified(this);
		variants.add(index, variant);
		// The inserted Variant always becomes current, even when inserted before the previous
		// current one.
		currentVariantIndex = index;
		return getCurrentVariant();
	}

	/**
	 * Clones the current Variant & adds it at the index after 
	 * the current one.
	 */
	@Override
	public V cloneCurrentVariant() {
		// The clone goes directly after the current Variant and, through addVariant, becomes the
		// new current one.
		return addVariant(getCurrentVariant().getClone(), getVariantIndex(getCurrentVariant()) + 1);
	}

	/**
	 * Deletes the current Variant.
	 * (This module must have at least one Variant after that. The 
	 * current Variant is not removed if it's the only Variant.)
	 */
	@Override
	public V deleteCurrentVariant() {
		V currentVariant = getCurrentVariant();
		// With a single Variant nothing is removed or marked modified, and that same Variant is
		// returned.
		if (getVariantCount() > 1) {
			setAsModified(this);
			Variant<V> removedVariant = variants.remove(currentVariantIndex);
			if (removedVariant != null) {
				removedVariant.getResultManager().removeResultFiles();
			}
			// Removing the last Variant leaves the index one past the end, so it steps back: with
			// 3 Variants and index 2, it becomes 1.
			if (currentVariantIndex == variants.size()) {
				currentVariantIndex--;
			}
			currentVariant = getCurrentVariant();
		}
		return currentVariant;
	}

	/** Returns the number of Variants of this Module. */
	@Override
	public int getVariantCount() {
		return variants.size();
	}

	/** Returns the index of the current Variant. */
	@Override
	public int getCurrentVariantIndex() {
		return currentVariantIndex;
	}

	/** Returns the current Variant. */
	@Override
	public V getCurrentVariant() {
		return variants.get(currentVariantIndex);
	}

	/**
	 * Sets the Variant at the passed index as the current Variant.
	 * If the passed index is an invalid variant number, an 
	 * IllegalArgumentException is thrown.
	 */
	@Override
	public void setCurrentVariant(int index) {
		if (currentVariantIndex != index) {
			setAsModified(this);
		}
		if (index < 0 || index >= variants.size()) {
			throw new IllegalArgumentException("<" + getName() + "> Variante #" + index + " cannot be found.");
		}
		this.currentVariantIndex = index;
	}

	/** Returns the Variant at the passed index, or null if there is none. */
	@Override
	public V getVariantAt(int index) {
		return index >= 0 && index < variants.size() ? variants.get(index) : null;
	}

	/** Returns variant number of a given Variant. */
	@Override
	public int getVariantIndex(Variant<?> variant) {
		for (int i=0; i < variants.size(); i++) {
			// Matches by identity, not equals; -1 when the Variant is not held here.
			if (variants.get(i) == variant) return i;
		}
		return -1;
	}

	@Override
	public void switchVariants(Variant<?> variant1, Variant<?> variant2) {
		if (variant1 == null) throw new IllegalArgumentException("Variant 1 must be not null");
		if (variant2 == null) throw new IllegalArgumentException("Variant 2 must be not null");
		if (!variants.contains(variant1)) throw new IllegalArgumentException("Variant 1 is not contained by this module");
		if (!variants.contains(variant2)) throw new IllegalArgumentException("Variant 2 is not contained by this module");
		int pos1 = variants.indexOf(variant1);
		int pos2 = variants.indexOf(variant2);
		// The two must be neighbours, in either order.
		if (pos1+1 != pos2 && pos1 != pos2+1) throw new IllegalArgumentException("Variant 1 and variant 2 are not contiguous");
		// Removing pos2 and inserting at pos1 swaps two neighbours: positions 2 and 3 exchange
		// whichever is passed first. The current index stays put, so it now names the other
		// Variant.
		variants.add(pos1, variants.remove(pos2));
		setAsModified(this);
	}

	/**
	 * XML representation of this Module.
	 */
	protected SmartElement exportToXMLImpl(String name) {
		SmartElement result = new DefaultSmartElement(name);
		result.setAttribute("type", getClass().getSimpleName());
		// The current index and serial counter are written together with every Variant, in list
		// order.
		result.setAttribute("currentVariantIndex", currentVariantIndex);
		result.setAttribute("nextSerial", nextSerial);
		for (Variant<V> variant : variants) {
			result.addContent(variant, "variant");
		}
		return result;
	}

	@Override
	public boolean shouldRemoveResultFiles(Variant<?> variant) {
		// By default no Variant's result files are to be removed; subclasses override this.
		return false;
	}

}
