/*
 * Concrete reservation profile service that builds a Retrofit proxy of the profile REST interface
 * from the given adapter once, at construction, and forwards the default-profile lookup to it
 * without changing the result.
 */
package eu.cydanix.android.rest3;

import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.rest3.api.ReservationProfileRestService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import retrofit.RestAdapter;

public class ReservationProfileService implements ReservationProfileRestService {

    private final ReservationProfileRestService service;

    public ReservationProfileService(RestAdapter adapter) {
        this.service = adapter.create(ReservationProfileRestService.class);
    }

    @Override
    public XmlReservationProfile getReservationProfile() throws LbmRetrofitRestException {
        return service.getReservationProfile();
    }

}
