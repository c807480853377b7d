package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.text.BidiFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String helpers shared by the patient engagement components.
 */
public final class StringUtils2 {

    /**
     * Separates an organization id from the suffix that marks one of its affiliates.
     */
    private static final char AFFILIATE_SEPARATOR = '-';

    private StringUtils2() {
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrWhiteSpace(@Nullable CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isEqual(@Nullable String a, @Nullable String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqualIgnoreCase(@Nullable String a, @Nullable String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Returns the value, or null when it is null or only white space.
     */
    @Nullable
    public static String unwrap(@Nullable String value) {
        return isNullOrWhiteSpace(value) ? null : value;
    }

    @NonNull
    public static String usLowerCase(@Nullable String value) {
        return value == null ? "" : value.toLowerCase(Locale.US);
    }

    /**
     * Strips HTML tags and decodes entities.
     */
    @NonNull
    public static String removeHtml(@Nullable String value) {
        if (value == null) {
            return "";
        }
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * Compares a link with a feature string, leaving out the link's scheme ("scheme://") and any
     * trailing slash.
     */
    public static boolean schemeInsensitiveCompare(@Nullable String link, @Nullable String feature, boolean ignoreCase) {
        if (link == null || feature == null) {
            return false;
        }
        String bare = link;
        int schemeEnd = bare.indexOf("://");
        if (schemeEnd >= 0) {
            bare = bare.substring(schemeEnd + 3);
        }
        while (bare.endsWith("/")) {
            bare = bare.substring(0, bare.length() - 1);
        }
        return ignoreCase ? bare.equalsIgnoreCase(feature) : bare.equals(feature);
    }

    /**
     * The id of the organization itself, without an affiliate suffix.
     */
    @NonNull
    public static String getBaseOrgId(@NonNull String orgId) {
        int index = orgId.indexOf(AFFILIATE_SEPARATOR);
        return index < 0 ? orgId : orgId.substring(0, index);
    }

    /**
     * Whether two organization ids share the same base organization.
     */
    public static boolean areAffiliates(@Nullable String orgId, @Nullable String otherOrgId) {
        if (isNullOrEmpty(orgId) || isNullOrEmpty(otherOrgId)) {
            return false;
        }
        return getBaseOrgId(orgId).equals(getBaseOrgId(otherOrgId));
    }

    /**
     * Formats a string resource with each argument isolated for its own text direction.
     */
    @NonNull
    public static String getBidiStringFromResources(@NonNull Context context, @StringRes int resId, Object... args) {
        BidiFormatter formatter = BidiFormatter.getInstance();
        Object[] wrapped = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            wrapped[i] = args[i] instanceof String ? formatter.unicodeWrap((String) args[i]) : args[i];
        }
        return context.getString(resId, wrapped);
    }
    /**
     * The parts of a delimited string, without empty ones; none for null.
     */
    @NonNull
    public static List<String> parseDelimited(@Nullable String value, char delimiter) {
        List<String> parts = new ArrayList<>();
        if (value == null) {
            return parts;
        }
        for (String part : value.split(Pattern.quote(String.valueOf(delimiter)))) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    /**
     * Whether a string split by the delimiter pattern holds the item.
     */
    public static boolean contains(@Nullable String value, @NonNull String delimiterRegex, @Nullable String item, boolean ignoreCase) {
        if (value == null || item == null) {
            return false;
        }
        for (String part : value.split(delimiterRegex)) {
            if (ignoreCase ? part.equalsIgnoreCase(item) : part.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
