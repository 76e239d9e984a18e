/*
 * Describes one fixed server endpoint whose getters return constants. The dial-in list and auth
 * mode are static, so instances share them and differ only in the position. AuthMode.buildUrl
 * turns the Demo path into Demo/rest on this host.
 */
package eu.cydanix.android.config.staged;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * Swiss demo endpoint with one de-CH dial-in number.
 */
public final class StagedDemoEndpoint extends StagedEnvironment {
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "CH"), "+41000000401"));
    /**
     * Switzerland endpoints use PASSTOKEN, while the in-house and Germany endpoints use PASSWORD.
     */
    private static final AuthMode authMode = AuthMode.PASSTOKEN;

    /**
     * The position is only forwarded to AbstractEndpoint.
     */
    public StagedDemoEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        // The in-house demo endpoint uses the same path, Demo; the two differ in host and auth
        // mode.
        return "Demo";
    }

    @Override
    public String getDisplayName() {
        return "Contoso Demosystem";
    }

    @Override
    public String getHost() {
        return "demo.conferencing.contoso.example";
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
