/*
 * Builds the list of prescriptions looked up by Rx number from the PharmacyDetails map held in
 * PharmacySession, whose keys serve as the Rx number when a detail has none, and hands it to the
 * view sorted by most recent search first. Each entry becomes a PrescriptionsByRxNumberData with
 * empty-string defaults for missing names, quantity and dispense location. When a detail lacks an
 * Rx name, fillRxName searches every user's prescriptions in the session for a matching Rx number,
 * and a name found is written back into the session's detail. A missing or empty map still gives
 * the view an empty list.
 */
package app.prescriptions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.resources.PharmacySession;
import app.common.AppLogger;
import app.common.PharmacyUtils;

import org.kp.tpmg.ttg.model.Detail;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.PrescriptionDetail;
import org.kp.tpmg.ttg.model.Prescriptions;
import org.kp.tpmg.ttg.model.PrescriptionsByRxNumberData;
import org.kp.tpmg.ttg.model.StatusCodes;

/**
 * @exclude RxNumberSearchPresenter
 * Class responsible for prepare data for rxnumber list.
 */
public class RxNumberSearchPresenter implements PrescriptionByRxContract {

    /**
     * Passed to PharmacyUtils when building the refill status message.
     */
    public Context context;
    public View2 view;

    public RxNumberSearchPresenter(Context context, View2 view) {
        super();
        this.context = context;
        this.view = view;
    }

    /**
     * Compare the last search time stamp and sort in descending order.
     */
    public static Comparator<PrescriptionsByRxNumberData> lastSearchedComparator =
            new Comparator<PrescriptionsByRxNumberData>() {
                @Override
                public int compare(PrescriptionsByRxNumberData o1, PrescriptionsByRxNumberData o2) {
                    // Long.compare avoids the overflow that subtracting two timestamps could
                    // cause; with o2 first, an entry stamped 9 sorts before one stamped 5.
                    return Long.compare(o2.getLastSearchedTimeStamp(), o1.getLastSearchedTimeStamp());
                }
            };

