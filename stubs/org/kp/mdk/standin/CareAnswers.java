// Part of the stand-in server (SignInServer): its answers for the app's online booking and get care
// calls under /mobile/. It holds the member's facilities (the same ids and names as the app's
// fac.db asset) and each facility's open visit slots for the next two weeks; a booking session
// (initBookApptSession) gives a context id, the reasons list offers the visits that book straight
// to slots and one that asks a further question first, the slots answer lists the open ones, and
// the confirm call books one (a booked slot is taken: it is no longer offered, and confirming it
// again answers status 99) and adds the visit to the member's visits, which the appointments call
// lists (SignInServer seeds them with the member's own two), each with the member's phone number;
// cancelAppt takes a visit off them (its slot is open again), and a reschedule (apptslotForReschedule
// offers the open slots as the booking does, confirmRescheduleAppt books one) moves the visit, of
// its kind, to the new slot and frees the old;
// saveFavorites and savePreferences keep the lists they send, which the favoriteFacilities and
// memberPreferences calls (SignInServer) then answer; doctorImage gives the address of a doctor's
// photo. Get care (/care, for a Bearer token of the API manager) answers the care options tree for
// adults and children (with links to COVID-19 care and prescription refills), and in the same answer
// the member's care paths (the care-management call reads them from it). Every booking call needs the session token and member number of a signed-on session.
// A referral's booking (initBookApptSessionUpdated, for the referral that the app sends) offers the
// slots of the referral's specialty at its facility first, then at the others, and books one in the
// same way: the visit, with the specialty's doctor, joins the member's visits and its slot is taken;
// auditTracker, a booking step's record, is acknowledged.
package org.kp.mdk.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CareAnswers {

    /** The facilities this server books at: id, name, address (fac.db holds the same ids and names). */
    static final String[][] FACILITIES = {
            {"110", "Main Street Medical Offices", "100 Main Street, Oakland, CA 94612"},
            {"120", "Riverside Medical Center", "2500 River Road, Sacramento, CA 95833"}};
    private static final String[] TIMES = {"0900", "1030", "1400", "1530", "1730"};
    private static final String[][] DOCTORS = {{"R-110", "Dr. Rivera"}, {"C-120", "Dr. Chen"}};
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    /** The member's phone number, which each of the member's visits carries (memberApptPhoneNumber). */
    static final String MEMBER_PHONE = "5105550123";

    private final SignInServer server;
    /** open booking sessions: context id -> the member they book for */
    private final Map<String, String> contexts = new ConcurrentHashMap<>();
    /** booked slots: slot key -> the booking's context id */
    private final Map<String, String> booked = new ConcurrentHashMap<>();
    /** the member's visits: appointment id -> the visit in the appointments call's form (guarded by itself) */
    private final Map<String, JSONObject> visits = new LinkedHashMap<>();
    private boolean seeded;
    private int lastVisit = 100;
    /** the member's favourite facilities and preferences as last saved (null: none saved yet) */
    private volatile JSONArray favourites;
    private volatile JSONArray preferences;

    CareAnswers(SignInServer server) {
        this.server = server;
    }

    /** Answers the request if it is one of these calls; false leaves it to the caller. */
    boolean answer(HttpExchange ex, String path, String method, Map<String, String> form)
            throws IOException, JSONException {
        String call = path.substring("/mobile/".length());
        if (call.equals("care") && method.equals("GET")) {
            if (!server.apiManagerAuthorized(ex)) {
                SignInServer.send(ex, 401, "");
            } else {
                SignInServer.send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", "0")
                        .put("message", "").put("getCareInfo", careOptions()).put("carepath", carePaths())).toString());
            }
            return true;
        }
        if (method.equals("POST") && referralCall(ex, call, form)) {
            return true;
        }
        if (!method.equals("POST") || !(call.equals("mbrFacilities") || call.equals("initBookApptSession")
                || call.equals("apptBookReasonList") || call.equals("availableAppointmentBookingsUpdated")
                || call.equals("confirmAppointmentUpdated") || call.equals("terminateSearch")
                || call.equals("caapsLogout") || call.equals("cancelAppt") || call.equals("apptslotForReschedule")
                || call.equals("confirmRescheduleAppt") || call.equals("saveFavorites") || call.equals("savePreferences")
                || call.equals("doctorImage"))) {
            return false;
        }
        JSONObject response;
        if (!server.signedOn(form)) {
            response = status(125, "The session has ended.");
        } else if (call.equals("mbrFacilities")) {
            response = memberFacilities(form.get("targetMrn"));
        } else if (call.equals("initBookApptSession")) {
            response = initSession(form.get("targetMrn"));
        } else if (call.equals("saveFavorites") || call.equals("savePreferences")) {
            // The whole list as the app sends it; the favoriteFacilities and memberPreferences
            // calls answer with it from then on.
            JSONObject saved = new JSONObject(form.getOrDefault("dataInput", "{}"));
            if (call.equals("saveFavorites")) {
                favourites = saved.getJSONObject("favoriteFacs").getJSONArray("favoriteFac");
            } else {
                preferences = saved.getJSONArray("preferences");
            }
            response = status(0, "");
        } else if (call.equals("doctorImage")) {
            // The photo of a doctor this server books with (the review screen shows it).
            boolean known = false;
            for (String[] doctor : DOCTORS) {
                known |= doctor[0].equals(form.get("resourceId"));
            }
            response = known ? status(0, "").put("provider", new JSONObject()
                    .put("imageUrl", server.getAddress() + "/mobile/photos/" + form.get("resourceId") + ".jpg"))
                    : status(20, "No such doctor.");
        } else if (call.equals("cancelAppt")) {
            response = cancel(form.get("appointmentId"));
        } else {
            JSONObject params = new JSONObject(form.getOrDefault("dataInput", "{}")).optJSONObject("params");
            String contextId = params == null ? form.get("contextId") : params.optString("contextId");
            if (contextId == null || !server.mrn().equals(contexts.get(contextId))) {
                response = status(77, "The booking session has ended.");
            } else if (call.equals("apptBookReasonList")) {
                response = reasons(contextId, params);
            } else if (call.equals("availableAppointmentBookingsUpdated") || call.equals("apptslotForReschedule")) {
                response = slots(contextId, params);
            } else if (call.equals("confirmAppointmentUpdated")) {
                response = book(contextId, params);
            } else if (call.equals("confirmRescheduleAppt")) {
                response = reschedule(contextId, params);
            } else {
                // terminateSearch ends the slot search and caapsLogout the booking session.
                if (call.equals("caapsLogout")) {
                    contexts.remove(contextId);
                }
                response = status(0, "");
            }
        }
        SignInServer.send(ex, 200, new JSONObject().put("response", response).toString());
        return true;
    }

    private static JSONObject status(int code, String message) throws JSONException {
        return new JSONObject().put("statusCode", String.valueOf(code)).put("message", message);
    }

    /** The member's facilities (the member whose records the server holds; anyone else has none). */
    private JSONObject memberFacilities(String targetMrn) throws JSONException {
        if (!server.mrn().equals(targetMrn)) {
            return status(20, "No facilities for this member.");
        }
        JSONArray list = new JSONArray();
        for (String[] fac : FACILITIES) {
            list.put(new JSONObject().put("facCode", fac[0]).put("facName", fac[1])
                    .put("isDefault", fac == FACILITIES[0] ? "Y" : "N").put("isFavorite", "N").put("isVisited", "Y"));
        }
        return status(0, "").put("memberFacilitiesList", list);
    }

    private JSONObject initSession(String targetMrn) throws JSONException {
        if (!server.mrn().equals(targetMrn)) {
            return status(20, "The member cannot book online.");
        }
        String contextId = UUID.randomUUID().toString();
        contexts.put(contextId, targetMrn);
        return status(0, "").put("contextId", contextId).put("serviceGroupId", "PC")
                .put("preferredLanguage1SpokenCode", "EN").put("interpreterRequiredCode", "N");
    }

    /**
     * The reasons for a primary care visit: each books straight to slots (next action G), but for a
     * skin concern, which asks a further question (next action S): the list asked for with its
     * scriptId and scriptResponseCode holds that question's answers, which book to slots.
     */
    private static JSONObject reasons(String contextId, JSONObject params) throws JSONException {
        String[][] reasons = params != null && params.optString("scriptId").equals("SKIN")
                ? new String[][] {{"RSH", "A rash", "G"}, {"MOL", "A mole or spot that changed", "G"}}
                : new String[][] {{"ILL", "Illness or injury", "G"}, {"CHK", "Routine checkup", "G"},
                        {"FUP", "Follow-up visit", "G"}, {"SKN", "A skin concern", "S"}};
        JSONArray list = new JSONArray();
        for (String[] reason : reasons) {
            boolean asks = reason[2].equals("S");
            list.put(new JSONObject().put("reasonCode", reason[0]).put("reasonDesc", reason[1])
                    .put("nextActionCode", reason[2]).put("bookingGuideLineId", "PC-" + reason[0])
                    .put("bookingReasonNote", reason[1]).put("scriptId", asks ? "SKIN" : "")
                    .put("scriptResponseCode", asks ? "1" : ""));
        }
        return status(0, "").put("contextId", contextId).put("serviceGroupId", "PC").put("reasons", list);
    }

    /** A facility's open slots from the start date on, on the wanted days (Sunday first) and times of day. */
    private JSONObject slots(String contextId, JSONObject params) throws JSONException {
        String facId = params.optString("facId");
        String[] fac = facility(facId);
        if (fac == null) {
            return status(20, "No such facility.");
        }
        LocalDate today = LocalDate.now();
        LocalDate start = today;
        try {
            start = LocalDate.parse(params.optString("startDate"), DAY);
        } catch (RuntimeException e) {
            // no start date: from today
        }
        String[] days = params.optString("prefDays", "").split(",");
        boolean anyDay = !params.optString("prefDays", "").contains("Y");
        String times = params.optString("prefTimes", "M,A,E");
        JSONArray appts = new JSONArray();
        // Slots are offered from tomorrow on.
        for (LocalDate date = start.isAfter(today) ? start : today.plusDays(1);
                !date.isAfter(today.plusDays(14)); date = date.plusDays(1)) {
            int dayIndex = date.getDayOfWeek().getValue() % 7;
            if (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY
                    || !(anyDay || (dayIndex < days.length && "Y".equals(days[dayIndex])))) {
                continue;
            }
            for (int t = 0; t < TIMES.length; t++) {
                int hour = Integer.parseInt(TIMES[t].substring(0, 2));
                String period = hour < 12 ? "M" : hour < 17 ? "A" : "E";
                String[] doctor = DOCTORS[t % DOCTORS.length];
                if (!times.contains(period) || booked.containsKey(key(facId, date.format(DAY), TIMES[t], doctor[0]))) {
                    continue;
                }
                appts.put(slot(fac, date, TIMES[t], doctor[0], doctor[1], "FM-" + facId, "Family Medicine"));
            }
        }
        return status(0, "").put("contextId", contextId).put("serviceGroupId", "PC")
                .put("memberPreferenceMatched", "Y").put("moreInd", "N").put("appts", appts);
    }

    /** An open slot, as the slots answers list it: a doctor's visit time at a facility's clinic. */
    private static JSONObject slot(String[] fac, LocalDate date, String time, String resource, String provider,
            String clinicId, String clinicName) throws JSONException {
        return new JSONObject().put("facId", fac[0]).put("facName", fac[1]).put("routingAddressName", fac[2])
                .put("apptDate", date.format(DAY)).put("apptTime", time).put("apptBeginTime", time)
                .put("apptDay", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US).toUpperCase(Locale.US))
                .put("resourceId", resource).put("providerName", provider)
                .put("clinicId", clinicId).put("clinicName", clinicName)
                .put("activityCode", "OV").put("apptType", "O").put("confirmationSwitch", "Y")
                .put("memberPreferencesMatched", "Y")
                .put("reminderOptions", new JSONArray()
                        .put(new JSONObject().put("reminderCode", "E").put("reminderText", "Email").put("defaultReminder", "Y"))
                        .put(new JSONObject().put("reminderCode", "T").put("reminderText", "Text").put("defaultReminder", "N")));
    }

    /** Books the slot if it is one this server offers and still open; a taken slot answers 99. */
    private JSONObject book(String contextId, JSONObject params) throws JSONException {
        JSONObject appt = params.optJSONObject("appt");
        if (appt == null || facility(appt.optString("facId")) == null) {
            return status(20, "No such slot.");
        }
        String date = appt.optString("apptDate");
        String time = appt.optString("apptBeginTime");
        String resource = appt.optString("resourceId");
        boolean offered = false;
        for (int t = 0; t < TIMES.length; t++) {
            offered |= TIMES[t].equals(time) && DOCTORS[t % DOCTORS.length][0].equals(resource);
        }
        LocalDate day;
        try {
            day = LocalDate.parse(date, DAY);
        } catch (RuntimeException e) {
            return status(20, "No such slot.");
        }
        if (!offered || !day.isAfter(LocalDate.now()) || booked.putIfAbsent(key(appt.optString("facId"), date, time, resource), contextId) != null) {
            return status(99, "The time is no longer available.");
        }
        synchronized (visits) {
            String id = "A-" + server.mrn() + "-" + ++lastVisit;
            visits.put(id, visit(id, appt, date, time, resource, params.optString("bookingGuideLineId")));
        }
        return status(0, "").put("contextId", contextId).put("serviceGroupId", "PC")
                .put("bookingGuideLineId", params.optString("bookingGuideLineId"))
                .put("instructions", "Please arrive 15 minutes early.");
    }

    /**
     * The member's visits, as the appointments call lists them; the first call takes the given
     * ones (the member's own) as the visits it starts with.
     */
    JSONArray visits(JSONObject... own) throws JSONException {
        synchronized (visits) {
            if (!seeded) {
                seeded = true;
                for (JSONObject visit : own) {
                    visits.put(visit.getString("appointmentId"), visit.put("memberApptPhoneNumber", MEMBER_PHONE));
                }
            }
            return new JSONArray(visits.values());
        }
    }

    /** The member's favourite facilities: as last saved, else the given ones. */
    JSONArray favourites(JSONArray own) {
        return favourites == null ? own : favourites;
    }

    /** The member's preferences: as last saved, else the given ones. */
    JSONArray preferences(JSONArray own) {
        return preferences == null ? own : preferences;
    }

    /** A visit booked at a slot that this server offers: the slot's doctor at its facility. */
    private JSONObject visit(String id, JSONObject slot, String date, String time, String resource, String guideline)
            throws JSONException {
        String[] fac = facility(slot.optString("facId"));
        String[] street = fac[2].split(", ");
        String doctor = "";
        for (String[] d : DOCTORS) {
            doctor = d[0].equals(resource) ? d[1] : doctor;
        }
        JSONObject department = new JSONObject().put("departmentId", "FM-" + fac[0]).put("departmentName", "Family Medicine")
                .put("facilityId", fac[0]).put("facilityName", fac[1]).put("apptPhone", "8665550100").put("canPhone", "8665550100")
                .put("address", new JSONObject().put("addressLine1", street[0]).put("city", street[1])
                        .put("state", street[2].split(" ")[0]).put("zip", street[2].split(" ")[1]));
        return new JSONObject().put("appointmentId", id).put("appointmentDate", date).put("appointmentTime", time)
                .put("appointmentBeginTime", time).put("apptType", "P").put("activityCode", "OV")
                .put("canCancel", "Y").put("canReschedule", "Y").put("sortId", Integer.parseInt(id.substring(id.lastIndexOf('-') + 1)))
                .put("cancelPhoneNumber", "8665550100").put("reschedulePhoneNumber", "8665550100")
                .put("memberApptPhoneNumber", MEMBER_PHONE).put("bookingGuideLineId", guideline).put("department", department)
                .put("provider", new JSONObject().put("displayName", doctor).put("resourceId", resource).put("department", department)
                        .put("imageUrl", server.getAddress() + "/mobile/photos/" + resource + ".jpg"));
    }

    /** Takes the member's visit off the member's visits (and frees its slot); an unknown one answers 20. */
    private JSONObject cancel(String appointmentId) throws JSONException {
        synchronized (visits) {
            JSONObject visit = appointmentId == null ? null : visits.remove(appointmentId);
            if (visit == null) {
                return status(20, "No such appointment.");
            }
            booked.remove(key(visit.getJSONObject("department").getString("facilityId"), visit.getString("appointmentDate"),
                    visit.getString("appointmentBeginTime"), visit.getJSONObject("provider").getString("resourceId")));
        }
        return status(0, "");
    }

    /**
     * Moves the member's visit (found by its old date, begin time and doctor) to the new slot if
     * this server offers it and it is open; the old slot is freed. A taken slot answers 99.
     */
    private JSONObject reschedule(String contextId, JSONObject params) throws JSONException {
        JSONObject appt = params.optJSONObject("appt");
        if (appt == null) {
            return status(20, "No such appointment.");
        }
        synchronized (visits) {
            for (JSONObject visit : visits.values()) {
                if (visit.getString("appointmentDate").equals(appt.optString("oldApptDate"))
                        && visit.getString("appointmentBeginTime").equals(appt.optString("oldApptBeginTime"))
                        && visit.getJSONObject("provider").getString("resourceId").equals(appt.optString("oldResourceid"))) {
                    JSONObject slot = new JSONObject().put("facId", appt.optString("facId"))
                            .put("apptDate", appt.optString("newApptDate")).put("apptBeginTime", appt.optString("newApptBeginTime"))
                            .put("resourceId", appt.optString("newResourceid"));
                    JSONObject answer = book(contextId, new JSONObject().put("appt", slot)
                            .put("bookingGuideLineId", visit.optString("bookingGuideLineId")));
                    if (answer.getString("statusCode").equals("0")) {
                        // book listed the new visit: it keeps the old one's id and kind (a video
                        // visit stays one), and the old is gone.
                        String id = visit.getString("appointmentId");
                        cancel(id);
                        JSONObject moved = visits.remove("A-" + server.mrn() + "-" + lastVisit);
                        visits.put(id, moved.put("appointmentId", id).put("apptType", visit.getString("apptType"))
                                .putOpt("vvMeetingId", visit.opt("vvMeetingId")));
                    }
                    return answer;
                }
            }
        }
        return status(20, "No such appointment.");
    }

    /** The specialty that referrals book here (the member's referral is to it): its code and name. */
    private static final String[] SPECIALTY = {"DERM", "Dermatology"};
    /** Its doctor at each facility: facility id, resource id, name; and their visit times. */
    private static final String[][] SPECIALISTS = {{"110", "D-110", "Dr. Patel"}, {"120", "D-120", "Dr. Okafor"}};
    private static final String[] SPECIALIST_TIMES = {"0830", "1100", "1430"};
    /** referral booking sessions: context id -> the referral it books, as the app sent it */
    private final Map<String, JSONObject> referrals = new ConcurrentHashMap<>();

    /**
     * The referral's booking calls: initBookApptSessionUpdated opens a booking session for the
     * referral that the app sends, whose slots and confirm calls are answered here (its
     * terminateSearch and caapsLogout as the booking's); a specialist's doctorImage; auditTracker,
     * the record of a booking step, which it acknowledges (no parser reads its answer). false
     * leaves the call to answer().
     */
    private boolean referralCall(HttpExchange ex, String call, Map<String, String> form) throws IOException, JSONException {
        JSONObject params = null;
        if (call.equals("availableAppointmentBookingsUpdated") || call.equals("confirmAppointmentUpdated")) {
            params = new JSONObject(form.getOrDefault("dataInput", "{}")).optJSONObject("params");
        }
        String contextId = params == null ? null : params.optString("contextId");
        boolean specialist = false;
        for (String[] doctor : SPECIALISTS) {
            specialist |= call.equals("doctorImage") && doctor[1].equals(form.get("resourceId"));
        }
        if (!call.equals("initBookApptSessionUpdated") && !call.equals("auditTracker") && !specialist
                && (contextId == null || !referrals.containsKey(contextId))) {
            return false;
        }
        JSONObject response;
        // An audit names no member number: its session token is enough.
        if (call.equals("auditTracker") ? !server.sessionTokens.containsKey(form.getOrDefault("token", "")) : !server.signedOn(form)) {
            response = status(125, "The session has ended.");
        } else if (call.equals("initBookApptSessionUpdated")) {
            String sent = form.get("referral");
            response = referralSession(form.get("targetMrn"), sent == null || sent.isEmpty() ? new JSONObject() : new JSONObject(sent));
        } else if (call.equals("auditTracker")) {
            response = status(0, "");
        } else if (specialist) {
            response = status(0, "").put("provider", new JSONObject()
                    .put("imageUrl", server.getAddress() + "/mobile/photos/" + form.get("resourceId") + ".jpg"));
        } else if (!server.mrn().equals(contexts.get(contextId))) {
            response = status(77, "The booking session has ended.");
        } else if (call.equals("availableAppointmentBookingsUpdated")) {
            response = referralSlots(contextId, params, referrals.get(contextId));
        } else {
            response = bookReferral(contextId, params);
        }
        SignInServer.send(ex, 200, new JSONObject().put("response", response).toString());
        return true;
    }

    /** A booking session for the member's referral to the specialty booked here (any other has no slots: 130). */
    private JSONObject referralSession(String targetMrn, JSONObject referral) throws JSONException {
        if (!server.mrn().equals(targetMrn)) {
            return status(20, "The member cannot book online.");
        }
        if (!SPECIALTY[0].equals(referral.optString("specCd"))) {
            return status(130, "No appointments for this referral.");
        }
        String contextId = UUID.randomUUID().toString();
        contexts.put(contextId, targetMrn);
        referrals.put(contextId, referral);
        return status(0, "").put("contextId", contextId).put("serviceGroupId", SPECIALTY[0])
                .put("preferredLanguage1SpokenCode", "EN").put("interpreterRequiredCode", "N");
    }

    /**
     * The referral's open slots with the specialty's doctors from the start date on, on the wanted
     * days (Sunday first) and times of day: at the facility asked for, or (the first search asks
     * for none) at each facility, the referral's own (its facCd) first.
     */
    private JSONObject referralSlots(String contextId, JSONObject params, JSONObject referral) throws JSONException {
        String facId = params.optString("facId");
        java.util.List<String[]> doctors = new java.util.ArrayList<>();
        for (String[] doctor : SPECIALISTS) {
            if (facId.isEmpty() || doctor[0].equals(facId)) {
                doctors.add(doctor[0].equals(referral.optString("facCd")) ? 0 : doctors.size(), doctor);
            }
        }
        if (doctors.isEmpty()) {
            return status(20, "No such facility.");
        }
        LocalDate today = LocalDate.now();
        LocalDate start = today.plusDays(1);
        try {
            LocalDate asked = LocalDate.parse(params.optString("startDate"), DAY);
            start = asked.isAfter(start) ? asked : start;
        } catch (RuntimeException e) {
            // no start date: from tomorrow
        }
        String[] days = params.optString("prefDays", "Y,Y,Y,Y,Y,Y,Y").split(",");
        String times = params.optString("prefTimes", "M,A,E");
        JSONArray appts = new JSONArray();
        for (String[] doctor : doctors) {
            String[] fac = facility(doctor[0]);
            for (LocalDate date = start; !date.isAfter(today.plusDays(14)); date = date.plusDays(1)) {
                int dayIndex = date.getDayOfWeek().getValue() % 7;
                if (dayIndex == 0 || dayIndex == 6 || dayIndex >= days.length || !"Y".equals(days[dayIndex])) {
                    continue;
                }
                for (String time : SPECIALIST_TIMES) {
                    int hour = Integer.parseInt(time.substring(0, 2));
                    if (!times.contains(hour < 12 ? "M" : hour < 17 ? "A" : "E")
                            || booked.containsKey(key(fac[0], date.format(DAY), time, doctor[1]))) {
                        continue;
                    }
                    appts.put(slot(fac, date, time, doctor[1], doctor[2], SPECIALTY[0] + "-" + fac[0], SPECIALTY[1]));
                }
            }
        }
        return status(0, "").put("contextId", contextId).put("serviceGroupId", SPECIALTY[0])
                .put("memberPreferenceMatched", "Y").put("moreInd", "N").put("appts", appts);
    }

    /**
     * Books the referral's slot if the specialty's doctor has it and it is open (a taken one
     * answers 99); the visit joins the member's visits, with the specialist in the specialty.
     */
    private JSONObject bookReferral(String contextId, JSONObject params) throws JSONException {
        JSONObject appt = params.optJSONObject("appt");
        if (appt == null) {
            return status(20, "No such slot.");
        }
        String[] doctor = null;
        for (String[] d : SPECIALISTS) {
            doctor = d[0].equals(appt.optString("facId")) && d[1].equals(appt.optString("resourceId")) ? d : doctor;
        }
        LocalDate day;
        try {
            day = LocalDate.parse(appt.optString("apptDate"), DAY);
        } catch (RuntimeException e) {
            return status(20, "No such slot.");
        }
        String time = appt.optString("apptBeginTime");
        if (doctor == null || !java.util.Arrays.asList(SPECIALIST_TIMES).contains(time)) {
            return status(20, "No such slot.");
        }
        if (!day.isAfter(LocalDate.now()) || booked.putIfAbsent(key(doctor[0], day.format(DAY), time, doctor[1]), contextId) != null) {
            return status(99, "The time is no longer available.");
        }
        synchronized (visits) {
            String id = "A-" + server.mrn() + "-" + ++lastVisit;
            JSONObject visit = visit(id, appt, day.format(DAY), time, doctor[1], "");
            visit.getJSONObject("department").put("departmentId", SPECIALTY[0] + "-" + doctor[0]).put("departmentName", SPECIALTY[1]);
            visit.getJSONObject("provider").put("displayName", doctor[2]);
            visits.put(id, visit);
        }
        return status(0, "").put("contextId", contextId).put("serviceGroupId", SPECIALTY[0])
                .put("instructions", "Please arrive 15 minutes early.");
    }

    private static String key(String facId, String date, String time, String resource) {
        return facId + "|" + date + "|" + time + "|" + resource;
    }

    private static String[] facility(String facId) {
        for (String[] fac : FACILITIES) {
            if (fac[0].equals(facId)) {
                return fac;
            }
        }
        return null;
    }

    /**
     * Get care's tree: the page's title texts, then the adult and the child branches (each a list
     * of concerns, each concern the ways to get care for it), then the footer.
     */
    private JSONObject careOptions() throws JSONException {
        String[][] adult = {{"Cold or flu", "Call the advice line, or book a visit."}, {"Back pain", "Book a visit with your doctor."},
                {"Cough or fever", "Care for COVID-19 at home, or get a test.", COVID_CARE, "COVID-19 care", "thermometer"},
                {"Prescriptions", "Refill the medicines you take.", REFILL, "Refill a prescription", null}};
        String[][] child = {{"Fever", "Call the advice line for a nurse's advice."}, {"Rash", "Book a visit with your child's doctor."}};
        return new JSONObject().put("id", "getcare").put("name", "Get care")
                .put("elements", new JSONArray().put(new JSONObject().put("id", "intro").put("title", "Get care")
                        .put("subtitle", "Are you seeking care for yourself or a child?")
                        .put("abstract_text", "What is your concern?").put("tag_line", "Tell us more")))
                .put("children", new JSONArray().put(branch("adult", "Adult", adult)).put(branch("child", "Child", child))
                        .put(new JSONObject().put("id", "footer").put("name", "footer")
                                .put("elements", new JSONArray().put(new JSONObject().put("id", "footer-text")
                                        .put("description", "In an emergency, call 911.")))));
    }

    /** The address of COVID-19 care, which the URL patterns (SignInServer) send to the care-management screen. */
    static final String COVID_CARE = "/covid19";
    /** The address of prescription refills, which the URL patterns (SignInServer) send to the refill. */
    static final String REFILL = "/pharmacy/refill";

    /**
     * The member's care paths, which the care-management call reads from this same answer: COVID-19
     * care for the member (by the member's guid; relationship id 1), shown as a card, with one
     * resource on the screen's top, the home-care page on this server.
     */
    private JSONArray carePaths() throws JSONException {
        JSONObject homeCare = new JSONObject().put("title", "Caring for COVID-19 at home").put("type", "detail")
                .put("displayOrder", "1").put("iconType", "1")
                .put("subTitleList", new JSONArray().put("Rest, drink fluids, and watch your symptoms."))
                .put("navigation", new JSONObject().put("type", "Internal").put("typeData", server.getAddress() + "/aem/covid19/home-care"));
        return new JSONArray().put(new JSONObject().put("guid", server.guid()).put("riskLevelId", "1")
                .put("riskLevel", "Low").put("dxDate", LocalDate.now().minusDays(2).toString())
                .put("title", "COVID-19 care").put("subTitle", "Your care while you recover")
                .put("displayOrder", "1").put("showCard", "true").put("cardType", "covid")
                .put("navigation", new JSONObject().put("type", "Internal").put("typeData", "covid"))
                .put("relIds", new JSONArray().put(new JSONObject().put("relId", "1")))
                .put("subTitleList", new JSONArray()).put("actionTitle", "").put("headerText", "")
                .put("resources", new JSONArray().put(homeCare)));
    }

    private static JSONObject branch(String id, String name, String[][] concerns) throws JSONException {
        JSONArray children = new JSONArray();
        for (String[] concern : concerns) {
            String concernId = id + "-" + concern[0].toLowerCase(Locale.US).replace(' ', '-');
            JSONArray elements = new JSONArray().put(new JSONObject().put("id", concernId + "-1").put("type", "text")
                    .put("title", concern[0]).put("description", concern[1]).put("includes", new JSONArray()));
            if (concern.length > 2) {
                // A way to get care that the app's URL patterns open in a screen of the app.
                elements.put(new JSONObject().put("id", concernId + "-2").put("type", "text").putOpt("icon_type", concern[4])
                        .put("title", concern[3]).put("link_path", concern[2]).put("includes", new JSONArray()));
            }
            children.put(new JSONObject().put("id", concernId).put("name", concern[0]).put("title", concern[0])
                    .put("elements", elements));
        }
        return new JSONObject().put("id", id).put("name", name).put("children", children);
    }
}
