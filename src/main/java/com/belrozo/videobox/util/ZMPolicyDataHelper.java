package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import us.zoom.core.helper.AppContextHelper;

/**
 * The client's policy settings, each a boolean under its numeric id (a settings screen's switch,
 * a flag the meeting resets), kept in the app's preferences so they last across starts. A policy
 * that nothing has set answers unsuccessfully.
 */
public final class ZMPolicyDataHelper {

    private static final String PREFS_NAME = "zm_policy_data";

    private static final ZMPolicyDataHelper INSTANCE = new ZMPolicyDataHelper();

    /** The answer to a query: whether the policy is set, and its value. */
    public static final class BooleanQueryResult {
        private final boolean success;
        private final boolean result;

        BooleanQueryResult(boolean success, boolean result) {
            this.success = success;
            this.result = result;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean getResult() {
            return result;
        }
    }

    private ZMPolicyDataHelper() {
    }

    @NonNull
    public static ZMPolicyDataHelper getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContextHelper.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public BooleanQueryResult queryBooleanPolicy(int id) {
        SharedPreferences prefs = prefs();
        String key = String.valueOf(id);
        if (!prefs.contains(key)) {
            return new BooleanQueryResult(false, false);
        }
        return new BooleanQueryResult(true, prefs.getBoolean(key, false));
    }

    /** Sets the policy; true once it is kept. */
    public boolean setBoolean(int id, boolean value) {
        return prefs().edit().putBoolean(String.valueOf(id), value).commit();
    }

    public boolean setBooleanPolicy(int id, boolean value) {
        return setBoolean(id, value);
    }
}
