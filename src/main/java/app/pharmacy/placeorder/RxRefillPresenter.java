/*
 * Connects an RxRefillView to a PrescriptionDrugsPresenter, which the constructor creates with
 * this object as its callback. Each request method passes straight to that repository: entitlement
 * download, the drug list from JSON, pharmacy center configuration and pharmacy center calls. Each
 * result callback forwards its data or failure unchanged to the view. The entitlement callbacks
 * are renamed on the way to the view's onEntitlementSuccess and onEntitlementFailure.
 */
package app.pharmacy.placeorder;

import android.content.Context;

import java.util.List;

import app.drug.webview.RxRefillView;

import app.prescriptions.PrescriptionDrugsContract;
import app.prescriptions.PrescriptionDrugsPresenter;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.views.prescriptionlist.model.EntitlementResponse;

public class RxRefillPresenter  implements RxRefillContract, PrescriptionDrugsContract.View2 {

    public RxRefillView view;
    public Context context;
    public PrescriptionDrugsContract repository;

    public RxRefillPresenter(Context context, RxRefillView view) {
        this.context = context;
        this.view = view;
        repository = new PrescriptionDrugsPresenter(context, this);
    }

    public void downLoadEntitlementData(RxRefillUserData rxRefillUserData) {
        repository.downLoadEntitlementData(rxRefillUserData);

    }

    /**
     * The JSON string is passed to getPrescriptionDrugsList as is, and the list comes back through
     * updatePrescriptionDrugsList.
     */
    public void getRxRefillPrescriptionListItems(String jsonData) {
        repository.getPrescriptionDrugsList(jsonData);
    }

    public void invokePharmacyCenterConfigurationAPI() {
        repository.invokePharmacyCenterConfigurationAPI();

    }

    public void invokePharmacyCenterAPI() {
        repository.invokePharmacyCenterAPI();
    }

    /**
     * There is no null or empty check, so the repository's list reaches the view as it arrives.
     */
    @Override
    public void updatePrescriptionDrugsList(List<PrescriptionData> prescriptionDataList) {
        view.getPrescriptionDrugsList(prescriptionDataList);
    }

    @Override
    public void onPharmacyCenterAPISuccess(String responseData) {
        view.onPharmacyCenterAPISuccess(responseData);
    }

    @Override
    public void onPharmacyCenterAPIFailure() {
        view.onPharmacyCenterAPIFailure();
    }

    @Override
    public void onPharmacyCenterConfigurationAPISuccess(String responseData) {
        view.onPharmacyCenterConfigurationAPISuccess(responseData);
    }

    @Override
    public void onPharmacyCenterConfigurationAPIFailure() {
        view.onPharmacyCenterConfigurationAPIFailure();
    }

    @Override
    public void onEntitlementAPISuccess(EntitlementResponse entitlementResponse) {
        view.onEntitlementSuccess(entitlementResponse);
    }

    @Override
    public void onEntitlementAPIFailure() {
        view.onEntitlementFailure();
    }

}
