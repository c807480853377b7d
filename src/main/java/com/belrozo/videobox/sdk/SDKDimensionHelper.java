package com.belrozo.videobox.sdk;

import android.view.View;

import androidx.annotation.NonNull;

/** What an SDK host app customizes in the meeting UI; this client is no SDK build, so nothing is. */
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
