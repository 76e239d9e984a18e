package eu.cydanix.android.model.enums;

/**
 * Wrapped by XmlFeature, toString() yields the bare name, e.g. "SEQUENTIAL".
 */
public enum DialOutStrategy {

   /**
    * Invites participants contemporaneously.
    */
   SIMULTANEOUS,

   /**
    * Invites participants sequentially.
    */
   SEQUENTIAL;
}
