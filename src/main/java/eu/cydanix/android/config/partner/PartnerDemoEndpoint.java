/*
 * Describes one fixed server endpoint. Every getter returns a constant, and the dial-in list and
 * auth mode are static, so all instances agree on host, path, name and numbers. Instances differ
 * only in the position handed to the constructor. AuthMode.buildUrl passes Demo2/rest to this
 * endpoint's buildUrl.
 */
package eu.cydanix.android.config.partner;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * German demo endpoint with one de-DE dial-in number and password authentication.
 */
public final class PartnerDemoEndpoint extends PartnerEnvironment {
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "DE"), "+49000000701"));
    /**
     * Shared by all instances, as are the numbers above.
     */
    private static final AuthMode authMode = AuthMode.PASSWORD;

    /**
     * The position is not used here; it is only passed on through PartnerEnvironment to
     * AbstractEndpoint.
     */
    public PartnerDemoEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        return "Demo2";
    }

    @Override
    public String getDisplayName() {
        return "Fabrikam Demosystem";
    }

    @Override
    public String getHost() {
        return "demo2.konferenz-fabrikam.example";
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
