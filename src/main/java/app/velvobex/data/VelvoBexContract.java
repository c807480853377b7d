/*
 * Splits trial claim work into an asynchronous request for one prescription and a synchronous
 * build of cost text from claim data the implementation already holds.
 */
package app.velvobex.data;

import java.util.HashMap;
import java.util.List;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

/**
 * Fetches trial claims and derives per-prescription cost text. Results come back through
 * VelvoBexContractCallback.
 */
public interface VelvoBexContract {

    interface VelvoBexContractCallback {
        /**
         * rxNumber echoes the request so that receivers can match each result to its prescription.
         */
        void onVelvoBexAPISuccess(String rxNumber, TrialClaimRootResponse velvoBexRootResponse);
        void onVelvoBexAPIFailure(String rxNumber);
        void updateCostInformation(HashMap<String, String> prescriptionCostList);
    }


    void makeVelvoBexAPICall(String rxNumber, List<RxRefillShoppingCartItem> shoppingCartItems);
    void getPrescriptionsCostInformation();
}
