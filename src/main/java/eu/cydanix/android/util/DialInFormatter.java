/*
 * Turns a conference's dial-in number and codes into one string that a phone can dial without the
 * user.
 */
package eu.cydanix.android.util;

import com.google.common.base.Strings;

/**
 * Builds the dial string of a conference dial-in: the number, then after a pause the moderator
 * code with #, then, if there is one, after another pause the security code with #.
 */
public final class DialInFormatter
{

	/**
	 * A comma is a two-second pause. # is written %23, since the result goes into a tel: URI.
	 */
	private static final String PAUSE = ",,";
	private static final String HASH = "%23";

	private DialInFormatter()
	{}

	public static String format(final String dialInNumber, final String moderatorAccessCode, final String securityCode)
	{
		String dialString = dialInNumber + PAUSE + moderatorAccessCode + HASH;
		// A null or empty security code adds nothing: format("100", "22", null) gives 100,,22%23,
		// and with security code "33" it gives 100,,22%23,,33%23.
		if (!Strings.isNullOrEmpty(securityCode))
		{
			dialString += PAUSE + securityCode + HASH;
		}
		return dialString;
	}

}
