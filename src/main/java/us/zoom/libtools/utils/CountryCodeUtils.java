package us.zoom.libtools.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Country calling codes: a country's code (by its ISO code), the country a code belongs to, and the
 * country the device is in.
 */
public class CountryCodeUtils {

    private static final String UNKNOWN_REGION = "ZZ";

    private CountryCodeUtils() {
    }

    /** The calling code (digits, no "+") of the country {@code isoCountryCode}; "" for none. */
    @NonNull
    public static String getCallingCode(@Nullable String isoCountryCode) {
        if (TextUtils.isEmpty(isoCountryCode)) {
            return "";
        }
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCountryCode.toUpperCase(Locale.US));
        return code == 0 ? "" : String.valueOf(code);
    }

    /**
     * The ISO code of the (main) country whose calling code is {@code callingCode}; null when the
     * code is no country's.
     */
    @Nullable
    public static String getIsoByCallingCode(@Nullable String callingCode) {
        int code;
        try {
            code = Integer.parseInt(callingCode);
        } catch (NumberFormatException e) {
            return null;
        }
        String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(code);
        if (UNKNOWN_REGION.equals(region) || PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region)) {
            return null;
        }
        return region;
    }

    /**
     * The ISO code (upper case) of the country the device is in: its network's, else its SIM's,
     * else its locale's; null when none tells.
     */
    @Nullable
    public static String getDefaultIso(@Nullable Context context) {
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                String iso = telephony.getNetworkCountryIso();
                if (TextUtils.isEmpty(iso)) {
                    iso = telephony.getSimCountryIso();
                }
                if (!TextUtils.isEmpty(iso)) {
                    return iso.toUpperCase(Locale.US);
                }
            }
        }
        String iso = Locale.getDefault().getCountry();
        return iso.isEmpty() ? null : iso.toUpperCase(Locale.US);
    }
}
