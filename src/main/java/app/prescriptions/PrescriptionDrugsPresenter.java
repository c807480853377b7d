/*
 * Turns a user's prescriptions cached in PharmacySession into the flat list the prescription
 * screen shows, and fetches pharmacy center, pharmacy configuration and entitlement data over
 * Retrofit. getPrescriptionDrugsList maps each PrescriptionDetail to a PrescriptionData, splits
 * the entries by whether the prescription can be ordered, sorts each group with sortPrescriptions
 * and joins them with marker entries before one synchronous call to the view. The three network
 * methods read their URL from the session, enqueue an asynchronous request and report only through
 * the view's success or failure callbacks. The context and view given to the constructor are
 * shared by every method and callback.
 */
package app.prescriptions;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.resources.PharmacySession;
import app.analytics.AnalyticsTracker;
import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.refill.fdb.RefillRequests;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.kp.tpmg.ttg.model.Code;
import org.kp.tpmg.ttg.model.Detail;
import org.kp.tpmg.ttg.model.PharmacyInfo;
import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.PrescriptionDetail;
import org.kp.tpmg.ttg.model.Prescriptions;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.StatusCodes;
import org.kp.tpmg.ttg.views.prescriptionlist.model.EntitlementResponse;

/**
 * @exclude PrescriptionDrugsPresenter
 * Class responsible for prepare data for prescription list.
 */
public class PrescriptionDrugsPresenter implements PrescriptionDrugsContract {

    /**
     * Passed to PharmacyUtils when building status messages and to AnalyticsTracker when an
     * entitlement call fails.
     */
    public Context context;
    /**
     * Receives every result of this presenter; the network callbacks reach it asynchronously, once
     * their request completes, not during the call that started it.
     */
    public View2 view;

    /**
     * @exclude
     * Constructor - initialize view and context.
     */
    public PrescriptionDrugsPresenter(Context context, View2 view) {
        super();
        this.context = context;
        this.view = view;
    }

    /**
     * Compare the sorting dates and sort in descending order.
     */
    public static Comparator<PrescriptionData> sortingDateComparator = new Comparator<PrescriptionData>() {
        // Orders by the sortingDate string that sortPrescriptions sets beforehand, comparing o2 to
        // o1 so larger values come first; the comparison is character by character, so it follows
        // chronological order only when the date format sorts that way.
        @Override
        public int compare(final PrescriptionData o1, final PrescriptionData o2) {
            int key = 0;
            key = o2.getSortingDate().compareTo(o1.getSortingDate());
            return key;
        }
    };

    /**
     * Compare the prescription names in ascending order.
     */
    public static Comparator<PrescriptionData> nameComparator = new Comparator<PrescriptionData>() {
        // Plain String comparison, so it is case-sensitive and uppercase names sort before
        // lowercase ones; every record passed in needs a non-null prescription name.
        @Override
        public int compare(final PrescriptionData o1, final PrescriptionData o2) {
            int key = 0;
            key = o1.getPrescriptionName().compareTo(o2.getPrescriptionName());
            return key;
        }
    };

    /**
     * Compare the last refill dates in descending order and the prescription names if the dates are equal.
     */
    private static Comparator<PrescriptionData> orderedComparator = new Comparator<PrescriptionData>() {
        @Override
        public int compare(final PrescriptionData o1, final PrescriptionData o2) {
            int key = 0;
            key = o2.getLastRefillDate().compareTo(o1.getLastRefillDate());
            int nameKey = o1.getPrescriptionName().compareTo(o2.getPrescriptionName());
            return key != 0 ? key : nameKey;
        }
    };