    /**
     * To get PrescriptionsByRxNumber details and prepare PrescriptionsByRxNumber list to show in UI.
     */
    @Override
    public void getFindPrescriptionByRxList() {
        List<PrescriptionsByRxNumberData> findRxList = new ArrayList<>();
        PrescriptionsByRxNumberData prescriptionsByRxNumberData;
        // With no stored searches the list stays empty, and the view still receives an empty list
        // rather than null.
        if (PharmacySession.getInstance().getAllPrescriptionsByRx() != null && PharmacySession.getInstance().getAllPrescriptionsByRx().size() > 0) {
            for (Map.Entry<String, PharmacyDetails> pharmacyDetails : PharmacySession.getInstance().getAllPrescriptionsByRx().entrySet()) {
                PharmacyDetails pharmacyDetail = pharmacyDetails.getValue();
                prescriptionsByRxNumberData = new PrescriptionsByRxNumberData();
                prescriptionsByRxNumberData.setMrn(pharmacyDetail.getMrn());
                if (pharmacyDetail != null && pharmacyDetail.getOut() != null &&
                        pharmacyDetail.getOut().getRx() != null && pharmacyDetail.getOut().getRx().getDetail() != null) {
                    Detail detail = pharmacyDetail.getOut().getRx().getDetail();
                    // When the detail has no Rx number, the map key is used in its place.
                    if (!PharmacyUtils.isEmptyString(detail.getRxNumber())) {
                        prescriptionsByRxNumberData.setRxNumber(detail.getRxNumber());
                    } else {
                        prescriptionsByRxNumberData.setRxNumber(pharmacyDetails.getKey().toString());
                    }

                    // fillRxName matches on the Rx number, so that number must already be set
                    // above before the lookup runs.
                    if (!PharmacyUtils.isEmptyString(detail.getRxName())) {
                        prescriptionsByRxNumberData.setRxName(detail.getRxName());
                    } else {
                        //get Rx name ( medication name) from prescription list
                        fillRxName(prescriptionsByRxNumberData);
                        // The found name is saved into the session's detail, so later calls take
                        // the rx name branch and skip the search.
                        if (!PharmacyUtils.isEmptyString(prescriptionsByRxNumberData.getRxName())) {
                            pharmacyDetail.getOut().getRx().getDetail().setRxName(prescriptionsByRxNumberData.getRxName());
                        }
                    }
                    prescriptionsByRxNumberData.setnHinId(detail.getNhinId());
                    prescriptionsByRxNumberData.setMrnForTrialClaim(detail.getMrn());
                    prescriptionsByRxNumberData.setMailable(detail.getMailable());
                    prescriptionsByRxNumberData.setFirstFill(detail.isFirstFill());
                } else {
                    // Without a detail only an empty rx name is set; the Rx number and the other
                    // detail fields stay unset.
                    prescriptionsByRxNumberData.setRxName("");
                }

                // Member name parts come from the members' user info first, then from the Rx
                // detail's member name, else all three are empty; each part found goes through
                // nullToEmpty.
                if (pharmacyDetail != null && pharmacyDetail.getMembers() != null && pharmacyDetail.getMembers().getUserInfoResponse() != null && pharmacyDetail.getMembers().getUserInfoResponse().getMember() != null && pharmacyDetail.getMembers().getUserInfoResponse().getMember().getMemberName() != null) {
                    prescriptionsByRxNumberData.setMemberFirstName(nullToEmpty(pharmacyDetail.getMembers().getUserInfoResponse().getMember().getMemberName().getFirstName()));
                    prescriptionsByRxNumberData.setMemberlastName(nullToEmpty(pharmacyDetail.getMembers().getUserInfoResponse().getMember().getMemberName().getLastName()));
                    prescriptionsByRxNumberData.setMemberMiddleName(nullToEmpty(pharmacyDetail.getMembers().getUserInfoResponse().getMember().getMemberName().getMiddleName()));
                } else if (pharmacyDetail != null && pharmacyDetail.getOut() != null&&
                        pharmacyDetail.getOut().getRx() != null && pharmacyDetail.getOut().getRx().getDetail() != null
                        && pharmacyDetail.getOut().getRx().getDetail() != null  && pharmacyDetail.getOut().getRx().getDetail().getMemberName() != null) {
                    prescriptionsByRxNumberData.setMemberFirstName(nullToEmpty(pharmacyDetail.getOut().getRx().getDetail().getMemberName().getFirstName()));
                    prescriptionsByRxNumberData.setMemberlastName(nullToEmpty(pharmacyDetail.getOut().getRx().getDetail().getMemberName().getLastName()));
                    prescriptionsByRxNumberData.setMemberMiddleName(nullToEmpty(pharmacyDetail.getOut().getRx().getDetail().getMemberName().getMiddleName()));
                }else {
                    prescriptionsByRxNumberData.setMemberFirstName("");
                    prescriptionsByRxNumberData.setMemberlastName("");
                    prescriptionsByRxNumberData.setMemberMiddleName("");
                }

                // This timestamp is the only key lastSearchedComparator sorts on.
                prescriptionsByRxNumberData.setLastSearchedTimeStamp(pharmacyDetail.getLastSearchedTimeStamp());

                if (pharmacyDetail != null && pharmacyDetail.getOut() != null && pharmacyDetail.getOut().getRx() != null && pharmacyDetail.getOut().getRx().getDetail() != null && pharmacyDetail.getOut().getRx().getDetail().getStatusCodes() != null) {
                    StatusCodes statusCodes = pharmacyDetail.getOut().getRx().getDetail().getStatusCodes();
                    // The refill status message is built from both consumer response codes, the rx
                    // detail code and the warning code, with the whole pharmacy detail and context
                    // passed along.
                    prescriptionsByRxNumberData.setRefillStatus(PharmacyUtils.getRefillStatusMessage(statusCodes.getConsumerResponseCode1(), statusCodes.getConsumerResponseCode2(), statusCodes.getRxDetailResponseCode(), statusCodes.getConsumerWarningResponseCode(), pharmacyDetail, context));
                    prescriptionsByRxNumberData.setConsumerResponseCode(statusCodes.getConsumerResponseCode1());
                    prescriptionsByRxNumberData.setRxDetailResponseCode(statusCodes.getRxDetailResponseCode());
                }
                if (pharmacyDetail != null && pharmacyDetail.getOut() != null && pharmacyDetail.getOut().getRx() != null && pharmacyDetail.getOut().getRx().getDetail() != null) {

                    // The Boolean filter flag becomes "true" or "false", and null stays null,
                    // keeping all three states distinct.
                    if ( pharmacyDetail.getOut().getRx().getDetail().getRxTrackingFilterApplied() != null)
                    {
                        if(pharmacyDetail.getOut().getRx().getDetail().getRxTrackingFilterApplied())
                            prescriptionsByRxNumberData.setRxTrackingFilterApplied("true");
                        else
                            prescriptionsByRxNumberData.setRxTrackingFilterApplied("false");
                    }
                    else
                    {
                        prescriptionsByRxNumberData.setRxTrackingFilterApplied(null);
                    }

                    String lastSoldDate = pharmacyDetail.getOut().getRx().getDetail().getLastSoldDate();
                    // An empty last sold date leaves the field at whatever the new object holds by
                    // default.
                    if (!PharmacyUtils.isEmptyString(lastSoldDate)) {
                        prescriptionsByRxNumberData.setLastSoldDate(lastSoldDate);
                    }
                    prescriptionsByRxNumberData.setCanOrderByRx(pharmacyDetail.getOut().getRx().getDetail().getCanOrderRx());
                    prescriptionsByRxNumberData.setMailable(pharmacyDetail.getOut().getRx().getDetail().getMailable());
                    // Missing quantity and dispense location become empty strings rather than
                    // null.
                    prescriptionsByRxNumberData.setQuantity(pharmacyDetail.getOut().getRx().getDetail().getQuantity() != null ? pharmacyDetail.getOut().getRx().getDetail().getQuantity() : "");
                    prescriptionsByRxNumberData.setDispenseLocationCode(pharmacyDetail.getOut().getRx().getDetail().getDispenseLocationCode() != null ? pharmacyDetail.getOut().getRx().getDetail().getDispenseLocationCode() : "");
                    // A tracking URL is copied only when shipping details exist and the URL is
                    // non-empty.
                    if (pharmacyDetail.getOut().getRx().getDetail().getRxShippingDetails() != null) {
                        String rxTrackingURL = pharmacyDetail.getOut().getRx().getDetail().getRxShippingDetails().getRxTrackingURL();
                        if (!PharmacyUtils.isEmptyString(rxTrackingURL)) {
                            prescriptionsByRxNumberData.setTrackingURL(rxTrackingURL);
                        }
                    }

                }
                findRxList.add(prescriptionsByRxNumberData);
            }
        }

        // Sorting happens after every entry is built, so the view always gets the newest search
        // first.
        Collections.sort(findRxList, lastSearchedComparator);
        view.updateFindPrescriptionByRxList(findRxList);
    }

