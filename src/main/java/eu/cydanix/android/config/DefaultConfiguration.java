package eu.cydanix.android.config;

import com.google.common.base.Strings;

import java.util.Map;

public final class DefaultConfiguration extends AbstractConfiguration
{
    private final SettingsSource configuration;
    private final Map<String, Endpoint> endpoints;

    public DefaultConfiguration(SettingsSource configuration, ReleaseMode releaseMode)
    {
        super(configuration);
        this.configuration = configuration;
        // Always builds the CYDANIX maps, even when created for LOCAL or MEETYOO.
        endpoints = EndpointFactory.endpointsFor(SystemId.CYDANIX, releaseMode);
    }

    @Override
    public String getConfigId()
    {
        String configId = configuration.getConfigId();
        // "Prod" is a key in both standard maps, so an unset id always resolves.
        return Strings.isNullOrEmpty(configId) ? "Prod" : configId;
    }

    @Override
    public Endpoint getEndpoint()
    {
        // A stored id absent from the map, e.g. "Test" in PRODUCTION, yields null.
        return endpoints.get(getConfigId());
    }

    @Override
    public Map<String, Endpoint> getEndpoints()
    {
        return endpoints;
    }
}
