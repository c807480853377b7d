/*
 * Static helpers of the in-app rating flow: prepareHeaders builds a rating call's header map from
 * the member's data held by FrontController, startInAppRatingService queues an InAppRatingService
 * work request carrying the action, and getRatingDelayTime reads a per-feature delay from the
 * eligibility reply held in RunTimeData. That delay reflects only a reply already stored there;
 * before one is, it is 0.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.util;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.AppRatingConfig;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.InAppRatingMemberEligibilityResponse;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.service.InAppRatingService;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-app rating calls: their headers, starting the rating service for an action
 * ("memberEligibility" or "record"), and how long a feature waits before it asks for a rating.
 */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    public static Map<String, String> prepareHeaders(Context context, String action) {
        FrontController frontController = FrontController.getInstance();
        Map<String, String> headers = new HashMap<>();
        // Bearer prefix plus the access token; with the GUID and MRN below, these identify the
        // member on each rating call.
        headers.put("Authorization", "Bearer " + Utils.handleStrNull(frontController.getAccessToken(context)));
        headers.put("X-guid", Utils.handleStrNull(frontController.getGuid(context)));
        headers.put("X-mrn", Utils.handleStrNull(frontController.getMRN(context)));
        headers.put("X-os", "android");
        headers.put("X-osVersion", AppConfig2.osVersion);
        headers.put("X-appVersion", Utils.getAppVersion(context));
        return headers;
    }

    /** Runs the rating service's call for the action in the background. */
    public static void startInAppRatingService(Context context, String action) {
        // Set before the work is queued, so the flag reads true from the moment this returns, even
        // before the worker runs; this method never clears it.
        AppConfig2.inAppRatingInProgress = true;
        // The action travels as input data under the key "ACTION", which the worker has to read
        // with that same key.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InAppRatingService.class)
                .setInputData(new Data.Builder().putString("ACTION", action).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    /** The delay (seconds) the member's rating configuration gives the feature, 0 without one. */
    public static int getRatingDelayTime(String featureType) {
        InAppRatingMemberEligibilityResponse eligibility = RunTimeData.getInstance().inAppRatingMemberEligibilityResponse;
        if (eligibility != null && eligibility.getMemberAppRatingConfig() != null
                && eligibility.getMemberAppRatingConfig().getAppRatingConfig() != null) {
            for (AppRatingConfig config : eligibility.getMemberAppRatingConfig().getAppRatingConfig()) {
                // Matched ignoring case, so "a" equals "A"; the first matching entry wins and
                // later entries of the same feature are never reached.
                if (config.getFeatureType().equalsIgnoreCase(featureType)) {
                    return config.getShowRatingDelay();
                }
            }
        }
        // Also returned when no entry matches or any level of the reply is null.
        return 0;
    }
}
