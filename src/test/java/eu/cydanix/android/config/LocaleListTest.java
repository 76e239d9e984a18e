/*
 * Checks LocaleList lookup by service code and its text form, using two entries: German for
 * Germany with code "a", and English without a country with code "b".
 */
package eu.cydanix.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Locale;
import org.junit.Test;

public class LocaleListTest
{
    private final LocaleEntry german = new LocaleEntry(Locale.GERMANY, "a");
    private final LocaleEntry english = new LocaleEntry(Locale.ENGLISH, "b");
    private final LocaleList list = LocaleList.fromLocales(german, english);

    @Test
    public void findsTheEntryByServiceCodeAndNothingForNoCode()
    {
        // assertSame requires the very entry object back, not an equal copy. Unknown, empty and
        // null codes all give null rather than an exception.
        assertSame(english, list.findLocale("b"));
        assertNull(list.findLocale("c"));
        assertNull(list.findLocale(""));
        assertNull(list.findLocale(null));
    }

    @Test
    public void describesEachEntryWithCountryOnlyWhereItHasOne()
    {
        // Each entry is written as the locale's text, a comma and its code, with entries joined by
        // ";". English has no country, so it shows as "en" alone.
        assertEquals("de_DE,a;en,b", list.toString());
    }
}
