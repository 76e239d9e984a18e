/*
 * Works on the device calendar provider through a ContentResolver. An event is found only by its
 * exact start and end in epoch milliseconds, so findEvent and moveEvent derive the end the same
 * way from a begin date and a duration in minutes. The CalendarEvent that is returned carries the
 * row URI, which deleteEvent and moveEvent then act on. Each query handles a null cursor by
 * returning null or an empty list, and closes the cursor in a finally block.
 */
package eu.cydanix.android.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.text.format.DateUtils;

import eu.cydanix.android.model.CalendarAttendee;
import eu.cydanix.android.model.CalendarEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and changes the device calendar through CalendarContract: the calendars, the event of a
 * reservation (found by its begin and end) and that event's attendees.
 */
public class CalendarQuery {

    /**
     * The order matters: findEvent reads the cursor by indexes 0 to 3 in exactly this order.
     */
    private static final String[] EVENT_COLUMNS = {Events._ID, Events.TITLE, Events.DTSTART, Events.DTEND};

    private final ContentResolver resolver;

    public CalendarQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns the event that starts at begin and lasts the given minutes, or null when there is
     * none.
     */
    public CalendarEvent findEvent(Date begin, int durationMinutes) {
        CalendarEvent event = null;
        long start = begin.getTime();
        // The end is the start plus the minutes times 60000. For example, a begin of 1000000 ms
        // with 30 minutes gives 2800000. MINUTE_IN_MILLIS is a long, so the product is computed as
        // a long and large durations do not overflow int.
        String[] args = {String.valueOf(start), String.valueOf(start + durationMinutes * DateUtils.MINUTE_IN_MILLIS)};
        Cursor cursor = resolver.query(Events.CONTENT_URI, EVENT_COLUMNS,
                Events.DTSTART + " = ? AND " + Events.DTEND + " = ?", args, null);
        if (cursor != null) {
            try {
                // Only the first match is used. No sort order is given, so when several events
                // share these times, the provider decides which one comes first.
                if (cursor.moveToFirst()) {
                    event = new CalendarEvent();
                    event.id = cursor.getLong(0);
                    event.uri = ContentUris.withAppendedId(Events.CONTENT_URI, event.id);
                    event.title = cursor.getString(1);
                    event.start = cursor.getLong(2);
                    event.end = cursor.getLong(3);
                }
            } finally {
                cursor.close();
            }
        }
        return event;
    }

    public List<CalendarAttendee> getAttendees(long eventId) {
        List<CalendarAttendee> attendees = new ArrayList<CalendarAttendee>();
        // No sort order is given, so attendees come in the provider's order. An event without
        // attendees gives an empty list.
        Cursor cursor = resolver.query(Attendees.CONTENT_URI,
                new String[] {Attendees._ID, Attendees.ATTENDEE_EMAIL, Attendees.ATTENDEE_NAME},
                Attendees.EVENT_ID + " = ?", new String[] {String.valueOf(eventId)}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    CalendarAttendee attendee = new CalendarAttendee();
                    attendee.id = cursor.getLong(0);
                    attendee.email = cursor.getString(1);
                    attendee.name = cursor.getString(2);
                    attendees.add(attendee);
                }
            } finally {
                cursor.close();
            }
        }
        return attendees;
    }

    public void deleteEvent(CalendarEvent event) {
        // The event is deleted by its row URI, so it must come from findEvent, which fills uri.
        resolver.delete(event.uri, null, null);
    }

    /**
     * Moves the given event to the new begin and duration.
     */
    public void moveEvent(Date begin, int durationMinutes, CalendarEvent event) {
        ContentValues values = new ContentValues();
        values.put(Events.DTSTART, begin.getTime());
        // Uses the same end formula as findEvent, so the moved event can be found again with the
        // new begin and duration. The CalendarEvent passed in keeps its old start and end.
        values.put(Events.DTEND, begin.getTime() + durationMinutes * DateUtils.MINUTE_IN_MILLIS);
        resolver.update(event.uri, values, null, null);
    }

    public List<CalendarEntry> getCalendars() {
        List<CalendarEntry> calendars = new ArrayList<CalendarEntry>();
        // Sorting by _ID keeps the list order the same from one call to the next.
        Cursor cursor = resolver.query(Calendars.CONTENT_URI,
                new String[] {Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME}, null, null, Calendars._ID);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    calendars.add(new CalendarEntry(cursor.getLong(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        return calendars;
    }
}
