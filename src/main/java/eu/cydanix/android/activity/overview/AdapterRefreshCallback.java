/*
 * Callback for a refresh of the reservation list fragment: on success it has the fragment's
 * adapter redraw its rows, and on error it shows the message in a dialog.
 */
package eu.cydanix.android.activity.overview;

import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.c.callback.CallbackAdapter;

class AdapterRefreshCallback extends CallbackAdapter<Void> {

   final ReservationListFragment fragment;

   AdapterRefreshCallback(ReservationListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(String message) {
      new MessageDialogFragment(message).show(fragment.getActivity().getSupportFragmentManager(), "error_message_tag");
   }

   @Override
   public void onSuccess(Void result) {
      fragment.adapter.notifyDataSetChanged();
   }
}
