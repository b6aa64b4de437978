/*
 * Wraps a DOM Element and gives small query, text and serialization helpers over it. The byte,
 * string and stream constructors parse a whole document and keep its root element, and the Element
 * constructor wraps an existing node. children/child look only at direct children, while tags/tag
 * search all descendants. Both kinds of query pass their node lists through filterElements, which
 * returns new XmlNode wrappers. toString writes the wrapped element back out with the XmlPull
 * serializer, optionally indented.
 */
package com.zaldario;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlNode {

    private Element element;
    
	public XmlNode(final InputStream inputStream) throws SAXException {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// keep external entities from being resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (final ParserConfigurationException e) {
			// the platform parser does not support these features
		}
		Document document;
		try {
			final DocumentBuilder builder = factory.newDocumentBuilder();
			// A SAXException from malformed input propagates unchanged.
			document = builder.parse(inputStream);
			this.element = document.getDocumentElement();
		} catch (final ParserConfigurationException e) {
		} catch (final IOException e) {
			// IOException is rethrown as SAXException so callers handle a single checked type.
			throw new SAXException(e);
		}
	}
	public XmlNode(final String xml) throws SAXException {
		// Converts with the platform default charset before parsing.
		this(xml.getBytes());
	}
	public XmlNode(final Element element) {
		super();
		this.element = element;
	}
	public XmlNode(final byte[] xml) throws SAXException {
		this(new ByteArrayInputStream(xml));
	}
	private String serialize(final int spacesCount) {
		String xml = null;
		try {
			final XmlSerializer serializer = Xml.newSerializer();
			final StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("utf-8", null);
			String spacesString = null;
			// A count of zero or less leaves spacesString null, which turns off all newlines and
			// indentation. For example, 2 indents each depth level by two spaces.
			if (spacesCount > 0) {
				final char[] spaces = new char[spacesCount];
				Arrays.fill(spaces, ' ');
				spacesString = new String(spaces);
			}
			writeElement(this.element, serializer, 0, spacesString);
			serializer.endDocument();
			xml = writer.toString();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// Null when serialization failed, since the exception is only printed.
		return xml;
	}

	private static String getNodeText(final Node node) {
		String text = null;
		switch (node.getNodeType()) {
		case Node.TEXT_NODE:
			text = node.getNodeValue();
			if (text != null) {
				// Text is trimmed, so whitespace-only text between elements becomes empty and does
				// not pile up with the serializer's own indentation. CDATA is kept verbatim.
				text = text.trim();
			}
			break;

		case Node.CDATA_SECTION_NODE:
			text = node.getNodeValue();
			break;

		default:
			break;
		}
		return (text == null) ? "" : text;
	}

	private static List filterElements(final NodeList nodeList,
			final String tagname, final String attrname, final String attrvalue) {
		final List list = new ArrayList();
		XmlNode tmp = null;
		for (int i = 0; i < nodeList.getLength(); i++) {
			final Node node = nodeList.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE) {
				tmp = null;
				continue;
			}
			final Element element = (Element) node;
			// A null filter argument matches anything. For example, tagname "item", attrname "id"
			// and attrvalue "3" keep only <item id="3"> elements.
			if (((tagname != null) && (!tagname.equals(element.getTagName())))
					|| ((attrname != null) && (!element.hasAttribute(attrname)))
					|| ((attrvalue != null) && (!attrvalue.equals(element
							.getAttribute(attrname))))) {
				tmp = null;
				continue;
			}
			tmp = new XmlNode(element);
			if (tmp != null) {
				list.add(tmp);
			}
		}
		return list;
	}

	private void writeElement(final Element element,
			final XmlSerializer serializer, final int depth,
			final String spaces) throws IOException {
		final String tagname = element.getTagName();
		writeIndent(serializer, depth, spaces);
		serializer.startTag("", tagname);

		if (element.hasAttributes()) {
			final NamedNodeMap attributes = element.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				final Attr attribute = (Attr) attributes.item(i);
				// Attributes are written by qualified name in the empty namespace.
				serializer.attribute("", attribute.getName(),
						attribute.getValue());
			}
		}

		if (element.hasChildNodes()) {
			final NodeList children = element.getChildNodes();
			int elementsCount = 0;
			for (int i = 0; i < children.getLength(); i++) {
				final Node node = children.item(i);
				switch (node.getNodeType()) {
				case Node.ELEMENT_NODE:
					writeElement((Element) node, serializer, depth + 1, spaces);
					elementsCount++;
					break;

				case Node.TEXT_NODE:
					serializer.text(getNodeText(node));
					break;

				case Node.CDATA_SECTION_NODE:
					serializer.cdsect(getNodeText(node));
					break;

				default:
					break;
				}
			}
			// The closing indent is written only when child elements were written, so an element
			// holding only text, such as <a>x</a>, stays on one line.
			if (elementsCount > 0) {
				writeIndent(serializer, depth, spaces);
			}
		}

		serializer.endTag("", tagname);
	}

	private static void writeIndent(final XmlSerializer serializer,
			final int depth, final String spaces) throws IOException {
		if (spaces != null) {
			// Each indent starts a new line and repeats the unit depth times. The root at depth 0
			// therefore only gets a newline after the declaration.
			serializer.text("\n");
			for (int i = 0; i < depth; i++) {
				serializer.text(spaces);
			}
		}
	}
	public String attr(final String attrname) {
		// DOM getAttribute yields an empty string, not null, when the attribute is missing.
		return this.element.getAttribute(attrname);
	}
	public XmlNode child(final String tagname) {
		return child(tagname, null, null);
	}
	public XmlNode child(final String tagname, final String attrname,
			final String attrvalue) {
		final List elements = children(tagname, attrname, attrvalue);
		// First matching direct child, or null when none matches.
		return elements.size() == 0 ? null : (XmlNode) elements.get(0);
	}
	public List children(final String tagname) {
		return children(tagname, null, null);
	}
	public List children(final String tagname, final String attrname,
			final String attrvalue) {
		return filterElements(this.element.getChildNodes(), tagname, attrname,
				attrvalue);
	}
	public Element getElement() {
		return this.element;
	}
	public XmlNode tag(final String tagname) {
		// Searches descendants in document order, not the element itself.
		final NodeList nodeList = this.element.getElementsByTagName(tagname);
		if ((nodeList == null) || (nodeList.getLength() <= 0)) {
			return null;
		}
		return new XmlNode((Element) nodeList.item(0));
	}
	
	public XmlNode tag(final String tagname, final String attrname,
			final String attrvalue) {
		final List elements = tags(tagname, attrname, attrvalue);
		return elements.size() == 0 ? null : (XmlNode) elements.get(0);
	}
	
	public List tags(final String tagname) {
		return tags(tagname, null, null);
	}
	
	public List tags(final String tagname, final String attrname,
			final String attrvalue) {
		// The tag name is already applied by getElementsByTagName, so only the attribute filter is
		// passed on.
		return filterElements(this.element.getElementsByTagName(tagname), null,
				attrname, attrvalue);
	}
	
	public String text() {
		String text;
		final NodeList children = this.element.getChildNodes();
		// A single child returns its raw node value, untrimmed and null if that child is an
		// element. Otherwise trimmed texts are joined. For example, <a> x </a> gives " x ", while
		// <a> x <b/></a> gives "x".
		if (children.getLength() != 1) {
			final StringBuilder builder = new StringBuilder();
			for (int i = 0; i < children.getLength(); i++) {
				builder.append(getNodeText(children.item(i)));
			}
			text = builder.toString();
		} else {
			text = children.item(0).getNodeValue();
		}
		return text;
	}
	
	public String text(final String tagname) {
		final XmlNode child = child(tagname);
		// Null when no direct child has that tag.
		return child == null ? null : child.text();
	}

	@Override
	public String toString() {
		// Zero spaces gives compact output without line breaks.
		return toString(0);
	}
	
	public String toString(final int spacesCount) {
		return serialize(spacesCount);
	}

}
