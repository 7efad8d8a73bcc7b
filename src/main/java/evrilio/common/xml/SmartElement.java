package evrilio.common.xml;

/**
 * XML element whose "2" methods stand beside those of org.jdom.Element.
 */
public interface SmartElement {

	void setAttribute2(String name, String value);

	void setAttribute2(String name, int value);

	// Adds the XML export of the passed object as a child element with the passed name.
	void addContent2(XMLExportablePrototype child, String name);

	SmartElement getChild2(String name);

	String getAttributeValue2(String name);

}
