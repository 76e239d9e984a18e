/*
 * Ties the bound reservation service to the list activity. When the binder arrives, the service is
 * stored on the activity, an optional refresh runs, the list is refreshed again if the activity
 * was opened after a deletion, and then the invite, edit and delete extras are handled in that
 * order. On disconnect the stored service is cleared. The connection reads and writes the
 * activity's fields and intent directly, so the list fragment and the intent must already be set
 * when the service connects.
 */
package eu.cydanix.android.activity.overview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.service.reservation.ServiceBinder;

/**
 * Connects the reservation service to the {@link ReservationListActivity}.
 */
class ListServiceConnection implements ServiceConnection {

   /**
    * Both fields are fixed per connection. A new connection is needed to change the refresh
    * behaviour.
    */
   final ReservationListActivity activity;
   final boolean autoRefresh;

   ListServiceConnection(ReservationListActivity activity, boolean autoRefresh) {
      this.activity = activity;
      this.autoRefresh = autoRefresh;
   }

   @Override
   public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      // The service must be set before the refresh and notification steps below, since those may
      // use it.
      activity.reservationService = ((ServiceBinder) iBinder).getService();
      if (autoRefresh) {
         // Removes the extra so anything that reads the intent later sees the auto refresh as
         // already done.
         activity.getIntent().removeExtra("AUTO_REFRESH");
         // If the deleted-reservation extra is also present, this refresh and the one below both
         // run in the same callback.
         activity.listFragment.requestRefresh();
      }

      // check if we came from a reservation that was just deleted
      if (activity.getIntent().hasExtra("DELETED_RESERVATION_ID")) {
         activity.listFragment.refreshList();
      }

      // Each call handles one notification extra, if present, with its matching mode: invite,
      // modify or cancel.
      activity.handleNotification("INVITE_RESERVATION_ID", NotificationMode.Invite);
      activity.handleNotification("EDITED_RESERVATION_ID", NotificationMode.Modify);
      // The deleted-reservation extra is never removed here, so it both triggers the list refresh
      // above and is read again by this call.
      activity.handleNotification("DELETED_RESERVATION_ID", NotificationMode.Cancel);
   }

   @Override
   public void onServiceDisconnected(ComponentName componentName) {
      // Clearing the reference lets the activity tell that the service is gone.
      activity.reservationService = null;
   }
}
