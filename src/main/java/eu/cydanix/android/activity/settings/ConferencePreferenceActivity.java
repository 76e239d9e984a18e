/*
 * Settings screen for conference defaults, the server endpoint, the dial-in number and the default
 * calendar. onCreate loads the preference XML, gives the username and password preferences the
 * configuration's cipher, and fills the server, dial-in and calendar lists. onStart then writes
 * current configuration values into the summaries. As a configuration observer from onCreate to
 * onDestroy, onValueChanged refreshes the summary or list tied to the changed key. The
 * validation_recommended extra makes onStart show a verify-dial-in dialog, keeps the screen open
 * on a server change, and makes Back open an auto-refreshing reservation list.
 */
package eu.cydanix.android.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.common.base.Strings;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.XmlIds;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.bookingform.ConferencePermissions;
import eu.cydanix.android.calendar.CalendarEntry;
import eu.cydanix.android.calendar.CalendarQuery;
import eu.cydanix.android.config.Configuration;
import eu.cydanix.android.config.ConfigurationObserver;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.config.Endpoint;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;
import eu.cydanix.android.config.PermissionsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConferencePreferenceActivity extends PreferenceActivity implements ConfigurationObserver {

   /**
    * Read once in onCreate; while false, a server change clears the password and sends the user
    * back to login.
    */
   private boolean validationRecommended = false;

   /**
    * Creates a human readable String representation for a <code>LocaleEntry</code> object. The default format is
    * "[COUNTRY, ]LANGUAGE".
    * @param entry
    *           - the <code>LocaleEntry</code> object to represent
    * @return A human readable String <code>CharSequence</code> representation of the <code>LocaleEntry</code>
    */
   private static CharSequence localeLabel(LocaleEntry entry) {
      Locale locale = entry.getLocale();
      StringBuilder displayNameBuilder = new StringBuilder();
      // Example: a locale with language and country gives something like "Germany, German" in an
      // English default locale, while a language-only locale gives just "German".
      if (!Strings.isNullOrEmpty(locale.getCountry())) {
         displayNameBuilder.append(locale.getDisplayCountry()).append(", ");
      }
      displayNameBuilder.append(locale.getDisplayLanguage());
      return displayNameBuilder.toString();
   }

   private void updateConferenceEnabled() {
      // Without a reservation profile, both preferences keep the enabled state the XML gave them.
      if (Appliance.getDataStore().getReservationProfile() != null) {
         final PermissionsService permissions = new ConferencePermissions(Appliance.getDataStore().getReservationProfile());
         findPreference("conference.default.recordingenabled").setEnabled(permissions.isRecordingModeVisible());
         findPreference("conference.default.costcenter").setEnabled(permissions.isCostCenterEditable());
      }
   }

   private void populateServerConfig(Configuration config) {
      ListPreference list = (ListPreference) findPreference("server.config.id");
      CharSequence[][] values = buildServerChoices(config);

      // With a single endpoint there is nothing to choose, so the list is disabled and shows that
      // endpoint's display name as its summary.
      if (values[0].length > 1) {
         list.setEnabled(true);
         list.setEntries(values[0]);
         list.setEntryValues(values[1]);

         // The current endpoint's path is preselected only when it is non-empty; otherwise
         // setValue is not called.
         String endpoint = config.getEndpoint().getPath();
         if (!Strings.isNullOrEmpty(endpoint)) {
            list.setValue(endpoint);
         }
      } else {
         list.setEnabled(false);
         list.setShouldDisableView(true);
         list.setSummary(values[0][0]);
      }
   }

   private void setPreferenceSummary(String key, String summary) {
      setPreferenceSummaryWithOverride(key, summary, null);
   }

   /**
    * The override, when given, replaces the raw summary, but only if the raw summary is non-empty;
    * a missing preference or an empty summary leaves the old summary in place.
    */
   private void setPreferenceSummaryWithOverride(String key, String summary, String translatedSummary) {
      Preference preference = findPreference(key);
      if (preference != null && !Strings.isNullOrEmpty(summary)) {
         if (translatedSummary != null) {
            preference.setSummary(translatedSummary);
         } else {
            preference.setSummary(summary);
         }
      }
   }

   /**
    * Puts a none choice valued -1 before the calendars. With two calendars the arrays get three
    * slots: none at index 0, then each calendar's name and id at index i+1. Returns null for a
    * null or empty list, so callers must check.
    */
   private static CharSequence[][] buildCalendarChoices(Context context, List<CalendarEntry> calendarEntries) {
      CharSequence[][] entries = null;
      if (calendarEntries != null && calendarEntries.size() > 0) {
         final int numberOfEntries = calendarEntries.size();
         entries = new CharSequence[2][numberOfEntries + 1];
         entries[0][0] = context.getString(StringIds.calendar_none);
         entries[1][0] = String.valueOf(-1);
         for (int i = 0; i < numberOfEntries; i++) {
            entries[0][i + 1] = calendarEntries.get(i).getDisplayName();
            entries[1][i + 1] = String.valueOf(calendarEntries.get(i).getId());
         }
      }
      return entries;
   }

   private void showVerifyDialInDialog() {
      // The three keys are what DialogFactory reads when it builds and updates dialog id 0.
      Bundle args = new Bundle(3);
      args.putInt("title", StringIds.dialogTitleVerifyDialInNumber);
      args.putInt("message", StringIds.dialogMessageVerifyDialInNumber);
      args.putInt("iconId", android.R.drawable.ic_dialog_info);
      showDialog(0, args);
   }

   private void selectDefaultCalendar(Configuration configuration) {
      final Preference preference = findPreference("default.calendar.id");
      if (preference != null) {
         // Compared as a string because entry values are strings; a stored id of -1 matches the
         // none entry.
         String calendarId = String.valueOf(configuration.getDefaultCalendarId());
         CalendarQuery calendarQuery = new CalendarQuery(getContentResolver());
         CharSequence[][] values = buildCalendarChoices(this, calendarQuery.getCalendars());
         if (values != null) {
            ((ListPreference) preference).setEntries(values[0]);
            ((ListPreference) preference).setEntryValues(values[1]);
            // Search array for correct label
            for (int i = 0; i < values[0].length; i++) {
               // When no entry matches the stored id, the summary is left unchanged.
               if (values[1][i].equals(calendarId)) {
                  setPreferenceSummary("default.calendar.id", (String) values[0][i]);
                  break;
               }
            }
         }
      }
   }

   private void populateDialInNumber(Configuration config) {
      ListPreference list = (ListPreference) findPreference("server.dialin.number");
      if (list != null) {
         CharSequence[][] values = buildDialInChoices(config);
         // Null means the current endpoint offers no locales, so there is nothing to pick.
         if (values == null) {
            list.setEnabled(false);
         } else {
            list.setEnabled(true);
            list.setEntries(values[0]);
            list.setEntryValues(values[1]);
            // getDefaultDialInNumber returns a locale code, which matches the entry values set
            // just above.
            list.setValue(getDefaultDialInNumber(config));
         }
      }
   }

   /**
    * Sorts endpoints by their natural order. Index i of the labels (display names) and of the values
    * (paths) always refer to the same endpoint.
    */
   private CharSequence[][] buildServerChoices(Configuration config) {
      CharSequence[][] entries = new CharSequence[2][];

      List<Endpoint> list = new ArrayList<Endpoint>(config.getEndpoints().values());
      // Sorting uses Endpoint's own ordering, so the list order does not follow the map's
      // iteration order.
      Collections.sort(list);

      entries[0] = new CharSequence[list.size()];
      entries[1] = new CharSequence[list.size()];

      int i = 0;
      for (Endpoint item : list) {
         entries[0][i] = item.getDisplayName();
         entries[1][i] = item.getPath();
         ++i;
      }
      return entries;
   }

   private CharSequence[][] buildDialInChoices(Configuration config) {
      CharSequence[][] entries = null;

      LocaleList list = config.getEndpoint().getLocales();
      if (list != null && list.hasLocales()) {
         entries = new CharSequence[2][];

         entries[0] = new CharSequence[list.getLocales().size()];
         entries[1] = new CharSequence[entries[0].length];

         int i = 0;
         // Labels come from localeLabel and values are locale codes, so picking an entry stores a
         // code, not a label.
         for (LocaleEntry item : list.getLocales()) {
            entries[0][i] = localeLabel(item);
            entries[1][i] = item.getCode();
            ++i;
         }
      }
      return entries;
   }

   /**
    * Prefers the locale that findLocale returns for the configured dial-in number and otherwise
    * uses the first locale; returns null when the endpoint has no locales.
    */
   private static String getDefaultDialInNumber(Configuration config) {
      String number = null;

      LocaleList list = config.getEndpoint().getLocales();
      if (list != null && list.hasLocales()) {
         LocaleEntry defaultNumberLocale = list.findLocale(config.getDialInNumber());
         if (defaultNumberLocale != null) {
            number = defaultNumberLocale.getCode();
         } else {
            number = list.getLocaleAt(0).getCode();
         }
      }
      return number;
   }

   @Override
   public void onValueChanged(String key) {
      // Most keys refresh only their own summary; the calendar and server keys also rebuild lists.
      Configuration config = ConfigurationProvider.getInstance();
      if ("conference.default.topic".equals(key)) {
         setPreferenceSummary("conference.default.topic", config.getDefaultTopic());
      } else if ("conference.default.duration".equals(key)) {
         setPreferenceSummary("conference.default.duration", getString(StringIds.minutes, config.getDefaultDuration()));
      } else if ("conference.default.costcenter".equals(key)) {
         setPreferenceSummary("conference.default.costcenter", config.getDefaultCostCenter());
      } else if ("default.calendar.id".equals(key)) {
         selectDefaultCalendar(config);
      } else if ("server.config.id".equals(key)) {
         setPreferenceSummary("server.config.id", config.getEndpoint().getDisplayName());
         // A new server brings its own locales, so the dial-in list is rebuilt from the new
         // endpoint.
         populateDialInNumber(config);
         // Outside the validation flow, switching servers clears the stored password and restarts
         // at login with CLEAR_TOP, finishing this screen; in the validation flow the screen stays
         // open.
         if (!validationRecommended) {
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final SharedPreferences.Editor editor = sharedPrefs.edit();
            // Written straight to shared preferences, so the empty value does not pass through
            // EditEncryptedTextPreference's encryption.
            editor.putString("user.password", "");
            // commit writes synchronously, so the cleared password is stored before LoginActivity
            // starts.
            editor.commit();

            final Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
         }
      } else if ("server.dialin.number".equals(key)) {
         setPreferenceSummary("server.dialin.number", config.getDialInNumber());
      }
   }

   @Override
   public void onBackPressed() {
      // In the validation flow, Back opens the reservation list with AUTO_REFRESH set, and
      // CLEAR_TOP closes activities above an existing list instance.
      if (validationRecommended) {
         final Intent intent = new Intent(getApplicationContext(), ReservationListActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.putExtra("AUTO_REFRESH", true);
         startActivity(intent);
         finish();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Set before anything else in onCreate, so every later callback sees the flag.
      validationRecommended = getIntent().getBooleanExtra("validation_recommended", false);
      Configuration config = ConfigurationProvider.getInstance();
      config.registerObserver(this);

      // Must come before the casts below: the XML has to declare these two keys as
      // EditEncryptedTextPreference.
      addPreferencesFromResource(XmlIds.conferencing_preferences);
      ((EditEncryptedTextPreference) findPreference("user.username")).setEncryptor(config.getCipher());
      ((EditEncryptedTextPreference) findPreference("user.password")).setEncryptor(config.getCipher());

      populateServerConfig(config);
      updateConferenceEnabled();
      populateDialInNumber(config);
      selectDefaultCalendar(config);
   }

   @Override
   protected Dialog onCreateDialog(int id, Bundle args) {
      // DialogFactory returns null for ids it does not know, and those fall back to the platform.
      Dialog dialog = DialogFactory.createDialog(this, id, args);
      if (dialog == null) {
         dialog = super.onCreateDialog(id, args);
      }
      return dialog;
   }

   @Override
   protected void onDestroy() {
      ConfigurationProvider.getInstance().unregisterObserver(this);
      super.onDestroy();
   }

   @Override
   protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
      // A managed dialog is created only on its first showing, so its title, message and icon are
      // applied again from args each time it is shown.
      super.onPrepareDialog(id, dialog, args);
      DialogFactory.updateDialog(this, id, dialog, args);
   }

   @Override
   protected void onStart() {
      super.onStart();

      // Unlike onCreate, this reads the extras bundle, which is null when the intent has no
      // extras.
      final Bundle intentBundle = this.getIntent().getExtras();
      // onStart runs on every return to the screen, so the verify dialog appears again each time
      // while the extra is set.
      if (intentBundle != null && intentBundle.getBoolean("validation_recommended")) {
         showVerifyDialInDialog();
      }

      Configuration config = ConfigurationProvider.getInstance();
      setPreferenceSummary("conference.default.topic", config.getDefaultTopic());
      setPreferenceSummary("conference.default.duration", getString(StringIds.minutes, config.getDefaultDuration()));
      setPreferenceSummary("conference.default.costcenter", config.getDefaultCostCenter());
      setPreferenceSummary("server.config.id", config.getEndpoint().getDisplayName());
      setPreferenceSummary("server.dialin.number", config.getDialInNumber());
   }
}
