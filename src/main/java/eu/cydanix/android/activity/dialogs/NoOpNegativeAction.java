package eu.cydanix.android.activity.dialogs;

/**
 * Default no-op cancel action
 */
public abstract class NoOpNegativeAction extends NoOpAction {
    /**
     * Subclasses only need onConfirm; cancel and dismiss do nothing.
     */
    @Override
    public void onCancel() {
        // Do nothing
    }
}
