/*
 * Stand-in for the app's in-app review manager, which hands the member to the app store's review
 * flow. No store review service exists on this machine, so asking for a review reports that the
 * service is unavailable (the error callback), as the store would when it can't show its flow.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AppReviewManager {

    private final Activity activity;
    private boolean initialized;

    public AppReviewManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        initialized = activity != null;
    }

    public void askUserForMDOAppReview(Function0<?> onReviewShown, Function0<?> onReviewComplete,
                                       Function1<? super Exception, ?> onError) {
        onError.invoke(new IllegalStateException(initialized
                ? "The app store's review service is not available"
                : "The review manager has no activity"));
    }
}
