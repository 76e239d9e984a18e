/*
 * Seven weekdays starting at MONDAY, so ordinal zero is Monday and six is Sunday.
 */
package eu.cydanix.android.model.enums;

public enum Weekday {
   MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;
}
