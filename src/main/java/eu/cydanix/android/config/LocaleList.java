/*
 * Wraps a list of LocaleEntry values, finds one by its code, and joins them as semicolon-separated
 * text built from each entry's toString.
 */
package eu.cydanix.android.config;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocaleList
{
    private final List<LocaleEntry> locales;

    public LocaleList(List<LocaleEntry> locales)
    {
        // Keeps the given list without copying, so later changes to it show through; hasLocales
        // checks for null, while toString iterates it directly.
        this.locales = locales;
    }

    public static LocaleList fromLocales(LocaleEntry... localeEntries)
    {
        List<LocaleEntry> locales = new ArrayList<LocaleEntry>(localeEntries.length);
        Collections.addAll(locales, localeEntries);
        return new LocaleList(locales);
    }

    public LocaleEntry getLocaleAt(int index)
    {
        // Throws IndexOutOfBoundsException outside 0 to size minus one.
        return locales.get(index);
    }

    public LocaleEntry findLocale(String serviceCode)
    {
        // Null or empty codes return null without scanning; otherwise the first entry whose code
        // equals the argument wins, so a duplicate code later in the list is never found.
        if (!Strings.isNullOrEmpty(serviceCode))
        {
            for (LocaleEntry entry : locales)
            {
                if (serviceCode.equals(entry.getCode()))
                {
                    return entry;
                }
            }
        }
        return null;
    }

    public boolean hasLocales()
    {
        return locales != null && !locales.isEmpty();
    }

    public List<LocaleEntry> getLocales()
    {
        return locales;
    }

    @Override
    public String toString()
    {
        StringBuilder listDesc = new StringBuilder();
        for (LocaleEntry entry : locales)
        {
            if (listDesc.length() > 0)
            {
                listDesc.append(';');
            }
            listDesc.append(entry.toString());
        }
        return listDesc.toString();
    }

}
