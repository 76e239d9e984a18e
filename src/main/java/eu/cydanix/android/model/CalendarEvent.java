package eu.cydanix.android.model;

import android.net.Uri;

/**
 * Holds all information about a calendar event from the local device calendar.
 */
public class CalendarEvent {
	
	/**
	 * URI which represents this calendar event in the local device calendar.
	 */
	public Uri uri;
	
	/**
	 * ID of calendar event in local device calendar.
	 */
	public long id;
	
	/**
	 * Title of calendar event.
	 */
	public String title;
	
	/**
	 * Date and time when the event starts.
	 */
	public long start;
	
	/**
	 * Date and time when the event ends.
	 */
	public long end;
	
}
