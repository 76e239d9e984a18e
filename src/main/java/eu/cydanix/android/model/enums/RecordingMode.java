/*
 * Three recording modes, declared in order: NONE, MANUAL and AUTOMATIC.
 */
package eu.cydanix.android.model.enums;

public enum RecordingMode {
   NONE, MANUAL, AUTOMATIC;
}
