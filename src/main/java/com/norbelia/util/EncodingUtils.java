/*
 * Provides static text helpers: Base64 encoding and decoding over the standard 64-character
 * alphabet, hex output for byte arrays, percent-encoding of characters above 255 as UTF-8 bytes,
 * and a null-to-empty helper. base64Decode wraps decodeBase64Stream, which maps each character
 * through decodeBase64Char; base64Encode works on its own.
 */
package com.norbelia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class EncodingUtils {
	public static final String LINE_SEPARATOR = System
			.getProperty("line.separator");
	public static final String COMMA_SPACE = ", ";
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	private static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	// BASE64

	private static int decodeBase64Char(char ch) {
		// Maps an alphabet character to its 6-bit value 0..63; '=' padding maps to 0 so a padded
		// group still combines, and any other character throws RuntimeException.
		if (ch >= 'A' && ch <= 'Z') {
			return ch - 'A';
		}
		if (ch >= 'a' && ch <= 'z') {
			return ch - 'a' + 26;
		}
		if (ch >= '0' && ch <= '9') {
			return ch - '0' + 26 + 26;
		}
		switch (ch) {
		case '+':
			return 62;
		case '/':
			return 63;
		case '=':
			return 0;
		default:
			throw new RuntimeException("unexpected code: " + ch);
		}
	}

	/**
	 * Turns each four-character group into up to three bytes. Whitespace (any char <= ' ') is
	 * skipped only before a group, and a group must have four characters or charAt throws
	 * StringIndexOutOfBoundsException. E.g. "////" gives four values of 63, val 0xFFFFFF, and
	 * three bytes 0xFF.
	 */
	private static void decodeBase64Stream(String src, OutputStream os)
			throws IOException {
		int ndx = 0;
		int len = src.length();
		for (;;) {
			while (ndx < len && src.charAt(ndx) <= ' ') {
				ndx++;
			}
			if (ndx == len) {
				// no more groups
				return;
			}
			int i0 = decodeBase64Char(src.charAt(ndx + 0));
			int i1 = decodeBase64Char(src.charAt(ndx + 1));
			int i2 = decodeBase64Char(src.charAt(ndx + 2));
			int i3 = decodeBase64Char(src.charAt(ndx + 3));
			int val = (i0 << 18) + (i1 << 12) + (i2 << 6) + i3;
			int b1 = (val >> 16) & 0xFF;
			os.write(b1);
			// '=' in the third position ends decoding after one byte, so anything after a padded
			// group is ignored.
			if (src.charAt(ndx + 2) == '=') {
				// last group contains only one byte
				return;
			}
			int b2 = (val >> 8) & 0xFF;
			os.write(b2);
			if (src.charAt(ndx + 3) == '=') {
				// last group contains only two bytes
				return;
			}
			int b3 = val & 0xFF;
			os.write(b3);
			ndx += 4;
		}
	}

	public static byte[] base64Decode(String src) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeBase64Stream(src, bos);
		} catch (IOException ioex) {
			// should not be
			throw new RuntimeException();
		}
		byte[] result = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String base64Encode(byte[] src) {
		int srclen = src.length;
		int len = src.length * 3 / 2;
		int k = 3;
		int count = 0;
		int i;
		StringBuffer result = new StringBuffer(len);
		// Encodes whole three-byte groups as four characters each and appends a space after every
		// 15 groups, i.e. every 60 characters, which the decoder skips between groups.
		for (i = 0; i <= srclen + 0 - k; i += k) {
			int bits = ((src[i] & 0xFF) << 16) | ((src[i + 1] & 0xFF) << 8)
					| (src[i + 2] & 0xFF);
			result.append(BASE64_CHARS[(bits >> 18) & 0x3F]);
			result.append(BASE64_CHARS[(bits >> 12) & 0x3F]);
			result.append(BASE64_CHARS[(bits >> 6) & 0x3F]);
			result.append(BASE64_CHARS[bits & 0x3F]);
			if (count++ >= 14) {
				count = 0;
				result.append(" ");
			}
		}
		// After the loop i points at the leftover bytes: two give three characters and one '=',
		// one gives two characters and "==". E.g. 5 bytes: the loop runs for i = 0 and stops at i
		// = 3, which equals srclen - 2.
		if (i == srclen + 0 - 2) {
			int bits = ((src[i] & 0xFF) << 16) | ((src[i + 1] & 0xFF) << 8);
			result.append(BASE64_CHARS[(bits >> 18) & 0x3F]);
			result.append(BASE64_CHARS[(bits >> 12) & 0x3F]);
			result.append(BASE64_CHARS[(bits >> 6) & 0x3F]);
			result.append("=");
		} else if (i == srclen + 0 - 1) {
			int bits = ((src[i] & 0xFF) << 16);
			result.append(BASE64_CHARS[(bits >> 18) & 0x3F]);
			result.append(BASE64_CHARS[(bits >> 12) & 0x3F]);
			result.append("==");
		}
		return result.toString();
	}

	/**
	 * Converts null to empty string.
	 * 
	 * @param str
	 *            string, which emptiness you need check
	 * @return non-null string
	 */
	public static String emptyIfNull(final String str) {
		return str == null ? "" : str;
	}

	public static String toHex(byte byteValues[]) {
		StringBuilder sb = new StringBuilder(byteValues.length * 2);
		for (int i = 0; i < byteValues.length; i++) {
			// Masking the high nibble and shifting unsigned keeps negative bytes in range, so -1
			// becomes "FF".
			sb.append(HEX_DIGITS[(byteValues[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[byteValues[i] & 0x0f]);
		}
		return sb.toString();
	}

	public static String toUTF8(String string) {
		StringBuilder encoded = new StringBuilder();
		for (int i = 0; i < string.length(); i++) {
			char ch = string.charAt(i);
			// Characters 0..255 are copied unchanged; only higher ones are percent-encoded.
			if (ch >= 0 && ch <= 255) {
				encoded.append(ch);
			} else {
				byte[] bytes = new byte[0];
				// A surrogate pair is encoded as the one character it stands for.
				int codePoint = string.codePointAt(i);
				// Skips the low surrogate of a pair so it is not encoded a second time.
				i += Character.charCount(codePoint) - 1;
				try {
					bytes = new String(Character.toChars(codePoint)).getBytes("UTF-8");
				} catch (Exception e) {
					e.toString();
				}
				// Every UTF-8 byte of a code point above 255 is at least 0x80, so toHexString
				// always gives two digits; e.g. U+20AC becomes %E2%82%AC. If getBytes fails, bytes
				// stays empty and the character is dropped.
				for (int j = 0; j < bytes.length; j++) {
					int byteValue = bytes[j];
					if (byteValue < 0)
						byteValue += 256;
					encoded.append("%"
							+ Integer.toHexString(byteValue).toUpperCase(
									Locale.getDefault()));
				}
			}
		}
		return encoded.toString();
	}
}
