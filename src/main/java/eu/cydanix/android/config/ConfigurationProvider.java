/*
 * Holds the process-wide Configuration singleton. initInstance must run first, building it from
 * manifest metadata and the default shared preferences; getInstance then returns it or throws
 * IllegalStateException. Both methods lock the same object, so concurrent first calls build only
 * one instance.
 */
package eu.cydanix.android.config;

import android.content.Context;

public final class ConfigurationProvider
{
    private static Configuration instance = null;
    private static final Object lock = new Object();

    public static Configuration getInstance()
    {
        synchronized (lock)
        {
            if (instance == null)
            {
                throw new IllegalStateException("Configuration not initialized, "
                        + "call ConfigurationProvider.initInstance(Context) first!");
            }
            return instance;
        }
    }

    public static void initInstance(Context context)
    {
        synchronized (lock)
        {
            // Later calls, even with another context, keep the first instance.
            if (instance == null)
            {
                AppMetadata appMetadata = AppMetadata.fromManifest(context);
                ReleaseMode releaseMode = appMetadata.getReleaseMode();
                SystemId systemId = appMetadata.getSystemId();
                SettingsSource configuration = PreferencesConfiguration.create(context);
                // Three system ids get DefaultConfiguration, one gets PartnerConfiguration and one
                // StagedConfiguration; each wraps the preferences source built above.
                switch (systemId)
                {
                    // LOCAL falls through to the same construction as CYDANIX.
                    case LOCAL:
                    case CYDANIX:
                        instance = new DefaultConfiguration(configuration, releaseMode);
                        break;
                    case MEETYOO:
                        instance = new DefaultConfiguration(configuration, releaseMode);
                        break;
                    case TELEKOM:
                        instance = new PartnerConfiguration(configuration, releaseMode);
                        break;
                    case SWISSCOM:
                        instance = new StagedConfiguration(configuration, releaseMode);
                        break;
                    // Reached only if a constant is added to SystemId without a case here.
                    default:
                        throw new IllegalStateException("Unknown systemId: " + systemId);
                }
            }
        }
    }
}
