/*
 * Two-valued recording state, ON or OFF; ON has ordinal zero.
 */
package eu.cydanix.android.model.enums;

public enum RecordingState {

   ON, OFF;
}
