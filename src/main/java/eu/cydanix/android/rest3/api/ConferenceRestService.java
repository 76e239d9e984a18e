/*
 * Retrofit interface declaring a GET on /conferences whose response body is converted into a list
 * of conferences.
 */
package eu.cydanix.android.rest3.api;

import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.util.List;

import retrofit.http.GET;

public interface ConferenceRestService {

    @GET("/conferences")
    List<XmlConference> getConferences() throws LbmRetrofitRestException;

}
