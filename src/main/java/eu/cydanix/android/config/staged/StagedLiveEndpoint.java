/*
 * Describes one fixed server endpoint whose getters all return constants. The dial-in list and
 * auth mode are static, so every instance shares them and only the constructor's position differs.
 * The REST URL from AuthMode.buildUrl ends in Wirksystem/rest.
 */
package eu.cydanix.android.config.staged;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * Live Swiss endpoint with one de-CH dial-in number.
 */
public final class StagedLiveEndpoint extends StagedEnvironment {
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "CH"), "+41000000601"));
    /**
     * PASSTOKEN, matching the other Switzerland endpoints rather than the PASSWORD mode used
     * elsewhere.
     */
    private static final AuthMode authMode = AuthMode.PASSTOKEN;

    /**
     * The position is only forwarded through StagedEnvironment to AbstractEndpoint.
     */
    public StagedLiveEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        return "Wirksystem";
    }

    @Override
    public String getDisplayName() {
        return "Contoso Wirksystem";
    }

    @Override
    public String getHost() {
        return "conferencing.contoso.example";
    }

    @Override
    public AuthMode getAuthMode() {
        return authMode;
    }

    @Override
    public  LocaleList getLocales() {
        return dialInNumbers;
    }
}
