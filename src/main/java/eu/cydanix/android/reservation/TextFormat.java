/*
 * Null-tolerant text helpers for list rows; formatDate picks a 12-hour, month-first pattern for
 * English locales and a 24-hour, day-first pattern for all others.
 */
package eu.cydanix.android.reservation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TextFormat
{
	private static final SimpleDateFormat enFormat = new SimpleDateFormat("EE, MM/dd/yyyy, h:mmaa");
	private static final SimpleDateFormat localFormat = new SimpleDateFormat("EE, dd.MM.yyyy, HH:mm");

	public static int getIntOrDefault(final Integer value, final int defaultValue)
	{
		return isNotNull(value) ? value.intValue() : defaultValue;
	}

	public static final String orEmpty(final String text)
	{
		// Null and the empty string both come back as "".
		return !isNotNull(text) || !isNotEmpty(text) ? "" : text;
	}

	public static final String formatDate(final Date date, final Locale locale)
	{
		final String dateString;
		// A null date, or one at epoch zero, prints as "".
		if (!isNotNull(date) || !isSet(date))
		{
			dateString = "";
		}
		else
		{
			// The patterns are applied in the given locale, so weekday names and AM/PM follow it.
			if ("en".equals(locale.getLanguage()))
			{
				// The static formats only supply patterns, and each call builds a formatter in the
				// requested locale; a 14:05 time prints as 2:05PM here and as 14:05 in the other
				// branch.
				dateString = new SimpleDateFormat(enFormat.toPattern(), locale).format(date);
			}
			else
			{
				dateString = new SimpleDateFormat(localFormat.toPattern(), locale).format(date);
			}
		}
		return dateString;
	}

	public static boolean isTrue(final Boolean bool)
	{
		return bool == null ? false : bool.booleanValue();
	}

	private static boolean isNotNull(final Object obj)
	{
		return obj != null;
	}

	private static boolean isSet(final Date date)
	{
		return date.getTime() != 0L;
	}

	private static boolean isNotEmpty(final String string)
	{
		return string.length() != 0;
	}
}
