package eu.cydanix.android.model.enums;

/**
 * Same three constant names as JoinMode, but the two are separate types.
 */
public enum AuditoriumState {
   /**
    * The participant is in the conference and communicates with other participants.
    */
   CONFERENCING,
   /**
    * The participant is in the conference, but his audio and video are muted.
    */
   MUTED,
   /**
    * The participant is not in the conference.
    */
   PARKED;
}
