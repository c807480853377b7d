/*
 * Turns trial claim data into cost text for each prescription and starts the trial claim request.
 * makeVelvoBexAPICall clears the claim response cached in PharmacySession, sends the request
 * asynchronously and reports the outcome to the callback along with the rx number.
 * getPrescriptionsCostInformation reads that cached response on the calling thread and gives the
 * callback a map from rx number to a formatted member liability or to not-available text.
 */
package app.velvobex.data;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacySession;
import app.resources.StringResources;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.views.velvobex.model.ClaimDetailsArray;
import org.kp.tpmg.ttg.views.velvobex.model.Out;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;
import org.kp.tpmg.ttg.views.velvobex.model.VelvoBexResponse;

/**
 * This VelvoBexInteractor
 *
 * This interactor fetches the trail claims data from cache memory
 * and provide member liability value. It also prepares service call
 * for fetching claims details
 *
 */
public class VelvoBexInteractor implements VelvoBexContract {
    public Context context;
    public VelvoBexContractCallback callback;
    /**
     * A claim gets a cost only when its status equals this value or is null; any other status maps
     * to not-available text.
     */
    public String unknownStatus = "000";

    public VelvoBexInteractor(Context context, VelvoBexContractCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void getPrescriptionsCostInformation() {
        // Keys are rx numbers as text, so when several claims share a number, the later claim
        // overwrites the earlier one.
        HashMap<String, String> rxCostItem = new HashMap<>();
        // makeVelvoBexAPICall sets this to null, so until the session holds a response again, this
        // method delivers an empty map.
        TrialClaimRootResponse trialClaimRootResponse = PharmacySession.getInstance().getTrailClaimResponse();
        if (trialClaimRootResponse != null) {
            VelvoBexResponse velvoBexResponse = trialClaimRootResponse.getVelvoBexResponse();
            if ((velvoBexResponse != null) && (velvoBexResponse.getOut() != null) ) {
                for (Out out : velvoBexResponse.getOut()) {
                    if (out.getClaimDetailsArray() != null) {
                        for (ClaimDetailsArray array : out.getClaimDetailsArray()) {
                            // Claims with any other known status get no cost
                            if((array.getRxClaimStatus() != null) && (!unknownStatus.equalsIgnoreCase(array.getRxClaimStatus()))) {
                                if (array.getRxNumber() != null) {
                                    rxCostItem.put(array.getRxNumber().toString(),getNotAvailableText());
                                }
                                continue;
                            }
                            // Stays false when member liability is null or when parsing or
                            // formatting it throws.
                            boolean costSet = false;
                            if (array.getMemberLiability() != null) {
                                String memberLiabilityValue = array.getMemberLiability();
                                try {
                                    // For example, "12.5" goes through getFormattedCost(12.5),
                                    // while text such as "abc" makes Double.valueOf throw; a null
                                    // rx number also throws here, and either way costSet stays
                                    // false.
                                    rxCostItem.put(array.getRxNumber().toString(), (memberLiabilityValue != null) ? PharmacyUtils.getFormattedCost(Double.valueOf(memberLiabilityValue)) : getNotAvailableText());
                                    costSet = true;
                                } catch (Exception e) {
                                    AppLogger.error(e.getMessage());
                                }
                            }
                            // Cost information might not be available with trails claims
                            if(!costSet) {
                                // The fallback is skipped for a null rx number, so such claims get
                                // no entry.
                                if (array.getRxNumber() != null) {
                                    rxCostItem.put(array.getRxNumber().toString(),getNotAvailableText());
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is called even when no claims were found, with an empty map.
        callback.updateCostInformation(rxCostItem);
    }

    @Override
    public void makeVelvoBexAPICall(final String rxNumber ,List<RxRefillShoppingCartItem> shoppingCartItems) {

        String velvoBexURL = PharmacySession.getInstance().getVelvoBexURL();
        // Clearing the cache first means cost lookups made during the request do not see the
        // previous prescription's claims.
        PharmacySession.getInstance().setTrailClaimResponse(null);
        PharmacyApi service = SslClientManager.getInstance().prepareClient(PharmacyUtils.getHost(velvoBexURL)).create(PharmacyApi.class);
        Call<TrialClaimRootResponse> getVelvoBex = service.getVelvoBex(velvoBexURL, RefillRequests.prepareVelvoBexAPIHeaders(rxNumber,shoppingCartItems));

        if (getVelvoBex != null) {
            // rxNumber is captured as final, so each response is reported against the prescription
            // it was requested for, even when several requests overlap.
            getVelvoBex.enqueue(new Callback<TrialClaimRootResponse>() {
                 @Override
                 public void onResponse(Call<TrialClaimRootResponse> call, Response<TrialClaimRootResponse> response) {
                     if (callback != null) {
                         // An unsuccessful status is logged with its code and correlation header
                         // but is still reported through onVelvoBexAPISuccess, with a body that
                         // may be null.
                         if (!response.isSuccessful()) {
                             AnalyticsTracker.getInstance().logFailureEvent(context, "rx_trialclaim_fail", String.valueOf(response.code()), response.headers().get("X-CorrelationID"));
                         }
                         callback.onVelvoBexAPISuccess(rxNumber, response.body());
                     }
                 }

                 @Override
                 public void onFailure(Call<TrialClaimRootResponse> call, Throwable t) {
                     // Transport failures pass only the rx number, with no details about the
                     // error.
                     if (callback != null) {
                         callback.onVelvoBexAPIFailure(rxNumber);
                     }
                 }
             });
         }
     }

    /**
     * Without a context, the literal "*N/A" is returned in place of the string resource.
     */
    public final String getNotAvailableText() {
        String costNotAvailableText = "*N/A";
        if (context != null) {
            costNotAvailableText = context.getString(StringResources.cost_na);
        }
        return costNotAvailableText;
    }

}
