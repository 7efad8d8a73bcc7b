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
	public void setAttribute2(String name, String value) {
		setAttribute(name, value);
	}

	@Override
	public void setAttribute2(String name, int value) {
		setAttribute(name, String.valueOf(value));
	}

	@Override
	public void addContent2(XMLExportablePrototype child, String name) {
		addContent((Element) child.exportToXML(name));
	}

	@Override
	public SmartElement getChild2(String name) {
		return (SmartElement) getChild(name);
	}

	@Override
	public String getAttributeValue2(String name) {
		return getAttributeValue(name);
	}
}
