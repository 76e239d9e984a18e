/*
 * Describes one fixed server endpoint. Host, path, display name, auth mode and dial-in list are
 * constants, and the last two are static, so all instances report the same values apart from the
 * position. The Demo path is shared with the Swiss demo endpoint; the host and auth mode tell them
 * apart.
 */
package eu.cydanix.android.config.standard;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * Demo in-house endpoint with three German dial-in numbers, one each for the de, en and fr
 * languages in Germany.
 */
public final class StandardDemoEndpoint extends StandardEnvironment {
	private static final LocaleList dialInNumbers = LocaleList.fromLocales(
		new LocaleEntry(new Locale("de", "DE"), "+49000000101"),
		new LocaleEntry(new Locale("en", "DE"), "+49000000102"),
		new LocaleEntry(new Locale("fr", "DE"), "+49000000103")
	);

	/**
	 * Every instance reports password authentication through getAuthMode.
	 */
	private static final AuthMode authMode = AuthMode.PASSWORD;

	/**
	 * The position is only forwarded to AbstractEndpoint.
	 */
	public StandardDemoEndpoint(int position) {
		super(position);
	}

	@Override
	public String getPath() {
		return "Demo";
	}

	@Override
	public String getDisplayName() {
		return "Northwind Demosystem";
	}

	@Override
	public String getHost() {
		return "demo.northwind-conf.example";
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
