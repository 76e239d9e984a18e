/*
 * Concrete reservation template service that builds a Retrofit proxy of the template REST
 * interface from the given adapter once, at construction, and forwards the default-template lookup
 * to it, returning its result as is.
 */
package eu.cydanix.android.rest3;

import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.rest3.api.ReservationTemplateRestService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import retrofit.RestAdapter;

public class ReservationTemplateService implements ReservationTemplateRestService {

    private final ReservationTemplateRestService service;

    public ReservationTemplateService(RestAdapter adapter) {
        this.service = adapter.create(ReservationTemplateRestService.class);
    }

    @Override
    public XmlReservationTemplate getReservationTemplate() throws LbmRetrofitRestException {
        return service.getReservationTemplate();
    }

}
