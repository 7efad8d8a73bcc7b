package evrilio.property;

/**
 * Text property of an object (a Variant's calculation title). Nothing here reads one.
 */
public interface StringProperty {
}
