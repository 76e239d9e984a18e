package eu.cydanix.android.rest3.api;

import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import retrofit.http.GET;

public interface ReservationTemplateRestService {

    @GET("/reservation-templates/default")
    XmlReservationTemplate getReservationTemplate() throws LbmRetrofitRestException;

}
