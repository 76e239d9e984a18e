/*
 * Describes one fixed server endpoint whose getters all return constants. The two-entry dial-in
 * list and the auth mode are static and shared by all instances, and only the constructor's
 * position differs. AuthMode.buildUrl appends /rest to the Test path.
 */
package eu.cydanix.android.config.standard;

import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.LocaleEntry;
import eu.cydanix.android.config.LocaleList;

import java.util.Locale;

/**
 * In-house test endpoint with German dial-in numbers for the de and en languages in Germany.
 */
public final class StandardTestEndpoint extends StandardEnvironment {
    /**
     * Both numbers are German; the entries differ only in language.
     */
    private static final LocaleList dialInNumbers = LocaleList.fromLocales(
            new LocaleEntry(new Locale("de", "DE"), "+49000000201"),
            new LocaleEntry(new Locale("en", "DE"), "+49000000202"));
    /**
     * Test uses the same password mode as the other in-house endpoints.
     */
    private static final AuthMode authMode = AuthMode.PASSWORD;

    /**
     * The position is only forwarded to AbstractEndpoint.
     */
    public StandardTestEndpoint(int position) {
        super(position);
    }

    @Override
    public String getPath() {
        return "Test";
    }

    @Override
    public String getDisplayName() {
        return "Northwind Testsystem (QS01)";
    }

    @Override
    public String getHost() {
        return "qs01.tec.northwind.example";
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
