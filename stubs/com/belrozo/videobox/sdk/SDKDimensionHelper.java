// Stand-in for the meeting SDK's UI customization layer (the SDK runtime is not part of this
// build): this is the client, not an SDK build, so no host app customizes a panel and each view
// stays as its layout made it.
package com.belrozo.videobox.sdk;

import android.view.View;

import androidx.annotation.NonNull;

public final class SDKDimensionHelper {

    private static final SDKDimensionHelper INSTANCE = new SDKDimensionHelper();

    private SDKDimensionHelper() {
    }

    @NonNull
    public static SDKDimensionHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the meeting library runs as an SDK inside a host app. */
    public boolean isSDK() {
        return false;
    }

    /** Whether the host app hides the button that turns the AI Companion features off. */
    public boolean isTurnOffAIHidden() {
        return false;
    }

    /** Applies the host app's customization of the panel {@code type} to {@code view}. */
    public void applyUIDimension(@NonNull SDKDimensionUIType type, @NonNull View view) {
    }
}
