/*
 * Shows a yes/no warning that names a participant, and passes the answer through
 * ParticipantDecisionAction to EditReservationActivity.onSaveConfirmed: true on confirm, false on
 * cancel. The host must be an EditReservationActivity, which onAttach casts. The display name is
 * saved under DISPLAY_NAME and restored in onCreate.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.cydanix.android.StringIds;
import eu.cydanix.android.activity.booking.EditReservationActivity;

/**
 * Dialog warning about a forgotten participant
 */
public class ForgottenParticipantDialog extends DialogFragment {

    /**
     * Package-visible so that ParticipantDecisionAction can call onSaveConfirmed on it.
     */
    EditReservationActivity activity;
    private String         displayName;

    public ForgottenParticipantDialog(final String displayName) {
        this.displayName = displayName;
    }

    public ForgottenParticipantDialog() {}

    private void restoreState(Bundle savedInstanceState) {
        // Keeps the constructor value when the key is absent.
        if ((null != savedInstanceState) && savedInstanceState.containsKey("DISPLAY_NAME")) {
            this.displayName = savedInstanceState.getString("DISPLAY_NAME");
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = (EditReservationActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DialogInterface.OnClickListener clickListener = new DialogClickListener(new ParticipantDecisionAction(this));
        final String message = this.activity.getResources().getString(StringIds.dialog_forgotten_participant_messages, this.displayName);
        return new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(StringIds.yes, clickListener).setNegativeButton(StringIds.no, clickListener).create();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DISPLAY_NAME", this.displayName);
    }
}
