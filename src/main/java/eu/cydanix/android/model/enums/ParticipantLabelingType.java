/*
 * Three labeling choices: NO_LABELING, LABEL_ALL_PARTICIPANTS and LABEL_RTS_ONLY.
 */
package eu.cydanix.android.model.enums;

public enum ParticipantLabelingType {
   NO_LABELING, LABEL_ALL_PARTICIPANTS, LABEL_RTS_ONLY;
}
