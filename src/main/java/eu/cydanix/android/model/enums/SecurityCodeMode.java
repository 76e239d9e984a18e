package eu.cydanix.android.model.enums;

/**
 * Per the comments, MATCH accepts what either STRICT or POOL accepts; NONE skips the check.
 */
public enum SecurityCodeMode {

   /**
    * Security code not required.
    */
   NONE,

   /**
    * Access code must match the one recorded with the voice message.
    */
   STRICT,

   /**
    * Access code must match a system pool code. Do not check if it matches the one recorded with the voice message.
    */
   POOL,

   /**
    * Access code must match the one recorded with the voice message or one from the pool.
    */
   MATCH;
}
