/*
 * Lists the three announcement choices: NONE, NAME and BEEP.
 */
package eu.cydanix.android.model.enums;

public enum AnnouncementType {
   NONE,
   NAME,
   BEEP;
}
