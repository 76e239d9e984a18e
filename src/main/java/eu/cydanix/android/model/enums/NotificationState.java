package eu.cydanix.android.model.enums;

/**
 * Invite and removal each have outstanding, done and failed states; modification has only
 * outstanding and failed.
 */
public enum NotificationState {

   /**
    * Notification is disabled for this participant.
    */
   DISABLED,

   /**
    * Invitation outstanding.
    */
   INVITE_OUTSTANDING,

   /**
    * Participant is invited.
    */
   INVITED,

   /**
    * Invitation failed.
    */
   INVITE_FAILED,

   /**
    * Modification outstanding.
    */
   CHANGE_OUTSTANDING,

   /**
    * Modification failed.
    */
   CHANGE_FAILED,

   /**
    * Removal outstanding.
    */
   DISINVITE_OUTSTANDING,

   /**
    * Participant is removed.
    */
   DISINVITED,

   /**
    * Removal failed.
    */
   DISINVITE_FAILED;
}
