/*
 * Concrete conference service that builds a Retrofit proxy of the conference REST interface from
 * the given adapter once, at construction, and returns the proxy's converted conference list
 * unchanged to the caller.
 */
package eu.cydanix.android.rest3;

import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.rest3.api.ConferenceRestService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.util.List;

import retrofit.RestAdapter;

public class ConferenceService implements ConferenceRestService {

    private final ConferenceRestService service;

    public ConferenceService(RestAdapter adapter) {
        this.service = adapter.create(ConferenceRestService.class);
    }

    @Override
    public List<XmlConference> getConferences() throws LbmRetrofitRestException {
        return service.getConferences();
    }
}
