/*
 * Checks the dial string that the reservation detail's dial-in menu item puts into an ACTION_CALL
 * tel intent. The string is built from the server.dialin.number preference, the stored moderator
 * access code and the optional security code, and no call starts when the number or the moderator
 * code is empty. Each test logs in, books one reservation, opens it in the pager from the list and
 * sets the number before pressing the item.
 */
package eu.cydanix.android.activity.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dial-in from the detail: the call to the configured number with the reservation's codes.
 */
@RunWith(RobolectricTestRunner.class)
public class DialInTest {

    /**
     * JSON for a 60-minute ANYTIME reservation whose dial-in settings carry the given security
     * code; an empty code tests the case without one.
     */
    private static String meeting(String topic, String securityCode) {
        return "{\"topic\": \"" + topic + "\", \"schedule\": {\"type\": \"ANYTIME\", \"duration\": 60},"
                + " \"audio-settings\": {\"dial-in-settings\": {\"dial-in-security-code\": \"" + securityCode + "\"}}}";
    }

    /**
     * Committed straight into the default preferences, so the next press of the menu item reads
     * the new number.
     */
    private static void setDialInNumber(String number) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server.dialin.number", number).commit();
    }

    /** The dial string of the call the detail's dial-in item starts, or null when none starts. */
    private static String dialIn(ReservationActivity pager) {
        shadowOf(pager).clickMenuItem(ViewIds.action_dialin);
        Intent call = shadowOf(pager).getNextStartedActivity();
        // No started intent means the item declined to call.
        if (call == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        return call.getData().getSchemeSpecificPart();
    }

    /**
     * Looks up the reservation in the data store, so the expected moderator code is the one stored
     * for it after booking.
     */
    private static XmlReservation stored(String id) {
        return Appliance.getDataStore().getReservation(new ReservationId(id));
    }

    @Test
    public void dialInCallsTheNumberWithModeratorAndSecurityCode() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(meeting("Hotline", "4711"));
        ReservationActivity pager = Session.openPager(Session.startList(), 0);
        setDialInNumber("+49301234567");
        // Example: number +49301234567 and moderator code M give "+49301234567,,M#,,4711#"; each
        // code follows two commas and ends with #.
        assertEquals("+49301234567,," + stored(id).getModeratorAccessCode() + "#,,4711#", dialIn(pager));
    }

    @Test
    public void withoutSecurityCodeOnlyTheModeratorCodeAndNothingWithoutNumberOrCode() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(meeting("Hotline", ""));
        ReservationActivity pager = Session.openPager(Session.startList(), 0);
        setDialInNumber("+49301234567");
        // With an empty security code the string stops after the moderator code's #.
        assertEquals("+49301234567,," + stored(id).getModeratorAccessCode() + "#", dialIn(pager));

        setDialInNumber("");
        // An empty number starts no call at all.
        assertNull(dialIn(pager));
        setDialInNumber("+49301234567");
        // Blanking the stored moderator code also starts no call, even with the number set again.
        stored(id).setModeratorAccessCode("");
        assertNull(dialIn(pager));
    }
}
