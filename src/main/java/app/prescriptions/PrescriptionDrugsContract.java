package app.prescriptions;

import java.util.List;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.views.prescriptionlist.model.EntitlementResponse;

/**
 * @exclude PrescriptionDrugsContract
 * Contract for the prescription drugs list and the pharmacy API calls.
 */
public interface PrescriptionDrugsContract {
    interface View2 {


        void updatePrescriptionDrugsList(List<PrescriptionData> list);

        /**
         * Receives the response body re-serialized as a JSON object string.
         */
        void onPharmacyCenterAPISuccess(String pharmacyCenterJson);

        /**
         * Called on network failure, on an empty body, or when no URL is configured.
         */
        void onPharmacyCenterAPIFailure();


        void onEntitlementAPISuccess(EntitlementResponse entitlementResponse);

        void onEntitlementAPIFailure();

        void onPharmacyCenterConfigurationAPISuccess(String pharmacyConfigurationJson);

        void onPharmacyCenterConfigurationAPIFailure();


    }

    /**
     * The shown presenter passes null when the user has no prescriptions; otherwise it passes a
     * list containing section marker rows.
     */
    void getPrescriptionDrugsList(String userId);


    /**
     * Fetches the pharmacy center details.
     */
    void invokePharmacyCenterAPI();

    /**
     * Fetches the pharmacy configuration details.
     */
    void invokePharmacyCenterConfigurationAPI();

    void downLoadEntitlementData(RxRefillUserData rxRefillUserData);
}
