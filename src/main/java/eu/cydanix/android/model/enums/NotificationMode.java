package eu.cydanix.android.model.enums;

/**
 * Constants use mixed case, so name() yields "Invite", not "INVITE".
 */
public enum NotificationMode {

   /**
    * Invite participant.
    */
   Invite,

   /**
    * Modify participant.
    */
   Modify,

   /**
    * Cancel participants.
    */
   Cancel;
}
