/*
 * Concrete reservation service that builds a Retrofit proxy of the reservation REST interface
 * once, from the supplied adapter, and forwards each delete, edit, lookup, listing and save call
 * to it unchanged. Because every call goes through that one proxy, all requests share the
 * adapter's endpoint and request settings.
 */
package eu.cydanix.android.rest3;

import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.rest3.api.ReservationRestService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.Path;

public class ReservationService implements ReservationRestService {

    private final ReservationRestService service;

    public ReservationService(RestAdapter adapter) {
        this.service = adapter.create(ReservationRestService.class);
    }

    @Override
    public XmlReservation deleteReservationById(@Path("id") String id) throws LbmRetrofitRestException {
        return service.deleteReservationById(id);
    }

    @Override
    public XmlReservation editReservation(String id, XmlReservation reservation) throws LbmRetrofitRestException {
        return service.editReservation(id, reservation);
    }

    @Override
    public XmlDirectLoginLink getDirectLoginLink(@Path("id") String id) throws LbmRetrofitRestException {
        return service.getDirectLoginLink(id);
    }

    @Override
    public XmlReservation getReservationById(String id) throws LbmRetrofitRestException {
        return service.getReservationById(id);
    }

    @Override
    public List<XmlReservation> getReservations(String scheduleTypes) throws LbmRetrofitRestException {
        return service.getReservations(scheduleTypes);
    }

    @Override
    public Response saveReservation(XmlReservation reservation) throws LbmRetrofitRestException {
        return service.saveReservation(reservation);
    }
}
