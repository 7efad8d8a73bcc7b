package evrilio.foxta.business;

/**
 * Versions of FoXta that a licence opens.
 */
public enum VersionType {
	LT, PILES, EVALUATION
}
