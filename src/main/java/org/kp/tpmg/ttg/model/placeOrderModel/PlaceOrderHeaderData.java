/*
 * Builds the JSON body of a pharmacy place-order request from the session's PlaceOrderData, and
 * records in PharmacySession the name of each required value found empty.
 * createPlaceOrderPrimaryHeader is the entry point. For a master order it puts every prescription
 * under masterOrder. Otherwise it calls createPlaceOrderProxyHeader, where setData and setJsonData
 * call each other to emit one sub-order per MRN. The static fields are working state shared by
 * these calls, so two builds running at once would overwrite each other's lists and flag.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.resources.PharmacyConstants;
import app.resources.PharmacySession;
import app.analytics.AnalyticsTracker;
import app.common.AppLogger;
import app.common.PharmacyUtils;

import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.CreditCardHolderName;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

/**
 * PlaceOrderHeaderData
 * <p>
 * This class is for creating place order header data
 */
public class PlaceOrderHeaderData {
    /**
     * Set only after a whole header builds without error. A failed build sets it to null, and
     * null is returned.
     */
    public static JsonObject jsonHeadrData;
    /**
     * Working list for proxy sub-orders, assigned by createPlaceOrderProxyHeader. setJsonData
     * removes entries from its front as each MRN group is emitted, until it is empty.
     */
    public static List<RxNumber> rxListData;
    /**
     * Prescription array for the MRN group being built. setJsonData replaces it for each group, so
     * each sub-order holds its own array.
     */
    public static JsonArray rxNumberSubOrderList = new JsonArray();
    /**
     * Collects one sub-order object per MRN group. It is reset at the start of each proxy build
     * and returned as subOrders.
     */
    public static JsonArray rxProxySubOrderList = new JsonArray();
    /**
     * Limits the missing-pharmacy analytics event to one per header build. The primary build
     * clears it first, and the first logging call sets it.
     */
    public static boolean isFireBaseEventTriggered = false;

    /**
     * Returns the value unchanged so the check can wrap the argument of addProperty inline. When
     * the value is empty, the name is added to the session's missing list. A failure inside the
     * check is only logged and does not affect the returned value.
     */
    public static String checkForMissingParameter(String parameterName, final String parameter) {
        try {
            if (PharmacyUtils.isEmptyString(parameter)) {
                PharmacySession.getInstance().addPlaceOrderMissingParameter(parameterName);
            }
        } catch (Exception e) {
            AppLogger.error("Exception in checkForMissingParameter String " + e.getMessage());
        }

        return parameter;
    }


    /**
     * Tests the serialized text of the object. A null object makes toString throw, which is
     * logged, and nothing is recorded.
     */
    public static void checkForMissingParameter(String parameterName, JsonObject jsonObject) {
        try {
            if (PharmacyUtils.isEmptyString(jsonObject.toString())) {
                PharmacySession.getInstance().addPlaceOrderMissingParameter(parameterName);
            }
        } catch (Exception e) {
            AppLogger.error("Exception in checkForMissingParameter jsonObject " + e.getMessage());
        }
    }

    /**
     * Same check as the JsonObject overload, applied to the serialized text of the array. A null
     * array is logged and not recorded.
     */
    public static void checkForMissingParameter(String parameterName, JsonArray jsonArray) {
        try {
            if (PharmacyUtils.isEmptyString(jsonArray.toString())) {
                PharmacySession.getInstance().addPlaceOrderMissingParameter(parameterName);
            }
        } catch (Exception e) {
            AppLogger.error("Exception in checkForMissingParameter JsonArray " + e.getMessage());
        }
    }

