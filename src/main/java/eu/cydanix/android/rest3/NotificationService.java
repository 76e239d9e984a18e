/*
 * Concrete notification service wrapping a Retrofit proxy built once from the given adapter; the
 * reservation id and the parameter map are passed through unchanged, so the proxy turns them into
 * the URL path segment and query parameters.
 */
package eu.cydanix.android.rest3;

import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.rest3.api.NotificationRestService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.util.Map;

import retrofit.RestAdapter;

public class NotificationService implements NotificationRestService {

    private final NotificationRestService service;

    public NotificationService(RestAdapter adapter) {
        this.service = adapter.create(NotificationRestService.class);
    }

    @Override
    public XmlNotificationMessages getNotificationMessages(String id, Map<String, String> params) throws LbmRetrofitRestException {
        return service.getNotificationMessages(id, params);
    }

}
