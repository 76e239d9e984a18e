/*
 * Describes one fixed server endpoint. Host, path, display name, auth mode and dial-in list are
 * constants, and the last two are static, so separate instances differ only in the position they
 * were built with. Given to AuthMode.buildUrl, the Test2 path becomes Test2/rest.
 */
package eu.cydanix.android.config.partner;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * German test endpoint with the widest language set of the Germany group: de, en, es and fr, all
 * with German numbers.
 */
public final class PartnerTestEndpoint extends PartnerEnvironment {
    /**
     * Four entries that share the country DE and differ only in language. They are listed in the
     * order they are passed to fromLocales.
     */
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "DE"), "+49000000901"),
            new LocaleEntry(new Locale("en", "DE"), "+49000000902"),
            new LocaleEntry(new Locale("es", "DE"), "+49000000903"),
            new LocaleEntry(new Locale("fr", "DE"), "+49000000904"));
    /**
     * Password mode, as in every Germany endpoint.
     */
    private static final AuthMode authMode = AuthMode.PASSWORD;

    /**
     * The position is only forwarded through PartnerEnvironment to AbstractEndpoint.
     */
    public PartnerTestEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        return "Test2";
    }

    @Override
    public String getDisplayName() {
        return "Fabrikam Testsystem";
    }

    @Override
    public String getHost() {
        return "mainseller.test2.konferenz-fabrikam.example";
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
