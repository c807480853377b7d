/*
 * Downloads prescriptions on the IntentService worker thread. Static start helpers store a
 * listener or callback in static fields and start the service with an action and extras, and
 * onHandleIntent routes each intent to one of two fetch methods. Each fetch sends a GET through
 * HttpConnector with session headers, parses the body with Gson, stores the result in
 * PharmacySession and reports through the stored listener or callback. Because these fields are
 * static, each start call replaces the earlier one, so a pending request reports to whichever was
 * set last.
 */
package org.kp.tpmg.ttg.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import app.refill.fdb.RefillRequests;
import app.common.AppLogger;
import sso.session.util.ResponseUtils;

import app.network.connection.HttpConnector;
import app.resources.PharmacySession;
import app.analytics.AnalyticsTracker;

import org.kp.tpmg.ttg.model.ExecutionContext;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.PharmacyDetailsResponse;
import org.kp.tpmg.ttg.model.PrescriptionResponse;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Errors;

public class RxRefillConnectionService extends IntentService {

    /**
     * Read when fetchPrescriptionList finishes. It must be set before the intent is handled,
     * because that call sits outside the try block.
     */
    public static PrescriptionsDownloadListener prescriptionsListener;
    /**
     * Set only by the two-argument start helper; the four-argument helper leaves it as it was,
     * possibly null. It is passed to the analytics calls.
     */
    public static Context appContext;
    public static PrescriptionApiCallback apiCallback;

    public RxRefillConnectionService() {
        super("RxRefillConnectionService");
    }

    /**
     * Public interface: when download of prescriptions is completed.
     */
    public interface PrescriptionsDownloadListener {
        public void onPrescriptionsDownloadComplete();
    }

    /**
     * Gets the Prescription List from the server and stores it in the session.
     *
     * @param rellId
     */
    public final void fetchPrescriptionList(final String rellId, final String userId) {
        try {
            HttpConnector httpConnector = HttpConnector.getInstance();
            String urlStr = RefillRequests.getPrescriptionListUrl(rellId);

            Map<String, String> headers = RefillRequests.buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId());

            HttpURLConnection connector = httpConnector.makeRequest(urlStr, "GET", headers, null);
            String response = null;
            // Any status other than 200 leaves response null and logs the failure with the status
            // code and the X-CorrelationID header, which is null if the server sent none.
            if (connector.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connector.getInputStream();
                response = ResponseUtils.convertResponseTOString(inputStream);
            } else {
                AnalyticsTracker.getInstance().logFailureEvent(appContext, "rx_prescription_fail", String.valueOf(connector.getResponseCode()), connector.getHeaderField("X-CorrelationID"));
            }

            if (response != null) {
                AppLogger.info("response length:-" + response.length());

                PrescriptionResponse myPrescriptionsList;
                // Gson returns null for an empty body, which the next check covers.
                myPrescriptionsList = new Gson().fromJson(response, PrescriptionResponse.class);

                // When the intent carried no user id, as with the two-argument start helper, the
                // list is stored under the session's current user id instead.
                if (myPrescriptionsList != null) {
                    // Put the list of prescriptions in the session
                    if (userId != null)
                        PharmacySession.getInstance().addPrescription(userId, myPrescriptionsList.getPrescriptions());
                    else
                        PharmacySession.getInstance().addPrescription(PharmacySession.getInstance().getUserId(), myPrescriptionsList.getPrescriptions());

                    if (appContext != null)
                        AnalyticsTracker.getInstance().logEventWithoutParams(appContext, "rx_prescription_success");
                }
            }
        } catch (Exception ex) {
            AppLogger.error(ex.getMessage());
        }

