/*
 * Describes one fixed server endpoint. Every getter returns a constant, and the four-entry dial-in
 * list and the auth mode are static, so instances share them and differ only in the position.
 * AuthMode.buildUrl turns the Prod path into Prod/rest on this host.
 */
package eu.cydanix.android.config.standard;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * Production in-house endpoint; it is the only in-house one listing Austrian and Swiss numbers
 * beside the German ones, each under its own locale.
 */
public final class StandardProductionEndpoint extends StandardEnvironment {
	/**
	 * The four entries use three countries. Each locale's country matches the country code of its
	 * number: DE with +49, AT with +43 and CH with +41.
	 */
	private static final LocaleList dialInNumbers = LocaleList.fromLocales(
		new LocaleEntry(new Locale("de", "DE"), "+49000000301"),
		new LocaleEntry(new Locale("en", "DE"), "+49000000302"),
		new LocaleEntry(new Locale("de", "AT"), "+43000000303"),
		new LocaleEntry(new Locale("de", "CH"), "+41000000304")
	);

	/**
	 * Every instance reports password authentication.
	 */
	private static final AuthMode authMode = AuthMode.PASSWORD;

	/**
	 * The position is only forwarded to AbstractEndpoint.
	 */
	public StandardProductionEndpoint(int position) {
		super(position);
	}

	@Override
	public String getPath() {
		return "Prod";
	}

	@Override
	public String getDisplayName() {
		return "Northwind Produktivsystem";
	}

	@Override
	public String getHost() {
		return "www.northwind-conf.example";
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
