package eu.cydanix.android.activity.overview;

import eu.cydanix.android.model.ReservationId;

/**
 * Its no-op implementation is EmptyReservationRemovedListener.
 */
public interface ReservationRemovedListener {

   /**
    * A reservation has been selected.
    * @param id The selected {@link ReservationId}
    */
   void onReservationSelected(ReservationId id);
}
