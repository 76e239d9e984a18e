package eu.cydanix.android.activity.overview;

import eu.cydanix.android.model.ReservationId;

/**
 * Null-object listener: every action is ignored, so the fragment can call it without checking for
 * an attached activity.
 */
final class EmptyReservationActionListener implements ReservationActionListener {

   @Override
   public void edit(ReservationId id) {
      /* nothing to do */
   }

   @Override
   public void invite(ReservationId id) {
      /* nothing to do */
   }

   @Override
   public void dialIn(ReservationId id) {
      /* nothing to do */
   }
}