    /**
     * Returns the value unchanged, or an empty string for null, so the view never gets a null name
     * part.
     */
    public final String nullToEmpty(final String aField) {
        return aField == null ? "" : aField;
    }


    /**
     * Walks every user's prescription list in the session and copies the rx name of the first
     * detail whose Rx number equals rxNumberData's, ignoring case; the copied name may itself be
     * null or empty, which the caller checks before writing it back.
     */
    public final void fillRxName(PrescriptionsByRxNumberData rxNumberData) {
        try {
            Map<String, Prescriptions> prescriptionsMap = PharmacySession.getInstance().getPrescriptions();
            boolean isRxNameFound = false;
            if (prescriptionsMap != null && prescriptionsMap.size() > 0) {
                for (Map.Entry<String, Prescriptions> prescriptions : prescriptionsMap.entrySet()) {
                    Prescriptions prescription = prescriptions.getValue();
                    if (prescription != null) {
                        List<PrescriptionDetail> prescriptionDetails = prescription.getPrescriptionDetails();
                        for (PrescriptionDetail prescriptionDetail : prescriptionDetails) {
                            if (prescriptionDetail != null && prescriptionDetail.getPharmacyInfo() != null && prescriptionDetail.getPharmacyInfo().getDetail() != null) {

                                Detail detail = prescriptionDetail.getPharmacyInfo().getDetail();

                                // Details with an empty Rx number are skipped, so an empty number
                                // never counts as a match.
                                if (!PharmacyUtils.isEmptyString(detail.getRxNumber()) && rxNumberData.getRxNumber().equalsIgnoreCase(detail.getRxNumber())) {
                                    rxNumberData.setRxName(detail.getRxName());
                                    isRxNameFound = true;
                                    break;
                                }
                            }
                        }
                    }

                    // The flag lets the outer loop stop too, since the inner break leaves only the
                    // detail loop.
                    if (isRxNameFound)
                        break;
                }
            }
        } catch (Exception exception) {
            // Any exception ends the search and is only logged, leaving the rx name as it was.
            AppLogger.error(exception.getMessage());
        }
    }

}
