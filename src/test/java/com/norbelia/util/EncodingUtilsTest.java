/*
 * Checks EncodingUtils round trips against the JDK: base64 with padding and a space after every 60
 * output characters that decoding ignores, uppercase hex with two digits per byte, and a text
 * conversion that keeps Latin-1 characters but percent-escapes others as their UTF-8 bytes.
 */
package com.norbelia.util;

import com.norbelia.AppTestBase;

import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

import static com.norbelia.util.EncodingUtils.*;
import static org.junit.Assert.*;

public class EncodingUtilsTest extends AppTestBase {
	@Test
	public void base64PadsAndDecodesBack() {
		String[] plain = { "", "a", "ab", "abc", "abcd" };
		String[] coded = { "", "YQ==", "YWI=", "YWJj", "YWJjZA==" };
		for (int i = 0; i < plain.length; i++) {
			assertEquals(coded[i], base64Encode(plain[i].getBytes()));
			assertEquals(plain[i], new String(base64Decode(coded[i])));
		}
	}

	@Test
	public void base64PutsASpaceAfterEvery60CharsThatDecodingSkips() {
		byte[] data = new byte[100];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 7);
		}
		String plain = Base64.getEncoder().encodeToString(data);
		String coded = base64Encode(data);
		// 100 bytes give 136 base64 characters, so the spaces fall after characters 60 and 120.
		assertEquals(plain.substring(0, 60) + " " + plain.substring(60, 120) + " " + plain.substring(120), coded);
		assertArrayEquals(data, base64Decode(coded));
	}

	@Test
	public void hexAndUtf8() {
		assertEquals("3CA005FF", toHex(new byte[] { 0x3C, (byte) 0xA0, 5, -1 }));
		assertEquals("a\u00e9%E2%82%AC", toUTF8("a\u00e9\u20ac"));
	}
}
