/*
 * Preference screen built from an XML resource. Its values are stored in the default shared
 * preferences, which the portal activity reads.
 */
package eu.cydanix.android.portalwrapper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import eu.cydanix.android.XmlIds;

public class SettingsActivity extends PreferenceActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(XmlIds.portalwrapper_preferences);
  }
}
