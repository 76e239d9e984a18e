package eu.cydanix.android.activity.overview;

import eu.cydanix.android.model.ReservationId;

/**
 * Its no-op implementation is EmptyReservationRemovedListener.
 */
public interface ReservationRemovedListener {

   /**
    * A reservation has been removed.
    * @param id The removed {@link ReservationId}
    */
   void removed(ReservationId id);
}
