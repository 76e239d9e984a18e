/*
 * Carries the outcome of a delete: either the reservation the provider returned or, through
 * ServiceError, the exception. After the exception constructor the reservation field stays null.
 */
package eu.cydanix.android.service.reservation;

import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.service.ServiceError;

public class DeleteResult extends ServiceError {

    private XmlReservation reservation;

    public DeleteResult(XmlReservation reservation) {
        this.reservation = reservation;
    }

    public DeleteResult(LbmRetrofitRestException exception) {
        super(exception);
    }

    public XmlReservation getReservation() {
        return reservation;
    }
}
