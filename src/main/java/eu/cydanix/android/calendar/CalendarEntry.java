/*
 * An immutable pair of a calendar's id and display name, as getCalendars builds it from one
 * provider row.
 */
package eu.cydanix.android.calendar;

/**
 * One calendar of the device, as offered for the default calendar setting.
 */
public class CalendarEntry {

    private final long id;
    private final String displayName;

    public CalendarEntry(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
