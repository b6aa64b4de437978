/*
 * Checks XmlNode built from a string: child and children see only direct children, tag and tags
 * search every descendant, both filter by tag name and optionally one attribute value, text is
 * trimmed, and malformed input throws SAXException.
 */
package com.zaldario;

import com.norbelia.AppTestBase;

import org.junit.Test;
import org.xml.sax.SAXException;

import static org.junit.Assert.*;

public class XmlNodeTest extends AppTestBase {
	private static final String XML = "<a x=\"1\"><b k=\"v\">t1</b><b k=\"w\"> t2 <c/></b>"
			+ "<d><b k=\"v\">deep</b></d></a>";

	@Test
	public void childrenAreDirectAndTagsAreAllDescendants() throws Exception {
		XmlNode a = new XmlNode(XML);
		assertEquals("1", a.attr("x"));
		assertEquals("t1", a.text("b"));
		assertEquals(2, a.children("b").size());
		assertEquals("w", a.child("b", "k", "w").attr("k"));
		assertEquals("t2", a.child("b", "k", "w").text());
		// c exists only inside the second b, so it is no direct child, though tag finds it below.
		assertNull(a.child("c"));
		assertNull(a.text("c"));
		// A null name matches any tag; the other b with k=v sits under d.
		assertEquals(1, a.children(null, "k", "v").size());
		assertEquals(3, a.tags("b").size());
		assertEquals(2, a.tags("b", "k", "v").size());
		assertEquals("deep", a.child("d").tag("b", "k", "v").text());
		assertNotNull(a.tag("c"));
		assertNull(a.tag("e"));
	}

	@Test
	public void toStringWritesWithOrWithoutIndent() throws Exception {
		XmlNode a = new XmlNode("<a x=\"1\"> <b> t </b><c/></a>");
		assertEquals("<?xml version='1.0' encoding='utf-8' ?><a x=\"1\"><b>t</b><c /></a>", a.toString());
		assertEquals("<?xml version='1.0' encoding='utf-8' ?>\n<a x=\"1\">\n  <b>t</b>\n  <c />\n</a>", a.toString(2));
	}

	@Test(expected = SAXException.class)
	public void malformedXmlThrows() throws Exception {
		new XmlNode("<a><b></a>");
	}
}