    /**
     * To get Prescription details and prepare prescription list to show in UI.
     * @exclude
     */
    @Override
    public void getPrescriptionDrugsList(String userId) {
        // previousData becomes the final screen list; the other two lists collect orderable and
        // non-orderable entries until each is sorted.
        List<PrescriptionData> previousData = new ArrayList<>();
        List<PrescriptionData> orderedPrescriptionList = new ArrayList<>();
        List<PrescriptionData> notOrderedPrescriptionList = new ArrayList<>();
        // An unknown user id gives null here, which leads to the else branch at the end that sends
        // null to the view.
        Prescriptions prescriptions = PharmacySession.getInstance().getPrescriptions().get(userId);

        int notOrderableCount = 0;
        if (prescriptions != null && prescriptions.getPrescriptionDetails() != null
                && !prescriptions.getPrescriptionDetails().isEmpty()) {

            for (PrescriptionDetail prescriptionDetail : prescriptions.getPrescriptionDetails()) {
                PrescriptionData prescriptionData = new PrescriptionData();
                PharmacyInfo pharmacyInfo = prescriptionDetail.getPharmacyInfo();
                if (pharmacyInfo != null) {
                    Detail pharmacyDetail = pharmacyInfo.getDetail();
                    if (pharmacyDetail != null) {
                        // The display name prefers the pharmacy's rx name, then the medicine name,
                        // and falls back to an empty string.
                        if (pharmacyDetail.getRxName() != null) {
                            prescriptionData.setPrescriptionName(pharmacyDetail.getRxName());
                        } else {
                            prescriptionData.setPrescriptionName((prescriptionDetail.getMedicine() != null) ? prescriptionDetail.getMedicine().getName() : "");
                        }

                        if (pharmacyDetail.getLastSoldDate() != null) {
                            prescriptionData.setLastSoldDate(pharmacyDetail.getLastSoldDate());
                        }
                        if (pharmacyDetail.getDispenseLocationCode() != null) {
                            prescriptionData.setDispenseLocationCode(pharmacyDetail.getDispenseLocationCode());
                        }
                    }

                    prescriptionData.setMrnForTrialClaim(pharmacyDetail.getMrn());
                    prescriptionData.setnHinId(pharmacyDetail.getNhinId());
                }

                prescriptionData.setDosage(prescriptionDetail.getMedicine().getDosage());
                prescriptionData.setPrescriptionNumber(prescriptionDetail.getPrescriptionNumber());
                // Missing last refill and start dates become the literal "N/A", which
                // sortPrescriptions tests to choose between date and name ordering; a missing
                // refills-remaining value gets readable text instead.
                prescriptionData.setLastRefillDate((prescriptionDetail.getLastRefillDate() != null) ? prescriptionDetail.getLastRefillDate() : "N/A");
                prescriptionData.setRefillsRemaining((prescriptionDetail.getRefillsRemaining() != null) ? prescriptionDetail.getRefillsRemaining() : "Unable to retrieve");
                prescriptionData.setStartDate((prescriptionDetail.getStartDate() != null) ? prescriptionDetail.getStartDate() : "N/A");
                prescriptionData.setPrescriptionValidationStatus(prescriptionDetail.getPrescriptionValidationStatus());
                prescriptionData.setMedicineName((prescriptionDetail.getMedicine() != null) ? prescriptionDetail.getMedicine().getName() : "");
                // Second pass over the same pharmacy detail, filling the ordering, shipping and
                // status fields.
                if (prescriptionDetail.getPharmacyInfo() != null) {
                    Detail detail = prescriptionDetail.getPharmacyInfo().getDetail();
                    if (detail != null) {
                        prescriptionData.setRxNumber(detail.getRxNumber());
                        prescriptionData.setCanOrderRx(detail.getCanOrderRx());
                        prescriptionData.setMailable(detail.getMailable());
                        StatusCodes statusCodes = detail.getStatusCodes();
                        if (statusCodes != null) {
                            // The readable status message is built from both consumer response
                            // codes, the rx detail code and the warning code, with the whole
                            // prescription detail and the context passed along.
                            prescriptionData.setConsumerResponseCodeMessage(PharmacyUtils.getConsumerResponseStatusMessage(statusCodes.getConsumerResponseCode1(), statusCodes.getConsumerResponseCode2(), statusCodes.getRxDetailResponseCode(), statusCodes.getConsumerWarningResponseCode(), prescriptionDetail, context));
                            prescriptionData.setConsumerResponseCode(statusCodes.getConsumerResponseCode1());
                            prescriptionData.setRxDetailResponseCode(statusCodes.getRxDetailResponseCode());
                        }

                        // The Boolean filter flag is stored as the string "true" or "false", and
                        // null stays null, so all three states remain distinct.
                        if ( detail.getRxTrackingFilterApplied() != null)
                        {
                            if(detail.getRxTrackingFilterApplied())
                                prescriptionData.setRxTrackingFilterApplied("true");
                            else
                                prescriptionData.setRxTrackingFilterApplied("false");
                        }
                        else
                        {
                            prescriptionData.setRxTrackingFilterApplied(null);
                        }
                        prescriptionData.setQuantity(detail.getQuantity() != null ? detail.getQuantity() : "");
                        prescriptionData.setrxShippingDetails(detail.getRxShippingDetails());
                        prescriptionData.setmMrn(detail.getMrn());
                        // Overwrites the dispense location set earlier, so whenever a pharmacy
                        // detail exists this field ends as the code or an empty string, never
                        // null.
                        prescriptionData.setDispenseLocationCode(pharmacyInfo.getDetail().getDispenseLocationCode() != null ? pharmacyInfo.getDetail().getDispenseLocationCode() : "");
                    }
                }
                prescriptionData.setConsumerInstructions(prescriptionDetail.getConsumerInstructions());
                prescriptionData.setShortName((prescriptionDetail.getMedicine() != null) ? prescriptionDetail.getMedicine().getShortName() : "");
                prescriptionData.setConsumerName((prescriptionDetail.getPrescriber() != null) ? prescriptionDetail.getPrescriber().getConsumerName() : "");
                prescriptionData.setPrescribedOn(prescriptionDetail.getOrder().getOrderDateTime());
                // Code types are matched ignoring case; when several codes share a type, the last
                // one in the list wins.
                for (Code code : prescriptionDetail.getMedicine().getCodes()) {
                    if (code.getType() != null && code.getType().equalsIgnoreCase("NDC"))
                        prescriptionData.setNdcCode(code.getCode());
                    if (code.getType() != null && code.getType().equalsIgnoreCase("FDB"))
                        prescriptionData.setFdbCode(code.getCode());
                }

                // A null canOrderRx counts as not orderable. Orderable entries get item type 1,
                // non-orderable ones type 4, and only the latter are counted for the header
                // decision.
                if (prescriptionData.getCanOrderRx() != null && prescriptionData.getCanOrderRx()) {
                    prescriptionData.setListItemType(1);
                    orderedPrescriptionList.add(prescriptionData);
                } else {
                    prescriptionData.setListItemType(4);
                    notOrderableCount++;
                    notOrderedPrescriptionList.add(prescriptionData);
                }
                // Set after the entry was added to its list; the list holds the same object, so
                // these values still reach the view.
                prescriptionData.setFirstFill(prescriptionDetail.getFirstFill());
                prescriptionData.setUserId(userId);
            }

            // Orderable entries come first, followed by one type 2 entry that is added even when
            // no prescription is orderable.
            previousData.addAll(sortPrescriptions(orderedPrescriptionList));

            // This marker entry carries only its item type and no prescription data.
            PrescriptionData prescriptionData = new PrescriptionData();
            prescriptionData.setListItemType(2);
            previousData.add(prescriptionData);

            //Add header for the non-orderable section, if there are any
            if (notOrderableCount > 0) {
                PrescriptionData prescriptionDrug = new PrescriptionData();
                prescriptionDrug.setListItemType(3);
                previousData.add(prescriptionDrug);
            }
            // Example: two orderable and one non-orderable prescription give [orderable,
            // orderable, type 2, type 3, non-orderable]; with no non-orderable ones the list ends
            // at the type 2 entry.
            previousData.addAll(sortPrescriptions(notOrderedPrescriptionList));

            view.updatePrescriptionDrugsList(previousData);

        } else {
            // A missing or empty prescription list sends null rather than an empty list, so the
            // view has to handle null.
            view.updatePrescriptionDrugsList(null);
        }
    }