    /**
     * Records the phone as missing only when number, areaCode and extension are all empty. For
     * example, number "1234567" with the other two blank records nothing.
     */
    public static void checkForMissingPhoneParameter(String parameterName, JsonObject jsonObject) {
        try {
            // Gson stores a null String added through addProperty as JsonNull, so a null part
            // reads here as "".
            String number = jsonObject.get("number").isJsonNull() ? "" : jsonObject.get("number").getAsString();
            String areaCode = jsonObject.get("areaCode").isJsonNull() ? "" : jsonObject.get("areaCode").getAsString();
            String ext = jsonObject.get("extension").isJsonNull() ? "" : jsonObject.get("extension").getAsString();
            if (PharmacyUtils.isEmptyString(number) && PharmacyUtils.isEmptyString(areaCode) && PharmacyUtils.isEmptyString(ext)) {
                PharmacySession.getInstance().addPlaceOrderMissingParameter(parameterName);
            }
        } catch (Exception e) {
            // A key absent from the object makes get return null, and the resulting exception also
            // records the phone as missing.
            PharmacySession.getInstance().addPlaceOrderMissingParameter(parameterName);
        }
    }

    /**
     * Builds the "PlaceOrder" request body from the session's PlaceOrderData and records every
     * empty required value in the session along the way. Any exception stops the build and is
     * logged, and null is returned.
     */
    public static JsonObject createPlaceOrderPrimaryHeader(final Context context, final String copayAmt) {
        // Cleared so the pickup analytics event can fire once during this build, whether it is
        // reached from the master path or from a sub-order.
        isFireBaseEventTriggered = false;
        PlaceOrderData placeOrderData = PharmacySession.getInstance().getPlaceOrderData();
        final JsonObject jsonObj = new JsonObject();
        final JsonObject jsonMasterObj = new JsonObject();

        try {

            jsonObj.addProperty("deliveryMethod", checkForMissingParameter("deliveryMethod", placeOrderData.getDeliveryMethod()));
            jsonObj.addProperty("emailAddress", checkForMissingParameter("emailAddress", placeOrderData.getEmailAddress()));
            jsonObj.addProperty("region", checkForMissingParameter("region", placeOrderData.getRegion()));
            jsonObj.addProperty("sourceApplication", checkForMissingParameter("sourceApplication", placeOrderData.getSourceApplication()));
            jsonObj.addProperty("regionalHost", checkForMissingParameter("regionalHost", placeOrderData.getRegionalHost()));

            // Special instructions are sent only while the talking-bottle option is active in the
            // session.
            if (PharmacySession.getInstance().isTalkingButtonActivated())
                jsonObj.addProperty("specialInstructions", placeOrderData.getTalkingBottlel());


            final JsonObject jsonAddress = new JsonObject();
            // With a credit card, the full saved address is sent. Without one, the address carries
            // only an empty addressId.
            if (placeOrderData.isCreditCardAdded()) {
                jsonAddress.addProperty("state", checkForMissingParameter("state", placeOrderData.getMasterOrder().getAddress().getState()));
                jsonAddress.addProperty("label", checkForMissingParameter("label", placeOrderData.getMasterOrder().getAddress().getLabel()));
                jsonAddress.addProperty("addressType", checkForMissingParameter("addressType", placeOrderData.getMasterOrder().getAddress().getAddressType()));
                jsonAddress.addProperty("careOfLastName", placeOrderData.getMasterOrder().getAddress().getCareOfLastName());
                // Maps the Boolean to "1" or "0". A null preference sends "" and is recorded as
                // missing.
                if (placeOrderData.getMasterOrder().getAddress().getPrefferedIn() != null) {
                    jsonAddress.addProperty("prefferedIn", placeOrderData.getMasterOrder().getAddress().getPrefferedIn() ? "1" : "0");
                } else {
                    jsonAddress.addProperty("prefferedIn", "");
                    PharmacySession.getInstance().addPlaceOrderMissingParameter("prefferedIn");
                }
                jsonAddress.addProperty("streetAddress1", checkForMissingParameter("streetAddress1", placeOrderData.getMasterOrder().getAddress().getStreetAddress1()));
                    jsonAddress.addProperty("addressId", checkForMissingParameter("addressId", placeOrderData.getMasterOrder().getAddress().getLabel()));
                jsonAddress.addProperty("careOfFirstName", placeOrderData.getMasterOrder().getAddress().getCareOfFirstName());
                jsonAddress.addProperty("city", checkForMissingParameter("city", placeOrderData.getMasterOrder().getAddress().getCity()));
                // Keeps the first five characters, so "12345-6789" is sent as "12345". A code
                // shorter than five characters makes substring throw, and the whole build then
                // returns null.
                jsonAddress.addProperty("zipCode", checkForMissingParameter("zipCode", placeOrderData.getMasterOrder().getAddress().getZipCode().substring(0, 5)));
                jsonAddress.addProperty("sourceSystem", checkForMissingParameter("sourceSystem", placeOrderData.getMasterOrder().getAddress().getSourceSystem()));

                jsonAddress.addProperty("careOfMiddleName", placeOrderData.getMasterOrder().getAddress().getCareOfMiddleName());
                jsonAddress.addProperty("singleUse", checkForMissingParameter("singleUse", ""));
            } else
                jsonAddress.addProperty("addressId", checkForMissingParameter("addressId", ""));

            final JsonObject jsonAddressObjOUter = new JsonObject();
            jsonAddressObjOUter.add("address", jsonAddress);
            checkForMissingParameter("address", jsonAddressObjOUter);

            final JsonArray rxNumbers = new JsonArray();
            // The master order's prescriptions are converted here on both paths, but this array is
            // sent only when isMaster is true.
            List<RxNumber> rxNumberList = placeOrderData.getMasterOrder().getRxNumbers();
            AppLogger.info("" + placeOrderData.isMaster());

            for (int i = 0; i < rxNumberList.size(); i++) {

                JsonObject objRxNumbers = new JsonObject();
                objRxNumbers.addProperty("rxName", rxNumberList.get(i).getRxName());
                objRxNumbers.addProperty("source", rxNumberList.get(i).getSource());
                objRxNumbers.addProperty("costSource", rxNumberList.get(i).getCostSource());
                objRxNumbers.addProperty("pharmacyId", checkForMissingParameter("pharmacyId", rxNumberList.get(i).getPharmacyId()));
                objRxNumbers.addProperty("dispenseLocationCode", rxNumberList.get(i).getDispenseLocationCode());
                objRxNumbers.addProperty("mailable", rxNumberList.get(i).getMailable());
                objRxNumbers.addProperty("firstFill", rxNumberList.get(i).getFirstFill());
                objRxNumbers.addProperty("consumerResponseCode", rxNumberList.get(i).getConsumerResponseCode());
                objRxNumbers.addProperty("rxNumber", checkForMissingParameter("rxNumber", rxNumberList.get(i).getRxNumber()));
                objRxNumbers.addProperty("responseCode", checkForMissingParameter("responseCode", rxNumberList.get(i).getResponseCode()));
                objRxNumbers.addProperty("nhinId", checkForMissingParameter("nhinId", rxNumberList.get(i).getNhinId()));
                rxNumbers.add(objRxNumbers);
            }

            // The pickup pharmacy is checked only when delivery is not by mail.
            if (!PharmacySession.getInstance().isDeliveryByUSMailSelected())
                logFireBaseEventForPharmacyId(context);

            //CreditCard Header data
            if (placeOrderData.isCreditCardAdded() && !copayAmt.equalsIgnoreCase("$0")) {
                final JsonObject jsonMasterObjCreditCard = new JsonObject();
                final JsonObject jsonMasterObjCreditCardName = new JsonObject();
                CreditCardHolderName creditCardHolderName = placeOrderData.getCreditCard().getCreditCard().getCardHolderName();
                jsonMasterObjCreditCardName.addProperty("firstName", creditCardHolderName.getFirstName());
                jsonMasterObjCreditCardName.addProperty("lastName", creditCardHolderName.getLastName());
                jsonMasterObjCreditCardName.addProperty("nameSuffix", creditCardHolderName.getNameSuffix());
                jsonMasterObjCreditCardName.addProperty("middleName", creditCardHolderName.getMiddleName());

                CreditCardDetail creditCardDetail = placeOrderData.getCreditCard().getCreditCard();
                JsonObject creditCardObj = new JsonObject();
                creditCardObj.add("cardHolderName", jsonMasterObjCreditCardName);
                creditCardObj.addProperty("sequence", creditCardDetail.getSequence());
                creditCardObj.addProperty("expirationDate", creditCardDetail.getExpirationDate());
                creditCardObj.addProperty("lastFourDigits", creditCardDetail.getLastFourDigits());
                // The payment token is sent only for a card that is not the default card.
                if (!creditCardDetail.getIsDefaultCard())
                    creditCardObj.addProperty("pciToken", creditCardDetail.getPaymentToken());
                creditCardObj.addProperty("type", creditCardDetail.getType().toUpperCase());
                creditCardObj.addProperty("usage", PharmacyConstants.permanentType);
                jsonMasterObjCreditCard.add("CreditCard", creditCardObj);
                jsonObj.add("creditCard", jsonMasterObjCreditCard);
            }

            JsonObject jsonMembernameObject = new JsonObject();
            // The member name comes from the first refill user. An empty user list throws, and the
            // build returns null.
            jsonMembernameObject.addProperty("firstName", checkForMissingParameter("firstName", PharmacySession.getInstance().getRxRefillUsersList().get(0).getUserName()));
            jsonMembernameObject.addProperty("middleName", "");
            jsonMembernameObject.addProperty("lastName", checkForMissingParameter("lastName", PharmacySession.getInstance().getRxRefillUsersList().get(0).getUserLastName()));

            // Master orders carry the prescriptions and MRN in masterOrder and send an empty
            // subOrders array. Proxy orders send empty rxNumbers and an empty mrn in masterOrder,
            // with the prescriptions grouped into subOrders by MRN.
            if (placeOrderData.isMaster()){
                jsonObj.add("subOrders", new JsonArray());
                jsonMasterObj.add("rxNumbers", rxNumbers);
                checkForMissingParameter("rxNumbers", rxNumbers);
                jsonMasterObj.addProperty("mrn", placeOrderData.getMasterOrder().getMrn());

            }else{
                JsonArray rxEmptyNumber = new JsonArray();
                jsonMasterObj.add("rxNumbers", rxEmptyNumber);
                checkForMissingParameter("rxNumbers", rxEmptyNumber);
                jsonMasterObj.addProperty("mrn","");
                jsonObj.add("subOrders", createPlaceOrderProxyHeader(context));
            }

            jsonMasterObj.add("memberName", jsonMembernameObject);
            checkForMissingParameter("memberName", jsonMembernameObject);

            jsonMasterObj.add("address", jsonAddress);

            //Phone Numbers Header Data

            final JsonObject jsonH11 = new JsonObject();
            // Each phone part is also recorded under its generic part name ("number", "areaCode",
            // "extension"), and then the whole phone is recorded under its own name if all three
            // parts are empty.
            jsonH11.addProperty("number", checkForMissingParameter("number", placeOrderData.getMasterOrder().getHomePhone().getNumber()));
            jsonH11.addProperty("areaCode", checkForMissingParameter("areaCode", placeOrderData.getMasterOrder().getHomePhone().getAreaCode()));
            jsonH11.addProperty("extension", checkForMissingParameter("extension", placeOrderData.getMasterOrder().getHomePhone().getExtension()));
            jsonMasterObj.add("homePhone", jsonH11);
            checkForMissingPhoneParameter("homePhone", jsonH11);

            final JsonObject jsonB11 = new JsonObject();
            jsonB11.addProperty("number", checkForMissingParameter("number", placeOrderData.getMasterOrder().getBusinessPhone().getNumber()));
            jsonB11.addProperty("areaCode", checkForMissingParameter("areaCode", placeOrderData.getMasterOrder().getBusinessPhone().getAreaCode()));
            jsonB11.addProperty("extension", checkForMissingParameter("extension", placeOrderData.getMasterOrder().getBusinessPhone().getExtension()));
            jsonMasterObj.add("businessPhone", jsonB11);
            checkForMissingPhoneParameter("businessPhone", jsonB11);

            final JsonObject jsonC11 = new JsonObject();
            jsonC11.addProperty("number", checkForMissingParameter("number", placeOrderData.getMasterOrder().getCellPhone().getNumber()));
            jsonC11.addProperty("areaCode", checkForMissingParameter("areaCode", placeOrderData.getMasterOrder().getCellPhone().getAreaCode()));
            jsonC11.addProperty("extension", checkForMissingParameter("extension", placeOrderData.getMasterOrder().getCellPhone().getExtension()));
            jsonMasterObj.add("cellPhone", jsonC11);
            checkForMissingPhoneParameter("cellPhone", jsonC11);


            jsonObj.add("masterOrder", jsonMasterObj);
            checkForMissingParameter("masterOrder", jsonMasterObj);

            // The header is assigned here only after every part is built, so a partial header is
            // never stored.
            jsonHeadrData = new JsonObject();
            jsonHeadrData.add("PlaceOrder", jsonObj);


        } catch (Exception e) {
            // Any exception from the steps above, including those thrown inside the proxy
            // sub-order methods, ends here.
            AppLogger.exception(e.getMessage());
            jsonHeadrData = null;
        }
        return jsonHeadrData;
    }

