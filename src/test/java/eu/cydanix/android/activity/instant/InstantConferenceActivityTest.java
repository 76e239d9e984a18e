/*
 * Exercises the instant conference screen: reaching it from the login screen, the generated access
 * code, the date and time pickers, and the mail, SMS and calendar invitations built from them.
 * Helpers click a view and then either idle the main looper so that dialog fragments exist, or
 * read the intent the click started. One test lowers the reported API level to check that the
 * calendar invite is hidden, and restores the level afterwards.
 */
package eu.cydanix.android.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.about.AboutActivity;
import eu.cydanix.android.activity.login.LoginActivity;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.host.Device;

@RunWith(RobolectricTestRunner.class)
public class InstantConferenceActivityTest
{
    private InstantConferenceActivity open()
    {
        Device.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The instant link on login starts this screen and finishes login, so the test builds the
        // activity from that intent.
        login.findViewById(ViewIds.login_rac).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InstantConferenceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(InstantConferenceActivity.class, next).setup().get();
    }

    private static String code(InstantConferenceActivity activity)
    {
        return ((TextView) activity.findViewById(ViewIds.conference_instant_accesscode)).getText().toString();
    }

    private static DialogFragment picker(InstantConferenceActivity activity, int button, String tag)
    {
        activity.findViewById(button).performClick();
        // Idling commits the dialog fragment, so the tag lookup can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void confirm(AlertDialog dialog)
    {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the confirmed date or time to the activity before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent click(InstantConferenceActivity activity, int button)
    {
        activity.findViewById(button).performClick();
        // There is no idle here, so the invite intents must be started synchronously by the click
        // for this to see them.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginLinkOpensCodeAndInvitesCarryPickedDateAndCode()
    {
        InstantConferenceActivity activity = open();
        String code = code(activity);
        assertTrue(code, code.matches("\\d{6}"));
        assertEquals("Access code", ((TextView) activity.findViewById(ViewIds.conference_instant_accesscode_label)).getText().toString());

        DatePickerDialog date = (DatePickerDialog) picker(activity, ViewIds.dateAndTime_button_date, "datePicker").getDialog();
        // Months are zero-based in both the picker and GregorianCalendar, so 2 names the same
        // month on both sides below.
        date.updateDate(2031, 2, 14);
        confirm(date);
        TimePickerDialog time = (TimePickerDialog) picker(activity, ViewIds.dateAndTime_button_time, "timePicker").getDialog();
        time.updateTime(9, 30);
        confirm(time);
        // The invites contain the picked moment in Date.toString form, so the expected text is
        // built the same way.
        Date picked = new GregorianCalendar(2031, 2, 14, 9, 30).getTime();
        String numbers = activity.getString(StringIds.rac_dial_in_phone_numbers);

        Intent mail = click(activity, ViewIds.instant_invite_mail);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(picked.toString()));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(picked.toString()) && body.contains(numbers) && body.contains(code));

        Intent sms = click(activity, ViewIds.instant_invite_messenger);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS goes to no recipient and carries its text in the sms_body extra.
        assertEquals("sms:", sms.getDataString());
        String text = sms.getStringExtra("sms_body");
        assertTrue(text, text.contains(picked.toString()) && text.contains(numbers) && text.contains(code));

        Intent calendar = click(activity, ViewIds.instant_invite_calendar);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(Events.CONTENT_URI, calendar.getData());
        assertEquals(picked.getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The event lasts one hour, ending 3600000 ms after the begin.
        assertEquals(picked.getTime() + 3600000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The calendar entry reuses the mail subject as its title and the mail body as its
        // description.
        assertEquals(mail.getStringExtra(Intent.EXTRA_SUBJECT), calendar.getStringExtra(Events.TITLE));
        assertEquals(body, calendar.getStringExtra(Events.DESCRIPTION));
        // AVAILABILITY_BUSY marks the time as taken in the calendar.
        assertEquals(Events.AVAILABILITY_BUSY, calendar.getIntExtra(Events.AVAILABILITY, -1));
    }

    @Test
    public void pickedDateAndCodeSurviveRecreation()
    {
        // The activity is built directly, not through login, since only the state kept across
        // recreation matters here.
        ActivityController<InstantConferenceActivity> controller =
            Robolectric.buildActivity(InstantConferenceActivity.class).setup();
        DatePickerDialog date = (DatePickerDialog) picker(controller.get(), ViewIds.dateAndTime_button_date, "datePicker").getDialog();
        date.updateDate(2032, 0, 2);
        confirm(date);
        String code = code(controller.get());

        // recreate destroys the activity and rebuilds it from its saved state, so the code and
        // date must come back from that state rather than being made anew.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(code, code(controller.get()));
        Intent calendar = click(controller.get(), ViewIds.instant_invite_calendar);
        GregorianCalendar begin = new GregorianCalendar();
        begin.setTimeInMillis(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(2032, begin.get(GregorianCalendar.YEAR));
        // Only the date was picked, so the year and day are checked and the time is left alone.
        assertEquals(2, begin.get(GregorianCalendar.DAY_OF_MONTH));
    }

    @Test
    public void calendarInviteIsHiddenWithoutCalendarSupport()
    {
        int sdk = Build.VERSION.SDK_INT;
        // HONEYCOMB_MR2 is API 13, one below the level that isCalendarSupported requires.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.HONEYCOMB_MR2);
        try
        {
            InstantConferenceActivity activity = Robolectric.buildActivity(InstantConferenceActivity.class).setup().get();
            assertEquals(View.GONE, activity.findViewById(ViewIds.instant_invite_calendar).getVisibility());
        }
        finally
        {
            // SDK_INT is a static field shared with later tests, so it is restored even when the
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void menuMakesNewCodesInRangeOpensAboutAndReturnsToLogin()
    {
        InstantConferenceActivity activity = Robolectric.buildActivity(InstantConferenceActivity.class).setup().get();
        Set<String> codes = new HashSet<String>();
        codes.add(code(activity));
        // The menu regenerates the code twenty times. Each code must fall in 100000 to 999998, and
        // at least one must differ from the rest.
        for (int i = 0; i < 20; i++)
        {
            shadowOf(activity).clickMenuItem(ViewIds.action_create_instant);
            shadowOf(Looper.getMainLooper()).idle();
            String code = code(activity);
            int value = Integer.parseInt(code);
            assertTrue(code, value >= 100000 && value <= 999998);
            codes.add(code);
        }
        assertTrue(codes.size() > 1);

        shadowOf(activity).clickMenuItem(ViewIds.action_show_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("instant", about.getStringExtra("ACTIVITY_CALLER"));

        // The login item and the back key both go to login with exactly CLEAR_TOP set, and both
        // finish this screen.
        shadowOf(activity).clickMenuItem(ViewIds.action_login);
        assertLogin(activity);
        // A fresh activity is needed, since the first one is already finishing.
        activity = Robolectric.buildActivity(InstantConferenceActivity.class).setup().get();
        activity.onBackPressed();
        assertLogin(activity);
    }

    private static void assertLogin(InstantConferenceActivity activity)
    {
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags());
        assertTrue(activity.isFinishing());
    }
}
