package evrilio.common.xml;

/**
 * XML element, with the org.jdom.Element methods that the program calls.
 */
public interface SmartElement {

	SmartElement setAttribute(String name, String value);

	void setAttribute(String name, int value);

	// Adds the XML export of the passed object as a child element with the passed name.
	void addContent(XMLExportablePrototype child, String name);

	SmartElement getChild(String name);

	/**
	 * DefaultSmartElement declares no body for this; it gets it from org.jdom.Element.
	 */
	String getAttributeValue(String name);

}
