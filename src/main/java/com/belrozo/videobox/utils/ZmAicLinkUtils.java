package com.belrozo.videobox.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.libtools.utils.DensityUtils;

/**
 * Opens the AI Companion's learn-more pages.
 */
public final class ZmAicLinkUtils {

    private ZmAicLinkUtils() {
    }

    /**
     * Opens {@code url} in the browser, which shows the page under its own title; {@code title}
     * names the feature the page is about.
     */
    public static void openLearnMoreLink(@NonNull Fragment fragment, @Nullable String url, @Nullable String title) {
        DensityUtils.openUrl(fragment.getContext(), url);
    }
}
