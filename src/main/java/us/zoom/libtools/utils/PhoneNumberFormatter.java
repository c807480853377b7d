package us.zoom.libtools.utils;

import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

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

    /**
     * {@code number} in international form ("+", calling code, national number): a number that
     * starts with "+" keeps its own code, any other is taken as a number of the country whose
     * calling code is {@code countryCode}. The number as given where it cannot be read.
     */
    @NonNull
    public static String formatWithCountryCode(@NonNull String number, @Nullable String countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String region = CountryCodeUtils.getIsoByCallingCode(countryCode);
        try {
            return util.format(util.parse(number, region != null ? region : "ZZ"), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return number;
        }
    }

    /**
     * The calling code (digits, no "+") that a number in international form starts with; null when
     * it starts with none that a country has.
     */
    @Nullable
    public static String getCountryCodeFromNumber(@Nullable String number) {
        if (number == null) {
            return null;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            int code = util.parse(number, "ZZ").getCountryCode();
            return CountryCodeUtils.getIsoByCallingCode(String.valueOf(code)) != null ? String.valueOf(code) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }
}
