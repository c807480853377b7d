/*
 * Receives the outcome of a profile fetch, either the response on success or a failure signal.
 */
package app.refill.profile.listener;

import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;

public interface ProfileListener {
    void onProfileAPISuccess(ProfileAPIRootResponse response);

    void onProfileAPIFailure();
}
