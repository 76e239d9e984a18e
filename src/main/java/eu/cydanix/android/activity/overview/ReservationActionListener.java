package eu.cydanix.android.activity.overview;

import eu.cydanix.android.model.ReservationId;

/**
 * Must be implemented by the activity hosting ReservationDetailFragment. Removal is not part of
 * it; that goes through the delete dialog.
 */
public interface ReservationActionListener {

   /**
    * Edit the selected reservation.
    * @param id The selected {@link ReservationId}
    */
   void edit(ReservationId id);

   /**
    * Initiate an invitation from the input reservation
    * @param id The selected {@link ReservationId}
    */
   void invite(ReservationId id);

   /**
    * Initiate a dial-in to a reservation
    * @param id The selected {@link ReservationId}
    */
   void dialIn(ReservationId id);
}
