/*
 * Receives the result of deleting one reservation from ReservationActivity: on success it removes
 * the returned reservation from the data store, refreshes the pager and returns to the list, and
 * on error it shows the reason in a dialog.
 */
package eu.cydanix.android.activity.overview;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;

class ReservationCallback extends CallbackAdapter<XmlReservation>
{
  final ReservationActivity activity;
  final ReservationId reservationId;

  ReservationCallback(final ReservationActivity activity, final ReservationId reservationId)
  {
    this.activity = activity;
    this.reservationId = reservationId;
  }

  @Override
  public void onSuccess(final XmlReservation data)
  {
    // Removal comes before notifyDataSetChanged so the pager reads the shortened list for its
    // count and pages.
    Appliance.getDataStore().removeReservation(data);
    activity.pagerAdapter.notifyDataSetChanged();
    activity.returnToListAfterDelete(reservationId);
  }

  @Override
  public void onError(final String reason)
  {
    final MessageDialogFragment fragment = new MessageDialogFragment(reason);
    fragment.show(activity.getSupportFragmentManager(), "error_message_tag");
  }
}
