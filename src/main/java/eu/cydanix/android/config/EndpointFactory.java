/*
 * Selects by system id, then by release mode, one of six private builders. Each builder returns a
 * new HashMap of config id to endpoint, with positions numbered from 0 in insertion order.
 * Development maps list several environments, production maps only the live one. Every call builds
 * fresh objects, so a map handed to one configuration is never shared with another.
 */
package eu.cydanix.android.config;

import eu.cydanix.android.config.partner.PartnerDemoEndpoint;
import eu.cydanix.android.config.partner.PartnerProductionEndpoint;
import eu.cydanix.android.config.partner.PartnerTestEndpoint;
import eu.cydanix.android.config.staged.StagedDemoEndpoint;
import eu.cydanix.android.config.staged.StagedIntegrationEndpoint;
import eu.cydanix.android.config.staged.StagedLiveEndpoint;
import eu.cydanix.android.config.standard.StandardDemoEndpoint;
import eu.cydanix.android.config.standard.StandardNightlyEndpoint;
import eu.cydanix.android.config.standard.StandardProductionEndpoint;
import eu.cydanix.android.config.standard.StandardTestEndpoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds maps from config id, the value stored under "server.config.id", to endpoint. Each map
 * contains the fallback id its configuration class uses ("Prod", "Prod2",
 * "Integration" or "Wirksystem"), so an unset id always finds an endpoint.
 */
public final class EndpointFactory
{
    /**
     * Production standard map: only "Prod", at position 0, so a stored "Nightly", "Test" or "Demo"
     * id finds nothing.
     */
    private static Map<String, Endpoint> productionStandardEndpoints()
    {
        Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
        endpoints.put("Prod", new StandardProductionEndpoint(0));
        return endpoints;
    }

    /**
     * Throws IllegalArgumentException for a system id or release mode without a case; a null
     * argument throws NullPointerException first, because switching on a null enum does.
     */
    public static Map<String, Endpoint> endpointsFor(SystemId systemId, ReleaseMode releaseMode)
    {
        Map<String, Endpoint> endpoints;

        // @formatter:off
    switch (systemId)
    {
      // LOCAL ignores the release mode and always gets the full development standard map.
      case LOCAL:
        endpoints = developmentStandardEndpoints();
        break;

      case CYDANIX:
        switch (releaseMode)
        {
          case DEVELOPMENT:
            endpoints = developmentStandardEndpoints();
            break;
          case PRODUCTION:
            endpoints = productionStandardEndpoints();
            break;
          // ReleaseMode has only two constants, so these default branches are reached only if one
          // is added.
          default:
            throw new IllegalArgumentException("Unknown releaseMode: " + releaseMode);
        }
        break;

      // Both release modes here return the development standard map, four entries including
      // "Prod".
      case MEETYOO:
        switch (releaseMode)
        {
          case DEVELOPMENT:
            endpoints = developmentStandardEndpoints();
            break;
          case PRODUCTION:
            endpoints = developmentStandardEndpoints();
            break;
          default:
            throw new IllegalArgumentException("Unknown releaseMode: " + releaseMode);
        }
        break;

      case TELEKOM:
        switch (releaseMode)
        {
          case DEVELOPMENT:
            endpoints = developmentPartnerEndpoints();
            break;
          case PRODUCTION:
            endpoints = productionPartnerEndpoints();
            break;
          default:
            throw new IllegalArgumentException("Unknown releaseMode: " + releaseMode);
        }
        break;

      case SWISSCOM:
        switch (releaseMode)
        {
          case DEVELOPMENT:
            endpoints = developmentStagedEndpoints();
            break;
          case PRODUCTION:
            endpoints = productionStagedEndpoints();
            break;
          default:
            throw new IllegalArgumentException("Unknown releaseMode: " + releaseMode);
        }
        break;

      default:
        throw new IllegalArgumentException("Unknown systemId " + systemId);
    }
    // @formatter:on
        return endpoints;
    }

    /**
     * Positions run Nightly 0, Test 1, Demo 2, Prod 3. HashMap iteration order is unrelated to
     * them, so callers wanting that order must sort the values, which compare by position.
     */
    private static Map<String, Endpoint> developmentStandardEndpoints()
    {
        Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
        endpoints.put("Nightly", new StandardNightlyEndpoint(0));
        endpoints.put("Test", new StandardTestEndpoint(1));
        endpoints.put("Demo", new StandardDemoEndpoint(2));
        endpoints.put("Prod", new StandardProductionEndpoint(3));
        return endpoints;
    }

    /**
     * Production partner map holds only "Prod2"; a "Test2" or "Demo2" stored by a development
     * build resolves to no endpoint.
     */
    private static Map<String, Endpoint> productionPartnerEndpoints()
    {
        Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
        endpoints.put("Prod2", new PartnerProductionEndpoint(0));
        return endpoints;
    }

    private static Map<String, Endpoint> developmentPartnerEndpoints()
    {
        Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
        endpoints.put("Test2", new PartnerTestEndpoint(0));
        endpoints.put("Demo2", new PartnerDemoEndpoint(1));
        endpoints.put("Prod2", new PartnerProductionEndpoint(2));
        return endpoints;
    }

    /**
     * Production staged map holds only "Wirksystem", the id StagedConfiguration falls back to in
     * PRODUCTION.
     */
    private static Map<String, Endpoint> productionStagedEndpoints()
    {
        Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
        endpoints.put("Wirksystem", new StagedLiveEndpoint(0));
        return endpoints;
    }

    /**
     * Demo 0, Integration 1, Wirksystem 2; the "Demo" key also exists in the standard map but maps
     * to a different endpoint class here.
     */
    private static Map<String, Endpoint> developmentStagedEndpoints()
    {
        Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
        endpoints.put("Demo", new StagedDemoEndpoint(0));
        // "Integration" must stay here because StagedConfiguration falls back to it in
        // DEVELOPMENT.
        endpoints.put("Integration", new StagedIntegrationEndpoint(1));
        endpoints.put("Wirksystem", new StagedLiveEndpoint(2));
        return endpoints;
    }
}
