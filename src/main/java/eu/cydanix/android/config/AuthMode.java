/*
 * Two authentication modes for an endpoint. buildUrl returns the same REST URL for both: the
 * configured endpoint's path with /rest appended.
 */
package eu.cydanix.android.config;

/**
 * How an endpoint authenticates, and the resolver of its REST base URL.
 */
public enum AuthMode
{
    PASSWORD, PASSTOKEN;

    /**
     * The server URL of the configured endpoint, https://host:443/path/rest, without a trailing
     * slash.
     */
    public String buildUrl(Configuration config)
    {
        Endpoint endpoint = config.getEndpoint();
        return endpoint.buildUrl(endpoint.getPath() + "/rest");
    }
}
