package evrilio.common.xml;

/**
 * An object that exports itself as an XML element.
 */
public interface XMLExportablePrototype {

	SmartElement exportToXML(String name);

}
