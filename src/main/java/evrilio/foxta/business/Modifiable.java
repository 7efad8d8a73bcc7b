package evrilio.foxta.business;

/**
 * An object whose changes are tracked.
 */
public interface Modifiable {

	// Marks this object as modified by the passed source.
	void setAsModified(Modifiable source);

	boolean isModified();

}
