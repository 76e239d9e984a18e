package eu.cydanix.android.model.enums;

/**
 * Declared in lifecycle order from ABSENT to ENDING; ordinal() follows that order, so inserting a
 * state shifts every later ordinal.
 */
public enum ConferenceState {
   /**
    * Conference in absent state. The conference is not known to the MGW and a start dail-out for a participant is invoked.
    */
   ABSENT,
   /**
    * Conference in pending state. Conference and conference object is known by the MGW, the conference has not started yet, the start date is in the future or a pending dial-out for participant is invoked.
    */
   PENDING,
   /**
    * Conference in running state. A conference is running, conference object is known by the MGW and one or more participants are joined.
    */
   RUNNING,
   /**
   * Conference in ending state. A conference is ending either by the end time of the conference ot by user interaction (e.g. last moderator or last RTS leave the conference).
   */
   ENDING;
}
