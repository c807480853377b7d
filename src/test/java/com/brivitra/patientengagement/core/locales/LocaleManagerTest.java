package com.brivitra.patientengagement.core.locales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.LocaleList;



import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import epic.mychart.android.library.locales.ListLocaleSource;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LocaleList deviceLocales = LocaleList.getDefault();

    @After
    public void restoreDeviceLocales() {
        LocaleList.setDefault(deviceLocales);
    }

    private static LocaleManager managerAllowing(PELocale defaultLocale, PELocale... allowed) {
        return new LocaleManager(RuntimeEnvironment.getApplication(),
                new ListLocaleSource(defaultLocale, Arrays.asList(allowed)), new DeviceLocaleReader());
    }

    @Test
    public void currentLocale_isTheFirstDeviceLocaleAllowedElseTheDefault() {
        PELocale spanish = PELocale.fromString("es-MX");
        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("fr-FR"), Locale.forLanguageTag("es-ES")));

        // No exact match for es-ES: the allowed locale of the same language is taken.
        assertEquals(spanish, managerAllowing(PELocale.getEnglishUS(), PELocale.getEnglishUS(), spanish).getCurrentLocale());

        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("fr-FR")));
        LocaleManager englishOnly = managerAllowing(PELocale.getEnglishUS(), PELocale.getEnglishUS());
        assertEquals(PELocale.getEnglishUS(), englishOnly.getCurrentLocale());
        assertNull(englishOnly.match(context, Arrays.asList(PELocale.fromString("fr-FR"))));
    }

    @Test
    public void refresh_followsAChangeOfTheDeviceLocales() {
        PELocale spanish = PELocale.fromString("es-MX");
        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("en-US")));
        LocaleManager manager = managerAllowing(PELocale.getEnglishUS(), PELocale.getEnglishUS(), spanish);

        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("es-MX")));
        manager.refresh(context);

        assertEquals(spanish, manager.getCurrentLocale());
    }
}
