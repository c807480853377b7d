package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment;
import org.kp.tpmg.preventivecare.alpha.messages.model.MessageRecipient;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.SipParticipantObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentReferralObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.LandingPageJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralDataListObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralNote;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.KillSwitch;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.Messages;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DismissedDiabetesClass;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.model.json.surgery.MemberPrefWrapperObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass;

/*
Builds ContentValues for database rows from model objects.

getContentValues accepts a data type and an Object, casts the Object to the matching model
and delegates to the method that fills the ContentValues for that type.
 */

public class DatabaseUtils {


    /**
     * Static, so it is shared by all callers. It stays null until getInstance has run.
     */
    public static Context appContext;

    /**
     * Holds the map being filled by the current getContentValues call. It is null until the first
     * call.
     */
    public static ContentValues contentValues;

    public static final DatabaseUtils instance = new DatabaseUtils();

    /**
     * Each call overwrites the static context used by isAlertDismissed. The most recent caller's
     * context is the one used.
     */
    public static DatabaseUtils getInstance(Context context) {
        appContext = context;
        return instance;
    }

    /**
     * Matches dataType case-insensitively against fixed names and casts object to that name's
     * model. A null or unknown dataType matches nothing and returns an empty ContentValues. A
     * known name paired with the wrong model type throws ClassCastException at the cast.
     */
    public static ContentValues getContentValues(String dataType, Object object) {

        // Every call replaces the shared map, and the fill methods below write into whatever map
        // is current. A fill method must therefore run only after this assignment. Called on its
        // own, it adds keys to the map returned by the previous call. Two callers running at once
        // would share one map.
        contentValues = new ContentValues();

        if ("REFERRALS_P2C".equalsIgnoreCase(dataType)) {

            putReferralValues((ReferralsListWrapperClass) object);
        } else if ("APPOINTMENT_P2C".equalsIgnoreCase(dataType)) {

            putAppointment((AppointmentListWrapperClass) object);
        } else if ("DIRTY_APPOINTMENT_P2C".equalsIgnoreCase(dataType)) {

            putDirtyAppointmentValues((AppointmentListWrapperClass) object);
        } else if ("APPOINTMENT".equalsIgnoreCase(dataType)) {

            putAppointmentValues((ApptJsonObj) object);
        } else if ("MEMBER".equalsIgnoreCase(dataType)) {

            putMember((Members) object);

        } else if ("TIP".equalsIgnoreCase(dataType)) {

            fillTip((TipsJsonObj) object);
        } else if ("TIPIMAGE".equalsIgnoreCase(dataType)) {

            fillTipImage((TipImage) object);
        } else if ("MYDOCTOR".equalsIgnoreCase(dataType)) {

            putProvider((ProviderJsonObj) object);
        } else if ("PHPITEM".equalsIgnoreCase(dataType)) {

            putPhpItemValues((PhpItemsJsonObj) object);
        } else if ("PREFERENCE".equalsIgnoreCase(dataType)) {

            validatePreference((MbrPrefsJsonObj) object);
        } else if ("MEMBER_PREFERENCE".equalsIgnoreCase(dataType)) {

            putMemberPreference((MemberPrefWrapperObject) object);
        } else if ("LANDINGPAGE".equalsIgnoreCase(dataType)) {

            putLandingPage((LandingPageJsonObj) object);
        } else if ("ALLERGY".equalsIgnoreCase(dataType)) {

            putAllergyValues((AllergyJsonObj) object);
        } else if ("ENTITLEMENTS".equalsIgnoreCase(dataType)) {

            putDecision((DecisionJsonObj) object);
        } else if ("ALERT".equalsIgnoreCase(dataType)) {

            putMessageCountValues((MessageCountJsonObj) object);
        } else if ("MESSAGE_RECIPIENT".equalsIgnoreCase(dataType)) {

            putMessageRecipient((MessageRecipient) object);
        } else if ("MESSAGE_INBOX".equalsIgnoreCase(dataType)) {

            putInboxMessage((Messages) object);
        } else if ("MESSAGE_SENT".equalsIgnoreCase(dataType)) {

            putSentMessage((MessageSentJsonObj) object);
        } else if ("MESSAGE_OUTBOX".equalsIgnoreCase(dataType)) {

            putSentMessageWithAttachments((MessageSentJsonObj) object);
        } else if ("PHPITEMACTIONLIST".equalsIgnoreCase(dataType)) {

            putPhpItemActionValues((PhpItemsActionList) object);
        } else if ("PHPITEMADDITIONALREFERENCE".equalsIgnoreCase(dataType)) {

            fillPhpItemAdditionalReference((PhpItemsAdditionalReferenceList) object);
        } else if ("PHPITEMLEARNMORELIST".equalsIgnoreCase(dataType)) {

            putPhpItemLearnMoreValues((PhpItemLearnMoreList) object);
        } else if ("REFERRALLIST".equalsIgnoreCase(dataType)) {

            fillReferralDataList((ReferralDataListObj) object);
        } else if ("REFERRALNOTES".equalsIgnoreCase(dataType)) {
            fillReferralNote((ReferralNote) object);
        } else if ("REFSTATEHOLDER".equalsIgnoreCase(dataType)) {
            fillReferralStateHolder((ReferralStateHolder) object);
        } else if ("REFECONSULTJSESSIONID".equalsIgnoreCase(dataType)) {
            putEConsultSession((JSONObject) object);

        } else if ("SURGERYPACKAGE".equalsIgnoreCase(dataType)) {
            fillSurgeryPackage((PackageData) object);
        } else if ("MATERNITYPACKAGE".equalsIgnoreCase(dataType)) {
            putMaternityPackage((MaternityPackageJsonResponse) object);
        } else if ("MESSAGESENTLISTITEM".equalsIgnoreCase(dataType)) {
            setContentValuesSentMessagesListData((Messages) object);
        } else if ("APPOINTMENTQUESTIONNAIRE".equalsIgnoreCase(dataType)) {
            putQuestionnaireValues((QuestionnaireData) object);
        } else if ("URLPATTERNSTABLE".equalsIgnoreCase(dataType)) {
            fillUrlPatterns((PatternsListData) object);
        } else if ("IFYD_RESOURCE".equalsIgnoreCase(dataType)) {
            fillIfydResource((IFYDWrapperObject) object);
        } else if ("IFYD_PROVIDER".equalsIgnoreCase(dataType)) {
            fillIfydProvider((IFYDWrapperObject) object);
        } else if ("IFYD_ASSET".equalsIgnoreCase(dataType)) {
            putIfydAsset((IFYDWrapperObject) object);
        } else if ("APPTS_ASSET".equalsIgnoreCase(dataType)) {
            putAppointmentAssetValues((AppointmentAssetIDs) object);
        } else if ("SIPPARTICIPANTS".equalsIgnoreCase(dataType)) {
            fillSipParticipants((SipParticipantObj) object);
        } else if ("APPOINTMENTREFERRALTABLE".equalsIgnoreCase(dataType)) {
            putAppointmentReferralValues((AppointmentReferralObject) object);
        } else if ("APPTS_SURGERY_TABLE".equalsIgnoreCase(dataType)) {
            putAppointmentSurgery((AppointmentSurgeryObject) object);
        } else if ("CAREPATHMANAGEMENT_TABLE".equalsIgnoreCase(dataType)) {
            putCarePath((CarePathManagementObject) object);
        } else if ("APPOINTMENTSTATEHOLDER".equalsIgnoreCase(dataType)) {
            putReferralState((ReferralStateHolder) object);
        } else if ("APPOINTMENTCONSULTJSESSIONID".equalsIgnoreCase(dataType)) {
            putAppointmentEConsultSession((JSONObject) object);
        } else if ("SURGERY_DISMISS".equalsIgnoreCase(dataType)) {
            putPackageData((PackageData) object);
        } else if ("DIABETIC_CARE".equalsIgnoreCase(dataType)) {
            putDiabeticCare((DiabeticCareWrapperClass) object);
        } else if ("DISMISSED_DIABETIC_CARE".equalsIgnoreCase(dataType)) {
            putDismissedDiabetes((DismissedDiabetesClass) object);
        } else if ("APP_PROFILE".equalsIgnoreCase(dataType)) {
            // The object is passed through uncast, so a type mismatch cannot fail here.
            putConfig(object);
        } else if ("CANCER_CARE_SUMMARY".equalsIgnoreCase(dataType)) {
            putCancerCareSummary((CancerCareSummaryWrapperClass) object);
        } else if ("DISMISSED_CANCER_CARE".equalsIgnoreCase(dataType)) {
            putCancerCarePlans((CancerCareSummaryWrapperClass) object);
        } else if ("REFERRALS_P2C_DISMISSED".equalsIgnoreCase(dataType)) {
            putReferral((ReferralsListWrapperClass) object);
        } else if ("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE".equalsIgnoreCase(dataType)) {
            putPregnancySubscription((PregnancyAndNewBabySubscriptionWrapperObject) object);
        } else if ("ALERTSAPI".equalsIgnoreCase(dataType)) {
            // A dismissed alert puts nothing, so the caller gets an empty ContentValues back. It
            // should treat an empty result as "skip this row".
            if (!isAlertDismissed(object)) {
                putAlert(object);
            }
        } else if ("IFYD_RESOURCE_DISMISS".equalsIgnoreCase(dataType)) {
            putIfydStatus((IFYDWrapperObject) object);
        } else if ("KILL_SWITCH".equalsIgnoreCase(dataType)) {
            putKillSwitch((KillSwitch) object);
        }

        // Returns the same object that the static field refers to. A later getContentValues call
        // assigns a new map, so an earlier result is not cleared by it.
        return contentValues;
    }

