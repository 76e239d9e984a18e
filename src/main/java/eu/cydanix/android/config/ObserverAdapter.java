/*
 * Bridges a ConfigurationObserver to the shared-preferences listener interface, dropping the
 * preferences argument and passing on only the changed key.
 */
package eu.cydanix.android.config;

import android.content.SharedPreferences;

final class ObserverAdapter implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private final ConfigurationObserver observer;

    public ObserverAdapter(ConfigurationObserver observer)
    {
        this.observer = observer;
    }

    /**
     * ObserverRegistry matches adapters by this observer's identity.
     */
    public ConfigurationObserver getObserver()
    {
        return observer;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        observer.onValueChanged(key);
    }
}
