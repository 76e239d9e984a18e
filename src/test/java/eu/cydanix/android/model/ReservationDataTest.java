/*
 * Each test starts from setUp, which runs Device.start and loads the profile from a JSON resource
 * into Appliance's data store. It then builds a stored reservation from the template resource and
 * changes its topic, begin, dial-in settings and participant. The first test maps that reservation
 * into ReservationData and writes it back with ReservationMapper.fillReservation into a fresh
 * reservation built from the same template. The second test writes the form through writeToParcel,
 * reads it back through CREATOR, and does the same for a PhoneContact.
 */
package eu.cydanix.android.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;


import eu.cydanix.android.Appliance;
import eu.cydanix.android.model.booking.XmlNotificationInfo;
import eu.cydanix.android.model.booking.XmlParticipant;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.ConferenceParticipantRoles;
import eu.cydanix.android.model.enums.DialupPhoneNumberType;
import eu.cydanix.android.model.enums.NotificationState;
import eu.cydanix.android.model.enums.SecurityCodeMode;
import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.reservation.ReservationMapper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.booking.BookingServer;
import stubs.host.Device;

/** The form state: from a stored reservation, back into the one that is saved, and through a parcel. */
@RunWith(RobolectricTestRunner.class)
public class ReservationDataTest {

    /**
     * A fixed instant that differs from the template's begin, which setUp sets to now. When this
     * value is asserted later, it can only have come from the stored reservation.
     */
    private static final Date BEGIN = new Date(4102444800000L);

    /**
     * The reservation inside template.json, whose begin is reset in setUp. The first test also
     * uses it as the base of the saved reservation.
     */
    private XmlReservation template;

    private XmlReservation stored;

