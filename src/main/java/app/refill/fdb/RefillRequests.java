/*
 * Builds the headers, query strings, URLs and JSON bodies for the pharmacy calls, reading region,
 * keys, session id and URLs from the PharmacySession singleton. Every header builder starts from
 * buildGenericHeaders, addCookieInfo adds the WebView cookies of the keep-alive domain, and
 * several also set X-S. The claims path runs from prepareVelvoBexAPIHeaders through
 * buildVelvoBexRequest to buildRxClaimsArray, which groups cart items by MRN. All methods are
 * static and the class holds no state.
 */
package app.refill.fdb;

import android.os.Build;
import android.webkit.CookieManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.resources.PharmacySession;

import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RefillRequests {

    /**
     * Method to build Trial claims request string.
     */
    public static String buildVelvoBexRequest(String mode, List<RxRefillShoppingCartItem> cartItems) {

        // The claims array is wrapped under a top-level "VelvoBexRequest" key. Building it also
        // sorts cartItems.
        JsonObject finalJsonObj = new JsonObject();
        JsonObject subJsonObj = new JsonObject();

        // Region, mode and the fixed delivery and source values sit beside rxClaims inside the
        // wrapper object.
        subJsonObj.addProperty("region", PharmacySession.getInstance().getRegion());
        subJsonObj.addProperty("mode", mode);
        subJsonObj.addProperty("deliveryMethod", "MAIL");
        subJsonObj.addProperty("X-sourceApplication", "WPP");
        subJsonObj.add("rxClaims", buildRxClaimsArray(cartItems));
        finalJsonObj.add("VelvoBexRequest", subJsonObj);
        return finalJsonObj.toString();
    }

    /**
     * The Cookie header is added only when prepareCookies yields a value that isEmptyString does
     * not report as empty, so callers may get no Cookie entry at all.
     */
    public static void addCookieInfo(Map<String, String> headerParams) {
        String cookieValues = prepareCookies();
        if (!PharmacyUtils.isEmptyString(cookieValues)) {
            headerParams.put("Cookie", cookieValues);
        }
    }

    /**
     * Device model and OS release come from android.os.Build at call time, and the SSO session id
     * is taken as given.
     */
    public static Map<String, String> buildGenericHeaders(String ssoSession) {

        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.put("X-apiKey", PharmacySession.getInstance().getApiKey());
        headerParams.put("X-useragentcategory", "A");
        headerParams.put("X-appName", PharmacySession.getInstance().getAppName());
        headerParams.put("X-useragenttype", Build.MODEL);
        headerParams.put("X-osversion", Build.VERSION.RELEASE);
        headerParams.put("ssosession", ssoSession);
        return headerParams;
    }

    /**
     * Method to build Map of RX Query Params
     *
     * @return rxQueryParams
     */
    public static Map<String, String> buildRxQueryMap(String rx) {
        Map<String, String> rxQueryParams = new HashMap<String, String>();
        rxQueryParams.put("rx", rx);
        return rxQueryParams;
    }

    /**
     * Method to build the Prescription List URL (GET).
     */
    public static String getPrescriptionListUrl(String relId) {
        String prescriptionUrl = PharmacySession.getInstance().getPrescriptionURL();
        // A non-empty relId marks a proxy member and is appended as the only query parameter. For
        // example, relId 123 gives the base URL followed by ?relid=123. If the base URL is empty,
        // the proxy case returns an empty string rather than a bare query.
        if (!PharmacyUtils.isEmptyString(relId)) { // proxy member
            if (!PharmacyUtils.isEmptyString(prescriptionUrl)) {
                prescriptionUrl = prescriptionUrl + "?relid=" + relId;
            } else {
                prescriptionUrl = "";
            }
        } else { // non-proxy member
            // Here only null is turned into an empty string, and any other base value is returned
            // unchanged.
            if (prescriptionUrl == null) {
                prescriptionUrl = "";
            }
        }

        return prescriptionUrl;
    }

    public static String getSearchRxUrl(String rx) {
        // The base URL is joined with "&", so rx 1234 yields the find-by-rx URL followed by
        // &rx=1234.
        return PharmacySession.getInstance().getFindByRxURL() + "&" + prepareParamsString(buildRxQueryMap(rx));
    }

    public static Map<String, String> prepareAddressAPIHeaders(org.kp.tpmg.ttg.views.deliveryorpickup.model.Address selectedShippingAddress, String requestType) {
        Map<String, String> headerParams = new HashMap<String, String>();

        // Generic headers are copied first, so the cookie and the values put below are added on
        // top of them.
        headerParams.putAll(buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId()));
        addCookieInfo(headerParams);
        headerParams.put("X-S", "1");
        // Only a Delete request gets these five extra headers, matched case-insensitively. Every
        // other request type gets the generic headers, the cookie and X-S.
        if ("Delete".equalsIgnoreCase(requestType)) {
            headerParams.put("X-isUpdatePartial", "true");
            headerParams.put("X-crudType", "Delete");
            headerParams.put("X-label", selectedShippingAddress.getLabel());
            headerParams.put("X-sourceSystem", "RWD_MBR");
            headerParams.put("X-addressType", "SHIPPING");
        }
        return headerParams;
    }

    /**
     * Method to prepare JSON Object to invoke AddAddress API
     *
     * @return - Json Object to add Address
     */
    public static JsonObject prepareAddressRequestJSONObject(org.kp.tpmg.ttg.views.deliveryorpickup.model.Address selectedShippingAddress, String requestType) {
        JsonObject rootJsonObj = new JsonObject();
        // Without a user list the method returns an empty JSON object. Otherwise the first user
        // supplies the care-of names.
        if (PharmacySession.getInstance().getRxRefillUsersList() != null) {
            List<RxRefillUserData> rxRefillUserDataList = PharmacySession.getInstance().getRxRefillUsersList();
            RxRefillUserData rxRefillUserData = rxRefillUserDataList.get(0);
            try {
                JsonObject personRequestJsonObj = new JsonObject();
                JsonObject personJsonObj = new JsonObject();
                JsonObject contactInfoJsonObj = new JsonObject();
                JsonObject addressInfoJsonObj = new JsonObject();

                addressInfoJsonObj.addProperty("careOfLastName", rxRefillUserData.getUserLastName());
                addressInfoJsonObj.addProperty("country", PharmacyUtils.getCountryName());
                addressInfoJsonObj.addProperty("city", selectedShippingAddress.getCity());
                addressInfoJsonObj.addProperty("careOfFirstName", rxRefillUserData.getUserName());
                addressInfoJsonObj.addProperty("addressType", "SHIPPING");
                addressInfoJsonObj.addProperty("sourceSystem", "RWD_MBR");
                // The zip code is sent as a string through String.valueOf.
                addressInfoJsonObj.addProperty("postalCode", String.valueOf(selectedShippingAddress.getZipCode()));
                addressInfoJsonObj.addProperty("street1", selectedShippingAddress.getStreetAddress1());
                addressInfoJsonObj.addProperty("state", selectedShippingAddress.getState());
                addressInfoJsonObj.addProperty("label", selectedShippingAddress.getLabel());
                // The preferred flag is sent as 1 or 0, not as a boolean.
                if (selectedShippingAddress.getPrefferedIn()) {
                    addressInfoJsonObj.addProperty("preferredIn", 1);
                } else {
                    addressInfoJsonObj.addProperty("preferredIn", 0);
                }

                contactInfoJsonObj.add("addressInfos", addressInfoJsonObj);
                personJsonObj.add("contactInfo", contactInfoJsonObj);
                personRequestJsonObj.add("person", personJsonObj);
                personRequestJsonObj.addProperty("updatePartial", 1);
                personRequestJsonObj.addProperty("crudType", requestType);
                // The root object gets personRequest only at this point, so an exception in the
                // block above leaves the returned object empty.
                rootJsonObj.add("personRequest", personRequestJsonObj);

                AppLogger.info("invokeAddAddressAPI Request JSON Object : " + rootJsonObj.toString());
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
        return rootJsonObj;
    }

    /**
     * Method to prepare cookies for the KeepAlive cookie domain
     *
     * @return - Prepared Cookies as String format, or null when unavailable
     */
    public static String prepareCookies() {
        String cookieValues = null;
        // Returns null when no keep-alive domain is set, or when reading the cookies throws.
        // Otherwise it returns whatever the WebView CookieManager holds for https plus that
        // domain.
        if (!PharmacyUtils.isEmptyString(PharmacySession.getInstance().getKeepAliveCookieDomain())) {
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookieString = cookieManager.getCookie("https://" + PharmacySession.getInstance().getKeepAliveCookieDomain());
                cookieValues = cookieString;
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }

        return cookieValues;
    }


    /**
     * Method to prepare entitlement codes
     */

    public static List<String> prepareEntitlementCodes() {

        // A new list is built on each call, so callers can change it without touching later
        // results.
        List<String> entitlementCodes = new ArrayList<String>();
        entitlementCodes.add("213");
        entitlementCodes.add("214");
        entitlementCodes.add("816");
        return entitlementCodes;
    }

    /**
     * Method to prepare X- headers
     *
     * @return headerParams
     */

    public static Map<String, String> prepareEntitlementHeaders() {
        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.putAll(buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId()));
        addCookieInfo(headerParams);
        return headerParams;
    }

    /**
     * Method to prepare relid parameter to url for proxy member
     */

    public static Map<String, String> prepareEntitlementQueryStringForProxy(RxRefillUserData rxRefillUserData) {

        Map<String, String> queryParams = new HashMap<String, String>();
        // The map stays empty for a null user, for a user type other than proxy (compared
        // case-insensitively) or for an empty relId.
        if (rxRefillUserData != null &&
                "proxy".equalsIgnoreCase(rxRefillUserData.getUserType())) {
            if (!PharmacyUtils.isEmptyString(rxRefillUserData.getRelId())) {
                queryParams.put("relid", rxRefillUserData.getRelId());
            }
        }
        return queryParams;
    }

    /**
     * Yields the same headers as prepareEntitlementHeaders: the generic set plus an optional
     * cookie.
     */
    public static Map<String, String> prepareGenericHeaders() {
        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.putAll(buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId()));
        addCookieInfo(headerParams);
        return headerParams;
    }

    public static String prepareLabelValueForAddressAPI() {
        // The label is the current local time plus the region. For example, 14:05:09 with region
        // XX gives "14.05.09XX".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH.mm.ss");
        Date date = new Date();
        String label = dateFormat.format(date);
        label = label.concat(PharmacySession.getInstance().getRegion());
        return label;
    }

    /**
     * Method to form param string
     */
    public static String prepareParamsString(Map<String, String> queryParams) {
        StringBuilder urlParameters = new StringBuilder();
        boolean firstParam = true;
        try {
            // Pairs follow the map's iteration order, which a HashMap does not fix, and keys and
            // values are appended as given. An empty map yields "", and {rx=1234} yields
            // "rx=1234". A failure is logged and whatever was built so far is returned.
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                if (firstParam) {
                    firstParam = false;
                } else {
                    urlParameters.append("&");
                }
                urlParameters.append(entry.getKey());
                urlParameters.append("=");
                urlParameters.append(entry.getValue());
            }
            AppLogger.info("Params : " + urlParameters.toString());
        } catch (Exception e) {
            AppLogger.info("Exception Params : " + e.getLocalizedMessage());
        }
        return urlParameters.toString();
    }

    public static Map<String, String> preparePharmacyDetailsHeaders() {
        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.putAll(buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId()));
        // Same as the generic headers plus X-S. The profile variant below also adds regionId.
        headerParams.put("X-S", "1");
        addCookieInfo(headerParams);
        return headerParams;
    }


    /**
     * Method to prepare X-headers to invoke User Profile API
     *
     * @return headerParams
     */
    public static Map<String, String> prepareProfileAPIHeaders() {
        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.putAll(buildGenericHeaders(PharmacySession.getInstance().getSSOSessionId()));
        headerParams.put("X-S", "1");
        headerParams.put("regionId", PharmacySession.getInstance().getRegion());
        addCookieInfo(headerParams);

        return headerParams;
    }

    /**
     * Method to prepare X- headers for Trial Claims API
     *
     * @return headerParams
     */

    public static Map<String, String> prepareVelvoBexAPIHeaders(String mode, List<RxRefillShoppingCartItem> cartItems) {
        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.putAll(prepareGenericHeaders());
        headerParams.put("X-S", "1");
        // The whole claims JSON travels as the X-claims header value, so building these headers
        // also reorders cartItems.
        headerParams.put("X-claims", buildVelvoBexRequest(mode, cartItems));
        return headerParams;
    }

    /**
     * Method to prepare Request body parameters/claims
     */
    public static JsonArray buildRxClaimsArray(List<RxRefillShoppingCartItem> cartItems) {
        // The loop below merges only neighbouring items, so grouping depends on this sort placing
        // items with equal MRNs next to each other.
        Collections.sort(cartItems, PharmacyUtils.cartItemComparator);
        JsonArray rxClaimsJsonArray = new JsonArray();
        for (int i = 0; i < cartItems.size(); i++) {
            JsonObject rxClaimsObj = new JsonObject();
            // Cart items with same MRN need to group as one object
            JsonArray rxNumberArray = new JsonArray();
            // Each pass adds item i's rx number and advances i while the next item has the same
            // MRN, ignoring case. For sorted items A(mrn 1), B(mrn 1), C(mrn 2), the first group
            // holds A and B and ends at i=1, and the outer loop then makes a group of C alone.
            while (true) {
                String mrn;
                rxNumberArray.add(cartItems.get(i).getRxNumber());
                if (cartItems.size() == 1 || i == cartItems.size() - 1) {
                    break; // if only one item is added to cart or no more items left, then break from inner loop
                }
                try {
                    mrn = cartItems.get(i).getMrn();
                    if (mrn.equalsIgnoreCase(cartItems.get(i + 1).getMrn())) {
                        i = i + 1;  // group all the MRN cart items as one object
                    } else {
                        break;
                    }
                } catch (Exception e) { // added to handle MRN null scenario
                    AppLogger.exception(e.getMessage());
                    if (cartItems.get(i).getMrnForTrialClaim() == null) {
                        i = i + 1;
                        continue;
                    }
                    mrn = cartItems.get(i).getMrnForTrialClaim();
                    if (mrn.equalsIgnoreCase(cartItems.get(i + 1).getMrnForTrialClaim())) {
                        i = i + 1;  // group all the MRN cart items as one object
                    } else {
                        break;
                    }
                }
            }
            // The mrn and nhinId come from the last item of the group, through getMrnForTrialClaim
            // rather than getMrn.
            rxClaimsObj.addProperty("mrn", cartItems.get(i).getMrnForTrialClaim());
            rxClaimsObj.addProperty("nhinId", cartItems.get(i).getnHinId());
            rxClaimsObj.add("rxNumbers", rxNumberArray);
            rxClaimsJsonArray.add(rxClaimsObj);
        }
        return rxClaimsJsonArray;
    }

}
