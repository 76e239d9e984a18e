package eu.cydanix.android.model.enums;

/**
 * Possible salutation values for persons.
 */
public enum Salutation {
   /**
    * UNKNOWN comes first, so its ordinal() is 0; MR is 1, MRS 2.
    */
   UNKNOWN,
   /**
    * Mister
    */
   MR,
   /**
    * Missus
    */
   MRS;
}