        // Runs after success, a non-200 status, a parse miss or an exception alike, so it signals
        // completion only. Listeners must read the session to learn whether prescriptions were
        // stored.
        prescriptionsListener.onPrescriptionsDownloadComplete();

    }

    public static void initGetPrescriptionListService(Context context, PrescriptionsDownloadListener listener) {
        try {
            appContext = context;
            Intent intent = new Intent(context, RxRefillConnectionService.class);
            intent.setAction("GET_ALL_REFILL_PRESCRIPTION_SERVICE");
            RxRefillConnectionService.prescriptionsListener = listener;
            context.startService(intent);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        }

    }

    /**
     * Unlike the two-argument overload, this one passes both ids as extras and does not update
     * appContext.
     */
    public static void initGetPrescriptionListService(Context context, String rellId, String userId, PrescriptionsDownloadListener listener) {
        try {
            Intent intent = new Intent(context, RxRefillConnectionService.class);
            intent.setAction("GET_ALL_REFILL_PRESCRIPTION_SERVICE");
            intent.putExtra("rellID", rellId);
            intent.putExtra("userID", userId);
            RxRefillConnectionService.prescriptionsListener = listener;
            context.startService(intent);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        }
    }

    public interface PrescriptionApiCallback {
        public void onAPISuccess();

        public void onAPIError(Errors error);

        void onAPIFailure();
    }

    /**
     * Takes rx before mrn, while performGetPrescriptionListByMrn takes mrn first. The extras are
     * keyed by name, and onHandleIntent passes them in the right order.
     */
    public static void initGetPrescriptionListByMrnService(Context context, String rx,
                                                           String mrn, PrescriptionApiCallback listener) {
        try {
            Intent intent = new Intent(context, RxRefillConnectionService.class);
            intent.setAction("GET_ALL_REFILL_PRESCRIPTION_BY_MRN_SERVICE");
            intent.putExtra("rx", rx);
            intent.putExtra("mrn", mrn);
            apiCallback = listener;
            context.startService(intent);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        }
    }

    /**
     * Returns true only when the execution context, warnings, detail and code are all non-null and
     * the code equals "008", "009" or "010", ignoring case. Any null link gives false, and the
     * argument itself must not be null.
     */
    public final boolean hasBlockingWarning(PharmacyDetails response) {
        ExecutionContext ec = response.getExecutionContext();
        boolean hasBlockingWarning = false;

        if (ec != null && response.getExecutionContext().getWarnings() != null && response.getExecutionContext().getWarnings().getDetail() != null
                && response.getExecutionContext().getWarnings().getDetail().getCode() != null) {
            String warnCode = response.getExecutionContext().getWarnings().getDetail().getCode();
            if (warnCode.equalsIgnoreCase("008") || warnCode.equalsIgnoreCase("009") || warnCode.equalsIgnoreCase("010"))
                hasBlockingWarning = true;
        }

        return hasBlockingWarning;
    }

    public void performGetPrescriptionListByMrn(final String mrn, final String rx) {
        try {
            HttpConnector httpConnector = HttpConnector.getInstance();

            Map<String, String> headers = RefillRequests.buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId());
            // Adds the MRN to the generic header set, so buildGenericHeaders must return a mutable
            // map.
            headers.put("X-MRN", mrn);
            String urlStr = RefillRequests.getSearchRxUrl(rx);

            HttpURLConnection connector = httpConnector.makeRequest(urlStr, "GET", headers, null);
            String response = null;
            if (connector.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connector.getInputStream();
                response = ResponseUtils.convertResponseTOString(inputStream);
            } else {
                AnalyticsTracker.getInstance().logFailureEvent(appContext,
                        "rx_prescription_fail",
                        String.valueOf(connector.getResponseCode()),
                        connector.getHeaderField("X-CorrelationID"));
            }

            if (response != null) {
                PharmacyDetailsResponse pharmacyDetails = new Gson().fromJson(response, PharmacyDetailsResponse.class);
                if (pharmacyDetails != null && pharmacyDetails.getPharmacyDetails() != null) {
                    PharmacyDetails pharmacyDetail = pharmacyDetails.getPharmacyDetails();
                    // This context comes from the outer response, while hasBlockingWarning reads
                    // the one inside PharmacyDetails, so warnings and errors are taken from
                    // different objects.
                    ExecutionContext executionContext = pharmacyDetails.getExecutionContext();
                    Errors errors = null;

                    // This check runs before the errors check, so a blocking warning reports
                    // onAPIFailure even when an ERROR severity is also present.
                    if (hasBlockingWarning(pharmacyDetail)) {
                        apiCallback.onAPIFailure();
                        return;
                    }

                    if (executionContext != null) {
                        errors = executionContext.getErrors();
                    }

                    if (errors != null && errors.getSeverity() != null
                            && "ERROR".equalsIgnoreCase(errors.getSeverity())) {
                        apiCallback.onAPIError(errors);
                    } else if (pharmacyDetail.getOut() == null) {
                        apiCallback.onAPIFailure();
                    } else {
                        // PharmacyDetails on success
                        pharmacyDetail.setLastSearchedTimeStamp(System.currentTimeMillis());
                        // The record is stamped with the current time and the MRN and stored in
                        // the session under its rx key before the callback fires.
                        pharmacyDetail.setMrn(mrn);
                        PharmacySession.getInstance().addPrescriptionByRx(rx, pharmacyDetail);
                        apiCallback.onAPISuccess();
                    }
                } else {
                    apiCallback.onAPIFailure();
                }
            } else {
                apiCallback.onAPIFailure();
            }
        } catch (Exception ex) {
            AppLogger.error(ex.getMessage());
            // Every path through this method, exceptions included, ends by calling apiCallback, so
            // it must be set before the intent is handled.
            apiCallback.onAPIFailure();
        }
    }

    /**
     * Intent setup for obtaining Prescriptions
     *
     * @param intent
     */
    @Override
    public void onHandleIntent(Intent intent) {

        if (intent != null) {
            String action = intent.getAction();
            // Switching on a null String throws, so the action must be set; both start helpers
            // always set one. Unknown actions are ignored.
            switch (action) {
                case "GET_ALL_REFILL_PRESCRIPTION_SERVICE":
                    String rellID = intent.getStringExtra("rellID");
                    String userID = intent.getStringExtra("userID");
                    fetchPrescriptionList(rellID, userID);
                    break;
                case "GET_ALL_REFILL_PRESCRIPTION_BY_MRN_SERVICE":
                    String rx = intent.getStringExtra("rx");
                    String mrn = intent.getStringExtra("mrn");
                    // With no MRN the request is skipped and no callback method is called at all.
                    if (mrn != null) {
                        performGetPrescriptionListByMrn(mrn, rx);
                    }
                    break;
            }
        }
    }

}
