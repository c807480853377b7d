// Part of the stand-in server (SignInServer): its answers for the pharmacy's calls (refill
// prescriptions) under /mobile/pharmacy/, at the addresses that it adds to the app profile (profile).
// Each call but the drug's picture needs the signed-on session in its ssosession header. It answers
// the pharmacy's content (the screens' texts and the prescriptions' status texts) and configuration
// (the states it mails to, the cart's limit), the member's entitlements (the ent ids asked for: 213
// see and 214 refill prescriptions, 816), the member's prescriptions (two: one with refills left,
// one without), a prescription by its Rx number, the trial claims of the cart (INIT starts a claim
// for each of the member's refillable Rx numbers, FETCH answers the started claims' costs), the
// member's info with the mailing addresses, the contact phone numbers, the payment profile with the
// card on file, and a drug's picture (a plain round pill). It keeps the member's state for the run:
// an address added (POST address) is listed from then on and a deleted one (DELETE address, by its
// label) no longer; a placed order (POST placeorder) is kept under its number, which the answer
// gives, and its prescriptions are refills in process (no longer orderable, one refill fewer); an
// Rx number that can't be ordered is named in the answer's warning (a partial order).
package org.kp.mdk.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PharmacyAnswers {

    /**
     * The member's prescriptions: Rx number, label name, medicine, dose, directions, quantity,
     * refills left at the start, NDC code, the member's cost of a refill.
     */
    private static final String[][] PRESCRIPTIONS = {
            {"7001234", "Lisinopril 10 mg tablet", "Lisinopril", "10 mg", "Take 1 tablet by mouth once a day.",
                    "90", "3", "00093711101", "10.00"},
            {"7001235", "Amoxicillin 500 mg capsule", "Amoxicillin", "500 mg",
                    "Take 1 capsule by mouth 3 times a day for 10 days.", "30", "0", "00093310905", "4.00"}};
    private static final String PHONE = "1-866-555-0199";

    private final SignInServer server;
    private final String firstName;
    private final String lastName;
    /** refills left, by Rx number */
    private final Map<String, Integer> refillsLeft = new ConcurrentHashMap<>();
    /** the day a refill was ordered, by Rx number (a refill in process) */
    private final Map<String, LocalDate> ordered = new ConcurrentHashMap<>();
    /** the Rx numbers whose trial claim INIT started */
    private final Set<String> claims = ConcurrentHashMap.newKeySet();
    /** the member's mailing addresses, in the order added (guarded by itself) */
    private final List<JSONObject> addresses = new ArrayList<>();
    /** the placed orders: order number -> the order as the app sent it (guarded by itself) */
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();

    PharmacyAnswers(SignInServer server, String firstName, String lastName) {
        this.server = server;
        this.firstName = firstName;
        this.lastName = lastName;
        for (String[] rx : PRESCRIPTIONS) {
            refillsLeft.put(rx[0], Integer.valueOf(rx[6]));
        }
        addresses.add(address("Home", "100 Main Street", "Oakland", "CA", 94612, true));
    }

    /** Adds the pharmacy's addresses on this server to the app profile's config list. */
    void profile(JSONArray list) throws JSONException {
        String base = server.getAddress() + "/mobile/pharmacy/";
        String[][] entries = {
                {"pharmacyContentUrl", base + "content"},
                {"pharmacyConfigurationUrl", base + "configuration"},
                {"entitlementsUrl", base + "entitlements"},
                {"prescriptionUrl", base + "prescriptions"},
                {"memberInfoUrl", base + "memberinfo"},
                {"phoneUrl", base + "contact"},
                {"profileUrl", base + "profile"},
                {"placeOrderUrl", base + "placeorder"},
                {"velvoBexUrl", base + "trialclaims"},
                // The app adds "&rx=<number>" to it.
                {"findByRxUrl", base + "findbyrx?source=app"},
                {"addressUrl", base + "address"},
                {"fdbImageNdcUrl", base + "drugimage"},
                // Web pages: a drug's information (the app adds the drug's code) and the cards.
                {"drugInfoUrl", server.getAddress() + "/pages/druginfo/"},
                {"managePaymentWebURL", server.getAddress() + "/pages/manage-payment"}};
        for (String[] entry : entries) {
            list.put(new JSONObject().put("name", entry[0]).put("value", entry[1]));
        }
    }

    /** Answers the request if it is one of these calls; false leaves it to the caller. */
    boolean answer(HttpExchange ex, String path, String method, String body) throws IOException, JSONException {
        if (!path.startsWith("/mobile/pharmacy/")) {
            return false;
        }
        String call = path.substring("/mobile/pharmacy/".length()).replace("/", "");
        String query = ex.getRequestURI().getRawQuery();
        if (call.equals("drugimage") && method.equals("POST")) {
            // A drug's picture is no member's data: it needs no session (the app sends none).
            String ndc = new JSONObject(body).optString("ndcCode");
            JSONArray images = new JSONArray();
            for (String[] rx : PRESCRIPTIONS) {
                if (rx[7].equals(ndc)) {
                    images.put(new JSONObject().put("imageBytes", Base64.getEncoder().encodeToString(pill())));
                }
            }
            SignInServer.send(ex, 200, new JSONObject().put("ndcCode", ndc).put("images", images).toString());
        } else if (!server.ssoSignedOn(ex.getRequestHeaders().getFirst("ssosession"))) {
            SignInServer.send(ex, 401, "");
        } else if (call.equals("content") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("pharmacyContent", content()).toString());
        } else if (call.equals("configuration") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("pharmacyConfigurations", new JSONObject()
                    .put("allowedStates", new JSONArray().put(new JSONObject().put("CA", "California")))
                    .put("cartRegCountLimit", 5)
                    .put("fieldCountValidations", new JSONObject().put("addressLineCount", 35).put("cityFieldCount", 25)
                            .put("zipcodeFieldCount", 5).put("rxMin", 7).put("rxMax", 12).put("mrnMin", 7).put("mrnMax", 12)
                            .put("specialInstruction", 60))).toString());
        } else if (call.equals("entitlements") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("Entitlements", entitlements(query)).toString());
        } else if (call.equals("prescriptions") && method.equals("GET")) {
            // The member's own list (a proxy's relid names another member: none here).
            JSONArray details = new JSONArray();
            if (SignInServer.parse(query).get("relid") == null) {
                for (String[] rx : PRESCRIPTIONS) {
                    details.put(prescription(rx));
                }
            }
            SignInServer.send(ex, 200, new JSONObject().put("Prescriptions", new JSONObject()
                    .put("PrescriptionDetails", details)).toString());
        } else if (call.equals("findbyrx") && method.equals("GET")) {
            findByRx(ex, SignInServer.parse(query).get("rx"), ex.getRequestHeaders().getFirst("X-MRN"));
        } else if (call.equals("trialclaims") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("VelvoBexResponse", trialClaims(
                    new JSONObject(ex.getRequestHeaders().getFirst("X-claims")).getJSONObject("VelvoBexRequest"))).toString());
        } else if (call.equals("memberinfo") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("PharmacyDetails", new JSONObject().put("members",
                    new JSONObject().put("UserInfoResponse", new JSONObject().put("responseCode", "00").put("member", member()))))
                    .toString());
        } else if (call.equals("contact") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("ListPhoneNumbersResponse", new JSONObject()
                    .put("phoneNumbers", new JSONArray().put(phone("DAY", "HOME", "0123", true))
                            .put(phone("MOBILE", "CELL", "0177", false)))).toString());
        } else if (call.equals("profile") && method.equals("GET")) {
            SignInServer.send(ex, 200, new JSONObject().put("profile", paymentProfile()).toString());
        } else if (call.equals("placeorder") && method.equals("POST")) {
            SignInServer.send(ex, 200, new JSONObject().put("PlaceOrder", placeOrder(
                    new JSONObject(body).getJSONObject("PlaceOrder"))).toString());
        } else if (call.equals("address") && (method.equals("POST") || method.equals("DELETE"))) {
            SignInServer.send(ex, 200, new JSONObject().put("personResponse", new JSONObject()
                    .put("success", method.equals("POST") ? addAddress(new JSONObject(body))
                            : deleteAddress(ex.getRequestHeaders().getFirst("X-label")))).toString());
        } else {
            SignInServer.send(ex, 404, "");
        }
        return true;
    }

    /** The screens' texts (a <tel> tag marks a number the member may call). */
    private static JSONObject content() throws JSONException {
        return new JSONObject().put("temporaryMessage", "")
                .put("unableToRetriveText", "N/A")
                .put("paymentInfoMissing", "Add a card to pay for prescriptions sent by mail.")
                .put("contactInfoMissing", "Add a phone number so the pharmacy can reach you.")
                .put("fieldRequired", "Required")
                .put("cartPretext", "Costs are estimates. Questions? Call <tel>" + PHONE + "</tel>.")
                .put("estimateDisclaimer", "This total is an estimate; the pharmacy charges the cost of each refill when it ships.")
                .put("estimateTotalNotAvailableDisclaimer", "The total is not available now; the pharmacy tells you the cost before it ships.")
                .put("deliveryAddressRegionLimitText", "Prescriptions are mailed within California.")
                .put("contactInfoPretextNote", "The pharmacy calls this number if it has a question about your order.")
                .put("contactInfoValidationText", "Enter a 10-digit phone number.")
                .put("findByRxFieldInstText", "Enter the Rx number on your prescription label.")
                .put("deliveryAddressDefaultPickup", "These prescriptions can't be mailed; pick them up at the pharmacy.")
                .put("deliveryAddressMissing", "Add a mailing address.")
                .put("deliveryAddressOutOfStateErrorText", "Prescriptions can't be mailed to this state.")
                .put("accessibilityOptionsNote", "A talking label reads the prescription's label aloud.")
                .put("accessibilityOrderConfirmation", "Questions about your order? Call <a href=\"tel:18665550199\">" + PHONE + "</a>.")
                .put("trackingLinkStatus", " <trl>Track the package</trl>")
                .put("prescriptionsStatusTexts", new JSONObject().put("00", new JSONObject()
                        .put("C10", "Refills are available.")
                        .put("C30", "No refills left. Ask your doctor to renew it.")
                        .put("C40", "Refill ordered. It is mailed to you in 3 to 5 days.")))
                .put("submitOrderSuccessText", new JSONObject().put("title", "Order placed")
                        .put("message", "Your prescriptions are on their way. You get an e-mail when they ship."))
                .put("submitOrderPartialText", new JSONObject().put("title", "Part of the order placed")
                        .put("message", "Some prescriptions could not be ordered.")
                        .put("warning", "Call <tel>" + PHONE + "</tel> about the others."))
                .put("submitOrderFailureText", new JSONObject().put("title", "Order not placed")
                        .put("message", "Your prescriptions could not be ordered. Call " + PHONE + "."))
                .put("proxyPrescriptionNotEntitledRefill", new JSONObject().put("title", "Refills not available")
                        .put("subtitle", "These prescriptions can't be refilled online. Call <tel>" + PHONE + "</tel>."));
    }

    /** The member's decisions (P: permit) for the entitlements asked for (ent=...), the member's own. */
    private JSONObject entitlements(String query) throws JSONException {
        JSONArray decisions = new JSONArray();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("ent") && kv.length == 2 && List.of("213", "214", "816").contains(kv[1])) {
                decisions.put(new JSONObject().put("Id", kv[1]).put("Decision", "P").put("Status", "Active"));
            }
        }
        return new JSONObject().put("executionContext", "").put("AuthDecisions", decisions);
    }

    /** Whether the member may order a refill of the Rx now: refills left and none in process. */
    private boolean orderable(String rx) {
        return refillsLeft.getOrDefault(rx, 0) > 0 && !ordered.containsKey(rx);
    }

    /** The day the Rx was last filled: its refill in process, else sixty days ago. */
    private LocalDate lastFilled(String rx) {
        return ordered.getOrDefault(rx, LocalDate.now().minusDays(60));
    }

    /** A prescription's pharmacy detail: its Rx, whether it can be ordered, its status. */
    private JSONObject detail(String[] rx) throws JSONException {
        return new JSONObject().put("rxNumber", rx[0]).put("rxName", rx[1]).put("mrn", server.mrn())
                .put("nhinId", "NH" + rx[0] + "10").put("canOrderRx", orderable(rx[0])).put("mailable", true)
                .put("quantity", rx[5]).put("coPayAmount", rx[8]).put("dispenseLocationCode", "110")
                .put("lastSoldDate", lastFilled(rx[0]).toString()).put("region", "MRN")
                .put("memberName", new JSONObject().put("firstName", firstName).put("lastName", lastName))
                .put("statusCodes", new JSONObject().put("rxDetailResponseCode", "00").put("consumerResponseCode2", "")
                        .put("consumerWarningResponseCode", "")
                        .put("consumerResponseCode1", ordered.containsKey(rx[0]) ? "C40" : orderable(rx[0]) ? "C10" : "C30"));
    }

    private JSONObject prescription(String[] rx) throws JSONException {
        LocalDate start = LocalDate.now().minusYears(1);
        return new JSONObject().put("prescriptionNumber", rx[0]).put("consumerInstructions", rx[4])
                .put("refillsRemaining", String.valueOf(refillsLeft.get(rx[0]))).put("totalRefills", rx[6])
                .put("lastRefillDate", lastFilled(rx[0]).toString())
                .put("startDate", start.toString()).put("firstFill", false).put("daysOfSupply", rx[5])
                .put("medicine", new JSONObject().put("name", rx[2]).put("shortName", rx[2]).put("dosage", rx[3])
                        .put("codes", new JSONArray().put(new JSONObject().put("type", "NDC").put("code", rx[7]))))
                .put("order", new JSONObject().put("orderDateTime", start + "T09:30:00").put("orderID", "O-" + rx[0]))
                .put("prescriber", new JSONObject().put("consumerName", "Ana Rivera, MD"))
                .put("pharmacyInfo", new JSONObject().put("detail", detail(rx)));
    }

    /** A prescription by its Rx number, for the member's record number (X-MRN); another is unknown. */
    private void findByRx(HttpExchange ex, String number, String mrn) throws IOException, JSONException {
        String[] rx = find(number);
        if (rx != null && server.mrn().equals(mrn)) {
            SignInServer.send(ex, 200, new JSONObject().put("PharmacyDetails", new JSONObject().put("mrn", mrn)
                    .put("out", new JSONObject().put("Rx", new JSONObject().put("detail", detail(rx))))).toString());
            return;
        }
        SignInServer.send(ex, 200, new JSONObject().put("PharmacyDetails", new JSONObject())
                .put("executionContext", new JSONObject().put("errors", new JSONObject().put("severity", "ERROR")
                        .put("code", "404").put("description", "No prescription with this Rx number."))).toString());
    }

    /**
     * The trial claims of the request's Rx numbers (mode INIT starts a claim for each of the
     * member's orderable ones; FETCH answers each claim: 000 and the member's cost for a started
     * one, 404 for another).
     */
    private JSONObject trialClaims(JSONObject request) throws JSONException {
        boolean init = "INIT".equals(request.optString("mode"));
        JSONArray out = new JSONArray();
        JSONArray asked = request.optJSONArray("rxClaims");
        for (int i = 0; asked != null && i < asked.length(); i++) {
            JSONArray numbers = asked.getJSONObject(i).optJSONArray("rxNumbers");
            JSONArray details = new JSONArray();
            for (int j = 0; numbers != null && j < numbers.length(); j++) {
                String number = numbers.getString(j);
                String[] rx = find(number);
                if (init && rx != null && orderable(number) && server.mrn().equals(asked.getJSONObject(i).optString("mrn"))) {
                    claims.add(number);
                }
                boolean started = claims.contains(number);
                JSONObject claim = new JSONObject().put("rxNumber", Long.parseLong(number))
                        .put("rxClaimStatus", started ? "000" : "404");
                if (!init && started) {
                    claim.put("memberLiability", rx[8]).put("rxClaimListArray", new JSONObject().put("rxPrimaryClaim",
                            new JSONObject().put("claimLiability", rx[8]).put("claimStatus", "000")));
                }
                details.put(claim);
            }
            out.put(new JSONObject().put("mrn", asked.getJSONObject(i).optString("mrn")).put("claimStatus", "000")
                    .put("claimDetailsArray", details));
        }
        return new JSONObject().put("executionContext", new JSONObject()).put("out", out);
    }

    private static String[] find(String number) {
        for (String[] rx : PRESCRIPTIONS) {
            if (rx[0].equals(number)) {
                return rx;
            }
        }
        return null;
    }

    private JSONObject address(String label, String street, String city, String state, int zip, boolean preferred) {
        return new JSONObject(Map.of("label", label, "addressType", "SHIPPING", "sourceSystem", "RWD_MBR",
                "careOfFirstName", firstName, "careOfLastName", lastName, "streetAddress1", street,
                "city", city, "state", state, "zipCode", zip, "prefferedIn", preferred));
    }

    /** The member's info: name, record number, region, home phone and the mailing addresses. */
    private JSONObject member() throws JSONException {
        JSONArray list;
        synchronized (addresses) {
            list = new JSONArray(addresses);
        }
        return new JSONObject().put("mrn", server.mrn()).put("region", "MRN")
                .put("memberName", new JSONObject().put("firstName", firstName).put("middleName", "").put("lastName", lastName))
                .put("homePhone", new JSONObject().put("areaCode", 510).put("number", 5550123))
                .put("addresses", list);
    }

    /** An address the member adds ({"personRequest":{"person":{"contactInfo":{"addressInfos":{...}}}}}). */
    private boolean addAddress(JSONObject request) throws JSONException {
        JSONObject info = request.getJSONObject("personRequest").getJSONObject("person").getJSONObject("contactInfo")
                .getJSONObject("addressInfos");
        JSONObject added = address(info.getString("label"), info.getString("street1"), info.getString("city"),
                info.getString("state"), Integer.parseInt(info.getString("postalCode")), info.optInt("preferredIn") == 1);
        synchronized (addresses) {
            addresses.removeIf(a -> a.optString("label").equals(added.optString("label")));
            if (added.getBoolean("prefferedIn")) {
                for (JSONObject a : addresses) {
                    a.put("prefferedIn", false);
                }
            }
            addresses.add(added);
        }
        return true;
    }

    /** The address with the given label is deleted; another label is unknown (false). */
    private boolean deleteAddress(String label) {
        synchronized (addresses) {
            return addresses.removeIf(a -> a.optString("label").equals(label));
        }
    }

    private static JSONObject phone(String label, String type, String subscriber, boolean primary) throws JSONException {
        return new JSONObject().put("label", label).put("type", type).put("primaryIndicator", primary)
                .put("sourceSystem", "RWD_MBR").put("phoneNumber", new JSONObject().put("area", "510")
                        .put("exchange", "555").put("subscriber", subscriber));
    }

    /** The payment profile: the member's card on file (yyMM expiry, two years ahead), the default. */
    private JSONObject paymentProfile() throws JSONException {
        String token = "tok-" + server.mrn();
        String expiry = LocalDate.now().plusYears(2).format(java.time.format.DateTimeFormatter.ofPattern("yyMM"));
        return new JSONObject().put("profileId", "PP-" + server.mrn()).put("defaultToken", token)
                .put("check", new JSONArray())
                .put("card", new JSONArray().put(new JSONObject().put("accountType", "CREDIT").put("cardType", "VISA")
                        .put("ccName", "Visa").put("ccNumber", "1111").put("expDate", expiry)
                        .put("firstName", firstName).put("middleInitial", "").put("lastName", lastName)
                        .put("nickName", "").put("paymentToken", token).put("healthCapability", "N")));
    }

    /**
     * Places the order of the request's master order (the member's Rx numbers): the orderable ones
     * are ordered, kept under a new order number, which the answer gives; the others are named in
     * the warning of a partial order.
     */
    private JSONObject placeOrder(JSONObject request) throws JSONException {
        JSONArray numbers = request.getJSONObject("masterOrder").optJSONArray("rxNumbers");
        JSONArray items = new JSONArray();
        List<String> refused = new ArrayList<>();
        String number;
        synchronized (orders) {
            number = String.valueOf(40000001 + orders.size());
            for (int i = 0; numbers != null && i < numbers.length(); i++) {
                String rx = numbers.getJSONObject(i).optString("rxNumber");
                if (find(rx) != null && orderable(rx) && server.mrn().equals(request.getJSONObject("masterOrder").optString("mrn"))) {
                    ordered.put(rx, LocalDate.now());
                    refillsLeft.merge(rx, -1, Integer::sum);
                    claims.remove(rx);
                    items.put(new JSONObject().put("rxNumber", Long.parseLong(rx)).put("mailable", true)
                            .put("pharmacyId", "10").put("responseCode", "00").put("subOrderNumber", number + "-" + (items.length() + 1)));
                } else {
                    refused.add(rx);
                }
            }
            if (items.length() > 0) {
                orders.put(number, request);
            }
        }
        JSONObject out = new JSONObject().put("RefillOrderResponse", new JSONObject()
                .put("orderNumber", items.length() > 0 ? number : "").put("orderPlacedDate", LocalDate.now().toString())
                .put("deliveryMethod", request.optString("deliveryMethod")).put("region", request.optString("region"))
                .put("sourceApplication", request.optString("sourceApplication"))
                .put("masterOrder", new JSONObject().put("mrn", server.mrn()).put("refillSubOrderLineItems", items)));
        // A list of contexts: the whole order went through; an object with a warning: a partial order.
        Object context = refused.isEmpty() ? new JSONArray() : new JSONObject().put("warnings", new JSONObject()
                .put("detail", new JSONObject().put("description", "Not ordered: " + String.join(", ", refused))));
        return new JSONObject().put("executionContext", context).put("out", out);
    }

    /** A drug's picture: a plain round pill. */
    private static byte[] pill() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xE8, 0xE8, 0xF0));
        g.fillOval(4, 4, 40, 40);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
