/*
 * Describes one fixed server endpoint whose getters all return constants. The numbers and the auth
 * mode are static, so every instance reports the same values and only the constructor's position
 * differs. The REST URL comes from AuthMode.buildUrl, which appends /rest to the Prod2 path.
 */
package eu.cydanix.android.config.partner;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * German production endpoint with de and en dial-in numbers for Germany.
 */
public final class PartnerProductionEndpoint extends PartnerEnvironment {
    /**
     * Both numbers are German; the two entries differ only in language.
     */
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "DE"), "+49000000801"),
            new LocaleEntry(new Locale("en", "DE"), "+49000000802"));
    /**
     * Password mode, as in every Germany endpoint.
     */
    private static final AuthMode authMode = AuthMode.PASSWORD;

    /**
     * The position is only forwarded to AbstractEndpoint.
     */
    public PartnerProductionEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        return "Prod2";
    }

    @Override
    public String getDisplayName() {
        return "Fabrikam Konferenzsystem";
    }

    @Override
    public String getHost() {
        return "telefon2.konferenz-fabrikam.example";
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
