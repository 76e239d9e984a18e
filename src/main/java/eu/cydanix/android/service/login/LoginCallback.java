/*
 * Sends the login check's outcome back to LoginActivity through onLoginResult, first showing any
 * error message in a dialog.
 */
package eu.cydanix.android.service.login;

import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.c.callback.CallbackAdapter;

/**
 * Reports the outcome of the credential check to the login screen; a failure's message is shown
 * in the message dialog.
 */
public class LoginCallback extends CallbackAdapter<Void> {

    private final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void response) {
        // The response is always null for this callback; only success matters.
        activity.onLoginResult(true);
    }

    @Override
    public void onError(String error) {
        // The dialog is shown before the activity learns of the failure.
        new MessageDialogFragment(error).show(activity.getSupportFragmentManager(), "error_message_tag");
        activity.onLoginResult(false);
    }
}
