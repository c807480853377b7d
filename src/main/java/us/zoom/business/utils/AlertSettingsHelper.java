package us.zoom.business.utils;

import android.view.View;

import androidx.annotation.Nullable;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * The alert options of new-message notifications below Android O (sound and vibrate, kept as the
 * client's preferences, on unless turned off), and the admin policy lock of a settings row.
 */
public final class AlertSettingsHelper {

    private static final String KEY_ALERT_SOUND = "alert_sound_enabled";
    private static final String KEY_ALERT_VIBRATE = "alert_vibrate_enabled";

    private AlertSettingsHelper() {
    }

    public static boolean isAlertSoundEnabled() {
        return PreferenceUtil.readBooleanValue(KEY_ALERT_SOUND, true);
    }

    public static void setAlertSoundEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue(KEY_ALERT_SOUND, enabled);
    }

    public static boolean isAlertVibrateEnabled() {
        return PreferenceUtil.readBooleanValue(KEY_ALERT_VIBRATE, true);
    }

    public static void setAlertVibrateEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue(KEY_ALERT_VIBRATE, enabled);
    }

    /**
     * A policy the admin has set locks the rows it governs: they stay shown but can't be changed.
     * Rows of a policy that is not set stay enabled.
     */
    public static void applyPolicy(int policyId, Class<?> valueType, @Nullable View... views) {
        if (views == null) {
            return;
        }
        boolean locked = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(policyId).isSuccess();
        for (View view : views) {
            if (view != null) {
                view.setEnabled(!locked);
            }
        }
    }
}
