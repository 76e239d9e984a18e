/*
 * Callbacks that a reservation dialog calls on its host.
 */
package eu.cydanix.android.service;

import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.service.reservation.ReservationService;

/**
 * What the dialogs need from the activity that hosts them: the bound reservation service, the
 * delete of a reservation and the way back to the start.
 */
public interface ReservationCallback
{
  /**
   * Asks the host to delete the reservation with this id.
   */
  void cancel(ReservationId id);

  void logout();

  /**
   * The reservation service that the host has bound.
   */
  ReservationService getReservationService();
}
