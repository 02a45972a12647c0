/*
 * Helpers for checking whether a string is empty and for reading a whole stream into a byte array.
 */
package com.bribeno.rc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

	public static boolean isEmpty(String s) {
		// Null and the empty string both count as empty.
		return s == null || s.length() == 0;
	}

	public static byte[] streamToByte(InputStream in, int length) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
