package eu.cydanix.android.model.enums;

/**
 * State of a locked conference or conference audio and video.
 */
public enum LockState {
   /**
    * Conference and media are open.
    */
   OPEN,
   /**
    * Conference and media are locked.
    */
   CLOSED;
}
