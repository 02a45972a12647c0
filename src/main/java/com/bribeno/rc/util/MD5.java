package com.bribeno.rc.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	/**
	 * lower-case hex of the MD5 of the string's UTF-8 bytes
	 */
	public static String getMessageDigest(String msg) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(msg.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
