/*
 * Defines a profile fetch whose result arrives later through the nested Callback, as either
 * success or failure.
 */
package app.refill.profile.data;

import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;

public interface ProfileDataSource {

    void makeProfileAPICall();

    interface Callback {

        void onProfileAPIFailure();

        void onProfileAPISuccess(ProfileAPIRootResponse response);

    }
}
