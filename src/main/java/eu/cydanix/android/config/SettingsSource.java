/*
 * Read access to stored user and conference settings, plus the inherited cipher and observer
 * registration.
 */
package eu.cydanix.android.config;

public interface SettingsSource extends CipherProvider, ObserverRegistrar
{
    String getUsername();

    String getPassword();

    String getDefaultTopic();

    String getDefaultCostCenter();

    String getDefaultRecordingMode();

    Long getDefaultDuration();

    String getDialInNumber();

    long getDefaultCalendarId();

    boolean isWarnOnExit();

    String getConfigId();

}
