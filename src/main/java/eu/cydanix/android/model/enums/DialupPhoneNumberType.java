package eu.cydanix.android.model.enums;

/**
 * Type of dialup phone number.
 */
public enum DialupPhoneNumberType {

   /**
    * National phone number: Caller pays the call.
    */
   NATIONAL_CALLER_PAID,

   /**
    * International phone number: Caller pays the call.
    */
   INTERNATIONAL_CALLER_PAID,

   /**
    * National phone number: Call is free of charge.
    */
   NATIONAL_FREECALL,

   /**
    * International phone number: Call is free of charge.
    */
   INTERNATIONAL_FREECALL,

   /**
    * System calls caller and pays the call later.
    */
   SHARED_COST,

   /**
    * System calls caller via DSL or mobile network.
    */
   VOIP;
}
