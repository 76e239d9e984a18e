/*
 * Retrofit interface declaring a GET on /reservation-profiles/default, converting the response
 * body into the default reservation profile.
 */
package eu.cydanix.android.rest3.api;

import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import retrofit.http.GET;

public interface ReservationProfileRestService {

    @GET("/reservation-profiles/default")
    XmlReservationProfile getReservationProfile() throws LbmRetrofitRestException;
}
