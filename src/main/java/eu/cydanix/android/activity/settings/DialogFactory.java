/*
 * Builds and refreshes the settings screen's managed dialogs by id. Only id 0 is handled: an info
 * dialog whose title, message and icon are resource ids in the args bundle. Other ids yield null
 * or no change.
 */
package eu.cydanix.android.activity.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

final class DialogFactory {

   static Dialog createDialog(Context context, int id, Bundle args) {
      Dialog dialog = null;
      switch (id) {
         case 0:
            dialog = buildVerifyDialog(context, args);
            break;
         default:
            break;
      }
      return dialog;
   }

   // Builds an alert dialog from the title, message and icon given in the arguments
   static Dialog buildVerifyDialog(Context context, Bundle args) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(args.getInt("title"));
      builder.setMessage(args.getInt("message"));
      builder.setIcon(args.getInt("iconId"));
      // The listener does nothing itself; the neutral button still closes the dialog, as
      // AlertDialog buttons do by default.
      builder.setNeutralButton("OK", new DismissClickListener());
      return builder.create();
   }

   static void updateDialog(Context context, int id, Dialog dialog, Bundle args) {
      switch (id) {
         case 0:
            AlertDialog alertDialog = (AlertDialog) dialog;
            alertDialog.setTitle(args.getInt("title"));
            alertDialog.setMessage(context.getResources().getString(args.getInt("message")));
            alertDialog.setIcon(args.getInt("iconId"));
            break;
         default:
            break;
      }
   }
}
