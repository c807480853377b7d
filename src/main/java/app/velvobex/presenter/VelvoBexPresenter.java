/*
 * Relays trial claim work between a view listener and a VelvoBexInteractor that it creates with
 * itself as the callback. Requests go from the view through the interactor, and results come back
 * to the overrides here, which forward them to the listener the constructor received. Each
 * constructor sets only one of the two listeners, so an instance relays either claim results or
 * cost maps, depending on how it was built.
 */
package app.velvobex.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.velvobex.data.VelvoBexContract;
import app.velvobex.data.VelvoBexInteractor;
import app.velvobex.view.CostInformationListener;
import app.velvobex.view.VelvoBexListener;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

public class VelvoBexPresenter implements VelvoBexInvoker, VelvoBexContract.VelvoBexContractCallback {
    public Context context;
    public VelvoBexListener listener;
    public VelvoBexContract velvoBex;
    public CostInformationListener costListener;

    public VelvoBexPresenter(Context context, VelvoBexListener listener) {
        this.context = context;
        this.listener = listener;
        this.velvoBex = new VelvoBexInteractor(this.context, this);
    }

    /**
     * Used where only cost text is needed; claim success and failure are dropped because listener
     * stays null.
     */
    public VelvoBexPresenter(Context context, CostInformationListener costListener) {
        this.context = context;
        this.costListener = costListener;
        this.velvoBex = new VelvoBexInteractor(this.context, this);
    }

    /**
     * This runs on the calling thread: the interactor calls updateCostInformation on this
     * presenter before the method returns.
     */
    public void getPrescriptionsCostInformation() {
        if (velvoBex != null) {
            velvoBex.getPrescriptionsCostInformation();
        }
    }
    @Override
    public void invokeVelvoBexAPI(String rxNumber, List<RxRefillShoppingCartItem> shoppingCartItems) {
        if (velvoBex != null) {
            velvoBex.makeVelvoBexAPICall(rxNumber,shoppingCartItems);
        }
    }

    /**
     * Forwarded only when built with a VelvoBexListener; otherwise the result is dropped.
     */
    @Override
    public void onVelvoBexAPISuccess(String rxNumber, TrialClaimRootResponse velvoBexRootResponse) {
        if (listener != null) {
            listener.onVelvoBexAPISuccess(rxNumber, velvoBexRootResponse);
        }
    }

    @Override
    public void onVelvoBexAPIFailure(String rxNumber) {
        // A failed request is dropped when the presenter was built with a CostInformationListener.
        if (listener != null) {
            listener.onVelvoBexAPIFailure(rxNumber);
        }
    }

    /**
     * Ignored when built with a VelvoBexListener, because costListener is then null.
     */
    @Override
    public void updateCostInformation(HashMap<String, String> prescriptionCostList) {
        if (costListener != null) {
            costListener.updatePrescriptionsCostInformation(prescriptionCostList);
        }
    }

}
