package app.velvobex.view;

import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

/**
 * This VelvoBexListener
 *
 * This interface provides callback methods on success or failure
 * of trial claims API response
 *
 */
public interface VelvoBexListener {

    /**
     * Callback for trial claims API success response
     */
    void onVelvoBexAPISuccess(String rxNumber, TrialClaimRootResponse trialClaimRootResponse) ;

    /**
     * Callback for trial claims API failure response
     */
    void onVelvoBexAPIFailure(String rxNumber) ;
}
