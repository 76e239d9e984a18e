/*
 * Adds and removes listeners for configuration value changes.
 */
package eu.cydanix.android.config;

public interface ObserverRegistrar
{
    void registerObserver(ConfigurationObserver observer);

    void unregisterObserver(ConfigurationObserver observer);

}
