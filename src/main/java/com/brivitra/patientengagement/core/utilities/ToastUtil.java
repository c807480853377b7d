/*
 * Thin wrappers over Toast.makeText. They return the toast without showing it, so callers must
 * call show().
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts of the patient engagement components.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /**
     * Makes the same call with the same arguments as makeText with a resource id, so an error
     * toast looks like any other.
     */
    public static Toast makeErrorText(Context context, @StringRes int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
