package us.zoom.zspaces;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;
import us.zoom.zspaces.model.ZMPairButtonRes;
import us.zoom.zspaces.view.ZRCFragment;

/**
 * Helpers of ZMSpacesZRMgr: the front activity, the main thread, and how the rooms engine's string
 * keys and messages reach the user.
 */
public class ZSpacesHelper {
    private static final String TAG = "ZSpacesHelper";

    @Nullable
    public static ZMActivity getFrontActivity() {
        return ZMActivity.getFrontActivity();
    }

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Null when the engine gave no bytes. */
    @Nullable
    public static ZMPairButtonRes parsePairButtonRes(@Nullable byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new ZMPairButtonRes(data);
    }

    /** The app's string named by the engine's key; the key itself when the app has no such string. */
    public static String getLocalizedString(@Nullable String key) {
        if (StringUtils2.isEmptyOrNull(key)) {
            return "";
        }
        ZMActivity activity = getFrontActivity();
        if (activity == null) {
            return key;
        }
        Context context = activity.getApplicationContext();
        int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return resId == 0 ? key : context.getString(resId);
    }

    public static String formatLocalizedString(@Nullable String key, Object[] args) {
        return String.format(getLocalizedString(key), args);
    }

    /** The name of the one asset a failed flag names; the app has no asset names, so the flag's number. */
    public static String getFailedAssetName(int failedFlag, boolean plural) {
        return String.valueOf(failedFlag);
    }

    /** The failed assets as text for the claim result's tip: their count. */
    public static String getFailedAssetsDescription(int failedAmount, int failedFlag) {
        return String.valueOf(failedAmount);
    }

    public static void showToast(@Nullable String message) {
        ToastHelper.show(message);
    }

    public static void showErrorMessage(int resId) {
        ToastHelper.show(resId);
    }

    /** An alert with the message and an OK button on the front activity; kind is only logged. */
    public static void showMessageDialog(int resId, int kind) {
        Logger2.info(TAG, "showMessageDialog kind=" + kind);
        runOnMainThread(() -> {
            ZMActivity activity = getFrontActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity).setMessage(resId).setPositiveButton(R.string.zm_btn_ok, null).show();
        });
    }

    @Nullable
    public static ZRCFragment findZRCFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(ZRCFragment.class.getSimpleName());
        return fragment instanceof ZRCFragment ? (ZRCFragment) fragment : null;
    }
}
