/*
 * Rebuilds a parsed JDOM tree as SmartElements by recursing into child elements. Attributes and
 * other content are cloned, because content attached to the source tree cannot take a second
 * parent.
 */
package evrilio.common.xml;

import org.jdom.Attribute;
import org.jdom.Content;
import org.jdom.Element;

public class XMLUtils {

	private XMLUtils() {
	}

	/**
	 * Copies a parsed tree (attributes, text, children) into SmartElements.
	 */
	public static SmartElement convertXMLTree(Element element) {
		DefaultSmartElement result = new DefaultSmartElement(element.getName());
		for (Object attribute : element.getAttributes()) {
			result.setAttribute((Attribute) ((Attribute) attribute).clone());
		}
		for (Object content : element.getContent()) {
			// Child elements recurse so they also become SmartElements; text and any other content
			// are cloned as they are.
			result.addContent(content instanceof Element ? (Content) convertXMLTree((Element) content) : (Content) ((Content) content).clone());
		}
		return result;
	}
}
