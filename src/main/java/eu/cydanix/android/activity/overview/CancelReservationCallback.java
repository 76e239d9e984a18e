/*
 * Drives the screen through one cancellation request. onStart swaps the content for a progress
 * view, and onSuccess or onError swap them back. On success the cancelled reservation is removed
 * from the data store before the list is refreshed, so the refreshed list and the empty-list check
 * both see the removal. Participants are notified of the cancellation after that.
 */
package eu.cydanix.android.activity.overview;

import android.view.View;
import android.widget.AdapterView;

import eu.cydanix.android.c.action.ReservationNotifier;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.reservation.ViewUtils;
import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;

/**
 * Call back for cancellation invocations.
 */
class CancelReservationCallback extends CallbackAdapter<XmlReservation> {

   final ReservationListActivity activity;
   final View contentView;
   final View progressView;

   CancelReservationCallback(ReservationListActivity activity, View contentView, View progressView) {
      this.activity = activity;
      this.contentView = contentView;
      this.progressView = progressView;
   }

   @Override
   public void onStart() {
      ViewUtils.hide(contentView);
      ViewUtils.show(progressView);
   }

   @Override
   public void onSuccess(final XmlReservation result) {
      Appliance.getDataStore().removeReservation(result);
      // The selection is cleared first, because the activated row pointed at the reservation that
      // was just removed.
      activity.listFragment.setActivatedPosition(AdapterView.INVALID_POSITION);
      activity.listFragment.refreshList();
      activity.hideReservationDetail();
      // The empty-list view is shown only when the store holds no reservations once this one is
      // gone.
      ViewUtils.setVisible(activity.findViewById(ViewIds.reservations_empty_list),
                      !Appliance.getDataStore().hasReservations());
      new ReservationNotifier(activity).notifyParticipants(result.getId(), NotificationMode.Cancel);
      ViewUtils.show(contentView);
      ViewUtils.hide(progressView);
   }

   @Override
   public void onError(String message) {
      ViewUtils.show(contentView);
      ViewUtils.hide(progressView);
      new MessageDialogFragment(message).show(activity.getSupportFragmentManager(), "error_message_tag");
   }
}
