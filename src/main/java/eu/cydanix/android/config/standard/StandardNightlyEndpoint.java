/*
 * Describes one fixed server endpoint whose getters return constants. There is a single dial-in
 * entry, and instances differ only in the position given to the constructor. AuthMode.buildUrl
 * appends /rest to the Nightly path.
 */
package eu.cydanix.android.config.standard;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * Nightly in-house endpoint with a single German dial-in number and password authentication.
 */
public final class StandardNightlyEndpoint extends StandardEnvironment {
	/**
	 * Built once when the class loads and shared by every instance.
	 */
	private static final LocaleList dialInNumbers = LocaleList.fromLocales(
		new LocaleEntry(new Locale("de", "DE"), "+49000000001")
	);
	/**
	 * PASSWORD, like the other in-house endpoints. Being static, it is the same for every
	 * instance.
	 */
	private static final AuthMode authMode = AuthMode.PASSWORD;

	/**
	 * The position is only forwarded to AbstractEndpoint.
	 */
	public StandardNightlyEndpoint(int position) {
		super(position);
	}

	@Override
	public String getPath() {
		return "Nightly";
	}

	@Override
	public String getDisplayName() {
		return "Northwind All In One";
	}

	@Override
	public String getHost() {
		return "all-in-one.northwind.example";
	}

	@Override
	public AuthMode getAuthMode() {
		return authMode;
	}

	@Override
	public LocaleList getLocales() {
		return dialInNumbers;
	}
}
