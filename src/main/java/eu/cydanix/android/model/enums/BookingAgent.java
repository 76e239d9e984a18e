package eu.cydanix.android.model.enums;

/**
 * Enumeration of booking agents (= client types).
 */
public enum BookingAgent {
   /**
    * Declaration order sets ordinal(); add new agents after LYNC_ADD_IN to keep existing ordinals.
    */
   STANDARD_WEB_APPLICATION,
   OUTLOOK_ADD_IN,
   LOTUS_NOTES_PLUGIN,
   SAMETIME_PLUGIN,
   BLACKBERRY_CLIENT,
   GENERIC_CLIENT,
   WEBEX,
   IPHONE_CLIENT,
   ONECLICKAPP,
   LYNC_ADD_IN;
}
