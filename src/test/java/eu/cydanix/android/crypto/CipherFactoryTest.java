/*
 * Checks that text encrypted by the cipher of one CipherFactory is decrypted by the cipher of a
 * fresh factory, so the key outlives the factory object. It also checks that the empty string
 * encrypts to itself, and that a username written in clear to the default preferences is still
 * read back unchanged by PreferencesConfiguration.
 */
package eu.cydanix.android.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import eu.cydanix.android.config.PreferencesConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CipherFactoryTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredValueComesBackWithTheNextCipher() throws Exception
    {
        String encrypted = new CipherFactory(app).createCipher().encrypt("wonderland");
        // The ciphertext must differ from the input, or the round trip below would pass with no
        // encryption at all.
        assertNotEquals("wonderland", encrypted);
        assertEquals("wonderland", new CipherFactory(app).createCipher().decrypt(encrypted));
        assertEquals("", new CipherFactory(app).createCipher().encrypt(""));
    }

    @Test
    public void aValueStoredInClearIsReadUnchanged()
    {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user.username", "alice").commit();
        assertEquals("alice", PreferencesConfiguration.create(app).getUsername());
    }
}
