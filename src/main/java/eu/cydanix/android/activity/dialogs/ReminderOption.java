/*
 * The choices in the notification list, looked up by row index: CALENDAR at 0 and LATER at 1.
 */
package eu.cydanix.android.activity.dialogs;

public enum ReminderOption {
    CALENDAR, LATER;
}
