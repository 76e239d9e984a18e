/*
 * Stores encrypted credentials with a wrong password and runs FetchReservationsTask on a
 * RestDataProvider. It waits for the CallbackAdapter's onError, then expects the server's
 * login-failure text and a data store that still has no data.
 */
package eu.cydanix.android.service.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.crypto.TextCipher;
import eu.cydanix.android.rest3.provider.RestDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.host.Device;

@RunWith(RobolectricTestRunner.class)
public class FetchReservationsTaskTest {

    @Test
    public void aFailedFetchReportsTheServersMessageAndLeavesTheStoreEmpty() throws Exception {
        Device.start();
        TextCipher cipher = ConfigurationProvider.getInstance().getCipher();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user.username", cipher.encrypt("alice"))
                .putString("user.password", cipher.encrypt("wrong")).commit();
        // A one-element array, so the anonymous callback can pass the message out.
        String[] error = new String[1];
        new FetchReservationsTask(new RestDataProvider(ConfigurationProvider.getInstance()), new CallbackAdapter<Void>() {
            @Override
            public void onError(String message) {
                error[0] = message;
            }
        }).execute("");
        // The task reports back asynchronously, so asserting before onError has run would see
        // null.
        Device.idleUntil(() -> error[0] != null);
        assertEquals("Login failed: wrong username or password.", error[0]);
        assertFalse(Appliance.getDataStore().hasData());
    }
}
