package eu.cydanix.android.activity.dialogs;

/**
 * Default no-op dismiss action
 */
public abstract class NoOpAction implements DialogResultHandler {
    /**
     * Subclasses supply the remaining DialogResultHandler methods.
     */
    @Override
    public void onDismiss() {
        // Do nothing
    }
}
