/*
 * Two roles a conference participant can hold: MODERATOR or PARTICIPANT.
 */
package eu.cydanix.android.model.enums;

public enum ConferenceParticipantRoles {
   MODERATOR, PARTICIPANT;
}