    /**
     * Fetches the pharmacy center details.
     * @exclude
     */
    @Override
    public void invokePharmacyCenterAPI() {
        // With no URL the view gets the failure callback at once and no request is made.
        String pharmacyContentURL = PharmacySession.getInstance().getPharmacyContentURL();
        if (!PharmacyUtils.isEmptyString(pharmacyContentURL)) {
            try {
                // The Retrofit client is prepared for the URL's host, and the full URL is then
                // handed to getPharmacyCenter together with the generic headers and the region
                // value.
                PharmacyApi pharmacyApi = SslClientManager.getInstance().prepareClient(PharmacyUtils.getHost(pharmacyContentURL)).create(PharmacyApi.class);
                Call<JsonElement> getTopicsCall = pharmacyApi.getPharmacyCenter(pharmacyContentURL, RefillRequests.prepareGenericHeaders(), PharmacyUtils.prepareRegionForPharmacyConfigAPI());
                // enqueue returns at once; the outcome arrives only through this callback.
                getTopicsCall.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        view.onPharmacyCenterAPIFailure();
                    }

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // Retrofit gives a null body for non-2xx responses, so those end in the
                        // failure callback; a present body is read as a JsonObject and passed to
                        // the view as a JSON string.
                        if (response.body() != null) {
                            JsonObject object = response.body().getAsJsonObject();
                            if (object != null) {
                                view.onPharmacyCenterAPISuccess(object.toString());
                            } else {
                                AppLogger.error("Debug --- invokePharmacyCenterAPI Returned Non 200 and 300 response code-- " + response.message());
                                view.onPharmacyCenterAPIFailure();
                            }
                        } else {
                            view.onPharmacyCenterAPIFailure();
                        }

                    }
                });
            } catch (Exception exception) {
                // An exception while building the client or call is only logged; the view then
                // receives neither a success nor a failure callback.
                AppLogger.exception(exception.getMessage());
            }
        } else {
            view.onPharmacyCenterAPIFailure();
        }
    }

    /**
     * Fetches the pharmacy configuration details.
     */
    @Override
    public void invokePharmacyCenterConfigurationAPI() {
        // Same flow as invokePharmacyCenterAPI, but against the configuration URL and reporting
        // through the configuration callbacks.
        String pharmacyConfigurationUrl = PharmacySession.getInstance().getPharmacyConfigurationURL();
        if (!PharmacyUtils.isEmptyString(pharmacyConfigurationUrl)) {
            try {
                PharmacyApi pharmacyApi = SslClientManager.getInstance().prepareClient(PharmacyUtils.getHost(pharmacyConfigurationUrl)).create(PharmacyApi.class);
                Call<JsonElement> getTopicsCall = pharmacyApi.getPharmacyConfiguration(pharmacyConfigurationUrl, RefillRequests.prepareGenericHeaders(), PharmacyUtils.prepareRegionForPharmacyConfigAPI());
                getTopicsCall.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        view.onPharmacyCenterConfigurationAPIFailure();
                    }

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            JsonObject object = response.body().getAsJsonObject();
                            if (object != null) {
                                view.onPharmacyCenterConfigurationAPISuccess(object.toString());
                            } else {
                                AppLogger.error("Debug --- invokePharmacyCenterConfigurationAPI Returned Non 200 and 300 response code-- " + response.message());
                                view.onPharmacyCenterConfigurationAPIFailure();
                            }
                        } else {
                            view.onPharmacyCenterConfigurationAPIFailure();
                        }
                    }
                });
            } catch (Exception exception) {
                AppLogger.exception(exception.getMessage());
            }
        } else {
            view.onPharmacyCenterConfigurationAPIFailure();
        }
    }

    /**
     * Download Entitlement data and prepare Entitlement response to show in UI.
     * @exclude
     */
    @Override
    public void downLoadEntitlementData(RxRefillUserData rxRefillUserData) {
        // An empty entitlements URL reports failure immediately without any request.
        String entitlementsURL = PharmacySession.getInstance().getEntitlementsURL();
        if (!PharmacyUtils.isEmptyString(entitlementsURL)) {
            // A slash is appended because Retrofit requires a base URL that ends in one.
            PharmacyApi pharmacyApi = SslClientManager.getInstance().prepareClient(entitlementsURL + "/").create(PharmacyApi.class);
            Map<String, String> headers = RefillRequests.prepareEntitlementHeaders();
            // The request combines the entitlement headers, a list of entitlement codes and query
            // values built from the given user data.
            List<String> queryParams = RefillRequests.prepareEntitlementCodes();

            Map<String, String> QueryParamsForEntitlement = RefillRequests.prepareEntitlementQueryStringForProxy(rxRefillUserData);

            Call<EntitlementResponse> getTopicsCall = pharmacyApi.getEntitlements(headers, queryParams, QueryParamsForEntitlement);
            getTopicsCall.enqueue(new Callback<EntitlementResponse>() {
                @Override
                public void onFailure(Call<EntitlementResponse> call, Throwable t) {
                    // Transport failures, such as no connection, arrive here and skip the
                    // analytics event logged for HTTP errors.
                    view.onEntitlementAPIFailure();
                }

                @Override
                public void onResponse(Call<EntitlementResponse> call, Response<EntitlementResponse> response) {
                    // isSuccessful covers status codes 200 to 299; the body is passed on as
                    // received.
                    if (response.isSuccessful()) {
                        view.onEntitlementAPISuccess(response.body());
                    } else {
                        AppLogger.error("Debug --- EntitlemetAPI Returned Non 200 and 300 response code-- " + response.message());
                        // HTTP errors are logged to analytics with the status code and the
                        // X-CorrelationID response header, which is null when the server omits it.
                        AnalyticsTracker.getInstance().logFailureEvent(context, "rx_entitlement_fail", String.valueOf(response.code()), response.headers().get("X-CorrelationID"));
                        view.onEntitlementAPIFailure();
                    }
                }
            });
        } else {
            view.onEntitlementAPIFailure();
        }
    }


    /**
     * Sort the prescriptions having a last refill or start date by that date, newest first,
     * followed by the prescriptions having neither date, sorted by prescription name.
     *
     * @param originalList prescriptions to sort
     * @return the sorted prescriptions
     */

    public final List<PrescriptionData> sortPrescriptions(List<PrescriptionData> originalList) {
        // Splits the input into records with a usable date and records with neither date, sorts
        // each part and returns them, date part first, in a new list; the input list keeps its
        // order, though its records gain a sorting date.
        List<PrescriptionData> finalPrescriptionsList = new ArrayList<>();
        List<PrescriptionData> sortedByDatePrescriptionsList = new ArrayList<>();
        List<PrescriptionData> sortedByNamePrescriptionsList = new ArrayList<>();

        for (PrescriptionData prescriptionRecord : originalList) {
            // Both dates are tested against "N/A" ignoring case, so both must be non-null;
            // getPrescriptionDrugsList ensures this by substituting "N/A".
            if (prescriptionRecord.getLastRefillDate().equalsIgnoreCase("N/A") && prescriptionRecord.getStartDate().equalsIgnoreCase("N/A")) {
                sortedByNamePrescriptionsList.add(prescriptionRecord);
            } else {
                // The sorting date is the last refill date when present, otherwise the start date;
                // for example a last refill of "N/A" with start date S sorts by S.
                prescriptionRecord.setSortingDate(!prescriptionRecord.getLastRefillDate().equalsIgnoreCase("N/A") ? prescriptionRecord.getLastRefillDate() : prescriptionRecord.getStartDate());
                sortedByDatePrescriptionsList.add(prescriptionRecord);
            }
        }

        // Collections.sort is stable, so records with equal dates or equal names keep their input
        // order.
        Collections.sort(sortedByDatePrescriptionsList, sortingDateComparator);
        Collections.sort(sortedByNamePrescriptionsList, nameComparator);

        finalPrescriptionsList.addAll(sortedByDatePrescriptionsList);
        finalPrescriptionsList.addAll(sortedByNamePrescriptionsList);
        return finalPrescriptionsList;
    }

}
