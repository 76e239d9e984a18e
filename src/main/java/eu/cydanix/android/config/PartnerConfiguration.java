package eu.cydanix.android.config;

import com.google.common.base.Strings;

import java.util.Map;

public final class PartnerConfiguration extends AbstractConfiguration
{
    private final SettingsSource configuration;
    private final Map<String, Endpoint> endpoints;

    public PartnerConfiguration(SettingsSource configuration, ReleaseMode releaseMode)
    {
        super(configuration);
        this.configuration = configuration;
        endpoints = EndpointFactory.endpointsFor(SystemId.TELEKOM, releaseMode);
    }

    @Override
    public String getConfigId()
    {
        String configId = configuration.getConfigId();
        // An unset or empty id falls back to "Prod2", which is a key in both partner maps.
        return Strings.isNullOrEmpty(configId) ? "Prod2" : configId;
    }

    @Override
    public Endpoint getEndpoint()
    {
        // A stored id missing from the current map, such as "Test2" in PRODUCTION, yields
        // null.
        return endpoints.get(getConfigId());
    }

    @Override
    public Map<String, Endpoint> getEndpoints()
    {
        return endpoints;
    }
}
