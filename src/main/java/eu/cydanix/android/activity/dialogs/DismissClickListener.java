/*
 * Closes the dialog passed to onClick for any button pressed. MessageDialogFragment uses it for
 * its OK button.
 */
package eu.cydanix.android.activity.dialogs;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final MessageDialogFragment dialog;

    DismissClickListener(final MessageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