    public static void fillPhpItemAdditionalReference(PhpItemsAdditionalReferenceList obj) {
        if (obj != null) {
            // Each field goes through handleStrNull, so a null getter result is not stored
            // directly. In the fill methods without handleStrNull, a null getter result is stored
            // as a null column value.
            contentValues.put("PHPITEMADDITIONALREFERENCECHANNEL", Utils.handleStrNull(obj.getChannel()));
            contentValues.put("PHPITEMADDITIONALREFERENCEMEDIA", Utils.handleStrNull(obj.getMedia()));
            contentValues.put("PHPITEMADDITIONALREFERENCETITLE", Utils.handleStrNull(obj.getTitle()));
            contentValues.put("PHPITEMADDITIONALREFERENCETYPE", Utils.handleStrNull(obj.getType()));
            contentValues.put("PHPITEMADDITIONALREFERENCEVALUE", Utils.handleStrNull(obj.getValue()));
            contentValues.put("PHPITEMADDITIONALREFERENCEDISPLAYTYPE", Utils.handleStrNull(obj.getDisplayType()));
            contentValues.put("PHPITEMADDITIONALREFERENCECODE", Utils.handleStrNull(obj.getcode()));
            contentValues.put("PHPITEMADDITIONALREFERENCESUMMARY", Utils.handleStrNull(obj.getsummary()));
            contentValues.put("PHPITEMADDITIONALREFERENCELISTMRN", Utils.handleStrNull(obj.getMrn()));
            contentValues.put("PHPITEMADDITIONALREFERENCECAREPATHNAME", Utils.handleStrNull(obj.getcarepathName()));
        } else {
            // The object is null here, so nothing is put and the caller gets an empty
            // ContentValues back.
            AppLogger.error("PHP item object is null");
        }

    }



