/*
 * Retrofit interface mapping reservation operations onto HTTP calls against the /reservations
 * resource, from which Retrofit builds an implementation at runtime. Reads, deletes and the
 * direct-login link address one reservation through the {id} path segment, while edits send the
 * whole reservation as the PUT body.
 */
package eu.cydanix.android.rest3.api;

import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ReservationRestService {

    @DELETE("/reservations/{id}")
    XmlReservation deleteReservationById(@Path("id") String id) throws LbmRetrofitRestException;

    @PUT("/reservations/{id}")
    XmlReservation editReservation(@Path("id") String id, @Body XmlReservation reservation) throws LbmRetrofitRestException;

    @GET("/reservations/{id}/link/direct-login")
    XmlDirectLoginLink getDirectLoginLink(@Path("id") String id) throws LbmRetrofitRestException;

    @GET("/reservations/{id}")
    XmlReservation getReservationById(@Path("id") String id) throws LbmRetrofitRestException;

    /**
     * The argument becomes a single query parameter, for example /reservations?schedule-types=X.
     */
    @GET("/reservations")
    List<XmlReservation> getReservations(@Query("schedule-types") String scheduleTypes) throws LbmRetrofitRestException;

    /**
     * Creation returns the raw Response instead of a converted object, so the caller can read the
     * body itself.
     */
    @POST("/reservations")
    Response saveReservation(@Body XmlReservation reservation) throws LbmRetrofitRestException;
}
