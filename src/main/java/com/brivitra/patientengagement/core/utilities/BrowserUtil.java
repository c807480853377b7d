package com.brivitra.patientengagement.core.utilities;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Intents that open a web address in a browser outside the app.
 */
public final class BrowserUtil {

    private BrowserUtil() {
    }

    @NonNull
    public static Intent getBrowserIntent(@NonNull String url) {
        return getExternalBrowserIntent(Uri.parse(url));
    }

    /**
     * Opens the address in the browser app, as a task of its own.
     */
    @NonNull
    public static Intent getExternalBrowserIntent(@NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
