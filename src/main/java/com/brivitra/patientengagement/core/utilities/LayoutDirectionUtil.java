package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.locales.PELocale;

import java.util.Locale;

/**
 * The locale the library shows its text in, and what follows from it: the layout direction, the
 * order of date parts, English resources where a text must not be translated.
 */
public final class LayoutDirectionUtil {

    private LayoutDirectionUtil() {
    }

    /**
     * The locale the app runs in: the application's command locale, else the device's when the
     * library supports it, else US English.
     */
    @NonNull
    public static PELocale currentPELocale() {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);
        PELocale locale = applicationComponent != null ? applicationComponent.getCommandLocale() : null;
        if (locale == null) {
            locale = PELocale.fromString(Locale.getDefault().toLanguageTag());
        }
        return locale != null ? locale : PELocale.getEnglishUS();
    }

    /**
     * The locale that the server's texts come in: the one the app asks for in its requests.
     */
    @NonNull
    public static PELocale serverLocale() {
        return currentPELocale();
    }

    public static boolean isRightToLeft(@NonNull Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Whether the current locale writes the month before the weekday in a short date such as
     * "Tue, Mar 5".
     */
    public static boolean isOrderMonthWeekday() {
        String pattern = DateFormat.getBestDateTimePattern(currentPELocale().toLocale(), "EEEMMMd");
        int month = pattern.indexOf('M');
        int weekday = pattern.indexOf('E');
        return month >= 0 && weekday >= 0 && month < weekday;
    }

    /**
     * The app's resources in US English.
     */
    @NonNull
    public static Resources getEnglishResources(@NonNull Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        return context.createConfigurationContext(configuration).getResources();
    }
}