    /**
     * Puts no values, so the PREFERENCE type always yields an empty ContentValues.
     */
    public static void validatePreference(MbrPrefsJsonObj obj) {
        // Only logs an error when the preference object is missing.
        if (obj == null) {
            AppLogger.error("preference object is null");
        }
    }

    public static void fillIfydProvider(IFYDWrapperObject obj) {

        if (obj != null) {
            // Uses the same RESOURCE_ID and MRN keys as fillIfydResource. The two types can be
            // linked on those columns.
            contentValues.put("PROVIDER_ID", obj.getId());
            contentValues.put("PROVIDER_DISPLAY_NAME", obj.getDisplayName());
            contentValues.put("PROVIDER_TITLE", obj.getProviderTitle());
            contentValues.put("PROVIDER_DISPLAY_SPECIALITY", obj.getDisplaySpeciality());
            contentValues.put("PROVIDER_PHOTO", obj.getProviderPhoto());
            contentValues.put("PROVIDER_HOMEPAGE_URL", obj.getProviderHomePage());
            contentValues.put("RESOURCE_ID", obj.getResourceId());
            contentValues.put("MRN", obj.getMemberMrn());

        } else {
            AppLogger.error("IFYD object is null");
        }

    }

    public static void fillReferralDataList(ReferralDataListObj obj) {
        if (obj != null) {
            contentValues.put("REFERRALID", obj.getReferralID());
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("CANCELPHONENBR", obj.getCancelPhoneNbr());
            contentValues.put("ENTRYUSERID", obj.getEntryUserId());
            contentValues.put("ORIGINFACID", obj.getOriginFacId());
            contentValues.put("PARRSAPTID", obj.getParrsAptId());
            contentValues.put("PRCDESC", obj.getPrcDesc());
            contentValues.put("PROVIDERFACILITYDESFACCD", obj.getProviderFacilityDesFacCd());
            contentValues.put("PROVIDERFACILITYFULLNAME", obj.getProviderFacilityFullName());
            contentValues.put("PROVIDERFACILITYORGFACID", obj.getProviderFacilityOrgFacId());
            contentValues.put("PROVIDERNAME", obj.getProviderName());
            contentValues.put("PROVIDERPHONEAREACODE", obj.getProviderPhoneAreaCode());
            contentValues.put("PROVIDERPHONENUMBER", obj.getProviderPhoneNumber());
            contentValues.put("PROVIDERRERRALRESOURCEID", obj.getProviderRerralResourceId());
            contentValues.put("PROVIDERSPECIALTYAREACD", obj.getProviderSpecialtyAreaCd());
            contentValues.put("PROVIDERSPECIALTYAREANAME", obj.getProviderSpecialtyAreaName());
            contentValues.put("REBOOKPHONENBR", obj.getRebookPhoneNbr());
            contentValues.put("REFERRALFACILITYDESFACCD", obj.getReferralFacilityDesFacCd());
            contentValues.put("REFERRALFACILITYFULLNAME", obj.getReferralFacilityFullName());
            contentValues.put("REFERRALFACILITYORGFACID", obj.getReferralFacilityOrgFacId());
            contentValues.put("REFERRALINITIATIONDT", obj.getReferralInitiationDt());
            contentValues.put("REFERRALPROBLEMCD", obj.getReferralProblemCd());
            contentValues.put("REFERRALPROBLEMDESC", obj.getReferralProblemDesc());
            contentValues.put("REFERRALPROBLEMSHORTDESC", obj.getReferralProblemShortDesc());
            contentValues.put("REFERRALRESPONSEDATE", obj.getReferralResponseDate());
            contentValues.put("REFERRALSPECIALITYAREANAME", obj.getReferralSpecialityAreaName());
            contentValues.put("REFERRALSPECIALTYCD", obj.getReferralSpecialtyCd());
            contentValues.put("REQUESTSTATUSCD", obj.getRequestStatusCd());
            contentValues.put("REQUESTSTATUSDESCRIPTION", obj.getRequestStatusDescription());
            contentValues.put("SERVICEDATE", obj.getServiceDate());
            contentValues.put("SPCIALITYREQUESTID", obj.getSpcialityRequestId());
        } else {
            AppLogger.error("Referral object is null");
        }
    }