    /**
     * Points rxListData at the master order's prescription list and clears the result array.
     * setData then fills that array, one object per MRN, and it is returned.
     */
    public static JsonArray createPlaceOrderProxyHeader(Context context) {
        rxListData = PharmacySession.getInstance().getPlaceOrderData().getMasterOrder().getRxNumbers();
        rxProxySubOrderList = new JsonArray();
        setData(context);

        return rxProxySubOrderList;
    }

    /**
     * Fires the analytics event only when a pickup pharmacy is selected and its pharmacyId is
     * empty. The department id is sent, or "NA" when it is blank.
     */
    public static void logFireBaseEventForPharmacyId(Context context) {
        // A second call in the same build, from another sub-order or from the master path, returns
        // here without logging.
        if (isFireBaseEventTriggered)
            return;

        isFireBaseEventTriggered = true;
        PharmacyLocatorObj methodObj = PharmacySession.getInstance().getPickUpAtPharmacyObject();
        if (methodObj != null) {
            if (PharmacyUtils.isEmptyString(methodObj.getPharmacyId())) {
                Bundle bundle = new Bundle();
                bundle.putString("departmentId", !PharmacyUtils.isEmptyString(methodObj.getDeptId()) ? methodObj.getDeptId() : "NA");
                AnalyticsTracker.getInstance().logEvent(context, "placeorder_missing_pharmacyid_pickup", bundle);
            }

        }
    }

