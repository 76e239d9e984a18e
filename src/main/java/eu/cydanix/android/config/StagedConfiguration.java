package eu.cydanix.android.config;

import com.google.common.base.Strings;

import java.util.Map;

public final class StagedConfiguration extends AbstractConfiguration
{
    /**
     * A second reference is kept because the superclass field is private.
     */
    private final SettingsSource configuration;
    private final Map<String, Endpoint> endpoints;
    private ReleaseMode releaseMode;

    public StagedConfiguration(SettingsSource configuration, ReleaseMode releaseMode)
    {
        super(configuration);
        this.configuration = configuration;
        this.releaseMode = releaseMode;
        // The map is built once. A later config id change only selects another entry of this same
        // map.
        endpoints = EndpointFactory.endpointsFor(SystemId.SWISSCOM, releaseMode);
    }

    @Override
    public String getConfigId()
    {
        String configId = configuration.getConfigId();
        if (Strings.isNullOrEmpty(configId))
        {
            // The fallback endpoint depends on the release mode
            configId = releaseMode.equals(ReleaseMode.DEVELOPMENT) ? "Integration" : "Wirksystem";
        }
        return configId;
    }

    @Override
    public Endpoint getEndpoint()
    {
        // Returns null when the id has no entry, e.g. a stored "Demo" in PRODUCTION, whose
        // map holds only "Wirksystem".
        return endpoints.get(getConfigId());
    }

    @Override
    public Map<String, Endpoint> getEndpoints()
    {
        return endpoints;
    }

}
