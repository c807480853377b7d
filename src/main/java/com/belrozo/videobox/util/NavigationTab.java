package com.belrozo.videobox.util;

import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * Keeps the values of the last join: the meeting number and the screen name (under "screen_name",
 * the key the join dialogs read the name from).
 */
public class NavigationTab {

    public static void saveConfNumber(@Nullable String confNumber) {
        PreferenceUtil.saveStringValue("conf_number", confNumber);
    }

    public static void saveScreenName(@Nullable String screenName) {
        PreferenceUtil.saveStringValue("screen_name", screenName);
    }
}
