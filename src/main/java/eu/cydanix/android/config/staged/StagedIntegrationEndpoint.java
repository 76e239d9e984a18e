/*
 * Describes one fixed server endpoint. Every getter returns a constant, and the one-number dial-in
 * list and the auth mode are static and shared by all instances. AuthMode.buildUrl appends /rest
 * to the Integration path, and instances differ only in the position passed to the constructor.
 */
package eu.cydanix.android.config.staged;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * Swiss integration endpoint with one de-CH dial-in number.
 */
public final class StagedIntegrationEndpoint extends StagedEnvironment {
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "CH"), "+41000000501"));
    /**
     * PASSTOKEN, as in every Switzerland endpoint, not the PASSWORD used by the in-house and
     * Germany ones.
     */
    private static final AuthMode authMode = AuthMode.PASSTOKEN;

    /**
     * The position is only forwarded to AbstractEndpoint.
     */
    public StagedIntegrationEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        // The path and the host are independent constants, so changing one does not change the
        // other.
        return "Integration";
    }

    @Override
    public String getDisplayName() {
        return "Contoso Integrationssystem";
    }

    @Override
    public String getHost() {
        return "integration.conferencing.contoso.example";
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
