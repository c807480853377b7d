package us.zoom.libtools.utils;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

/**
 * The settings that every web view of the client starts from: it shows remote pages only, so it
 * reads no local files or content providers and loads no plain-http content into https pages.
 */
public final class WebSettingsHelper {

    private WebSettingsHelper() {
    }

    @NonNull
    public static WebSettings prepareSettings(@NonNull WebSettings settings) {
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        return settings;
    }
}
