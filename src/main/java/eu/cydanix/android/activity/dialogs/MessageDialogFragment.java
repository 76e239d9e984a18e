/*
 * Shows an information dialog whose OK button dismisses it. The text comes either from a string
 * resource id or from a literal string; a resource id of -1 means none, so the literal is used.
 * Both values are saved and restored in onCreate and onCreateDialog.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import eu.cydanix.android.StringIds;

public class MessageDialogFragment extends DialogFragment {

    /**
     * -1 marks that there is no resource id; only the int constructor sets a real one.
     */
    private int messageResId = -1;
    private String message = "";

    private FragmentActivity activity;

    public MessageDialogFragment(final int messageResId) {
        this.messageResId = messageResId;
    }

    public MessageDialogFragment() {}

    public MessageDialogFragment(final String message) {
        this.message = message;
    }

    private void restoreState(final Bundle savedInstanceState) {

        if (null != savedInstanceState) {
            // A missing key yields -1, which falls back to the literal text.
            this.messageResId = savedInstanceState.getInt("FRAGMENT_MESSAGE_ID", -1);
            this.message = savedInstanceState.getString("FRAGMENT_MESSAGE_TEXT");
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        restoreState(savedInstanceState);

        final DialogInterface.OnClickListener dismissListener = new DismissClickListener(this);
        // For example, new MessageDialogFragment("Saved") leaves messageResId at -1, so "Saved" is
        // shown. new MessageDialogFragment(id) looks up the resource and ignores the empty
        // literal.
        final String message = (-1 != messageResId) ? this.activity.getResources().getString(messageResId) : this.message;
        // The title is fixed text rather than a resource.
        return new AlertDialog.Builder(this.activity).setTitle("Information").setMessage(message).setNeutralButton(StringIds.ok, dismissListener).create();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("FRAGMENT_MESSAGE_ID", this.messageResId);
        outState.putString("FRAGMENT_MESSAGE_TEXT", this.message);
    }
}
