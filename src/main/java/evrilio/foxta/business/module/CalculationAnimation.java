package evrilio.foxta.business.module;

/**
 * Animation shown while a variant is calculated. This program runs no calculation.
 */
public interface CalculationAnimation {
}
