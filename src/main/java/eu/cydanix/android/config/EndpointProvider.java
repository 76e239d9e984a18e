/*
 * Returns the selected endpoint and the map of all choices, keyed by config id.
 */
package eu.cydanix.android.config;

import java.util.Map;

public interface EndpointProvider
{
    Endpoint getEndpoint();

    Map<String, Endpoint> getEndpoints();

}
