/*
 * Checks, for each configuration class and release mode, which server endpoints are offered, which
 * one is used when no id is stored, and the REST URL built for each. The test switches servers by
 * writing "server.config.id" straight into default shared preferences. The SettingsSource built
 * from the same application reads those preferences, so each getEndpoint call sees the latest
 * write.
 */
package eu.cydanix.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndpointFactoryTest
{
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final SettingsSource settings = PreferencesConfiguration.create(RuntimeEnvironment.getApplication());

    /**
     * The servers offered, the one used while no id is stored, and each server found under the id
     * the settings store for it (its getPath()), with its URL.
     */
    private void assertServers(Configuration config, String fallback, String... ids)
    {
        // Preferences persist across assertServers calls within one test. Removing the id first
        // makes the fallback check independent of the previous configuration's last write.
        preferences.edit().remove("server.config.id").commit();
        assertEquals(new TreeSet<>(Arrays.asList(ids)), new TreeSet<>(config.getEndpoints().keySet()));
        assertEquals(fallback, config.getEndpoint().getPath());
        for (String id : ids)
        {
            preferences.edit().putString("server.config.id", id).commit();
            Endpoint endpoint = config.getEndpoint();
            assertEquals(id, endpoint.getPath());
            assertEquals("https://" + endpoint.getHost() + ":443/" + id + "/rest", endpoint.getAuthMode().buildUrl(config));
        }
    }

    @Test
    public void eachSystemAndReleaseModeOffersItsServersWithAFallback()
    {
        // Development modes offer several servers and production modes only their fallback server.
        // Staged development falls back to "Integration", not to its production server.
        assertServers(new DefaultConfiguration(settings, ReleaseMode.DEVELOPMENT), "Prod", "Nightly", "Test", "Demo", "Prod");
        assertServers(new DefaultConfiguration(settings, ReleaseMode.PRODUCTION), "Prod", "Prod");
        assertServers(new PartnerConfiguration(settings, ReleaseMode.DEVELOPMENT), "Prod2", "Test2", "Demo2", "Prod2");
        assertServers(new PartnerConfiguration(settings, ReleaseMode.PRODUCTION), "Prod2", "Prod2");
        assertServers(new StagedConfiguration(settings, ReleaseMode.DEVELOPMENT), "Integration", "Demo", "Integration", "Wirksystem");
        assertServers(new StagedConfiguration(settings, ReleaseMode.PRODUCTION), "Wirksystem", "Wirksystem");
        // Only the key sets are compared, so these two system and mode pairs must offer the same
        // server ids, not necessarily the same hosts.
        assertEquals(EndpointFactory.endpointsFor(SystemId.CYDANIX, ReleaseMode.DEVELOPMENT).keySet(),
                EndpointFactory.endpointsFor(SystemId.MEETYOO, ReleaseMode.PRODUCTION).keySet());
        assertEquals(EndpointFactory.endpointsFor(SystemId.CYDANIX, ReleaseMode.DEVELOPMENT).keySet(),
                EndpointFactory.endpointsFor(SystemId.LOCAL, ReleaseMode.PRODUCTION).keySet());
    }

    @Test
    public void aServerOfAnotherReleaseModeIsNotFound()
    {
        // "Demo" is offered only in development, so in production getEndpoint returns null for it
        // rather than falling back to the production server.
        preferences.edit().putString("server.config.id", "Demo").commit();
        assertNull(new StagedConfiguration(settings, ReleaseMode.PRODUCTION).getEndpoint());
    }
}
