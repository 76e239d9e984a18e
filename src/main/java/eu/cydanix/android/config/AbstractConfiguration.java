/*
 * Implements the settings half of Configuration by passing every settings getter and observer call
 * to the one SettingsSource given at construction. getConfigId, getEndpoint and getEndpoints are
 * left to subclasses. Each subclass keeps the same source to read the config id, so both paths
 * read the same stored preferences.
 */
package eu.cydanix.android.config;

import eu.cydanix.android.crypto.TextCipher;

public abstract class AbstractConfiguration implements Configuration
{
    /**
     * Not null-checked here; every delegating method dereferences it, so a null source fails on
     * the first call rather than at construction.
     */
    private final SettingsSource configuration;

    public AbstractConfiguration(SettingsSource configuration)
    {
        this.configuration = configuration;
    }

    @Override
    public TextCipher getCipher()
    {
        return configuration.getCipher();
    }

    @Override
    public void registerObserver(ConfigurationObserver observer)
    {
        // Observers attach to the underlying source, so change notifications come from it and not
        // from this wrapper.
        configuration.registerObserver(observer);
    }

    @Override
    public String getUsername()
    {
        return configuration.getUsername();
    }

    @Override
    public void unregisterObserver(ConfigurationObserver observer)
    {
        configuration.unregisterObserver(observer);
    }

    @Override
    public String getPassword()
    {
        return configuration.getPassword();
    }

    @Override
    public String getDefaultTopic()
    {
        return configuration.getDefaultTopic();
    }

    @Override
    public String getDefaultCostCenter()
    {
        return configuration.getDefaultCostCenter();
    }

    @Override
    public String getDefaultRecordingMode()
    {
        return configuration.getDefaultRecordingMode();
    }

    @Override
    public Long getDefaultDuration()
    {
        return configuration.getDefaultDuration();
    }

    @Override
    public String getDialInNumber()
    {
        return configuration.getDialInNumber();
    }

    @Override
    public long getDefaultCalendarId()
    {
        return configuration.getDefaultCalendarId();
    }

    @Override
    public boolean isWarnOnExit()
    {
        return configuration.isWarnOnExit();
    }

}