    /**
     * Gathers every entry whose MRN matches the first entry's MRN (case-insensitive) and passes
     * that group to setJsonData, which calls back here. The recursion ends when rxListData is
     * empty. For MRNs [A, A, B], the first pass emits A with two prescriptions, the second emits
     * B, and the third finds an empty list and stops. A null MRN throws, and the primary build
     * returns null.
     */
    public static void setData(Context context) {

        List<RxNumber> list = new ArrayList<>();
        for (int i = 0; i < rxListData.size(); i++) {
            String tempMrn = rxListData.get(0).getMrn();
            String mrn = rxListData.get(i).getMrn();
            if (mrn.equalsIgnoreCase(tempMrn)) {
                list.add(rxListData.get(i));
            }
        }

        if (list.size() > 0) {
            setJsonData(context, list);
        }

    }

    /**
     * Emits one sub-order for the given group, logs the pickup analytics check, removes the group
     * from rxListData, and then recurses through setData for the next group.
     */
    public static void setJsonData(Context context, List<RxNumber> rxnumbersList) {
        rxNumberSubOrderList = new JsonArray();
        for (int i = 0; i < rxnumbersList.size(); i++) {
            JsonObject objRxNumbers = new JsonObject();
            objRxNumbers.addProperty("rxName", rxnumbersList.get(i).getRxName());
            objRxNumbers.addProperty("source", rxnumbersList.get(i).getSource());
            objRxNumbers.addProperty("costSource", rxnumbersList.get(i).getCostSource());
            objRxNumbers.addProperty("pharmacyId", checkForMissingParameter("pharmacyId", rxnumbersList.get(i).getPharmacyId()));
            objRxNumbers.addProperty("dispenseLocationCode", rxnumbersList.get(i).getDispenseLocationCode());
            objRxNumbers.addProperty("mailable", rxnumbersList.get(i).getMailable());
            objRxNumbers.addProperty("firstFill", rxnumbersList.get(i).getFirstFill());
            objRxNumbers.addProperty("consumerResponseCode", rxnumbersList.get(i).getConsumerResponseCode());
            objRxNumbers.addProperty("rxNumber", checkForMissingParameter("rxNumber", rxnumbersList.get(i).getRxNumber()));
            objRxNumbers.addProperty("responseCode", checkForMissingParameter("responseCode", rxnumbersList.get(i).getResponseCode()));
            objRxNumbers.addProperty("nhinId", checkForMissingParameter("nhinId", rxnumbersList.get(i).getNhinId()));
            rxNumberSubOrderList.add(objRxNumbers);
        }

        // The flag set in logFireBaseEventForPharmacyId keeps this from logging again for later
        // groups.
        if (!PharmacySession.getInstance().isDeliveryByUSMailSelected())
            logFireBaseEventForPharmacyId(context);

        List<Integer> listData = new ArrayList<Integer>();
        // Counts the entries of rxListData that share the group's MRN. rxListData is unchanged
        // since setData built the group, so this equals the group size.
        for (int i = 0; i < rxListData.size(); i++) {

            String mrn = rxListData.get(i).getMrn();
            String mainMrn = rxnumbersList.get(0).getMrn();
            if (mrn.equalsIgnoreCase(mainMrn)) {
                listData.add(i);
            }
        }

        // Removes that many entries from the front of rxListData. For [A, A, B], two removals
        // leave [B] for the next pass.
        for (int j = 1; j <= listData.size(); j++) {
            rxListData.remove(0);
        }

        //Create Json object for the Member's information block (name)
        JsonObject jsonMembernameObject = new JsonObject();
        // The sub-order's member name comes from the group's first prescription, not from the
        // session's refill user.
        jsonMembernameObject.addProperty("firstName", checkForMissingParameter("firstName", rxnumbersList.get(0).getMemberFirstName()));
        jsonMembernameObject.addProperty("middleName", "");
        jsonMembernameObject.addProperty("lastName", checkForMissingParameter("lastName", rxnumbersList.get(0).getMemberLastName()));

        JsonObject jsonObjOuter = new JsonObject();
        jsonObjOuter.add("rxNumbers", rxNumberSubOrderList);
        checkForMissingParameter("rxNumbers", rxNumberSubOrderList);
        jsonObjOuter.add("memberName", jsonMembernameObject);
        checkForMissingParameter("memberName", jsonMembernameObject);
        // The group's MRN is sent as the sub-order's mrn and checked for emptiness.
        jsonObjOuter.addProperty("mrn", checkForMissingParameter("mrn", rxnumbersList.get(0).getMrn()));
        rxProxySubOrderList.add(jsonObjOuter);
        // Recursing before returning means the sub-orders are appended in the order their MRNs
        // first appear at the front of the list.
        setData(context);
    }

}