    /**
     * Opens the named resource relative to BookingServer's class, reads it as UTF-8 and parses it
     * with BookingServer's Gson. try-with-resources closes the reader even when parsing throws. A
     * missing resource gives a null stream, and the InputStreamReader constructor then throws
     * NullPointerException.
     */
    private static <T> T read(String name, Class<T> type) throws Exception {
        try (Reader in = new InputStreamReader(BookingServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return BookingServer.gson().fromJson(in, type);
        }
    }

    /** The stand-in server's profile in the data store, its template, and a stored reservation made from it. */
    @Before
    public void setUp() throws Exception {
        Device.start();
        Appliance.getDataStore().setProfile(read("profile.json", XmlReservationProfile.class));
        template = read("template.json", XmlReservationTemplate.class).getReservation();
        // A current begin date for the template, distinct from BEGIN, so the first test can tell
        // which date fillReservation wrote.
        template.getSchedule().setBeginDate(new Date());
        // Starts as a copy-from-template under id 4711. The lines below change only what the tests
        // later assert.
        stored = new XmlReservation(new ReservationId("4711"), template);
        stored.setTopic("Review");
        stored.getSchedule().setBeginDate(BEGIN);
        // Only the national freecall type is set, so the form must show freecall on and
        // international freecall off.
        stored.getAudioSettings().getDialInSettings().setDialInPhoneNumberTypes(
                new DialupPhoneNumberType[] {DialupPhoneNumberType.NATIONAL_FREECALL});
        stored.getAudioSettings().getDialInSettings().setDialInSecurityCode("1234");
        stored.getAudioSettings().getDialInSettings().setDialInSecurityCodeMode(SecurityCodeMode.STRICT);
        // Id p1, the moderator role, a phone number, true for dial-out and contact id 3. The first
        // test expects the saved copy to drop the id, keep contact id 3, and move the phone number
        // into the notification's SMS address.
        stored.getParticipants().add(new XmlParticipant("p1", new XmlNotificationInfo("eva@example.org", null,
                NotificationState.DISABLED, NotificationState.DISABLED), null, null, "Eva Franke",
                ConferenceParticipantRoles.MODERATOR, null, "+41 44 5550301", null, true, null, "3"));
    }

    @Test
    public void storedReservationIntoTheFormAndBackIntoTheSavedOne() {
        ReservationData data = new ReservationData(stored);
        assertTrue(data.getBasics().isDialOut());
        assertFalse(data.getBasics().isStandalone());
        assertTrue(data.getFeatures().getDialInOptions().isFreecall());
        assertFalse(data.getFeatures().getDialInOptions().isInternationalFreecall());
        assertEquals("1234", data.getFeatures().getSecurityCode());
        Contact eva = data.getContacts().getContacts().get(0);
        assertEquals("eva@example.org", eva.getMail());
        assertTrue(eva.getOptions().isModerator());

        // Starts from the template, not from stored. Every value asserted below that differs from
        // the template must therefore have come through the form.
        XmlReservation saved = new XmlReservation(stored.getId(), template);
        ReservationMapper.fillReservation(saved, data);
        assertEquals("Review", saved.getTopic());
        assertEquals(BEGIN, saved.getSchedule().getBeginDate());
        assertTrue(saved.getAudioSettings().getAudioEnabled());
        assertArrayEquals(new DialupPhoneNumberType[] {DialupPhoneNumberType.NATIONAL_FREECALL},
                saved.getAudioSettings().getDialInSettings().getDialupPhoneNumberTypes());
        assertEquals("1234", saved.getAudioSettings().getDialInSettings().getDialInSecurityCode());
        assertEquals(SecurityCodeMode.STRICT, saved.getAudioSettings().getDialInSettings().getDialInSecurityCodeMode());
        XmlParticipant participant = saved.getParticipants().get(0);
        // The stored participant's id p1 is not carried into the saved reservation, while its
        // contact id is.
        assertNull(participant.getId());
        assertEquals("Eva Franke", participant.getName());
        assertEquals(ConferenceParticipantRoles.MODERATOR, participant.getRole());
        assertEquals("+41 44 5550301", participant.getNotificationInfo().getSmsAddress());
        assertEquals("3", participant.getContactId());
        assertTrue(participant.getDialOut());
    }

    @Test
    public void formStateSurvivesTheParcel() {
        ReservationData data = new ReservationData(stored);
        // A second contact, at index 1, built with the first and last arguments null.
        data.getContacts().getContacts().add(new Contact(null, "Ida Jung", "+49 89 5550401", null));
        // Selects the added contact, so the parcel must carry a selected index other than zero.
        data.getContacts().setSelectedIndex(1);
        // an empty max size field leaves no limit
        data.getFeatures().setSizeLimit(null);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds to the start of the written data. Without this, createFromParcel would read from
        // the end of the parcel.
        parcel.setDataPosition(0);
        ReservationData back = ReservationData.CREATOR.createFromParcel(parcel);
        assertEquals("4711", back.getReservationId().getId());
        assertEquals("Review", back.getBasics().getTopic());
        assertEquals(BEGIN, back.getBasics().getBeginDate());
        assertTrue(back.getBasics().isDialOut());
        assertEquals("1234", back.getFeatures().getSecurityCode());
        // The null limit must come back as null, not as some default number.
        assertNull(back.getFeatures().getSizeLimit());
        assertTrue(back.getFeatures().getDialInOptions().isFreecall());
        assertEquals(1, back.getContacts().getSelectedIndex());
        List<Contact> contacts = back.getContacts().getContacts();
        assertEquals(2, contacts.size());
        // Contact id 3 from the stored participant survives both the constructor and the parcel.
        assertEquals("3", contacts.get(0).getContactId());
        assertEquals("eva@example.org", contacts.get(0).getMail());
        assertTrue(contacts.get(0).getOptions().isModerator());
        assertEquals("Ida Jung", contacts.get(1).getDiplayName());
        assertFalse(contacts.get(1).getOptions().isModerator());

        // a device contact parcels its own fields after the contact's
        List<ContactDetails> phones = new ArrayList<ContactDetails>();
        phones.add(new ContactDetails("+41 44 5550301", 2));
        parcel = Parcel.obtain();
        // Wraps the first contact read back above, so the display name asserted below has passed
        // through two parcels.
        new PhoneContact(7, "lookup-eva", phones, contacts.get(0)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PhoneContact phoneContact = PhoneContact.CREATOR.createFromParcel(parcel);
        assertEquals("Eva Franke", phoneContact.getDiplayName());
        // The phone id comes back as a boxed Long, hence Long.valueOf in the comparison.
        assertEquals(Long.valueOf(7), phoneContact.getPhoneId());
        assertEquals("lookup-eva", phoneContact.getLookupKey());
        assertEquals(1, phoneContact.getPhones().size());
    }
}
