package eu.cydanix.android.model;

/**
 * Holds all information about attendees of a calendar event.
 */
public class CalendarAttendee {
	
	/**
	 * ID of calendar attendee in local device calendar.
	 */
	public long id;
	
	/**
	 * Both fields are public and set directly by callers; neither is checked here.
	 */
	public String email;
	public String name;
}
