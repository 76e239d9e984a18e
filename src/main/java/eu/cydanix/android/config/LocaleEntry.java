/*
 * Pairs a locale with a code string; a null locale means the device default, looked up again on
 * every read.
 */
package eu.cydanix.android.config;

import com.google.common.base.Strings;

import java.util.Locale;

public final class LocaleEntry
{
    private final Locale locale;
    private final String code;

    public LocaleEntry(Locale locale, String code)
    {
        this.locale = locale;
        this.code = code;
    }

    public Locale getLocale()
    {
        return locale != null ? locale : Locale.getDefault();
    }

    public String getCode()
    {
        return code;
    }

    @Override
    public String toString()
    {
        Locale locale = getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Formats as language, an optional _COUNTRY, then a comma and the code, e.g. language de,
        // country DE, code x gives de_DE,x; a null code prints as null.
        StringBuilder sb = new StringBuilder(language);
        if (!Strings.isNullOrEmpty(country))
        {
            sb.append('_').append(country);
        }
        sb.append(',').append(getCode());
        return sb.toString();
    }

}
