package evrilio.foxta.business;

/**
 * Keeps the modified state of a {@link Modifiable}.
 */
public abstract class AbstractModifiable implements Modifiable {

	private boolean modified;

	@Override
	public void setAsModified(Modifiable source) {
		modified = true;
	}

	@Override
	public boolean isModified() {
		return modified;
	}

}
