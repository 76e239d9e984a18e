package eu.cydanix.android.activity.booking;

/** Callback allowing the UI features depend. on previous UI reservation basics selection. */
public interface BasicsChangeListener {

    void onDialOutChanged(boolean dialOut);

    /**
     * The argument is the dial-in flag, the inverse of the standalone check box.
     */
    void onStandaloneChanged(boolean dialIn);
}
