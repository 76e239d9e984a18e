package eu.cydanix.android.activity.overview;

import eu.cydanix.android.model.ReservationId;

/**
 * Null-object listener that ignores selections, so callers need no null check.
 */
final class EmptyReservationRemovedListener implements ReservationRemovedListener {

   @Override
   public void onReservationSelected(ReservationId id) {
      /* nothing to do */
   }
}
