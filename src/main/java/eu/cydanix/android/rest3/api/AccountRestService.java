/*
 * Retrofit interface declaring a GET on /account whose response body is converted into account
 * data.
 */
package eu.cydanix.android.rest3.api;

import eu.cydanix.android.model.account.XmlAccountData;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import retrofit.http.GET;

public interface AccountRestService {

    @GET("/account")
    XmlAccountData getAccount() throws LbmRetrofitRestException;

}
