package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

/**
 * The addresses of the meeting service's own web pages that the client opens.
 */
public final class UrlHelper {

    /** The terms of service page, in its content-only form (no site header or footer). */
    private static final String TERMS_URL = "https://www.vendor.example/terms/?onlycontent=1";

    private UrlHelper() {
    }

    @NonNull
    public static String getTermsUrl() {
        return TERMS_URL;
    }
}
