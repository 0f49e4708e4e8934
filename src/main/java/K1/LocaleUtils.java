/*
 * Computes locale tables once, in the static initialiser: the default locale, the ISO country
 * codes, the available locales whose country is one of those codes, and an ordered list of
 * supported locales with no duplicates. The values reflect Locale.getDefault() when the class is
 * first used and do not follow later changes to it.
 */
package K1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public abstract class LocaleUtils {
    public static final ArrayList availableCountryLocales;
    public static final Locale defaultLocale;
    public static final Set isoCountries;
    public static final List<Locale> supportedLocales;

    static {
        Locale locale = Locale.getDefault();
        Objects.requireNonNull(locale, "getDefault(...)");
        defaultLocale = locale;
        String[] isoCountryCodes = Locale.getISOCountries();
        Objects.requireNonNull(isoCountryCodes, "getISOCountries(...)");
        isoCountries = new LinkedHashSet(Arrays.asList(isoCountryCodes));
        Locale[] availableLocales = Locale.getAvailableLocales();
        Objects.requireNonNull(availableLocales, "getAvailableLocales(...)");
        ArrayList countryLocales = new ArrayList();
        for (Locale available : availableLocales) {
            // Language-only locales have an empty country, which is not an ISO code, so they are
            // left out; plain "fr" is skipped while fr_CA is kept.
            if (isoCountries.contains(available.getCountry())) {
                countryLocales.add(available);
            }
        }
        availableCountryLocales = countryLocales;
        // Sizes the map for the expected count with a floor of 16.
        int mapCapacity = countryLocales.size();
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap localesByCountry = new LinkedHashMap(mapCapacity);
        Iterator it = availableCountryLocales.iterator();
        while (it.hasNext()) {
            Object countryLocale = it.next();
            String country = ((Locale) countryLocale).getCountry();
            Objects.requireNonNull(country, "getCountry(...)");
            Locale currentDefault = Locale.getDefault();
            Objects.requireNonNull(currentDefault, "getDefault(...)");
            // When two locales share a country, such as en_US and es_US, the later one replaces
            // the value while the key keeps its first position.
            localesByCountry.put(country.toUpperCase(currentDefault), countryLocale);
        }
        new TreeMap(localesByCountry);
        // The LinkedHashSet drops repeats and keeps first-seen order, so the default locale is
        // appended last only when it differs from every listed entry. A default of plain English
        // is dropped as a duplicate, while en_US is added.
        supportedLocales = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(new Locale[]{SupportedLocales.bulgarian, SupportedLocales.greek, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, Locale.FRENCH, Locale.GERMAN, Locale.ITALIAN, Locale.JAPANESE, SupportedLocales.polish, SupportedLocales.portuguese, SupportedLocales.spanish, SupportedLocales.russian, SupportedLocales.turkish, SupportedLocales.ukrainian, defaultLocale})));
    }
}
