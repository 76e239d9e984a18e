package eu.cydanix.android.model.enums;

/**
 * Each constant's own comment states its effect; name() gives the text form, so renaming a
 * constant changes that text.
 */
public enum CallFlowAction {

   /**
    * Joins the caller to the associated conference.
    */
   JOIN_TO_CONFERENCE,

   /**
    * Disconnects the caller.
    */
   DISCONNECT,

   /**
    * Plays a sound or speaks a message. Wait a short time to give all participants the chance to hear voice announcement.
    */
   SIMPLE_FEEDBACK,

   /**
    * Plays a sound or speaks a message. Just play message to caller and disconnect him.
    */
   TIME_FEEDBACK,

   /**
    * Records the participant's salutation. Salutation is used in voice announcement in conference.
    */
   RECORD_PARTICIPANT_SALUTATION;
}
