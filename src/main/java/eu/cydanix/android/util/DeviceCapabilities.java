/*
 * Answers, from the running Android API level, whether optional device features can be offered, so
 * other code can hide the ones that are not.
 */
package eu.cydanix.android.util;

import android.os.Build;

/**
 * What the device offers beyond the basic screens.
 */
public final class DeviceCapabilities
{

	private DeviceCapabilities()
	{}

	/**
	 * The calendar intents and queries use CalendarContract, which exists from API 14 on.
	 */
	public static boolean isCalendarSupported()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

}
