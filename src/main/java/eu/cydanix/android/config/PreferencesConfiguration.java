/*
 * Reads user and conference settings from the default SharedPreferences, decrypting username and
 * password with a TextCipher. Preference changes reach registered observers through
 * ObserverRegistry adapters. The object also listens to its own preferences and stamps
 * configuration.timestamp with the current time on each change; create builds it and attaches that
 * listener.
 */
package eu.cydanix.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import eu.cydanix.android.crypto.CipherException;
import eu.cydanix.android.crypto.CipherFactory;
import eu.cydanix.android.crypto.TextCipher;
import eu.cydanix.android.model.enums.RecordingMode;

import java.io.IOException;

public class PreferencesConfiguration implements SharedPreferences.OnSharedPreferenceChangeListener, SettingsSource
{
    private final ObserverRegistry observers = new ObserverRegistry();
    private final SharedPreferences preferences;
    private final TextCipher cipher;

    /**
     * Private so instances come only from create, which also registers the timestamp listener; a
     * null cipher makes readPreference return stored text as is.
     */
    private PreferencesConfiguration(SharedPreferences preferences, TextCipher cipher)
    {
        if (preferences == null)
        {
            throw new IllegalArgumentException("preferences == null");
        }
        this.preferences = preferences;
        this.cipher = cipher;
    }

    public static SettingsSource create(Context context)
    {
        try
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            TextCipher cipher = new CipherFactory(context).createCipher();
            PreferencesConfiguration configuration = new PreferencesConfiguration(preferences, cipher);
            configuration.registerListener();
            return configuration;
        }
        catch (CipherException | IOException e)
        {
            // A cipher or I/O failure terminates the process with status -1 instead of returning.
            System.exit(-1);
        }
        return null;
    }

    // Encrypted values are decrypted when a cipher is available; on failure the raw value is returned
    private String readPreference(String key, String defaultValue)
    {
        // Reading with a null default lets a missing key skip decryption and yield defaultValue;
        // getString throws ClassCastException if the key holds a non-string.
        String result = defaultValue, value = preferences.getString(key, null);
        if (value != null)
        {
            if (cipher != null)
            {
                try
                {
                    result = cipher.decrypt(value);
                }
                catch (CipherException e)
                {
                    Log.e("Conferencing", "Error while decoding persisted preference value: " + e);
                    result = value;
                }
            }
            else
            {
                result = value;
            }
        }
        return result;
    }

    private void updateTimestamp()
    {
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously; observer adapters stay registered during this write and so
        // receive the configuration.timestamp key too.
        editor.putLong("configuration.timestamp", System.currentTimeMillis());
        editor.commit();
    }

    // The listener is detached while the timestamp is written so the write does not notify itself
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        unregisterListener();
        updateTimestamp();
        registerListener();
    }

    private void registerListener()
    {
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void unregisterListener()
    {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public TextCipher getCipher()
    {
        return cipher;
    }

    @Override
    public void registerObserver(ConfigurationObserver observer)
    {
        // The registry keeps a strong reference to the adapter; SharedPreferences holds its
        // listeners only weakly, so without it the adapter could be collected and stop receiving
        // changes.
        ObserverAdapter adapter = observers.addAdapter(observer);
        preferences.registerOnSharedPreferenceChangeListener(adapter);
    }

    @Override
    public String getUsername()
    {
        return readPreference("user.username", null);
    }

    @Override
    public void unregisterObserver(ConfigurationObserver observer)
    {
        ObserverAdapter adapter = observers.removeAdapter(observer);
        if (adapter != null)
        {
            preferences.unregisterOnSharedPreferenceChangeListener(adapter);
        }
    }

    @Override
    public String getPassword()
    {
        return readPreference("user.password", null);
    }

    @Override
    public String getDefaultTopic()
    {
        // Stored as plain text, unlike the username and password, with a literal default when
        // unset.
        return preferences.getString("conference.default.topic", "Topic");
    }

    @Override
    public String getDefaultCostCenter()
    {
        return preferences.getString("conference.default.costcenter", "Cost Center");
    }

    @Override
    public String getDefaultRecordingMode()
    {
        // The stored flag maps true to AUTOMATIC and false or absent to MANUAL, returned as the
        // constant's name.
        boolean recordingEnabled = preferences.getBoolean("conference.default.recordingenabled",
                false);
        return recordingEnabled ? RecordingMode.AUTOMATIC.name() : RecordingMode.MANUAL.name();
    }

    @Override
    public Long getDefaultDuration()
    {
        // The duration is stored as a string, so a missing key gives 15 and a non-numeric value
        // throws NumberFormatException.
        return Long.valueOf(preferences.getString("conference.default.duration", "15"));
    }

    @Override
    public String getDialInNumber()
    {
        return preferences.getString("server.dialin.number", null);
    }

    @Override
    public long getDefaultCalendarId()
    {
        // Also stored as a string: -1 when unset, NumberFormatException when non-numeric.
        return Long.parseLong(preferences.getString("default.calendar.id", "-1"));
    }

    @Override
    public boolean isWarnOnExit()
    {
        return preferences.getBoolean("conference.default.warnOnExitenabled", true);
    }

    @Override
    public String getConfigId()
    {
        // Null when unset; the configuration subclasses replace null or empty with their own
        // fallback id.
        return preferences.getString("server.config.id", null);
    }

}
