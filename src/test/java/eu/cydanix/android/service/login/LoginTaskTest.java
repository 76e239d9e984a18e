/*
 * Stores an encrypted username and a given password, binds RestServiceImpl from LoginActivity, and
 * hands getUserData a LoginCallback. It then waits until the activity either finishes or shows the
 * error fragment. Accepted credentials must start ConferencePreferenceActivity. Rejected
 * credentials must show the error and leave the stored password blank.
 */
package eu.cydanix.android.service.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.preference.PreferenceManager;

import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.settings.ConferencePreferenceActivity;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.crypto.TextCipher;
import eu.cydanix.android.service.reservation.ReservationService;
import eu.cydanix.android.service.reservation.RestServiceImpl;
import eu.cydanix.android.service.reservation.ServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Device;

/**
 * The account check through the bound service's getUserData.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

    private LoginActivity checkAccount(String password) throws Exception {
        Device.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextCipher cipher = ConfigurationProvider.getInstance().getCipher();
        // Both values are stored encrypted with the configuration's cipher, the form in which the
        // service reads them.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("user.username", cipher.encrypt("alice"))
                .putString("user.password", cipher.encrypt(password)).commit();
        // A one-element array lets the anonymous connection hand the service back, since a
        // captured local variable must be effectively final.
        ReservationService[] service = new ReservationService[1];
        activity.bindService(new Intent(activity, RestServiceImpl.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((ServiceBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // getUserData can only be called once the connection has delivered the service, so the
        // test idles until then.
        Device.idleUntil(() -> service[0] != null);
        service[0].resetDataProvider();
        service[0].getUserData(new LoginCallback(activity));
        // Either outcome ends the wait: success finishes the activity, and failure adds the
        // fragment tagged error_message_tag.
        Device.idleUntil(() -> activity.isFinishing() || activity.getSupportFragmentManager().findFragmentByTag("error_message_tag") != null);
        return activity;
    }

    @Test
    public void acceptedCredentialsOpenTheSettings() throws Exception {
        LoginActivity activity = checkAccount("wonderland");
        assertEquals(ConferencePreferenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectedCredentialsReportTheFailure() throws Exception {
        LoginActivity activity = checkAccount("wrong");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("error_message_tag"));
        // A rejected password is stored as the empty string rather than removed, since the default
        // null would show a removal.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("user.password", null));
    }
}
