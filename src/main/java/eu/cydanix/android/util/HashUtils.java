/*
 * Computes SHA-256 hex digests of text.
 */
package eu.cydanix.android.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for the PASSTOKEN login.
 */
public final class HashUtils
{

	private HashUtils()
	{}

	/**
	 * The SHA-256 digest of the text's UTF-8 bytes as lower-case hex.
	 */
	public static String hash(String text) throws NoSuchAlgorithmException
	{
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8"))))
		{
			// Formatter treats a negative byte as unsigned, so each of the 32 digest bytes gives
			// exactly two digits and the result is always 64 characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

}
