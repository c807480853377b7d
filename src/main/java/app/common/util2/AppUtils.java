/*
 * Static helpers that read the installed version code, format epoch milliseconds as text, treat
 * blank or literal "null" strings as empty and check for a connected network. They also send
 * failure analytics events, splitting long values into 99-character parts under numbered keys.
 */
package app.common.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.analytics.AnalyticsLogger;

public class AppUtils {
    /**
     * Returns 1 when the package lookup fails. On API 28 and later the long version code is cast
     * to int, which keeps only its low 32 bits.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 1;
        String packageName = context.getPackageName();

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.exception(e.getMessage());
        }
        return versionCode;

    }

    public static String getDate(long milliSeconds) {

        // The pattern has two spaces between date and time, uses 24-hour HH and still appends the
        // AM/PM marker, e.g. 0 ms in a UTC zone gives 1970-01-01  00:00:00:AM. It uses the default
        // time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss:aaa");

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);

        return formatter.format(calendar.getTime());

    }

    /**
     * Null, empty, whitespace-only and the text "null" in any case all count as empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || "".equals(value) || "null".equalsIgnoreCase(value) || value.trim().length() == 0;
    }

    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null manager or no active network gives false rather than throwing.
        return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

    }

    public static void logFailureFirebaseEvent(Context context, String eventName, String paramKey,
                                               String paramValue) {

        Bundle firebaseParam = new Bundle();
        // Values over 99 characters are split: the first part goes under paramKey and later parts
        // under paramKey1, paramKey2 and so on. For example, a 250-character value gives parts of
        // 99, 99 and 52 under key, key1 and key2. A null paramValue throws NullPointerException
        // here.
        if (paramValue.length() > 99) {
            List<String> responseList = splitParamValue(paramValue);
            firebaseParam.putString(paramKey, responseList.get(0));
            for (int i = 1; i < responseList.size(); i++) {
                firebaseParam.putString(paramKey + i, responseList.get(i));
            }
        } else {
            firebaseParam.putString(paramKey, paramValue);
        }
        AnalyticsLogger.getInstance().logEvent(context, eventName, firebaseParam);
    }

    public static List<String> splitParamValue(String paramValue) {
        int chunkSize = 99;
        // The capacity is the ceiling of length/99, e.g. (250 + 98) / 99 = 3. An empty string
        // yields an empty list.
        List<String> splitList = new ArrayList<>((paramValue.length() + chunkSize - 1) / chunkSize);
        for (int start = 0; start < paramValue.length(); start += chunkSize) {
            splitList.add(paramValue.substring(start, Math.min(paramValue.length(), start + chunkSize)));
        }
        return splitList;
    }
}
