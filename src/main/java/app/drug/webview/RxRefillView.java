/*
 * Callbacks that deliver results to a refill view: the prescription list, plus a success and
 * failure pair each for entitlement, pharmacy center and pharmacy center configuration requests.
 */
package app.drug.webview;

import java.util.List;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.views.prescriptionlist.model.EntitlementResponse;

public interface RxRefillView {
	public void getPrescriptionDrugsList(List<PrescriptionData> prescriptionDetailsList);

	public void onEntitlementSuccess(EntitlementResponse response);

	public void onEntitlementFailure();

	public void onPharmacyCenterAPISuccess(String response);

	public void onPharmacyCenterAPIFailure();

	public void onPharmacyCenterConfigurationAPISuccess(String response);

	public void onPharmacyCenterConfigurationAPIFailure();

}
