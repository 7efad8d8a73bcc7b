/*
 * Adapts JDOM's Element to SmartElement: string attributes return this for chaining, int
 * attributes are stored as decimal text, and getChild casts the JDOM child back.
 */
package evrilio.common.xml;

import org.jdom.Element;

/**
 * The org.jdom.Element that is a {@link SmartElement}.
 */
public class DefaultSmartElement extends Element implements SmartElement {

	public DefaultSmartElement(String name) {
		super(name);
	}

	@Override
	public DefaultSmartElement setAttribute(String name, String value) {
		super.setAttribute(name, value);
		return this;
	}

	@Override
	public void setAttribute(String name, int value) {
		setAttribute(name, String.valueOf(value));
	}

	@Override
	public void addContent(XMLExportablePrototype child, String name) {
		// The export must be an org.jdom.Element, as DefaultSmartElement is, or the cast fails.
		addContent((Element) child.exportToXML(name));
	}

	@Override
	public DefaultSmartElement getChild(String name) {
		return (DefaultSmartElement) super.getChild(name);
	}
}
