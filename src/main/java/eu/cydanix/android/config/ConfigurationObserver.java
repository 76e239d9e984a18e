/*
 * Callback that receives the key of a changed preference.
 */
package eu.cydanix.android.config;

public interface ConfigurationObserver
{
    void onValueChanged(String key);
}
