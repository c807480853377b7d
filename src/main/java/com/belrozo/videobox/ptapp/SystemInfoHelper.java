package com.belrozo.videobox.ptapp;

import android.provider.Settings;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * What the client tells about the device it runs on.
 */
public class SystemInfoHelper {

    /** The device's id: Android's id for this app on this device and user, "" when it has none. */
    @NonNull
    public static String getDeviceId() {
        String id = Settings.Secure.getString(VideoBoxApplication.getNonNullAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
