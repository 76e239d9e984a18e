/*
 * Empty click handler for dialog buttons; the dialog still dismisses itself on click.
 */
package eu.cydanix.android.activity.settings;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
