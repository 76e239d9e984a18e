/*
 * Holds the outcome of a reservation request for both the save and the template tasks: the
 * reservation on success, or the exception passed up to ServiceError, which leaves reservation
 * null.
 */
package eu.cydanix.android.service.reservation;

import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.service.ServiceError;

public class ReservationResult extends ServiceError {

    private XmlReservation reservation;

    public ReservationResult(XmlReservation reservation) {
        this.reservation = reservation;
    }

    public ReservationResult(LbmRetrofitRestException exception) {
        super(exception);
    }

    public XmlReservation getReservation() {
        return reservation;
    }

}
