/*
 * Test helpers that put the app into the state of a user who has logged in before, book and delete
 * reservations on the server at the configured endpoint over plain HTTP, and start the reservation
 * list as the app's start screen does. Every test calls loggedIn before the other helpers.
 * loggedIn stores encrypted credentials, runs the after-login settings screen once and then calls
 * Device.start. book and deleteOnServer always authenticate with the fixed USER and PASSWORD, not
 * with what loggedIn stored, so a test can give the app a wrong password and still book.
 */
package eu.cydanix.android.activity.overview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.settings.ConferencePreferenceActivity;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.crypto.TextCipher;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.booking.BookingServer;
import stubs.host.Device;

/**
 * A stand-in user's session from the app's start: the device, stored credentials, reservations
 * booked on the stand-in server, and the list that the start opens.
 */
public final class Session {

    public static final String USER = "alice";
    public static final String PASSWORD = "wonderland";

    private Session() {
    }

    /**
     * A fresh server, and the device started anew after a run that logged the user in: the
     * credentials stored as a login leaves them, and the settings screen that follows a login
     * shown once.
     */
    public static void loggedIn(String password) throws Exception {
        // The credentials are encrypted with the configuration's own cipher, so the app decrypts
        // them back to USER and the given password. Passing a different password, such as "wrong",
        // yields stored credentials that the server rejects.
        TextCipher cipher = ConfigurationProvider.getInstance().getCipher();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user.username", cipher.encrypt(USER))
                .putString("user.password", cipher.encrypt(password)).commit();
        // Builds the settings screen with validation_recommended, as after a login, once before
        // Device.start. Whatever it writes to preferences stays in place for the rest of the test.
        Robolectric.buildActivity(ConferencePreferenceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConferencePreferenceActivity.class).putExtra("validation_recommended", true)).setup();
        Device.start();
    }

    /** Books a reservation for the user on the server (JSON fields over the server's template); returns its id. */
    public static String book(String json) throws Exception {
        // Posts the JSON as a UTF-8 request body. read returns the response body, which callers
        // use as the new reservation's id, and throws on any non-2xx answer.
        HttpURLConnection c = request("POST", "/reservations");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    /** Deletes a reservation on the server, behind the app's back. */
    public static void deleteOnServer(String id) throws Exception {
        read(request("DELETE", "/reservations/" + id));
    }

    /** A JSON date as the server reads it, minutes from now. */
    public static String inMinutes(int minutes) {
        // minutes * 60000L multiplies as long, so large offsets cannot overflow int; for example,
        // 120 minutes adds 7,200,000 ms to now. The result is formatted with the server's
        // DATE_FORMAT.
        return new SimpleDateFormat(BookingServer.DATE_FORMAT).format(new Date(new Date().getTime() + minutes * 60000L));
    }

    /**
     * Builds a one-time, 60-minute booking beginning minutesFromNow from now, with only topic and
     * schedule set.
     */
    public static String onetime(String topic, int minutesFromNow) {
        return "{\"topic\": \"" + topic + "\", \"schedule\": {\"type\": \"ONETIME\", \"duration\": 60, \"begin-date\": \""
                + inMinutes(minutesFromNow) + "\"}}";
    }

    /** The list the start opens (LoginActivity forwards to it), after its automatic refresh. */
    public static ReservationListActivity startList() throws Exception {
        // With credentials stored, building LoginActivity forwards at once. Its captured next
        // intent must name the list, and building the list from that intent keeps whatever extras
        // the login screen put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ReservationListActivity.class.getName(), next.getComponent().getClassName());
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class, next).setup().get();
        // Waits out the list's automatic refresh, so callers see its first loaded state.
        awaitProgress(list, ViewIds.reservations_progress_container);
        return list;
    }

    /** The list's rows, laid out so that they can be clicked. */
    public static ListView rows(ReservationListActivity list) {
        ListView rows = list.listFragment.getListView();
        // measure(0, 0) passes UNSPECIFIED for both sides. layout then gives the list 800 by 1600
        // pixels, so rows within that height exist as children that getChildAt and
        // performItemClick can reach.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 1600);
        return rows;
    }

    /** Selects row i of the list; on small screens opens the pager that the list starts. */
    public static ReservationActivity openPager(ReservationListActivity list, int row) {
        ListView rows = rows(list);
        // Position and id are both set to the row index.
        rows.performItemClick(rows.getChildAt(row), row, row);
        // Relies on a small screen, where the click starts ReservationActivity; the captured
        // intent is built into the pager with all its extras.
        return Robolectric.buildActivity(ReservationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Runs the app until the progress view that its current server call shows is gone again. */
    public static void awaitProgress(Activity activity, int progressId) throws InterruptedException {
        // Idling first lets posted work run, so the server call has begun before polling.
        // Device.idleUntil then waits until the progress view is no longer VISIBLE. The view is
        // looked up once, so progressId must exist in the activity's current layout.
        shadowOf(Looper.getMainLooper()).idle();
        View progress = activity.findViewById(progressId);
        Device.idleUntil(() -> progress.getVisibility() != View.VISIBLE);
    }

    private static HttpURLConnection request(String method, String path) throws Exception {
        // Builds the base URL through the configured endpoint's auth mode, the same way the app's
        // configuration does, so bookings land on the server the app reads.
        String base = ConfigurationProvider.getInstance().getEndpoint().getAuthMode().buildUrl(ConfigurationProvider.getInstance());
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        // HTTP Basic authentication: "Basic " followed by Base64 of "user:password" in UTF-8.
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString((USER + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        // Integer division by 100 keeps only the status class, so any code from 200 to 299 passes
        // and, for example, 404 / 100 = 4 throws.
        if (c.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("stand-in server answered " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
