package us.zoom.libtools.utils;

import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Formats a phone number the way the device's number formatting shows it for a country.
 */
public class PhoneNumberFormatter {

    /**
     * {@code number} formatted for the country {@code countryIso} (the device's when null); the
     * number as given where it cannot be formatted.
     */
    @NonNull
    public static String formatNumber(@NonNull String number, @Nullable String countryIso) {
        String iso = countryIso != null ? countryIso : Locale.getDefault().getCountry();
        String formatted = PhoneNumberUtils.formatNumber(number, iso);
        return formatted != null ? formatted : number;
    }
}
