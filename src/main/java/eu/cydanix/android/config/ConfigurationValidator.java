/*
 * Counts as configured only when a username is stored and the endpoint's auth mode builds a
 * non-empty server URL.
 */
package eu.cydanix.android.config;

import com.google.common.base.Strings;

public final class ConfigurationValidator
{
    public static boolean isConfigured(Configuration config)
    {
        String username = config.getUsername();
        String serverUrl = config.getEndpoint().getAuthMode().buildUrl(config);
        return !Strings.isNullOrEmpty(username) && !Strings.isNullOrEmpty(serverUrl);
    }
}
