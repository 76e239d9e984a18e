package eu.cydanix.android.model.enums;

/**
 * States in which a participant can join a meeting.
 */
public enum JoinMode {

   /**
    * The participant can communicate directly with other participants. His audio and video are not muted.
    */
   CONFERENCING,

   /**
    * The participant is in the conference, but his audio and video are muted.
    */
   MUTED,

   /**
    * The participant is not in the conference yet. His media are parked. The media channels appear disconnected to call control.
    */
   PARKED;
}
