/*
 * Retrofit interface fetching notification messages for one reservation: the id fills the {id}
 * path segment and every map entry becomes a query parameter.
 */
package eu.cydanix.android.rest3.api;

import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface NotificationRestService {

    @GET("/notifications/reservations/{id}")
    XmlNotificationMessages getNotificationMessages(@Path("id") String id, @QueryMap Map<String, String> params) throws LbmRetrofitRestException;

}
