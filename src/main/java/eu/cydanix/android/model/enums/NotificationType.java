package eu.cydanix.android.model.enums;

/**
 * Delivery channel; SHORT_EMAIL is its own value, not a flag on EMAIL.
 */
public enum NotificationType {

   /**
    * Sent via short email.
    */
   SHORT_EMAIL,

   /**
    * Sent via email.
    */
   EMAIL,

   /**
    * Sent via SMS, text notification.
    */
   SMS;
}
