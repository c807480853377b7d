package app.pharmacy.api;

/**
 * Makes an API call to fetch the pharmacy configuration.
 */
public interface PharmacyConfigApi {
    interface PharmacyConfigCallback{

        /**
         * Receives the configuration JSON object serialized as a string.
         */
        void onPharmacyConfigAPISuccess(String result);
        void onPharmacyConfigAPIFailure();
    }

    void invokePharmacyConfigAPI();
}
