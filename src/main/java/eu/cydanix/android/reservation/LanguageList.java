package eu.cydanix.android.reservation;

import android.content.Context;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;

import java.util.ArrayList;
import java.util.List;

public class LanguageList {

	/**
	 * Codes are read once per instance, while names are looked up in the context's resources on
	 * each call.
	 */
	private final List<String> languageCodes = Appliance.getDataStore().getReservationProfile().getLanguage().getValues();
	
	private Context context;
		
	public LanguageList(Context context) {
		this.context = context;
	}
	
	/**
	 * The index must lie within the code list, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public String getLanguageCode(int index) {
		final String[] languages = languageCodes.toArray(new String[0]);
		return languages[index];
	}
	
	public String getLanguageName(String languageCode) {
		final List<String> names = getLanguageNames();
		return names.get(indexOfLanguageCode(languageCode));
	}
	
	/**
	 * Only de, en, fr, es and it get a name, matched case-insensitively; any other code stands for
	 * itself, so this list runs parallel to the code list.
	 */
	public List<String> getLanguageNames() {		
		final List<String> languageNames = new ArrayList<String>();
		for( String code : languageCodes ) {
			if( "de".equalsIgnoreCase(code)) {
				languageNames.add(context.getResources().getString(StringIds.language_german));
			} else if( "en".equalsIgnoreCase(code) ) {
				languageNames.add(context.getResources().getString(StringIds.language_english));
			} else if( "fr".equalsIgnoreCase(code) ) {
				languageNames.add(context.getResources().getString(StringIds.language_french));
			} else if( "es".equalsIgnoreCase(code) ) {
				languageNames.add(context.getResources().getString(StringIds.language_spanish));
			} else if ("it".equalsIgnoreCase(code)) {
				languageNames.add(context.getResources().getString(StringIds.language_italian));
			} else {
				languageNames.add(code);
			}
		}
		return languageNames;
	}
	
	/**
	 * Matching ignores case, so "DE" finds "de"; a null code matches nothing and yields 0.
	 */
	public int indexOfLanguageCode(String languageCode) {
		final String[] languages = languageCodes.toArray(new String[0]);
		for (int i = 0; i < languages.length; i++) {
			if (languages[i].equalsIgnoreCase(languageCode)) {
				return i;
			}
		}
		// Falls back to the first entry when the code is not listed
		return 0;
	}

}
