package K1;

import G5.CollectionUtils;
import G5.ListUtils;
import G5.MapUtils;
import G5.SetUtils;

import O6.DbUtil;

import U5.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Locale tables built once at class load from the JVM's default and available locales.
 */
public abstract class LocaleUtils {
    public static final ArrayList availableCountryLocales;
    public static final Locale defaultLocale;
    public static final Set isoCountries;
    public static final List supportedLocales;

    static {
        // Captured once, so later changes to the default locale do not reach defaultLocale.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue("getDefault(...)", locale);
        defaultLocale = locale;
        String[] iSOCountries = Locale.getISOCountries();
        Intrinsics.checkNotNullExpressionValue("getISOCountries(...)", iSOCountries);
        isoCountries = SetUtils.toSet(iSOCountries);
        Locale[] availableLocales = Locale.getAvailableLocales();
        Intrinsics.checkNotNullExpressionValue("getAvailableLocales(...)", availableLocales);
        ArrayList arrayList = new ArrayList();
        for (Locale locale2 : availableLocales) {
            // Keeps only locales whose country is a two-letter ISO code; language-only locales
            // have an empty country and drop out.
            if (isoCountries.contains(locale2.getCountry())) {
                arrayList.add(locale2);
            }
        }
        availableCountryLocales = arrayList;
        // Sizes the map for the expected count with a floor of 16; an empty list gets the default
        // of 10 entries.
        int iMapCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(arrayList, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        Iterator it = availableCountryLocales.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String country = ((Locale) next).getCountry();
            Intrinsics.checkNotNullExpressionValue("getCountry(...)", country);
            Locale locale3 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue("getDefault(...)", locale3);
            // Keys are upper-cased country codes, so a later locale of the same country overwrites
            // an earlier one.
            linkedHashMap.put(DbUtil.uppercase(country, locale3), next);
        }
        // The sorted copy is built and then discarded.
        new TreeMap(linkedHashMap);
        // The set removes duplicates, so defaultLocale adds no extra entry when it already matches
        // one listed.
        supportedLocales = ListUtils.toList(SetUtils.toSet(new Locale[]{SupportedLocales.bulgarian, SupportedLocales.greek, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, Locale.FRENCH, Locale.GERMAN, Locale.ITALIAN, Locale.JAPANESE, SupportedLocales.polish, SupportedLocales.portuguese, SupportedLocales.spanish, SupportedLocales.russian, SupportedLocales.turkish, SupportedLocales.ukrainian, defaultLocale}));
    }
}
