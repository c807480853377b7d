package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitchCallBackListener;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitchSoftHardCallBackTypes;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import java.util.Map;

/**
 * The hard feature-level upgrade: the feature (argument "featurelevelactionid") can't be used
 * until the app is updated. It shows the kill switch's message; "update" opens the app's store
 * page, "cancel" only closes.
 */
public class FeatureLevelUpgradeDialog extends DialogFragment {

    private KillSwitchCallBackListener softHardKillSwitchCallBackListener;

    public void setSoftHardKillSwitchCallBackListener(KillSwitchCallBackListener listener) {
        this.softHardKillSwitchCallBackListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Map<String, String> resourceMap = Utils.initializeLocale(context);
        String featureId = getArguments() != null ? getArguments().getString("featurelevelactionid", "") : "";
        String message = Utilities.getMessageForFeatureUpdate(context, featureId);
        return new AlertDialog.Builder(context)
                .setTitle(Utils.getStringOnKey(context, resourceMap, "feature_update_title"))
                .setMessage(Utils.handleStrNull(message))
                .setPositiveButton(Utils.getStringOnKey(context, resourceMap, "app_update_action"), (dialog, which) -> {
                    openStorePage(context);
                    if (softHardKillSwitchCallBackListener != null) {
                        softHardKillSwitchCallBackListener.positive(KillSwitchSoftHardCallBackTypes.HARD_POSITIVE);
                    }
                })
                .setNegativeButton(Utils.getStringOnKey(context, resourceMap, "cancel_text"), (dialog, which) -> {
                    if (softHardKillSwitchCallBackListener != null) {
                        softHardKillSwitchCallBackListener.negative(KillSwitchSoftHardCallBackTypes.HARD_NEGATIVE);
                    }
                })
                .create();
    }

    private static void openStorePage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