    public static void fillReferralStateHolder(ReferralStateHolder obj) {
        if (obj != null) {
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("CLIENT", obj.getClient());
            contentValues.put("CONTEXTID", obj.getContextId());
            contentValues.put("CYPHERTEXT", obj.getCypherText());
            contentValues.put("LOCKVALIDUNTIL", obj.getLockValidUntil());
            contentValues.put("SERVERID", obj.getServerId());
            contentValues.put("SESSIONID", obj.getSessionId());
        } else {
            AppLogger.error("Referral StateHolder object is Null");
        }
    }

    public static void fillReferralNote(ReferralNote obj) {

        if (obj != null) {
            contentValues.put("REFERRALID", obj.getReferralID());
            contentValues.put("NOTE", obj.getNote());
            contentValues.put("NOTETYPE", obj.getNoteType());
        } else {
            AppLogger.error("referral Note object is null");
        }
    }


    public static void fillIfydResource(IFYDWrapperObject object) {
        if (object != null) {
            contentValues.put("RESOURCE_ID", object.getResourceId());
            contentValues.put("MRN", object.getMemberMrn());
            contentValues.put("HAS_REFERRAL", object.getHasReferral());
            contentValues.put("DATE", object.getDate());
            contentValues.put("IFYD_IS_DISMISSED", object.getIsDismissed());

        } else {
            AppLogger.error("IFYD object is null");
        }
    }

