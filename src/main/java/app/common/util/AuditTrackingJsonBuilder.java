/*
 * Builds the audit-tracking request body for eConsult events as a JSON string. Both methods
 * assemble the same shape from the inside out. Name/value detail objects go into an
 * auditEventDetails array. That array, plus the member and referral fields, goes into one event
 * object. The event is wrapped in the auditEvents array, with primaryMemberId beside it in the
 * outermost object. The methods differ only in how the event_action value is formed and which
 * optional third detail is appended.
 */
package app.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditTrackingJsonBuilder {



    /**
     * Builds the JSON for eConsult audit tracking.
     *
     * @param uniqueID Referencing object value
     * @param action Action
     * @param portalType Portal type
     * @param region Region
     * @param memberId Member Id
     * @param primaryMemberId Primary Member Id
     * @param name Name
     * @param guid Guid
     * @param auditTrackingData Additional audit event detail, may be null
     * @return Json String
     */
    public static String prepareJsonDataForeConsultAuditTracking(String uniqueID, String action, String portalType, String region, String memberId, String primaryMemberId, String name, String guid, JSONObject auditTrackingData) {

        JSONObject nested1JSONArray = new JSONObject();

        JSONArray nested2JSONArray = new JSONArray();

        JSONObject nested3JSONArray = new JSONObject();

        JSONArray nested4JSONArray = new JSONArray();

        JSONObject auditCategory = new JSONObject();

        JSONObject auditAction = new JSONObject();


        // Escaped copies of action, portalType and region. Each keeps its input unchanged unless
        // it contains an ampersand.
        String actionReplaced0 = "";
        String actionReplaced1 = "";
        String actionReplaced2 = "";

        // If any put throws JSONException, the error is only logged and the partly filled outer
        // object is still returned as a string, rather than the exception reaching the caller.
        try {
            auditCategory.put("name", "event_category");
            auditCategory.put("value", guid);

            // action, portalType and region are read here without a null check, so each must be
            // non-null. Only values containing & are passed through
            // AppUtils.encodeAmplasantSymbol.
            if (action.contains("&")) {
                actionReplaced0 = AppUtils.encodeAmplasantSymbol(action);
            } else {
                actionReplaced0 = action;
            }

            if (portalType.contains("&")) {
                actionReplaced1 = AppUtils.encodeAmplasantSymbol(portalType);
            } else {
                actionReplaced1 = portalType;
            }

            if (region.contains("&")) {
                actionReplaced2 = AppUtils.encodeAmplasantSymbol(region);
            } else {
                actionReplaced2 = region;
            }


            auditAction.put("name", "event_action");
            // The three parts are joined with colons, so action "A", portal type "B" and region
            // "C" give the value "A:B:C".
            auditAction.put("value", actionReplaced0 + ":" + actionReplaced1 + ":" + actionReplaced2);

            nested4JSONArray.put(auditCategory);
            nested4JSONArray.put(auditAction);

            // The caller's extra detail becomes the third entry of auditEventDetails. With null,
            // the array holds just the category and action entries.
            if (auditTrackingData != null) {
                nested4JSONArray.put(auditTrackingData);
            }

            nested3JSONArray.put("auditEventDetails", nested4JSONArray);
            // With org.json, putting a null value removes the key, so a null memberId or name
            // leaves that field out of the event.
            nested3JSONArray.put("memberId", memberId);
            nested3JSONArray.put("name", name);
            nested3JSONArray.put("referencingObjectType", "ReferralId");
            nested3JSONArray.put("referencingObjectValue", uniqueID);
            // Exactly one event object is placed in the auditEvents array.
            nested2JSONArray.put(nested3JSONArray);

            nested1JSONArray.put("auditEvents", nested2JSONArray);
            nested1JSONArray.put("primaryMemberId", primaryMemberId);
        } catch (JSONException e) {
            Logger.exception(e.getMessage());
        }
        return nested1JSONArray.toString();
    }

    /**
     * Builds the JSON for eConsult audit tracking of a non-confirm event.
     *
     * @param uniqueID Referencing object value
     * @param action Action
     * @param memberId Member Id
     * @param primaryMemberId Primary Member Id
     * @param name Name
     * @param guid Guid
     * @param refID  Reference Id
     * @return Json String
     */
    public static String prepareJsonDataForeConsultAuditTrackingForNonConfirm(String uniqueID, String action, String memberId, String primaryMemberId, String name, String guid, String refID) {

        JSONObject nested1JSONArray = new JSONObject();

        JSONArray nested2JSONArray = new JSONArray();

        JSONObject nested3JSONArray = new JSONObject();

        JSONArray nested4JSONArray = new JSONArray();

        JSONObject auditCategory = new JSONObject();

        JSONObject auditAction = new JSONObject();

        JSONObject refIdJsonObject = new JSONObject();

        try {
            auditCategory.put("name", "event_category");
            auditCategory.put("value", guid);


            auditAction.put("name", "event_action");
            // Unlike the method above, the action is used as given, with no ampersand encoding and
            // no portal type or region suffix.
            auditAction.put("value", action);

            nested4JSONArray.put(auditCategory);
            nested4JSONArray.put(auditAction);

            // A non-null refID adds an eConsult_ref_ID_start detail as the third entry. Otherwise
            // only category and action are sent.
            if (refID != null) {
                refIdJsonObject.put("name", "eConsult_ref_ID_start");
                refIdJsonObject.put("value", refID);
                nested4JSONArray.put(refIdJsonObject);
            }


            nested3JSONArray.put("auditEventDetails", nested4JSONArray);
            nested3JSONArray.put("memberId", memberId);
            nested3JSONArray.put("name", name);
            nested3JSONArray.put("referencingObjectType", "ReferralId");
            nested3JSONArray.put("referencingObjectValue", uniqueID);
            nested2JSONArray.put(nested3JSONArray);

            nested1JSONArray.put("auditEvents", nested2JSONArray);
            nested1JSONArray.put("primaryMemberId", primaryMemberId);
        } catch (JSONException e) {
            Logger.exception(e.getMessage());
        }
        // As in the method above, a JSONException is only logged and the partly built object is
        // returned.
        return nested1JSONArray.toString();
    }
}
