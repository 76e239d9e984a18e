/*
 * After a successful refresh, asks the list activity to update its empty views; other events keep
 * the inherited CallbackAdapter behaviour.
 */
package eu.cydanix.android.activity.overview;

import eu.cydanix.android.c.callback.CallbackAdapter;

/**
 * Call back for refresh invocations.
 */
class RefreshCallback extends CallbackAdapter<Void> {

   final ReservationListActivity activity;

   RefreshCallback(ReservationListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Void result) {
      activity.updateEmptyViews();
   }
}