    /**
     * Checks DISMISSED_ANNOUNCEMENTS for a row matching this alert's id, sent date and type. Any
     * object that is not an AppAlertsAnnouncement is cast to AppAlertsBanner, so any other type
     * throws ClassCastException before the query runs.
     */
    public static boolean isAlertDismissed(Object object) {
        String query = "";
        if (object instanceof AppAlertsAnnouncement) {
            AppAlertsAnnouncement alert = (AppAlertsAnnouncement) object;
            String announcementId = alert
                    .getActionId();
            String sentDate = Utils.handleStrNull(alert.getSentDate());
            // With an empty action id the query stays "". Any exception from running it is logged
            // below, and the alert counts as not dismissed.
            if (!Utils.isEmpty(announcementId))
                query = "SELECT * FROM DISMISSED_ANNOUNCEMENTS WHERE DISMISSED_ITEM_ID = '" + announcementId.replace("'", "''") + "'" +
                        " AND DISMISSED_ITEM_SENT_DATE = '" + sentDate.replace("'", "''") + "'" +
                        " AND DISMISSED_ITEM_TYPE = 'Announcement'";
        } else {
            String announcementId = ((AppAlertsBanner) object)
                    .getActionId();
            String sentDate = Utils.handleStrNull(((AppAlertsBanner) object).getSentDate());
            if (!Utils.isEmpty(announcementId))
                query = "SELECT * FROM DISMISSED_ANNOUNCEMENTS WHERE DISMISSED_ITEM_ID = '" + announcementId.replace("'", "''") + "'" +
                        " AND DISMISSED_ITEM_SENT_DATE = '" + sentDate.replace("'", "''") + "'" +
                        " AND DISMISSED_ITEM_TYPE = 'Banner'";
        }

        // Uses the context stored by getInstance. getInstance must have been called before any
        // ALERTSAPI conversion.
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        Cursor cursor = null;
        boolean isAlertDismissed = false;
        try {
            // Any failure here, including a null cursor, is logged and leaves the result false.
            // The alert is then stored again rather than skipped.
            cursor = dbHelper.executeQuery(query);
            // moveToFirst is true only when at least one matching row exists.
            isAlertDismissed = cursor.moveToFirst();
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            // The cursor is closed on every path. An error while closing is logged, not thrown, so
            // the computed result is still returned.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }

        return isAlertDismissed;
    }

    /**
     * There is no null check here. A null object throws NullPointerException when the first value
     * is read, instead of being logged as in the other fill methods.
     */
    public static void fillSipParticipants(SipParticipantObj obj) {

        contentValues.put("ATTENDDATETIME", obj.getAttendDateTime());
        contentValues.put("DESTINATION", obj.getDestination());
        contentValues.put("DISPLAYNAME", obj.getDisplayName());
        contentValues.put("ENDDATETIME", obj.getEndDateTime());
        contentValues.put("PARTICIPANTID", obj.getParticipantId());
        contentValues.put("PARTICIPANTTYPE", obj.getParticipantType());
        contentValues.put("VENDORROLE", obj.getVendorRole());
        contentValues.put("APPOINTMENTID", obj.getAppointmentId());

    }

    public static void fillSurgeryPackage(PackageData obj) {

        if (obj != null) {
            contentValues.put("PRODUCTTITLE", obj.getProductTitle());
            contentValues.put("PACKAGETYPE", obj.getPackageType());
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("DUEDATE", obj.getDueDate());
            contentValues.put("PRODUCTTYPE", obj.getProductType());
            contentValues.put("CONTENT_INDICATOR", obj.getContentIndicator());
            contentValues.put("PRODUCT_DESCRIPTION", obj.getProductDesc());
            contentValues.put("ISREAD", obj.getIsRead());
            // Only these two fields go through handleStrNull. The other columns in this row can
            // still hold null.
            contentValues.put("LAST_OUTREACH_DATE", Utils.handleStrNull(obj.getLastOutReachDate()));
            contentValues.put("SURGERY_IS_DISMISSED", Utils.handleStrNull(obj.getIsDismissed()));

        } else {
            AppLogger.error("Entitlements object is null");
        }

    }

    public static void fillTip(TipsJsonObj obj) {
        if (obj != null) {
            contentValues.put("CONTENTURL", obj.getContentUrl());
            contentValues.put("PUBLISHDATE", obj.getPublishDate());
            contentValues.put("READ", obj.isRead());
            contentValues.put("SENTDATE", obj.getSentDate());
            contentValues.put("SORTID", obj.getSortId());
            contentValues.put("SUMMARY", obj.getSummary());
            contentValues.put("TIPID", obj.getTipId());
            contentValues.put("TITLE", obj.getTitle());
            contentValues.put("ISDELETABLE", obj.isDeletable());
            // An empty or missing priority is stored as "M". This also sets it on the caller's
            // object, so the default stays on that object after the call.
            if (Utils.isEmpty(obj.getPriority())) {
                obj.setPriority("M");
            }
            contentValues.put("PRIORITY", obj.getPriority());
        } else {
            AppLogger.error("Tip object is null");
        }
    }

    public static void fillTipImage(TipImage obj) {
        if (obj != null) {
            contentValues.put("IMAGETIP", obj.getImageUrl());
            contentValues.put("IMAGETITLE", obj.getTitle());
            contentValues.put("IMAGETIPID", obj.getTipId());
        } else {
            AppLogger.error("Tip object is null");
        }
    }


    public static void fillUrlPatterns(PatternsListData obj) {
        if (obj != null) {
            contentValues.put("PATTERN_LIST", obj.getPattern());
            contentValues.put("PATTERN_TYPE", obj.getPatternType());
            contentValues.put("PATTERN_VALUE", obj.getPatternValue());
            contentValues.put("PATTERN_PRIORITY", obj.getPriority());

        } else {
            AppLogger.error("Patterns object is null");
        }
    }

    /**
     * Compares start values as plain strings, character by character. The order is only
     * chronological when every start uses the same fixed-width format; "10" sorts before "9". Null
     * starts go through handleStrNull, and a null x or y throws NullPointerException.
     */
    public static int compareAppointmentsByStart(UpcomingAppointment x, UpcomingAppointment y) {
        return Utils.handleStrNull(x.getStart())
                .compareTo(Utils.handleStrNull(y.getStart()));
    }

}
