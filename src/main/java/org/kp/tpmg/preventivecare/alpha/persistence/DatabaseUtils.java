package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import app.database.DatabaseHandler;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.MemberDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfigConfiguration;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.KillSwitch;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigUrl;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.PreSignInConfigurationJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DismissedDiabetesClass;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.messages.model.MessageRecipient;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDtJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.LandingPageJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PCPProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.Messages;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.surgery.MemberPrefWrapperObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject;
import app.common.util.DateUtils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.SipParticipantObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentReferralObject;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralDataListObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralNote;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import android.database.SQLException;
import java.util.Arrays;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingApptItem;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptAddrsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptMeetingObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptReferralObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDeatilButton;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDeatilFooter;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDemograpic;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDetail;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsNavigate;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertCardType;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsDataWrapper;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsWrapper;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.DismissAnnouncementObject;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.ttg.p2c.view.ECIQuestionnaireIFYDAndGetReadyStatus;
import java.util.Collections;
import java.util.HashMap;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import app.common.util.AppointmentTimeChecker;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.dmc.common.service.models.EntitlementDecisions;
import org.kp.tpmg.ttg.p2c.utils.AppointmentComparator;
import android.graphics.Bitmap;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentAdditionalInfo;
import java.util.Iterator;
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummeryPlan;
import org.kp.tpmg.preventivecare.alpha.landingpage.healthreminder.model.HealthReminderTable;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareDismissedClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareProductObj;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.surgery.SurgeryDismissedClass;
import com.brilavo.mdo.epicmychart.model.MDOMyChartMemberMessageCountData;
import java.util.concurrent.ConcurrentHashMap;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.model.InboxMessageWrapper;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberDataForMsgCount;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.MemberListForMessageCount;
import android.annotation.SuppressLint;
import java.util.LinkedHashMap;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import java.util.Objects;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.ttg.dmc.common.service.models.DMCMembersModel;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathResource;
import org.json.JSONArray;
import org.kp.tpmg.preventivecare.alpha.model.json.CareManagementCarepath;
import org.kp.tpmg.preventivecare.alpha.model.json.Questionnaire;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsRootResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfig;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfigRootResposne;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.PreSignInConfig;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.PreSignInAlert;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.model.json.Asset;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYD;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYDResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberPrefMember;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberPrefPreference;
import org.kp.tpmg.preventivecare.alpha.model.json.Provider;
import org.kp.tpmg.preventivecare.alpha.model.json.Resource;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.DocOfficeMsg;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.MemberServiceMsg;
import org.kp.tpmg.preventivecare.alpha.model.json.careteam.Careteam;
import org.kp.tpmg.preventivecare.alpha.model.json.careteam.MemberPcpInfo;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.NewBabySubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancySubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.ResourceJsonObject;
import org.kp.tpmg.preventivecare.alpha.model.json.IDsArray;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageList;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.PatternList;
import org.kp.tpmg.preventivecare.alpha.model.json.Products;
import org.kp.tpmg.ttg.p2c.models.json.Identifier;

/**
 * Holds two member queries and the put* helpers that copy model fields into the shared static
 * contentValues. None of the put* methods creates or clears contentValues. It must be assigned
 * before the first call, and any key a call does not write keeps whatever an earlier call left in
 * it.
 */
public class DatabaseUtils {

    /**
     * The member queries are instance methods and are reached through this instance. The put*
     * helpers are static.
     */
    public static final DatabaseUtils INSTANCE = new DatabaseUtils();

    /**
     * Must be set before getMemberName is called, because both queries pass it to
     * DatabaseHelper.getInstance.
     */
    public static Context appContext;
    // Shared values filled by the put* methods.
    public static ContentValues contentValues;
    public String firstName;

    /**
     * Returns the members in sortid order. An empty list means either no rows or a failed query.
     * On any exception the partly built list is dropped, so callers never get a partial result.
     */
    public List<MemberDisplayName> getMemberName() {
        List<MemberDisplayName> memberNameList = new ArrayList<>();

        Cursor cursor = null;

        String query = "select MEMBERID,MRN,DISPLAYNAME,MEMBERTYPE,FIRSTNAME,LASTNAME from Member order by sortid";

        try {
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    MemberDisplayName member = new MemberDisplayName();
                    // The column indexes follow the order of the select list, 0 = MEMBERID through
                    // 5 = LASTNAME. Reordering the query needs the same change here.
                    member.setMemberId(cursor.getString(0));
                    member.setMrnNumber(cursor.getString(1));
                    member.setDisPlayName(cursor.getString(2));
                    member.setMemberType(cursor.getString(3));
                    member.setFirstName(cursor.getString(4));
                    member.setLastName(cursor.getString(5));
                    memberNameList.add(member);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            // Replaces the list instead of returning the members read before the failure.
            memberNameList = new ArrayList<>();
        } finally {
            // Runs in finally, so the cursor is released after both success and failure.
            closeCursorQuietly(cursor);
        }
        return memberNameList;
    }

    /**
     * A matching member row gives "First Last", for example "Ann" and "Lee" give "Ann Lee". No
     * match or a failed query gives an empty string.
     */
    public String getMemberName(String mrn) {
        StringBuilder memberName = new StringBuilder();
        Cursor cursor = null;

        // The MRN is bound through the ? placeholder rather than concatenated into the SQL text.
        String query = "select firstname,lastname from main.member where mrn=? ;";
        String[] args = {mrn};

        try {
            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(query, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    memberName.append(cursor.getString(0));
                    memberName.append(" ");
                    memberName.append(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            // Discards any text appended before the failure, so the caller gets an empty string.
            memberName = new StringBuilder();
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberName.toString();
    }

    /**
     * A null object only logs an error and leaves contentValues as it was.
     */
    public static void putAppointmentSurgery(AppointmentSurgeryObject appointmentSurgeryObj) {
        if (appointmentSurgeryObj != null) {
            contentValues.put("APPOINTMENTID", appointmentSurgeryObj.getAppointmentId());
            contentValues.put("SORTID",appointmentSurgeryObj.getApptSortId());
            contentValues.put("SURGERY_PROC_ID", appointmentSurgeryObj.getProcId());
            contentValues.put("SURGERY_PRODUCT_TYPE", appointmentSurgeryObj.getProductType());
            contentValues.put("SURGERY_DATE", appointmentSurgeryObj.getDate());
            // The facility is an object, so it is serialized to a JSON string for the single
            // FACILITY column. A null facility skips the key instead of storing null.
            if (appointmentSurgeryObj.getFacility() != null) {
                String facilityObj = GsonParser.GsonParserHolder.getInstance().convertObjectToString
                        (appointmentSurgeryObj.getFacility());
                contentValues.put("FACILITY", facilityObj);
            }
            contentValues.put("PROVIDER_RESOURCE_ID", appointmentSurgeryObj.getProviderResourceId());
            contentValues.put("PROVIDER_DISPLAY_NAME", appointmentSurgeryObj.getProviderDisplayName());
            contentValues.put("PROVIDER_DISPLAY_SPECIALITY", appointmentSurgeryObj.
                    getProviderDisplaySpeciality());
            contentValues.put("PROVIDER_HOMEPAGE_URL", appointmentSurgeryObj.getProviderHomePageUrl());
            contentValues.put("PROVIDER_PHOTO", appointmentSurgeryObj.getProviderPhoto());
            contentValues.put("PROVIDER_DISPLAY_ORDER", appointmentSurgeryObj.
                    getProviderDisplayOrder());
            contentValues.put("PROVIDER_TITLE", appointmentSurgeryObj.getProviderTitle());
        } else {
            AppLogger.error("Appointment Surgery Object is empty");
        }
    }

    /**
     * Fills the full asset row, including the type, status and invite dates. A null object only
     * logs.
     */
    public static void putIfydAsset(IFYDWrapperObject ifydWrapperObject) {
        if (ifydWrapperObject != null) {
            contentValues.put("ASSET_ASSETID", ifydWrapperObject.getAssetId());
            contentValues.put("ASSET_URL", ifydWrapperObject.getUrl());
            contentValues.put("ASSET_TITLE", ifydWrapperObject.getTitle());
            contentValues.put("ASSET_ISPARTOFPATIENTPVI", ifydWrapperObject.getIsPartOfPatientPVI());
            contentValues.put("MIMETYPE_TYPE", ifydWrapperObject.getMimeType());
            contentValues.put("MIMETYPE_DESCRIPTION", ifydWrapperObject.getMimeDescription());
            contentValues.put("RESOURCE_ID", ifydWrapperObject.getResourceId());
            contentValues.put("MRN", ifydWrapperObject.getMemberMrn());
            contentValues.put("DATE", ifydWrapperObject.getIfydAssetDate());
            contentValues.put("HAS_REFERRAL", ifydWrapperObject.getHasReferral());

            // The asset type, computed status and invite dates share the row with the asset and
            // MIME fields above.
            contentValues.put("ASSET_TYPE", ifydWrapperObject.getAssetType());
            contentValues.put("ASSET_COMPUTED_STATUS", ifydWrapperObject.getComputedStatus());
            contentValues.put("ASSET_INVITE_DUE_DATE", ifydWrapperObject.getInviteDueDate());
            contentValues.put("ASSET_INVITE_SENT_DATE", ifydWrapperObject.getInviteSentDate());

        } else {
            AppLogger.error("Provider object is null");
        }
    }

    /**
     * Expects getVaccine() to return an object, since every vaccine field is read from it without
     * a check. The card fields and the vaccine fields go into one row.
     */
    public static void putCarePath(CarePathManagementObject carePathManagementObject) {
        if (carePathManagementObject != null) {
            contentValues.put("displayOrder", carePathManagementObject.getDisplayOrder());
            contentValues.put("dxDate", carePathManagementObject.getDxDate());
            contentValues.put("guid", carePathManagementObject.getGuid());
            contentValues.put("type", carePathManagementObject.getType());
            contentValues.put("typeData", carePathManagementObject.getTypeData());
            contentValues.put("relId", carePathManagementObject.getRelId());
            contentValues.put("riskLevel", carePathManagementObject.getRiskLevel());
            contentValues.put("riskLevelId", carePathManagementObject.getRiskLevelId());
            contentValues.put("showCard", carePathManagementObject.getShowCard());
            contentValues.put("subTitle", carePathManagementObject.getSubTitle());
            contentValues.put("title", carePathManagementObject.getTitle());
            contentValues.put("cardType", carePathManagementObject.getCardType());
            contentValues.put("bookingStatus", carePathManagementObject.getVaccine().getBookingStatus());
            contentValues.put("bookingFlow", carePathManagementObject.getVaccine().getBookingFlow());
            contentValues.put("bookingStartDate", carePathManagementObject.getVaccine().getBookingStartDate());
            contentValues.put("bookingEndDate", carePathManagementObject.getVaccine().getBookingEndDate());
            contentValues.put("firstDoseDate", carePathManagementObject.getVaccine().getFirstDoseDate());
            contentValues.put("firstDoseFac", carePathManagementObject.getVaccine().getFirstDoseFac());
            contentValues.put("facEnforce", carePathManagementObject.getVaccine().getFacEnforce());
            contentValues.put("secondDoseDate", carePathManagementObject.getVaccine().getSecondDoseDate());
            contentValues.put("questionnaireDate", carePathManagementObject.getVaccine().getQuestionnaireDate());
            contentValues.put("questionnaireStatus", carePathManagementObject.getVaccine().getQuestionnaireStatus());
            contentValues.put("evisitDate", carePathManagementObject.getVaccine().getEvisitDate());

            contentValues.put("headerText", carePathManagementObject.getHeadertext());
            contentValues.put("subTitleList", carePathManagementObject.getSubTitleList());
            contentValues.put("actionTitle", carePathManagementObject.getActionTitle());
            contentValues.put("resources", carePathManagementObject.getResources());

            contentValues.put("MRN", carePathManagementObject.getMrn());

            // Vaccine options are nested, so they are stored as a Gson JSON string because
            // ContentValues only holds flat values. When the options are null the key is not
            // written, and a value from an earlier call remains.
            if(carePathManagementObject.getVaccineOptions() != null){
                String vaccineOptionsObj = GsonParser.GsonParserHolder.getInstance().convertObjectToString
                        (carePathManagementObject.getVaccineOptions());
                contentValues.put("vaccineOptions", vaccineOptionsObj);
            }

        } else {
            AppLogger.info("care path object is null");
        }
    }

    /**
     * optString never returns null. A missing MRN or ECJSESSIONID key is stored as an empty string
     * rather than skipped.
     */
    public static void putEConsultSession(JSONObject eConsultSessionIDforMRNObj) {
        if (eConsultSessionIDforMRNObj != null) {
            contentValues.put("MRN", eConsultSessionIDforMRNObj.optString("MRN"));
            contentValues.put("ECJSESSIONID", eConsultSessionIDforMRNObj.optString
                    ("ECJSESSIONID"));
        } else {
            AppLogger.error("eConsultSessionIDforMRNObj object is null");
        }
    }

    /**
     * Maps a decision to its columns, with the decision id stored under DID. A null object only
     * logs.
     */
    public static void putDecision(DecisionJsonObj decisionObj) {
        if (decisionObj != null) {
            contentValues.put("DECISION", decisionObj.getDecision());
            contentValues.put("DID", decisionObj.getId());
            contentValues.put("MRN", decisionObj.getMrn());
            contentValues.put("RELID", decisionObj.getRelId());
            contentValues.put("STATUS", decisionObj.getStatus());
            contentValues.put("IDTYPE", decisionObj.getIdType());
        } else {
            AppLogger.error("Entitlements object is null");
        }
    }

    /**
     * Announcements and banners fill the same column keys, so one contentValues layout serves both
     * kinds of alert. Only announcements write priority and healthLibrary, and only banners write
     * the demographic keys. A null alert or any other type writes nothing and logs nothing.
     */
    public static void putAlert(Object alertObj) {
        if (alertObj != null) {
            if (alertObj instanceof AppAlertsAnnouncement) {
                AppAlertsAnnouncement appAlertsAnnouncement = (AppAlertsAnnouncement) alertObj;
                AppLogger.info("Count of alerts API : ANNOUNCEMENT");
                contentValues.put("typeOfAlert", "Announcement");
                // Every alert passed in here is stored as not dismissed, as the string "false"
                // rather than a boolean.
                contentValues.put("isCardDismissed", "false");
                contentValues.put("isFromPreSignIn", appAlertsAnnouncement.isFromPreSignAPI());
                contentValues.put("title", Utils.handleStrNull(appAlertsAnnouncement.getTitle()));
                contentValues.put("icon", Utils.handleStrNull(appAlertsAnnouncement.getIcon()));
                contentValues.put("description", Utils.handleStrNull(appAlertsAnnouncement.getDescription()));
                contentValues.put("dismissable", Utils.handleStrNull(appAlertsAnnouncement.getDismissable()));
                contentValues.put("actionIds", Utils.handleStrNull(appAlertsAnnouncement.getActionId()));
                contentValues.put("priority", Utils.handleStrNull(appAlertsAnnouncement.getPriority()));
                contentValues.put("sentDate", Utils.handleStrNull(appAlertsAnnouncement.getSentDate()));
                contentValues.put("healthLibrary", Utils.handleStrNull(appAlertsAnnouncement.getHealthLibrary()));

                // The navigate keys are written only when the announcement has a navigate object.
                if (appAlertsAnnouncement.getNavigate() != null) {
                    contentValues.put("navigateType", Utils.handleStrNull(appAlertsAnnouncement.getNavigate().getType()));
                    contentValues.put("navigateTypeData", Utils.handleStrNull(appAlertsAnnouncement.getNavigate().getTypeData()));
                }
                if (appAlertsAnnouncement.getDetail() != null) {
                    contentValues.put("detail_title", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getTitle()));
                    contentValues.put("detail_icon", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getIcon()));
                    contentValues.put("detail_body", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getBody()));
                    // Once a button is present, its getNavigate() is dereferenced without a check.
                    // A button therefore has to carry a navigate object, and the same holds for
                    // the footer at 240.
                    if (appAlertsAnnouncement.getDetail().getButton() != null) {
                        contentValues.put("detail_button_title", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getButton().getTitle()));
                        contentValues.put("detail_button_navigateType", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getButton().getNavigate().getType()));
                        contentValues.put("detail_button_navigateTypeData", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getButton().getNavigate().getTypeData()));
                    }
                    if (appAlertsAnnouncement.getDetail().getFooter() != null) {
                        contentValues.put("detail_footer_title", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getFooter().getTitle()));
                        contentValues.put("detail_footer_navigateType", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getFooter().getNavigate().getType()));
                        contentValues.put("detail_footer_navigateTypeData", Utils.handleStrNull(appAlertsAnnouncement.getDetail().getFooter().getNavigate().getTypeData()));
                    }
                }
            }
            // This is a separate check rather than else-if. Each branch writes only the keys for
            // its own type, and typeOfAlert ends up naming the type whose branch ran last.
            if (alertObj instanceof AppAlertsBanner) {

                AppAlertsBanner appAlertsBanner = (AppAlertsBanner) alertObj;

                AppLogger.info("Count of alerts API : BANNER");

                contentValues.put("typeOfAlert", "Banner");
                contentValues.put("isCardDismissed", "false");
                contentValues.put("isFromPreSignIn", appAlertsBanner.isFromPreSignAPI());
                contentValues.put("title",Utils.handleStrNull(appAlertsBanner.getTitle()));
                contentValues.put("icon",Utils.handleStrNull(appAlertsBanner.getIcon()));
                contentValues.put("description",Utils.handleStrNull(appAlertsBanner.getDescription()));
                contentValues.put("dismissable",Utils.handleStrNull(appAlertsBanner.getDismissable()));
                contentValues.put("actionIds",Utils.handleStrNull(appAlertsBanner.getActionId()));
                contentValues.put("sentDate",Utils.handleStrNull(appAlertsBanner.getSentDate()));

                if (appAlertsBanner.getNavigate() != null) {
                    contentValues.put("navigateType",Utils.handleStrNull(appAlertsBanner.getNavigate().getType()));
                    contentValues.put("navigateTypeData",Utils.handleStrNull(appAlertsBanner.getNavigate().getTypeData()));
                }

                if (appAlertsBanner.getDetail() != null) {
                    contentValues.put("detail_title",Utils.handleStrNull(appAlertsBanner.getDetail().getTitle()));
                    contentValues.put("detail_icon",Utils.handleStrNull(appAlertsBanner.getDetail().getIcon()));
                    contentValues.put("detail_body",Utils.handleStrNull(appAlertsBanner.getDetail().getBody()));
                    if (appAlertsBanner.getDetail().getButton() != null) {
                        contentValues.put("detail_button_title",Utils.handleStrNull(appAlertsBanner.getDetail().getButton().getTitle()));
                        contentValues.put("detail_button_navigateType",Utils.handleStrNull(appAlertsBanner.getDetail().getButton().getNavigate().getType()));
                        contentValues.put("detail_button_navigateTypeData",Utils.handleStrNull(appAlertsBanner.getDetail().getButton().getNavigate().getTypeData()));
                    }
                    if (appAlertsBanner.getDetail().getFooter() != null) {
                        contentValues.put("detail_footer_title",Utils.handleStrNull(appAlertsBanner.getDetail().getFooter().getTitle()));
                        contentValues.put("detail_footer_navigateType",Utils.handleStrNull(appAlertsBanner.getDetail().getFooter().getNavigate().getType()));
                        contentValues.put("detail_footer_navigateTypeData",Utils.handleStrNull(appAlertsBanner.getDetail().getFooter().getNavigate().getTypeData()));
                    }
                }

                // The demographic keys are written only when the banner has a demographic object,
                // so banners without one carry over these keys from the shared values.
                if (appAlertsBanner.getDemographic() != null) {
                    contentValues.put("banner_denographic_code",Utils.handleStrNull(appAlertsBanner.getDemographic().getCode()));
                    contentValues.put("banner_minage",Utils.handleStrNull(appAlertsBanner.getDemographic().getMinAge()));
                    contentValues.put("banner_maxage",Utils.handleStrNull(appAlertsBanner.getDemographic().getMaxAge()));
                }
            }
        }
    }

    /**
     * Config objects of three types share the CONFIG_KEY and CONFIG_VALUE columns.
     * API_ENDPOINT_NAME is written first for every non-null input, so each config row carries that
     * column.
     */
    public static void putConfig(Object configObj) {
        if (configObj != null) {
            contentValues.put("API_ENDPOINT_NAME", "");
            // AppProfileConfigUrl sets no MODULE_CODE. A module code left by an earlier
            // pre-sign-in or post-sign-in config stays in the shared values.
            if (configObj instanceof AppProfileConfigUrl) {
                AppProfileConfigUrl appProfileConfigUrl = (AppProfileConfigUrl) configObj;
                if (appProfileConfigUrl != null) {
                    contentValues.put("CONFIG_KEY", Utils.handleStrNull(appProfileConfigUrl.getName()));
                    contentValues.put("CONFIG_VALUE", Utils.handleStrNull(appProfileConfigUrl.getValue()));
                }
            }
            if (configObj instanceof PreSignInConfigurationJsonObj) {
                PreSignInConfigurationJsonObj preSignInConfigurationObj = (PreSignInConfigurationJsonObj) configObj;
                if (preSignInConfigurationObj != null) {
                    contentValues.put("MODULE_CODE", Utils.handleStrNull(preSignInConfigurationObj.getModuleCode()));
                    contentValues.put("CONFIG_KEY", Utils.handleStrNull(preSignInConfigurationObj.getName()));
                    contentValues.put("CONFIG_VALUE", Utils.handleStrNull(preSignInConfigurationObj.getValue()));
                }
            }
            if (configObj instanceof AppConfigConfiguration) {
                AppConfigConfiguration postSignInConfigurationObj = (AppConfigConfiguration) configObj;
                if (postSignInConfigurationObj != null) {
                    contentValues.put("MODULE_CODE", Utils.handleStrNull(postSignInConfigurationObj.getModuleCode()));
                    contentValues.put("CONFIG_KEY", Utils.handleStrNull(postSignInConfigurationObj.getName()));
                    contentValues.put("CONFIG_VALUE", Utils.handleStrNull(postSignInConfigurationObj.getValue()));
                }
            }
        }
    }

    /**
     * Wraps every value in Utils.handleStrNull, including the first-time-shown flag. A null
     * summary writes nothing and logs nothing.
     */
    public static void putCancerCareSummary(CancerCareSummaryWrapperClass cancerCareSummaryObj) {
        if (cancerCareSummaryObj != null) {
            contentValues.put("MRN", Utils.handleStrNull(cancerCareSummaryObj.getMrn()));
            contentValues.put("FIRSTNAME", Utils.handleStrNull(cancerCareSummaryObj.getMemberFirstName()));
            contentValues.put("LASTNAME", Utils.handleStrNull(cancerCareSummaryObj.getMemberLastName()));
            contentValues.put("MEMBERTYPE", Utils.handleStrNull(cancerCareSummaryObj.getMemberType()));
            contentValues.put("cancer_type_code", Utils.handleStrNull(cancerCareSummaryObj.getCancerTypeCode()));
            contentValues.put("order_template_signed_date", Utils.handleStrNull(cancerCareSummaryObj.getOrderTemplateSignedDate()));
            contentValues.put("plan_create_date", Utils.handleStrNull(cancerCareSummaryObj.getPlanCreateDate()));
            contentValues.put("plan_start_date", Utils.handleStrNull(cancerCareSummaryObj.getPlanStartDate()));
            contentValues.put("stage_roman", Utils.handleStrNull(cancerCareSummaryObj.getStageRoman()));
            contentValues.put("cancer_care_plans", Utils.handleStrNull(cancerCareSummaryObj.getPlans()));
            contentValues.put("cancer_care_provider_resourceId", Utils.handleStrNull(cancerCareSummaryObj.getCancerCareProviderResourceId()));
            contentValues.put("cancer_care_provider_display", Utils.handleStrNull(cancerCareSummaryObj.getCancerCareProviderDisplayName()));
            contentValues.put("cancer_care_provider_home_page_url", Utils.handleStrNull(cancerCareSummaryObj.getCancerCareProviderHomePageUrl()));
            contentValues.put("cancer_care_provider_photo", Utils.handleStrNull(cancerCareSummaryObj.getCancerCareProviderPhotoURL()));
            contentValues.put("cancer_care_provider_title", Utils.handleStrNull(cancerCareSummaryObj.getCancerCareProviderTitle()));
            contentValues.put("cancer_care_provider_speciality", Utils.handleStrNull(cancerCareSummaryObj.getCancerCareProviderDisplaySpeciality()));
            contentValues.put("cancer_care_first_time_shown", Utils.handleStrNull(cancerCareSummaryObj.isCancerCareShownFirstTime()));
        }
    }

    /**
     * SORTID is taken from the member sort id as returned, without handleStrNull.
     */
    public static void putDiabeticCare(DiabeticCareWrapperClass diabeticCareObj) {
        if (diabeticCareObj != null) {
            contentValues.put("SORTID", diabeticCareObj.getMemberSortId());
            contentValues.put("MRN", Utils.handleStrNull(diabeticCareObj.getMrn()));
            contentValues.put("FIRSTNAME", Utils.handleStrNull(diabeticCareObj.getMemberFName()));
            contentValues.put("LASTNAME", Utils.handleStrNull(diabeticCareObj.getMemberLName()));
            contentValues.put("MEMBERTYPE", Utils.handleStrNull(diabeticCareObj.getMemberType()));
            contentValues.put("diabetic_home_screen_title", Utils.handleStrNull(diabeticCareObj.getDiabeticHomeScreenTitle()));
            contentValues.put("diabetic_home_screen_subtitle", Utils.handleStrNull(diabeticCareObj.getDiabeticHomeScreenSubtitle()));
            contentValues.put("diabetic_health_lib_screen_title", Utils.handleStrNull(diabeticCareObj.getDiabeticHealthLibScreenTitle()));
            contentValues.put("diabetic_health_lib_screen_subtitle", Utils.handleStrNull(diabeticCareObj.getDiabeticHealthLibScreenSubtitle()));
            contentValues.put("diabetic_tool_tip_description", Utils.handleStrNull(diabeticCareObj.getDiabeticToolTipDescription()));
            contentValues.put("diabetic_product_type", Utils.handleStrNull(diabeticCareObj.getDiabeticProduct()));
            contentValues.put("diabetic_product", Utils.handleStrNull(diabeticCareObj.getDiabeticProduct()));
            contentValues.put("diabetes_first_time_shown", Utils.handleStrNull(diabeticCareObj.isDiabetesShownFirstTime()));
            contentValues.put("diabetes_is_dismissed", Utils.handleStrNull(diabeticCareObj.isDismissed()));
        }
    }

    /**
     * Writes the member identity and plans subset of a cancer care summary, plus the dismissed
     * flag, which putCancerCareSummary does not write.
     */
    public static void putCancerCarePlans(CancerCareSummaryWrapperClass cancerCareSummaryObj) {
        if (cancerCareSummaryObj != null) {
            contentValues.put("MRN", Utils.handleStrNull(cancerCareSummaryObj.getMrn()));
            contentValues.put("FIRSTNAME", Utils.handleStrNull(cancerCareSummaryObj.getMemberFirstName()));
            contentValues.put("LASTNAME", Utils.handleStrNull(cancerCareSummaryObj.getMemberLastName()));
            contentValues.put("MEMBERTYPE", Utils.handleStrNull(cancerCareSummaryObj.getMemberType()));
            contentValues.put("cancer_care_plans", Utils.handleStrNull(cancerCareSummaryObj.getPlans()));
            contentValues.put("cancer_care_is_dismissed", Utils.handleStrNull(cancerCareSummaryObj.isDismissed()));
        }
    }

    /**
     * Writes the single dismissed flag. A null object leaves contentValues unchanged.
     */
    public static void putDismissedDiabetes(DismissedDiabetesClass isDismissedDiabetesObj) {
        if (isDismissedDiabetesObj != null) {
            contentValues.put("is_dismissed_diabetic", Utils.handleStrNull(isDismissedDiabetesObj.isDiabetesDismissed()));
        }
    }

    /**
     * Writes only the referral status subset of an IFYD asset. DATE comes from getDate() here,
     * while putIfydAsset fills the same key from getIfydAssetDate().
     */
    public static void putIfydStatus(IFYDWrapperObject ifydWrapperObject) {
        if (ifydWrapperObject != null) {
            contentValues.put("RESOURCE_ID", ifydWrapperObject.getResourceId());
            contentValues.put("MRN", ifydWrapperObject.getMemberMrn());
            contentValues.put("HAS_REFERRAL", ifydWrapperObject.getHasReferral());
            contentValues.put("DATE", ifydWrapperObject.getDate());
        }
    }

    /**
     * The mrn key is lowercase here, while other helpers use MRN. SQLite column names are matched
     * without regard to case.
     */
    public static void putReferral(ReferralsListWrapperClass referralObj) {
        if (referralObj != null) {
            contentValues.put("mrn", Utils.handleStrNull(referralObj.getMrn()));
            contentValues.put("FIRST_NAME", Utils.handleStrNull(referralObj.getMemberFName()));
            contentValues.put("LAST_NAME", Utils.handleStrNull(referralObj.getMemberLName()));
            contentValues.put("MEMBER_TYPE", Utils.handleStrNull(referralObj.getMemberType()));
            contentValues.put("referralId", Utils.handleStrNull(referralObj.getReferralId()));
            contentValues.put("initiationDate", Utils.handleStrNull(referralObj.getInitiationDate()));
            contentValues.put("source", Utils.handleStrNull(referralObj.getSource()));
            contentValues.put("specialtyName", Utils.handleStrNull(referralObj.getSpecialtyName()));
        } else {
            AppLogger.error("Referral object is null");
        }
    }

    /**
     * The three navigation keys are written only when a navigate object exists. Without one they
     * keep any earlier values.
     */
    public static void putKillSwitch(KillSwitch killSwitchObj) {
        if (killSwitchObj != null) {
            contentValues.put("MODULECODE", killSwitchObj.getModuleCode());
            contentValues.put("TYPE", killSwitchObj.getType());
            contentValues.put("MESSAGE", killSwitchObj.getMessage());
            contentValues.put("SHOWHOMESCREEN", killSwitchObj.getShowFeatureHomeScreen());
            contentValues.put("SHOWMENU", killSwitchObj.getShowFeatureMenu());
            if (killSwitchObj.getNavigate() != null) {
                contentValues.put("NAVIGATETYPE", killSwitchObj.getNavigate().getType());
                contentValues.put("NAVIGATETYPEDATA", killSwitchObj.getNavigate().getTypeData());
                contentValues.put("AUTOSIGNIN", killSwitchObj.getNavigate().getAutoSignIn());
            }
        }
    }


	/**
	 * Copies package fields into the shared holder. A null argument writes nothing and, unlike the
	 * other methods, logs nothing.
	 */
	public static void putPackageData(PackageData packageData) {
		if (null != packageData) {

		    DatabaseUtils.contentValues.put("PRODUCTTITLE", packageData.getProductTitle());
		    DatabaseUtils.contentValues.put("PACKAGETYPE", packageData.getPackageType());
		    DatabaseUtils.contentValues.put("MRN", packageData.getMrn());
		    DatabaseUtils.contentValues.put("DUEDATE", packageData.getDueDate());
		    DatabaseUtils.contentValues.put("PRODUCTTYPE", packageData.getProductType());
		    DatabaseUtils.contentValues.put("CONTENT_INDICATOR", packageData.getContentIndicator());
		    DatabaseUtils.contentValues.put("PRODUCT_DESCRIPTION", packageData.getProductDesc());
		    DatabaseUtils.contentValues.put("ISREAD", Utils.handleStrNull(packageData.getIsRead()));
		    DatabaseUtils.contentValues.put("LAST_OUTREACH_DATE", Utils.handleStrNull(packageData.getLastOutReachDate()));
		}
	}
	
	
	/**
	 * Copies display fields for one landing page entry. A null entry is logged and writes nothing.
	 */
	public static void putLandingPage(LandingPageJsonObj landingPage) {
		if (null != landingPage) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("SECTION", landingPage.getSection());
			DatabaseUtils.contentValues.put("DISPORDER", landingPage.getDispOrder());
			DatabaseUtils.contentValues.put("TITLE", landingPage.getTitle());
			DatabaseUtils.contentValues.put("ICON_OFF", landingPage.getIconOff());
			DatabaseUtils.contentValues.put("ICON_ON", landingPage.getIconOn());
			DatabaseUtils.contentValues.put("TAB", landingPage.getTab());
		}else{
			AppLogger.error("Landing page object is null");
		}
	}

	
	
	/**
	 * Writes only when both the response and its package data are present. Either one missing
	 * leads to the same log line and no writes.
	 */
	public static void putMaternityPackage(MaternityPackageJsonResponse maternityObj) {
		if (null != maternityObj && maternityObj.getPackageData() != null) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("MRN", maternityObj.getPackageData().getMrn());
			DatabaseUtils.contentValues.put("DUEDATE", maternityObj.getPackageData().getDueDate());
			DatabaseUtils.contentValues.put("SUBSCRIBED", maternityObj.getPackageData().getMSubscribed());
			DatabaseUtils.contentValues.put("URL", maternityObj.getPackageData().getPageUrl());
			DatabaseUtils.contentValues.put("WEEKNUMBER", maternityObj.getPackageData().getWeekNumber());
		}else{
			AppLogger.error("Maternity object is null");
		}
	}

	
	/**
	 * Copies member profile fields. Keys are mixed case, such as relId and guid, and ContentValues
	 * matches keys exactly as spelled. A null member is logged and writes nothing.
	 */
	public static void putMember(Members member) {
		if (null != member) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("VVPROXYACCESSENABLED", member.getVvProxyAccessEnabled());
			DatabaseUtils.contentValues.put("AGE", member.getAge());
			DatabaseUtils.contentValues.put("BIRTHDATE", member.getBirthDate());
			DatabaseUtils.contentValues.put("DISPLAYNAME", member.getDisplayName());
			DatabaseUtils.contentValues.put("EMAILADDRESS", member.getEmailAddress());
			DatabaseUtils.contentValues.put("FIRSTNAME", member.getFirstName());
			DatabaseUtils.contentValues.put("GENDERCODE", member.getGender());
			DatabaseUtils.contentValues.put("GENDERDESC", member.getGenderDesc());
			DatabaseUtils.contentValues.put("LASTNAME", member.getLastName());
			DatabaseUtils.contentValues.put("MEMBERID", member.getMemberId());
			DatabaseUtils.contentValues.put("MEMBERTYPE", member.getMemberType());
			DatabaseUtils.contentValues.put("MRN", member.getMrn());
			DatabaseUtils.contentValues.put("SORTID", member.getSortId());
			DatabaseUtils.contentValues.put("relId", member.getRelId());
			DatabaseUtils.contentValues.put("relationDesc", member.getRelationDesc());
			DatabaseUtils.contentValues.put("DEPLOYMENTDESCRIPTOR", member.getDeploymentId());
			DatabaseUtils.contentValues.put("MY_CHART_ID", member.getMyChartId());
			DatabaseUtils.contentValues.put("guid", member.getGuid());
			DatabaseUtils.contentValues.put("wprInternalId", member.getWprInternalId());
			DatabaseUtils.contentValues.put("TRACKERID", member.getTrackerId());
		}else{
			AppLogger.error("Member object is null");
		}
	}

	
	/**
	 * Copies one preference entry. A null entry is logged and writes nothing.
	 */
	public static void putMemberPreference(MemberPrefWrapperObject memberPref) {
		if (null != memberPref) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("ID", memberPref.getId());
			DatabaseUtils.contentValues.put("IDTYPE", memberPref.getIdType());
			DatabaseUtils.contentValues.put("VALUE", memberPref.getValue());
			DatabaseUtils.contentValues.put("NAME", memberPref.getName());
			DatabaseUtils.contentValues.put("PREFERANCEID", memberPref.getPreferenceId());
			DatabaseUtils.contentValues.put("PREFERENCETYPE", memberPref.getPreferenceType());
		}else{
			AppLogger.error("preference object is null");
		}
	}
	
	/**
	 * Copies a received message into the shared holder. A null message is logged and writes
	 * nothing.
	 */
	public static void putInboxMessage(Messages msgData){
		if (null != msgData) {

			// Dates are stored as the decimal text of the long from convertDateStringToLong. For
			// example, a result of 1500 is stored as "1500", not as a number.
			DatabaseUtils.contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(msgData.getCreated()));
			DatabaseUtils.contentValues.put("DOCTOR_NAME", msgData.getDoctorName());
			DatabaseUtils.contentValues.put("FIRST_READ", "" + DateUtils.convertDateStringToLong(msgData.getFirstRead()));
			// Every message copied by this method is filed under INBOX, whatever the source object
			// holds.
			DatabaseUtils.contentValues.put("FOLDER", "INBOX");
			DatabaseUtils.contentValues.put("FROM_ADDRESS", msgData.getFromAddress());
			DatabaseUtils.contentValues.put("MESSAGE_ID", msgData.getMessageId());
			DatabaseUtils.contentValues.put("MESSAGE_TYPE", msgData.getMessageType());
			DatabaseUtils.contentValues.put("MRN", msgData.getMrn());
			DatabaseUtils.contentValues.put("NUMBER_OF_ATTACHMENTS", msgData.getNumberOfAttachments());
			DatabaseUtils.contentValues.put("RECIPIENT_NAME", msgData.getRecipient());
			DatabaseUtils.contentValues.put("RELID", msgData.getRelId());
			DatabaseUtils.contentValues.put("SUBJECT", msgData.getSubject());
			DatabaseUtils.contentValues.put("SYSTEM", msgData.getSystem());
			DatabaseUtils.contentValues.put("TO_ADDRESS", msgData.getToAddress());
			DatabaseUtils.contentValues.put("TRANSACTION_TYPE", msgData.getTransactionType());
			// Stored as its text form, so true is written as "true".
			DatabaseUtils.contentValues.put("hasmoremessage", String.valueOf(msgData.getHasmoremessage()));
			DatabaseUtils.contentValues.put("FIRSTNAME", msgData.getFirstName());
		}else{
			AppLogger.error("Inbox Message object is null");
		}
	}
	
	/**
	 * Writes a superset of putSentMessage's keys: the message number, recipient, primary MRN,
	 * attachment count, up to three attachment paths, and the non-editable body.
	 */
	public static void putSentMessageWithAttachments(MessageSentJsonObj messageObj) {
		if (null != messageObj) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("BODY", messageObj.getBody());
			DatabaseUtils.contentValues.put("MESSAGE_NUMBER", messageObj.getMessageNumber());
			DatabaseUtils.contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(messageObj.getCreated()));
			DatabaseUtils.contentValues.put("DEVICE_ID", messageObj.getDeviceID());
			DatabaseUtils.contentValues.put("FROM_ADDRESS", messageObj.getFromAddress());
			DatabaseUtils.contentValues.put("MESSAGE_ID", messageObj.getMessageID());
			DatabaseUtils.contentValues.put("MESSAGE_TYPE", messageObj.getMessageType());
			DatabaseUtils.contentValues.put("MRN", messageObj.getMrn());
			DatabaseUtils.contentValues.put("NEED_TO_SEND_FLAG", messageObj.getNeedToSendFlag());
			DatabaseUtils.contentValues.put("RELID", messageObj.getRelId());
			DatabaseUtils.contentValues.put("SENT_FLAG", messageObj.getSentFlag());
			DatabaseUtils.contentValues.put("SUBJECT", messageObj.getSubject());
			DatabaseUtils.contentValues.put("SYSTEM_ID", messageObj.getSystemID());
			DatabaseUtils.contentValues.put("TO_ADDRESS", messageObj.getToAddress());
			DatabaseUtils.contentValues.put("TRANSACTION_TYPE", messageObj.getTransactionType());
			DatabaseUtils.contentValues.put("RECIPIENT", messageObj.getRecipient());
			DatabaseUtils.contentValues.put("PRIMARY_MRN", messageObj.getPrimaryMrn());
			DatabaseUtils.contentValues.put("NUMBER_OF_ATTACHMENTS", messageObj.getNumberOfAttachments());
			
			/* attachments: up to three paths are stored */
			if(messageObj.getAttachments() != null){
				int i = 0;
				
				// Only the first three entries, in the order the map's entrySet yields them, are
				// stored. Any further entries are skipped, but i still counts them. With fewer
				// than three entries, the remaining path keys are not written at all, so a value
				// already in the shared holder for that key is kept. For example, two attachments
				// fill FIRST_ and SECOND_ATTACHMENT_PATH and leave THIRD_ATTACHMENT_PATH
				// untouched.
				for (Map.Entry<Integer, String> attachment : messageObj.getAttachments().entrySet()) {
					if(i == 0){
						DatabaseUtils.contentValues.put("FIRST_ATTACHMENT_PATH", attachment.getValue());
					}else if(i == 1){
						DatabaseUtils.contentValues.put("SECOND_ATTACHMENT_PATH", attachment.getValue());
					}else if(i == 2){
						DatabaseUtils.contentValues.put("THIRD_ATTACHMENT_PATH", attachment.getValue());
					}
					i++;
				}
			}
			
			// nonEditableBody
			DatabaseUtils.contentValues.put("BODY_REPLY_FAILED_TEXT", messageObj.getNonEditableBody());

		}else{
			AppLogger.error("Message object is null");
		}
	}

	
	/**
	 * Copies one recipient into the shared holder. A null recipient is logged and writes nothing.
	 */
	public static void putMessageRecipient(MessageRecipient recipient){
		if (null != recipient) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("IS_PCP", recipient.isPcP());
			DatabaseUtils.contentValues.put("MRN", recipient.getMrn());
			DatabaseUtils.contentValues.put("NAME", recipient.getName());
			// Stored as the text of the converted long, the same as the message dates.
			DatabaseUtils.contentValues.put("OUT_OF_CONTACT_END_DATE", "" + DateUtils.convertDateStringToLong(recipient.getOutOfContactEndDate()));
			// Always written as an empty string. The recipient object does not supply this value.
			DatabaseUtils.contentValues.put("PROVIDER", "");
			DatabaseUtils.contentValues.put("RECIPIENT_ID", recipient.getRecipientID());
			DatabaseUtils.contentValues.put("RELID", recipient.getRelId());
		}else{
			AppLogger.error("Message Recipient object is null");
		}
	}
	
	/**
	 * Writes the common sent-message keys only. No attachment paths, recipient or primary MRN are
	 * set here.
	 */
	public static void putSentMessage(MessageSentJsonObj messageObj) {
		if (null != messageObj) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("BODY", messageObj.getBody());
			DatabaseUtils.contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(messageObj.getCreated()));
			DatabaseUtils.contentValues.put("DEVICE_ID", messageObj.getDeviceID());
			DatabaseUtils.contentValues.put("FROM_ADDRESS", messageObj.getFromAddress());
			DatabaseUtils.contentValues.put("MESSAGE_ID", messageObj.getMessageID());
			DatabaseUtils.contentValues.put("MESSAGE_TYPE", messageObj.getMessageType());
			DatabaseUtils.contentValues.put("MRN", messageObj.getMrn());
			DatabaseUtils.contentValues.put("NEED_TO_SEND_FLAG", messageObj.getNeedToSendFlag());
			DatabaseUtils.contentValues.put("RELID", messageObj.getRelId());
			DatabaseUtils.contentValues.put("SENT_FLAG", messageObj.getSentFlag());
			DatabaseUtils.contentValues.put("SUBJECT", messageObj.getSubject());
			DatabaseUtils.contentValues.put("SYSTEM_ID", messageObj.getSystemID());
			DatabaseUtils.contentValues.put("TO_ADDRESS", messageObj.getToAddress());
			DatabaseUtils.contentValues.put("TRANSACTION_TYPE", messageObj.getTransactionType());
		}else{
			AppLogger.error("Sent Messsage object is  null" );
		}
	}

	/**
	 * Copies the primary care provider and its department into the shared holder. A null provider
	 * object writes nothing.
	 */
	public static void putProvider(ProviderJsonObj providerObj) {
		if (null != providerObj) {
			
			// Provider and department are handled independently. A missing provider still lets the
			// department fields be written, and a missing department still lets the provider
			// fields be written.
			PCPProvdrJsonObj pcpProvider = providerObj.getPcpProvider();
			ApptDtJsonObj appDetail = providerObj.getDepartment();
			
			if(pcpProvider != null){
				// Put the JSON objects and key values
				DatabaseUtils.contentValues.put("NUID", pcpProvider.getNuid());
				DatabaseUtils.contentValues.put("RESOURCEID", pcpProvider.getResourceId());
				DatabaseUtils.contentValues.put("MRN", pcpProvider.getMrn());
				DatabaseUtils.contentValues.put("MEMBER", pcpProvider.getMember());
				DatabaseUtils.contentValues.put("REL_ID", pcpProvider.getRelId());
				DatabaseUtils.contentValues.put("DISPLAYNAME", pcpProvider.getDisplayName());
				DatabaseUtils.contentValues.put("FIRSTNAME", pcpProvider.getFirstName());
				DatabaseUtils.contentValues.put("LASTNAME", pcpProvider.getLastName());
				DatabaseUtils.contentValues.put("TITLE", pcpProvider.getTitle());
				DatabaseUtils.contentValues.put("HOMEPAGEURL", pcpProvider.getHomePageUrl());
				DatabaseUtils.contentValues.put("PHOTOURL" , pcpProvider.getImageUrl());
				
				DatabaseUtils.contentValues.put("EMAILADDRESS", pcpProvider.getHomePageUrl());
				DatabaseUtils.contentValues.put("LINKAGE", pcpProvider.getLinkage());
				DatabaseUtils.contentValues.put("SPECIALTYNAME", pcpProvider.getSpecialtyName());
				// DISPLAYORDER comes from the outer object, but it is written only when the
				// provider part is present.
				DatabaseUtils.contentValues.put("DISPLAYORDER", providerObj.getDisplayOrder());
			}else{
				AppLogger.error("PCP Provider object is null");
			}
			
			if(appDetail != null){
				// Put the JSON objects and key values
				DatabaseUtils.contentValues.put("DEPARTMENTID", Utils.handleStrNull(appDetail.getDepartmentId()));
				DatabaseUtils.contentValues.put("DEPARTMENTNAME", Utils.handleStrNull(appDetail.getDepartmentName()));
				DatabaseUtils.contentValues.put("SUBDEPARTMENTID", Utils.handleStrNull(appDetail.getSubDepartmentId()));
				DatabaseUtils.contentValues.put("FACILITYID", Utils.handleStrNull(appDetail.getFacilityId()));
				DatabaseUtils.contentValues.put("FACILITYNAME", Utils.handleStrNull(appDetail.getFacilityName()));
				
				// ADDRESSLINE is always set once a department exists. It is an empty string when
				// there is no address, and otherwise the first address line only.
				if(appDetail.getAddress() != null){
					DatabaseUtils.contentValues.put("ADDRESSLINE", Utils.handleStrNull(appDetail.getAddress().getAddressLine1()));
				}
				else
					DatabaseUtils.contentValues.put("ADDRESSLINE", "");
			}else{
				AppLogger.error("PCP Department object is null");
			}
		}else{
			AppLogger.error("Provider object is null");
		}
	}
	
	/**
	 * Copies the MRN and session id from a raw JSON object. A null object writes nothing.
	 */
	public static void putEConsultSession2(JSONObject eConsultSession2){
		if (null != eConsultSession2) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("MRN", eConsultSession2.optString("MRN"));
			DatabaseUtils.contentValues.put("ECJSESSIONID", eConsultSession2.optString("ECJSESSIONID"));
			
		}else{
			AppLogger.error("Appointment eConsultSessionID for MRN Obj object is null");
		}
	}
	
	/**
	 * Copies the referral state fields. A null holder is logged and writes nothing.
	 */
	public static void putReferralState(ReferralStateHolder refStHolder){
		if (null != refStHolder) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("MRN", refStHolder.getMrn());
			DatabaseUtils.contentValues.put("CLIENT", refStHolder.getClient());
			DatabaseUtils.contentValues.put("CONTEXTID", refStHolder.getContextId());
			DatabaseUtils.contentValues.put("CYPHERTEXT", refStHolder.getCypherText());
			DatabaseUtils.contentValues.put("LOCKVALIDUNTIL", refStHolder.getLockValidUntil());
			DatabaseUtils.contentValues.put("SERVERID", refStHolder.getServerId());
			DatabaseUtils.contentValues.put("SESSIONID", refStHolder.getSessionId());
			
		}else{
			AppLogger.error("Appointment StateHolder object is Null");
		}
	}
	
	/**
	 * Copies one appointment into the shared holder. Text fields go through handleStrNull. A null
	 * appointment writes nothing.
	 */
	public static void putAppointment(AppointmentListWrapperClass apptObj){
		if (null != apptObj) {

			contentValues.put("MRN", Utils.handleStrNull(apptObj.getMrn()));
			contentValues.put("FIRST_NAME", Utils.handleStrNull(apptObj.getMemberFName()));
			contentValues.put("LAST_NAME", Utils.handleStrNull(apptObj.getMemberLName()));
			contentValues.put("MEMBER_TYPE", Utils.handleStrNull(apptObj.getMemberType()));
			contentValues.put("ACTIVITYCODE", Utils.handleStrNull(apptObj.getActivityCode()));
			contentValues.put("APPOINTMENT_DESCRIPTION", Utils.handleStrNull(apptObj.getAppointmentDescription()));
			// Non-text values such as the index, the rule flags, the duration and the video visit
			// flags are passed as they come, without handleStrNull.
			contentValues.put("APPOINTMENT_INDEX", apptObj.getAppointmentIndex());
			contentValues.put("APPOINTMENTID", Utils.handleStrNull(apptObj.getAppointmentKey()));
			
			contentValues.put("APPOINTMENT_CANCANCEL", apptObj.getAppointmentRulesCancellable());
			contentValues.put("APPOINTMENT_CANRESCHEDULE", apptObj.getAppointmentRulesReschedulable());
			contentValues.put("APPOINTMENT_INQUIRABLE", apptObj.getAppointmentRulesInquirable());
			contentValues.put("APPOINTMENT_SCHEDULEABLE", apptObj.getAppointmentRulesScheduleable());
			
			contentValues.put("APPOINTMENT_TYPE", Utils.handleStrNull(apptObj.getAppointmentType()));
			contentValues.put("APPOINTMENT_TYPE_CODE", Utils.handleStrNull(apptObj.getAppointmentTypeCode()));
			contentValues.put("ARRIVAL_TIME", Utils.handleStrNull(apptObj.getAppointmentTypeDetailArrivalTime()));
			contentValues.put("AVAILABILITY_CODE", Utils.handleStrNull(apptObj.getAppointmentTypeDetailAvailabilityCode()));
			contentValues.put("BOOKINGGUIDE_LINEID", Utils.handleStrNull(apptObj.getAppointmentTypeDetailBookingGuidelineId()));
			contentValues.put("APPOINTMENTDETAILDESCRIPTION", Utils.handleStrNull(apptObj.getAppointmentTypeDetailDescription()));
			contentValues.put("APPOINTMENTDETAIL_HC", apptObj.getAppointmentTypeDetailHC());
			contentValues.put("INSTRUCTION_CODE", Utils.handleStrNull(apptObj.getAppointmentTypeDetailInstructionCode()));
			contentValues.put("APPOINTMENT_HAS_SURGERY", apptObj.getAppointmentTypeDetailSurgery());
			contentValues.put("IS_TELEPHONE_APPT", apptObj.getAppointmentTypeDetailThisATelephoneAppt());
			contentValues.put("IS_VIDEO_VISIT_APPT", apptObj.getAppointmentTypeDetailThisAVideoAppt());
			
			contentValues.put("COPAY_PAYMENT_AUTHORIZED", apptObj.getCopayPaymentAuthorized());
			contentValues.put("COPAY_PAYMENT_STATUS", Utils.handleStrNull(apptObj.getCopayPaymentStatus()));
			contentValues.put("COPAY_VALUE_MONEY", Utils.handleStrNull(apptObj.getCopayValueMoney()));
			
			contentValues.put("APPOINTMENT_CREATED", Utils.handleStrNull(apptObj.getCreated()));
			contentValues.put("ECHECKIN_DATE_AVAILABLE", Utils.handleStrNull(apptObj.getEcheckInDateAvailable()));
			contentValues.put("ECHECKIN_STATUS_ABBR", Utils.handleStrNull(apptObj.getEcheckInStatusAbbreviation()));
			contentValues.put("ECHECKIN_STATUS_DESCRIPTION", Utils.handleStrNull(apptObj.getEcheckInStatusDescription()));
			contentValues.put("ECHECKIN_STATUS_NUMBER", Utils.handleStrNull(apptObj.getEcheckInStatusNumber()));
			contentValues.put("echeckInStatusTitle", Utils.handleStrNull(apptObj.getEcheckInStatusTitle()));
			
			contentValues.put("APPOINTMENT_END_TITME", Utils.handleStrNull(apptObj.getEnd()));
			contentValues.put("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER", Utils.handleStrNull(apptObj.getLocationCancelPhoneNumber()));
			
			contentValues.put("DEPARTMENT_ID", Utils.handleStrNull(apptObj.getLocationDepartmentId()));
			contentValues.put("DEPARTMENT_NAME", Utils.handleStrNull(apptObj.getLocationDepartmentName()));
			
			contentValues.put("LOCATION_DESCRIPTION", Utils.handleStrNull(apptObj.getLocationDescription()));
			
			contentValues.put("FACILITY_ID", Utils.handleStrNull(apptObj.getLocationFacilityId()));
			contentValues.put("FACILITY_NAME", Utils.handleStrNull(apptObj.getLocationFacilityName()));
			
			contentValues.put("LOCATION_REBOOK_PHONENUMBER", Utils.handleStrNull(apptObj.getLocationReebookPhoneNumber()));
			
			contentValues.put("FACILITY_CITY", Utils.handleStrNull(apptObj.getLocationAddressCity()));
			contentValues.put("FACILITY_POSTAL_CODE", Utils.handleStrNull(apptObj.getLocationAddressPostalCode()));
			contentValues.put("FACILITY_STATE", Utils.handleStrNull(apptObj.getLocationAddressState()));
			contentValues.put("FACILITY_STREET", Utils.handleStrNull(apptObj.getLocationAddressStreet()));
			
			contentValues.put("APPOINTMENT_DURATION", apptObj.getMinutesDuration());
			contentValues.put("PATIENT_INSTRUCTION", Utils.handleStrNull(apptObj.getPatientInstruction()));
			contentValues.put("PATIENT_ROUTING_CODE", Utils.handleStrNull(apptObj.getPatientRoutingCode()));
			contentValues.put("APPOINTMENT_SOURCE", Utils.handleStrNull(apptObj.getSource()));
			contentValues.put("APPOINTMENT_SPECIALITY", Utils.handleStrNull(apptObj.getSpecialty()));
			contentValues.put("APPOINTMENT_TIME", Utils.handleStrNull(apptObj.getStart()));
			contentValues.put("APPOINTMENT_STATUS", Utils.handleStrNull(apptObj.getStatus()));
			
			contentValues.put("VIDEO_VISIT_ADHOC", apptObj.getVideoVisitAdhoc());
			contentValues.put("VIDEO_VISIT_IN_MEETING", apptObj.getVideoVisitInMeeting());
			contentValues.put("VIDEO_VISIT_MEETING_STATUS", Utils.handleStrNull(apptObj.getVideoVisitMeetingStatus()));
			contentValues.put("VIDEO_VISIT_ROOM_JOIN_URL", Utils.handleStrNull(apptObj.getVideoVisitRoomJoinUrl()));
			contentValues.put("VIDEO_VISIT_ROOM_KEY", Utils.handleStrNull(apptObj.getVideoVisitRoomKey()));
			contentValues.put("VIDEO_VISIT_SHOW_JOIN", apptObj.getVideoVisitShowJoinNow());
			contentValues.put("VIDEO_VISIT_MEETING_ID", Utils.handleStrNull(apptObj.getVideoVisitVvMeetingId()));
			
			contentValues.put("APPOINTMENT_STATE", Utils.handleStrNull(apptObj.getAppointmentState()));
			contentValues.put("APPOINTMENT_COMMENT", Utils.handleStrNull(apptObj.getComment()));
			
			contentValues.put("APPOINTMENT_PROVIDERS", Utils.handleStrNull(apptObj.getProviders()));
			contentValues.put("APPOINTMENT_IDENTIFIERS", Utils.handleStrNull(apptObj.getIdentifiers()));
			contentValues.put("APPOINTMENT_ENC_CSN", Utils.handleStrNull(apptObj.getEncCSN()));
			contentValues.put("APPOINTMENT_QUESTIONNAIRE", Utils.handleStrNull(apptObj.getQuestionnaire()));
			contentValues.put("APPOINTMENT_REPORT_GROUP_CATEGORY", Utils.handleStrNull(apptObj.getReportGroupersCategory()));
			contentValues.put("APPOINTMENT_SEARCH_METADATA", Utils.handleStrNull(apptObj.getSearchMetaData()));
			contentValues.put("APPOINTMENT_REFERRAL", Utils.handleStrNull(apptObj.getReferral()));
			
			contentValues.put("APPOINTMENT_LOCATION_ADDITIONAL_INFO", Utils.handleStrNull(apptObj.getLocationAdditionalInfo()));
			
			// Every appointment copied here gets "0" for this flag, since the source object
			// carries no such value.
			contentValues.put("IS_DIRTY_APPOINTMENT", "0");
			
			contentValues.put("APPOINTMENT_ADDITIONAL_INFO", Utils.handleStrNull(apptObj.getAppointmentAdditionalInfo()));
			
		}else{
			AppLogger.error("Appointment object is null");
		}
	}

	
	/**
	 * Copies subscription and resource fields. A null object writes nothing and, like
	 * putPackageData, logs nothing.
	 */
	public static void putPregnancySubscription(PregnancyAndNewBabySubscriptionWrapperObject obj) {
		if(obj != null){
			
			contentValues.put("MRN", obj.getMrn());
			contentValues.put("EMAILADDRESS", obj.getEmailAddress());
			contentValues.put("IS_PREGNANT", obj.isPregnant());
			contentValues.put("IS_NEWBABY", obj.isNewBaby());
			
			contentValues.put("CAMPAIGN_ID", obj.getCampaignId());
			contentValues.put("CAMPAIGN_NAME", obj.getCampaignName());
			contentValues.put("SUBSCRIPTION_ID", obj.getSubscriptionID());
			contentValues.put("PAGE_URL", obj.getPageUrl());
			contentValues.put("WEEK_NUMBER", obj.getWeekNumber());
			contentValues.put("LAST_OUTREACH_DATE", obj.getLastOutreachDate());
			contentValues.put("DUE_DATE", obj.getDueDate());
			
			// Resource
			contentValues.put("PREGNANCY_RESOURCE_TITLE", obj.getResourceTitle());
			contentValues.put("PREGNANCY_RESOURCE_SUBTITLE", obj.getResourceSubTitle());
			contentValues.put("PREGNANCY_RESOURCE_DISPLAY_ORDER", obj.getResourceDisplayOrder());
			contentValues.put("PREGNANCY_RESOURCE_NAV_TYPE", obj.getResourceNavType());
			contentValues.put("PREGNANCY_RESOURCE_NAV_TYPE_DATE", obj.getResourceNavTypeData());
			contentValues.put("PREGNANCY_RESOURCE_SENT_DATE", obj.getResourceSentDate());
			contentValues.put("PREGNANCY_RESOURCE_PRIORITY", obj.getResourcePriority());
			contentValues.put("PERIOD_TYPE", obj.getPeriodType());
			contentValues.put("PERIOD", obj.getPeriod());
			contentValues.put("DESCRIPTION", obj.getDescription());
			
		}
	}


	/**
	 * Copies one appointment into the shared contentValues. The APPOINTMENTID, APPOINTMENT_TIME
	 * and MRN keys put here are the same column names that the lookup and delete methods below
	 * match on. Renaming one of them here must go together with those queries.
	 */
	public static void putAppointmentValues(
			AppointmentListWrapperClass appointmentObject) {

		// On null nothing is put and only an error is logged. contentValues keeps whatever it held
		// before, so an insert made after this call writes the previous row's values.
		if (appointmentObject != null) {

			DatabaseUtils.contentValues.put("MRN",
					Utils.handleStrNull(appointmentObject.getMrn()));
			DatabaseUtils.contentValues.put("FIRST_NAME",
					Utils.handleStrNull(appointmentObject.getMemberFName()));
			DatabaseUtils.contentValues.put("LAST_NAME",
					Utils.handleStrNull(appointmentObject.getMemberLName()));
			DatabaseUtils.contentValues.put("MEMBER_TYPE",
					Utils.handleStrNull(appointmentObject.getMemberType()));
			DatabaseUtils.contentValues.put("ACTIVITYCODE",
					Utils.handleStrNull(appointmentObject.getActivityCode()));
			DatabaseUtils.contentValues
					.put("APPOINTMENT_DESCRIPTION", Utils.handleStrNull(appointmentObject
									.getAppointmentDescription()));
			// Boxed so that ContentValues.put takes its Integer overload and the index is stored
			// as a number, not as text.
			DatabaseUtils.contentValues.put("APPOINTMENT_INDEX",
					Integer.valueOf(appointmentObject.getAppointmentIndex()));
			DatabaseUtils.contentValues.put("APPOINTMENTID",
					Utils.handleStrNull(appointmentObject.getAppointmentKey()));
			// The four appointment rule flags are boxed to Boolean and stored as booleans, not as
			// strings.
			DatabaseUtils.contentValues.put("APPOINTMENT_CANCANCEL",
					Boolean.valueOf(appointmentObject
							.getAppointmentRulesCancellable()));
			DatabaseUtils.contentValues.put("APPOINTMENT_CANRESCHEDULE",
					Boolean.valueOf(appointmentObject
							.getAppointmentRulesReschedulable()));
			DatabaseUtils.contentValues.put("APPOINTMENT_INQUIRABLE",
					Boolean.valueOf(appointmentObject
							.getAppointmentRulesInquirable()));
			DatabaseUtils.contentValues.put("APPOINTMENT_SCHEDULEABLE",
					Boolean.valueOf(appointmentObject
							.getAppointmentRulesScheduleable()));
			DatabaseUtils.contentValues.put("APPOINTMENT_TYPE",
					Utils.handleStrNull(appointmentObject.getAppointmentType()));
			DatabaseUtils.contentValues.put("APPOINTMENT_TYPE_CODE", Utils
					.handleStrNull(appointmentObject.getAppointmentTypeCode()));
			DatabaseUtils.contentValues.put("ARRIVAL_TIME", Utils
					.handleStrNull(appointmentObject
							.getAppointmentTypeDetailArrivalTime()));
			DatabaseUtils.contentValues.put("AVAILABILITY_CODE", Utils
					.handleStrNull(appointmentObject
							.getAppointmentTypeDetailAvailabilityCode()));
			DatabaseUtils.contentValues.put("BOOKINGGUIDE_LINEID", Utils
					.handleStrNull(appointmentObject
							.getAppointmentTypeDetailBookingGuidelineId()));
			DatabaseUtils.contentValues.put("APPOINTMENTDETAILDESCRIPTION", Utils
					.handleStrNull(appointmentObject
							.getAppointmentTypeDetailDescription()));
			// This value and the others put without handleStrNull go in with the getter's own
			// type. Those others are surgery, telephone, video, copay authorized, duration and the
			// video visit adhoc, in-meeting and show-join flags.
			DatabaseUtils.contentValues.put("APPOINTMENTDETAIL_HC",
					appointmentObject.getAppointmentTypeDetailHC());
			DatabaseUtils.contentValues.put("INSTRUCTION_CODE", Utils
					.handleStrNull(appointmentObject
							.getAppointmentTypeDetailInstructionCode()));
			DatabaseUtils.contentValues.put("APPOINTMENT_HAS_SURGERY",
					appointmentObject.getAppointmentTypeDetailSurgery());
			DatabaseUtils.contentValues.put("IS_TELEPHONE_APPT",
					appointmentObject.getAppointmentTypeDetailThisATelephoneAppt());
			DatabaseUtils.contentValues.put("IS_VIDEO_VISIT_APPT",
					appointmentObject.getAppointmentTypeDetailThisAVideoAppt());
			DatabaseUtils.contentValues.put("COPAY_PAYMENT_AUTHORIZED",
					appointmentObject.getCopayPaymentAuthorized());
			DatabaseUtils.contentValues.put("COPAY_PAYMENT_STATUS",
					Utils.handleStrNull(appointmentObject.getCopayPaymentStatus()));
			DatabaseUtils.contentValues.put("COPAY_VALUE_MONEY",
					Utils.handleStrNull(appointmentObject.getCopayValueMoney()));
			DatabaseUtils.contentValues.put("APPOINTMENT_CREATED",
					Utils.handleStrNull(appointmentObject.getCreated()));
			DatabaseUtils.contentValues.put("ECHECKIN_DATE_AVAILABLE", Utils
					.handleStrNull(appointmentObject.getEcheckInDateAvailable()));
			DatabaseUtils.contentValues.put("ECHECKIN_STATUS_ABBR", Utils
					.handleStrNull(appointmentObject
							.getEcheckInStatusAbbreviation()));
			DatabaseUtils.contentValues.put("ECHECKIN_STATUS_DESCRIPTION", Utils
					.handleStrNull(appointmentObject
							.getEcheckInStatusDescription()));
			DatabaseUtils.contentValues.put("ECHECKIN_STATUS_NUMBER",
					Utils.handleStrNull(appointmentObject
							.getEcheckInStatusNumber()));
			DatabaseUtils.contentValues.put("echeckInStatusTitle",
					Utils.handleStrNull(appointmentObject
							.getEcheckInStatusTitle()));
			DatabaseUtils.contentValues.put("APPOINTMENT_END_TITME",
					Utils.handleStrNull(appointmentObject.getEnd()));
			DatabaseUtils.contentValues
					.put("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER", Utils
							.handleStrNull(appointmentObject
									.getLocationCancelPhoneNumber()));
			DatabaseUtils.contentValues.put("DEPARTMENT_ID",
					Utils.handleStrNull(appointmentObject
							.getLocationDepartmentId()));
			DatabaseUtils.contentValues.put("DEPARTMENT_NAME",
					Utils.handleStrNull(appointmentObject
							.getLocationDepartmentName()));
			DatabaseUtils.contentValues.put("LOCATION_DESCRIPTION",
					Utils.handleStrNull(appointmentObject
							.getLocationDescription()));
			DatabaseUtils.contentValues.put("FACILITY_ID",
					Utils.handleStrNull(appointmentObject
							.getLocationFacilityId()));
			DatabaseUtils.contentValues.put("FACILITY_NAME",
					Utils.handleStrNull(appointmentObject
							.getLocationFacilityName()));
			DatabaseUtils.contentValues.put("LOCATION_REBOOK_PHONENUMBER",
					Utils.handleStrNull(appointmentObject
							.getLocationReebookPhoneNumber()));
			DatabaseUtils.contentValues.put("FACILITY_CITY",
					Utils.handleStrNull(appointmentObject
							.getLocationAddressCity()));
			DatabaseUtils.contentValues.put("FACILITY_POSTAL_CODE",
					Utils.handleStrNull(appointmentObject
							.getLocationAddressPostalCode()));
			DatabaseUtils.contentValues.put("FACILITY_STATE",
					Utils.handleStrNull(appointmentObject
							.getLocationAddressState()));
			DatabaseUtils.contentValues.put("FACILITY_STREET",
					Utils.handleStrNull(appointmentObject
							.getLocationAddressStreet()));
			DatabaseUtils.contentValues.put("APPOINTMENT_DURATION",
					appointmentObject.getMinutesDuration());
			DatabaseUtils.contentValues.put("PATIENT_INSTRUCTION",
					Utils.handleStrNull(appointmentObject
							.getPatientInstruction()));
			DatabaseUtils.contentValues.put("PATIENT_ROUTING_CODE",
					Utils.handleStrNull(appointmentObject
							.getPatientRoutingCode()));
			DatabaseUtils.contentValues.put("APPOINTMENT_SOURCE",
					Utils.handleStrNull(appointmentObject.getSource()));
			DatabaseUtils.contentValues.put("APPOINTMENT_SPECIALITY",
					Utils.handleStrNull(appointmentObject.getSpecialty()));
			DatabaseUtils.contentValues.put("APPOINTMENT_TIME",
					Utils.handleStrNull(appointmentObject.getStart()));
			DatabaseUtils.contentValues.put("APPOINTMENT_STATUS",
					Utils.handleStrNull(appointmentObject.getStatus()));
			DatabaseUtils.contentValues.put("VIDEO_VISIT_ADHOC",
					appointmentObject.getVideoVisitAdhoc());
			DatabaseUtils.contentValues.put("VIDEO_VISIT_IN_MEETING",
					appointmentObject.getVideoVisitInMeeting());
			DatabaseUtils.contentValues.put("VIDEO_VISIT_MEETING_STATUS", Utils
					.handleStrNull(appointmentObject
							.getVideoVisitMeetingStatus()));
			DatabaseUtils.contentValues.put("VIDEO_VISIT_ROOM_JOIN_URL", Utils
					.handleStrNull(appointmentObject.getVideoVisitRoomJoinUrl()));
			DatabaseUtils.contentValues.put("VIDEO_VISIT_ROOM_KEY",
					Utils.handleStrNull(appointmentObject
							.getVideoVisitRoomKey()));
			DatabaseUtils.contentValues.put("VIDEO_VISIT_SHOW_JOIN",
					appointmentObject.getVideoVisitShowJoinNow());
			DatabaseUtils.contentValues.put("VIDEO_VISIT_MEETING_ID",
					Utils.handleStrNull(appointmentObject
							.getVideoVisitVvMeetingId()));
			DatabaseUtils.contentValues.put("APPOINTMENT_STATE", Utils
					.handleStrNull(appointmentObject.getAppointmentState()));
			DatabaseUtils.contentValues.put("APPOINTMENT_COMMENT",
					Utils.handleStrNull(appointmentObject.getComment()));
			DatabaseUtils.contentValues.put("APPOINTMENT_PROVIDERS",
					Utils.handleStrNull(appointmentObject.getProviders()));
			DatabaseUtils.contentValues.put("APPOINTMENT_IDENTIFIERS",
					Utils.handleStrNull(appointmentObject.getIdentifiers()));
			DatabaseUtils.contentValues.put("APPOINTMENT_QUESTIONNAIRE",
					Utils.handleStrNull(appointmentObject.getQuestionnaire()));
			DatabaseUtils.contentValues.put(
					"APPOINTMENT_REPORT_GROUP_CATEGORY", Utils
							.handleStrNull(appointmentObject
									.getReportGroupersCategory()));
			DatabaseUtils.contentValues.put("APPOINTMENT_SEARCH_METADATA",
					Utils.handleStrNull(appointmentObject.getSearchMetaData()));
			DatabaseUtils.contentValues.put("APPOINTMENT_REFERRAL",
					Utils.handleStrNull(appointmentObject.getReferral()));
			DatabaseUtils.contentValues.put(
					"APPOINTMENT_LOCATION_ADDITIONAL_INFO", Utils
							.handleStrNull(appointmentObject
									.getLocationAdditionalInfo()));
            // Every appointment copied here gets IS_DIRTY_APPOINTMENT set to the string "1",
            // whatever the source object holds.
            DatabaseUtils.contentValues.put("IS_DIRTY_APPOINTMENT","1");
			DatabaseUtils.contentValues.put("APPOINTMENT_ADDITIONAL_INFO", Utils
					.handleStrNull(appointmentObject
							.getAppointmentAdditionalInfo()));
		} else {
			AppLogger.error("Appointment object is null");
		}
	}

	/**
	 * Copies one referral into contentValues. Most keys are camelCase and must match the referral
	 * column names exactly. FIRST_NAME, LAST_NAME and MEMBER_TYPE use the same names as the
	 * appointment keys, so if both put methods fill one ContentValues, the later call overwrites
	 * those three.
	 */
	public static void putReferralValues(ReferralsListWrapperClass referralObject) {

		// Same null handling as appointments: an error is logged, nothing is put, and earlier keys
		// remain.
		if (referralObject != null) {

			DatabaseUtils.contentValues.put("cancelPhoneNumber", Utils
					.handleStrNull(referralObject.getCancelPhoneNumber()));
			DatabaseUtils.contentValues
					.put("entryUserId", Utils.handleStrNull(referralObject.getEntryUserId()));
			DatabaseUtils.contentValues.put("mrn", Utils.handleStrNull(referralObject.getMrn()));
			DatabaseUtils.contentValues.put("facilityCode", Utils.handleStrNull(referralObject
					.getFacilityCode()));
			DatabaseUtils.contentValues.put("facilityName", Utils.handleStrNull(referralObject
					.getFacilityName()));
			DatabaseUtils.contentValues.put("initiationDate", Utils.handleStrNull(referralObject
					.getInitiationDate()));
			DatabaseUtils.contentValues.put("problemReasonCode", Utils.handleStrNull(referralObject
					.getProblemReasonCode()));
			DatabaseUtils.contentValues.put("problemReasonDescription", Utils
					.handleStrNull(referralObject.getProblemReasonDescription()));
			DatabaseUtils.contentValues.put("problemReasonShortDescription", Utils
					.handleStrNull(referralObject.getProblemReasonShortDescription()));
			DatabaseUtils.contentValues.put("rebookPhoneNumber", Utils
					.handleStrNull(referralObject.getRebookPhoneNumber()));
			DatabaseUtils.contentValues.put("assetIds", Utils.handleStrNull(referralObject
					.getAssetIds()));
			DatabaseUtils.contentValues.put("referralId", Utils.handleStrNull(referralObject
					.getReferralId()));
			DatabaseUtils.contentValues.put("notes", Utils.handleStrNull(referralObject.getNotes()));
			DatabaseUtils.contentValues.put("provider", Utils.handleStrNull(referralObject
					.getProvider()));
			DatabaseUtils.contentValues.put("responseDate", Utils.handleStrNull(referralObject
					.getResponseDate()));
			DatabaseUtils.contentValues.put("serviceDate", Utils.handleStrNull(referralObject
					.getServiceDate()));
			DatabaseUtils.contentValues.put("specialtyCode", Utils.handleStrNull(referralObject
					.getSpecialtyCode()));
			DatabaseUtils.contentValues.put("specialtyName", Utils.handleStrNull(referralObject
					.getSpecialtyName()));
			DatabaseUtils.contentValues.put("statusCode", Utils.handleStrNull(referralObject
					.getStatusCode()));
			DatabaseUtils.contentValues.put("statusDescription", Utils.handleStrNull(referralObject
					.getStatusDescription()));
			DatabaseUtils.contentValues.put("updateUserId", Utils.handleStrNull(referralObject
					.getUpdateUserId()));
			DatabaseUtils.contentValues.put("FIRST_NAME", Utils.handleStrNull(referralObject
					.getMemberFName()));
			DatabaseUtils.contentValues.put("LAST_NAME", Utils.handleStrNull(referralObject
					.getMemberLName()));
			DatabaseUtils.contentValues.put("MEMBER_TYPE", Utils.handleStrNull(referralObject
					.getMemberType()));
			DatabaseUtils.contentValues.put("appointmentKey", Utils.handleStrNull(referralObject
					.getAppointmentKey()));
			DatabaseUtils.contentValues.put("source",
					Utils.handleStrNull(referralObject.getSource()));
			DatabaseUtils.contentValues.put("parrsAptId",
					Utils.handleStrNull(referralObject.getParrsAptId()));
			DatabaseUtils.contentValues.put("spcialityRequestId",
					Utils.handleStrNull(referralObject.getSpcialityRequestId()));
			DatabaseUtils.contentValues.put("providerRerralResourceId",
					Utils.handleStrNull(referralObject.getProviderRerralResourceId()));
			DatabaseUtils.contentValues.put("parrsAptIk",
					Utils.handleStrNull(referralObject.getParrsAptIk()));
			DatabaseUtils.contentValues.put("reflRSRCId",
					Utils.handleStrNull(referralObject.getReflRSRCId()));
			DatabaseUtils.contentValues.put("spcltyRqstIk",
					Utils.handleStrNull(referralObject.getSpcltyRqstIk()));

		} else {
			AppLogger.error("Referral object is null");
		}
	}

	/**
	 * Removes one appointment row and its questionnaire rows by id. The same id value is matched
	 * under two different column names, APPOINTMENTID and APPOINTMENT_ID. The appointment row is
	 * deleted first, then the questionnaire rows, in two separate calls.
	 */
	public static void deleteP2CAppointment(Context context,
			String appointmentId) {

		DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
		dbHelper.delete("APPOINTMENT_P2C",
				"APPOINTMENTID = ?", new String[] { appointmentId });
		dbHelper.delete("APPOINTMENTQUESTIONNAIRE",
				"APPOINTMENT_ID = ?", new String[] { appointmentId });
	}

    /**
     * Dirty rows are matched on appointment time and MRN together, not on an appointment id. Every
     * row sharing both values is removed. Both values go in as bound arguments.
     */
    public static void deleteP2CDirtyAppointment(Context context,
                                           String appointmentDateTime,String mrn) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        dbHelper.delete("DIRTY_APPOINTMENT_P2C",
                "APPOINTMENT_TIME = ? and MRN = ? ;", new String[] { appointmentDateTime,mrn });

    }


/**
 * Copies one learn-more entry. Every key carries the PHPITEMLEARNMORELIST prefix, so these keys do
 * not collide with the PHP item keys if both are put into one ContentValues.
 */
public static void putPhpItemLearnMoreValues(
		PhpItemLearnMoreList learnMoreObject) {

	if (learnMoreObject != null) {

		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTCHANNEL", Utils
				.handleStrNull(learnMoreObject.getChannel()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTMEDIA", Utils
				.handleStrNull(learnMoreObject.getMedia()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTTITLE", Utils
				.handleStrNull(learnMoreObject.getTitle()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTTYPE", Utils
				.handleStrNull(learnMoreObject.getType()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTVALUE", Utils
				.handleStrNull(learnMoreObject.getValue()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTDISPLAYTYPE", Utils
				.handleStrNull(learnMoreObject.getdisplayType()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTCODE", Utils
				.handleStrNull(learnMoreObject.getcode()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTSUMMARY", Utils
				.handleStrNull(learnMoreObject.getsummary()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTMRN", Utils
				.handleStrNull(learnMoreObject.getMrn()));
		DatabaseUtils.contentValues.put("PHPITEMLEARNMORELISTCAREPATHNAME",
				Utils.handleStrNull(learnMoreObject.getcarepathName()));

	} else {
		AppLogger.error("PHP item object is null");
	}
}

/**
 * Copies one PHP item, but only when its group is non-empty.
 */
public static void putPhpItemValues(
		PhpItemsJsonObj phpItemObject) {

	// An item whose group is empty is skipped the same way as a null item. Nothing is put, and the
	// same "object is null" message is logged in both cases.
	if (phpItemObject != null
			&& !Utils.isEmpty(phpItemObject.getgroup())) {
		DatabaseUtils.contentValues.put("CAREPATHNAME", Utils
				.handleStrNull(phpItemObject.getCarepathName()));
		DatabaseUtils.contentValues.put("CAREPATHCODE", Utils
				.handleStrNull(phpItemObject.getCarepathCode()));
		DatabaseUtils.contentValues.put("COUNT", Utils
				.handleStrNull(phpItemObject.getCount()));
		DatabaseUtils.contentValues.put("APPOINTMENTBOOKCODE", Utils
				.handleStrNull(phpItemObject.getappointmentBookedDate()));
		DatabaseUtils.contentValues.put("DUEDATESTRING", Utils
				.handleStrNull(phpItemObject.getdueDateString()));
		DatabaseUtils.contentValues.put("DUEDATE", Utils
				.handleStrNull(phpItemObject.getDueDate()));
		DatabaseUtils.contentValues.put("DUEHOVER", Utils
				.handleStrNull(phpItemObject.getdueHover()));
		DatabaseUtils.contentValues.put("LASTSERVICEDATE ", Utils
				.handleStrNull(phpItemObject.getLastServiceDate()));
		DatabaseUtils.contentValues.put("LONGDESCRIPTION", Utils
				.handleStrNull(phpItemObject.getLongDescription()));
		DatabaseUtils.contentValues.put("MRN", Utils
				.handleStrNull(phpItemObject.getMrn()));
		DatabaseUtils.contentValues.put("ORIGINALDUEDATE", Utils
				.handleStrNull(phpItemObject.getOriginalDueDate()));
		DatabaseUtils.contentValues.put("EALERTCONTENT", Utils
				.handleStrNull(phpItemObject.getealertContent()));
		DatabaseUtils.contentValues.put("EALERTID", Utils
				.handleStrNull(phpItemObject.getealertId()));
		DatabaseUtils.contentValues.put("EALERTREADDATE", Utils
				.handleStrNull(phpItemObject.getealertReadDate()));
		DatabaseUtils.contentValues.put("EALERTSUPPRESSED", Utils
				.handleStrNull(phpItemObject.getealertSuppressed()));
		DatabaseUtils.contentValues.put("PHPITEMID", Utils
				.handleStrNull(phpItemObject.getPhpItemId()));
		DatabaseUtils.contentValues.put("SHORTDESCRIPTION", Utils
				.handleStrNull(phpItemObject.getShortDescription()));
		DatabaseUtils.contentValues.put("STATUS", Utils
				.handleStrNull(phpItemObject.getStatus()));
		DatabaseUtils.contentValues.put("PATIENTACTION", Utils
				.handleStrNull(phpItemObject.getpatientActions()));
		DatabaseUtils.contentValues.put("PHPGROUP", Utils
				.handleStrNull(phpItemObject.getgroup()));
		// MEMBER and DISPLAYORDER are the only PHP item fields boxed to Integer. Every other field
		// here goes through handleStrNull.
		DatabaseUtils.contentValues.put("MEMBER", Integer.valueOf(phpItemObject.getMember()));
		DatabaseUtils.contentValues.put("GROUPORDER", Utils
				.handleStrNull(phpItemObject.getgroupOrder()));
		DatabaseUtils.contentValues.put("SHORTDESCRIPTION", Utils
				.handleStrNull(phpItemObject.getShortDescription()));
		DatabaseUtils.contentValues.put("LASTSERVICEDATE ", Utils
				.handleStrNull(phpItemObject.getLastServiceDate()));
		DatabaseUtils.contentValues.put("LASTSERVICEDATESTRING ", Utils
				.handleStrNull(phpItemObject.getlastServiceDateString()));
		DatabaseUtils.contentValues.put("LASTSERVICHOVER", Utils
				.handleStrNull(phpItemObject.getlastServiceHover()));
		DatabaseUtils.contentValues.put("STATUSID", Utils
				.handleStrNull(String.valueOf(phpItemObject.getStatusId())));
		DatabaseUtils.contentValues.put("LONGDESCRIPTION", Utils
				.handleStrNull(phpItemObject.getLongDescription()));
		DatabaseUtils.contentValues.put("STATUSLONG", Utils
				.handleStrNull(phpItemObject.getstatusLong()));
		DatabaseUtils.contentValues.put("STATUSSHORT", Utils
				.handleStrNull(phpItemObject.getstatusShort()));

		DatabaseUtils.contentValues.put("SOURCE", Utils
				.handleStrNull(phpItemObject.getsource()));
		DatabaseUtils.contentValues.put("UIHINT", Utils
				.handleStrNull(phpItemObject.getuiHint()));

		
		DatabaseUtils.contentValues.put("FORECASTDUEDATE", Utils
				.handleStrNull(phpItemObject.getForecastDueDate()));
		DatabaseUtils.contentValues.put("CAMPAIGNNAME", Utils
				.handleStrNull(phpItemObject.getCampaignName()));
		DatabaseUtils.contentValues.put("CAREPATHTYPE", Utils
				.handleStrNull(phpItemObject.getCarepathType()));
		DatabaseUtils.contentValues.put("DISPLAYORDER", Integer.valueOf(phpItemObject.getDisplayOrder()));
		DatabaseUtils.contentValues.put("EALERTSTARTDATE", Utils
				.handleStrNull(phpItemObject.getEalertStartDate()));
		DatabaseUtils.contentValues.put("ELALERTTEMPLLATENAME", Utils
				.handleStrNull(phpItemObject.getEalertTemplateName()));
		DatabaseUtils.contentValues.put("NEXTDUEDATE", Utils
				.handleStrNull(phpItemObject.getNextDueDate()));
		DatabaseUtils.contentValues.put("OUTREACHAPRESOURCEID", Utils
				.handleStrNull(phpItemObject.getOutreachApResourceId()));
		DatabaseUtils.contentValues.put("OUTREACHMDRESOURCEID", Utils
				.handleStrNull(phpItemObject.getOutreachMdResourceId()));
		DatabaseUtils.contentValues.put("PATIENTMESSAGECODE", Utils
				.handleStrNull(phpItemObject.getPatientMessageCode()));
		DatabaseUtils.contentValues.put("PATIENTMESSAGELONG", Utils
				.handleStrNull(phpItemObject.getPatientMessageLong()));
		DatabaseUtils.contentValues.put("PATIENTMESSAGESHORT", Utils
				.handleStrNull(phpItemObject.getPatientMessageShort()));
		DatabaseUtils.contentValues.put("TOUCHNUMBER", Utils
				.handleStrNull(phpItemObject.getTouchNumber()));
	} else {
		AppLogger.error("PHP item object is null");
	}
}
/**
 * Returns how many APPOINTMENT_P2C rows match both the time and the MRN, not a yes/no. For
 * example, two stored rows at the same time for one MRN return 2.
 */
public static int findAppointmentIsInDatabase(Context context,
		String appointmentTime,
		String mrn)
{
	int totalValues =  0;
	Cursor cursor = null;
	try {
		cursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"Select * from APPOINTMENT_P2C WHERE APPOINTMENT_TIME =? AND MRN =?;",
				new String[] { appointmentTime,mrn });
		// moveToFirst returns false for an empty result. So no matching rows and a null cursor
		// both leave the count at 0.
		if (cursor != null && cursor.moveToFirst()){

			totalValues = cursor.getCount();

		}
	} catch (Exception ex) {
		// Any failure in the query also returns 0, so an error looks the same as "not found". Only
		// the fixed text "error" is logged, not the exception itself.
		AppLogger.exception("error");
	}
	finally
	{
		// Closing in finally releases the cursor on both the normal path and the exception path. A
		// failure while closing is logged and does not change the returned count.
		if (cursor != null && !cursor.isClosed()) {
			try {
				cursor.close();
			} catch (Exception ex) {
				AppLogger.exception(ex.getMessage());
			}
		}
	}
	return totalValues;
}

/**
 * Copies one action entry under PHPITEMACTIONLIST-prefixed keys. Unlike the other put methods, a
 * null object is skipped without logging anything.
 */
public static void putPhpItemActionValues(
		PhpItemsActionList actionObject) {

	if (actionObject != null) {

		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTCHANNEL", Utils
				.handleStrNull(actionObject.getChannel()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTMEDIA", Utils
				.handleStrNull(actionObject.getMedia()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTTITLE", Utils
				.handleStrNull(actionObject.getTitle()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTTYPE", Utils
				.handleStrNull(actionObject.getType()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTVALUE", Utils
				.handleStrNull(actionObject.getValue()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTDISPLAYTYPE", Utils
				.handleStrNull(actionObject.getdisplayType()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTCODE", Utils
				.handleStrNull(actionObject.getcode()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTSUMMARY", Utils
				.handleStrNull(actionObject.getsummary()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTCAPTION", Utils
				.handleStrNull(actionObject.getCaption()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTMRN", Utils
				.handleStrNull(actionObject.getMrn()));
		DatabaseUtils.contentValues.put("PHPITEMACTIONLISTCAREPATHNAME",
				Utils.handleStrNull(actionObject.getcarepathName()));

	}
}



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

            putAppointment((AppointmentListWrapperClass) object);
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
            putEConsultSession((JSONObject) object);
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


    /**
     * Null input logs an error and leaves contentValues as it was.
     */
    public static void setContentValuesSentMessagesListData(Messages obj) {
        if(obj!=null){
	        // The converted date is appended to an empty string, so the column gets the text form
	        // of the long.
	        contentValues.put("created", DateUtils.convertDateStringToLong(obj.getCreated()) + "");
	        contentValues.put("firstRead", obj.getFirstRead());
	        // folder and messageType both take the message type.
	        contentValues.put("folder", obj.getMessageType());// just message type
	        contentValues.put("fromAddress", obj.getFromAddress());
	        contentValues.put("messageID", obj.getMessageId());
	        contentValues.put("messageType", obj.getMessageType());
	        contentValues.put("mrn", obj.getMrn());
	        contentValues.put("numberOfAttachments",obj.getNumberOfAttachments());
	        contentValues.put("recipientName", obj.getRecipient());
	        contentValues.put("relId", obj.getRelId());
	        contentValues.put("subject", obj.getSubject());
	        contentValues.put("system", obj.getSystem());
	        contentValues.put("toAddress", obj.getToAddress());
	        contentValues.put("transactionType", obj.getTransactionType());
	        // Stored as the text form of the value, so the column holds text rather than a number.
	        contentValues.put("hasmoremessage",String.valueOf(obj.getHasmoremessage()));
        }else
            AppLogger.error("sent message list object is null");

    }
    
	public static void putMessageCountValues(MessageCountJsonObj obj) {
        if(obj!=null) {
            contentValues.put("RELID", obj.getRelId());
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("CATEGORY",obj.getCategory());
            contentValues.put("COUNT", obj.getCount());
            contentValues.put("EPICCOUNT",obj.getEpicCount());
        }else
            AppLogger.error("Message count object is null");
	}

	public static void putAllergyValues(AllergyJsonObj obj) {
        if(obj!=null) {
            contentValues.put("MEMBER", obj.getMember());
            contentValues.put("ALLERGYDESC", obj.getAllergyDesc());
        }else
            AppLogger.error("Allergy object is null");
	}

    public static void putQuestionnaireValues(QuestionnaireData obj) {
        if(obj!=null) {
            contentValues.put("MEMBER_MRN", obj.getMrn());
            contentValues.put("APPOINTMENT_ID", obj.getAppointmentID());
            contentValues.put("APPOINTMENT_DATE", obj.getAppointmentDate());
            contentValues.put("QUESTIONNAIRE_NAME", obj.getName());
            contentValues.put("QUESTIONNAIRE_STATUS", obj.getKpStatus());
            contentValues.put("QUESTIONNAIRE_TYPE", obj.getType());
            contentValues.put("QUESTIONNAIRE_ID_ARRAY", obj.getiDs());
            contentValues.put("QUESTIONNAIRE_STATUS_CODE", obj.getStatusCode());
            contentValues.put("QUESTIONNAIRE_IDENTIFIERS", obj.getIdentifiers());
        }else
            AppLogger.error("Questionnaire object is null");
	}

	/**
	 * When meeting or referral is null, their keys are not written. When department, address or
	 * provider is null, only an error is logged. In every case, values left from an earlier
	 * appointment in the shared contentValues stay for those keys.
	 */
	public static void putAppointmentValues(ApptJsonObj obj) {
        if(obj!=null) {
            contentValues.put("ACTIVITYCODE",obj.getActivityCode());
            contentValues.put("APPOINTMENTID", obj.getAppointmentId());
            contentValues.put("APPTTYPE", obj.getApptType());
            contentValues.put("BOOKINGGUIDELINEID",obj.getBookingGuideLineId());
            contentValues.put("BOOKINGREASONNOTE",obj.getBookingReasonNote());
            contentValues.put("CANCANCEL", obj.getCanCancel());
            contentValues.put("CANRESCHEDULE", obj.getCanReschedule());
            contentValues.put("MEMBER", obj.getMember());
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("APPOINTMENTBEGINTIME", obj.getAppointmentBeginTime());
            contentValues.put("APPOINTMENTDATE",obj.getAppointmentDate());
            contentValues.put("SORTID", Integer.valueOf(obj.getSortId()));
            contentValues.put("ALERTMSG", obj.getAlertMsg());
            contentValues.put("EPIC_APPT_ID", obj.getEpicApptId());
            contentValues.put("CHECK_IN_STATUS_ID", obj.getCheckinStatusId());
            contentValues.put("CHECK_STATUS_DESC", obj.getCheckStatusDesc());
            contentValues.put("BARCODE", obj.getBarCode());
            contentValues.put("DATE_AVAILABLE_FOR_CHECKIN", obj.getDateAvailableForCheckin());
            contentValues.put("CANCELPHONENUMBER", obj.getcancelPhoneNumber());
            contentValues.put("RESCHEDULEPHONENUMBER", obj.getreschedulePhoneNumber());
            contentValues.put("INSTRUCTIONTEXT", obj.getInstructionsText());
            contentValues.put("VVMEETINGID", obj.getVvMeetingId());
            contentValues.put("MEMBERAPPTPHONENUMBER", obj.getMemberApptPhoneNumber());
            contentValues.put("APPOINTMENTTIME", obj.getAppointmentTime());
			// Stored as text via String.valueOf, not as a numeric flag.
			contentValues.put("APPOINTMENT_HAS_SURGERY", String.valueOf(obj.getIsSurgery()));

            // Add meeting
            ApptMeetingObj apptMeetingObj = obj.getMeeting();
            if(apptMeetingObj!=null) {
                contentValues.put("APPOINTMENTVENDOR",apptMeetingObj.getVendor());
                contentValues.put("APPOINTMENTVENDORID",apptMeetingObj.getMeetingVendorId());
                contentValues.put("APPOINTMENTROOMJOINURL",apptMeetingObj.getRoomJoinUrl());
                contentValues.put("APPOINTMENTVENDORROLE",apptMeetingObj.getVendorRole());
                contentValues.put("APPOINTMENTVENDORHOSTPIN",apptMeetingObj.getVendorHostPin());
                contentValues.put("APPOINTMENTVENDORGUESTPIN",apptMeetingObj.getVendorGuestPin());
                contentValues.put("APPOINTMENTPEXIPWEBURL",apptMeetingObj.getPexipWebUrl());
                contentValues.put("APPOINTMENTPEXIPERRORURL",apptMeetingObj.getPexipErrorUrl());
                contentValues.put("APPOINTMENTAUTHTOKEN",apptMeetingObj.getAuthToken());
                contentValues.put("APPOINTMENTMEETINGID",apptMeetingObj.getMeetingId());
                contentValues.put("APPOINTMENTMEETINGSTATUS",apptMeetingObj.getMeetingStatus());
            }
            ApptReferralObj apptReferralObj = obj.getApptReferralObj();
            if(apptReferralObj!=null) {
                contentValues.put("REFCNCLPHONENBR",apptReferralObj.getCnclPhoneNbr());
                contentValues.put("REFFACCD",apptReferralObj.getFacCd());
                contentValues.put("REFORGFACID",apptReferralObj.getOrgFacId());
                contentValues.put("REFPARRSAPTIK",apptReferralObj.getParrsAptIk());
                contentValues.put("REFPRCCD",apptReferralObj.getPrcCd());
                contentValues.put("REFPRCDESC",apptReferralObj.getPrcDesc());
                contentValues.put("REFRBKPHONENBR",apptReferralObj.getRbkPhoneNbr());
                contentValues.put("REFLINITIATIONDT",apptReferralObj.getReflInitiationDt());
                contentValues.put("REFLRSRCID",apptReferralObj.getReflRSRCId());
                contentValues.put("REFSPCLTYRQSTIK",apptReferralObj.getSpcltyRqstIk());
                contentValues.put("REFSPECCD",apptReferralObj.getSpecCd());
                contentValues.put("REQUESTSTATUSCD",apptReferralObj.getStatusCode());
                contentValues.put("REFPROBLEMSHORTDESC",apptReferralObj.getProblemShortDesc());
            }

            //Add department
            if(obj.getDepartment()!=null) {
                ApptDeptJsonObj apptDeptJsonObj = obj.getDepartment();
                contentValues.put("ADDITIONALINFO", apptDeptJsonObj.getAdditionalInfo());
                contentValues.put("BUILDINGNAME", apptDeptJsonObj.getBuildingName());
                contentValues.put("DEPARTMENTID", apptDeptJsonObj.getDepartmentId());
                contentValues.put("DEPARTMENTNAME", apptDeptJsonObj.getDepartmentName());
                contentValues.put("FACILITYID", apptDeptJsonObj.getFacilityId());
                contentValues.put("FACILITYNAME", apptDeptJsonObj.getFacilityName());
                contentValues.put("APPTLATITUDE", apptDeptJsonObj.getLatitude());
                contentValues.put("APPTLONGITUDE", apptDeptJsonObj.getLongitude());
                contentValues.put("SUBDEPARTMENTID", apptDeptJsonObj.getSubDepartmentId());
                contentValues.put("DEPARTMENTAPPOINTMENTPHONE", apptDeptJsonObj.getApptPhone());
                contentValues.put("DEPARTMENTCANCELPHONE", apptDeptJsonObj.getCanPhone());

                //Add address
                if(obj.getDepartment().getAddress()!=null) {
                    ApptAddrsJsonObj apptAddrsJsonObj = obj.getDepartment().getAddress();
                    contentValues.put("ADDRESSLINE1", apptAddrsJsonObj.getAddressLine1());
                    contentValues.put("ADDRESSCITY", apptAddrsJsonObj.getCity());
                    contentValues.put("ADDRESSSTATE", apptAddrsJsonObj.getState());
                    contentValues.put("ADDRESSZIP", apptAddrsJsonObj.getZip());

                }else
                    AppLogger.error("Address object is null for an appointment");
            }else
                AppLogger.error("Department object is null for an appointment ");

            //Add Provider
            if(obj.getProvider()!=null) {
                ProvdrJsonObj provdrJsonObj = obj.getProvider();
                contentValues.put("PROVIDERDISPLAYNAME", provdrJsonObj.getDisplayName());
                contentValues.put("PROVIDERHOMEPAGEURL", provdrJsonObj.getHomePageUrl());
                contentValues.put("PROVIDERIMAGEURL", provdrJsonObj.getImageUrl());
                contentValues.put("RESOURCEID", provdrJsonObj.getResourceId());
                contentValues.put("PROVIDERNUID", provdrJsonObj.getNuid());
                contentValues.put("PROVIDERRACFID", provdrJsonObj.getRacfId());
            }else
                AppLogger.error("Provider object is null for an appointment ");
        }else
            AppLogger.error("Appointment object is null");
	}

	public static void putAppointmentAssetValues(AppointmentAssetIDs assets) {
        if(assets!=null) {
            contentValues.put("MRN", assets.getMrn());
            contentValues.put("APPT_ID", assets.getAppointmentID());
            contentValues.put("ASSET_ID", assets.getAssetID());
        }else
            AppLogger.error("Appointment Asset object is null");
	}

	/**
	 * A null argument is ignored without logging, unlike the other put methods.
	 */
	public static void putAppointmentReferralValues(AppointmentReferralObject appt) {
        if(appt!=null) {
            contentValues.put("APPOINTMENTID",appt.getAppointmentID());
        }
	}

	public void beginTransaction(){
		DatabaseHelper.getInstance(appContext).beginTransaction();
		
	}
    
	public void commit(){
		DatabaseHelper.getInstance(appContext).commit();
		
	}
	
	/**
	 * The current instance is closed before the handler is reset, so the connection that gets
	 * closed is the one that was in use.
	 */
	public void closeDB() {
		DatabaseHelper.getInstance(appContext).closeDatabase();
        DatabaseHelper.resetDatabaseHandler();
	}

    /**
     * Passes null selection and arguments. Any failure is logged and not rethrown, so the caller
     * cannot tell whether rows were removed.
     */
    public void clearDBTable(String tablename){
        try {
            DatabaseHelper.getInstance(appContext).delete(tablename, null, null);
        } catch (Exception e) {

            AppLogger.exception(e.getMessage());

        }
    }

	// Entitlements
    public final String getEntitlementCountQuery() {
        // Bind mrn first and DID second, matching the placeholder order.
        return "Select count(*) from Entitlements where mrn=? and DECISION !='D' and DID=? ;";
    }

    public final String getPendingEntitlementCountQuery() {
       return "Select count(*) from Entitlements where mrn=? and lower(decision) ='p' and DID=? ;";
	}
	/*-------------------------------SQL Deletes-------------------
	 * --- start ---*/

    public void deleteSentMessageForMessageId(Context context, String messageID) {
        DatabaseHelper.getInstance(context).delete("MESSAGESENTLISTITEM", "messageID = ?",
                        new String[] { messageID });
    }

    /**
     * Returns true whenever delete does not throw, even if no row matched. Other exceptions are
     * logged and give false.
     */
    public boolean deleteAddedCalApptFromDB(String mrn, String appointmentID) {
        boolean result = false;
        DatabaseHelper handle = DatabaseHelper.getInstance(appContext);
        try {
            handle.delete("APPTCALENDAR", "MRN = ? and APPOINTMENTID=? ;",
                            new String[] { mrn, appointmentID });
            AppLogger.info("Appt deleted cancel/reschedule : Mrn :" + mrn + " : appt id : " + appointmentID);
            result = true;
        } catch (Exception e) {

            AppLogger.exception(e.getMessage());
        }
        return result;
    }

    /**
     * The list must hold at least one item. An empty list leaves the builders empty, and the
     * substring call then throws before any delete runs.
     */
    public boolean deleteInboxMsg(ArrayList<MessageInboxJsonObj> list) {
        boolean result = false;
        DatabaseHelper handle = DatabaseHelper.getInstance(appContext);
        StringBuilder idQuestionMarks = new StringBuilder();
        StringBuilder mrnQuestionMarks = new StringBuilder();
        List<String> delParamList = new ArrayList<String>();
        List<String> mrnParamList = new ArrayList<String>();
         for (MessageInboxJsonObj obj: list){
             delParamList.add(obj.getMessageID());
             mrnParamList.add(obj.getMrn());
             idQuestionMarks.append("?, ");
             mrnQuestionMarks.append("?, ");
         }

        String newStringID = idQuestionMarks.toString();
        // Trims the trailing ", " so that two items give "?, ?".
        newStringID = newStringID.substring(0, newStringID.length() - 2);
        String newStringMrn = mrnQuestionMarks.toString();
        newStringMrn = newStringMrn.substring(0, newStringMrn.length() - 2);
        // For two messages this gives " MESSAGE_ID in (?, ?) and mrn in (?, ?);". The id and mrn
        // lists are matched independently, so any listed id with any listed mrn is deleted, not
        // only the original pairs.
        String deleteArgs = " MESSAGE_ID in (" + newStringID + ") and mrn in (" + newStringMrn + ");";
        // Arguments must be all ids followed by all mrns, matching the placeholder order: [id1,
        // id2, mrn1, mrn2].
        delParamList.addAll(mrnParamList);
         try {
             handle.delete("MESSAGE_INBOX", deleteArgs, delParamList.toArray(new String[delParamList.size()]));
             result = true;
         } catch (SQLException e) {
             result = false;
             AppLogger.exception(e.getMessage());
         }

        return result;
    }

    /**
     * Deletes only the row matching both the id and the mrn. As above, true means delete did not
     * throw, not that a row existed.
     */
    public boolean deleteBFFInboxMsg(String mrn, String messageID) {
        boolean result = false;
        DatabaseHelper handle = DatabaseHelper.getInstance(appContext);
        try {
            handle.delete("MESSAGE_INBOX", "MESSAGE_ID = ? and MRN = ? ;", new String[]{messageID, mrn});
            result = true;
        } catch (SQLException e) {

            result = false;
            AppLogger.exception(e.getMessage());
        }

        return result;

    }

    /**
     * messageNumber is bound as its string form. A null Integer becomes the text "null" and
     * matches nothing numeric.
     */
    public void deleteMessageFromOutBox(Integer messageNumber, String primaryId) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        try {
            dbHelper.delete("MESSAGE_OUTBOX", "MESSAGE_NUMBER = ? and PRIMARY_MRN=? ;",
                    new String[] { String.valueOf(messageNumber), primaryId });

        } catch (SQLException ex) {
            AppLogger.exception("EYD: deleteMessageFromOutBox " + ex.getMessage());
        }
    }

    public void deleteIfydDismissDataFromDb(Context context, String id){
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        // A null id skips the delete entirely.
        if(id!=null)
        {
            AppLogger.exception("Removing IFYD data from Dismissed Table : "+ id);
            dbHelper.delete("IFYD_RESOURCE_DISMISS", "RESOURCE_ID = ?" , new String[] {id});
        }

    }

    /*-------------------------------SQL Deletes-------------------
     * --- end ---*/

	public void clearAnnouncementAndBannerWithPostSignIn(){
		// String.valueOf(false) binds the text "false", so only rows whose isFromPreSignIn holds
		// that text are removed. Pre-sign-in rows are kept.
		DatabaseHelper.getInstance(appContext).delete("ALERTSAPI",
                "isFromPreSignIn =?", new String[] { String.valueOf(false) });
	}
    
	/**
	 * Accepts null or already-closed cursors. An exception from close is logged, so callers can
	 * use this in finally blocks.
	 */
	public final void closeCursorQuietly(Cursor cur) {
        if (cur != null && !cur.isClosed()) {
            try {
                cur.close();
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
    }

    /**
     * Any matching row counts as existing. The cursor is closed on both paths before returning.
     */
    public boolean checkUniqueIdExists(Context context,String uniqueId)
    {
        String query="Select * from DISMISSED_HEALTH_REMINDER_TABLE where uniqueId = ?";
        DatabaseHelper dbHelper= DatabaseHelper.getInstance(context);
        // String.valueOf turns a null uniqueId into the text "null", which is then looked up
        // literally.
        Cursor cursor= dbHelper.executeRawQuery(query, new String[]{String.valueOf(uniqueId)});
        // The cursor from executeRawQuery is used without a null check.
        if(cursor.getCount()>0)
        {
            cursor.close();
            return true;
        }
        else
        {
            cursor.close();
            return false;
        }
    }

	// adds an empty placeholder provider for every member to the map, keyed by member id
    public final void populateProvidersByMember(Map<String, List<ProvdrJsonObj>> providerByMemberMap) {
    	Cursor cursor = null;
   
    	try {
    		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
    	
	    	String query = "Select memberid,firstname,mrn from member;";
	
	    	cursor = dbHelper.executeQuery(query);
	    	// A null or empty cursor leaves the map unchanged.
	    	if((cursor!=null) && (cursor.moveToFirst()))
	    	{
	    		do
	    		{
	    			// Column indexes 0, 1 and 2 follow the select order memberid, firstname, mrn.
	    			// Reordering the select changes which value lands where.
	    			String memberId = cursor.getString(0);
	    			List<ProvdrJsonObj> pList = null;
	    			if(providerByMemberMap.get(memberId)==null){
	    				pList = new ArrayList<ProvdrJsonObj>();
	    			}else{
	    				pList = providerByMemberMap.get(memberId);
	    			}
	    			ProvdrJsonObj obj = new ProvdrJsonObj();
    				// Empty strings rather than nulls, so the placeholder can be read like a real
    				// provider without null checks.
    				obj.setDisplayName("");
                    ApptDeptJsonObj dObj = new ApptDeptJsonObj();
                    dObj.setFacilityName("");
                    obj.setDepartment(dObj);
                    obj.setSpecialtyName("");
                    obj.setHomePageUrl("");
                    obj.setResourceId("");
    				MbrInfoJsonObj mObj = new MbrInfoJsonObj();
    				mObj.setMemberId(memberId);
    				mObj.setFirstName(cursor.getString(1));
    				mObj.setMrn(cursor.getString(2));
	    			
	    			obj.setMemberInfoObj(mObj);
	    			
	    			pList.add(obj);
	    			providerByMemberMap.put(memberId, pList);
	    			
	    		}while(cursor.moveToNext());
	    	}
	    
    	} catch (Exception e) {

            AppLogger.exception(e.getMessage());
            
        } finally {
            closeCursorQuietly(cursor);
        }
	}

    public List<AppAlertsBanner> fetchAlertsListBasedOnActionIDAndAlertType(String actionIds, String typeOfAlert) {
        List<AppAlertsBanner> bannerList = new ArrayList<AppAlertsBanner>();
        Cursor cursor = null;
        // Rows whose isCardDismissed is NULL are also excluded, since NULL != 'true' is not true
        // in SQL. actionIds must equal the stored string exactly.
        String sql = "SELECT * FROM ALERTSAPI WHERE isCardDismissed !='true' and typeOfAlert =? and actionIds = ?;";
        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            // Arguments follow the placeholder order: typeOfAlert, then actionIds.
            cursor = dbHelper.executeRawQuery(sql,new String[]{typeOfAlert,actionIds});
            // getColumnIndex returns -1 for a missing column, and reading index -1 throws. The
            // catch below then ends the loop, and the banners built so far are returned.
            if (cursor.moveToFirst()) {
                do {
                    Long alertID = cursor.getLong(cursor
                            .getColumnIndex("_ID"));
                    String navigateType = cursor.getString(cursor
                            .getColumnIndex("navigateType"));
                    String navigateTypeData = cursor.getString(cursor
                            .getColumnIndex("navigateTypeData"));
                    String isFromPreSignIn = cursor.getString(cursor
                            .getColumnIndex("isFromPreSignIn"));
                    String sentDate = cursor.getString(cursor
                            .getColumnIndex("sentDate"));
                    AppAlertsNavigate appAlertsNavigate;
                    // A navigate object is created only if type or data is non-empty. null and ""
                    // are treated alike through handleStrNull.
                    if (Utils.handleStrNull(navigateTypeData).isEmpty()
                            && Utils.handleStrNull(navigateType).isEmpty()) {
                        appAlertsNavigate = null;
                    } else {
                        appAlertsNavigate = new AppAlertsNavigate(navigateType,
                                navigateTypeData);
                    }
                    String dFootertitle = cursor.getString(cursor
                            .getColumnIndex("detail_footer_title"));
                    String dFooterNavigateType = cursor.getString(cursor
                            .getColumnIndex("detail_footer_navigateType"));
                    String dFooterNavigateTypeData = cursor.getString(cursor
                            .getColumnIndex("detail_footer_navigateTypeData"));
                    AppAlertsNavigate dFooterAppAlertsNavigate;
                    if (Utils.handleStrNull(dFooterNavigateType).isEmpty()
                            && Utils.handleStrNull(dFooterNavigateTypeData).isEmpty()) {
                        dFooterAppAlertsNavigate = null;
                    } else {
                        dFooterAppAlertsNavigate = new AppAlertsNavigate(dFooterNavigateType,
                                dFooterNavigateTypeData);
                    }
                    AppAlertsDeatilFooter appAlertsDeatilFooter;
                    // The title is trimmed, so a blank title counts as empty. Navigate type and
                    // data are not trimmed, so whitespace there counts as content.
                    if (Utils.handleStrNull(dFootertitle).trim().isEmpty()
                            && dFooterAppAlertsNavigate == null) {
                        appAlertsDeatilFooter = null;
                    } else {
                        appAlertsDeatilFooter = new AppAlertsDeatilFooter(dFootertitle,
                                dFooterAppAlertsNavigate);
                    }
                    String dButtonTitle = cursor.getString(cursor
                            .getColumnIndex("detail_button_title"));
                    String dButtonNavigateType = cursor.getString(cursor
                            .getColumnIndex("detail_button_navigateType"));
                    String dButtonNavigateTypeData = cursor.getString(cursor
                            .getColumnIndex("detail_button_navigateTypeData"));
                    AppAlertsNavigate dButtonAppAlertsNavigate;
                    if (Utils.handleStrNull(dButtonNavigateType).isEmpty()
                            && Utils.handleStrNull(dButtonNavigateTypeData).isEmpty()) {
                        dButtonAppAlertsNavigate = null;
                    } else {
                        dButtonAppAlertsNavigate = new AppAlertsNavigate(dButtonNavigateType,
                                dButtonNavigateTypeData);
                    }
                    AppAlertsDeatilButton appAlertsDeatilButton;
                    if (Utils.handleStrNull(dButtonTitle).trim().isEmpty()
                            && dButtonAppAlertsNavigate == null) {
                        appAlertsDeatilButton = null;
                    } else {
                        appAlertsDeatilButton = new AppAlertsDeatilButton(dButtonTitle,
                                dButtonAppAlertsNavigate);
                    }
                    String detailsTitle = cursor.getString(cursor
                            .getColumnIndex("detail_title"));
                    String detailsIcon = cursor.getString(cursor
                            .getColumnIndex("detail_icon"));
                    String detailsBody = cursor.getString(cursor
                            .getColumnIndex("detail_body"));
                    AppAlertsDetail appAlertsDetail;
                    // The detail is null only when every text field is empty and both button and
                    // footer are null. Any one present part keeps the detail.
                    if (Utils.handleStrNull(detailsTitle).isEmpty()
                            && Utils.handleStrNull(detailsIcon).isEmpty()
                            && Utils.handleStrNull(detailsBody).isEmpty()
                            && appAlertsDeatilButton == null
                            && appAlertsDeatilFooter == null) {
                        appAlertsDetail = null;
                    } else {
                        appAlertsDetail = new AppAlertsDetail(detailsTitle, detailsIcon,
                                detailsBody, appAlertsDeatilButton, appAlertsDeatilFooter);
                    }
                    String demoGenCode = cursor.getString(cursor
                            .getColumnIndex("banner_denographic_code"));
                    String minage = cursor.getString(cursor
                            .getColumnIndex("banner_minage"));
                    String maxage = cursor.getString(cursor
                            .getColumnIndex("banner_maxage"));

                    AppAlertsDemograpic appAlertsDemograpic;
                    // The demographic object is dropped only when the code, min age and max age
                    // are all empty.
                    if (Utils.handleStrNull(demoGenCode).isEmpty()
                            && Utils.handleStrNull(minage).isEmpty()
                            && Utils.handleStrNull(maxage).isEmpty()) {
                        appAlertsDemograpic = null;
                    } else {
                        appAlertsDemograpic = new AppAlertsDemograpic(demoGenCode, minage, maxage);
                    }
                    String actionIds1 = cursor.getString(cursor.getColumnIndex("actionIds"));
                    actionIds1 = Utils.handleStrNull(actionIds1);
                    ArrayList<String> actionsIdsList = new ArrayList<>();
                    if (!actionIds1.isEmpty()) {
                        // Splits on commas without trimming, so "a,b" gives [a, b] and "a, b"
                        // gives [a, " b"].
                        ArrayList<String> mylist = new ArrayList<String>(Arrays.asList(actionIds1.split(",")));
                        actionsIdsList.addAll(mylist);
                    }
                    AppAlertsBanner bannerObj =
                            new AppAlertsBanner(
                                    alertID,
                                    cursor.getString(cursor.getColumnIndex("title")),
                                    cursor.getString(cursor.getColumnIndex("icon")),
                                    cursor.getString(cursor.getColumnIndex("description")),
                                    cursor.getString(cursor.getColumnIndex("dismissable")),
                                    actionIds1,
                                    appAlertsNavigate,
                                    appAlertsDetail,
                                    sentDate,
                                    appAlertsDemograpic,
                                    isFromPreSignIn);

                    bannerList.add(bannerObj);


                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return bannerList;
    }
    /**
     * Each item is passed in list order. A null list throws before any item is processed.
     */
    public void addIfydAndQuestionnaireInfo(Context context, List<UpcomingApptItem> upcomingAppts) {
        for (UpcomingApptItem calendarItem : upcomingAppts) {
            loadQuestionnairesForAppointment(context, calendarItem);
        }
    }


	/**
	 * A method which fetches list of dismissed Announcements records from DB.
	 * 
	 * @return List<DismissAnnouncementObject>
	 */
	public List<DismissAnnouncementObject> fetchAllDismissedAnnouncementsFromDB(final Context context,
			final String dismissItemType) {
		// Rows come back in table order, filtered only by item type. The item type is bound as a
		// parameter, never spliced into the SQL. If the query or a row read fails, the rows read
		// so far are still returned.
		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);

		final List<DismissAnnouncementObject> dismissedList = new ArrayList<DismissAnnouncementObject>();

		String query = "SELECT * FROM DISMISSED_ANNOUNCEMENTS WHERE DISMISSED_ITEM_TYPE = ?";

		Cursor cursor = null;

		try {
			cursor = databaseHelper.executeRawQuery(query, new String[] { dismissItemType });

			DismissAnnouncementObject dismissedAnnouncementObject;
			// A null cursor or a result with no rows leaves the list empty, so callers always get
			// a list and never null.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					dismissedAnnouncementObject = new DismissAnnouncementObject(
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_ID"))),
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_TITLE"))),
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_TYPE"))),
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_SENT_DATE"))));

					dismissedList.add(dismissedAnnouncementObject);
					// The cursor is advanced before the isAfterLast check, so after the last row
					// the loop stops without reading past the end.
					cursor.moveToNext();
				} while (!cursor.isAfterLast());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			// Closing has its own try, so a failure here is only logged and the list built above
			// is still returned.
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}

			} catch (Exception exception) {
				AppLogger.exception(exception.getMessage());
				AppLogger.info("Dismissed Error on Combine Query" + exception.getMessage());
			}
		}

		return dismissedList;
	}

	/**
	 * A method which fetches health library records.
	 * 
	 * @return
	 */
	public List<AnnouncementCard> fetchAllHealthLibraryRecordsFromDB(Context context) {
		// Only health-library rows of type Announcement are read, newest sentDate first. Dismissed
		// cards are not filtered out here.
		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		List<AnnouncementCard> listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
		String selectTipsQuery = "SELECT * FROM ALERTSAPI WHERE healthLibrary='true' and typeOfAlert = 'Announcement' order by sentDate DESC";
		Cursor cursor = null;
		try {
			cursor = databaseHelper.executeQuery(selectTipsQuery);
			AnnouncementCard healthLibraryCard;
			AnnouncementAlertsDataWrapper healthAlertsDataWrapper;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					healthAlertsDataWrapper = new AnnouncementAlertsDataWrapper();
					healthLibraryCard = new AnnouncementCard();
					healthLibraryCard.setAlertType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("typeOfAlert"))));
					healthAlertsDataWrapper.setTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("title"))));
					healthAlertsDataWrapper.setDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("description"))));
					healthAlertsDataWrapper.setPriority(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("priority"))));
					healthAlertsDataWrapper.setActionId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("actionIds"))));
					healthAlertsDataWrapper.setSentDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("sentDate"))));
					healthAlertsDataWrapper.setHealthLibrary(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("healthLibrary"))));
					healthAlertsDataWrapper.setDismissable(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("dismissable"))));
					healthAlertsDataWrapper.setNavigateType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("navigateType"))));
					healthAlertsDataWrapper.setNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("navigateTypeData"))));

					healthAlertsDataWrapper.setDetailTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_title"))));
					healthAlertsDataWrapper.setDetailIcon(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_icon"))));
					healthAlertsDataWrapper.setDetailBody(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_body"))));
					healthAlertsDataWrapper.setDetailButtonTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_button_title"))));
					healthAlertsDataWrapper.setDetailButtonNavigateType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_button_navigateType"))));
					healthAlertsDataWrapper.setDetailButtonNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_button_navigateTypeData"))));

					healthAlertsDataWrapper.setDetailFooterTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_footer_title"))));
					healthAlertsDataWrapper.setDetailFooterNavigateType(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateType"))));
					healthAlertsDataWrapper.setDetailFooterNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateTypeData"))));

					healthLibraryCard.setAnnouncementAlertId(cursor.getLong(cursor.getColumnIndexOrThrow("_ID")));
					healthLibraryCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.ANNOUNCEMENT_ALERTS);
					// The raw priority string goes into the wrapper, while the card gets the value
					// mapped for sorting. Both read the same column.
					healthLibraryCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(Utils.handleStrNull(cursor
							.getString(cursor.getColumnIndexOrThrow("priority")))));
					// The sentDate string is converted to milliseconds for card ordering, and the
					// wrapper keeps the original text.
					healthLibraryCard.setCardSentDate(DateUtils.convertDateToMillisecondFormat(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("sentDate")))));

					healthLibraryCard.setAnnouncementAlertsDataWrapper(healthAlertsDataWrapper);

					listOfAnnouncementCard.add(healthLibraryCard);
				} while (cursor.moveToNext());
			}

		} catch (Exception exception) {
			// Any failure throws away rows already read, so the caller gets either every matching
			// row or an empty list, never a partial one.
			listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
			AppLogger.exception(exception.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return listOfAnnouncementCard;
	}

	/**
	 * A method which fetches list of AnnouncementAlerts as Announcement or AppAlerts.
	 * 
	 * @param alertType
	 *            "Announcement" for announcements, anything else for app alerts
	 * @return API Alerts List
	 */
	public List<AnnouncementCard> fetchAnnouncementOrAppAlertsFromDB(String alertType) {

		// This method uses the static appContext, so it must be set before the method is called.
		List<AnnouncementCard> listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
		Cursor cursor = null;

		try {
			// A null alertType throws inside the try, so it is only logged and an empty list is
			// returned. "Announcement" matches without regard to case.
			if (alertType.equalsIgnoreCase("Announcement")) {

				// Both branches read only typeOfAlert 'Announcement' rows that are not dismissed.
				// Priority 'C' is what separates app alerts from announcements.
				cursor = DatabaseHelper.getInstance(appContext).executeQuery(
						"SELECT * FROM ALERTSAPI WHERE isCardDismissed !='true' and priority != 'C' and typeOfAlert = 'Announcement' order by sentDate DESC");
			} else {
				cursor = DatabaseHelper
						.getInstance(appContext)
						.executeQuery(
								"SELECT * FROM ALERTSAPI WHERE isCardDismissed !='true' and priority = 'C' and typeOfAlert = 'Announcement' order by sentDate DESC");

			}

			AnnouncementCard announcementAlertsCard;
			AnnouncementAlertsDataWrapper announcementAlertsDataWrapper;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					announcementAlertsDataWrapper = new AnnouncementAlertsDataWrapper();
					announcementAlertsCard = new AnnouncementCard();
					announcementAlertsCard.setAlertType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("typeOfAlert"))));
					announcementAlertsDataWrapper.setTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("title"))));
					announcementAlertsDataWrapper.setDescription(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("description"))));
					announcementAlertsDataWrapper
							.setPriority(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("priority"))));
					announcementAlertsDataWrapper.setActionId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("actionIds"))));
					announcementAlertsDataWrapper.setSentDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("sentDate"))));
					announcementAlertsDataWrapper.setHealthLibrary(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("healthLibrary"))));
					announcementAlertsDataWrapper.setDismissable(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("dismissable"))));
					announcementAlertsDataWrapper.setNavigateType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("navigateType"))));
					announcementAlertsDataWrapper.setNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("navigateTypeData"))));
					announcementAlertsDataWrapper.setDetailTitle(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_title"))));
					announcementAlertsDataWrapper.setDetailIcon(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_icon"))));
					announcementAlertsDataWrapper.setDetailBody(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_body"))));
					announcementAlertsDataWrapper
							.setDetailButtonTitle(Utils.handleStrNull(cursor.getString(cursor
									.getColumnIndexOrThrow("detail_button_title"))));
					announcementAlertsDataWrapper.setDetailButtonNavigateType(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_button_navigateType"))));
					announcementAlertsDataWrapper.setDetailButtonNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_button_navigateTypeData"))));
					announcementAlertsDataWrapper.setDetailFooterTitle(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_title"))));
					announcementAlertsDataWrapper.setDetailFooterNavigateType(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateType"))));
					announcementAlertsDataWrapper.setDetailFooterNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateTypeData"))));

					announcementAlertsCard.setAnnouncementAlertId(cursor.getLong(cursor.getColumnIndexOrThrow("_ID")));
					announcementAlertsCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.ANNOUNCEMENT_ALERTS);
					announcementAlertsCard
							.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(Utils.handleStrNull(cursor.getString(cursor
									.getColumnIndexOrThrow("priority")))));
					announcementAlertsCard.setCardSentDate(DateUtils.convertDateToMillisecondFormat(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("sentDate")))));
					announcementAlertsCard.setAnnouncementAlertsDataWrapper(announcementAlertsDataWrapper);

					listOfAnnouncementCard.add(announcementAlertsCard);

				} while (cursor.moveToNext());
			}

		} catch (Exception exception) {

			// Unlike the health-library fetch, a failure here keeps the cards read before it, so
			// the list may be partial.
			AppLogger.info(exception.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return listOfAnnouncementCard;
	}

	/**
	 * Unread tips (read = '0') are turned into HEALTH_TIPS cards, ordered by the priority column
	 * as stored.
	 */
	public List<AnnouncementCard> fetchHealthTimelyTipsFromDB(Context context) {
		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		List<AnnouncementCard> listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
		// The numeric column indexes below depend on this select list's order: 0 publishdate, 1
		// sentdate, 2 title, ... 9 priority. Reordering the list means updating every index.
		String selectTipsQuery = "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable, priority from main.tip where read = '0' order by priority;";
		Cursor cursor = null;
		try {
			cursor = databaseHelper.executeQuery(selectTipsQuery);
			AnnouncementCard announcementCard;
			AnnouncementAlertsDataWrapper announcementAlertsDataWrapper;
			AnnouncementAlertsWrapper announcementAlertsWrapper;
			boolean isTipsDeletable;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// The flag is reset on each row so a deletable tip does not carry over to the
					// next one. Only the value 1 in isdeletable counts as deletable.
					isTipsDeletable = false;
					announcementCard = new AnnouncementCard();
					announcementAlertsDataWrapper = new AnnouncementAlertsDataWrapper();
					announcementAlertsWrapper = new AnnouncementAlertsWrapper();
					announcementAlertsWrapper.setPublishDate(cursor.getLong(0));
					announcementAlertsWrapper.setSentDate(cursor.getString(1));
					announcementAlertsWrapper.setTitle(cursor.getString(2));
					announcementAlertsWrapper.setSummary(cursor.getString(3));
					announcementAlertsWrapper.setContentUrl(cursor.getString(4));
					announcementAlertsWrapper.setTipId(cursor.getInt(5));
					announcementAlertsWrapper.setMrn(cursor.getString(6));
					announcementAlertsWrapper.setRead((cursor.getInt(7) == 1));
					if (cursor.getInt(8) == 1) {
						isTipsDeletable = true;
					}
					announcementAlertsWrapper.setDeletable(isTipsDeletable);
					// Image lookup uses the title and the tip id already stored on the wrapper, so
					// setTipId must run before this line.
					announcementAlertsWrapper.setImages(getTipsImageData(cursor.getString(2), String.valueOf(announcementAlertsWrapper.getTipId())));
					announcementAlertsWrapper.setPriority(cursor.getString(9));
					announcementCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(cursor.getString(9)));
					// Column 1 is read as a long for card ordering but as a string for the wrapper
					// above.
					announcementCard.setCardSentDate(cursor.getLong(1));
					// Tip cards are always dismissable, whatever the row holds.
					announcementAlertsDataWrapper.setDismissable("true");
					announcementCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.HEALTH_TIPS);
					announcementCard.setAnnouncementAlertsDataWrapper(announcementAlertsDataWrapper);
					announcementCard.setHealthTimelyTipsOrClassDataWrapper(announcementAlertsWrapper);
					listOfAnnouncementCard.add(announcementCard);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// As with health-library records, a failure returns an empty list rather than the tips
			// read so far.
			listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return listOfAnnouncementCard;
	}

	/**
	 * A method which fetches the interrupt list entries for an action id.
	 * 
	 * @return
	 */
	public List<InterruptListInfo> fetctInterruptListWRTActionID(String actionIDString) {
		// This method uses the static appContext, so it must be set before the method is called.
		Cursor interuptCursor = null;
		String interuptQuery = "Select * from INTERRUPTLIST where ACTIONIDS= ?;";
		List<InterruptListInfo> interruptInfoList = null;
		try {
			// The list is created before the query runs, so a failed query still returns an empty
			// list and not null. A failure partway through returns the entries read so far.
			interruptInfoList = new ArrayList<InterruptListInfo>();
			interuptCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(interuptQuery, new String[] { actionIDString });
			// There is no null check here. A null cursor throws, is caught below, and the empty
			// list is returned.
			if (interuptCursor.moveToFirst()) {
				do {
					InterruptListInfo interruptListInfo = new InterruptListInfo();
					// A column missing from the table makes getColumnIndex return -1, and the
					// following getString fails, ending the loop through the catch.
					interruptListInfo.setWebServieName(interuptCursor.getString(interuptCursor.getColumnIndex("WSCALLNAME")));
					interruptListInfo.setType(interuptCursor.getString(interuptCursor.getColumnIndex("UPDATETYPE")));
					interruptListInfo.setMsg(interuptCursor.getString(interuptCursor.getColumnIndex("UPDATEMESSAGE")));
					interruptListInfo.setNavigateType(interuptCursor.getString(interuptCursor.getColumnIndex("NAVIGATETYPE")));
					interruptListInfo.setNavigateTypeData(interuptCursor.getString(interuptCursor.getColumnIndex("NAVIGATETYPEDATA")));
					interruptListInfo.setActionIds(interuptCursor.getString(interuptCursor.getColumnIndex("ACTIONIDS")));
					interruptListInfo.setTitle(interuptCursor.getString(interuptCursor.getColumnIndex("TITLE")));
					interruptListInfo.setDescription(interuptCursor.getString(interuptCursor.getColumnIndex("DESCRIPTION")));
					interruptInfoList.add(interruptListInfo);
				} while (interuptCursor.moveToNext());
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(interuptCursor);
		}

		return interruptInfoList;
	}

	/**
	 * This method find the Recipient Id is there or not in database
	 * 
	 * @param recipientId
	 * @return
	 */
	public boolean findRecipientId(final Context context, final String mrn, final String recipientId) {
		// Only the existence of a row matching both mrn and recipient id matters. No column is
		// read.
		Cursor recipientsCursor = null;
		final String recipientQuery = "select * from message_recipient where mrn=? and RECIPIENT_ID=?;";
		// A query failure is logged and reported as "not there", so false can mean either no match
		// or an error.
		boolean recipientIdIsThere = false;
		try {
			recipientsCursor = DatabaseHelper.getInstance(context).executeRawQuery(recipientQuery, new String[] { mrn, recipientId });

			if (recipientsCursor != null && recipientsCursor.moveToFirst() && recipientsCursor.getCount() > 0) {
				recipientIdIsThere = true;
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(recipientsCursor);
		}
		return recipientIdIsThere;
	}

	/**
	 * A method which fetches list of Completed Questionnaires from APPOINTMENTQUESTIONNAIRE DB.
	 * @param appointmentID
	 * @param mrn
	 * @return<QuestionnaireData>
	 */
	public final List<QuestionnaireData> getCompletedQuestionnaires(String appointmentID, String mrn) {
		// Only questionnaires with the completed status code are returned, for one appointment and
		// member, sorted by name. Failures return the rows read so far.
		List<QuestionnaireData> completedQuestionnaireList = new ArrayList<QuestionnaireData>();
		QuestionnaireData questionnaireData = null;

		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		// The status code comes from a constant and is placed in the SQL text, while the
		// appointment id and mrn are bound as parameters.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE = '"
				+ ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.getStatusCode()
				+ "' and APPOINTMENT_ID=? and MEMBER_MRN=? order by QUESTIONNAIRE_NAME asc ;";
		Cursor cursor = null;
		try {
			cursor = databaseHelper.executeRawQuery(query, new String[] { appointmentID, mrn });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					questionnaireData = new QuestionnaireData();
					questionnaireData.setStatusCode(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					questionnaireData.setKpStatus(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS")));
					questionnaireData.setMrn(cursor.getString(cursor.getColumnIndex("MEMBER_MRN")));
					questionnaireData.setType(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_TYPE")));
					questionnaireData.setName(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_NAME")));
					questionnaireData.setAppointmentID(cursor.getString(cursor.getColumnIndex("APPOINTMENT_ID")));
					questionnaireData.setiDs(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));
					questionnaireData.setIdentifiers(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_IDENTIFIERS")));
					completedQuestionnaireList.add(questionnaireData);

				} while (cursor.moveToNext());
			}

		} catch (Exception exception) {
			AppLogger.error(exception.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return completedQuestionnaireList;
	}
		
	/**
	 * A method to retrieve the action list for particular mrn & care path
	 * 
	 * @param mrnString
	 * @param carePathNameString
	 * @return List<PhpActionListData>
	 */
	public List<PhpActionListData> getActionListData(String mrnString, String carePathNameString) {
		// Unlike the other list fetches, this one returns null when there are no rows or when the
		// query fails. Callers must check for null.
		List<PhpActionListData> phpActionList = null;
		Cursor selectCursor = null;
		try {
			// SELECT * is read by position, so the mapping below depends on the table's column
			// order. Column 0 is skipped, and columns 1 to 11 map in turn to title through care
			// path name.
			String fetchPhpActionListQuery = "SELECT * FROM PHPITEMACTIONLIST WHERE PHPITEMACTIONLISTMRN =? AND PHPITEMACTIONLISTCAREPATHNAME =?;";
			selectCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(fetchPhpActionListQuery, new String[] { mrnString, carePathNameString });

			if (selectCursor != null && selectCursor.moveToFirst()) {
				// Only handed out once every row has been read
				List<PhpActionListData> readActionList = new ArrayList<PhpActionListData>();
				do {
					PhpActionListData phpActionListData = new PhpActionListData();
					phpActionListData.setTitle(selectCursor.getString(1));
					phpActionListData.setType(selectCursor.getString(2));
					phpActionListData.setValue(selectCursor.getString(3));
					phpActionListData.setMedia(selectCursor.getString(4));
					phpActionListData.setChannel(selectCursor.getString(5));
					phpActionListData.setDisplayType(selectCursor.getString(6));
					phpActionListData.setCode(selectCursor.getString(7));
					phpActionListData.setSummary(selectCursor.getString(8));
					phpActionListData.setCaption(selectCursor.getString(9));
					phpActionListData.setMrn(selectCursor.getString(10));
					phpActionListData.setCarePathName(selectCursor.getString(11));
					readActionList.add(phpActionListData);
				} while (selectCursor.moveToNext());
				// The list is assigned only after the loop finishes, so a failure partway through
				// returns null and never a partial list.
				phpActionList = readActionList;
			}
		} catch (Exception exception) {
			AppLogger.exception(exception.getMessage());
		} finally {
			closeCursorQuietly(selectCursor);
		}
		return phpActionList;
	}

	/**
	 * This method will fetch the appointment Details added in the calendar.
	 * 
	 * @param mrn
	 * @param apptID
	 * @return {@link ApptCalendarInfo}
	 */
	public ApptCalendarInfo getAddedCalApptFromDB(String mrn, String apptID) {
		Cursor selectCursor = null;
		// Null is returned when no row matches or the query fails. If several rows match, only the
		// first is used.
		ApptCalendarInfo apptCalendarInfo = null;
		String apptQuery = "select * from main.APPTCALENDAR A where A.MRN = ? and A.APPOINTMENTID = ?;";
		String[] apptQueryParams = { mrn, apptID };

		try {
			selectCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(apptQuery, apptQueryParams);
			if (selectCursor != null && selectCursor.moveToFirst()) {
				// Only handed out once every column has been read
				ApptCalendarInfo readCalendarInfo = new ApptCalendarInfo();
				readCalendarInfo.setAppointmentId(selectCursor.getString(selectCursor.getColumnIndex("APPOINTMENTID")));
				readCalendarInfo.setMrn(selectCursor.getString(selectCursor.getColumnIndex("MRN")));
				readCalendarInfo.setCalendarId(selectCursor.getString(selectCursor.getColumnIndex("CALENDER_ID")));
				// Boolean.valueOf gives true only for "true" in any case. Null or any other text
				// counts as false, here and for the server-sync flag.
				readCalendarInfo.setIsApptAddedToCalendar(Boolean.valueOf(selectCursor.getString(selectCursor.getColumnIndex("CAL_APPT_IS_ADDED"))));
				readCalendarInfo.setAppointmentDate(selectCursor.getString(selectCursor.getColumnIndex("APPOINTMENTDATE")));
				readCalendarInfo.setIsApptSyncToServer(Boolean.valueOf(selectCursor.getString(selectCursor.getColumnIndex("CAL_SERVER_SYNC"))));
				// The result is assigned only after every column is read, so a failure while
				// reading returns null rather than a half-filled object.
				apptCalendarInfo = readCalendarInfo;
			}
		} catch (Exception exception) {
			AppLogger.exception(exception.getMessage());

		} finally {
			closeCursorQuietly(selectCursor);
		}

		return apptCalendarInfo;

	}


    /**
     * Returns only the first matching row, or null if none match. A failure after the object is
     * created returns it partly filled rather than null.
     */
    public ApptCalendarInfo getAddedSurgeryFromDB(String mrn, String surgeryUniqueId) {
        ApptCalendarInfo apptCalendarInfo = null;
        Cursor cursor = null;
        try {
            String selectQuery = "select * from SURGERYCALENDAR A where A.MRN = ? and A.SURGERYUNIQUEID = ?;";

            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(selectQuery, new String[]{mrn, surgeryUniqueId});


            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    apptCalendarInfo = new ApptCalendarInfo();
                    apptCalendarInfo.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    apptCalendarInfo.setCalendarId(cursor.getString(cursor.getColumnIndex("CALENDER_ID")));
                    apptCalendarInfo.setAppointmentDate(cursor.getString(cursor.getColumnIndex("APPOINTMENTDATE")));
                }
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return apptCalendarInfo;
    }

    public List<PhpTimelyTipData> getAdditionalReferenceListData(String mrn,String carePathName){
        Cursor cursor = null;
        List<PhpTimelyTipData> phpTimelyTipDataList=null;
        try {
            String selectQuery ="SELECT * FROM PHPITEMADDITIONALREFERENCE WHERE PHPITEMADDITIONALREFERENCELISTMRN =? AND PHPITEMADDITIONALREFERENCECAREPATHNAME =?;";

            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(selectQuery, new String[]{mrn,carePathName});

            if (cursor != null && cursor.moveToFirst()) {
                phpTimelyTipDataList = new ArrayList<>();

                do {
                    PhpTimelyTipData phpTimelyTipData=new PhpTimelyTipData();
                    // Columns are read by position, so this depends on the table's column order:
                    // index 0 is skipped and 1 to 10 map in sequence. Adding or reordering columns
                    // silently shifts every field.
                    phpTimelyTipData.setTitle(cursor.getString(1));
                    phpTimelyTipData.setType(cursor.getString(2));
                    phpTimelyTipData.setValue(cursor.getString(3));
                    phpTimelyTipData.setMedia(cursor.getString(4));
                    phpTimelyTipData.setChannel(cursor.getString(5));
                    phpTimelyTipData.setDisplayType(cursor.getString(6));
                    phpTimelyTipData.setCode(cursor.getString(7));
                    phpTimelyTipData.setSummary(cursor.getString(8));
                    phpTimelyTipData.setMrn(cursor.getString(9));
                    phpTimelyTipData.setCarePathName(cursor.getString(10));
                    phpTimelyTipDataList.add(phpTimelyTipData);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }


        // Returns null, not an empty list, when nothing matches or the query fails before the
        // first row. If a row fails mid-loop, the rows read so far are still returned.
        return phpTimelyTipDataList;
    }

    public List<EntitlementDecisions> getAllEntitlementForDmc() {
        Cursor cursor = null;
        List<EntitlementDecisions> entitlementDecisions = new ArrayList<>();
        DatabaseHelper db = DatabaseHelper.getInstance(appContext);
        try {
            // Only rows with these four DIDs and a decision of 'p' in either case are returned.
            String selectQuery = "select * from ENTITLEMENTS where DID IN ('451','452','453','454') and lower(decision) ='p' ;";
            cursor = db.executeQuery(selectQuery);
            // Starting from the cursor's initial position before the first row, moveToNext visits
            // every row, so no moveToFirst is needed. There is no null check, so a null cursor
            // throws here and the method returns an empty list.
            while (cursor.moveToNext()) {
                EntitlementDecisions entitlementDecisions1 = new EntitlementDecisions();
                entitlementDecisions1.setMrn(cursor.getString(cursor
                        .getColumnIndex("MRN")));
                entitlementDecisions1.setDecision(cursor.getString(cursor
                        .getColumnIndex("DECISION")));
                entitlementDecisions1.setId(cursor.getString(cursor
                        .getColumnIndex("DID")));
                entitlementDecisions1.setRelId(Utils.handleStrNull(cursor.getString(cursor
                        .getColumnIndex("RELID"))));
                entitlementDecisions1.setStatus(cursor.getString(cursor
                        .getColumnIndex("STATUS")));
                entitlementDecisions1.setIdType(Utils.handleStrNull(cursor.getString(cursor
                        .getColumnIndex("IDTYPE"))));

                entitlementDecisions.add(entitlementDecisions1);

            }

        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return entitlementDecisions;
    }

    public void getAllKeyValueForAppProfileModuleCode() {
        Cursor cursor = null;
        Map<String, Map<String, String>> stringStringMap = new HashMap<>();
        try {
            // Open the database for reading
            String query = "SELECT MODULE_CODE,CONFIG_KEY,CONFIG_VALUE FROM APP_PROFILE order by MODULE_CODE";
            DatabaseHelper db = DatabaseHelper.getInstance(appContext);

            cursor = db.executeQuery(query);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Map<String, String> stringStringMap1 = new HashMap<>();
                    String moduleCode = cursor.getString(cursor.getColumnIndexOrThrow("MODULE_CODE"));
                    // Null and empty module codes are stored together under the "no_module_code"
                    // key, so callers must look up that literal key for rows with no module.
                    if (Utils.isEmpty(moduleCode)) {
                        moduleCode = "no_module_code";
                    }
                    stringStringMap1.put(cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_KEY")),
                            cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_VALUE")));

                    // Groups consecutive rows that share a module code; this only works because
                    // the query sorts by MODULE_CODE, so each module's rows are adjacent. Removing
                    // the ORDER BY would split one module into several groups, and the last one
                    // put would replace the others.
                    while (cursor.moveToNext()) {
                        String nextModuleCode = cursor.getString(cursor.getColumnIndexOrThrow("MODULE_CODE"));
                        if (Utils.isEmpty(nextModuleCode)) {
                            nextModuleCode = "no_module_code";
                        }
                        // Module codes are matched case-insensitively here, but the SQL sort is
                        // not. Codes that differ only in case may therefore not be adjacent and
                        // can end up as separate groups.
                        if (!moduleCode.equalsIgnoreCase(nextModuleCode)) {
                            // Steps back onto the first row of the next module so the outer loop's
                            // moveToNext lands on it again. Without this, that row would be
                            // skipped and its key would never be stored. When the inner loop runs
                            // off the end, the cursor stays past the last row and the outer loop
                            // stops too.
                            cursor.moveToPrevious();
                            break;
                        }
                        stringStringMap1.put(cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_KEY")),
                                cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_VALUE")));
                    }
                    stringStringMap.put(moduleCode, stringStringMap1);

                } while (cursor.moveToNext());
                // Only pushed when the table has at least one row. On an empty table or a query
                // error, the runtime keeps whatever map it had before.
                ConfigRuntime.setCommonAppProfileConfigModuleKeyValueParams(stringStringMap);
            }

        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
    }

    public void getAllKeyValueFromAppProfile() {
        Cursor cursor = null;
        HashMap<String,String> stringStringMap =new HashMap<>();
        try {
            // Open the database for reading
            String query = "SELECT * FROM APP_PROFILE";
            DatabaseHelper db = DatabaseHelper.getInstance(appContext);

            cursor = db.executeQuery(query);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    stringStringMap.put(cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_KEY")),
                            cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_VALUE")));

                } while (cursor.moveToNext());
                // All modules are flattened into one map. A CONFIG_KEY found in several modules
                // keeps the value of whichever row comes last, and without an ORDER BY that order
                // is not fixed.
                ConfigRuntime.setCommonConfigUrlListParams(stringStringMap);
            }

        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
    }

    public List<String> getAllergies(String mrn) {
        Cursor cursor = null;
        List<String> allergyList = new ArrayList<>();
        DatabaseHelper db = DatabaseHelper.getInstance(appContext);
        String selectQuery = "select A.allergydesc from main.member M, main.Allergy A where A.member in (select memberid from main.member where mrn= ? ) and A.member=M.memberid;";
        try {
            cursor = db.executeRawQuery(selectQuery, new String[]{mrn});

            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    allergyList.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Resets the list on failure so callers never get a partial allergy list. The result
            // is never null.
            allergyList = new ArrayList<>();
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return allergyList;
    }

    /**
     * Uses the passed context rather than appContext to open the database. Only rows whose
     * APPOINTMENT_TIME is non-empty and falls in the upcoming range are kept. The range check is
     * told whether the row is a surgery.
     */
    public ArrayList<UpcomingAppointment> getAppointmentsForTwoDays(Context context){
        Cursor cursor = null;
        ArrayList<UpcomingAppointment> apptRecord = new ArrayList<>();
        try {
            String selectQuery = "Select * from APPOINTMENT_P2C order by APPOINTMENT_TIME;";
            cursor = DatabaseHelper.getInstance(context)
                    .executeQuery(selectQuery);
            UpcomingAppointment appointment;
            AppointmentTimeChecker appointmentStatusHelper = new AppointmentTimeChecker();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // A flag column counts as true only when it holds exactly "1"; any other
                    // value, including null, is false. The same rule applies to the cancel,
                    // reschedule, copay and ad-hoc flags below.
                    String hasSurgery="";
                    hasSurgery = Utils.handleStrNull(cursor.getString(cursor
                            .getColumnIndex("APPOINTMENT_HAS_SURGERY")));

                    if (!Utils.isEmpty(cursor.getString(cursor.getColumnIndex("APPOINTMENT_TIME"))) &&
                            DateUtils.isAppointmentInRangeForUpcomingAppointmentsSection(cursor.getString(cursor.getColumnIndex("APPOINTMENT_TIME")),(hasSurgery!=null && hasSurgery.equals("1")))) {
                        appointment = new UpcomingAppointment();
                        appointment.setMrn(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("MRN"))));
                        appointment.setStart(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_TIME"))));
                        appointment.setEnd(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_END_TITME"))));
                        appointment.setMemberFName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FIRST_NAME"))));
                        appointment.setMemberLName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("LAST_NAME"))));
                        appointment.setProviders(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_PROVIDERS"))));
                        appointment.setAppointmentType(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_TYPE"))));
                        appointment.setAppointmentTypeCode(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_TYPE_CODE"))));
                        appointment.setVideoVisitVvMeetingId(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("VIDEO_VISIT_MEETING_ID"))));
                        appointment.setVideoVisitMeetingStatus(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("VIDEO_VISIT_MEETING_STATUS"))));
                        appointment.setAppointmentKey(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENTID"))));
                        appointment.setAppointmentState(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_STATE"))));
                        appointment.setAppointmentTypeDetailSurgery((hasSurgery!=null && hasSurgery.equals("1")));
                        appointment.setActivityCode(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("ACTIVITYCODE"))));
                        appointment.setEcheckInStatusNumber(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("ECHECKIN_STATUS_NUMBER"))));
                        appointment.setEcheckInStatusDescription(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("ECHECKIN_STATUS_DESCRIPTION"))));
                        appointment.setEcheckInDateAvailable(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("ECHECKIN_DATE_AVAILABLE"))));
                        // Must stay after the e-check-in status number and available-date setters,
                        // since it reads those values back from the appointment.
                        appointment.setShowCheckinBtn(appointmentStatusHelper.getApptNMLStatus(appointment.getEcheckInStatusNumber(), appointment.getEcheckInDateAvailable(), context,appointment.getMrn()));
                        appointment.setMemberID(getMemberByMrn(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("MRN")))));
                        appointment.setAppointmentTypeDetailBookingGuidelineId(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("BOOKINGGUIDE_LINEID"))));
                        appointment.setAppointmentTypeDetailDescription(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENTDETAILDESCRIPTION"))));
                        String cancellable = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_CANCANCEL")));
                        appointment.setAppointmentRulesCancellable( (cancellable!=null && cancellable.equals("1")));
                        String reschedulable = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_CANRESCHEDULE")));
                        appointment.setAppointmentRulesReschedulable( (reschedulable!=null && reschedulable.equals("1")));
                        appointment.setCopayValueMoney(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));
                        String copayPaymentAuth=Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED")));
                        AppLogger.info("copayPaymentAuth"+" : "+copayPaymentAuth);
                        appointment.setCopayPaymentAuthorized(copayPaymentAuth!=null && copayPaymentAuth.equalsIgnoreCase("1"));
                        appointment.setCopayPaymentStatus(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));
                        appointment.setLocationFacilityId(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FACILITY_ID"))));
                        appointment.setLocationFacilityName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FACILITY_NAME"))));
                        appointment.setLocationDepartmentId(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("DEPARTMENT_ID"))));
                        appointment.setLocationDepartmentName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("DEPARTMENT_NAME"))));
                        appointment.setLocationAddressStreet(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FACILITY_STREET"))));
                        appointment.setLocationAddressCity(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FACILITY_CITY"))));
                        appointment.setLocationAddressState(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FACILITY_STATE"))));
                        appointment.setLocationAddressPostalCode(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("FACILITY_POSTAL_CODE"))));
                        appointment.setIdentifiers(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_IDENTIFIERS"))));
                        appointment.setEncCSN(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_ENC_CSN"))));
                        appointment.setLocationCancelPhoneNumber(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
                        appointment.setLocationReebookPhoneNumber(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("LOCATION_REBOOK_PHONENUMBER"))));
                        appointment.setPatientInstruction(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("PATIENT_INSTRUCTION"))));
                        appointment.setReferral(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_REFERRAL"))));
                        appointment.setAppointmentDescription(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_DESCRIPTION"))));
                        appointment.setLocationDescription(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("LOCATION_DESCRIPTION"))));
                        appointment.setSource(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_SOURCE"))));

                        appointment.setLocationAdditionalInfo(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
                        appointment.setDirtyAppointment(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("IS_DIRTY_APPOINTMENT"))));
                        appointment.setCreated(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_CREATED"))));
                        String appointmentAdditionalInfo = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("APPOINTMENT_ADDITIONAL_INFO")));
                        appointment.setAppointmentAdditionalInfo(appointmentAdditionalInfo);

                        // Extra parsing runs only when the additional-info column has content.
                        if (!Utils.isEmpty(appointmentAdditionalInfo)) {
                            populateUpcomingAppointmentInfo(appointment, appointmentAdditionalInfo);
                        }
                        String adhocVideoVisitMeeting = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndex("VIDEO_VISIT_ADHOC")));
                        appointment.setVideoVisitAdhoc( (adhocVideoVisitMeeting!=null && adhocVideoVisitMeeting.equals("1")));
                        apptRecord.add(appointment);
                    }
                } while (cursor.moveToNext());
            }

            // The final order comes from compareAppointmentsByStart, not from the SQL ORDER BY. If
            // a row throws before this point, the rows built so far are returned unsorted.
            Collections.sort(apptRecord, (first, second) -> compareAppointmentsByStart(first, second));
        } catch (Exception ex) {
            AppLogger.exception("error: " + ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return apptRecord;
    }
    /**
     * Returns 0 both when the table is empty and when the query fails, so the caller cannot tell
     * these apart.
     */
    public int getApptCalendarRowCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            String selectQuery = "select * from main.APPTCALENDAR";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(selectQuery);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
                AppLogger.info("Calendar Appointment table : row count : " + count);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return count;
    }

	/**
	 * Looks up one appointment by exact APPOINTMENT_TIME and MRN. It never returns null. If no row
	 * matches or the query fails, it returns an empty wrapper.
	 */
	public AppointmentListWrapperClass getApptDataForDate(Context ctx, String startDate,String mrnId)
	{

		AppointmentListWrapperClass alwc = new AppointmentListWrapperClass();
		Cursor c = null;
		try
		{
			// construct the query string; values are bound as arguments
			StringBuilder querySB = new StringBuilder();
			querySB.append("SELECT * FROM APPOINTMENT_P2C WHERE APPOINTMENT_TIME = ?");
			querySB.append(" AND MRN = ?");
			// When several rows match, LIMIT 1 keeps only the first in member type, first name,
			// last name order.
			querySB.append(" ORDER BY MEMBER_TYPE,FIRST_NAME,LAST_NAME LIMIT 1");
			// get access to database
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(ctx);
			c = dbHelper.executeRawQuery(querySB.toString(), new String[]{startDate, mrnId});
			// make sure we have something
			AppointmentTimeChecker appStatusHelper = new AppointmentTimeChecker();
			// moveToFirst is false for an empty result, so no row leaves every field of the
			// wrapper unset.
			if ((c != null) && c.moveToFirst())
			{
				String temp = null;
				
				temp = c.getString(c.getColumnIndexOrThrow("MRN"));
				alwc.setMrn(Utils.handleStrNull(temp));
				temp = c.getString(c.getColumnIndexOrThrow("APPOINTMENT_TIME"));
				alwc.setStart(Utils.handleStrNull(temp));
				// The column name must match the table exactly. getColumnIndexOrThrow throws for
				// an unknown column, which ends the mapping at that point.
				temp = c.getString(c.getColumnIndexOrThrow("APPOINTMENT_END_TITME"));
				alwc.setEnd(Utils.handleStrNull(temp));
				temp = c.getString(c.getColumnIndexOrThrow("FIRST_NAME"));
				alwc.setMemberFName(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("LAST_NAME"));
				alwc.setMemberLName(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"));
				alwc.setProviders(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("APPOINTMENT_TYPE"));
				alwc.setAppointmentType(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"));
				alwc.setAppointmentTypeCode(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"));
				alwc.setVideoVisitVvMeetingId(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"));
				alwc.setVideoVisitMeetingStatus(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"));
				alwc.setEncCSN(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("APPOINTMENTID"));
				alwc.setAppointmentKey(Utils.handleStrNull(temp));
				temp =c.getString(c.getColumnIndexOrThrow("APPOINTMENT_STATE"));
				alwc.setAppointmentState(Utils.handleStrNull(temp));
				temp =Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
				// Only the string "1" maps to true. Null or any other value maps to false. The
				// same rule applies to the other flag columns below.
				alwc.setAppointmentTypeDetailSurgery((temp != null) && (temp.equals("1")) ? true:false);
				
				temp =c.getString(c.getColumnIndexOrThrow("ACTIVITYCODE"));
				alwc.setActivityCode(Utils.handleStrNull(temp));
				
				// e-check-in details
				temp=c.getString(c.getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"));
				alwc.setEcheckInStatusNumber(Utils.handleStrNull(temp));
				temp=c.getString(c.getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"));
				alwc.setEcheckInStatusDescription(Utils.handleStrNull(temp));
				temp=c.getString(c.getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"));
				alwc.setEcheckInDateAvailable(Utils.handleStrNull(temp));
				
				// decide whether the check-in button is shown for this appointment
				alwc.setShowCheckinBtn(appStatusHelper.getApptNMLStatus(alwc.getEcheckInStatusNumber(), alwc.getEcheckInDateAvailable(), ctx, alwc.getMrn()));
				
				// Reads the MRN column again rather than using the value already set on the
				// wrapper.
				alwc.setMemberID(getMemberByMrn(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("MRN")))));
				alwc.setAppointmentTypeDetailBookingGuidelineId(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
				alwc.setAppointmentTypeDetailDescription(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));
				
				temp=Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
				alwc.setAppointmentRulesCancellable((temp != null) && (temp.equals("1")) ? true:false);
				temp=Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
				alwc.setAppointmentRulesReschedulable((temp != null) && (temp.equals("1")) ? true:false);
				alwc.setCopayValueMoney(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));
				
				String  copayPaymentAuth = Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED"))); 
				AppLogger.info("copayPaymentAuth : " + copayPaymentAuth);
				// Compared with equalsIgnoreCase, but for "1" this matches the same values as
				// equals.
				alwc.setCopayPaymentAuthorized(((copayPaymentAuth !=null) && (copayPaymentAuth.equalsIgnoreCase("1")) ? true:false));
				alwc.setCopayPaymentStatus(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));
				alwc.setLocationFacilityId(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("FACILITY_ID"))));
				
				alwc.setLocationFacilityName(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("FACILITY_NAME"))));
				alwc.setLocationDepartmentId(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("DEPARTMENT_ID"))));
				alwc.setLocationDepartmentName(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("DEPARTMENT_NAME"))));
				alwc.setLocationAddressStreet(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("FACILITY_STREET"))));
				alwc.setLocationAddressCity(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("FACILITY_CITY"))));
				alwc.setLocationAddressState(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("FACILITY_STATE"))));
				alwc.setLocationAddressPostalCode(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));
				alwc.setIdentifiers(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
				alwc.setLocationCancelPhoneNumber(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
				alwc.setLocationReebookPhoneNumber(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
				alwc.setPatientInstruction(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));
				alwc.setReferral(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));
				
				alwc.setAppointmentDescription(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));
				alwc.setLocationDescription(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
				alwc.setSource(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));
				alwc.setLocationAdditionalInfo(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
				alwc.setDirtyAppointment(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));
				
				alwc.setCreated(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_CREATED"))));
				temp=Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("VIDEO_VISIT_ADHOC")));
				alwc.setVideoVisitAdhoc((temp != null) && (temp.equals("1")) ? true:false);
				alwc.setAppointmentAdditionalInfo(Utils.handleStrNull(c.getString(c.getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO"))));
			}
		}
		catch (Exception e)
		{
			// A failure partway through leaves the fields mapped so far on the returned wrapper.
			// The exception itself is not logged.
			AppLogger.exception("error");
		}
		finally
		{
			// The cursor is closed here on every path. A failure while closing is only logged.
			if(c!=null && !c.isClosed()){
				try{
					c.close();
				}catch(Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return alwc;
	}

	/**
	 * get the e_consult session ID for the appointment
	 * @param mrnId
	 * @return session ID
	 */
	public String getApptEconsultJSessionID(Context ctx, String mrnId)
	{
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(ctx);
		String retSessionId = "";
		Cursor cursor = null;
		try
		{
			String[] selectionArgs  = {mrnId};
			// Returns "" when the cursor is null, no row matches, or the query throws.
			cursor = dbHelper.executeRawQuery("Select ECJSESSIONID from REFECONSULTJSESSIONID where MRN= ?;",selectionArgs);
			if (cursor != null)
			{
				if (cursor.moveToFirst())
				{
					// the last row wins
					String sessionId = "";
					// Walks to the end so that the last matching row's value is kept. If that
					// row's ECJSESSIONID is NULL, getString yields null and null is returned.
					while (!cursor.isAfterLast())
					{
						sessionId = cursor.getString(0);
						cursor.moveToNext();
					}
					retSessionId = sessionId;
				}
			}
		}
		catch(Exception e)
		{
			AppLogger.exception(e.getMessage());
			
		}finally
		{
			closeCursorQuietly(cursor);
		}
		return retSessionId;
	}

    /**
     * To get Appointment List
     *
     * @return List<AppointmentListWrapperClass>
     */
    public List<AppointmentListWrapperClass> getApptListData(Context context, boolean isFromHomeScreen) {

        List<AppointmentListWrapperClass> result = new ArrayList<>();
        Cursor cursor = null;
        Cursor cursor1 = null;

        try {
            // The ORDER BY only fixes the order in which rows are visited. The order of the
            // returned list is set by the sort at the end.
            cursor = DatabaseHelper.getInstance(context).executeQuery("Select * from APPOINTMENT_P2C order by APPOINTMENT_TIME;");
            AppointmentTimeChecker apptStatusHelper = new AppointmentTimeChecker();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = new ArrayList<>();
                    do {
                        // Home-screen filter: the row is kept only if getApptDateNew yields a
                        // non-empty date equal to getDeviceDate, compared ignoring case. A row
                        // whose time cannot be turned into a date is skipped, not shown.
                        if (isFromHomeScreen) {
                            String eventStartTime = DateUtils.getApptDateNew(cursor.getString(cursor
                                    .getColumnIndexOrThrow("APPOINTMENT_TIME")));
                            if (!Utils.isEmpty(eventStartTime)) {
                                if (!eventStartTime.equalsIgnoreCase(DateUtils.getDeviceDate()))
                                    continue;
                            } else {
                                continue;
                            }
                        }
                        AppointmentListWrapperClass appointmentInfo = new AppointmentListWrapperClass();
                        appointmentInfo.setMrn(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("MRN"))));
                        appointmentInfo.setStart(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_TIME"))));
                        // The column name APPOINTMENT_END_TITME is spelled as the table defines
                        // it. getColumnIndexOrThrow throws if the name does not match, which
                        // aborts the whole load.
                        appointmentInfo.setEnd(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_END_TITME"))));
                        appointmentInfo.setMemberFName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FIRST_NAME"))));
                        appointmentInfo.setMemberLName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("LAST_NAME"))));
                        appointmentInfo.setProviders(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"))));
                        appointmentInfo.setAppointmentType(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_TYPE"))));

                        appointmentInfo.setAppointmentTypeCode(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"))));
                        appointmentInfo
                                .setVideoVisitVvMeetingId(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"))));
                        appointmentInfo
                                .setVideoVisitMeetingStatus(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"))));
                        appointmentInfo.setAppointmentKey(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENTID"))));
                        appointmentInfo
                                .setAppointmentState(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("APPOINTMENT_STATE"))));
                        // Flag columns are stored as text. Only exactly "1" means true; null, "0",
                        // empty or any other value gives false. The same rule holds for cancel,
                        // reschedule, copay-authorized and ad hoc.
                        String hasSurgery = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
                        boolean appointmentTypeDetailSurgery = false;
                        if (hasSurgery != null) {
                            appointmentTypeDetailSurgery = hasSurgery.equals("1");
                        }
                        appointmentInfo.setAppointmentTypeDetailSurgery(appointmentTypeDetailSurgery);
                        appointmentInfo
                                .setActivityCode(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("ACTIVITYCODE"))));
                        appointmentInfo.setEcheckInStatusNumber(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"))));
                        appointmentInfo.setEcheckInStatusDescription(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"))));
                        appointmentInfo.setEcheckInDateAvailable(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"))));
                        // This must come after the MRN and both e-check-in fields are set, because
                        // it reads them back from appointmentInfo. Moving it above those setters
                        // would pass stale or empty values.
                        appointmentInfo.setShowCheckinBtn(
                                apptStatusHelper.getApptNMLStatus(appointmentInfo
                                        .getEcheckInStatusNumber(), appointmentInfo
                                        .getEcheckInDateAvailable(), context, appointmentInfo.getMrn()));
                        // The member ID is looked up from the MRN for each row, so every
                        // appointment costs one extra lookup.
                        appointmentInfo.setMemberID(getMemberByMrn(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("MRN")))));
                        appointmentInfo.setAppointmentTypeDetailBookingGuidelineId(
                                Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
                        appointmentInfo.setAppointmentTypeDetailDescription(
                                Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));
                        String cancancel = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
                        boolean appointmentRulesCancelable = false;
                        if (cancancel != null) {
                            appointmentRulesCancelable = cancancel.equals("1");
                        }
                        appointmentInfo.setAppointmentRulesCancellable(appointmentRulesCancelable);
                        String isreschedule = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
                        boolean appointmentRulesIsReschedulable = false;
                        if (isreschedule != null) {
                            appointmentRulesIsReschedulable = isreschedule.equals("1");
                        }
                        appointmentInfo.setAppointmentRulesReschedulable(appointmentRulesIsReschedulable);
                        appointmentInfo.setCopayValueMoney(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));
                        String copayPaymentAtu = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED")));
                        AppLogger.info("copayPaymentAuth : " + copayPaymentAtu);
                        boolean copayPaymentAuthorized = false;
                        if (copayPaymentAtu != null) {
                            // equalsIgnoreCase behaves the same as equals for "1", so this flag
                            // follows the same only-"1" rule as the others.
                            copayPaymentAuthorized = copayPaymentAtu.equalsIgnoreCase("1");
                        }
                        appointmentInfo.setCopayPaymentAuthorized(copayPaymentAuthorized);
                        appointmentInfo.setCopayPaymentStatus(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));
                        appointmentInfo.setLocationFacilityId(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FACILITY_ID"))));
                        appointmentInfo.setLocationFacilityName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FACILITY_NAME"))));
                        appointmentInfo.setLocationDepartmentId(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("DEPARTMENT_ID"))));
                        appointmentInfo.setLocationDepartmentName(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("DEPARTMENT_NAME"))));
                        appointmentInfo.setLocationAddressStreet(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FACILITY_STREET"))));
                        appointmentInfo.setLocationAddressCity(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FACILITY_CITY"))));
                        appointmentInfo.setLocationAddressState(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FACILITY_STATE"))));
                        appointmentInfo.setLocationAddressPostalCode(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));
                        appointmentInfo.setIdentifiers(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
                        appointmentInfo.setEncCSN(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"))));

                        appointmentInfo
                                .setLocationCancelPhoneNumber(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
                        appointmentInfo.setLocationReebookPhoneNumber(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
                        appointmentInfo
                                .setPatientInstruction(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));

                        appointmentInfo.setReferral(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));
                        appointmentInfo
                                .setAppointmentDescription(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));

                        appointmentInfo
                                .setLocationDescription(Utils.handleStrNull(cursor.getString(cursor
                                        .getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
                        appointmentInfo.setSource(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));
                        appointmentInfo.setLocationAdditionalInfo(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
                        appointmentInfo.setDirtyAppointment(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));
                        appointmentInfo.setCreated(Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_CREATED"))));

                        String adhocValue = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("VIDEO_VISIT_ADHOC")));
                        boolean isAdhocVV = false;
                        if (adhocValue != null) {
                            isAdhocVV = adhocValue.equals("1");
                        }
                        appointmentInfo.setVideoVisitAdhoc(isAdhocVV);
                        String strApptInfo = Utils.handleStrNull(cursor.getString(cursor
                                .getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO")));
                        appointmentInfo
                                .setAppointmentAdditionalInfo(strApptInfo);
                        // populateAppointmentInfo is called only for a non-empty additional-info
                        // string. An empty or missing value leaves the raw field set and nothing
                        // else derived from it.
                        if (!Utils.isEmpty(strApptInfo)) {
                            populateAppointmentInfo(appointmentInfo, strApptInfo);
                        }
                        result.add(appointmentInfo);
                    } while (cursor.moveToNext());
                }
            }
            // Dirty rows are collected apart from result so they can be compared with the main
            // rows before any of them is added.
            List<AppointmentListWrapperClass> p2cListForDirtyCheck = new ArrayList<>();
            cursor1 = DatabaseHelper.getInstance(context).executeQuery("Select * from DIRTY_APPOINTMENT_P2C order by APPOINTMENT_TIME;");
            if (cursor1 != null) {
                if (cursor1.moveToFirst()) {
                    do {
                        // Same home-screen date filter as for the main table. It is applied before
                        // the type check, so rows for other days are skipped without reading
                        // further columns.
                        if (isFromHomeScreen) {
                            String eventStartTime = DateUtils.getApptDateNew(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_TIME")));
                            if (Utils.isEmpty(eventStartTime)
                                    || !eventStartTime.equalsIgnoreCase(DateUtils.getDeviceDate())) {
                                continue;
                            }
                        }
                        // A dirty row with an empty APPOINTMENT_TYPE is skipped entirely. It is
                        // never shown, and it is never matched or deleted in the merge below.
                        String apptType = cursor1.getString(cursor1.getColumnIndexOrThrow("APPOINTMENT_TYPE"));
                        if (!Utils.isEmpty(apptType)) {
                            // Dirty rows are mapped with fewer fields than main rows. Copay fields
                            // and the ad hoc video-visit flag are not read and keep their
                            // defaults, and populateAppointmentInfo is not applied to the
                            // additional info.
                            AppointmentListWrapperClass appointmentInfo = new AppointmentListWrapperClass();
                            appointmentInfo.setMrn(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("MRN"))));
                            appointmentInfo.setStart(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_TIME"))));
                            appointmentInfo.setEnd(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_END_TITME"))));
                            appointmentInfo.setMemberFName(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FIRST_NAME"))));
                            appointmentInfo.setMemberLName(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("LAST_NAME"))));
                            appointmentInfo.setProviders(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"))));
                            appointmentInfo.setAppointmentType(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_TYPE"))));
                            appointmentInfo.setAppointmentTypeCode(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"))));
                            appointmentInfo.setVideoVisitVvMeetingId(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"))));
                            appointmentInfo.setVideoVisitMeetingStatus(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"))));
                            appointmentInfo.setAppointmentKey(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENTID"))));
                            appointmentInfo.setAppointmentState(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_STATE"))));
                            final String isSurgery = Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
                            boolean appointmentTypeDetailSurgery = (isSurgery != null && isSurgery.equals("1"));
                            appointmentInfo.setAppointmentTypeDetailSurgery(appointmentTypeDetailSurgery);
                            appointmentInfo
                                    .setActivityCode(Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("ACTIVITYCODE"))));
                            appointmentInfo.setEcheckInStatusNumber(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"))));
                            appointmentInfo.setEcheckInStatusDescription(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"))));
                            appointmentInfo.setEcheckInDateAvailable(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"))));
                            appointmentInfo.setShowCheckinBtn(
                                    apptStatusHelper.getApptNMLStatus(appointmentInfo
                                            .getEcheckInStatusNumber(), appointmentInfo
                                            .getEcheckInDateAvailable(), context, appointmentInfo.getMrn()));
                            appointmentInfo.setMemberID(getMemberByMrn(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("MRN")))));
                            appointmentInfo.setAppointmentTypeDetailBookingGuidelineId(
                                    Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
                            appointmentInfo.setAppointmentTypeDetailDescription(
                                    Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));
                            String cancancel = Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
                            boolean appointmentRulesCancelable = (cancancel != null && cancancel.equals("1"));
                            appointmentInfo.setAppointmentRulesCancellable(appointmentRulesCancelable);
                            String isreschedule = Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
                            boolean appointmentRulesIsReschedulable = (isreschedule != null && isreschedule.equals("1"));
                            appointmentInfo.setAppointmentRulesReschedulable(appointmentRulesIsReschedulable);
                            appointmentInfo.setLocationFacilityId(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FACILITY_ID"))));
                            appointmentInfo.setLocationFacilityName(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FACILITY_NAME"))));
                            appointmentInfo.setLocationDepartmentId(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("DEPARTMENT_ID"))));
                            appointmentInfo.setLocationDepartmentName(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("DEPARTMENT_NAME"))));
                            appointmentInfo.setLocationAddressStreet(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FACILITY_STREET"))));
                            appointmentInfo.setLocationAddressCity(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FACILITY_CITY"))));
                            appointmentInfo.setLocationAddressState(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FACILITY_STATE"))));
                            appointmentInfo.setLocationAddressPostalCode(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));
                            appointmentInfo.setIdentifiers(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
                            appointmentInfo.setEncCSN(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"))));
                            appointmentInfo
                                    .setLocationCancelPhoneNumber(Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
                            appointmentInfo.setLocationReebookPhoneNumber(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
                            appointmentInfo
                                    .setPatientInstruction(Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));
                            appointmentInfo.setReferral(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));
                            appointmentInfo
                                    .setAppointmentDescription(Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));
                            appointmentInfo
                                    .setLocationDescription(Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
                            appointmentInfo.setSource(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));
                            appointmentInfo.setLocationAdditionalInfo(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
                            appointmentInfo.setDirtyAppointment(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));
                            appointmentInfo.setCreated(Utils.handleStrNull(cursor1.getString(cursor1
                                    .getColumnIndexOrThrow("APPOINTMENT_CREATED"))));
                            appointmentInfo.setAppointmentAdditionalInfo(
                                    Utils.handleStrNull(cursor1.getString(cursor1
                                            .getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO"))));
                            p2cListForDirtyCheck.add(appointmentInfo);
                        }
                    } while (cursor1.moveToNext());

                }
            }
            List<AppointmentListWrapperClass> dirtyAppList = new ArrayList<>();
            // p2cListCopy holds only the main-table rows, so appending dirty rows to result during
            // the merge does not change what they are compared against.
            List<AppointmentListWrapperClass> p2cListCopy = new ArrayList<>();
            if (!p2cListForDirtyCheck.isEmpty()) {
                dirtyAppList.addAll(p2cListForDirtyCheck);
            }
            if (!result.isEmpty()) {
                p2cListCopy.addAll(result);
            }
            // Merge rule: a dirty row whose start time and MRN both match a main-table row,
            // compared case-insensitively, is dropped from the result and deleted from
            // DIRTY_APPOINTMENT_P2C. Any other dirty row is appended. If the main table gave no
            // rows, every dirty row is appended and nothing is deleted.
            if (!dirtyAppList.isEmpty()) {
                if (!p2cListCopy.isEmpty()) {
                    for (AppointmentListWrapperClass p2cApp : dirtyAppList) {
                        boolean isP2CAppExist = false;
                        // Dirty rows are checked against the snapshot in p2cListCopy, not against
                        // the growing result. Two dirty rows with the same start and MRN that
                        // match no main row are therefore both appended.
                        for (int i = 0; i < p2cListCopy.size(); i++) {
                            if (Utils.handleStrNull(p2cApp.getStart()).equalsIgnoreCase(Utils
                                    .handleStrNull(p2cListCopy.get(i).getStart()))
                                    && Utils.handleStrNull(p2cApp.getMrn()).equalsIgnoreCase(Utils
                                    .handleStrNull(p2cListCopy.get(i).getMrn()))) {
                                isP2CAppExist = true;
                                break;
                            }
                        }
                        if (isP2CAppExist) {
                            // The deletion runs only after both cursors have been fully read, so
                            // removing dirty rows cannot disturb the rows being loaded. A row is
                            // deleted even when other fields differ; only start time and MRN are
                            // compared.
                            deleteP2CDirtyAppointment(context, Utils.handleStrNull(p2cApp.getStart()), Utils
                                    .handleStrNull(p2cApp.getMrn()));
                        } else {
                            result.add(p2cApp);
                        }
                    }
                } else {
                    result.addAll(dirtyAppList);
                }
            }
            p2cListCopy.clear();
            dirtyAppList.clear();
            // The final order comes from AppointmentComparator, not from the SQL ORDER BY.
            // Collections.sort is stable, so rows the comparator ranks equal keep their read
            // order: main rows first, then appended dirty rows in APPOINTMENT_TIME order.
            Collections.sort(result, new AppointmentComparator());
        } catch (Exception e) {
            AppLogger.exception("error");
        } finally {
            // Each cursor is closed in its own try, so a failure closing the first still lets the
            // second close. A cursor that was never opened is null and is skipped.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
            if (cursor1 != null && !cursor1.isClosed()) {
                try {
                    cursor1.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }

        }
        return result;
    }


    /**
     * Returns this member's appointments in APPOINTMENT_TIME order, or only those dated on the
     * device's current date when forToday is set. Never returns null. A failure part way through
     * returns the appointments read up to that point.
     */
    public List<AppointmentListWrapperClass> getApptListDataForCancerCareForMRN(Context context, String mrn, boolean forToday) {
        List<AppointmentListWrapperClass> appointmentList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Appointments come back sorted by the stored APPOINTMENT_TIME value.
            String selectQuery = "Select * from APPOINTMENT_P2C WHERE MRN =? order by APPOINTMENT_TIME;";
            cursor = DatabaseHelper.getInstance(context).executeRawQuery(selectQuery, new String[]{mrn});

            AppointmentTimeChecker appointmentStatusHelper = new AppointmentTimeChecker();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    boolean addApptToList = true;
                    if (forToday) {
                        // only appointments that fall on the device's current date
                        String startTimeLocal = DateUtils.getApptDateNew(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TIME")));
                        // An empty start time never matches, so such rows are left out of today's
                        // list.
                        addApptToList = !Utils.isEmpty(startTimeLocal)
                                && startTimeLocal.equalsIgnoreCase(DateUtils.getDeviceDate());
                    }
                    if (addApptToList) {
                        AppointmentListWrapperClass appt = new AppointmentListWrapperClass();

                        // A row is returned only when its APPOINTMENT_ADDITIONAL_INFO parses to a
                        // non-empty list. Rows with empty or unparsable info are dropped without a
                        // log entry.
                        String aa = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO")));
                        if (!Utils.isEmpty(aa)) {
                            List<AppointmentAdditionalInfo> aalist = GsonParser.getInstance().convertFromJsonArray(aa, AppointmentAdditionalInfo.class);
                            if (aalist != null && aalist.size() > 0) {
                                appt.setAppointmentAdditionalInfoList(aalist);

                                appt.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
                                appt.setStart(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TIME"))));
                                // The column name is spelled exactly as the table stores it.
                                // getColumnIndexOrThrow throws for an unknown name, and the catch
                                // below then ends the whole read, not just this row.
                                appt.setEnd(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_END_TITME"))));
                                appt.setMemberFName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRST_NAME"))));
                                appt.setMemberLName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LAST_NAME"))));
                                appt.setProviders(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"))));
                                appt.setAppointmentType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TYPE"))));
                                appt.setAppointmentTypeCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"))));
                                appt.setVideoVisitVvMeetingId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"))));
                                appt.setVideoVisitMeetingStatus(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"))));
                                appt.setAppointmentKey(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENTID"))));
                                appt.setAppointmentState(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_STATE"))));

                                String appointmentTypeDetailSurgery = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
                                // Flag columns hold "1" for true. Any other value, including null
                                // or empty, maps to false. The cancel, reschedule, copay and ad
                                // hoc video flags below follow the same rule.
                                appt.setAppointmentTypeDetailSurgery(appointmentTypeDetailSurgery != null && appointmentTypeDetailSurgery.equals("1"));

                                appt.setActivityCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ACTIVITYCODE"))));
                                appt.setEcheckInStatusNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"))));
                                appt.setEcheckInStatusDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"))));
                                appt.setEcheckInDateAvailable(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"))));
                                // Must stay after the MRN and e-check-in fields are set, because
                                // it reads them back from appt.
                                appt.setShowCheckinBtn(appointmentStatusHelper.getApptNMLStatus(appt.getEcheckInStatusNumber(), appt.getEcheckInDateAvailable(), context, appt.getMrn()));

                                // Runs one member lookup for every appointment added to the list.
                                appt.setMemberID(getMemberByMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN")))));

                                appt.setAppointmentTypeDetailBookingGuidelineId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
                                appt.setAppointmentTypeDetailDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));

                                String appointmentRulesCancellable = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
                                appt.setAppointmentRulesCancellable(appointmentRulesCancellable != null && appointmentRulesCancellable.equals("1"));

                                String appointmentRulesReschedulable = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
                                appt.setAppointmentRulesReschedulable(appointmentRulesReschedulable != null && appointmentRulesReschedulable.equals("1"));

                                appt.setCopayValueMoney(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));

                                String copayPaymentAuth = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED")));
                                AppLogger.info("copayPaymentAuth : " + copayPaymentAuth);
                                appt.setCopayPaymentAuthorized(copayPaymentAuth != null && copayPaymentAuth.equalsIgnoreCase("1"));
                                appt.setCopayPaymentStatus(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));

                                appt.setLocationFacilityId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_ID"))));
                                appt.setLocationFacilityName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_NAME"))));
                                appt.setLocationDepartmentId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DEPARTMENT_ID"))));
                                appt.setLocationDepartmentName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DEPARTMENT_NAME"))));
                                appt.setLocationAddressStreet(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_STREET"))));
                                appt.setLocationAddressCity(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_CITY"))));
                                appt.setLocationAddressState(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_STATE"))));
                                appt.setLocationAddressPostalCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));

                                appt.setIdentifiers(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
                                appt.setEncCSN(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"))));
                                appt.setLocationCancelPhoneNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
                                appt.setLocationReebookPhoneNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
                                appt.setPatientInstruction(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));
                                appt.setReferral(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));
                                appt.setAppointmentDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));
                                appt.setLocationDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
                                appt.setSource(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));
                                appt.setLocationAdditionalInfo(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));

                                appt.setDirtyAppointment(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));

                                appt.setCreated(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CREATED"))));

                                String appointmentVideoVisitAdhoc = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("VIDEO_VISIT_ADHOC")));
                                boolean videoVisitAdhoc = false;
                                if (appointmentVideoVisitAdhoc != null) {
                                    videoVisitAdhoc = appointmentVideoVisitAdhoc.equals("1");
                                }
                                appt.setVideoVisitAdhoc(videoVisitAdhoc);

                                appointmentList.add(appt);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception ends the loop. Appointments already added are still returned.
            AppLogger.exception("error");
        } finally {
            // The cursor is closed on every path, including after an exception, and a failure to
            // close is only logged.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return appointmentList;
    }

    /**
     * Queries through the static appContext, not the context argument, so appContext must be
     * assigned before this is called. Only the first matching row is used. Returns null when no
     * row matches or the image cannot be decoded.
     */
    public Bitmap getAttachmentImageForId(Context context, String attachmentId, String mConversationMessageId) {
        // This query runs outside the try, so an exception here reaches the caller and is not
        // turned into a null result.
        Cursor cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM ATTACHMENTIMAGES WHERE attachment_id =? AND message_id=?", new String[]{attachmentId, mConversationMessageId});
        Bitmap bitmap = null;
        try {
            // getColumnIndex gives -1 for an unknown column, and getString then throws. The catch
            // below turns that into a null bitmap.
            if (cursor != null && cursor.moveToFirst()) {
                //convert base 64 string to image
                bitmap = Utils.convertBase64ToBitmap(cursor.getString(cursor.getColumnIndex("image")));
            }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return bitmap;
    }

    /**
     * Returns every stored summary, ordered by MEMBERTYPE, then first name, then last name. An
     * empty table or a failure gives an empty or partial list, never null.
     */
    public List<CancerCareSummaryWrapperClass> getCancerCareSummaryDataList(Context context) {
        List<CancerCareSummaryWrapperClass> ccsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM CANCER_CARE_SUMMARY order by MEMBERTYPE, FIRSTNAME, LASTNAME;";
            cursor = DatabaseHelper.getInstance(context).executeQuery(selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                ccsList = new ArrayList<>();
                do {
                    CancerCareSummaryWrapperClass ccs = new CancerCareSummaryWrapperClass();
                    ccs.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
                    ccs.setMemberFirstName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"))));
                    ccs.setMemberLastName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME"))));
                    ccs.setMemberType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE"))));
                    ccs.setCancerTypeCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_type_code"))));
                    ccs.setOrderTemplateSignedDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("order_template_signed_date"))));
                    ccs.setPlanCreateDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("plan_create_date"))));
                    ccs.setPlanStartDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("plan_start_date"))));
                    ccs.setStageRoman(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("stage_roman"))));
                    ccs.setPlans(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_plans"))));
                    ccs.setCancerCareProviderDisplayName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_display"))));
                    ccs.setCancerCareProviderHomePageUrl(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_home_page_url"))));
                    ccs.setCancerCareProviderPhotoURL(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_photo"))));
                    ccs.setCancerCareProviderResourceId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_resourceId"))));
                    ccs.setCancerCareProviderTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_title"))));
                    ccs.setCancerCareProviderDisplaySpeciality(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_speciality"))));
                    // The first-time-shown and dismissed values are kept as the stored strings,
                    // not converted to booleans.
                    ccs.setCancerCareShownFirstTime(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_first_time_shown"))));
                    ccs.setDismissed(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_is_dismissed"))));
                    ccsList.add(ccs);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception ends the read. Summaries already added are still returned.
            AppLogger.info(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return ccsList;
    }


    /**
     * Builds the to-do list of cancer care summaries. Rows come in MEMBERTYPE, FIRSTNAME, LASTNAME
     * order, and any summary whose treatment plan matches a dismissed plan for the same MRN is
     * removed. The filter only removes entries, so the query order is kept.
     */
    public List<CancerCareSummaryWrapperClass> getCancerCareSummaryDataListForToDoSection(final Context context) {
        List<CancerCareSummaryWrapperClass> cancerCareSummaryWrapperClasses = new ArrayList<>();
        List<CancerCareSummaryWrapperClass> cancerCareSummaryDismissedClasses = new ArrayList<>();
        Cursor cursor = null;
        Cursor dismissedCursor = null;
        try {
            // This order becomes the display order of the to-do section.
            cursor = DatabaseHandler.getInstance(context).executeQuery("SELECT * FROM CANCER_CARE_SUMMARY order by MEMBERTYPE, FIRSTNAME, LASTNAME;");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        CancerCareSummaryWrapperClass cancerCareSummaryWrapperClass = new CancerCareSummaryWrapperClass();
                        cancerCareSummaryWrapperClass.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
                        cancerCareSummaryWrapperClass.setMemberFirstName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"))));
                        cancerCareSummaryWrapperClass.setMemberLastName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME"))));
                        cancerCareSummaryWrapperClass.setMemberType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE"))));
                        cancerCareSummaryWrapperClass.setCancerTypeCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_type_code"))));
                        cancerCareSummaryWrapperClass.setOrderTemplateSignedDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("order_template_signed_date"))));
                        cancerCareSummaryWrapperClass.setPlanCreateDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("plan_create_date"))));
                        cancerCareSummaryWrapperClass.setPlanStartDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("plan_start_date"))));
                        cancerCareSummaryWrapperClass.setStageRoman(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("stage_roman"))));
                        cancerCareSummaryWrapperClass.setPlans(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_plans"))));
                        cancerCareSummaryWrapperClass.setCancerCareProviderDisplayName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_display"))));
                        cancerCareSummaryWrapperClass.setCancerCareProviderHomePageUrl(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_home_page_url"))));
                        cancerCareSummaryWrapperClass.setCancerCareProviderPhotoURL(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_photo"))));
                        cancerCareSummaryWrapperClass.setCancerCareProviderResourceId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_resourceId"))));
                        cancerCareSummaryWrapperClass.setCancerCareProviderTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_title"))));
                        cancerCareSummaryWrapperClass.setCancerCareProviderDisplaySpeciality(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_speciality"))));
                        cancerCareSummaryWrapperClass.setCancerCareShownFirstTime(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_first_time_shown"))));
                        cancerCareSummaryWrapperClass.setDismissed(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_is_dismissed"))));
                        cancerCareSummaryWrapperClasses.add(cancerCareSummaryWrapperClass);
                    } while (cursor.moveToNext());
                }
            }
            // The second cursor is opened in the same try block, so the finally below must close
            // both cursors.
            dismissedCursor = DatabaseHandler.getInstance(context).executeQuery("SELECT * FROM DISMISSED_CANCER_CARE order by MEMBERTYPE, FIRSTNAME, LASTNAME;");
            if (dismissedCursor != null) {
                // The dismissal filter runs only when the dismissed table has at least one row.
                // With no dismissed rows, every summary row is returned unchanged.
                if (dismissedCursor.getCount() > 0) {
                    if (dismissedCursor.moveToFirst()) {
                        do {
                            CancerCareSummaryWrapperClass cancerCareDismissedWrapperClass = new CancerCareSummaryWrapperClass();
                            cancerCareDismissedWrapperClass.setMrn(Utils.handleStrNull(dismissedCursor.getString(dismissedCursor.getColumnIndexOrThrow("MRN"))));
                            cancerCareDismissedWrapperClass.setMemberFirstName(Utils.handleStrNull(dismissedCursor.getString(dismissedCursor.getColumnIndexOrThrow("FIRSTNAME"))));
                            cancerCareDismissedWrapperClass.setMemberLastName(Utils.handleStrNull(dismissedCursor.getString(dismissedCursor.getColumnIndexOrThrow("LASTNAME"))));
                            cancerCareDismissedWrapperClass.setMemberType(Utils.handleStrNull(dismissedCursor.getString(dismissedCursor.getColumnIndexOrThrow("MEMBERTYPE"))));
                            cancerCareDismissedWrapperClass.setPlans(Utils.handleStrNull(dismissedCursor.getString(dismissedCursor.getColumnIndexOrThrow("cancer_care_plans"))));
                            cancerCareDismissedWrapperClass.setDismissed(Utils.handleStrNull(dismissedCursor.getString(dismissedCursor.getColumnIndexOrThrow("cancer_care_is_dismissed"))));
                            cancerCareSummaryDismissedClasses.add(cancerCareDismissedWrapperClass);
                        } while (dismissedCursor.moveToNext());
                    }
                    // Drop summaries whose treatment plan was already dismissed for the same member
                    Iterator<CancerCareSummaryWrapperClass> summaryIterator = cancerCareSummaryWrapperClasses.iterator();
                    while (summaryIterator.hasNext()) {
                        CancerCareSummaryWrapperClass cancerCareSummaryWrapperClass = summaryIterator.next();
                        String jsonString = "";
                        CancerCareSummeryPlan cancerCareSummeryPlan = null;
                        if (!Utils.isEmpty(cancerCareSummaryWrapperClass.getPlans())) {
                            jsonString = cancerCareSummaryWrapperClass.getPlans();
                            cancerCareSummeryPlan = GsonParser.GsonParserHolder.getInstance().parseJsonWithGSON(jsonString, CancerCareSummeryPlan.class);
                        }
                        CancerCareSummeryPlan cancerCareSummeryPlanOld = null;
                        for (CancerCareSummaryWrapperClass cancerCareDismissedSummary : cancerCareSummaryDismissedClasses) {
                            if (!Utils.isEmpty(cancerCareDismissedSummary.getPlans())) {
                                jsonString = cancerCareDismissedSummary.getPlans();
                                cancerCareSummeryPlanOld = GsonParser.GsonParserHolder.getInstance().parseJsonWithGSON(jsonString, CancerCareSummeryPlan.class);
                            }
                            // MRNs are compared ignoring case, so two MRNs that differ only in
                            // letter case count as the same member.
                            if (Utils.handleStrNull(cancerCareDismissedSummary.getMrn()).equalsIgnoreCase(Utils.handleStrNull(cancerCareSummaryWrapperClass.getMrn()))) {
                                // A summary is dropped only when both plans parsed and their
                                // treatment plan ids match, ignoring case. A summary whose plans
                                // text is empty keeps a null plan, so it is never dropped.
                                if (cancerCareSummeryPlan != null && cancerCareSummeryPlanOld != null && Utils.handleStrNull(cancerCareSummeryPlan.getTreatmentPlanId()).equalsIgnoreCase(Utils.handleStrNull(cancerCareSummeryPlanOld.getTreatmentPlanId()))) {
                                    // Removing through the iterator is what lets the outer list
                                    // shrink while it is being walked; removing from the list
                                    // itself here would break the outer loop.
                                    summaryIterator.remove();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing column from getColumnIndexOrThrow or a parse error,
            // ends the read here. The caller then gets whatever rows were collected and filtered
            // before the failure, with no sign that the list is incomplete.
            AppLogger.info(e.getMessage());
        } finally {
            // Each close has its own guard and try block, so a failure closing the first cursor
            // does not stop the second from being closed.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
            if (dismissedCursor != null && !dismissedCursor.isClosed()) {
                try {
                    dismissedCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return cancerCareSummaryWrapperClasses;
    }

    /**
     * Never returns null. When no row matches or the read fails, the caller gets a new wrapper
     * with no fields set, so a blank result cannot be told apart from an error.
     */
    public CancerCareSummaryWrapperClass getCancerCareSummaryDataOnMRN(final Context context, final String memberMrn) {
        CancerCareSummaryWrapperClass cancerCareSummaryWrapperClass = new CancerCareSummaryWrapperClass();
        String query = "SELECT * FROM CANCER_CARE_SUMMARY WHERE MRN =? LIMIT 1;";
        Cursor cursor = null;
        try {
            // The MRN is bound as a query argument rather than joined into the SQL text.
            cursor = DatabaseHandler.getInstance(context).executeRawQuery(query, new String[]{memberMrn});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cancerCareSummaryWrapperClass.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
                    cancerCareSummaryWrapperClass.setMemberFirstName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"))));
                    cancerCareSummaryWrapperClass.setMemberLastName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME"))));
                    cancerCareSummaryWrapperClass.setMemberType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE"))));
                    cancerCareSummaryWrapperClass.setCancerTypeCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_type_code"))));
                    cancerCareSummaryWrapperClass.setOrderTemplateSignedDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("order_template_signed_date"))));
                    cancerCareSummaryWrapperClass.setPlanCreateDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("plan_create_date"))));
                    cancerCareSummaryWrapperClass.setPlanStartDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("plan_start_date"))));
                    cancerCareSummaryWrapperClass.setStageRoman(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("stage_roman"))));
                    cancerCareSummaryWrapperClass.setPlans(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_plans"))));
                    cancerCareSummaryWrapperClass.setCancerCareProviderDisplayName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_display"))));
                    cancerCareSummaryWrapperClass.setCancerCareProviderHomePageUrl(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_home_page_url"))));
                    cancerCareSummaryWrapperClass.setCancerCareProviderPhotoURL(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_photo"))));
                    cancerCareSummaryWrapperClass.setCancerCareProviderResourceId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_resourceId"))));
                    cancerCareSummaryWrapperClass.setCancerCareProviderTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_title"))));
                    cancerCareSummaryWrapperClass.setCancerCareProviderDisplaySpeciality(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_provider_speciality"))));
                    cancerCareSummaryWrapperClass.setCancerCareShownFirstTime(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_first_time_shown"))));
                    cancerCareSummaryWrapperClass.setDismissed(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_is_dismissed"))));
                }
            }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return cancerCareSummaryWrapperClass;
    }

    /**
     * Returns null, not an empty list, when the cursor is null or no card has showCard set. If a
     * row fails partway through, the cards read before it are returned.
     */
    public List<CarePathManagementObject> getCareManagementCarepathList(Context cx) {
        ArrayList<CarePathManagementObject> carePathManagementObjects = null;
        // showCard is compared as the text 'true', so rows must store that exact string to be
        // shown.
        String query = "select * from CAREPATHMANAGEMENT_TABLE where " +"showCard="+"'true'"+" order by displayOrder;";
        Cursor cursor = null;
        try {
            DatabaseHandler myDbHelper = DatabaseHandler.getInstance(cx);
            cursor = myDbHelper.executeQuery(query);
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    carePathManagementObjects = new ArrayList<>();
                    do {

                        CarePathManagementObject carePathManagementObject = new CarePathManagementObject();
                        // Unlike the cancer care reads, these use getColumnIndex, which returns -1
                        // for a missing column instead of throwing.
                        carePathManagementObject.setRiskLevelId(cursor.getString(cursor.getColumnIndex("riskLevelId")));
                        carePathManagementObject.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        carePathManagementObject.setSubTitle(cursor.getString(cursor.getColumnIndex("subTitle")));
                        carePathManagementObject.setRelId(cursor.getString(cursor.getColumnIndex("relId")));
                        carePathManagementObject.setGuid(cursor.getString(cursor.getColumnIndex("guid")));
                        carePathManagementObject.setCardType(cursor.getString(cursor.getColumnIndex("cardType")));
                        carePathManagementObject.setType(cursor.getString(cursor.getColumnIndex("type")));
                        carePathManagementObject.setTypeData(cursor.getString(cursor.getColumnIndex("typeData")));
                        carePathManagementObject.getVaccine().setBookingStatus(cursor.getString(cursor.getColumnIndex("bookingStatus")));
                        carePathManagementObject.getVaccine().setBookingFlow(cursor.getString(cursor.getColumnIndex("bookingFlow")));
                        carePathManagementObject.getVaccine().setBookingStartDate(cursor.getString(cursor.getColumnIndex("bookingStartDate")));
                        carePathManagementObject.getVaccine().setBookingEndDate(cursor.getString(cursor.getColumnIndex("bookingEndDate")));
                        carePathManagementObject.getVaccine().setFirstDoseFac(cursor.getString(cursor.getColumnIndex("firstDoseFac")));
                        carePathManagementObject.getVaccine().setFirstDoseDate(cursor.getString(cursor.getColumnIndex("firstDoseDate")));
                        carePathManagementObject.getVaccine().setFacEnforce(cursor.getString(cursor.getColumnIndex("facEnforce")));
                        carePathManagementObject.getVaccine().setSecondDoseDate(cursor.getString(cursor.getColumnIndex("secondDoseDate")));
                        carePathManagementObject.getVaccine().setQuestionnaireStatus(cursor.getString(cursor.getColumnIndex("questionnaireStatus")));
                        carePathManagementObject.getVaccine().setQuestionnaireDate(cursor.getString(cursor.getColumnIndex("questionnaireDate")));
                        carePathManagementObject.getVaccine().setEvisitDate(cursor.getString(cursor.getColumnIndex("evisitDate")));
                        carePathManagementObject.setHeadertext(cursor.getString(cursor.getColumnIndex("headerText")));
                        carePathManagementObject.setSubTitleList(cursor.getString(cursor.getColumnIndex("subTitleList")));
                        carePathManagementObject.setActionTitle(cursor.getString(cursor.getColumnIndex("actionTitle")));
                        carePathManagementObject.setResources(cursor.getString(cursor.getColumnIndex("resources")));
                        carePathManagementObject.setDisplayOrder(cursor.getString(cursor.getColumnIndex("displayOrder")));
                        carePathManagementObject.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                        String vaccineOptions = cursor.getString(cursor.getColumnIndex("vaccineOptions"));
                        // Vaccine options are set only when the column is non-empty and parses to
                        // a non-null object. Otherwise the object keeps whatever default it was
                        // built with.
                        if(!Utils.isEmpty(vaccineOptions)){
                            VaccineOptions vaccineOptionsObj =  GsonParser.GsonParserHolder.getInstance().parseJsonWithGSON(vaccineOptions, VaccineOptions.class);
                            if(null!=vaccineOptionsObj){
                                carePathManagementObject.setVaccineOptions(vaccineOptionsObj);
                            }
                        }
                        // Name, type and age are not read from this table. They are filled in from
                        // separate lookups keyed by this row's MRN.
                        carePathManagementObject.setFirstName(getMemberFirstName(carePathManagementObject.getMrn()));
                        carePathManagementObject.setMemberLastName(getMemberLastName(carePathManagementObject.getMrn()));
                        carePathManagementObject.setMemberType(getMemberTypeOnMRN(cx,carePathManagementObject.getMrn()));
                        carePathManagementObject.setMemberAge(getMemberAgeOnMRN(cx,carePathManagementObject.getMrn()));
                        carePathManagementObjects.add(carePathManagementObject);

                    } while (cursor.moveToNext());
                }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return carePathManagementObjects;
    }

    /**
     * Reads the first column of the first row as an int, so the query must put the count there,
     * for example SELECT COUNT(*). The result is -1 when the query fails or returns no row. The
     * query text runs exactly as given.
     */
    public int getCount(String query) {
        Cursor cursorCount = null;
        int count = -1;
        // This method depends on the static appContext, not on a passed-in context.
        DatabaseHandler myDbHelper = DatabaseHandler.getInstance(appContext);
        try {
            cursorCount = myDbHelper.executeQuery(query);
            if (cursorCount != null)
                if (cursorCount.moveToFirst())
                    count = cursorCount.getInt(0);
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursorCount);
        }

        return count;
    }

    /**
     * Counts matching rows by loading them all and taking the cursor size. The result is 0 for no
     * match or an error.
     */
    public int getCountOFAssestOnApptId(String apptId) {
        Cursor cursorCount = null;
        int count = 0;
        String query = "select * FROM APPTS_ASSET where APPT_ID=?;";
        try {
            DatabaseHandler myDbHelper = DatabaseHandler.getInstance(appContext);
            cursorCount = myDbHelper.executeRawQuery(query, new String[]{apptId});
            if (cursorCount != null)
                if (cursorCount.moveToFirst())
                    count = cursorCount.getCount();
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursorCount);
        }

        return count;
    }

    /**
     * APPOINTMENT_TIME is matched as an exact string, so times written in a different format do
     * not count as the same time.
     */
    public int getCountOfApptsHavingSameDateAndTime(Context context, String apptTime, String mrn) {

        int count = 0;
        String query = "SELECT * FROM APPOINTMENT_P2C WHERE APPOINTMENT_TIME =? AND MRN =?";
        Cursor cursorCount = null;
        try {
            DatabaseHandler myDbHelper = DatabaseHandler.getInstance(context);
            cursorCount = myDbHelper.executeRawQuery(query, new String[]{apptTime, mrn});
            if (cursorCount != null) {
                if (cursorCount.moveToFirst()) {
                    count = cursorCount.getCount();
                }
            }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursorCount);
        }
        return count;
    }


    /**
     * Returns -1 both when the read fails and when ALERTSAPI is empty. It never returns 0.
     */
    public int getCountTestDBINsertion() {
        Cursor cursorCount = null;
        int count = -1;
        DatabaseHandler myDbHelper = DatabaseHandler.getInstance(appContext);
        try {
            cursorCount = myDbHelper.executeQuery("Select * from ALERTSAPI");
            if (cursorCount != null)
                if (cursorCount.moveToFirst())
                    count = cursorCount.getCount();
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursorCount);
        }
        AppLogger.info("Count of alerts API : " + count);
        return count;
    }

    /**
     * Reads the app profile config key/value pairs and hands them to the config runtime.
     *
     * @return HashMap of config keys to config values
     */
    public HashMap<String, String> getDataFromAppProfile() {
        HashMap<String, String> appProfileHashMap = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = DatabaseHandler.getInstance(appContext).executeQuery("SELECT * FROM APP_PROFILE");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // If CONFIG_KEY repeats, the later row overwrites the earlier value in the
                        // map.
                        appProfileHashMap.put(cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_KEY")), cursor.getString(cursor.getColumnIndexOrThrow("CONFIG_VALUE")));
                    } while (cursor.moveToNext());
                    // The config runtime is updated only when the table has at least one row. With
                    // an empty table it is not called, and an empty map is returned. If a row read
                    // throws partway, the call is skipped too, but the partly filled map is still
                    // returned.
                    ConfigRuntime.setCommonConfigUrlListParams(appProfileHashMap);
                }
            }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return appProfileHashMap;
    }


	/**
	 * Returns diabetic care rows ordered by member type, first name and last name. An empty table
	 * or an early failure gives an empty list; a failure midway keeps the rows added before it.
	 */
	public List<DiabeticCareWrapperClass> getDiabeticCareList(Context context)
	{
		DatabaseHelper dbHelper = null;
		Cursor cursor = null;
		List<DiabeticCareWrapperClass> diabeticCareWrapperClassList = new ArrayList<DiabeticCareWrapperClass>();
		try
		{
			dbHelper = DatabaseHelper.getInstance(context);

			String query = "SELECT * FROM DIABETIC_CARE order by MEMBERTYPE, FIRSTNAME, LASTNAME;";

			cursor = dbHelper.executeQuery(query);

			if (cursor != null && cursor.moveToFirst())
			{
				diabeticCareWrapperClassList = new ArrayList<>();
				do
				{
					DiabeticCareWrapperClass diabeticCareWrapperClass = new DiabeticCareWrapperClass();
					diabeticCareWrapperClass.setMemberSortId(cursor.getInt(cursor.getColumnIndexOrThrow("SORTID")));
					diabeticCareWrapperClass.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
					diabeticCareWrapperClass.setMemberFName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"))));
					diabeticCareWrapperClass.setMemberLName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME"))));
					diabeticCareWrapperClass.setMemberType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE"))));

					diabeticCareWrapperClass.setDiabeticHomeScreenTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_home_screen_title"))));
					diabeticCareWrapperClass.setDiabeticHomeScreenSubtitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_home_screen_subtitle"))));
					diabeticCareWrapperClass.setDiabeticHealthLibScreenTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_health_lib_screen_title"))));
					diabeticCareWrapperClass.setDiabeticHealthLibScreenSubtitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_health_lib_screen_subtitle"))));
					diabeticCareWrapperClass.setDiabeticProductType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_product_type"))));
					diabeticCareWrapperClass.setDiabeticToolTipDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_tool_tip_description"))));
					// The same column stored as text above is read again here so it can be parsed.
					// If parsing throws, the catch below ends the loop and later rows are left
					// out.
					String diabeticProductType =Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_product_type")));
					DiabeticCareProductObj diabeticCareProductObj = GsonParser.getInstance().parseJsonWithGSON(diabeticProductType,DiabeticCareProductObj.class);
					// Only rows whose diabetic_product_type JSON parses to an object with a
					// non-empty HBA1C1 list are added. For any other row the wrapper built above
					// is dropped, so the result can be shorter than the table.
					if(diabeticCareProductObj != null && (diabeticCareProductObj.getHBA1C1() != null && diabeticCareProductObj.getHBA1C1().size() > 0)) {
					diabeticCareWrapperClass.setDiabeticProduct(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetic_product"))));
					diabeticCareWrapperClass.setDiabetesShownFirstTime(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetes_first_time_shown"))));
					diabeticCareWrapperClass.setDismissed(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("diabetes_is_dismissed"))));
					diabeticCareWrapperClassList.add(diabeticCareWrapperClass);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e)
		{
			AppLogger.info(e.getMessage());
		} finally
		{
			// The cursor is closed in finally on every path. A close failure is caught and logged
			// so it cannot replace the value being returned.
			if (cursor != null && !cursor.isClosed())
			{
				try{
					cursor.close();
				}catch (Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return diabeticCareWrapperClassList;
	}


	/**
	 * Returns the number of rows in DIRTY_APPOINTMENT_P2C. It gives 0 for an empty table, a null
	 * cursor or any error, so 0 does not tell "none" apart from "failed".
	 */
	public int getDirtyAppointmentCount(Context context)
	{
		DatabaseHelper dbHelper = null;
		Cursor cursor = null;
		int appointmentCId = 0;

		try
		{
			dbHelper = DatabaseHelper.getInstance(context);

			String query = "Select * from DIRTY_APPOINTMENT_P2C;";

			cursor = dbHelper.executeQuery(query);

			// moveToFirst is false on an empty table, so the count stays 0 without calling
			// getCount.
			if (cursor != null && cursor.moveToFirst())
			{
				appointmentCId = cursor.getCount();
			}
		} catch (Exception e)
		{
			AppLogger.exception("error");
		} finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return appointmentCId;
	}


	/**
	 * Returns the dirty appointment whose APPOINTMENT_TIME text equals start and whose MRN equals
	 * mrn, taking the first by member type and name when several match. With no match or on error
	 * an empty wrapper is returned, never null. A null start or mrn becomes the text "null"
	 * through String.valueOf, so it only matches rows holding that text.
	 */
	public AppointmentListWrapperClass getDirtyApptDataForDate(Context context, String start, String mrn)
	{
		DatabaseHelper dbHelper = null;
		Cursor cursor = null;
		AppointmentListWrapperClass mAppointmentListWrapperClass = new AppointmentListWrapperClass();
		// single quotes are doubled so the values cannot break out of the SQL literals
		String query = "SELECT * FROM DIRTY_APPOINTMENT_P2C WHERE APPOINTMENT_TIME =" + "'" + String.valueOf(start).replace("'", "''") + "'" + " AND MRN =" + "'" + String.valueOf(mrn).replace("'", "''") + "'" + " ORDER BY MEMBER_TYPE,FIRST_NAME,LAST_NAME LIMIT 1";
		try
		{
			dbHelper = DatabaseHelper.getInstance(context);

			cursor = dbHelper.executeQuery(query);

			AppointmentTimeChecker appointmentStatusHelper = new AppointmentTimeChecker();
			if (cursor != null && cursor.moveToFirst())
			{
				// getColumnIndexOrThrow throws when a column name is absent. The catch then
				// returns the wrapper with only the fields set before that column, so every name
				// here, including APPOINTMENT_END_TITME, must match the table exactly.
				mAppointmentListWrapperClass.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
				mAppointmentListWrapperClass.setStart(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TIME"))));
				mAppointmentListWrapperClass.setEnd(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_END_TITME"))));
				mAppointmentListWrapperClass.setMemberFName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRST_NAME"))));
				mAppointmentListWrapperClass.setMemberLName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LAST_NAME"))));
				mAppointmentListWrapperClass.setProviders(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"))));
				mAppointmentListWrapperClass.setAppointmentType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TYPE"))));
				mAppointmentListWrapperClass.setAppointmentTypeCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"))));
				mAppointmentListWrapperClass.setVideoVisitVvMeetingId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"))));
				mAppointmentListWrapperClass.setVideoVisitMeetingStatus(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"))));
				mAppointmentListWrapperClass.setAppointmentKey(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENTID"))));
				mAppointmentListWrapperClass.setAppointmentState(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_STATE"))));

				String appointmentTypeDetailSurgery = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
				// Flag columns are stored as text. Only exactly "1" gives true; null, empty or any
				// other value gives false.
				mAppointmentListWrapperClass.setAppointmentTypeDetailSurgery(appointmentTypeDetailSurgery != null && appointmentTypeDetailSurgery.equals("1"));
				mAppointmentListWrapperClass.setActivityCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ACTIVITYCODE"))));

				mAppointmentListWrapperClass.setEcheckInStatusNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"))));
				mAppointmentListWrapperClass.setEcheckInStatusDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"))));
				mAppointmentListWrapperClass.setEcheckInDateAvailable(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"))));
				// Reads the e-check-in status number, date available and MRN already set on the
				// wrapper above, so those setters must stay ahead of this line.
				mAppointmentListWrapperClass.setShowCheckinBtn(appointmentStatusHelper.getApptNMLStatus(mAppointmentListWrapperClass.getEcheckInStatusNumber(), mAppointmentListWrapperClass.getEcheckInDateAvailable(), context, mAppointmentListWrapperClass.getMrn()));
				mAppointmentListWrapperClass.setMemberID(getMemberByMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN")))));
				mAppointmentListWrapperClass.setAppointmentTypeDetailBookingGuidelineId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
				mAppointmentListWrapperClass.setAppointmentTypeDetailDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));
				String cancellationPermit = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
				mAppointmentListWrapperClass.setAppointmentRulesCancellable(cancellationPermit != null && cancellationPermit.equals("1"));
				cancellationPermit = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
				mAppointmentListWrapperClass.setAppointmentRulesReschedulable(cancellationPermit != null && cancellationPermit.equals("1"));

				mAppointmentListWrapperClass.setCopayValueMoney(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));
				String copayPaymentAuth = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED")));
				AppLogger.info("copayPaymentAuth : " + copayPaymentAuth);
				mAppointmentListWrapperClass.setCopayPaymentAuthorized((copayPaymentAuth != null && copayPaymentAuth.equalsIgnoreCase("1")));
				mAppointmentListWrapperClass.setCopayPaymentStatus(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));
				mAppointmentListWrapperClass.setLocationFacilityId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_ID"))));
				mAppointmentListWrapperClass.setLocationFacilityName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_NAME"))));
				mAppointmentListWrapperClass.setLocationDepartmentId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DEPARTMENT_ID"))));
				mAppointmentListWrapperClass.setLocationDepartmentName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DEPARTMENT_NAME"))));

				mAppointmentListWrapperClass.setLocationAddressStreet(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_STREET"))));
				mAppointmentListWrapperClass.setLocationAddressCity(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_CITY"))));
				mAppointmentListWrapperClass.setLocationAddressState(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_STATE"))));
				mAppointmentListWrapperClass.setLocationAddressPostalCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));

				mAppointmentListWrapperClass.setIdentifiers(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
				mAppointmentListWrapperClass.setEncCSN(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"))));

				mAppointmentListWrapperClass.setLocationCancelPhoneNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
				mAppointmentListWrapperClass.setLocationReebookPhoneNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
				mAppointmentListWrapperClass.setPatientInstruction(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));
				mAppointmentListWrapperClass.setReferral(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));
				mAppointmentListWrapperClass.setAppointmentDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));
				mAppointmentListWrapperClass.setLocationDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
				mAppointmentListWrapperClass.setSource(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));
				mAppointmentListWrapperClass.setLocationAdditionalInfo(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
				mAppointmentListWrapperClass.setDirtyAppointment(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));
				mAppointmentListWrapperClass.setCreated(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CREATED"))));

				String videoVisitAdhoc = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("VIDEO_VISIT_ADHOC")));
				mAppointmentListWrapperClass.setVideoVisitAdhoc(videoVisitAdhoc != null && videoVisitAdhoc.equals("1"));
				mAppointmentListWrapperClass.setAppointmentAdditionalInfo(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO"))));
			}
		} catch (Exception e)
		{
			AppLogger.exception("error");
		} finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				try{
					cursor.close();
				}catch (Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return mAppointmentListWrapperClass;
	}
	/**
	 * Returns dismissed cancer care rows in member type and name order. It gives an empty list
	 * when there are none or on an early error, and a partial list if a row fails midway.
	 */
	public List<CancerCareDismissedClass> getDismissedCancerCareData(Context context) {
		DatabaseHelper dbHelper = null;
		Cursor cursor = null;
		List<CancerCareDismissedClass> cancerCareDismissedClassList = new ArrayList<CancerCareDismissedClass>();
		try
		{
			dbHelper = DatabaseHelper.getInstance(context);

			String query = "SELECT * FROM DISMISSED_CANCER_CARE order by MEMBERTYPE, FIRSTNAME, LASTNAME;";

			cursor = dbHelper.executeQuery(query);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
			{
				cancerCareDismissedClassList = new ArrayList<>();
				do
				{
					CancerCareDismissedClass cancerCareDismissedClass = new CancerCareDismissedClass();
					cancerCareDismissedClass.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
					cancerCareDismissedClass.setMemberFirstName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"))));
					cancerCareDismissedClass.setMemberLastName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME"))));
					cancerCareDismissedClass.setMemberType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE"))));
					cancerCareDismissedClass.setPlans(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_plans"))));
					cancerCareDismissedClass.setDismissed(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("cancer_care_is_dismissed"))));
					cancerCareDismissedClassList.add(cancerCareDismissedClass);
				} while (cursor.moveToNext());
			}
		} catch (Exception e)
		{
			AppLogger.info(e.getMessage());
		} finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				try{
					cursor.close();
				}catch (Exception e){
					AppLogger.exception(e.getMessage());
				}

			}
		}
		return cancerCareDismissedClassList;
	}

	/**
	 * Reads at most one row. With an empty table or on error the setter is never called, and the
	 * returned object keeps its default dismissed value.
	 */
	public DismissedDiabetesClass getDismissedDiabeticCareData(Context context) {
		DatabaseHelper dbHelper = null;
		Cursor cursor = null;
		DismissedDiabetesClass dismissedDiabetesClass = new DismissedDiabetesClass();
		try
		{
			dbHelper = DatabaseHelper.getInstance(context);

			String query = "SELECT * FROM DISMISSED_DIABETIC_CARE limit 1;";

			cursor = dbHelper.executeQuery(query);

			if (cursor != null && cursor.moveToFirst())
			{
				if(cursor.getCount() == 1) {
					dismissedDiabetesClass.setDiabetesDismissed(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("is_dismissed_diabetic"))));
				}else{
					dismissedDiabetesClass.setDiabetesDismissed("no");
				}
			}
		} catch (Exception e)
		{
			AppLogger.info(e.getMessage());
		} finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				try{
					cursor.close();
				}catch (Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return dismissedDiabetesClass;
	}

	//getting dismissed health reminders
	public List<HealthReminderTable> getDismissedHealthRemindersFromDB(Context context) {
		// Obtained outside the try, so a failure here reaches the caller instead of being logged
		// as in the other methods.
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);

		List<HealthReminderTable> dismissedHealthRemList = new ArrayList<HealthReminderTable>();

		String selectQuery = "SELECT * FROM DISMISSED_HEALTH_REMINDER_TABLE";

		Cursor cursor = null;
		try {
			cursor = dbHelper.executeQuery(selectQuery);

			if (cursor != null && cursor.moveToFirst()) {
				// moveToNext past the last row makes isAfterLast true, which ends the loop; an
				// empty table never enters it because moveToFirst is false.
				while (!cursor.isAfterLast()) {
					// Columns are read by position, so this depends on SELECT * returning them in
					// the table's declared order and on that order matching the constructor's five
					// parameters. A null column is passed on as null.
					HealthReminderTable healthObj = new HealthReminderTable(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
					dismissedHealthRemList.add(healthObj);
					cursor.moveToNext();
				}//while ends
			}
		}catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
					AppLogger.info("Dismissed Health Reminder Error on Combine Query" + e.getMessage());
				}
			}
		}
		return dismissedHealthRemList;
	}

	

	/**
	 * Uses the passed context rather than appContext. Gives an empty list when the table has no
	 * rows or the query fails, never null.
	 */
	public List<SurgeryDismissedClass> getDismissedSurgeryData(Context context){
		Cursor cursor = null;
		SurgeryDismissedClass surgeryDismissedObj = null;
		List<SurgeryDismissedClass> dismissList = new ArrayList<SurgeryDismissedClass>();

		try{
			cursor = DatabaseHelper.getInstance(context).executeQuery("SELECT * FROM SURGERY_DISMISS");

			if(cursor != null && cursor.getCount() >0){
				if (cursor.moveToFirst()) {
					dismissList = new ArrayList<SurgeryDismissedClass>();

					// Each column goes through handleStrNull, so null cells are normalised before
					// they reach the model.
					do {
						surgeryDismissedObj = new SurgeryDismissedClass();

						surgeryDismissedObj.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
						surgeryDismissedObj.setPackageType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGETYPE"))));
						surgeryDismissedObj.setProductType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTYPE"))));

						dismissList.add(surgeryDismissedObj);

					} while (cursor.moveToNext());
				}
			}
		}catch(Exception e){
			AppLogger.info(e.getMessage());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try{
					cursor.close();
				}catch(Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return dismissList;
	}



	/**
	 * If several rows match, the last row's nuid wins. The result is null when nothing matches and
	 * an empty string when the query throws.
	 */
	public String getDocNuidByResourceId(final String resourceID) {
		Cursor cursor = null;
		String docNuidStr = null;
		try {
			final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
			cursor = dbObj.executeRawQuery("Select nuid from mydoctor where resourceid= ?;", new String[]{resourceID});
			if (null != cursor && cursor.moveToFirst()) {
				do {
					docNuidStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			docNuidStr = "";
		} finally {
			closeCursorQuietly(cursor);
		}

		return docNuidStr;
	}


	/**
	 * Returns -1 on failure or when no row comes back, so a caller can tell an error apart from a
	 * real count of zero.
	 */
	public int getDueCount(String phpGroupStr,String memberMrnStr) {
		Cursor cursor = null;
        int count = -1;
        try {
            final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
            final String queryStr = "Select count(*) from main.PHPITEM P where P.phpgroup = ? and P.mrn =?;";

            cursor = dbObj.executeRawQuery(queryStr, new String[]{phpGroupStr, memberMrnStr});
            if (null != cursor && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
			count =  -1;

        } finally {
            closeCursorQuietly(cursor);
        }
		return count;
	}



	/**
	 * Starts as an empty string, so a missing session and a failed query look the same to the
	 * caller. If several rows match, the last one wins.
	 */
	public String getEconsultJSessionID(String mrn) {
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String jsessionId = "";
		try {
			cursor = dbObj.executeRawQuery("Select ECJSESSIONID from REFECONSULTJSESSIONID where MRN= ?;", new String[] { mrn });
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					jsessionId = cursor.getString(0);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			jsessionId = "";
		} finally {
			closeCursorQuietly(cursor);
		}

		return jsessionId;
	}



	/**
	 * Builds the mailbox choices. With several members it gives "Inbox − All", then every member
	 * including the first, then "Sent Messages". With one member it gives "Inbox" and "Sent
	 * Messages". For example, 3 members give 5 entries.
	 */
	public List<EmailSpinnerData> getEmailSpinnerData() {
		Cursor cursor = null;
		List<EmailSpinnerData> emailSpinner = new ArrayList<EmailSpinnerData>();
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		
		try {
			cursor = dbObj.executeQuery("select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;");
			if (cursor != null && cursor.moveToFirst()) {
				// The cursor stays on the first row, so the loop below starts with the same member
				// the "all" entry was built from.
				if ((cursor != null) && (cursor.getCount() > 1)) {
					// Several members: an "all" entry built from the first row, then one entry per member
					EmailSpinnerData emailAll = new EmailSpinnerData();
					emailAll.setMemberMRN(cursor.getString(0));
					emailAll.setMemberID(cursor.getString(1));
					emailAll.setMemberName("Inbox \u2212 All");
					emailAll.setMemberRelID(cursor.getString(3));
					emailAll.setMemberFirstName(cursor.getString(4));
					emailAll.setMemberLastName(cursor.getString(5));
					emailSpinner.add(emailAll);

					while (!cursor.isAfterLast()) {
						EmailSpinnerData emailSpinnerObj = new EmailSpinnerData();
						emailSpinnerObj.setMemberMRN(cursor.getString(0));
						emailSpinnerObj.setMemberID(cursor.getString(1));
						emailSpinnerObj.setMemberName(cursor.getString(2));
						emailSpinnerObj.setMemberRelID(cursor.getString(3));
						emailSpinnerObj.setMemberFirstName(cursor.getString(4));
						emailSpinnerObj.setMemberLastName(cursor.getString(5));
						emailSpinner.add(emailSpinnerObj);

						cursor.moveToNext();
					}

				} else {
					EmailSpinnerData emailAll = new EmailSpinnerData();
					emailAll.setMemberMRN(cursor.getString(0));
					emailAll.setMemberID(cursor.getString(1));
					emailAll.setMemberName("Inbox");
					emailAll.setMemberRelID(cursor.getString(3));
					emailAll.setMemberFirstName(cursor.getString(4));
					emailAll.setMemberLastName(cursor.getString(5));
					emailSpinner.add(emailAll);
				}
			}
			// "Sent Messages" copies its member fields from entry 0. With no member rows, get(0)
			// throws and the catch returns an empty list.
			EmailSpinnerData emailAll = new EmailSpinnerData();
			emailAll.setMemberMRN(emailSpinner.get(0).getMemberMRN());
			emailAll.setMemberID(emailSpinner.get(0).getMemberID());
			emailAll.setMemberName("Sent Messages");
			emailAll.setMemberRelID(emailSpinner.get(0).getMemberRelID());
			emailAll.setMemberFirstName(emailSpinner.get(0).getMemberFirstName());
			emailAll.setMemberLastName(emailSpinner.get(0).getMemberLastName());
			emailSpinner.add(emailAll);
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			emailSpinner = new ArrayList<EmailSpinnerData>();

		} finally {
			closeCursorQuietly(cursor);
		}
		return emailSpinner;
	}



	/**
	 * The primary member gets "1" without a query. Anyone else gets the count of matching
	 * entitlements as text, for example "0" or "2", or "0" if the query throws.
	 */
	public String getEmailUserAccessability(String mrn){
		Cursor cursor = null;
		String decisionFlag = null;

		if(FrontController.getInstance().isPrimaryMember(appContext,mrn)){
			decisionFlag = "1";

		}else{
			try{
				final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
				cursor =  dbObj.executeRawQuery("Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='607';", new String[]{mrn});

				if(null != cursor && cursor.moveToFirst()){
					do {
						decisionFlag = cursor.getString(0);
					}while(cursor.moveToNext());
				}
			}catch(Exception e){
				AppLogger.exception(e.getMessage());
				decisionFlag = "0";		
			}finally{
				if(cursor != null && !cursor.isClosed()){
					try {
						cursor.close();
					} catch (Exception e) {
						AppLogger.exception(e.getMessage());
					}
				}
			}
		}
		return decisionFlag;
	}

	/**
	 * Counts by loading every row. If the cursor is null, the getCount call throws and the result
	 * is 0.
	 */
	public int getEntitlementsCountFromDB() {
		Cursor cursor = null;
		int count = 0;
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		try {
			cursor = dbObj.executeQuery("select * from ENTITLEMENTS;");
			count = cursor.getCount();
			AppLogger.info("entitlements table row count ---> " + count);

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			count = 0;
		} finally {
			closeCursorQuietly(cursor);
		}
		return count;
	}

	
	/**
	 * Groups entitlement rows into one object per member. Returns null when the table is empty or
	 * the read fails.
	 */
	public List<EntitlementJsonObj> getEntitlementsList() {

		Cursor cursor = null;
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		List<EntitlementJsonObj> entitlementObjList = null;
		List<DecisionJsonObj> decisionList = null;
		try {
			cursor = dbObj.executeQuery("select * from ENTITLEMENTS order by MRN;");
			final List<DecisionJsonObj> decisionObjs = new ArrayList<DecisionJsonObj>();
			DecisionJsonObj decisionObj = null;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					decisionObj = new DecisionJsonObj();
					// Columns are read by position 1 to 5, so this depends on the ENTITLEMENTS
					// column order. Column 0 is not read.
					decisionObj.setDecision(cursor.getString(1));
					decisionObj.setId(cursor.getString(2));
					decisionObj.setMrn(cursor.getString(3));
					decisionObj.setRelId(cursor.getString(4));
					decisionObj.setStatus(cursor.getString(5));
					decisionObjs.add(decisionObj);
				} while (cursor.moveToNext());
				if (decisionObjs != null && !decisionObjs.isEmpty()) {
					// Rows are ordered by MRN, so consecutive decisions are grouped per member
					entitlementObjList = new ArrayList<EntitlementJsonObj>();
					EntitlementJsonObj entitlementObj = null;
					for (int i = 0; i < decisionObjs.size(); i++) {
						decisionObj = decisionObjs.get(i);
						// MRNs are compared ignoring case. A change of MRN closes the current
						// group before a new one starts.
						if (entitlementObj != null && !entitlementObj.getMrn().equalsIgnoreCase(decisionObj.getMrn())) {
							entitlementObj.setDecisions(decisionList);
							entitlementObjList.add(entitlementObj);
							entitlementObj = null;
						}
						if (entitlementObj == null) {
							entitlementObj = new EntitlementJsonObj();
							entitlementObj.setMrn(decisionObj.getMrn());
							// The group's relId comes from the first decision row for that MRN.
							entitlementObj.setRelId(decisionObj.getRelId());
							decisionList = new ArrayList<DecisionJsonObj>();
						}
						decisionList.add(decisionObj);
						// The last group has no following MRN change to close it, so it is added
						// here. For example, MRNs A, A, B give two objects holding 2 and 1
						// decisions.
						if (i == decisionObjs.size() - 1) {
							entitlementObj.setDecisions(decisionList);
							entitlementObjList.add(entitlementObj);

						}
					}
					AppLogger.info("Entitlements Objs Size --- > "+entitlementObjList.size());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return entitlementObjList;
	}



	/**
	 * Appends every matching name, so more than one match gives the names run together. Gives an
	 * empty string on no match or on failure.
	 */
	public String getFacName(final String facid) {
		Cursor cursor = null;
		final StringBuilder facNameStr = new StringBuilder();
		try {
			final DatabaseHelper dbHandler = DatabaseHelper.getInstance(appContext);
			cursor = dbHandler.executeRawQuery("select facname from fac.facs where facid=? and isDeleted=0;", new String[] { facid });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					facNameStr.append(cursor.getString(0));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			facNameStr.setLength(0);
		} finally {
			closeCursorQuietly(cursor);
		}
		return facNameStr.toString();
	}

	/**
	 * Only the first matching row is used. "soft" and "hard" set isHardUpgrade; any other
	 * non-empty type still sets the message but leaves isHardUpgrade out. An empty type or no row
	 * gives an empty map.
	 */
	public Map<String, String> getFeatureUpdateType(String appVersion) {
		Cursor cursor = null;
		Map<String, String> featureUpdateMap  = new HashMap<String, String>();
		String type = null;
		try{
			final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
			cursor = dbObj.executeRawQuery("select * from KILL_SWITCH where MODULECODE=?;", new String[]{appVersion});
			if(null != cursor && cursor.getCount() > 0){
				if(cursor.moveToFirst()){
					type = cursor.getString(cursor.getColumnIndexOrThrow("TYPE"));

					if(!Utils.isEmpty(type)){
						if(type.equalsIgnoreCase("soft")){
							featureUpdateMap.put("isHardUpgrade","false");
						}else if(type.equalsIgnoreCase("hard")){
							featureUpdateMap.put("isHardUpgrade","true");
						}
						featureUpdateMap.put("featureUpdateMessage",Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE"))));
					}
				}
			}		

		}catch(Exception e){
			AppLogger.exception(e.getMessage());	
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return featureUpdateMap;
	}

	/**
	 * Returns null, not an empty list, when nothing matches or the query throws before the first
	 * row.
	 */
	public List<IFYDWrapperObject> getIFYDAssetData(String resourceId){

		final StringBuilder queryStr = new StringBuilder();
		Cursor cursor = null;
		List<IFYDWrapperObject> ifydAssetList = null;
		IFYDWrapperObject ifydAssetObj = null;

		queryStr.append("select * ");
		queryStr.append("FROM ");
		queryStr.append("IFYD_ASSET");
		queryStr.append(" where ");
		queryStr.append("RESOURCE_ID");
		queryStr.append("=");
		queryStr.append("?");

		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(queryStr.toString(), new String[]{resourceId});

			if(cursor != null && cursor.moveToFirst()){
				ifydAssetList = new ArrayList<IFYDWrapperObject>();
				do{
					ifydAssetObj = new IFYDWrapperObject();
					// getColumnIndex gives -1 for an absent column, and reading that index throws
					// into the catch. The rows added so far are still returned.
					ifydAssetObj.setAssetId(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
					ifydAssetObj.setTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
					ifydAssetObj.setUrl(cursor.getString(cursor.getColumnIndex("ASSET_URL")));
					ifydAssetObj.setIsPartOfPatientPVI(cursor.getString(cursor.getColumnIndex("ASSET_ISPARTOFPATIENTPVI")));
					ifydAssetObj.setMimeDescription(cursor.getString(cursor.getColumnIndex("MIMETYPE_DESCRIPTION")));
					ifydAssetObj.setMimeType(cursor.getString(cursor.getColumnIndex("MIMETYPE_TYPE")));
					ifydAssetObj.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
					ifydAssetObj.setAssetType(cursor.getString(cursor.getColumnIndex("ASSET_TYPE")));
					ifydAssetObj.setComputedStatus(cursor.getString(cursor.getColumnIndex("ASSET_COMPUTED_STATUS")));
					ifydAssetObj.setInviteSentDate(cursor.getString(cursor.getColumnIndex("ASSET_INVITE_SENT_DATE")));
					ifydAssetObj.setInviteDueDate(cursor.getString(cursor.getColumnIndex("ASSET_INVITE_DUE_DATE")));
					ifydAssetList.add(ifydAssetObj);

				}while(cursor.moveToNext());

			}
		}catch(Exception e){
			AppLogger.exception(e.getMessage());

		}finally{
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());

				}
			}
		}

		return ifydAssetList;

	}
	
	/**
	 * Always returns a list, empty on no match or failure. DATE DESC orders by the stored value of
	 * that column.
	 */
	public List<IFYDWrapperObject> getIFYDDataFromDb(final String hasReferral){
		
		final StringBuilder queryStr = new StringBuilder();
		Cursor cursor = null;
		List<IFYDWrapperObject> ifydList = new ArrayList<IFYDWrapperObject>();
		IFYDWrapperObject ifydObj = null;
		
		queryStr.append("select ");
		queryStr.append("RESOURCE_ID");
		queryStr.append(",");
		queryStr.append("MRN");
		queryStr.append(",");
		queryStr.append("HAS_REFERRAL");
		queryStr.append(",");
		queryStr.append("DATE");
		queryStr.append(",");
		queryStr.append("IFYD_IS_DISMISSED");
		queryStr.append(" ");
		queryStr.append("from ");
		queryStr.append("IFYD_RESOURCE");
		queryStr.append(" ");
		queryStr.append("where ");
		queryStr.append("HAS_REFERRAL");
		queryStr.append("= ");
		queryStr.append("?");
		queryStr.append(" ");
		queryStr.append("order by ");
		queryStr.append("DATE");
		queryStr.append(" ");
		queryStr.append("DESC;");
		
		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(queryStr.toString(), new String[]{hasReferral});
			
			if(cursor != null && cursor.moveToFirst()){
	            ifydList = new ArrayList<IFYDWrapperObject>();	
				do{
					ifydObj = new IFYDWrapperObject();
					ifydObj.setResourceId(cursor.getString(cursor.getColumnIndexOrThrow("RESOURCE_ID")));
					ifydObj.setMemberMrn(cursor.getString(cursor.getColumnIndexOrThrow("MRN")));
					ifydObj.setDate(cursor.getString(cursor.getColumnIndexOrThrow("DATE")));
					ifydObj.setHasReferral(cursor.getString(cursor.getColumnIndexOrThrow("HAS_REFERRAL")));
					ifydObj.setIsDismissed(cursor.getString(cursor.getColumnIndexOrThrow("IFYD_IS_DISMISSED")));
					ifydList.add(ifydObj);
					
				}while(cursor.moveToNext());
				
			}
		}catch(Exception e){
			AppLogger.exception(e.getMessage());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		
		return ifydList;
	}
	
	/**
	 * LIMIT 1 means only one provider is read per resource. Returns null when none exists or the
	 * query fails.
	 */
	public IFYDWrapperObject getIFYDProviderDataFromDb(String resourceId){
		
		final StringBuilder queryStr = new StringBuilder();
		Cursor cursor = null;
		IFYDWrapperObject ifydProviderObj = null;
		
		queryStr.append("select * ");
		queryStr.append("FROM ");
		queryStr.append("IFYD_PROVIDER");
		queryStr.append(" where ");
		queryStr.append("RESOURCE_ID");
		queryStr.append("= ");
		queryStr.append("?");
		queryStr.append(" ");
		queryStr.append("LIMIT 1");
		
		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(queryStr.toString(), new String[]{resourceId});
			
			if(cursor != null && cursor.moveToFirst()){
				ifydProviderObj = new IFYDWrapperObject();
				ifydProviderObj.setDisplayName(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_NAME")));
				ifydProviderObj.setDisplaySpeciality(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_SPECIALITY")));
				ifydProviderObj.setProviderPhoto(cursor.getString(cursor.getColumnIndex("PROVIDER_PHOTO")));
				ifydProviderObj.setProviderTitle(cursor.getString(cursor.getColumnIndex("PROVIDER_TITLE")));
				ifydProviderObj.setProviderHomePage(cursor.getString(cursor.getColumnIndex("PROVIDER_HOMEPAGE_URL")));
				ifydProviderObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
				ifydProviderObj.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
			}
		}catch(Exception e){
			AppLogger.exception(e.getMessage());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try{
					cursor.close();
				}catch(Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		
		return ifydProviderObj;
	}
	
	/**
	 * Fills the caller's object in place and returns that same object. It is left unchanged when
	 * no row matches or the query fails.
	 */
	public IFYDWrapperObject getIFYDResourceData(String resourceId, IFYDWrapperObject ifydWrapperObject){
		Cursor cursor = null;
		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("select * from IFYD_RESOURCE where RESOURCE_ID =?;", new String[]{resourceId});
			if(cursor != null && cursor.moveToFirst()){
				ifydWrapperObject.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
				ifydWrapperObject.setHasReferral(cursor.getString(cursor.getColumnIndex("HAS_REFERRAL")));
				ifydWrapperObject.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
				ifydWrapperObject.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
			}
		}catch(Exception e){
			AppLogger.error(e.getMessage());
		}finally{
			closeCursorQuietly(cursor);
		}
		return ifydWrapperObject;
	}

	
	/**
	 * Returns the last names of all rows matching mrn joined with no separator, or "" when none
	 * match or the query fails.
	 */
	public String getMemberLastName(String mrn) {
		StringBuilder lastName = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String selectQuery = getLastNameQuery();

		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						lastName.append(cursor.getString(0));
					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			lastName = new StringBuilder();
		} finally {
			closeCursorQuietly(cursor);
		}
		return lastName.toString();
	}

	
	/**
	 * This method returns inbox data
	 *
	 * @param mrnText
	 * @return List<MessageInboxJsonObj>
	 */
	public List<MessageInboxJsonObj> getInboxData(String... mrnText) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(appContext);
		List<MessageInboxJsonObj> messageInboxJsonObjs = new ArrayList<MessageInboxJsonObj>();
		Cursor cursor = null;
		try {
			String selectQuery;
			if(mrnText.length > 0) {
				selectQuery = messageInboxQuery();
				cursor = databaseHelper.executeRawQuery(selectQuery, new String[] { mrnText[0] });
			}
			else {
			// With no MRN, a run-time flag limits the list to KANA messages.
			if (RunTimeData.getInstance().isFromKanaMessageCard()) {
				selectQuery = "SELECT * FROM MESSAGE_INBOX WHERE SYSTEM = 'KANA' order by CREATED DESC;";
				}
			else {
				selectQuery = "Select * from main.MESSAGE_INBOX order by CREATED DESC";
			}
				cursor = databaseHelper.executeQuery(selectQuery);
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						MessageInboxJsonObj messageObj = new MessageInboxJsonObj();
						// SELECT * is read by position, so these indexes follow the MESSAGE_INBOX
						// column order; column 0 and column 23 are never read.
						messageObj.setMrn(cursor.getString(1));
						messageObj.setRelId(cursor.getString(2));
						messageObj.setCreated(cursor.getString(3));
						messageObj.setFirstRead(cursor.getString(4));
						messageObj.setFolder(cursor.getString(5));
						messageObj.setMessageID(cursor.getString(6));
						messageObj.setParentMessageId(cursor.getString(7));
						messageObj.setNumberOfAttachments(cursor
								.getString(8));
						messageObj.setToAddress(cursor.getString(9));
						messageObj.setFromAddress(cursor.getString(10));
						messageObj.setRecipientName(cursor.getString(11));
						messageObj.setSubject(cursor.getString(12));
						messageObj.setDetailsLoaded(cursor.getString(13));
						messageObj.setBody(cursor.getString(14));
						messageObj.setMessageType(cursor.getString(15));
						messageObj.setTransactionType(cursor.getString(16));
						messageObj.setSystem(cursor.getString(17));
						messageObj.setCanBeReplied(cursor.getString(18));
						// EPIC messages keep the doctor name in a different column
						if (!Utils.isEmpty(cursor.getString(17)) && cursor.getString(17).equalsIgnoreCase("EPIC")){
							messageObj.setDoctorName(cursor.getString(19));
						} else {
							// Non-EPIC rows take the doctor name from column 24, so the table
							// needs at least 25 columns or every row fails and the catch returns
							// an empty list.
							messageObj.setDoctorName(cursor.getString(24));
						}
						messageObj.setLastEPICMessageId(cursor.getString(20));
						messageObj.setTasks(cursor.getString(21));
						messageObj.setAttachments(Utils.handleStrNull(cursor.getString(22)));
						messageInboxJsonObjs.add(messageObj);
						cursor.moveToNext();
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			// A failure while reading rows drops the rows already read, so the caller gets either
			// a full list or an empty one.
			messageInboxJsonObjs = new ArrayList<MessageInboxJsonObj>();
		} finally {
			closeCursorQuietly(cursor);
		}
		return messageInboxJsonObjs;
	}

	/**
	 * This method returns message object for particular body data and
	 * attachments on the given message id.
	 */
	public InboxMessageWrapper getInboxMessageBodyOnMessageId(Context context,
			String messageId) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		InboxMessageWrapper inboxMessageWrapper = null;
		String selectQuery;
		selectQuery = "Select body, attachments from main.MESSAGE_INBOX where MESSAGE_ID = ?";
		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { messageId });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					inboxMessageWrapper = new InboxMessageWrapper();
					inboxMessageWrapper.setBody(cursor.getString(0));
					inboxMessageWrapper.setAttachments(cursor.getString(1));
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return inboxMessageWrapper;

	}
	
	/**
	 * This method returns Dismissed Announcements list from DataBase
	 *
	 * @return
	 */

	public List<DismissAnnouncementObject> getInsertedDismissedAnnouncementsFromDB(
			Context context) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		List<DismissAnnouncementObject> alertMessageWrapperistList = new ArrayList<DismissAnnouncementObject>();
		Cursor cursor = null;
		try {
			String selectQuery = "SELECT * FROM DISMISSED_ANNOUNCEMENTS";

			cursor = databaseHelper.executeQuery(selectQuery);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						DismissAnnouncementObject dismissedAnnouncementObject = new DismissAnnouncementObject(
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_ID"))),
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_TITLE"))),
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_TYPE"))),
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_SENT_DATE"))));
						// The object is already built, so advancing before the add does not skip
						// or shift a row.
						cursor.moveToNext();
						alertMessageWrapperistList
								.add(dismissedAnnouncementObject);
					}
				} // Ends if move to first loop
			}
		} catch (Exception e) {
			// Unlike most methods here, the list is not reset on failure, so rows read before the
			// error are returned.
			AppLogger.exception(e.getMessage());
		} finally {

			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
					AppLogger
							.info("Dismissed Error on Combine Query"
									+ e.getMessage());
				}
			}
		}
		return alertMessageWrapperistList;
	}
	
	/**
	 * This method will return member age for the given mrn.
	 *
	 * @param context
	 * @param mrn
	 * @return
	 */
	public String getMemberAgeOnMRN(Context context, String mrn) {
		StringBuilder age = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		String selectQuery = "select AGE from member where mrn=?;";

		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						age.append(cursor.getString(cursor
								.getColumnIndex("AGE")));
					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			age = new StringBuilder();
		} finally {
			closeCursorQuietly(cursor);
		}
		return age.toString();
	}

	/**
	 * This method returns the birth date and gender of the member with the
	 * given relId, or of the current member if relId is empty
	 *
	 * @param context
	 * @param relId
	 * @return
	 */
	public Map<String, String> getMemberBirthDateAndGender(Context context, String relId) {
		Map<String, String> memberDetails = new ConcurrentHashMap<>();
		Cursor cursor = null;
		String selectQuery = "select BIRTHDATE,GENDERDESC from MEMBER where MRN =?";
		try {
			if (Utils.isEmpty(relId)) {
				cursor = DatabaseHelper.getInstance(context).executeRawQuery(selectQuery,
						new String[] { FrontController.getInstance().getMRN(context) });
			} else {
				cursor = DatabaseHelper.getInstance(context).executeRawQuery(selectQuery,
						new String[] { FrontController.getInstance().getMrnFromRelId(context, relId) });
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						memberDetails.put("DOB", cursor.getString(cursor.getColumnIndex("BIRTHDATE")));
						// Null and empty gender both end up as "".
						if (Utils.isEmpty(cursor.getString(cursor.getColumnIndex("GENDERDESC")))) {
							memberDetails.put("gender", "");
						} else {
							memberDetails.put("gender", Utils.handleStrNull(cursor.getString(cursor
									.getColumnIndex("GENDERDESC"))));
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberDetails = new ConcurrentHashMap<>();
		} finally {
			closeCursorQuietly(cursor);
		}
		return memberDetails;
	}

	/**
	 * This method gets the isRead status from DB for the given alert id and
	 * returns the boolean
	 *
	 * @param context
	 * @param alertId
	 * @return
	 */
	public boolean getIsPhpLetterRead(Context context, String alertId) {

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		// Defaults to read: only an existing row with a null or empty EALERTREADDATE gives false,
		// so a missing row or a failure counts as read.
		boolean isRead = true;
		String selectQuery;
		selectQuery = "SELECT EALERTREADDATE from main.PHPITEM where EALERTID = ?";
		try {

			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { alertId });

			if (cursor != null) {
				if (cursor.moveToFirst()) {

					if (cursor.getString(cursor
							.getColumnIndex("EALERTREADDATE")) == null
							|| "".equalsIgnoreCase(cursor.getString(cursor
									.getColumnIndex("EALERTREADDATE")))) {
						isRead = false;
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return isRead;
	}

	/**
	 * Get Mail count by Member
	 *
	 * @param mrn
	 * @param folder
	 * @return
	 */

	public String getMailCountMRN(String mrn, String folder) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(appContext);
		String isDataLoadedColumn = "0";
		String messageInboxCountField = null;
		Cursor cursor = null;
		try {
			String selectQuery;
			// Both inbox labels, with a Unicode minus or an ASCII hyphen, count unread mail for
			// all members and ignore mrn; "Sent Messages" counts every sent row, read or not.
			if ("Inbox".equalsIgnoreCase(folder)
					|| "Inbox \u2212 All".equalsIgnoreCase(folder)
					|| "Inbox - All".equalsIgnoreCase(folder)) {
				selectQuery = "Select count(*) from main.Message_Inbox where FIRST_READ='0';";
				cursor = databaseHelper.executeQuery(selectQuery);
			} else if ("Sent Messages".equalsIgnoreCase(folder)) {
				selectQuery = "Select count(*) from main.MESSAGE_SENT;";
				cursor = databaseHelper.executeQuery(selectQuery);
			} else {
				selectQuery = "Select count(*) from main.Message_Inbox where MRN = ? and FIRST_READ='0';";
				cursor = databaseHelper.executeRawQuery(selectQuery,
						new String[] { mrn });
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					messageInboxCountField = cursor.getString(0);
				}
			}
			if (!Utils.isEmpty(messageInboxCountField))
				isDataLoadedColumn = messageInboxCountField;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		// The count comes back as text and is "0" when the cursor is empty, the value is empty, or
		// the query fails.
		return isDataLoadedColumn;
	}

	
	
   /**
    * Each row also runs a name lookup and a primary-member check, so cost grows with the member
    * count.
    */
   public MemberList getMemberList() {
      DatabaseHelper databaseHelper = DatabaseHelper
            .getInstance(appContext);
      MemberList members = new MemberList();
      Cursor cursor = null;
      String selectQuery = "select relId,mrn, AGE from member;";
      try {
         cursor = databaseHelper.executeQuery(selectQuery);
               if (cursor != null) {
            if (cursor.moveToFirst()) {
               while (!cursor.isAfterLast()) {
                  MemberData memberData = new MemberData();
                  memberData.setRelId(cursor.getString(0));
                  memberData.setMrn(cursor.getString(1));
                  // A null or non-numeric AGE throws NumberFormatException, and the catch discards
                  // every member gathered so far.
                  memberData.setAge(Integer.parseInt(cursor
                        .getString(2)));
                  memberData.setMemberName(getMemberName(cursor
                        .getString(1)));
                  memberData
                        .setPrimaryMember(FrontController.getInstance()
                              .isPrimaryMember(appContext,
                                    cursor.getString(1)));
                  cursor.moveToNext();
                  members.getMemberList().add(memberData);
               }
            }
         }

      } catch (Exception e) {
         AppLogger.exception(e.getMessage());
         members = new MemberList();
      } finally {
         closeCursorQuietly(cursor);
      }
      return members;
   }

   /**
    * Members come back in MEMBER.sortid order; an empty list on failure.
    */
   public ArrayList<Members> getMemberListBySortId() {
	      DatabaseHelper databaseHelper = DatabaseHelper
	            .getInstance(appContext);
	      ArrayList<Members> membersList = new ArrayList<Members>();
	      Cursor cursor = null;
	      String selectQuery = "select membertype,mrn,memberid,FIRSTNAME from main.MEMBER M order by M.sortid";
	      try {
	         cursor = databaseHelper.executeQuery(selectQuery);
	               if (cursor != null) {
	            if (cursor.moveToFirst()) {
	               do {
	                  Members member = new Members();
	                  member.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
	                  member.setFirstName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
	                  member.setMemberId(cursor.getString(cursor.getColumnIndex("MEMBERID")));
	                  member.setMemberType(cursor.getString(cursor.getColumnIndex("MEMBERTYPE")));
	                  membersList.add(member);
	               }while (cursor.moveToNext());
	            }
	         }

	      } catch (Exception e) {
	         AppLogger.exception(e.getMessage());
	         membersList = new ArrayList<>();
	      } finally {
	         closeCursorQuietly(cursor);
	      }
	      return membersList;
	   }
   
   /**
	 * This method return the member count
	 * 
	 * @return
	 */
	public int getMemberListCount() {
		int memberCount = 0;
		Cursor cursor = null;
		String selectQuery = "select * from member";
		try {
			cursor = DatabaseHelper.getInstance(appContext).executeQuery(
					selectQuery);
			if (cursor != null && cursor.getCount() > 0) {
				memberCount = cursor.getCount();
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return memberCount;
	}
	
	/**
	 * This method returns member list on the basis of the booking code passed.
	 */
	
	public MemberList getMemberListForBookingFlow(Context context,
			String bookingCode) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		MemberList members = new MemberList();
		Cursor cursor = null;
		String selectQuery = "";

		// This check runs outside the try block, so an exception from the config lookup reaches
		// the caller. The first key is read with the passed context, the others with appContext.
		if (null != bookingCode
				&& (Utils.getConfigValueForKey("APPT", "booking_code_diabetic", context).equalsIgnoreCase(bookingCode)
						|| Utils.getConfigValueForKey("APPT", "well_child_p2c", appContext).equalsIgnoreCase(bookingCode)
						|| Utils.getConfigValueForKey("APPT", "carepath_code_well_child", appContext).equalsIgnoreCase(bookingCode)
						|| Utils.getConfigValueForKey("APPT", "bump_booking_code", appContext).equalsIgnoreCase(bookingCode)))
		// If user is booking diabetic, well child or bump appointments
		// then show all members
			selectQuery = "SELECT * from member";
		else
			/*
			 * For other bookings scenario, show all members except male members
			 */
			selectQuery = "SELECT * from member where GENDERCODE != 'M'";

		try {
			cursor = databaseHelper.executeQuery(selectQuery);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						addMemberFromCursor(bookingCode, members, cursor);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			members = new MemberList();
		} finally {
			closeCursorQuietly(cursor);
		}

		return members;
	}

    public MemberListForMessageCount getMemberListForMessageCount() {
        DatabaseHelper databaseHelper = DatabaseHelper
                .getInstance(appContext);
        MemberListForMessageCount members = new MemberListForMessageCount();
        Cursor cursor = null;
        String selectQuery = "select relId,mrn from member;";
        try {
            cursor = databaseHelper.executeQuery(selectQuery);
                    if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        MemberDataForMsgCount memberData = new MemberDataForMsgCount();
                        // A null or empty relId is stored as "" so callers never see null here.
                        if (Utils.isEmpty(cursor.getString(0))) {
                            memberData.setRelId("");
                        } else {
                            memberData.setRelId(cursor.getString(0));
                        }
                        memberData.setMrn(cursor.getString(1));

                        cursor.moveToNext();
                        members.getMemberList().add(memberData);
                    }
                }
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            members = new MemberListForMessageCount();
        } finally {
            closeCursorQuietly(cursor);
        }
        return members;
    }

    /**
	 * This method will return the full name for primary member
	 *
	 * @param mrn
	 * @return
	 */
	public String getMemberNameForPrimaryMember(String mrn) {
		StringBuilder firstName = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String selectQuery = "select firstname, lastname from main.member where mrn=? ;";
		try {
			cursor = databaseHelper.executeRawQuery(selectQuery, new String[] {
					mrn });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// A null name makes trim() throw; the builder is not reset in the catch,
						// so text from earlier rows is returned.
						firstName.append(cursor.getString(0).trim());
						firstName.append(" ");
						// Several matching rows are joined with no separator; one row with " Ann "
						// and "Lee " gives "Ann Lee".
						firstName.append(cursor.getString(1).trim());
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return firstName.toString();
	}

	/**
	 * This method returns the My Chart message count data of each member
	 *
	 * @return
	 */
	public List<MDOMyChartMemberMessageCountData> getMemberMessageCountList() {
		List<MDOMyChartMemberMessageCountData> messageCountsData = new ArrayList<>();
		Cursor cursor = null;

		String sql = "select MEMBER.MRN, MEMBER.WPRINTERNALID, MEMBER.MY_CHART_ID, " +
				"main.ALERT.EPICCOUNT " +
				"from MEMBER inner join main.ALERT on MEMBER.MRN = main.ALERT.MRN;";

		try {
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(sql, new String[0]);

			if (cursor != null) {
				// On failure the list holds whatever rows were read before the error.
				if (cursor.getCount() > 0) {

					if (cursor.moveToFirst()) {
						do {
							String mrn = cursor.getString(cursor.getColumnIndexOrThrow("MRN"));
							String wprInternalId = cursor.getString(cursor.getColumnIndexOrThrow("WPRINTERNALID"));
							String myChartId = cursor.getString(cursor.getColumnIndexOrThrow("MY_CHART_ID"));
							String epicCount = cursor.getString(cursor.getColumnIndexOrThrow("EPICCOUNT"));

							MDOMyChartMemberMessageCountData memberData = new MDOMyChartMemberMessageCountData(mrn, wprInternalId, myChartId, epicCount);

							messageCountsData.add(memberData);
						} while (cursor.moveToNext());
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());

		} finally {

			if (cursor != null && !cursor.isClosed()) {
				// The close is not guarded, so an exception thrown here reaches the caller.
				cursor.close();
			}
		}

		return messageCountsData;
	}

	/**
	 * This method will return member FirstName for the given mrn.
	 *
	 * @param mrn
	 * @return
	 */
	public String getMemberFirstName(String mrn) {
		StringBuilder firstName = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String selectQuery = "select firstname from member where mrn=?;";

		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						firstName.append(cursor.getString(0));
					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			firstName = new StringBuilder();
		} finally {
			closeCursorQuietly(cursor);
		}
		return firstName.toString();
	}
	
	/**
	 * This method will return deployementdescriptor for given mrn
	 *
	 * @param context
	 * @param mrn
	 * @return
	 */
	public String getMemberDeploymentDescriptor(Context context, String mrn) {
		String deploymentDescriptor = "";
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		String selectQuery = "select DEPLOYMENTDESCRIPTOR from member where mrn=?;";
		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						deploymentDescriptor = Utils
								.handleStrNull(cursor.getString(cursor
										.getColumnIndex("DEPLOYMENTDESCRIPTOR")));
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return deploymentDescriptor;
	}
	
	/**
	 * The last matching row wins; "" when none match or the query fails, and a null column passes
	 * through as null.
	 */
	public String getMemberId(String mrn) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(appContext);
		String memberId = "";
		Cursor cursor = null;
		try {
			String selectQuery = "select MEMBERID from MEMBER where MRN =?";
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						memberId = cursor.getString(0);

						cursor.moveToNext();
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return memberId;
	}
	/**
	 * Returns -1 when no row matches or the query fails.
	 */
	public int getMemberByMrn(String mrn) {
	      DatabaseHelper databaseHelper = DatabaseHelper
	            .getInstance(appContext);
	      int memberId = -1;
	      Cursor cursor = null;
	      try {
	         cursor = databaseHelper.executeAdvancedQuery("MEMBER",
	               new String[] { "MEMBERID" }, "MRN=?",
	               new String[] { mrn }, null, null, null);
	         if (cursor != null) {
	            if (cursor.moveToFirst()) {
	               // the result is kept only once all rows were read
	               int lastMemberId = -1;
	               while (!cursor.isAfterLast()) {
	                  lastMemberId = cursor.getInt(0);

	                  cursor.moveToNext();
	               }
	               memberId = lastMemberId;
	            }
	         }
	      } catch (Exception e) {
	         AppLogger.exception(e.getMessage());
	      } finally {
	         closeCursorQuietly(cursor);
	      }
	      return memberId;
	   }

	 /**
	 *This function is used to read the member preference from 
	 * Member_Preference database table.
	 * 
	 * @param mrn String Provides login primary member mrn
	 * @param memberType String Provides login member type (primary/proxy)
	 */
	 public Map<String, Members> getMemberPreferences(String mrn, String memberType) {

		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

		Cursor memberPerferenceTableCursor = null;
		Map<String, Members> memPreferenceMap = new LinkedHashMap<String, Members>();
		Cursor pidCursor = null;
		try {
			memberPerferenceTableCursor = dbHelper
				.executeQuery("select * from main.Member_Preference;");
			if (null != memberPerferenceTableCursor
				&& memberPerferenceTableCursor.moveToFirst()) {
				String memberRelId = "";
				Members memberObj = new Members();
				while (!memberPerferenceTableCursor.isAfterLast()) {
					// The id to match is looked up again for every preference row. A primary
					// member with a non-empty mrn is matched on guid; every other case is matched
					// on relId.
					String query = "select relId from main.member where mrn = ?;";
					if (!Utils.isEmpty(mrn) && memberType.equalsIgnoreCase("primary")) {
						query = "select guid from main.member where mrn = ?;";
						pidCursor = DatabaseHelper.getInstance(appContext)
							.executeRawQuery(query,
								new String[] {
									mrn
								});
					} else {
						pidCursor = DatabaseHelper.getInstance(appContext)
							.executeRawQuery(query,
								new String[] {
									mrn
								});
					}
					if (null != pidCursor && pidCursor.moveToFirst()) {
						memberRelId = pidCursor.getString(0);
					}

					// Column 1 of Member_Preference holds the owner id. Rows for other owners are
					// skipped, and column 3/column 4 become the key/value pairs of the preference
					// map.
					if (null != memberPerferenceTableCursor.getString(1)
						&& memberPerferenceTableCursor.getString(1).equals(memberRelId)) {
						memberObj.setMemberId(memberPerferenceTableCursor
							.getString(1));
						// The stored type value "guid" means primary; any other value is reported
						// as proxy.
						if (memberPerferenceTableCursor.getString(
							2).equalsIgnoreCase(
								"guid")) {
							memberObj.setMemberType("primary");
						} else {
							memberObj.setMemberType("proxy");
						}
						memberObj.setMrn(Utils.handleStrNull(mrn));
						memberObj
							.getPrefMap()
							.put(memberPerferenceTableCursor
								.getString(3),
										memberPerferenceTableCursor
											.getString(4));
					}
					// A single Members object collects every matching row, so the map ends up with
					// at most one entry, keyed by the last id the lookup produced.
					memberPerferenceTableCursor.moveToNext();
				}
				// If no row matched, memberRelId keeps the last looked-up value, or "" when the
				// lookup found nothing, and the key still gets an empty Members object.
				memPreferenceMap.put(memberRelId, memberObj);
			}

		} catch (Exception e) {
			// Any failure discards rows already read and returns an empty map.
			AppLogger.exception(e.getMessage());
			memPreferenceMap = new LinkedHashMap<String, Members>();
		} finally {
			closeCursorQuietly(memberPerferenceTableCursor);
		}
		return memPreferenceMap;
	}
	
	/**
	 * This  method used to get member sortId from member table based on mrn.
	 * @param context Application Context
	 * @param mrn String member medical record number
	 * @return int Returns SortId 
	 */
	public int getMemberSortIdOnMRN(Context context, String mrn) {
		Cursor memberCursor = null;
		int memberSortId = -1;
		try {
			memberCursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"select SORTID from member where mrn=?;", new String[] {
					mrn
				});
			if (null != memberCursor) {
				if (memberCursor.moveToFirst()) {
					// With several rows for one mrn, the last row's SORTID wins.
					do {
						memberSortId = memberCursor
							.getInt(memberCursor.getColumnIndexOrThrow("SORTID"));
					} while (memberCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(memberCursor);
		}
		// -1 means no row was found or the query failed.
		return memberSortId;
	}

	/**
	 * This  method used to get member type from member table based on mrn.
	 * @param context Application Context
	 * @param mrn String member medical record number
	 * @return String  Returns Member Type
	 */
	public String getMemberTypeOnMRN(Context context, String mrn) {
		Cursor memberCursor = null;
		StringBuilder memberType = new StringBuilder();
		try {
			memberCursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"select MEMBERTYPE from member where mrn=?;", new String[] {
					mrn
				});
			if (null != memberCursor) {
				if (memberCursor.moveToFirst()) {
					// Values from all matching rows are concatenated in cursor order.
					do {
						memberType.append(memberCursor.getString(memberCursor
							.getColumnIndex("MEMBERTYPE")));
					} while (memberCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberType = new StringBuilder();
		} finally {
			closeCursorQuietly(memberCursor);
		}
		// Empty when no row was found or the query failed.
		return memberType.toString();
	}
	
	/**
	 * This method used to get list of member whose inbox enabled
	 * @return memberList List of memberData object which contains relId and mrn
	 */
	@SuppressLint("Range")
	public MemberList getMessCountMemberList() {
		Cursor memInfoCursor = null;
		Cursor cursor = null;
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

		// making Mrn to point to all proxy member including primary
		MemberList memberList = new MemberList();
		try {
			// entitlement id 607 with decision "p" (permit)
			memInfoCursor = dbHelper
				.executeQuery("select relId,mrn from entitlements where did = '607' and lower(decision) = 'p';");
			if (null != memInfoCursor && memInfoCursor.moveToFirst()) {
				while (!memInfoCursor.isAfterLast()) {
					MemberData membData = new MemberData();
					membData.setMrn(memInfoCursor.getString(1));
					membData.setRelId(getRelIDFromMemberTableByMRN(membData.getMrn()));
					memInfoCursor.moveToNext();
					memberList.getMemberList().add(membData);
				}
			}
		}  catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberList = new MemberList();
		} finally {
			closeCursorQuietly(memInfoCursor);
		}
		// The primary-member fallback runs only when the entitlement query produced no members,
		// including when that query failed.
		if (memberList.getMemberList() != null && memberList.getMemberList().isEmpty()) {
			// making Mrn to point to primary member
			try {
				cursor = dbHelper
					.executeQuery("select RELID,MRN from member where MEMBERTYPE = 'primary'");
				if (null != cursor && cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						MemberData membData = new MemberData();
						membData.setMrn(cursor.getString(cursor
							.getColumnIndex("MRN")));
						membData.setRelId(getRelIDFromMemberTableByMRN(membData.getMrn()));
						cursor.moveToNext();
						memberList.getMemberList().add(membData);
					}
				}
			} catch (Exception e) {
				AppLogger.exception(e.getMessage());
				memberList = new MemberList();
			}
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return memberList;
	}
	
	/**
	 * Retrieves message text based on module code.	 
	 * @param moduleCode String value identifiers the module/feature
	 * @return String Returns feature update message
	 */
	public String getMessageForFeatureUpdate(String moduleCode) {

		Cursor cursor = null;
		String message = "";
		try {
			cursor = DatabaseHelper.getInstance(appContext)
				.executeRawQuery("select * from KILL_SWITCH where MODULECODE=?;",
					new String[] {
						moduleCode
					});

			if (null != cursor) {
				if (cursor.getCount()>0) {
					if(cursor.moveToFirst()){
						// Only the first matching KILL_SWITCH row is used. Otherwise the result is
						// "".
						message = cursor.getString(cursor
										.getColumnIndexOrThrow("MESSAGE"));
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}

		return message;
	}
	
	/**
	 * Reads the message list item for the given message id.
	 * @param messageId String value represents message id
	 * @return MessageInboxJsonObj valid message inbox details object for the given details otherwise null
	 */
	
	public MessageInboxJsonObj getMessageInboxRowItemForMessageId(String messageId) {
		MessageInboxJsonObj messageObj = null;

		String query = "Select * from MESSAGESENTLISTITEM where messageID=?";

		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(
				query, new String[] {
					messageId
				});
			// Rows come from MESSAGESENTLISTITEM, and only the first match is mapped.
			if (null != cursor && cursor.moveToFirst()) {
				messageObj = new MessageInboxJsonObj();
				messageObj.setAttachments(cursor.getString(cursor.getColumnIndex("attachments")));
				messageObj.setBody(cursor.getString(cursor.getColumnIndex("body")));
				messageObj.setRecipientName(cursor.getString(cursor.getColumnIndex("recipientName")));
				messageObj.setCanBeReplied(cursor.getString(cursor.getColumnIndex("canBeReplied")));
				messageObj.setCreated(cursor.getString(cursor.getColumnIndex("created")));
				messageObj.setFirstRead(cursor.getString(cursor.getColumnIndex("firstRead")));
				messageObj.setFolder(cursor.getString(cursor.getColumnIndex("folder")));
				messageObj.setFromAddress(cursor.getString(cursor.getColumnIndex("fromAddress")));
				messageObj.setMessageID(cursor.getString(cursor.getColumnIndex("messageID")));
				messageObj.setMessageType(cursor.getString(cursor.getColumnIndex("messageType")));
				messageObj.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
				messageObj.setNumberOfAttachments(cursor.getString(cursor.getColumnIndex("numberOfAttachments")));
				messageObj.setRelId(cursor.getString(cursor.getColumnIndex("relId")));
				messageObj.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
				messageObj.setSystem(cursor.getString(cursor.getColumnIndex("system")));
				messageObj.setToAddress(cursor.getString(cursor.getColumnIndex("toAddress")));
				messageObj.setTransactionType(cursor.getString(cursor.getColumnIndex("transactionType")));
			}
		} catch (Exception e) {
			// messageObj is created before the column reads. If a read throws, the partly filled
			// object is still returned, not null.
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return messageObj;
	}
	
	/**
	 * This method gets MRN data from the given relId from
	 *  member table.
	 * @param relId String value represents login relId
	 * @return String returns MRN (Medical record number) of login member
	 */
	public String getMrnFromRelId(String relId) {
		Cursor cursor = null;
		String oldMrn = null;
		try {
			String query = "Select distinct MRN from MEMBER where RELID= ?;";
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(query, new String[] {
					relId
			});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					// Returns the first MRN found, or null when the relId has no row or the query
					// failed.
					oldMrn = cursor.getString(0);
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return oldMrn;

	}
	
	/**
	 * This method used to get my chart id from member table based on mrn.	 
	 * @param context Application Context
	 * @param mrn String member medical record number
	 * @return String Returns my chart id
	 */
	public String getMyChartIdOnMRN(final Context context, final String mrn) {
		Cursor cursor = null;
		String myChartId = "";
		try {
			cursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"select MY_CHART_ID from member where mrn=?;", new String[] {
					mrn
				});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					// With several rows, the last row's value wins. No row or an error leaves "".
					do {
						myChartId = Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndex("MY_CHART_ID")));
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception("error");
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return myChartId;
	}
	

	/**
	 * Used to Populate MyDoctor database details to MyDoctor DataModel.
	 * 
	 * @return Map<String,List<ProvdrJsonObj>>  Returns ProvdrJsonObj list as my doctor details
	 */
	public Map<String, List<ProvdrJsonObj>> getMyDoctorsList() {

		Map<String, List<ProvdrJsonObj>> myDoctorComboMap = new LinkedHashMap<String, List<ProvdrJsonObj>>();

		Cursor mydoctorCursor = null;
		try {

			mydoctorCursor = DatabaseHelper
				.getInstance(appContext)
					.executeQuery(
							"select M.sortId,M.memberid,M.firstname,M.mrn,M.providerphone,D.displayname,D.facilityname,"
							+ "D.specialtyname,D.homepageurl,D.photourl,D.resourceId,"
							+ "D.displayOrder from main.member M, main.mydoctor D where m.mrn=D.mrn"
							+ " union select M.sortId, M.memberid,M.firstname,M.mrn,M.providerphone,"
							+ "'','','','','','','' from main.member M where M.mrn not in (select M.mrn from main.member M"
							+ ", main.mydoctor D where m.mrn=D.mrn) order by D.displayOrder");
			if (null != mydoctorCursor && mydoctorCursor.moveToFirst()) {
				String memberId = "";
				List<ProvdrJsonObj> myDoctorMapList = null;
				do {
					// Column 0 is M.sortId, so the map key and the member id set below are the
					// sort id as text, not M.memberid.
					memberId = mydoctorCursor.getString(0);
					if (myDoctorComboMap.get(memberId) == null) {
						myDoctorMapList = new ArrayList<ProvdrJsonObj>();
					} else {
						myDoctorMapList = myDoctorComboMap.get(memberId);
					}
					ProvdrJsonObj myDoctorObj = new ProvdrJsonObj();
					myDoctorObj.setDisplayName(mydoctorCursor.getString(5));
					ApptDeptJsonObj departmentObj = new ApptDeptJsonObj();					
					departmentObj.setFacilityName(mydoctorCursor.getString(6));
					myDoctorObj.setDepartment(departmentObj);
					myDoctorObj.setSpecialtyName(mydoctorCursor.getString(7));
					myDoctorObj.setHomePageUrl(mydoctorCursor.getString(8));
					myDoctorObj.setImageUrl(mydoctorCursor.getString(9));
					myDoctorObj.setResourceId(mydoctorCursor.getString(mydoctorCursor
						.getColumnIndex("RESOURCEID")));
					myDoctorObj.setDisplayOrder(mydoctorCursor.getInt(mydoctorCursor
						.getColumnIndex("DISPLAYORDER")));
					MbrInfoJsonObj memberObj = new MbrInfoJsonObj();
					memberObj.setMemberId(memberId);
					// The sort id must parse as an int. Otherwise the whole map is rebuilt through
					// the catch block.
					memberObj.setSortId(String.valueOf(Integer.parseInt(mydoctorCursor
						.getString(0))));
					memberObj.setFirstName(mydoctorCursor.getString(2));
					memberObj.setMrn(mydoctorCursor.getString(3));
					myDoctorObj.setMemberInfoObj(memberObj);
					myDoctorMapList.add(myDoctorObj);
					// LinkedHashMap keeps members in the order their first row arrived. Later rows
					// for the same key append to the existing list.
					myDoctorComboMap.put(memberId, myDoctorMapList);
				} while (mydoctorCursor.moveToNext());
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			myDoctorComboMap = new LinkedHashMap<String, List<ProvdrJsonObj>>();
			// On failure the partial result is replaced by an empty map, which is then passed to
			// populateProvidersByMember.
			populateProvidersByMember(myDoctorComboMap);
		} finally {
			closeCursorQuietly(mydoctorCursor);
		}

		return myDoctorComboMap;
	}
	
	/**
	 * This method checks if we have any more messages to be downloaded
	 * @param mrn - MRN
	 * @param tableName DB table name to check
	 * @return number of rows which have more messages to be downloaded
	 */

	public int getNeedExtraDownloadRowCount(String mrn, String tableName) {
		int hasMoreMessageCount = 0;
		String query = null;

		if (!Utils.isEmpty(mrn)) {
			// tableName is placed into the SQL text unbound, so callers must pass a plain table
			// name. An empty mrn counts matching rows across all members.
			query = "SELECT * FROM " + tableName
				+ " where hasmoremessage = 'true' and mrn = ?";
		} else {
			query = "SELECT * FROM " + tableName
				+ " where hasmoremessage = 'true'";
		}

		Cursor cursor = null;

		try {
			if (!Utils.isEmpty(mrn)) {
				cursor = DatabaseHelper.getInstance(appContext)
					.executeRawQuery(query, new String[] {
						mrn
					});
			} else {
				cursor = DatabaseHelper.getInstance(appContext)
					.executeQuery(query);
			}
			if (null != cursor && cursor.getCount() > 0) {
				AppLogger.info("Has more messages : row count : "
					+ cursor.getCount());
				hasMoreMessageCount = cursor.getCount();
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return hasMoreMessageCount;
	}
	
	/**
	 * This method returns Non Dismissed IFYD data from the  DB
	 * @param hasReferral - HAS_REFERRAL value to match
	 * @return List of IFYDWrapperObject
	 */
	public List<IFYDWrapperObject> getNonDismissedIFYDDataFromDb(
		String hasReferral) {
		List<IFYDWrapperObject> ifydWrapper = new ArrayList<IFYDWrapperObject>();
		Cursor cursor = null;
		// In SQL, a NULL IFYD_IS_DISMISSED makes the != comparison unknown, so such rows are
		// excluded as well as the 'true' ones.
		String query = "select RESOURCE_ID,MRN,HAS_REFERRAL,DATE,IFYD_IS_DISMISSED"
			+ " from IFYD_RESOURCE"
			+ " where IFYD_IS_DISMISSED !='true' and HAS_REFERRAL"
			+ "= ? order by DATE DESC;";
		try {
			cursor = DatabaseHelper
				.getInstance(appContext).executeRawQuery(query,
					new String[] {
						hasReferral
					});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					ifydWrapper = new ArrayList<IFYDWrapperObject>();
					do {
						IFYDWrapperObject ifydObj = new IFYDWrapperObject();
						ifydObj.setResourceId(cursor.getString(cursor
							.getColumnIndexOrThrow("RESOURCE_ID")));
						ifydObj.setMemberMrn(cursor.getString(cursor
							.getColumnIndexOrThrow("MRN")));
						ifydObj.setDate(cursor.getString(cursor
							.getColumnIndexOrThrow("DATE")));
						ifydObj.setHasReferral(cursor.getString(cursor
							.getColumnIndexOrThrow("HAS_REFERRAL")));
						ifydObj.setIsDismissed(cursor.getString(cursor
							.getColumnIndexOrThrow("IFYD_IS_DISMISSED")));
						ifydWrapper.add(ifydObj);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		// The result is never null. No rows or an error gives an empty list.
		return ifydWrapper;
	}
	
	/**
	 * This method used to get outbox messages from database.
	 * 
	 * @param mrn primary member mrn
	 * @return Map<Integer, MessageSentJsonObj> Map with the message number as key
	 *         and the outbox message as value
	 */

	public Map<Integer, MessageSentJsonObj> getOutboxMessages(String mrn) {
		Map<Integer, MessageSentJsonObj> memberListOfOutboxMessageMap = new LinkedHashMap<Integer, MessageSentJsonObj>();
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
		Cursor outboxCursor = null;
		try {
			outboxCursor = dbHelper
				.executeRawQuery(
					"Select * from Message_Outbox where PRIMARY_MRN=? ;",
					new String[] {
						mrn
					});
			if (null != outboxCursor && outboxCursor.moveToFirst()) {
				while (!outboxCursor.isAfterLast()) {

					Map<Integer, String> attachMap = new HashMap<Integer, String>();
					MessageSentJsonObj messageSentObj = new MessageSentJsonObj();

					messageSentObj.setMessageNumber(outboxCursor.getString(1));
					messageSentObj.setMrn(outboxCursor.getString(2));
					messageSentObj.setRelId(outboxCursor.getString(3));
					messageSentObj.setCreated(outboxCursor.getString(4));

					messageSentObj.setDeviceID(outboxCursor.getString(5));
					messageSentObj.setMessageID(outboxCursor.getString(6));
					messageSentObj.setToAddress(outboxCursor.getString(7));
					messageSentObj.setFromAddress(outboxCursor.getString(8));
					messageSentObj.setSubject(outboxCursor.getString(9));
					messageSentObj.setBody(outboxCursor.getString(10));
					messageSentObj.setMessageType(outboxCursor.getString(11));
					messageSentObj
						.setTransactionType(outboxCursor.getString(12));
					// Columns are read by position. Columns 0, 13–15 and 17 are not mapped, so
					// reordering the Message_Outbox columns silently shifts fields.
					messageSentObj.setRecipient(outboxCursor.getString(16));

					// A null attachment count is stored as "0".
					if (outboxCursor.getString(18) != null) {
						messageSentObj.setNumberOfAttachments(outboxCursor
							.getString(18));
					} else {
						messageSentObj.setNumberOfAttachments("0");
					}
					// Attachment slots 1–3 come from columns 19–21. A null column leaves its slot
					// out of the map, so keys can have gaps, for example {1, 3}.
					if (outboxCursor.getString(19) != null) {
						attachMap.put(1, outboxCursor.getString(19));
					}
					if (outboxCursor.getString(20) != null) {
						attachMap.put(2, outboxCursor.getString(20));
					}
					if (outboxCursor.getString(21) != null) {
						attachMap.put(3, outboxCursor.getString(21));
					}
					messageSentObj.setAttachments(attachMap);
					messageSentObj.setNonEditableBody(outboxCursor
						.getString(22));

					// The key is the message number parsed as an int. A duplicate number replaces
					// the earlier row. A null or non-numeric number throws, and the whole map
					// comes back empty.
					memberListOfOutboxMessageMap.put(Integer
						.parseInt(messageSentObj.getMessageNumber()),
							messageSentObj);
					outboxCursor.moveToNext();
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberListOfOutboxMessageMap = new LinkedHashMap<Integer, MessageSentJsonObj>();
		} finally {
			closeCursorQuietly(outboxCursor);
		}
		// Logs the size, which is 0 both when there are no rows and after a failure.
		AppLogger.info("EYD: outbox messages size"
			+ memberListOfOutboxMessageMap.size());
		return memberListOfOutboxMessageMap;
	}
	
	/**
	 * 
	 * This method returns P2C State holder info based on MRN
	 * @param context The context of the application
	 * @param mrn The mrn to check and get matching state holder info
	 * @return returns P2C State holder info based on MRN
	 */
	
	public ReferralStateHolder getP2CAppointmentStateHolderListForMRN(
		Context context, String mrn) {
		ReferralStateHolder lockStateHolderObj = null;
		// limit 1 means the loop body runs at most once.
		final String sqlQuery = "SELECT * FROM APPOINTMENTSTATEHOLDER  WHERE MRN =? limit 1;";
		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance(context).executeRawQuery(
				sqlQuery, new String[] {
					mrn
				});
			if (null != cursor && cursor.moveToFirst()) {
				ReferralStateHolder rowStateHolderObj;
				do {
					rowStateHolderObj = new ReferralStateHolder();
					// Column 0 is skipped. Fields are read by position from column 1 onward.
					rowStateHolderObj.setMrn(cursor.getString(1));
					rowStateHolderObj.setClient(cursor.getString(2));
					rowStateHolderObj.setContextId(cursor.getString(3));
					rowStateHolderObj.setCypherText(cursor.getString(4));
					rowStateHolderObj.setLockValidUntil(cursor.getString(5));
					rowStateHolderObj.setServerId(cursor.getString(6));
					rowStateHolderObj.setSessionId(cursor.getString(7));
				} while (cursor.moveToNext());
				// only a fully read row is returned
				lockStateHolderObj = rowStateHolderObj;
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		// null when no row exists for the mrn or the read failed.
		return lockStateHolderObj;
	}


    /**
     * Always returns a non-null wrapper. If no row matches, it stays empty. If a read throws
     * part-way, the fields set so far are kept and the rest keep their defaults.
     */
    public AppointmentListWrapperClass getP2CApptDetail(Context context,String sAppointmentId) {
        Cursor row = null;
        AppointmentListWrapperClass memberAppointmentList = new AppointmentListWrapperClass();

        try {
            // The database is opened with the static appContext. The context parameter is only
            // passed on to the check-in status helper.
            row = DatabaseHelper.getInstance(appContext)
                    .executeRawQuery("Select * from APPOINTMENT_P2C WHERE APPOINTMENTID =?;", new String[]{sAppointmentId});
            AppointmentTimeChecker apptStatusHelper = new AppointmentTimeChecker();

            if (row != null && row.moveToFirst()) {
                memberAppointmentList.setMrn(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("MRN"))));
                memberAppointmentList.setStart(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_TIME"))));
                // Column names must match the table exactly. getColumnIndexOrThrow throws on a
                // mismatch, and the catch below then stops filling the remaining fields.
                memberAppointmentList.setEnd(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_END_TITME"))));

                memberAppointmentList.setMemberFName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FIRST_NAME"))));
                memberAppointmentList.setMemberLName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("LAST_NAME"))));
                memberAppointmentList.setProviders(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"))));

                memberAppointmentList.setAppointmentType(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_TYPE"))));
                memberAppointmentList.setAppointmentTypeCode(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"))));
                memberAppointmentList.setVideoVisitVvMeetingId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"))));
                memberAppointmentList.setVideoVisitMeetingStatus(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"))));
                memberAppointmentList.setAppointmentKey(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENTID"))));
                memberAppointmentList.setAppointmentState(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_STATE"))));

                String appointmentTypeDetailSurgery  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
                // Boolean flags are stored as the text "1". Any other value, including null, maps
                // to false.
                memberAppointmentList.setAppointmentTypeDetailSurgery((appointmentTypeDetailSurgery != null && appointmentTypeDetailSurgery.equals("1")) ? true : false);

                memberAppointmentList.setActivityCode(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ACTIVITYCODE"))));
                memberAppointmentList.setEcheckInStatusNumber(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"))));
                memberAppointmentList.setEcheckInStatusDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"))));
                memberAppointmentList.setEcheckInDateAvailable(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"))));
                // This must come after the MRN, e-check-in status number and date-available
                // setters, because it reads those values back from the wrapper.
                memberAppointmentList.setShowCheckinBtn(apptStatusHelper.getApptNMLStatus(
                        memberAppointmentList.getEcheckInStatusNumber(),
                        memberAppointmentList.getEcheckInDateAvailable(),
                        context, memberAppointmentList.getMrn()));
                memberAppointmentList.setMemberID(getMemberByMrn(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("MRN")))));
                memberAppointmentList.setAppointmentTypeDetailBookingGuidelineId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
                memberAppointmentList.setAppointmentTypeDetailDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));

                String appointmentrulesCancellable  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
                memberAppointmentList.setAppointmentRulesCancellable((appointmentrulesCancellable != null && appointmentrulesCancellable.equals("1")) ? true : false);

                String appointmentrulesReschedulable  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
                memberAppointmentList.setAppointmentRulesReschedulable((appointmentrulesReschedulable != null && appointmentrulesReschedulable.equals("1")) ? true : false);

                memberAppointmentList.setCopayValueMoney(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));

                String copayPaymentAuthorized = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED")));
                AppLogger.info("copayPaymentAuth : " +copayPaymentAuthorized);
                memberAppointmentList.setCopayPaymentAuthorized(copayPaymentAuthorized !=null && copayPaymentAuthorized.equalsIgnoreCase("1") ? true : false);

                memberAppointmentList.setCopayPaymentStatus(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));
                memberAppointmentList.setLocationFacilityId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_ID"))));
                memberAppointmentList.setLocationFacilityName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_NAME"))));
                memberAppointmentList.setLocationDepartmentId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("DEPARTMENT_ID"))));
                memberAppointmentList.setLocationDepartmentName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("DEPARTMENT_NAME"))));
                memberAppointmentList.setLocationAddressStreet(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_STREET"))));
                memberAppointmentList.setLocationAddressCity(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_CITY"))));
                memberAppointmentList.setLocationAddressState(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_STATE"))));
                memberAppointmentList.setLocationAddressPostalCode(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));
                memberAppointmentList.setIdentifiers(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
                memberAppointmentList.setEncCSN(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"))));

                memberAppointmentList.setLocationCancelPhoneNumber(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
                memberAppointmentList.setLocationReebookPhoneNumber(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
                memberAppointmentList.setPatientInstruction(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));
                memberAppointmentList.setReferral(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));

                memberAppointmentList.setAppointmentDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));
                memberAppointmentList.setLocationDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
                memberAppointmentList.setSource(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));

                memberAppointmentList.setLocationAdditionalInfo(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
                memberAppointmentList.setDirtyAppointment(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));
                memberAppointmentList.setCreated(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_CREATED"))));
                String mIsVideoApptAdhoc  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("VIDEO_VISIT_ADHOC")));
                memberAppointmentList.setVideoVisitAdhoc((mIsVideoApptAdhoc != null && mIsVideoApptAdhoc.equals("1")) ? true : false);

                String apptAdditionalInfo = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO")));
                // The additional-info text is parsed into the wrapper only when it is non-empty.
                // The raw string is stored as well.
                if(!Utils.isEmpty(apptAdditionalInfo)){
                    populateAppointmentInfo(memberAppointmentList,apptAdditionalInfo);

                    memberAppointmentList.setAppointmentAdditionalInfo(apptAdditionalInfo);
                }
            }
        } catch (Exception e){
            // The exception is not rethrown, so the caller cannot tell a failed read from a
            // partially filled appointment.
            AppLogger.exception("error");
        }finally {
            try {
                // Closing in finally releases the cursor on every path, including when the query
                // or a column lookup throws.
                if (row != null && !row.isClosed()) {
                    row.close();
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
        return memberAppointmentList;
    }

    /**
     * Counts rows by loading the whole REFERRALS_P2C table. Returns 0 when the table is empty or
     * the query fails, including a null cursor.
     */
    public int getP2CReferralCount(Context context) {
        int referralCount = 0;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getInstance(context)
                    .executeQuery("SELECT * FROM REFERRALS_P2C;");
            if (cursor.getCount()>0) {
                referralCount = cursor.getCount();
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return referralCount;
    }

    /**
     * Builds one header entry per member. Returns an empty list when there are no members. Returns
     * null if the query throws before the first row is read, and the rows gathered so far if it
     * throws mid-loop.
     */
    public List<PHPListData> getPHPItemsForFailureCase() {

        Cursor cursor = null;
        List<PHPListData> phpListData = null;
        try {
            final String GET_PHPDATA_QUEURY = "select MEMBERID,FIRSTNAME,MRN from MEMBER";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(GET_PHPDATA_QUEURY);
            if (cursor != null && cursor.moveToFirst()) {
                phpListData = new ArrayList<PHPListData>();
                do {
                    PHPListData lData = new PHPListData();

                    // Positional reads follow the select list: 0 MEMBERID, 1 FIRSTNAME, 2 MRN.
                    lData.setMemberId(cursor.getInt(0));
                    lData.setMemberFname(cursor.getString(1));
                    lData.setMrn(cursor.getString(2));
                    lData.setHeader(true);

                    firstName = cursor.getString(1);

                    phpListData.add(lData);
                    // When isSavedMrn returns true, an empty non-header entry is inserted right
                    // after that member's header.
                    if(isSavedMrn(cursor.getString(1))){
                        PHPListData grpData= new PHPListData();
                        grpData.setHeader(false);
                        phpListData.add(grpData);
                    }

                } while (cursor.moveToNext());
            } else {
                phpListData = new ArrayList<PHPListData>();
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return phpListData;

    }

    /**
     * On any exception, the rows gathered so far are discarded and an empty MemberList is
     * returned, never null.
     */
    public MemberList getPackageMemberList() {
        Cursor memberCursor = null;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        MemberData tempMember = null;
        MemberList memberList = new MemberList();

        try {
            String query = "select mrn from member;";
            memberCursor = dbHelper.executeQuery(query);
            if (memberCursor != null && memberCursor.moveToFirst()) {
                while (!memberCursor.isAfterLast()) {

                    tempMember = new MemberData();
                    tempMember.setMrn(memberCursor.getString(0));
                    // The cursor is advanced before the add, which is fine because tempMember is
                    // already filled. isAfterLast ends the loop after the last row.
                    memberCursor.moveToNext();
                    memberList.getMemberList().add(tempMember);
                }
            }

        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            memberList = new MemberList();
        } finally {
            closeCursorQuietly(memberCursor);
        }

        return memberList;
    }
    /**
     * Rows come out by ascending PATTERN_PRIORITY, with ties ordered by PATTERN_TYPE ignoring
     * case. Returns an empty list on no rows; on failure it returns the rows read so far.
     */
    public List<PatternsListData> getPatternsDataFromDB() {
        List<PatternsListData> patternsListData = new ArrayList<>();
        Cursor mCursor = null;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        try {
            final String GET_PATTERNSDATA_QUEURY = "select * from URLPATTERNSTABLE"
                    +" order by PATTERN_PRIORITY"
                    +" ASC, PATTERN_TYPE COLLATE NOCASE ASC;";
            mCursor = dbHelper.executeQuery(GET_PATTERNSDATA_QUEURY);
            if (mCursor != null && mCursor.moveToFirst()) {
                do  {
                    PatternsListData listData = new PatternsListData();
                    listData.setPatternValue(mCursor.getString(mCursor.getColumnIndex("PATTERN_VALUE")));
                    listData.setPatternType(mCursor.getString(mCursor.getColumnIndex("PATTERN_TYPE")));
                    listData.setPriority(mCursor.getInt(mCursor.getColumnIndex("PATTERN_PRIORITY")));
                    // PATTERN_LIST is comma-separated. Java's split drops trailing empty strings,
                    // so "a,b," gives ["a", "b"]. A NULL column throws here, and the loop stops
                    // with the rows read so far.
                    listData.setPatternsList(mCursor.getString(mCursor.getColumnIndex("PATTERN_LIST")).split(","));
                    patternsListData.add(listData);
                } while (mCursor.moveToNext());


            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        } finally {
            closeCursorQuietly(mCursor);
        }
        return patternsListData;
    }

    // return PHP Badge Count
    public int getPhpBadgeCount() {
        // Counts PHP items whose phpgroup is the text '1'.
        return getCount("Select count(*) from main.PHPITEM where phpgroup = '1';");
    }

    /**
     * Returns the first qualifying PHP item joined with its member, or null when nothing matches
     * or the read fails.
     */
    public PHPListData getPhpItemWithEAlertLetter(boolean eAlertUnRead) {
        StringBuilder queryStrBuilder = new StringBuilder();
        Cursor mCursor = null;
        PHPListData lData = null;

        try {
            String firstEAlertUnreadQuery = "Select F.memberid, F.firstname, F.mrn, P.phpitemid, P.duedate, P.carepathname, "
                    + "P.longdescription, P.ealertid, P.ealertcontent, P.ealertsuppressed, P.ealertreaddate, P.uihint, P.CAMPAIGNNAME, P.CAREPATHTYPE, P.DISPLAYORDER, P.EALERTSTARTDATE, "
                    + "P.ELALERTTEMPLLATENAME, P.NEXTDUEDATE, P.OUTREACHAPRESOURCEID, P.OUTREACHMDRESOURCEID, P.PATIENTMESSAGECODE, P.PATIENTMESSAGELONG, P.PATIENTMESSAGESHORT, P.TOUCHNUMBER, P.CAREPATHCODE, P.APPOINTMENTBOOKCODE, P.LASTSERVICEDATE"
                    + " from main.MEMBER F"
                    + ", main.PHPITEM P"
                    + " where P.phpgroup = '1' and F.mrn = P.mrn";

            // With eAlertUnRead true, only items with an empty read date are selected; otherwise,
            // only items with a non-empty one. Under SQL comparison rules, a NULL ealertreaddate
            // matches neither filter.
            if (eAlertUnRead) {

                queryStrBuilder.append(firstEAlertUnreadQuery);
                queryStrBuilder.append(" and P.")
                        .append("ealertreaddate")
                        .append(" = ''");
            } else
                queryStrBuilder.append(firstEAlertUnreadQuery)
                        .append(" and P.")
                        .append("ealertreaddate")
                        .append(" != ''");

            // Both filters below exclude items with empty alert content or an empty alert id. NULL
            // values are excluded too, because comparisons with NULL are never true.
            queryStrBuilder.append(" and P.").append("ealertcontent")
                    .append(" != ''");
            queryStrBuilder.append(" and P.").append("ealertid")
                    .append(" != ''");

            // The item returned is the first by member sortid, then phpgroup, then grouporder.
            // Because of limit 1, the loop below runs at most once.
            queryStrBuilder.append(" order by F.")
                    .append("sortid")
                    .append(" ,P.")
                    .append("phpgroup")
                    .append(", P.")
                    .append("grouporder")
                    .append(" limit 1;");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            mCursor = dbHelper.executeQuery(queryStrBuilder.toString());
            if (mCursor != null && mCursor.moveToFirst()) {

                do {
                    lData = new PHPListData();
                    // Indices 0 to 11 depend on the order of the select list above. Reordering or
                    // inserting columns there shifts every positional read.
                    lData.setMemberId(mCursor.getInt(0));
                    lData.setMemberFname(Utils.handleStrNull(mCursor.getString(1)));
                    lData.setMrn(Utils.handleStrNull(mCursor.getString(2)));
                    lData.setPhpItemId(Utils.handleStrNull(mCursor.getString(3)));
                    lData.setDueDate(Utils.handleStrNull(mCursor.getString(4)));

                    lData.setCarepathName(Utils.handleStrNull(mCursor.getString(5)));
                    lData.setLongDescription(Utils.handleStrNull(mCursor.getString(6)));
                    lData.setEalertId(Utils.handleStrNull(mCursor.getString(7)));
                    lData.setEalertContent(Utils.handleStrNull(mCursor.getString(8)));
                    lData.setEalertSuppressed(Utils.handleStrNull(mCursor.getString(9)));
                    lData.setEalertReadDate(Utils.handleStrNull(mCursor.getString(10)));
                    lData.setUiHint(Utils.handleStrNull(mCursor.getString(11)));
                    // Runs a further lookup keyed by MRN and care-path name, so it must stay after
                    // those two fields are set.
                    lData.setActionList(getActionListData(lData.getMrn(), lData.getCarepathName()));

                    lData.setCampaignName(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("CAMPAIGNNAME"))));
                    lData.setCarepathType(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("CAREPATHTYPE"))));
                    lData.setDisplayOrder(mCursor.getInt(mCursor.getColumnIndexOrThrow("DISPLAYORDER")));
                    lData.setEalertStartDate(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("EALERTSTARTDATE"))));
                    lData.setEalertTemplateName(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("ELALERTTEMPLLATENAME"))));
                    lData.setNextDueDate(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("NEXTDUEDATE"))));
                    lData.setOutreachAPResourceId(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("OUTREACHAPRESOURCEID"))));
                    lData.setOutreachMDResourceID(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("OUTREACHMDRESOURCEID"))));
                    lData.setPatientMessageCode(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGECODE"))));
                    lData.setPatientMessageLong(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGELONG"))));
                    lData.setPatientMessageShort(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGESHORT"))));
                    lData.setTouchNumber(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("TOUCHNUMBER"))));
                    lData.setCarepathCode(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("CAREPATHCODE"))));
                    // The short status is filled from the same PATIENTMESSAGESHORT column as the
                    // short patient message.
                    lData.setStatusShort(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGESHORT"))));

                    //The databasecolumn for APPOINTMENTBOOKCODE is holding the value for Appointment Book Date
                    lData.setAppointmentBookedDate(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("APPOINTMENTBOOKCODE"))));
                    // Index 26 is LASTSERVICEDATE, the 27th column in the select list. This read
                    // breaks if columns are added before it.
                    lData.setLastServiceDate(Utils.handleStrNull(mCursor.getString(26)));

                } while (mCursor.moveToNext());

            }


        } catch (Exception e) {
            // a row that fails part-way is not returned
            lData = null;
            AppLogger.exception(e.getMessage());
        }finally {
            closeCursorQuietly(mCursor);
        }
        return lData;
    }

    /**
     * Returns the first group '1' item of the member with the lowest sortid, with ties broken by
     * grouporder. It returns null when there is no such item or reading fails.
     */
    public PHPLandingPageList getPhpLandingPageItem() {
        Cursor cursor = null;
        PHPLandingPageList phpLandingPageList = null;
        try {
            // The positional reads below depend on this column order, so adding or removing a
            // column shifts every index after it. Columns 21 to 23 repeat ealertid, ealertreaddate
            // and ealertsuppressed. The columns from CAMPAIGNNAME on are looked up by name
            // instead.
            String query = "select " +
                    "F.membertype, " +
                    "F.mrn, " +
                    "P.duedate, " +
                    "P.carepathname, " +
                    "P.originalduedate, " +
                    "P.phpgroup, " +
                    "P.status, " +
                    "P.statusshort, " +
                    "P.ealertsuppressed, " +
                    "P.ealertid, " +
                    "P.ealertreaddate, " +
                    "P.appointmentbookcode, " +
                    "P.statusid, " +
                    "P.duedatestring," +
                    "F.memberid, " +
                    "F.firstname, " +
                    "P.statuslong, " +
                    "P.lastservicedate, " +
                    "P.longdescription, " +
                    "P.phpitemid, " +
                    "P.ealertcontent, " +
                    "P.ealertid, " +
                    "P.ealertreaddate, " +
                    "P.ealertsuppressed, " +
                    "P.uihint, " +
                    "P.carepathcode, " +
                    "P.CAMPAIGNNAME, " +
                    "P.CAREPATHTYPE, " +
                    "P.DISPLAYORDER, " +
                    "P.EALERTSTARTDATE, " +
                    "P.ELALERTTEMPLLATENAME, " +
                    "P.NEXTDUEDATE, " +
                    "P.OUTREACHAPRESOURCEID, " +
                    "P.OUTREACHMDRESOURCEID, " +
                    "P.PATIENTMESSAGECODE, " +
                    "P.PATIENTMESSAGELONG, " +
                    "P.PATIENTMESSAGESHORT, " +
                    "P.TOUCHNUMBER " +
                    "from main.MEMBER F, main.PHPITEM P " +
                    "where P.phpgroup = '1' and F.mrn = P.mrn order by F.sortid,P.grouporder limit 1;";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            // Because of limit 1, the loop body runs at most once.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    phpLandingPageList = new PHPLandingPageList();
                    phpLandingPageList.setMemberType(cursor.getString(0));
                    phpLandingPageList.setMrn(cursor.getString(1));
                    phpLandingPageList.setDueDateLp(cursor.getString(2));
                    phpLandingPageList.setCarePathName(cursor.getString(3));
                    phpLandingPageList.setOriginalDueDate(cursor.getString(4));
                    phpLandingPageList.setmGroupID(cursor.getString(5));
                    phpLandingPageList.setStatus(cursor.getString(6));
                    phpLandingPageList.setStatusShort(cursor.getString(7));
                    phpLandingPageList.setEAlertSuppressed(cursor.getString(8));
                    phpLandingPageList.setEAlertId(cursor.getString(9));
                    phpLandingPageList.setEAlertReadDate(cursor.getString(10));
                    phpLandingPageList.setApptBookCode(cursor.getString(11));
                    // A non-numeric statusid makes parseInt throw. Control then goes to the catch,
                    // and the method returns null.
                    if (!Utils.isEmpty(cursor.getString(12))) {
                        phpLandingPageList.setStatusId(Integer.parseInt(cursor.getString(12)));
                    } else {
                        phpLandingPageList.setStatusId(0);
                    }
                    phpLandingPageList.setDueDateString(cursor.getString(13));
                    phpLandingPageList.setmMemberID(cursor.getInt(14));
                    phpLandingPageList.setmMemberName(cursor.getString(15));
                    phpLandingPageList.setmItemStatusLong(cursor.getString(16));
                    phpLandingPageList.setmItemLastRevieved(cursor.getString(17));
                    phpLandingPageList.setmItemContentURL(cursor.getString(18));
                    phpLandingPageList.setmItemID(cursor.getString(19));
                    phpLandingPageList.setmItemElartContent(cursor.getString(20));
                    phpLandingPageList.setEAlertId(cursor.getString(21));
                    phpLandingPageList.setEAlertReadDate(cursor.getString(22));
                    phpLandingPageList.setEAlertSuppressed(cursor.getString(23));
                    phpLandingPageList.setmUIHint(cursor.getString(24));
                    phpLandingPageList.setmCarePathCode(cursor.getString(25));

                    // getColumnIndexOrThrow throws IllegalArgumentException when the query no
                    // longer returns the column, which also ends in a null result.
                    phpLandingPageList.setCampaignName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGNNAME"))));
                    phpLandingPageList.setCarepathType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAREPATHTYPE"))));
                    phpLandingPageList.setDisplayOrder(cursor.getInt(cursor.getColumnIndexOrThrow("DISPLAYORDER")));
                    phpLandingPageList.setEalertStartDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("EALERTSTARTDATE"))));
                    phpLandingPageList.setEalertTemplateName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ELALERTTEMPLLATENAME"))));
                    phpLandingPageList.setNextDueDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("NEXTDUEDATE"))));
                    phpLandingPageList.setOutreachAPResourceId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("OUTREACHAPRESOURCEID"))));
                    phpLandingPageList.setOutreachMDResourceID(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("OUTREACHMDRESOURCEID"))));
                    phpLandingPageList.setPatientMessageCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENTMESSAGECODE"))));
                    phpLandingPageList.setPatientMessageLong(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENTMESSAGELONG"))));
                    phpLandingPageList.setPatientMessageShort(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENTMESSAGESHORT"))));
                    phpLandingPageList.setTouchNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("TOUCHNUMBER"))));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A partly read item is never returned
            phpLandingPageList = null;
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return phpLandingPageList;
    }


    /**
     * Builds the profile list: for each member, a header row followed by that member's items. It
     * returns null when the query yields no rows or any read fails. An empty member list gives an
     * empty list.
     */
    public List<PHPListData> getPhpProfileViewItems() {
        Cursor cursor = null;
        List<PHPListData> dataList = null;
        List<PHPListData> savedMrnList = null;
        List<Members> memberListBySortID;
        List<PHPListData> dataListResult = null;
        boolean memberAdded;
        // One header row per member (empty item columns) unioned with that member's items
        String query = "Select " +
                "distinct F.memberid,F.firstname, " +
                "F.membertype, " +
                "F.mrn, " +
                "'','','','','','', " +
                "'','','','', " +
                "'', " +
                "'','','','','','','','','','','','','','','','','','','','','','','','','','','','','', \n" +
                "                    F.sortid " +
                " from main.MEMBER F, main.PHPITEM P where F.mrn = P.mrn Union " +
                "Select  F.memberid," +
                "F.firstname, " +
                "F.membertype, \n" +
                "                    F.mrn," +
                "P.appointmentbookcode," +
                "P.carepathcode," +
                "P.carepathname ," +
                "P.count, " +
                "P.duedate, " +
                "P.duedatestring, " +
                "P.duehover,\n" +
                "                    P.phpgroup," +
                "P.patientaction," +
                "P.grouporder," +
                "P.lastservicedate," +
                "P.lastservicedatestring," +
                "P.lastservichover,\n" +
                "                    P.longdescription," +
                "P.originalduedate," +
                "P.shortdescription," +
                "P.source," +
                "P.status," +
                "P.statusid," +
                "P.statuslong," +
                "P.statusshort,\n" +
                "                    P.phpitemid," +
                "P.forecastduedate," +
                "P.ealertcontent," +
                "P.ealertid," +
                "P.ealertreaddate," +
                "P.ealertsuppressed," +
                "P.uihint,\n" +
                "                    P.CAMPAIGNNAME, P.CAREPATHTYPE, P.DISPLAYORDER, P.EALERTSTARTDATE, P.ELALERTTEMPLLATENAME, P.NEXTDUEDATE,\n" +
                "                    P.OUTREACHAPRESOURCEID, P.OUTREACHMDRESOURCEID, P.PATIENTMESSAGECODE, P.PATIENTMESSAGELONG, P.PATIENTMESSAGESHORT,\n" +
                "                    P.TOUCHNUMBER, F.sortid from main.MEMBER F," +
                " main.PHPITEM P where (F.mrn = P.mrn) " +
                " order by \n" +
                "                    F.sortid,P.phpgroup,P.grouporder,p.displayOrder;";
        // The indexes read below depend on both halves of the union lining up column for column.
        // UNION rather than UNION ALL also drops duplicate rows across the two halves.
        try {
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                // This list is created only when the cursor has a row. An empty query leaves it
                // null, and the method then returns null even if members exist.
                savedMrnList = new ArrayList<>();
                do {
                    // Column 34 is DISPLAYORDER in the item half of the union. In the header half
                    // it falls among the '' fillers, because SQLite requires both halves to have
                    // the same column count and sortid comes last. An empty string therefore marks
                    // a header row, and a null or any non-empty value is handled as an item row.
                    String cpCode = cursor.getString(34);
                    if (cpCode != null && cpCode.isEmpty()) {
                        PHPListData data = new PHPListData();
                        data.setMemberId(cursor.getInt(0));
                        data.setMemberFname(cursor.getString(1));
                        data.setMemberType(cursor.getString(2));
                        String mrnNum = cursor.getString(3);
                        firstName = cursor.getString(1);
                        data.setMrn(mrnNum);
                        data.setAppointmentBookedDate(cursor.getString(4));
                        data.setCarepathCode(cursor.getString(5));
                        data.setCarepathName(cursor.getString(6));
                        data.setCount(cursor.getString(7));
                        data.setDueDate(cursor.getString(8));
                        data.setDueDateString(cursor.getString(9));
                        data.setDueHover(cursor.getString(10));
                        data.setGroup(cursor.getString(11));
                        data.setPatientActions(cursor.getString(12));
                        data.setGroupOrder(cursor.getString(13));
                        data.setLastServiceDate(cursor.getString(14));
                        data.setLastServiceDateString(cursor.getString(15));
                        data.setLastServiceHover(cursor.getString(16));
                        data.setLongDescription(cursor.getString(17));
                        data.setOriginalDueDate(cursor.getString(18));
                        data.setShortDescription(cursor.getString(19));
                        data.setSource(cursor.getString(20));
                        data.setStatus(cursor.getString(21));
                        // As in getPhpLandingPageItem, a non-numeric statusid makes parseInt
                        // throw, and the whole method returns null.
                        if (!Utils.isEmpty(cursor.getString(22))) {
                            data.setStatusId(Integer.parseInt(cursor.getString(22)));
                        } else {
                            data.setStatusId(0);
                        }
                        data.setStatusLong(cursor.getString(23));
                        data.setStatusShort(cursor.getString(24));
                        data.setPhpItemId(cursor.getString(25));
                        data.setForecastDueDate(cursor.getString(26));
                        data.setEalertContent(cursor.getString(27));
                        data.setEalertId(cursor.getString(28));
                        data.setEalertReadDate(cursor.getString(29));
                        data.setEalertSuppressed(cursor.getString(30));
                        data.setUiHint(cursor.getString(31));
                        data.setHeader(true);
                        // Header rows pass the '' from column 6 as the carepath name here.
                        data.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                        // Only header rows get a due count; item rows get -2 in its place.
                        data.setDueCountList(getDueCount("1", cursor.getString(3)));

                        data.setCampaignName(Utils.handleStrNull(cursor.getString(32)));
                        data.setCarepathType(Utils.handleStrNull(cursor.getString(33)));
                        // For a header row this column holds '', which is read through getInt.
                        data.setDisplayOrder(cursor.getInt(34));
                        data.setEalertStartDate(Utils.handleStrNull(cursor.getString(35)));
                        data.setEalertTemplateName(Utils.handleStrNull(cursor.getString(36)));
                        data.setNextDueDate(Utils.handleStrNull(cursor.getString(37)));
                        data.setOutreachAPResourceId(Utils.handleStrNull(cursor.getString(38)));
                        data.setOutreachMDResourceID(Utils.handleStrNull(cursor.getString(39)));
                        data.setPatientMessageCode(Utils.handleStrNull(cursor.getString(40)));
                        data.setPatientMessageLong(Utils.handleStrNull(cursor.getString(41)));
                        data.setPatientMessageShort(Utils.handleStrNull(cursor.getString(42)));
                        data.setTouchNumber(Utils.handleStrNull(cursor.getString(43)));

                        savedMrnList.add(data);
                    } else {
                        // Item rows are kept only when isSavedMrn accepts the value in column 1.
                        // Other rows are skipped with no placeholder.
                        boolean savedPeople = isSavedMrn(cursor.getString(1));
                        if (savedPeople) {
                            PHPListData phpListData = new PHPListData();
                            phpListData.setMemberFname(cursor.getString(1));
                            phpListData.setMemberId(cursor.getInt(0));
                            phpListData.setMemberType(cursor.getString(2));
                            phpListData.setMrn(cursor.getString(3));
                            phpListData.setAppointmentBookedDate(cursor.getString(4));
                            phpListData.setCarepathCode(cursor.getString(5));
                            phpListData.setCarepathName(cursor.getString(6));
                            phpListData.setCount(cursor.getString(7));
                            phpListData.setDueDate(cursor.getString(8));
                            phpListData.setDueDateString(cursor.getString(9));
                            phpListData.setDueHover(cursor.getString(10));
                            phpListData.setGroup(cursor.getString(11));
                            phpListData.setPatientActions(cursor.getString(12));
                            phpListData.setGroupOrder(cursor.getString(13));
                            phpListData.setLastServiceDate(cursor.getString(14));
                            phpListData.setLastServiceDateString(cursor.getString(15));
                            phpListData.setLastServiceHover(cursor.getString(16));
                            phpListData.setLongDescription(cursor.getString(17));
                            phpListData.setOriginalDueDate(cursor.getString(18));
                            phpListData.setShortDescription(cursor.getString(19));
                            phpListData.setSource(cursor.getString(20));
                            phpListData.setStatus(cursor.getString(21));
                            if (!Utils.isEmpty(cursor.getString(22))) {
                                phpListData.setStatusId(Integer.parseInt(cursor.getString(22)));
                            } else {
                                phpListData.setStatusId(0);
                            }
                            phpListData.setStatusLong(cursor.getString(23));
                            phpListData.setStatusShort(cursor.getString(24));
                            phpListData.setPhpItemId(cursor.getString(25));
                            phpListData.setForecastDueDate(cursor.getString(26));
                            phpListData.setEalertContent(cursor.getString(27));
                            phpListData.setEalertId(cursor.getString(28));
                            phpListData.setEalertReadDate(cursor.getString(29));
                            phpListData.setEalertSuppressed(cursor.getString(30));
                            phpListData.setUiHint(cursor.getString(31));
                            phpListData.setHeader(false);
                            phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                            phpListData.setDueCountList(-2);
                            phpListData.setCampaignName(Utils.handleStrNull(cursor.getString(32)));
                            phpListData.setCarepathType(Utils.handleStrNull(cursor.getString(33)));
                            phpListData.setDisplayOrder(cursor.getInt(34));
                            phpListData.setEalertStartDate(Utils.handleStrNull(cursor.getString(35)));
                            phpListData.setEalertTemplateName(Utils.handleStrNull(cursor.getString(36)));
                            phpListData.setNextDueDate(Utils.handleStrNull(cursor.getString(37)));
                            phpListData.setOutreachAPResourceId(Utils.handleStrNull(cursor.getString(38)));
                            phpListData.setOutreachMDResourceID(Utils.handleStrNull(cursor.getString(39)));
                            phpListData.setPatientMessageCode(Utils.handleStrNull(cursor.getString(40)));
                            phpListData.setPatientMessageLong(Utils.handleStrNull(cursor.getString(41)));
                            phpListData.setPatientMessageShort(Utils.handleStrNull(cursor.getString(42)));
                            phpListData.setTouchNumber(Utils.handleStrNull(cursor.getString(43)));
                            savedMrnList.add(phpListData);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // This regroups the cursor rows under members in getMemberListBySortId order. Within
            // one member, rows keep their cursor order. MRNs are compared case-insensitively, and
            // rows whose MRN matches no member are dropped.
            if (savedMrnList != null && !savedMrnList.isEmpty()) {
                PHPListData listData;
                memberListBySortID = getMemberListBySortId();
                dataList = new ArrayList<>();
                for (Members members : memberListBySortID) {
                    memberAdded = false;
                    for (PHPListData listData1 : savedMrnList) {
                        // A member with a null MRN matches no row, so it ends up with only the
                        // synthetic header below.
                        if (members.getMrn() != null
                                && members.getMrn().equalsIgnoreCase(listData1.getMrn())) {
                            dataList.add(listData1);
                            memberAdded = true;
                        }
                    }
                    // Members without any item still get a header row
                    if (!memberAdded) {
                        // Unlike the headers built from the cursor, this one gets no action list,
                        // due count or item fields.
                        listData = new PHPListData();
                        setMemberIdFromMembers(members, listData);
                        listData.setMrn(members.getMrn());
                        listData.setMemberFname(members.getFirstName());
                        listData.setMemberType(members.getMemberType());
                        listData.setHeader(true);
                        dataList.add(listData);
                    }
                }
                dataListResult = dataList;
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            dataListResult = null;
        } finally {
            closeCursorQuietly(cursor);
        }

        return dataListResult;
    }

    /**
     * Reads the subscription rows for one campaign, using the given Context rather than
     * appContext. Campaign "20" is capped at one row. The result is never null: on failure it
     * holds the rows read before the error, so it may be partial.
     */
    public List<PregnancyAndNewBabySubscriptionWrapperObject> getPregnancyAndNewBabySubscriptionsData(Context ctx, String campaignId) {
        List<PregnancyAndNewBabySubscriptionWrapperObject> subsList = new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper instance = DatabaseHelper.getInstance(ctx);
        try {
            // Objects.equals keeps a null campaignId out of the limited branch without throwing a
            // NullPointerException.
            if (Objects.equals(campaignId, "20")) {
                cursor = instance.executeRawQuery("SELECT * FROM PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE WHERE CAMPAIGN_ID=? limit 1;", new String[]{campaignId});
            } else {
                cursor = instance.executeRawQuery("SELECT * FROM PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE WHERE CAMPAIGN_ID=?;", new String[]{campaignId});
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PregnancyAndNewBabySubscriptionWrapperObject subsObj = new PregnancyAndNewBabySubscriptionWrapperObject();
                    // A column missing from the table makes getColumnIndexOrThrow throw, which
                    // stops the read at that row. Rows read earlier stay in the list.
                    subsObj.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
                    subsObj.setEmailAddress(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("EMAILADDRESS"))));
                    subsObj.setPregnant(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("IS_PREGNANT"))));
                    subsObj.setNewBaby(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("IS_NEWBABY"))));
                    subsObj.setCampaignId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGN_ID"))));
                    subsObj.setCampaignName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGN_NAME"))));
                    subsObj.setSubscriptionID(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("SUBSCRIPTION_ID"))));
                    subsObj.setPageUrl(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PAGE_URL"))));
                    subsObj.setWeekNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("WEEK_NUMBER"))));
                    subsObj.setLastOutreachDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LAST_OUTREACH_DATE"))));
                    subsObj.setDueDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DUE_DATE"))));
                    subsObj.setResourceTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_TITLE"))));
                    subsObj.setResourceSubTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_SUBTITLE"))));
                    subsObj.setResourceDisplayOrder(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_DISPLAY_ORDER"))));
                    subsObj.setResourceNavType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_NAV_TYPE"))));
                    subsObj.setResourceNavTypeData(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_NAV_TYPE_DATE"))));
                    subsObj.setResourceSentDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_SENT_DATE"))));
                    subsObj.setResourcePriority(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_PRIORITY"))));
                    subsObj.setPeriod(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PERIOD"))));
                    subsObj.setPeriodType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PERIOD_TYPE"))));
                    subsObj.setDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"))));
                    subsList.add(subsObj);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            // The cursor is closed here directly; a failing close is only logged and leaves the
            // returned list unchanged.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return subsList;
    }

    /**
     * Reads every member, ordered by membertype ascending. The result is never null: it is empty
     * when there are no members or reading fails. A failure discards rows already read.
     */
    public ArrayList<DMCMembersModel> getPrimaryAndTheirProxyUsersForDMC() {
        Cursor cursor = null;
        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        ArrayList<DMCMembersModel> membersModelArrayList = new ArrayList<>();
        try {
            String query = "select membertype,mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER order by membertype ASC;";
            cursor = instance.executeQuery(query);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DMCMembersModel dmcmembers = new DMCMembersModel();
                    // getColumnIndex returns -1 for a column the query does not return, and
                    // reading index -1 throws, which sends control to the catch.
                    dmcmembers.setMemberMRN(cursor.getString(cursor.getColumnIndex("MRN")));
                    dmcmembers.setMemberFirstName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
                    dmcmembers.setMemberLastName(cursor.getString(cursor.getColumnIndex("LASTNAME")));
                    dmcmembers.setMemberName(cursor.getString(cursor.getColumnIndex("DISPLAYNAME")));
                    dmcmembers.setMemberRelID(cursor.getString(cursor.getColumnIndex("RELID")));
                    dmcmembers.setMemberID(cursor.getString(cursor.getColumnIndex("MEMBERID")));
                    dmcmembers.setMemeberType(cursor.getString(cursor.getColumnIndex("MEMBERTYPE")));
                    membersModelArrayList.add(dmcmembers);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            membersModelArrayList = new ArrayList<>();
        } finally {
            closeCursorQuietly(cursor);
        }
        return membersModelArrayList;
    }



    public List<TipUpdateJsonObj> getReadOrDeletedTip(final int tipId) {
        List<TipUpdateJsonObj> tipReadUpdateList = new ArrayList<TipUpdateJsonObj>();
        final String query = "Select tipid, read, deleted from main.TIP where tipid = ?;";
        Cursor cursor = null;
        try {
            final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
            cursor = databaseHelper.executeRawQuery(query, new String[]{String.valueOf(tipId)});

            if ((cursor != null) && cursor.moveToFirst()) {
                final TipUpdateJsonObj tipReadUpdate = new TipUpdateJsonObj();
                tipReadUpdate.setTipId(tipId);
                tipReadUpdate.setIsRead((cursor.getInt(1) == 1));
                tipReadUpdate.setIsDelete((cursor.getInt(2) == 1));
                tipReadUpdateList.add(tipReadUpdate);
            }
        } catch (final Exception exception) {
            tipReadUpdateList = new ArrayList<TipUpdateJsonObj>();
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return tipReadUpdateList;
    }



    public List<Members> getProfileListData() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        List<Members> memberProfileList = new ArrayList<Members>();
        final String selectQuery =
                "select firstName,lastname,mrn,membertype,age,genderdesc,DEPLOYMENTDESCRIPTOR,guid,"
                        + "wprInternalId"
                        +
                        ",MY_CHART_ID from main.Member;";
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final Members memberProfile = new Members();
                    memberProfile.setFirstName(cursor.getString(0));
                    memberProfile.setLastName(cursor.getString(1));
                    memberProfile.setMrn(cursor.getString(2));
                    memberProfile.setMemberType(cursor.getString(3));
                    memberProfile.setAge(cursor.getString(4));
                    memberProfile.setGenderDesc(cursor.getString(5));
                    memberProfile.setDeploymentId(cursor.getString(6));
                    memberProfile.setGuid(cursor.getString(7));
                    memberProfile.setWprInternalId(cursor.getString(8));
                    memberProfile.setMyChartId(cursor.getString(9));
                    memberProfileList.add(memberProfile);
                    cursor.moveToNext();
                }
            }
        } catch (final Exception exception) {
            memberProfileList = new ArrayList<Members>();
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberProfileList;
    }


    public List<Members> getProfileListDataWithGender() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        List<Members> memberProfileList = new ArrayList<Members>();
        final String selectQuery =
                "select firstName,lastname,mrn,membertype,age,genderdesc,DEPLOYMENTDESCRIPTOR,guid,"
                        + "wprInternalId"
                        +
                        ",MY_CHART_ID,GENDERCODE from main.Member;";
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final Members memberProfile = new Members();
                    memberProfile.setFirstName(cursor.getString(0));
                    memberProfile.setLastName(cursor.getString(1));
                    memberProfile.setMrn(cursor.getString(2));
                    memberProfile.setMemberType(cursor.getString(3));
                    memberProfile.setAge(cursor.getString(4));
                    memberProfile.setGenderDesc(cursor.getString(5));
                    memberProfile.setDeploymentId(cursor.getString(6));
                    memberProfile.setGuid(cursor.getString(7));
                    memberProfile.setWprInternalId(cursor.getString(8));
                    memberProfile.setMyChartId(cursor.getString(9));
                    memberProfile.setGender(cursor.getString(10));
                    memberProfileList.add(memberProfile);
                    cursor.moveToNext();
                }
            }
        } catch (final Exception exception) {
            memberProfileList = new ArrayList<Members>();
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberProfileList;
    }


    public String getPrimaryUserAge() {
        StringBuilder age = new StringBuilder();

        Cursor cursor = null;

        try {
            String selectQuery = "select age from main.member where membertype='primary';";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    age.append(cursor.getString(0));
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.exception(exception.getMessage());
            age = new StringBuilder();
        } finally {
            closeCursorQuietly(cursor);
        }
        return age.toString();

    }


    public String getPrimaryUserMrn() {
        StringBuilder mrn = new StringBuilder();

        Cursor cursor = null;

        try {
            String selectQuery = "select mrn from main.member where membertype='primary';";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    mrn.append(cursor.getString(0));
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return mrn.toString();

    }


    public ArrayList<ProfileDropDownData> getPrimaryAndTheirProxyUsersForTestResult() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        ArrayList<ProfileDropDownData> memberProfileList =
                new ArrayList<ProfileDropDownData>();
        Cursor cursor = null;

        try {
            String selectQueryForPrimaryUser = "select membertype,mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME, AGE"
                    + " from main.MEMBER order by membertype ASC, FIRSTNAME ASC, LASTNAME ASC;";


            cursor = databaseHelper.executeQuery(selectQueryForPrimaryUser);

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    final ProfileDropDownData profileDropDown = new ProfileDropDownData();
                    profileDropDown.setMemberMRN(cursor.getString(cursor
                            .getColumnIndex("MRN")));

                    profileDropDown.setMemberFirstName(cursor.getString(cursor
                            .getColumnIndex("FIRSTNAME")));
                    profileDropDown.setMemberLastName(cursor.getString(cursor
                            .getColumnIndex("LASTNAME")));
                    profileDropDown.setMemberName(cursor.getString(cursor
                            .getColumnIndex("DISPLAYNAME")));

                    profileDropDown.setMemberRelID(cursor.getString(cursor
                            .getColumnIndex("RELID")));
                    profileDropDown.setMemberID(cursor.getString(cursor
                            .getColumnIndex("MEMBERID")));
                    profileDropDown.setMemeberType(cursor.getString(cursor
                            .getColumnIndex("MEMBERTYPE")));
                    profileDropDown.setAge(cursor.getString(cursor.getColumnIndex("AGE")));

                    memberProfileList.add(profileDropDown);

                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.exception(exception.getMessage());
            memberProfileList = new ArrayList<ProfileDropDownData>();
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberProfileList;

    }


    public List<QuestionnaireData> getQuestionnaireAndIFYDList(Context context, String appointmentId, String mrn, int headerVisibleType, String date, String requestType, String clickedPriority) {
        List<QuestionnaireData> questionnaireIfydList = new ArrayList<QuestionnaireData>();
        QuestionnaireData questionnaireData;
        QuestionnaireData dataObj;
        QuestionnaireData getReadyObj;
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        String selectQuery = "SELECT * FROM IFYD_ASSET WHERE DATE = ? and MRN = ? and HAS_REFERRAL = 'true' limit 1;";
        AppAlertsBanner getReadyAlertBanner = Utils.isImportantInformationRequiredForBanner(FrontController.getInstance(), context, requestType, Utils.handleStrNull(clickedPriority), Utils.getMemberAgeFromMrn(context, mrn), true);
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeRawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(mrn)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (headerVisibleType == 2) {
                    questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireIfydList.add(0, questionnaireData);

                    List<QuestionnaireData> questionnaireList = getOpenQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.getStatusCode());
                    dataObj.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    dataObj.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    dataObj.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    dataObj.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    questionnaireIfydList.add(dataObj);

                    if (getReadyAlertBanner != null) {
                        getReadyObj = new QuestionnaireData();
                        getReadyObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        getReadyObj.setKpStatus("Button");
                        getReadyObj.setMrn("");
                        getReadyObj.setType("");
                        getReadyObj.setName("");
                        getReadyObj
                                .setAppointmentID("");
                        getReadyObj.setiDs("");
                        getReadyObj.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireIfydList.add(getReadyObj);
                    }

                    questionnaireList = getCompletedQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);


                } else if (headerVisibleType == 3) {

                    List<QuestionnaireData> questionnaireList = getOpenQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.getStatusCode());
                    dataObj.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    dataObj.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    dataObj.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    dataObj.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    questionnaireIfydList.add(dataObj);

                    if (getReadyAlertBanner != null) {
                        getReadyObj = new QuestionnaireData();
                        getReadyObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        getReadyObj.setKpStatus("Button");
                        getReadyObj.setMrn("");
                        getReadyObj.setType("");
                        getReadyObj.setName("");
                        getReadyObj
                                .setAppointmentID("");
                        getReadyObj.setiDs("");
                        getReadyObj.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireIfydList.add(getReadyObj);
                    }

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    dataObj.setKpStatus("Button");
                    dataObj.setMrn("");
                    dataObj.setType("");
                    dataObj.setName("");
                    dataObj
                            .setAppointmentID("");
                    dataObj.setiDs("");
                    questionnaireIfydList.add(dataObj);

                    questionnaireList = getCompletedQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                } else if (headerVisibleType == 1 || headerVisibleType == 0) {

                    List<QuestionnaireData> questionnaireList = getOpenQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.getStatusCode());
                    dataObj.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    dataObj.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    dataObj.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    dataObj.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    questionnaireIfydList.add(dataObj);

                    if (getReadyAlertBanner != null) {
                        getReadyObj = new QuestionnaireData();
                        getReadyObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        getReadyObj.setKpStatus("Button");
                        getReadyObj.setMrn("");
                        getReadyObj.setType("");
                        getReadyObj.setName("");
                        getReadyObj
                                .setAppointmentID("");
                        getReadyObj.setiDs("");
                        getReadyObj.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireIfydList.add(getReadyObj);
                    }

                    questionnaireList = getCompletedQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                }

            } else {
                if (!KillSwitch2.isFeatureDisabled("QSTNR")) {
                    questionnaireIfydList = getQuestionnaireList(context, appointmentId, mrn, headerVisibleType, requestType,
                            clickedPriority);
                }
            }
        } catch (final Exception exception) {
            AppLogger.error(exception.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return questionnaireIfydList;
    }


    public List<QuestionnaireData> getQuestionnaireList(Context context, String appointmentID, String mrn, int headerVisibleType, String requestType, String clickedPriority) {
        List<QuestionnaireData> questionnaireAndIFYDList = new ArrayList<QuestionnaireData>();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        String selectQuery = "select * from APPOINTMENTQUESTIONNAIRE"
                + " where APPOINTMENT_ID=?"
                + " and MEMBER_MRN=? order by  QUESTIONNAIRE_STATUS_CODE"
                + " asc,"
                + "QUESTIONNAIRE_NAME"
                + " asc ;";
        Cursor cursor = null;
        AppAlertsBanner getReadyAlertBanner = Utils.isImportantInformationRequiredForBanner(FrontController.getInstance(), context, requestType, Utils.handleStrNull(clickedPriority), Utils.getMemberAgeFromMrn(context, mrn), true);
        try {
            cursor = databaseHelper.executeRawQuery(selectQuery, new String[]{String.valueOf(appointmentID), String.valueOf(mrn)});


            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS_CODE")));
                    questionnaireData.setKpStatus(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS")));
                    questionnaireData.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MEMBER_MRN")));

                    questionnaireData.setType(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_TYPE")));
                    questionnaireData.setName(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_NAME")));
                    questionnaireData.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ID")));
                    questionnaireData.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")));
                    questionnaireData.setiDs(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_ID_ARRAY")));

                    String identifiers = cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_IDENTIFIERS"));

                    questionnaireData.setIdentifiers(identifiers);

                    questionnaireAndIFYDList.add(questionnaireData);
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.error(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        if (!questionnaireAndIFYDList.isEmpty()) {
            if (headerVisibleType == 2) {
                final QuestionnaireData questionnaireData = new QuestionnaireData();
                questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                questionnaireData.setKpStatus("Button");
                questionnaireData.setMrn("");
                questionnaireData.setType("");
                questionnaireData.setName("");
                questionnaireData
                        .setAppointmentID("");
                questionnaireData.setiDs("");
                questionnaireAndIFYDList.add(0, questionnaireData);
            } else if (headerVisibleType == 0) {
                boolean isCompetedAvailable = false;
                int positionOfCompleted = 0;
                for (int index = 0; index < questionnaireAndIFYDList.size(); index++) {
                    if (ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.getStatusCode().equalsIgnoreCase(questionnaireAndIFYDList.get(index).getStatusCode())) {
                        isCompetedAvailable = true;
                        positionOfCompleted = index;
                        break;
                    }
                }
                if (isCompetedAvailable) {
                    if (getReadyAlertBanner != null) {
                        final QuestionnaireData questionnaireData = new QuestionnaireData();
                        questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        questionnaireData.setKpStatus("Button");
                        questionnaireData.setMrn("");
                        questionnaireData.setType("");
                        questionnaireData.setName("");
                        questionnaireData
                                .setAppointmentID("");
                        questionnaireData.setiDs("");
                        questionnaireData.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireAndIFYDList.add(positionOfCompleted, questionnaireData);
                    }
                } else {
                    if (getReadyAlertBanner != null) {
                        final QuestionnaireData questionnaireData = new QuestionnaireData();
                        questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        questionnaireData.setKpStatus("Button");
                        questionnaireData.setMrn("");
                        questionnaireData.setType("");
                        questionnaireData.setName("");
                        questionnaireData
                                .setAppointmentID("");
                        questionnaireData.setiDs("");
                        questionnaireData.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireAndIFYDList.add(questionnaireAndIFYDList.size(), questionnaireData);
                    }
                }

            } else if (headerVisibleType == 3) {
                boolean isCompetedAvailable = false;
                int positionOfCompleted = 0;
                for (int index = 0; index < questionnaireAndIFYDList.size(); index++) {
                    if (ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.getStatusCode().equalsIgnoreCase(questionnaireAndIFYDList.get(index).getStatusCode())) {
                        isCompetedAvailable = true;
                        positionOfCompleted = index;
                        break;
                    }
                }

                if (isCompetedAvailable) {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireAndIFYDList.add(positionOfCompleted, questionnaireData);
                } else {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireAndIFYDList.add(questionnaireAndIFYDList.size(), questionnaireData);

                }
            }
        } else {
            if (headerVisibleType == 2 || headerVisibleType == 3) {
                final QuestionnaireData questionnaireData = new QuestionnaireData();
                questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                questionnaireData.setKpStatus("Button");
                questionnaireData.setMrn("");
                questionnaireData.setType("");
                questionnaireData.setName("");
                questionnaireData
                        .setAppointmentID("");
                questionnaireData.setiDs("");
                questionnaireAndIFYDList.add(0, questionnaireData);
            } else {
                if (getReadyAlertBanner != null) {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireData.setInterruptListInfo(getReadyAlertBanner);
                    questionnaireAndIFYDList.add(0, questionnaireData);
                }
            }
        }
        return questionnaireAndIFYDList;

    }

    public List<QuestionnaireData> getQuestionnaireListForLanding(Context context) {
        List<QuestionnaireData> questionnaireAndIFYDList = new ArrayList<>();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        String selectQuery = "select * from " + "APPOINTMENTQUESTIONNAIRE"
                + " where (QUESTIONNAIRE_STATUS_CODE = '" + ECIQuestionnaireIFYDAndGetReadyStatus.NEW_QUESTIONNAIRE.getStatusCode() + "'"
                + " OR QUESTIONNAIRE_STATUS_CODE"
                + "= '" + ECIQuestionnaireIFYDAndGetReadyStatus.IN_PROGRESS_QUESTIONNAIRE.getStatusCode() + "') order by APPOINTMENT_DATE asc, QUESTIONNAIRE_STATUS_CODE"
                + " asc, "
                + "QUESTIONNAIRE_NAME"
                + " asc ;";
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeQuery(selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE"));
                    if (Utils.isEmpty(date) || !DateUtils.isAppointmentInRange(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")))) {
                        final QuestionnaireData questionnaireData = new QuestionnaireData();
                        questionnaireData.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS_CODE")));
                        questionnaireData.setKpStatus(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS")));
                        questionnaireData.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MEMBER_MRN")));

                        questionnaireData.setType(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_TYPE")));
                        questionnaireData.setName(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_NAME")));
                        questionnaireData.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ID")));
                        questionnaireData.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")));
                        questionnaireData.setiDs(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_ID_ARRAY")));

                        String identifiers = cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_IDENTIFIERS"));

                        questionnaireData.setIdentifiers(identifiers);

                        questionnaireAndIFYDList.add(questionnaireData);
                    }
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.error(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return questionnaireAndIFYDList;
    }

    /*-----------------------------------------------------------
     Method Name: <public String getRecepientIdByName(String recipientName)>
     * Description: <A public method that returns the recepient ID from the database based on the recepient name.> For getting Recepient Id from DB by recepient Name.
     * Input Params: <String - RecepientName - the recipient's name.>
     * Return value: <String> returns recepient Id.

    -----------------------------------------------------------*/

    public String getRecepientIdByName(String recipientName) {
        // Stays null when the name is unknown or the query fails.
        String recipientId = null;
        Cursor recipientIdCursor = null;

        try {
            // The name is bound through ? rather than concatenated, so quotes in it need no
            // escaping.
            String getRecpientIdQuery = "Select RECIPIENT_ID from message_recipient where name = ? ;";
            recipientIdCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{recipientName});

            // When several recipients share the name, every row is read and the last one the
            // cursor yields wins. No ORDER BY fixes which row that is.
            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                String lastRecipientId;
                do {
                    lastRecipientId = recipientIdCursor.getString(0);
                } while (recipientIdCursor.moveToNext());
                recipientId = lastRecipientId;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            // Runs on every path, so the cursor is released even when the read throws.
            closeCursorQuietly(recipientIdCursor);
        }

        return recipientId;
    }

    public String getRecepientNameById(String recipientId) {
        // Unlike the lookup by name, an unknown ID or a failed query gives an empty string, not
        // null.
        String recipientName = "";
        Cursor recipientIdCursor = null;

        try {
            String getRecpientIdQuery = "Select NAME from message_recipient where RECIPIENT_ID = ? ;";
            recipientIdCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{recipientId});

            // If several rows carry the same ID, the last name read is returned.
            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                String lastRecipientName;
                do {
                    lastRecipientName = recipientIdCursor.getString(0);
                } while (recipientIdCursor.moveToNext());
                recipientName = lastRecipientName;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }

        return recipientName;
    }

    public List<RecipientDisplayName> getRecepientsByNuid(String nuid) {
        List<RecipientDisplayName> recipientDisplayNameList = null;
        Cursor recipientIdCursor = null;
        try {
            // The nuid value is matched against RECIPIENT_ID. DISTINCT collapses repeated names to
            // one entry each.
            String getRecpientIdQuery = "Select distinct NAME from message_recipient where RECIPIENT_ID= ? ;";
            recipientIdCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{nuid});

            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                List<RecipientDisplayName> names = new ArrayList<>();
                do {
                    RecipientDisplayName recipientDisplayName = new RecipientDisplayName();
                    recipientDisplayName.setRecipientName(recipientIdCursor.getString(0));

                    names.add(recipientDisplayName);
                } while (recipientIdCursor.moveToNext());
                // The names are collected in a local list and published only after the loop ends.
                // A failure mid-read therefore gives null rather than a partial list, and null
                // also means no match.
                recipientDisplayNameList = names;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }

        return recipientDisplayNameList;
    }


    public String getRecipientName(String providerID) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

        String name = "";
        Cursor recipientIdCursor = null;

        try {
            // SQLite table names are case-insensitive, and main is the primary database schema.
            // This reads the same message_recipient table as the other lookups.
            String getRecpientIdQuery = "select name from main.MESSAGE_RECIPIENT where RECIPIENT_ID=? ;";

            recipientIdCursor = dbHelper.executeRawQuery(getRecpientIdQuery, new String[]{providerID});

            // Only the first matching row is used, and a missing recipient yields an empty string.
            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                name = recipientIdCursor.getString(0);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }
        return name;
    }


    /**
     * Uses the given context rather than appContext, so it does not depend on appContext being
     * set.
     */
    public List<RecipientDisplayName> getRecipientNamesForMrn(Context context, String mrn) {
        List<RecipientDisplayName> recipientDisplayNameList = null;
        Cursor recipientIdCursor = null;

        try {
            // The setters below read by position, so the column order here must stay RECIPIENT_ID,
            // NAME, MRN, IS_PCP, OUT_OF_CONTACT_END_DATE.
            String getRecpientNameQuery = "Select RECIPIENT_ID, NAME, MRN,IS_PCP,OUT_OF_CONTACT_END_DATE  from message_recipient where mrn= ?;";
            recipientIdCursor = DatabaseHelper.getInstance(context).executeRawQuery(getRecpientNameQuery, new String[]{mrn});

            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                List<RecipientDisplayName> names = new ArrayList<>();
                do {
                    RecipientDisplayName recipientDisplayName = new RecipientDisplayName();
                    recipientDisplayName.setRecipientId(recipientIdCursor.getString(0));
                    recipientDisplayName.setRecipientName(recipientIdCursor.getString(1));
                    recipientDisplayName.setMrnId(recipientIdCursor.getString(2));
                    recipientDisplayName.setIsPCP(recipientIdCursor.getString(3));
                    recipientDisplayName.setOutOfContactEndDate(recipientIdCursor.getString(4));
                    names.add(recipientDisplayName);
                } while (recipientIdCursor.moveToNext());
                // Published only after the whole cursor is read. A failure mid-read and an unknown
                // MRN both give null, never an empty list.
                recipientDisplayNameList = names;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }
        return recipientDisplayNameList;
    }


    public List<ReferralsListWrapperClass> getReferralDataFromDB(Context context) {
        List<ReferralsListWrapperClass> referralsListWrapperClassList = new ArrayList<>();

        Cursor referralDataCursor = null;
        try {
            // Rows come back sorted by member type, then first and last name, then initiationDate,
            // then specialty name.
            String getReferralDataQuery = "SELECT * FROM REFERRALS_P2C order by MEMBER_TYPE, FIRST_NAME, LAST_NAME, initiationDate, specialtyName;";

            referralDataCursor = DatabaseHelper.getInstance(context).executeQuery(getReferralDataQuery);

            if (referralDataCursor != null && referralDataCursor.moveToFirst()) {
                // The list is replaced only when a first row exists, so this method never returns
                // null. If a column read throws mid-loop, the catch swallows it and the rows added
                // before that point are still returned.
                referralsListWrapperClassList = new ArrayList<>();
                do {
                    ReferralsListWrapperClass referralsListWrapperClass = new ReferralsListWrapperClass();
                    // getColumnIndex returns -1 for a missing column instead of throwing. Columns
                    // are found by name, so the column order of SELECT * does not matter, but a
                    // renamed column does.
                    referralsListWrapperClass.setSource(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("source"))));
                    referralsListWrapperClass.setReferralId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("referralId"))));
                    referralsListWrapperClass.setMrn(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("mrn"))));
                    referralsListWrapperClass.setMemberFName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("FIRST_NAME"))));
                    referralsListWrapperClass.setMemberLName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("LAST_NAME"))));
                    referralsListWrapperClass.setMemberType(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("MEMBER_TYPE"))));
                    referralsListWrapperClass.setInitiationDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("initiationDate"))));
                    referralsListWrapperClass.setAssetIds(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("assetIds"))));
                    referralsListWrapperClass.setCancelPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("cancelPhoneNumber"))));
                    referralsListWrapperClass.setEntryUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("entryUserId"))));
                    referralsListWrapperClass.setFacilityCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("facilityCode"))));
                    referralsListWrapperClass.setFacilityName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("facilityName"))));
                    referralsListWrapperClass.setNotes(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("notes"))));
                    referralsListWrapperClass.setProblemReasonCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("problemReasonCode"))));
                    referralsListWrapperClass.setProblemReasonDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("problemReasonDescription"))));
                    referralsListWrapperClass.setProblemReasonShortDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("problemReasonShortDescription"))));
                    referralsListWrapperClass.setProvider(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("provider"))));
                    referralsListWrapperClass.setRebookPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("rebookPhoneNumber"))));
                    referralsListWrapperClass.setResponseDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("responseDate"))));
                    referralsListWrapperClass.setServiceDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("serviceDate"))));
                    referralsListWrapperClass.setSpecialtyCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("specialtyCode"))));
                    referralsListWrapperClass.setSpecialtyName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("specialtyName"))));
                    referralsListWrapperClass.setStatusCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("statusCode"))));
                    referralsListWrapperClass.setStatusDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("statusDescription"))));
                    referralsListWrapperClass.setUpdateUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("updateUserId"))));
                    referralsListWrapperClass.setAppointmentKey(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("appointmentKey"))));
                    referralsListWrapperClass.setParrsAptId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("parrsAptId"))));
                    referralsListWrapperClass.setSpcialityRequestId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("spcialityRequestId"))));
                    referralsListWrapperClass.setProviderRerralResourceId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("providerRerralResourceId"))));
                    referralsListWrapperClass.setParrsAptIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("parrsAptIk"))));
                    referralsListWrapperClass.setReflRSRCId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("reflRSRCId"))));
                    referralsListWrapperClass.setSpcltyRqstIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("spcltyRqstIk"))));
                    referralsListWrapperClassList.add(referralsListWrapperClass);
                } while (referralDataCursor.moveToNext());
            }

        } catch (Exception exception) {
            // Only a fixed text is logged here; the exception's own message is not included.
            AppLogger.exception("cursor error");
        } finally {
            // Closed on every path, including after an exception thrown mid-loop.
            if (referralDataCursor != null && !referralDataCursor.isClosed()) {
                try {
                    referralDataCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return referralsListWrapperClassList;
    }

    public List<ReferralsListWrapperClass> getReferralDataFromDBForToDoSection(Context context) {
        List<ReferralsListWrapperClass> referralsListWrapperClassList = new ArrayList<>();

        Cursor referralDataCursor = null;
        try {
            // If REFERRALS_P2C_DISMISSED ever holds a NULL referralId, NOT IN is never true under
            // SQL rules, so this query returns no rows at all. Otherwise only referrals not yet
            // dismissed are listed, newest initiationDate first.
            String getReferralDataQuery = "SELECT * FROM REFERRALS_P2C where referralId NOT IN (SELECT referralId FROM REFERRALS_P2C_DISMISSED) order by initiationDate DESC, MEMBER_TYPE, FIRST_NAME, LAST_NAME";

            referralDataCursor = DatabaseHelper.getInstance(context).executeQuery(getReferralDataQuery);

            if (referralDataCursor != null && referralDataCursor.moveToFirst()) {
                // Never null here either, and a failure mid-loop still returns the referrals read
                // before it.
                referralsListWrapperClassList = new ArrayList<>();
                do {
                    ReferralsListWrapperClass referralsListWrapperClass = new ReferralsListWrapperClass();
                    // getColumnIndexOrThrow raises IllegalArgumentException for a missing column.
                    // That exception lands in the catch below and ends the loop.
                    referralsListWrapperClass.setSource(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("source"))));
                    referralsListWrapperClass.setReferralId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("referralId"))));
                    referralsListWrapperClass.setMrn(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("mrn"))));
                    referralsListWrapperClass.setMemberFName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("FIRST_NAME"))));
                    referralsListWrapperClass.setMemberLName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("LAST_NAME"))));
                    referralsListWrapperClass.setMemberType(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("MEMBER_TYPE"))));
                    referralsListWrapperClass.setInitiationDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("initiationDate"))));
                    referralsListWrapperClass.setAssetIds(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("assetIds"))));
                    referralsListWrapperClass.setCancelPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("cancelPhoneNumber"))));
                    referralsListWrapperClass.setEntryUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("entryUserId"))));
                    referralsListWrapperClass.setFacilityCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("facilityCode"))));
                    referralsListWrapperClass.setFacilityName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("facilityName"))));
                    referralsListWrapperClass.setNotes(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("notes"))));
                    referralsListWrapperClass.setProblemReasonCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("problemReasonCode"))));
                    referralsListWrapperClass.setProblemReasonDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("problemReasonDescription"))));
                    referralsListWrapperClass.setProblemReasonShortDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("problemReasonShortDescription"))));
                    referralsListWrapperClass.setProvider(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("provider"))));
                    referralsListWrapperClass.setRebookPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("rebookPhoneNumber"))));
                    referralsListWrapperClass.setResponseDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("responseDate"))));
                    referralsListWrapperClass.setServiceDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("serviceDate"))));
                    referralsListWrapperClass.setSpecialtyCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("specialtyCode"))));
                    referralsListWrapperClass.setSpecialtyName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("specialtyName"))));
                    referralsListWrapperClass.setStatusCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("statusCode"))));
                    referralsListWrapperClass.setStatusDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("statusDescription"))));
                    referralsListWrapperClass.setUpdateUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("updateUserId"))));
                    referralsListWrapperClass.setAppointmentKey(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("appointmentKey"))));
                    referralsListWrapperClass.setParrsAptId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("parrsAptId"))));
                    referralsListWrapperClass.setSpcialityRequestId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("spcialityRequestId"))));
                    referralsListWrapperClass.setProviderRerralResourceId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("providerRerralResourceId"))));
                    referralsListWrapperClass.setParrsAptIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("parrsAptIk"))));
                    referralsListWrapperClass.setReflRSRCId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("reflRSRCId"))));
                    referralsListWrapperClass.setSpcltyRqstIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("spcltyRqstIk"))));
                    referralsListWrapperClassList.add(referralsListWrapperClass);
                } while (referralDataCursor.moveToNext());
            }

        } catch (Exception exception) {
            AppLogger.exception("cursor error");
        } finally {
            if (referralDataCursor != null && !referralDataCursor.isClosed()) {
                try {
                    referralDataCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return referralsListWrapperClassList;
    }



    public String getRelIDForMrn(String mrn) {
        Cursor cursor = null;
        String relId = null;
        String tempRelId = null;

        try {
            String getRecpientIdQuery = "Select distinct relid from entitlements where mrn= ? and idtype ='RelId';";
            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{mrn});
            // Of the distinct RelIds for this MRN, the last one read is kept. The result is null
            // when entitlements has no RelId row for it.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    tempRelId = cursor.getString(0);
                    relId = tempRelId;
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return relId;
    }

    public String getRelIDFromMemberTableByMRN(String mrn) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        Cursor cursor = null;
        String relId = "";
        try {
            cursor = dbHelper.executeRawQuery("select relId from member where mrn=?;", new String[]{mrn});
            // On a fresh cursor moveToNext steps onto the first row, so this acts like moveToFirst
            // and only the first member row is read. The result is an empty string when no member
            // has this MRN.
            if (cursor != null && cursor.moveToNext()) {
                relId = cursor.getString(cursor.getColumnIndex("RELID"));
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return relId;
    }


    public List<CarePathManagementObject> getResourcesFromCareManagement(Context context) {

        List<CarePathManagementObject> carePathManagementObjectList = null;
        CarePathManagementObject carePathManagementObject;
        Cursor resourcesCursor = null;
        try {
            String getresources = "SELECT resources FROM CAREPATHMANAGEMENT_TABLE ";
            resourcesCursor = DatabaseHelper.getInstance(context).executeQuery(getresources);
            if (resourcesCursor != null && resourcesCursor.moveToFirst()) {
                // Null comes back only when the table has no rows or the query fails. Once a first
                // row exists the list is created, even if every row is later skipped as empty.
                carePathManagementObjectList = new ArrayList<>();
                do {
                    carePathManagementObject = new CarePathManagementObject();
                    String jsonStringfromcursor = resourcesCursor.getString(resourcesCursor
                            .getColumnIndex("resources"));
                    // Only rows whose resources JSON holds at least one entry are returned
                    List<CarePathResource> carePathResourcesListcheck = new Gson().fromJson(jsonStringfromcursor, new TypeToken<List<CarePathResource>>() {
                    }.getType());
                    // Gson returns null for a null or empty JSON column, so such rows are skipped
                    // just like an empty array. Malformed JSON throws, which ends the loop in the
                    // catch, but the rows accepted before it are still returned.
                    if (carePathResourcesListcheck != null && !carePathResourcesListcheck.isEmpty()) {
                        // The raw JSON string is stored, not the parsed list. The parse above only
                        // tests that the array has at least one entry.
                        carePathManagementObject.setResources(resourcesCursor.getString(resourcesCursor.getColumnIndex("resources")));
                        carePathManagementObjectList.add(carePathManagementObject);
                    }

                } while (resourcesCursor.moveToNext());

            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            if (resourcesCursor != null && !resourcesCursor.isClosed()) {
                try {
                    resourcesCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return carePathManagementObjectList;
    }


    /**
     * Returns the count as text: "0" when no entitlement row matches, "0" on error, and null if
     * the cursor is null or empty.
     */
    public String getUserAccessability(String mrn) {
        Cursor cur = null;
        String value = null;
        try {
            cur = DatabaseHelper.getInstance(appContext)
                    .executeRawQuery("Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='608';",
                            new String[]{mrn});
            // A count(*) query yields exactly one row, so the loop runs once.
            if (cur != null && cur.moveToFirst()) {
                do {
                    value = cur.getString(0);
                } while (cur.moveToNext());
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return "0";
        } finally {
            closeCursorQuietly(cur);
        }
        return value;
    }

    /**
     * The last matching row wins. With no row, or on error, the result is "". "NA" is returned
     * only when the stored TRACKERID is NULL.
     */
    public String getTrackerId(String mrn) {
        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cur = null;
        String value = "";
        try {
            cur = instance.executeRawQuery("select TRACKERID from MEMBER where MRN =?",
                    new String[]{mrn});
            if (cur != null && cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    value = cur.getString(0);
                    cur.moveToNext();
                }
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cur);
        }
        // A NULL column makes getString return null, so this guard is the only way to reach "NA".
        if (value != null) {
            return value;
        } else {
            return "NA";
        }
    }

    /*Inbox query filtered by MRN*/
    public final String messageInboxQuery() {
        // The one placeholder takes the MRN, and results come newest first.
        return "Select * from main.MESSAGE_INBOX where MRN = ? order by CREATED DESC";
    }

    /**
     * Reads every tip in sortid order. On any error it returns an empty list, dropping rows
     * already read.
     */
    public List<TipsJsonObj> getTipsListData(Context context) {

        DatabaseHelper instance = DatabaseHelper.getInstance(context);
        Cursor cur = null;
        List<TipsJsonObj> tipsList = new ArrayList<>();
        try {
            cur = instance
                    .executeQuery(
                            "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable, priority from main.tip order by sortid;");
            if (cur != null && cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    TipsJsonObj obj = new TipsJsonObj();
                    // The indexes follow the column order in the select list above, so reordering
                    // that list means changing these reads. Columns 6 (mrn) and 9 (priority) are
                    // selected but not read.
                    obj.setPublishDate(cur.getLong(0));
                    obj.setSentDate(cur.getLong(1));
                    obj.setTitle(cur.getString(2));
                    obj.setSummary(cur.getString(3));
                    obj.setContentUrl(cur.getString(4));
                    obj.setTipId(cur.getInt(5));
                    // A flag is true only when it is stored as 1. Any other value, including NULL
                    // read as 0, is false.
                    obj.setRead(cur.getInt(7) == 1);
                    obj.setDeletable(cur.getInt(8) == 1);
                    // This runs a second query per tip while the outer cursor is still open. It
                    // can give null when the tip has no images.
                    obj.setTipImages(getTipsImageData(cur.getString(2), String.valueOf(obj.getTipId())));
                    tipsList.add(obj);
                    cur.moveToNext();
                }

            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }

        return tipsList;
    }

    /**
     * Only the first MRN is used, and extra arguments are ignored. With no argument, every sent
     * item is returned, newest first.
     */
    public List<MessageInboxJsonObj> getSentListData(String... mrn) {

        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cur = null;
        List<MessageInboxJsonObj> sentList = new ArrayList<>();
        try {
            if (mrn.length > 0) {
                cur = instance.executeRawQuery(getSentMessageListQuery(), new String[]{mrn[0]});
            } else {
                cur = instance.executeQuery("Select * from MESSAGESENTLISTITEM order by CREATED DESC;");
            }
            if (cur != null && cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    MessageInboxJsonObj obj = new MessageInboxJsonObj();
                    // Columns are looked up by name, so these strings must match the column names
                    // the query returns.
                    obj.setRelId(cur.getString(cur.getColumnIndex("relId")));
                    obj.setMrn(cur.getString(cur.getColumnIndex("mrn")));
                    obj.setCanBeReplied(cur.getString(cur.getColumnIndex("canBeReplied")));
                    obj.setCreated(cur.getString(cur.getColumnIndex("created")));
                    obj.setFirstRead(cur.getString(cur.getColumnIndex("firstRead")));
                    obj.setFolder(cur.getString(cur.getColumnIndex("folder")));
                    obj.setFromAddress(cur.getString(cur.getColumnIndex("fromAddress")));
                    obj.setMessageID(cur.getString(cur.getColumnIndex("messageID")));
                    obj.setMessageType(cur.getString(cur.getColumnIndex("messageType")));
                    obj.setNumberOfAttachments(cur.getString(cur.getColumnIndex("numberOfAttachments")));
                    obj.setRecipientName(cur.getString(cur.getColumnIndex("recipientName")));
                    obj.setSubject(cur.getString(cur.getColumnIndex("subject")));
                    obj.setSystem(cur.getString(cur.getColumnIndex("system")));
                    obj.setToAddress(cur.getString(cur.getColumnIndex("toAddress")));
                    obj.setTransactionType(cur.getString(cur.getColumnIndex("transactionType")));
                    obj.setBody(cur.getString(cur.getColumnIndex("body")));
                    obj.setAttachments(cur.getString(cur.getColumnIndex("attachments")));
                    sentList.add(obj);
                    cur.moveToNext();
                }
            }

        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }
        return sentList;

    }

    /**
     * Callers must handle two empty results: null when no image row matches, and an empty list on
     * error.
     */
    public List<TipImage> getTipsImageData(String imageTitle, String tipId) {
        Cursor cur = null;
        List<TipImage> tipImages = null;
        try {
            cur = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM TIPIMAGE WHERE IMAGETITLE =? AND IMAGETIPID =?;", new String[]{imageTitle, tipId});
            if (cur != null && cur.moveToFirst()) {
                // The list is created only after at least one row is found.
                tipImages = new ArrayList<>();
                while (!cur.isAfterLast()) {
                    TipImage image = new TipImage();
                    // Columns are read by position from SELECT *, so the table's column order
                    // matters. A non-numeric value in column 1 fails the parse and leads to the
                    // empty list.
                    image.setTipId(Integer.parseInt(cur.getString(1)));
                    image.setTitle(cur.getString(2));
                    image.setImageUrl(cur.getString(3));
                    tipImages.add(image);
                    cur.moveToNext();
                }
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }

        return tipImages;
    }

    // true when no subscription id is stored for the campaign
    public boolean getSubscriptionIdOnCampaignId(Context context, String subCampaignId) {

        Cursor cursor = null;
        int columnIndex = 0;
        // The starting value is "0", so an error before any row is read also gives true.
        String subId = "0";
        try {

            cursor = DatabaseHelper.getInstance(context).executeRawQuery("SELECT SUBSCRIPTION_ID from PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE where CAMPAIGN_ID=?;", new String[]{subCampaignId});
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    columnIndex = cursor.getColumnIndexOrThrow("SUBSCRIPTION_ID");
                    subId = cursor.getString(columnIndex);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return subId.equalsIgnoreCase("0");
    }

    /**
     * Builds the spinner entries. With several members the list holds "Inbox − All", then each
     * member, then "Inbox Messages". For example, 3 members give 1 + 3 + 1 = 5 entries. One member
     * gives "Inbox" and "Inbox Messages".
     */
    public List<EmailSpinnerData> getSentEmailSpinnerData() {
        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cur = null;
        List<EmailSpinnerData> emailSpinnerList = new ArrayList<>();
        try {
            cur = instance.executeQuery("select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;");
            if (cur != null && cur.moveToFirst()) {
                // The "All" entry copies the first member's ids. The loop below starts on that
                // same row, so the first member also appears again under its own name.
                if (cur.getCount() > 1) {
                    EmailSpinnerData val = new EmailSpinnerData();
                    val.setMemberMRN(cur.getString(0));
                    val.setMemberID(cur.getString(1));
                    val.setMemberName("Inbox \u2212 All");
                    val.setMemberRelID(cur.getString(3));
                    val.setMemberFirstName(cur.getString(4));
                    val.setMemberLastName(cur.getString(5));
                    emailSpinnerList.add(val);

                    while (!cur.isAfterLast()) {
                        EmailSpinnerData value = new EmailSpinnerData();
                        value.setMemberMRN(cur.getString(0));
                        value.setMemberID(cur.getString(1));
                        value.setMemberName(cur.getString(2));
                        value.setMemberRelID(cur.getString(3));
                        value.setMemberFirstName(cur.getString(4));
                        value.setMemberLastName(cur.getString(5));
                        emailSpinnerList.add(value);
                        cur.moveToNext();
                    }
                } else {
                    // With a single member, its display name is replaced by "Inbox".
                    EmailSpinnerData val = new EmailSpinnerData();
                    val.setMemberMRN(cur.getString(0));
                    val.setMemberID(cur.getString(1));
                    val.setMemberName("Inbox");
                    val.setMemberRelID(cur.getString(3));
                    val.setMemberFirstName(cur.getString(4));
                    val.setMemberLastName(cur.getString(5));
                    emailSpinnerList.add(val);
                }
            }

            // This entry copies the ids of entry 0. With no member rows, get(0) throws, and the
            // catch returns an empty list.
            EmailSpinnerData sentMessage = new EmailSpinnerData();
            sentMessage.setMemberMRN(emailSpinnerList.get(0).getMemberMRN());
            sentMessage.setMemberID(emailSpinnerList.get(0).getMemberID());
            sentMessage.setMemberName("Inbox Messages");
            sentMessage.setMemberRelID(emailSpinnerList.get(0).getMemberRelID());
            sentMessage.setMemberFirstName(emailSpinnerList.get(0).getMemberFirstName());
            sentMessage.setMemberLastName(emailSpinnerList.get(0).getMemberLastName());
            emailSpinnerList.add(sentMessage);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }
        return emailSpinnerList;
    }

    /**
     * The last matching row wins. No match or an error gives "".
     */
    public String getSurgeryDetailData(String mrn, String packageType, String productType) {

        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cursor = null;
        String value = "";
        String query = "SELECT S.SURGERYDETAIL from main.SURGERYPACKAGE S WHERE S.MRN =? AND S.PACKAGETYPE =? AND S.PRODUCTTYPE =?;";
        try {
            cursor = instance.executeRawQuery(query, new String[]{mrn, packageType, productType});
            if (cursor != null && cursor.moveToFirst()) {
                String lastValue = "";
                while (!cursor.isAfterLast()) {
                    lastValue = cursor.getString(0);
                    cursor.moveToNext();
                }
                value = lastValue;
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return value;
    }

    /**
     * Returns null when no row exists for the MRN or on error. Because of limit 1, the loop builds
     * at most one holder.
     */
    public ReferralStateHolder getStateHolderListForMRN(String mrn) {
        Cursor cursor = null;
        ReferralStateHolder referralStateHolder = null;
        String query = "SELECT * FROM REFSTATEHOLDER WHERE MRN =? limit 1;";
        try {
            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(query, new String[]{mrn});
            if (cursor != null && cursor.moveToFirst()) {
                ReferralStateHolder holder;
                do {
                    holder = new ReferralStateHolder();
                    // Reads start at index 1, so column 0 of REFSTATEHOLDER is skipped. The
                    // positions depend on the table's column order.
                    holder.setMrn(cursor.getString(1));
                    holder.setClient(cursor.getString(2));
                    holder.setContextId(cursor.getString(3));
                    holder.setCypherText(cursor.getString(4));
                    holder.setLockValidUntil(cursor.getString(5));
                    holder.setServerId(cursor.getString(6));
                    holder.setSessionId(cursor.getString(7));
                } while (cursor.moveToNext());
                referralStateHolder = holder;
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return referralStateHolder;
    }

    /**
     * The implicit inner join drops packages whose MRN has no MEMBER row. Results are sorted by
     * due date, then by title.
     */
    public List<PackageData> getSurgeryPackageData() {

        Cursor cursor = null;
        List<PackageData> surgeryList = new ArrayList<>();
        String query = "select S.PRODUCTTITLE, S.PRODUCTTYPE, S.PACKAGETYPE, S.DUEDATE, S.CONTENT_INDICATOR, S.PRODUCT_DESCRIPTION, S.ISREAD, S.LAST_OUTREACH_DATE, S.SURGERY_IS_DISMISSED ,M.firstname, M.membertype, M.mrn from main.SURGERYPACKAGE S, main.Member M where m.mrn=S.mrn order by S.DUEDATE, S.PRODUCTTITLE ASC;";
        try {
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final PackageData data = new PackageData();
                    data.setProductTitle(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTITLE")));
                    data.setProductType(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTYPE")));
                    data.setPackageType(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGETYPE")));
                    data.setDueDate(cursor.getString(cursor.getColumnIndexOrThrow("DUEDATE")));
                    data.setContentIndicator(cursor.getString(cursor.getColumnIndexOrThrow("CONTENT_INDICATOR")));
                    data.setMemberName(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")));
                    data.setMemberType(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE")));
                    data.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MRN")));
                    data.setProductDesc(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCT_DESCRIPTION")));
                    data.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow("ISREAD")));
                    data.setLastOutReachDate(cursor.getString(cursor.getColumnIndexOrThrow("LAST_OUTREACH_DATE")));
                    data.setIsDismissed(cursor.getString(cursor.getColumnIndexOrThrow("SURGERY_IS_DISMISSED")));

                    surgeryList.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Unlike most readers here, an error keeps the rows already added instead of returning
            // an empty list.
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return surgeryList;
    }

    /**
     * Returns null when no package rows exist or on any error, and otherwise the joined packages
     * minus dismissed ones. Member name and type are not filled in here.
     */
    public List<PackageData> getSurgeryPackageDataForToDoSection(Context context) {

        Cursor cursor = null;
        List<PackageData> surgeryList = null;
        Cursor cursorDismissData = null;
        List<PackageData> dismissList = new ArrayList<>();
        String query = "select S.PRODUCTTITLE, S.PRODUCTTYPE, S.PACKAGETYPE, S.DUEDATE, S.CONTENT_INDICATOR, S.PRODUCT_DESCRIPTION, S.ISREAD, S.LAST_OUTREACH_DATE, S.SURGERY_IS_DISMISSED ,M.firstname, M.membertype, M.mrn from main.SURGERYPACKAGE S, main.Member M where m.mrn=S.mrn order by S.DUEDATE, S.PRODUCTTITLE ASC;";
        String dismissDataQuery = "SELECT * FROM SURGERY_DISMISS";
        try {
            cursor = DatabaseHelper.getInstance(context).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                surgeryList = new ArrayList<>();
                do {
                    final PackageData data = new PackageData();
                    data.setProductTitle(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTITLE")));
                    data.setProductType(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTYPE")));
                    data.setPackageType(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGETYPE")));
                    data.setDueDate(cursor.getString(cursor.getColumnIndexOrThrow("DUEDATE")));
                    data.setContentIndicator(cursor.getString(cursor.getColumnIndexOrThrow("CONTENT_INDICATOR")));
                    data.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MRN")));
                    data.setProductDesc(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCT_DESCRIPTION")));
                    data.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow("ISREAD")));
                    data.setLastOutReachDate(cursor.getString(cursor.getColumnIndexOrThrow("LAST_OUTREACH_DATE")));
                    data.setIsDismissed(cursor.getString(cursor.getColumnIndexOrThrow("SURGERY_IS_DISMISSED")));
                    surgeryList.add(data);
                } while (cursor.moveToNext());
            }
            // SURGERY_DISMISS is read by column name, so it must hold the same product, package
            // and MRN columns as SURGERYPACKAGE.
            cursorDismissData = DatabaseHelper.getInstance(context).executeQuery(dismissDataQuery);
            if (cursorDismissData != null) {
                if (cursorDismissData.getCount() > 0) {
                    if (cursorDismissData.moveToFirst()) {
                        dismissList = new ArrayList<>();
                        do {
                            final PackageData data = new PackageData();
                            data.setProductTitle(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PRODUCTTITLE")));
                            data.setProductType(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PRODUCTTYPE")));
                            data.setPackageType(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PACKAGETYPE")));
                            data.setDueDate(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("DUEDATE")));
                            data.setContentIndicator(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("CONTENT_INDICATOR")));
                            data.setMrn(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("MRN")));
                            data.setProductDesc(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PRODUCT_DESCRIPTION")));
                            data.setIsRead(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("ISREAD")));
                            data.setLastOutReachDate(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("LAST_OUTREACH_DATE")));
                            dismissList.add(data);
                        } while (cursorDismissData.moveToNext());
                    }
                    // Filtering runs only when there are both packages and dismiss rows. Otherwise
                    // the joined list is returned unchanged.
                    if (surgeryList != null) {
                        // remove surgeries that user has dismissed
                        Iterator<PackageData> sgryDataIterator = surgeryList.iterator();
                        while (sgryDataIterator.hasNext()) {
                            PackageData surgeryObj = sgryDataIterator.next();

                            for (PackageData dismissObj : dismissList) {
                                // A package is dismissed when MRN, product title, package type and
                                // product type all match, ignoring case. A NULL in any of the
                                // dismiss row's fields throws and makes the method return null.
                                if (dismissObj.getMrn().equalsIgnoreCase(surgeryObj.getMrn()) &&
                                        dismissObj.getProductTitle().equalsIgnoreCase(surgeryObj.getProductTitle()) &&
                                        dismissObj.getPackageType().equalsIgnoreCase(surgeryObj.getPackageType()) &&
                                        dismissObj.getProductType().equalsIgnoreCase(surgeryObj.getProductType())) {
                                    // Removal goes through the iterator so the list can shrink
                                    // while it is being walked.
                                    sgryDataIterator.remove();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return null;
        } finally {
            closeCursorQuietly(cursor);
            // The dismiss cursor is closed here and not by the helper, and a failure to close is
            // only logged.
            if (cursorDismissData != null) {
                if (!cursorDismissData.isClosed()) {
                    try {
                        cursorDismissData.close();
                    } catch (Exception ex) {
                        AppLogger.exception(ex.getMessage());
                    }
                }
            }

        }
        return surgeryList;
    }


    /**
     * Returns "" when the key is absent or on error. Errors are logged at info level, not as
     * exceptions.
     */
    public String getValueFromAppProfile(Context context, String configValue) {
        DatabaseHelper instance = DatabaseHelper.getInstance(context);
        Cursor cursor = null;
        String value = "";
        try {
            cursor = instance.executeRawQuery("SELECT * FROM APP_PROFILE WHERE CONFIG_KEY=? limit 1", new String[]{configValue});
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("CONFIG_VALUE");
                    value = Utils.handleStrNull(cursor.getString(columnIndex));
                    // limit 1 together with this break means only the first row is ever read.
                    break;
                }
            }

        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return value;
    }


    /**
     * Checks whether the entitlement query returns a positive count for the given arguments.
     *
     * @param inContext The application context.
     * @param mrn The first query argument.
     * @param entitlementCode The second query argument.
     */
    public boolean hasEntitlement(final Context inContext, final String mrn, final String entitlementCode) {
        // Returns false when the cursor is null, has no rows, or the first column holds a count of
        // zero or less. Query errors are logged and also yield false.
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);
        boolean hasEntitlement = false;
        Cursor cursor = null;
        try {
            cursor = dbHelper.executeRawQuery(getPendingEntitlementCountQuery(), new String[]{mrn, entitlementCode});
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                hasEntitlement = true;
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        } finally {
            // The cursor is closed here whether the query succeeded or failed. An error raised
            // while closing is logged and never propagated.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    AppLogger.exception(ex.getMessage());
                }
            }
        }
        return hasEntitlement;
    }

    /**
     * Inserts application configuration details to database.
     *
     * @param inContext The application context.
     * @param appConfig the appconfig JSON that needs to be saved to the DB.
     */
    public void insertAppConfigKeyAndValue(final Context inContext, final AppConfigRootResposne appConfig) {

        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);
        if(appConfig != null) {
            //Clear Table
            final DatabaseUtils dbUtils = FrontController.getInstance().getDataBaseUtilInstance(inContext);
            // KILL_SWITCH is emptied before the loop, so after this call it holds only the kill
            // switches in this response. APP_PROFILE is not cleared; its rows are updated or
            // inserted one key at a time. A null appConfig leaves both tables untouched.
            dbUtils.clearDBTable("KILL_SWITCH");
            for (final AppConfig tempAppConfig : appConfig.getAppConfig()) {
                if (tempAppConfig.getConfiguration() != null) {
                    for (final AppConfigConfiguration tempAppconfigConfiguration : tempAppConfig.getConfiguration()) {
                        // The module code and description are copied onto each configuration entry
                        // before it is written, so the stored row carries them. The existence
                        // check and the update both key on module code plus config name.
                        tempAppconfigConfiguration.setModuleCode(tempAppConfig.getModuleCode());
                        tempAppconfigConfiguration.setModuleDescription(tempAppConfig.getModuleDescription());
                        if (isAppProfileConfigPresent(tempAppConfig.getModuleCode(), tempAppconfigConfiguration.getName())) {
                            final ContentValues initialValues = new ContentValues();
                            initialValues.put("CONFIG_VALUE", tempAppconfigConfiguration.getValue());
                            dbHelper.update("APP_PROFILE", initialValues, "MODULE_CODE=? and CONFIG_KEY=?", new String[]{tempAppconfigConfiguration.getModuleCode(), tempAppconfigConfiguration.getName()});
                        } else {
                            dbHelper.insert("APP_PROFILE", tempAppconfigConfiguration, "");
                        }
                    }
                }

                // A kill switch is stored only when its type is a non-empty string. The module
                // code is attached first so the row can be traced back to its module.
                if (tempAppConfig.getKillSwitch() != null && tempAppConfig.getKillSwitch().getType() != null && !Utils.isEmpty(tempAppConfig.getKillSwitch().getType())) {
                    //to attach moduleCode to killswitch
                    tempAppConfig.getKillSwitch().setModuleCode(tempAppConfig.getModuleCode());
                    dbHelper.insert("KILL_SWITCH", tempAppConfig.getKillSwitch(), "");
                }
            }
            // The in-memory kill switch state is refreshed from the full response, including
            // modules that had no kill switch written, and only after the table has been rebuilt.
            KillSwitch2.INSTANCE.setKillSwitchModules(appConfig.getAppConfig());
        }
    }

    /**
     * Inserts Announcements and banners to table.
     *
     * @param inContext The application context.
     * @param appConfig   - Alerts response with announcements and banners.
     */
    public void insertAppAlertsToDB(final Context inContext, final AppAlertsRootResponse appConfig) {
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);
        if (appConfig != null) {
            if (appConfig.getAnnouncement() != null) {
                for (final AppAlertsAnnouncement tempAnnouncements : appConfig.getAnnouncement()) {
                    AppLogger.info("Count announcement");
                    // Rows written here are tagged as not coming from the pre-sign-in API.
                    // ALERTSAPI is not cleared first, so each call appends its announcements and
                    // banners to the rows already there.
                    tempAnnouncements.setFromPreSignAPI("false");
                    dbHelper.insert("ALERTSAPI", tempAnnouncements, "");
                }
            }

            if (appConfig.getBanner() != null) {
                for (final AppAlertsBanner tempBanner : appConfig.getBanner()) {
                    AppLogger.info("Count Banner");
                    tempBanner.setFromPreSignAPI("false");
                    dbHelper.insert("ALERTSAPI", tempBanner, "");
                }
            }

        }
    }

    /**
     * Inserts Application profile Urls to table.
     *
     * @param inContext The application context.
     * @param appProfileConfigURL   - application profile list.
     */
    public void insertAppProfileConfigUrls(final Context inContext,
                                           final AppProfileConfigResponse appProfileConfigURL) {
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);

        if (appProfileConfigURL != null) {
            for (final AppProfileConfigUrl appProfileConfigUrl : appProfileConfigURL.getAppProfileConfig().getUrl()) {
                // URL entries are matched by config name alone, with no module code. The update
                // below therefore rewrites CONFIG_VALUE on every APP_PROFILE row that has this
                // CONFIG_KEY, whatever its module.
                if (isAppProfileConfigPresent((String) null, appProfileConfigUrl.getName())) {
                    final ContentValues initialValues = new ContentValues();
                    initialValues.put("CONFIG_VALUE", appProfileConfigUrl.getValue());
                    dbHelper.update("APP_PROFILE", initialValues, "CONFIG_KEY=?", new String[]{appProfileConfigUrl.getName()});

                } else {
                    dbHelper.insert("APP_PROFILE", appProfileConfigUrl, "");
                }
            }
            if(appProfileConfigURL.getPreSignInConfig()!=null){
                for(final PreSignInConfig preSignInConfig:appProfileConfigURL.getPreSignInConfig()){
                    if( preSignInConfig.getConfiguration()!=null) {
                        for (final PreSignInConfigurationJsonObj presignInConfigJson : preSignInConfig.getConfiguration()) {
                            // Pre-sign-in entries take their parent's module code before the
                            // lookup, so they are matched and updated by module code plus config
                            // name.
                            presignInConfigJson.setModuleCode(preSignInConfig.getModuleCode());
                            if (isAppProfileConfigPresent(presignInConfigJson.getModuleCode(), presignInConfigJson.getName())) {

                                final ContentValues initialValues = new ContentValues();

                                initialValues.put("CONFIG_VALUE", presignInConfigJson.getValue());
                                dbHelper.update("APP_PROFILE", initialValues, "MODULE_CODE=? and CONFIG_KEY=?", new String[]{presignInConfigJson.getModuleCode(), presignInConfigJson.getName()});
                            } else {
                                dbHelper.insert("APP_PROFILE", presignInConfigJson, "");
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Insert/Update DISMISSED_ANNOUNCEMENTS table
     *
     * @param inContext       - Pass the context to get data in database
     * @param id       - Pass Dismiss Announcements Id
     */
    public void insertDismissedAnnouncements(final Context inContext, final String id, final String title, final String type, final String sentDate) {
        final ContentValues initialValues = new ContentValues();
        initialValues.put("DISMISSED_ITEM_ID", id);
        initialValues.put("DISMISSED_ITEM_TITLE", title);
        initialValues.put("DISMISSED_ITEM_TYPE", type);
        initialValues.put("DISMISSED_ITEM_SENT_DATE", sentDate);
        try {
            final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);

            // Insert failures, including failures to get the helper, are logged and not rethrown,
            // so the caller cannot tell whether the row was stored.
            dbHelper.insert("DISMISSED_ANNOUNCEMENTS", initialValues);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        }
    }

    /**
     * Inserts cancer care summaries into db. Stored summaries whose treatment plan is unchanged are
     * updated in place; all others are removed together with their dismissals.
     *
     * @param inContext       - Pass the context to get data in database
     * @param inCancerCareSummary - cancer care summary list.
     */
    public void insertCancerCareSummary(final Context inContext, final List<CancerCareSummaryWrapperClass> inCancerCareSummary) {
        // A null or empty list changes nothing, so stored summaries stay as they were. When
        // getCancerCareSummaryDataList returns null, every incoming summary is inserted without
        // reconciliation.
        if (inCancerCareSummary != null && !inCancerCareSummary.isEmpty()) {
            final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);
            final List<CancerCareSummaryWrapperClass> storedSummaries = getCancerCareSummaryDataList(inContext);
            if (storedSummaries == null) {
                for (final CancerCareSummaryWrapperClass cancerCareSummary : inCancerCareSummary) {
                    dbHelper.insert("CANCER_CARE_SUMMARY", cancerCareSummary, "");
                }
            } else {
                // Pairs each stored summary with the first incoming summary whose MRN matches,
                // ignoring case, with null MRNs compared through handleStrNull. Only that first
                // match is examined, because the loop always breaks after it. A stored summary
                // with no matching incoming MRN falls through with planUnchanged still false and
                // is deleted below.
                for (final CancerCareSummaryWrapperClass storedSummary : storedSummaries) {
                    boolean planUnchanged = false;
                    for (int index = 0; index < inCancerCareSummary.size(); index++) {
                        final CancerCareSummaryWrapperClass newSummary = inCancerCareSummary.get(index);
                        if (!Utils.handleStrNull(newSummary.getMrn())
                                .equalsIgnoreCase(Utils.handleStrNull(storedSummary.getMrn()))) {
                            continue;
                        }
                        CancerCareSummeryPlan newPlan = null;
                        if (!Utils.isEmpty(newSummary.getPlans())) {
                            newPlan = GsonParser.GsonParserHolder.getInstance().parseJsonWithGSON(newSummary.getPlans(), CancerCareSummeryPlan.class);
                        }
                        CancerCareSummeryPlan storedPlan = null;
                        if (!Utils.isEmpty(storedSummary.getPlans())) {
                            storedPlan = GsonParser.GsonParserHolder.getInstance().parseJsonWithGSON(storedSummary.getPlans(), CancerCareSummeryPlan.class);
                        }
                        // A summary counts as unchanged only when both plan JSON strings are
                        // non-empty, both parse, and their treatment plan ids match, ignoring
                        // case. If either plan is missing or does not parse, neither branch runs,
                        // and the stored row and its dismissals are deleted.
                        if (newPlan != null && storedPlan != null) {
                            if (Utils.handleStrNull(newPlan.getTreatmentPlanId())
                                    .equalsIgnoreCase(Utils.handleStrNull(storedPlan.getTreatmentPlanId()))) {
                                // Marking the incoming summary as updated keeps the insert loop
                                // below from adding a second row for this MRN. The stored row is
                                // kept, so its dismissals survive, and only its plans and
                                // first-time flag are rewritten.
                                newSummary.setCancerCareShownFirstTime("false");
                                newSummary.setUpdatedFromLast(true);
                                final ContentValues initialValues = new ContentValues();
                                initialValues.put("cancer_care_first_time_shown", "false");
                                initialValues.put("cancer_care_plans", newSummary.getPlans());
                                dbHelper.update("CANCER_CARE_SUMMARY", initialValues, "MRN =?", new String[]{storedSummary.getMrn()});
                                planUnchanged = true;
                            } else {
                                // A changed treatment plan id raises the plan-updated modal flag.
                                // The stored row is still deleted, and the new summary is inserted
                                // as a fresh row.
                                FrontController.getInstance().setModalUIIfPlanIdIsUpdated(inContext, Boolean.TRUE);
                            }
                        }
                        break;
                    }
                    if (!planUnchanged) {
                        // Dismissals are removed together with the summary, so a replaced plan is
                        // shown again even if the old one had been dismissed.
                        dbHelper.delete("CANCER_CARE_SUMMARY", "MRN =?", new String[]{storedSummary.getMrn()});
                        dbHelper.delete("DISMISSED_CANCER_CARE", "MRN =?", new String[]{storedSummary.getMrn()});
                    }
                }
                // This must run after the reconciliation loop, because it relies on the
                // isUpdatedFromLast flags set there. Summaries flagged there already have an
                // updated row, and every other incoming summary is inserted as new.
                for (final CancerCareSummaryWrapperClass cancerCareSummary : inCancerCareSummary) {
                    if (!cancerCareSummary.isUpdatedFromLast()) {
                        dbHelper.insert("CANCER_CARE_SUMMARY", cancerCareSummary, "");
                    }
                }
            }
        }
    }

    /**
     * Inserts care path management data into DB.
     *
     * @param inContext       - Pass the context to get data in database
     * @param inCarepathData - Passes the care path management data.
     */
    public void insertCarePathManagementDataInDB(final Context inContext, final List<CareManagementCarepath> inCarepathData) {

        if(inCarepathData == null){
            return;
        }

        // The table is cleared only when a list is supplied. A null list returns above and leaves
        // the existing rows in place, while an empty list clears them.
        clearDBTable("CAREPATHMANAGEMENT_TABLE");
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);

        for (int iCount = 0; iCount < inCarepathData.size(); iCount++) {
            // Entries that are null or have an empty display order are skipped entirely.
            if (inCarepathData.get(iCount) != null && !Utils.isEmpty(inCarepathData.get(iCount).getDisplayOrder())) {

                final CarePathManagementObject carePathManagementObject = new CarePathManagementObject();
                carePathManagementObject.setDisplayOrder(Utils.handleStrNull(inCarepathData.get(iCount).getDisplayOrder()));
                carePathManagementObject.setDxDate(Utils.handleStrNull(inCarepathData.get(iCount).getDxDate()));
                carePathManagementObject.setGuid(Utils.handleStrNull(inCarepathData.get(iCount).getGuid()));
                // relId, subTitleList and resources are stored as JSON strings produced by Gson,
                // not as separate columns.
                carePathManagementObject.setRelId(Utils.handleStrNull(new Gson().toJson(inCarepathData.get(iCount).getRelId())));
                carePathManagementObject.setRiskLevel(Utils.handleStrNull(inCarepathData.get(iCount).getRiskLevel()));
                carePathManagementObject.setRiskLevelId(Utils.handleStrNull(inCarepathData.get(iCount).getRiskLevelId()));
                carePathManagementObject.setShowCard(Utils.handleStrNull(inCarepathData.get(iCount).getShowCard()));
                carePathManagementObject.setSubTitle(Utils.handleStrNull(inCarepathData.get(iCount).getSubTitle()));
                carePathManagementObject.setTitle(Utils.handleStrNull(inCarepathData.get(iCount).getTitle()));
                // getNavigation() must be non-null for every entry that passes the display order
                // check.
                carePathManagementObject.setType(Utils.handleStrNull(inCarepathData.get(iCount).getNavigation().getType()));
                carePathManagementObject.setTypeData(Utils.handleStrNull(inCarepathData.get(iCount).getNavigation().getTypeData()));

                carePathManagementObject.setCardType(Utils.handleStrNull(inCarepathData.get(iCount).getCardType()));
                if(inCarepathData.get(iCount).getVaccine() != null) {
                    carePathManagementObject.getVaccine().setBookingFlow(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getBookingFlow()));
                    carePathManagementObject.getVaccine().setBookingStatus(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getBookingStatus()));
                    carePathManagementObject.getVaccine().setBookingStartDate(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getBookingStartDate()));
                    carePathManagementObject.getVaccine().setBookingEndDate(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getBookingEndDate()));
                    carePathManagementObject.getVaccine().setFirstDoseDate(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getFirstDoseDate()));
                    carePathManagementObject.getVaccine().setFirstDoseFac(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getFirstDoseFac()));
                    carePathManagementObject.getVaccine().setFacEnforce(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getFacEnforce()));
                    carePathManagementObject.getVaccine().setSecondDoseDate(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getSecondDoseDate()));
                    carePathManagementObject.getVaccine().setQuestionnaireDate(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getQuestionnaireDate()));
                    carePathManagementObject.getVaccine().setQuestionnaireStatus(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getQuestionnaireStatus()));
                    carePathManagementObject.getVaccine().setEvisitDate(Utils.handleStrNull(inCarepathData.get(iCount).getVaccine().getEvisitDate()));
                }

                if(inCarepathData.get(iCount).getVaccineOptions() != null) {
                    carePathManagementObject.setVaccineOptions(inCarepathData.get(iCount).getVaccineOptions());
                }

                carePathManagementObject.setHeadertext(Utils.handleStrNull(inCarepathData.get(iCount).getHeadertext()));
                carePathManagementObject.setSubTitleList(Utils.handleStrNull(new Gson().toJson(inCarepathData.get(iCount).getSubTitleList())));
                carePathManagementObject.setActionTitle(Utils.handleStrNull(inCarepathData.get(iCount).getActionTitle()));
                carePathManagementObject.setResources(Utils.handleStrNull(new Gson().toJson(inCarepathData.get(iCount).getResources())));
                // This call must stay after setRelId and setGuid, because the MRN is derived from
                // the relId or guid already set on this object.
                carePathManagementObject.setMrn(Utils.handleStrNull(Utils.getMrnFromRelIdOrGuid(inContext, carePathManagementObject)));

                dbHelper.insert("CAREPATHMANAGEMENT_TABLE", carePathManagementObject, "");
            }
        }

    }

    /**
     * Returns the queries for last name for a mrn.
     *
     */
    public final String getLastNameQuery() {
        // Takes one positional argument, the MRN.
        return "select lastname from member where mrn=?;";
    }


    /**
     * Bulk Insert appointment EconsultationSessionId in Db.
     *
     * @param inContext       - Pass the context to get data in database
     * @param inEConsultSessionId - JSON array of session id objects
     */
    public void insertAppointmentEconsultSessionIdIntoDb(final Context inContext, final JSONArray inEConsultSessionId) {
        try {
            final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
            // The whole loop shares a single try block. If element i is not a JSON object, rows 0
            // to i-1 stay inserted, the rest are skipped, and the error is only logged at info
            // level. A null array ends up in the same catch.
            for (int i = 0; i < inEConsultSessionId.length(); i++) {
                dbHandler.insert("APPOINTMENTCONSULTJSESSIONID", inEConsultSessionId.getJSONObject(i), "");
            }

        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        }
    }

    /**
     * Bulk Insert Appointments in Db.
     *
     * @param inContext           - Pass the context to get data in database
     * @param inAppointmentReferrals - list of appointments
     */
    public void insertAppointmentDataIntoDb(final Context inContext, final List<AppointmentListWrapperClass> inAppointmentReferrals) {
        // All three appointment tables are cleared even when the list is null or empty. Passing an
        // empty list therefore wipes the stored appointments, assets and questionnaires.
        clearDBTable("APPOINTMENT_P2C");
        clearDBTable("APPTS_ASSET");
        clearDBTable("APPOINTMENTQUESTIONNAIRE");
        final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
        if (inAppointmentReferrals != null && !inAppointmentReferrals.isEmpty()) {
            for (final AppointmentListWrapperClass appointmentListWrapperClass : inAppointmentReferrals) {

                if (appointmentListWrapperClass.getReferral() != null) {
                    //Referral Assets
                    final AppointmentReferral appointmentReferral = GsonParser.GsonParserHolder.getInstance().parseJsonWithGSON(appointmentListWrapperClass.getReferral(), AppointmentReferral.class);

                    if (appointmentReferral != null && appointmentReferral.getAssetIds() != null && !appointmentReferral.getAssetIds().isEmpty()) {
                        // Asset ids are stored under the appointment key and MRN, which links them
                        // back to the appointment row inserted below.
                        insertAppointmentAssetIDs(appointmentReferral.getAssetIds(), appointmentListWrapperClass.getAppointmentKey(), appointmentListWrapperClass.getMrn());
                    }

                }
                if (appointmentListWrapperClass.getQuestionnaire() != null) {
                    //Questionnnaire
                    final List<Questionnaire> questionnaire = GsonParser.GsonParserHolder.getInstance().convertFromJsonArray(appointmentListWrapperClass.getQuestionnaire(), Questionnaire.class);
                    if (questionnaire != null && !questionnaire.isEmpty()) {
                        for (int j = 0; j < questionnaire.size(); j++) {
                            questionnaire.get(j).setName(Utils.handleStrNull(questionnaire.get(j).getName()));
                            // The questionnaire type field is filled from getQuestionnaireType,
                            // and nulls in name, type and status are normalised through
                            // handleStrNull before the rows are stored.
                            questionnaire.get(j).setType(Utils.handleStrNull(questionnaire.get(j).getQuestionnaireType()));
                            questionnaire.get(j).setStatus(Utils.handleStrNull(questionnaire.get(j).getStatus()));
                        }

                        insertAppointmentQuestionnaires(questionnaire, appointmentListWrapperClass.getAppointmentKey(), appointmentListWrapperClass.getStart(), appointmentListWrapperClass.getMrn());


                    }
                }

                // The appointment row is inserted even when its referral or questionnaire JSON is
                // absent or parses to nothing.
                dbHandler.insert("APPOINTMENT_P2C", appointmentListWrapperClass, "");
            }
        }
    }


    /**
     * Bulk Insert appointment state holders in Db.
     *
     * @param inContext       - Pass the context to get data in database.
     * @param referralAndAppointmentStateHolder - list of state holders - List<ReferralStateHolder> object
     */
    public void insertAppointmentStateHolderIntoDb(final Context inContext, final List<ReferralStateHolder> referralAndAppointmentStateHolder) {
        final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
        // The table is not cleared first, so each call appends rows. The list must be non-null.
        for (final ReferralStateHolder referralandAppointmentState : referralAndAppointmentStateHolder) {
            dbHandler.insert("APPOINTMENTSTATEHOLDER", referralandAppointmentState, "");
        }
    }

    /**
     * Replaces the dirty appointment in Db.
     *
     * @param inContext           - Pass the context to get data in database.
     * @param inAppointmentReferrals - inAppointmentReferrals  - appointment object
     */
    public void insertDirtyAppointmentDataIntoDb(final Context inContext, final AppointmentListWrapperClass inAppointmentReferrals) {
        // This table holds at most one row. It is emptied first, so passing null simply clears it.
        clearDBTable("DIRTY_APPOINTMENT_P2C");
        final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
        if (inAppointmentReferrals != null) {
            dbHandler.insert("DIRTY_APPOINTMENT_P2C", inAppointmentReferrals, "");
        }
    }

    /**
     * Inserts diabetic care summary into db.
     *
     * @param inContext       - Pass the context to get data in database
     * @param inDiabeticCare - Passes the diabetic care list.
     */
    public void insertDiabeticCare(final Context inContext, final List<DiabeticCareWrapperClass> inDiabeticCare) {
        // The table is cleared even when the list is null or empty, so an empty list removes all
        // stored diabetic care rows.
        clearDBTable("DIABETIC_CARE");
        if (inDiabeticCare != null && !inDiabeticCare.isEmpty()) {
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);

            for (final DiabeticCareWrapperClass diabeticCareWrapperClass : inDiabeticCare) {
                dbHelper.insert("DIABETIC_CARE", diabeticCareWrapperClass, "");
            }

        }

    }

    /**
     * Inserts a dismissed cancer care summary into db.
     *
     * @param inContext       - Pass the context to get data in database
     * @param cancerCareSummary - dismissed cancer care summary.
     */
    public void insertDismissedCancerCare(final Context inContext, final CancerCareSummaryWrapperClass cancerCareSummary) {
        // A null summary writes nothing. Existing rows are not cleared, so each call adds another
        // dismissal.
        if (cancerCareSummary != null) {
            DatabaseHelper.getInstance(inContext).insert("DISMISSED_CANCER_CARE", cancerCareSummary, "");
        }
    }

    /**
     * Replaces the dismissed diabetic care entry in db.
     *
     * @param inContext       - Pass the context to get data in database
     * @param dismissedDiabetes - dismissed diabetic care.
     */
    public void insertDismissedDiabeticCare(final Context inContext, final DismissedDiabetesClass dismissedDiabetes) {
        // This table holds at most one row. It is emptied first, so passing null simply clears it.
        clearDBTable("DISMISSED_DIABETIC_CARE");
        if (dismissedDiabetes != null) {
            DatabaseHelper.getInstance(inContext).insert("DISMISSED_DIABETIC_CARE", dismissedDiabetes, "");
        }
    }

    /**
     * Bulk inserts referrals in database.
     *
     * @param inContext       - Pass the context to get data in database
     * @param inReferrals - referrals list
     */
    public void insertReferralsDataIntoDb(final Context inContext, final List<ReferralsListWrapperClass> inReferrals) {
        // Both referral tables are cleared even when the list is null or empty.
        clearDBTable("REFERRALS_P2C");
        clearDBTable("REFERRALNOTES");
        final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
        if (inReferrals != null && !inReferrals.isEmpty()) {
            for (final ReferralsListWrapperClass referralListWrapperClass : inReferrals) {
                if (referralListWrapperClass.getNotes() != null) {
                    final List<ReferralNote> referralNotesList = GsonParser.GsonParserHolder.getInstance().convertFromJsonArray(referralListWrapperClass.getNotes(), ReferralNote.class);
                    if (referralNotesList != null && !referralNotesList.isEmpty()) {
                        for (int notesIndex = 0; notesIndex < referralNotesList.size(); notesIndex++) {
                            // Each note is copied into a fresh ReferralNote, with its value stored
                            // as the note text and its type as the note type. The referral id is
                            // attached so notes can be joined back to their referral row.
                            final ReferralNote referralNote = new ReferralNote();
                            referralNote.setNote(referralNotesList.get(notesIndex).getValue());
                            referralNote.setNoteType(referralNotesList.get(notesIndex).getType());
                            referralNote.setReferralID(referralListWrapperClass.getReferralId());
                            dbHandler.insert("REFERRALNOTES", referralNote, "");
                        }
                    }
                }

                dbHandler.insert("REFERRALS_P2C", referralListWrapperClass, "");
            }

        }
    }


    /**
     * Bulk Insert referrals EconsultationSessionId in Db.
     *
     * @param inContext       - Pass the context to get data in database.
     * @param inEConsultSessionId - JSON array of session id objects
     */
    public void insertReferralsEconsultSessionIdIntoDb(final Context inContext, final JSONArray inEConsultSessionId) {
        try {
            final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);

            // The whole loop shares a single try block. If element i is not a JSON object, rows 0
            // to i-1 stay inserted, the rest are skipped, and the error is only logged at info
            // level.
            for (int i = 0; i < inEConsultSessionId.length(); i++) {
                dbHandler.insert("REFECONSULTJSESSIONID", inEConsultSessionId.getJSONObject(i), "");
            }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        }
    }

    /**
     * Bulk Insert referrals state holder in Db.
     *
     * @param inContext       - Pass the context to get data in database.
     * @param referralAndAppointmentStateHolder - list of referrals state holder - List<ReferralStateHolder> object.
     */
    public void insertReferralsStateHolderIntoDb(final Context inContext, final List<ReferralStateHolder> referralAndAppointmentStateHolder) {
        final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
        // The table is not cleared first, so each call appends rows. The list must be non-null.
        for (final ReferralStateHolder referralandAppointmentState : referralAndAppointmentStateHolder) {
            dbHandler.insert("REFSTATEHOLDER", referralandAppointmentState, "");
        }
    }

    /**
     * Inserts a dismissed referral in Db.
     *
     * @param inContext       - Pass the context to get data in database.
     * @param inReferrals - inReferrals object.
     */
    public void insertDismissedReferralsDataIntoDb(final Context inContext, final ReferralsListWrapperClass inReferrals) {

        final DatabaseHelper dbHandler = DatabaseHelper.getInstance(inContext);
        // Appends a dismissed referral row without clearing the table or checking for an existing
        // entry.
        dbHandler.insert("REFERRALS_P2C_DISMISSED", inReferrals, "");
    }


    /**
     * Insert/Update DISMISSED_HEALTH_REMINDER_TABLE table
     *
     * @param inContext       - Pass the context to get data in database
     * @param inDueDate       - Pass the Due Date
     * @param inEalert        - Pass the EAlert
     * @param inMRN           - Pass the MRN
     * @param inCarepath       - Pass the Carepath
     * @param inUniqueId       - Pass the Unique Id
     */
    public void insertDismissedHealthReminderData(final Context inContext,
                                                  final String inDueDate,
                                                  final String inEalert,
                                                  final String inMRN,
                                                  final String inCarepath,
                                                  final String inUniqueId) {

        final ContentValues initialValues = new ContentValues();
        // Dismissals are de-duplicated by unique id. If the id already exists, nothing is written.
        if(checkUniqueIdExists(inContext, inUniqueId)){
            return;
        }
        initialValues.put("uniqueId", inUniqueId);
        initialValues.put("dueDate", inDueDate);
        initialValues.put("eAlert", inEalert);
        initialValues.put("mrn", inMRN);
        initialValues.put("carePath", inCarepath);
        try {
            final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);

            // Insert failures are logged and not rethrown.
            dbHelper.insert("DISMISSED_HEALTH_REMINDER_TABLE", initialValues);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        }
    }


    /**
     * Inserts Dismiss data to table
     * @param inContext       - Pass the context to get data in database
     * @param packageData   - Pass dismiss data
     */
    public void insertSurgeryDismissDataIntoDb(final Context inContext, final PackageData packageData) {
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);
        // A null package writes nothing. Rows are appended without a duplicate check.
        if (packageData != null) {
            AppLogger.exception("TODO data Package data : "+packageData.getDueDate());
            dbHelper.insert("SURGERY_DISMISS", packageData, "");
        }
    }

    /**
     * Stores a dismissed IFYD resource. A null object writes nothing, and rows are appended
     * without a duplicate check.
     */
    public void insertIfydDismissDataIntoDb(final Context inContext, final IFYDWrapperObject ifydWrapperObject) {
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(inContext);
        if (ifydWrapperObject != null) {
            AppLogger.exception("TODO data Package data : "+ifydWrapperObject.getAssetId());
            dbHelper.insert("IFYD_RESOURCE_DISMISS", ifydWrapperObject, "");
        }
    }

    /**
     * Checks whether an appointment was added to the calendar
     * @param inMRN       - Pass the MRN number for associated appointment
     * @param appointmentID   - Pass the appointment ID for associated appointment
     */
    public boolean isApptAddedToCalendar(final String inMRN, final String appointmentID) {
        boolean isPresent = false;
        Cursor cursor = null;
        try {
            // This method uses the static appContext rather than a context parameter, so
            // appContext must be assigned before it is called. Errors, a null cursor, or no
            // matching rows all yield false.
            final DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            cursor = dbHelper.executeRawQuery("select * from main.APPTCALENDAR A where A.MRN = ? and A.APPOINTMENTID = ?;",
                    new String[]{inMRN, appointmentID});

            if (cursor != null && cursor.getCount() > 0) {
                isPresent = true;
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return isPresent;
    }



	/**
	 * Returns the mrn of the first matching member, or null when none matches or the query fails.
	 * Failures are logged, not thrown.
	 */
	public final String getMrnByRelId(String relId) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String mrn = null;

		try {
			cursor = databaseHelper.executeRawQuery(
					"select mrn from member where relId=?;",
					new String[]{relId});

			if (cursor!=null && cursor.moveToFirst()) {
				mrn=cursor.getString(0);
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return mrn;
	}

	/**
	 * A null alert object, or a null announcement or banner list, is skipped without error.
	 */
	public final void insertPreSignInAlerts(PreSignInAlert obj, Context context)
	{
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		if(obj!=null)
		{
			List<AppAlertsAnnouncement> arrayList = obj.getAnnouncement();
			if(arrayList!=null)
			{
				for(AppAlertsAnnouncement announcement:arrayList)
				{
					// The flag is set before insert so the stored row carries it. Nothing here
					// clears ALERTSAPI, so each call adds rows alongside those already present.
					announcement.setFromPreSignAPI("true");
					databaseHelper.insert("ALERTSAPI",announcement,"");
				}

			}

			List<AppAlertsBanner> bannerList =obj.getBanner();
			if(bannerList!=null)
			{
				for (AppAlertsBanner appAlertsBanner : bannerList)
				{
					appAlertsBanner.setFromPreSignAPI("true");
					databaseHelper.insert("ALERTSAPI",appAlertsBanner,"");
				}
			}
		}
	}

	/**
	 * insertPreSignInAlerts performs the same null check, so a null object does nothing either
	 * way.
	 */
	public void setAppProfileAlertData(PreSignInAlert obj,Context context){

		if(obj!=null){
			insertPreSignInAlerts(obj, context);
		}
	}


	public final boolean isAppProfileConfigPresent(String code,String configKey) {

		boolean isConfigPresent = false;

		try {
			Cursor cursor = null;
			// With an empty code the module filter is dropped, and a matching CONFIG_KEY in any
			// module counts. Errors are logged and give false.
			if(!Utils.isEmpty(code))
			{
				cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM APP_PROFILE WHERE MODULE_CODE=? and CONFIG_KEY =? ",new String[]{code,configKey});
			}else
			{
				cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM APP_PROFILE WHERE CONFIG_KEY =? ",new String[]{configKey});

			}
			if (cursor != null && cursor.moveToFirst())
				isConfigPresent= true;

		} catch (Exception e) {
			AppLogger.info(e.getMessage());
		}

		return isConfigPresent;

	}

	public final void loadQuestionnairesForAppointment(Context context,
			UpcomingAppointment upcomingAppointment) {

		List<QuestionnaireData> questionnaires;

		// The count must be stored first because the branch below reads it back from the
		// appointment to choose between the IFYD-aware list and the plain list.
		upcomingAppointment
				.setAssetsCount(getCountOFAssestOnApptId(upcomingAppointment
						.getAppointmentKey()));

		if (upcomingAppointment.getAssetsCount() > 0) {
			String formattedstartDate = DateUtils.getIFYDApptDateTimeyyyymmddHHmm(upcomingAppointment
					.getStart());
			questionnaires = getQuestionnaireAndIFYDList(context,
					upcomingAppointment.getAppointmentKey(),
					upcomingAppointment.getMrn(),
					upcomingAppointment.getShowCheckinBtn(),
					formattedstartDate, "actionId",
					upcomingAppointment.getActivityCode());

		} else {
			questionnaires = getQuestionnaireList(context,
					upcomingAppointment.getAppointmentKey(),
					upcomingAppointment.getMrn(),
					upcomingAppointment.getShowCheckinBtn(),
					"actionId",
					upcomingAppointment.getActivityCode());
		}
		// Appends to the appointment's existing list rather than replacing it, so calling this
		// twice for the same appointment adds the questionnaires twice.
		upcomingAppointment.getListOfQuestionnaireData().addAll(questionnaires);


	}

	public final boolean isSavedMrn(String mrn) {
		// firstName must be set before this call. It is compared with the MRN ignoring case, and a
		// null mrn gives false.
		return firstName.equalsIgnoreCase(mrn);
	}

	/**
	 * Same contract as getMrnByRelId, keyed on guid: first match or null.
	 */
	public final String getMrnByGuid(String userGuid){
		DatabaseHelper db = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String mrn = null;

		try {
			cursor = db.executeRawQuery(
					"select mrn from member where guid=?;", new String[]{userGuid});
			if (cursor != null && cursor.moveToFirst())
				mrn = cursor.getString(0);
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return mrn;
	}

	/**
	 * To remove last searched epic message id from preference
	 */
	public void removeLastEpicMessageId(){
		// Uses the static appContext, unlike the sibling methods that take a Context. All of them
		// share the "authcodePref" store.
		PreferenceStore preference = PreferenceStore.getInstance(appContext, "authcodePref");
		preference.remove("lastEpicMessageId");
	}

	/**
	 * To remove last searched inbox message id from preference
	 */
	public void removeLastInboxMessageSearchId(Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.remove("lastInboxMessageSearchId");

	}

	/**
	 * To remove last searched sent message message id from preference
	 */
	public void removeLastSentMessageSearchId(Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.remove("lastSentMessageSearchId");

	}

	/**
	 * Method to mark rollback the current transaction.
	 */
	public void rollback(){
		DatabaseHelper.getInstance(appContext).rollback();
	}

	/**
	 * saving last searched inbox message id to preference.
	 *
	 * @param messageID
	 */
	public void saveLastInboxMessageSearchId(String messageID, Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.putString("lastInboxMessageSearchId", messageID, true);

	}

	/**
	 * saving last searched sent message to preference.
	 * @param messageID
	 */
	public void saveLastSentMessageSearchId(String messageID, Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.putString("lastSentMessageSearchId", messageID, true);

	}

	/**
	 * saving Message response of messages to Database
	 *
	 * @param msgBody
	 * @param msgID
	 */
	public void saveMsgBodyByMsgId(String msgBody, String msgID, String attachment, HashMap<String, String> messageTextMap)
	{

		// messageTextMap must be non-null and should carry "mrn", since the row is matched on both
		// message id and that MRN. Only SQLException is caught below.
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		ContentValues contentValues = new ContentValues();

		contentValues.put("body", msgBody);
		contentValues.put("FIRST_READ", messageTextMap.get("formattedDate"));
		// An empty or absent attachment leaves the stored attachments column unchanged instead of
		// clearing it.
		if (!Utils.isEmpty(attachment))
		{
			contentValues.put("attachments", attachment);
		}

		String itemCanreply = messageTextMap.get("canBeReplied");

		// Stores "1" only for "true" or "1", in any case. Anything else, including a missing key,
		// stores "0".
		if(itemCanreply!=null && (itemCanreply.equalsIgnoreCase("true") || itemCanreply.equalsIgnoreCase("1")))
		{
			contentValues.put("CAN_BE_REPLIED", "1");
		}
		else
		{
			contentValues.put("CAN_BE_REPLIED", "0");  
		}

		// TASKS and FIRST_READ are written even when the map lacks the key, which stores NULL over
		// any previous value.
		contentValues.put("TASKS", messageTextMap.get("tasks"));

		try
		{
			databaseHelper.update("MESSAGE_INBOX",contentValues,"MESSAGE_ID =? and MRN =?",new String[]{msgID,messageTextMap.get("mrn")});
		}
		catch (SQLException e)
		{
			AppLogger.exception(e.getMessage());
		}
	}

	/**
	 * Replaces the stored action list items with those of the given members.
	 *
	 * @param list
	 */
	public void setActionList(List<MemeberPhpItems> list) {

		if (list != null) {

			// The table is cleared only when a list is given. A null list leaves stored rows
			// untouched, while an empty list leaves the table empty.
			clearDBTable("PHPITEMACTIONLIST");
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
			List<PhpItemsActionList> phpItemsActionLists = new ArrayList<PhpItemsActionList>();

			for (MemeberPhpItems memeberPhpItem : list) {
				for (PhpItemsJsonObj Obj : memeberPhpItem.getPhpItems()) {

					if (Obj.getActionList() != null) {
						for (PhpItemsActionList actionList : Obj.getActionList()) {
							// Each item is stamped with its owning member's MRN and carepath name,
							// because the stored row has no other link to its parent. Every
							// member's getPhpItems() must be non-null.
							actionList.setMrn(memeberPhpItem.getMrn());
							actionList.setcarepathName(Obj.getCarepathName());
							phpItemsActionLists.add(actionList);
						}

					}
				}
			}
			for (PhpItemsActionList actionList : phpItemsActionLists)
				databaseHelper.insert("PHPITEMACTIONLIST", actionList, "");

		}
	}

	/**
	 * This method is used to insert an appointment calendar entry into the APPTCALENDAR table
	 * @param appointmentId
	 * @param mrn
	 * @param status
	 * @param reason
	 * @param rescheduleStatus
	 * @param rescheduleDate
	 * @return true if the insert succeeded, otherwise false
	 */
	public boolean setAddedAppointmentToDB(String appointmentId, String mrn, String status, String reason, String rescheduleStatus, String rescheduleDate){

		// Returns true whenever insert returns without throwing. Any exception is logged and gives
		// false.
		boolean calendarStatus = false;
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("APPOINTMENTID", appointmentId);
		contentValues.put("MRN", mrn);
		contentValues.put("CALENDER_ID", status);
		contentValues.put("CAL_APPT_IS_ADDED", reason);
		contentValues.put("APPOINTMENTDATE", rescheduleStatus);
		contentValues.put("CAL_SERVER_SYNC", rescheduleDate);

		try{
			databaseHelper.insert("APPTCALENDAR", contentValues);
			calendarStatus = true;
		}catch(Exception e){
			calendarStatus = false;
			AppLogger.exception(e.getMessage());
		}
		return calendarStatus;
	}

	/**
	 * This method is used to insert a surgery calendar entry into the SURGERYCALENDAR table
	 * @param mrn
	 * @param status
	 * @param surgeryUniqueId
	 * @param startDateTime
	 * @return true if the insert succeeded, otherwise false
	 */
	public boolean setAddedSurgerytToDB(String mrn, String status, String surgeryUniqueId, String startDateTime){

		boolean calendarStatus = false;
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("MRN", mrn);
		contentValues.put("CALENDER_ID", status);
		contentValues.put("APPOINTMENTDATE", startDateTime);
		contentValues.put("SURGERYUNIQUEID", surgeryUniqueId);

		try{
			databaseHelper.insert("SURGERYCALENDAR", contentValues);
			calendarStatus = true;
		}catch(Exception e){
			calendarStatus = false;
			AppLogger.exception(e.getMessage());
		}
		return calendarStatus;
	}

	/**
	 * Replaces the stored additional reference items with those of the given members.
	 *
	 * @param list
	 */
	public void setAdditionalReferenceList(List<MemeberPhpItems> list) {

		if (list != null) {

			// Same pattern as setActionList: clear only for a non-null list, then stamp each
			// reference item with MRN and carepath before insert.
			clearDBTable("PHPITEMADDITIONALREFERENCE");
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
			List<PhpItemsAdditionalReferenceList> actionList = new ArrayList<PhpItemsAdditionalReferenceList>();

			for (MemeberPhpItems memeberPhpItem : list) {

				for (PhpItemsJsonObj Obj : memeberPhpItem.getPhpItems()) {

					if (Obj.getAdditionalReferenceList() != null) {
						for (PhpItemsAdditionalReferenceList addList : Obj
								.getAdditionalReferenceList()) {
							addList.setMrn(memeberPhpItem.getMrn());
							addList.setcarepathName(Obj.getCarepathName());
							actionList.add(addList);
						}

					}
				}
			}
			for (PhpItemsAdditionalReferenceList actionItem : actionList) {
				databaseHelper.insert("PHPITEMADDITIONALREFERENCE", actionItem,"");
			}

		}
	}

	/**
	 * Replaces the stored alerts with the given list.
	 *
	 * @param list
	 */
	public boolean setAlertData(List<MessageCountJsonObj> list) {


		if (list != null) {

			// Cleared and refilled only for a non-null list. The method returns true in every
			// case, including a null list.
			clearDBTable("ALERT");

			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);

			for (MessageCountJsonObj item : list) {

				databaseHelper.insert("ALERT", item, "");
			}

		}
		return true;
	}

	/**
	 * Check whether an entitlement with DID 451 and decision 'P' is present
	 *
	 * @return true if such an entitlement exists, otherwise false
	 */
	public boolean isEntitlement451DMCPresent() {

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		boolean isPresent = false;
		try {
			// count(*) always yields exactly one row, so moveToFirst succeeds whenever the query
			// runs. Decision is lower-cased first, so both 'P' and 'p' match.
			cursor = databaseHelper.executeQuery("select count(*) from ENTITLEMENTS where did = '451' and lower(decision) ='p' ;");
			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0)
				isPresent = true;
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return isPresent;
	}

	/**
	 * Check for entitlement in the list
	 *
	 * @param mrn
	 * @param deid
	 * @return true/false - 1 / 0 based on mrn present in entitlement list/ not
	 */
	public boolean isMemberAccessAllowed(String mrn, String deid) {

		Cursor cursor = null;
		int count = 0;
		boolean isValid = false;
		try {
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
			cursor = databaseHelper.executeRawQuery(getEntitlementCountQuery(),
					new String[]{mrn, deid});

			if ((cursor != null) && (cursor.moveToFirst())) {
				// Keeps the first column of the last row. With a single count row, that is the
				// count itself. Parameters bind in order: mrn, then deid.
				do {
					count = cursor.getInt(0);
				} while (cursor.moveToNext());
			}
			isValid = (count > 0) ? true : false;

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isValid;
	}


	/**
	 * Check if the intermediate IFYD is already dismissed
	 *
	 * @param resourceID
	 * @return true if exist otherwise false
	 */
	public boolean isIfydAlreadyDismissed(String resourceID) {
		Cursor cursor = null;
		boolean isExist = false;

		// only look up a resource id that is not empty
		if (!Utils.isEmpty(resourceID)) {

			try {
				DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
				String query = "select RESOURCE_ID from IFYD_RESOURCE_DISMISS where RESOURCE_ID=?;";
				cursor = databaseHelper.executeRawQuery(query,
						new String[]{resourceID});
				// Presence is judged by row count, so no moveToFirst is needed. An empty resource
				// id skips the query and gives false.
				if ((cursor != null) && (cursor.getCount() > 0))
					isExist = true;
			} catch (Exception e) {
				AppLogger.exception(e.getMessage());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					try {
						cursor.close();
					} catch (Exception e) {
						AppLogger.exception(e.getMessage());
					}
				}
			}
		}
		return isExist;
	}

	/**
	 * check for MRN present in member table
	 *
	 * @param mrn
	 * @return true/false - 1 / 0 based on mrn present on member table
	 */

	public boolean isMRNPresentInList(String mrn) {

		Cursor cursor = null;
		boolean isPresent = false;
		try {
			DatabaseHelper db = DatabaseHelper.getInstance(appContext);
			cursor = db.executeRawQuery(
					"select * from member where MRN = ?;",
					new String[]{mrn});
			if (cursor != null && cursor.getCount()>0)
				isPresent = true;
			else
				isPresent = false;

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isPresent;
	}

	/**
	 * Check whether proxy access is enabled for the member
	 *
	 * @param mrn
	 * @return true if the member's VVPROXYACCESSENABLED value is "Y"
	 */
	public boolean isProxyAccessEnabled(String mrn) {

		boolean isProxyAccess = false;
		Cursor cursor = null;
		try {
			DatabaseHelper db = DatabaseHelper.getInstance(appContext);
			String query = "Select VVPROXYACCESSENABLED from MEMBER where MRN=? ;";

			cursor = db.executeRawQuery(query, new String[]{mrn});

			String memberType = "";

			// If several members share the MRN, the last row's value wins. A null or empty value
			// gives false; otherwise only "Y", in any case, gives true.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					memberType = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			if (memberType != null && !memberType.isEmpty()) {
				isProxyAccess = "Y".equalsIgnoreCase(memberType);
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isProxyAccess;
	}

	/**
	 * Check whether questionnaire data exists in DB for the appointment id and MRN
	 * @param appointmentID
	 * @param memberMRN
	 * @return true if at least one questionnaire exists
	 */
	public boolean isQuesionnaireAvailable(String appointmentID, String memberMRN) {

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		String query = "select * from APPOINTMENTQUESTIONNAIRE where APPOINTMENT_ID=? and MEMBER_MRN=? order by  QUESTIONNAIRE_STATUS_CODE asc,QUESTIONNAIRE_NAME asc ;";

		Cursor cursor = null;
		boolean showFilloutSurveyButton = false;

		try {
			// Only the row count is used, so the ORDER BY has no effect on the result.
			cursor = databaseHelper.executeRawQuery(query, new String[]{appointmentID, memberMRN});
			if (cursor != null) {

				if(cursor.getCount()>0){
					showFilloutSurveyButton = true;
				}

			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return showFilloutSurveyButton;
	}
	/**
	 * Is surgery is added to calendar
	 *
	 * @param surgeryUniqueId
	 * @return Boolean
	 */
	public boolean isSurgeryAddedToCalendar(String surgeryUniqueId) {
		String query = "select * from SURGERYCALENDAR A where A."
				+ "SURGERYUNIQUEID" + " = ?;";
		Cursor cursor = null;
		boolean isEntryAvailble = false;

		DatabaseHelper databaseHelper;
		try {
			databaseHelper = DatabaseHelper.getInstance(appContext);
				cursor = databaseHelper.executeRawQuery(query,
						new String[]{surgeryUniqueId});
			if ((cursor != null) && (cursor.getCount() > 0))
				isEntryAvailble = true;
			else
				isEntryAvailble = false;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isEntryAvailble;

	}
	
	/**
	 * Check whether the member is entitled to online booking
	 * 
	 * @param mrn
	 * @return true if a non-denied entitlement with DID 314 exists
	 */
	public boolean isUserCanAccessOnlineBooking(String mrn) {
		// A row whose DECISION is NULL never matches, because NULL != 'D' is not true in SQL. The
		// comparison with 'D' is case-sensitive, and DID is compared as the text '314'.
		String query = "Select * from Entitlements where mrn=? and DECISION !='D' and DID='314';";
		Cursor cursor = null;
		boolean haveOnlineBookingAccess = false;
		DatabaseHelper databaseHelper;
		try {
			databaseHelper = DatabaseHelper.getInstance(appContext);
			cursor = databaseHelper.executeRawQuery(query,
					new String[] { mrn });
			if ((cursor != null) && (cursor.getCount() > 0))
				haveOnlineBookingAccess = true;
			else
				haveOnlineBookingAccess = false;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return haveOnlineBookingAccess;
	}

	public final String getSentMessageListQuery() {
		// The caller binds the single MRN placeholder. Rows come newest first by CREATED.
		return "Select * from main.MESSAGESENTLISTITEM where MRN = ? order by CREATED DESC";
	}
	
	public boolean isPregnancySubscribed(Context mContext, String nickName) {
		DatabaseHelper db;
		Cursor cursor = null;
		boolean isPregnancySubscribed = false;
		try {
			db = DatabaseHelper.getInstance(mContext);

			String query = "SELECT IS_PREGNANT FROM PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE WHERE CAMPAIGN_ID=?";
			cursor = db.executeRawQuery(query, new String[] { nickName });
			// Only the first row for the campaign is read. The value counts as subscribed only
			// when it equals "true", ignoring case.
			if (cursor != null && cursor.moveToFirst()) {
				String isPreganant = cursor.getString(cursor
						.getColumnIndex("IS_PREGNANT"));
				if (isPreganant.equalsIgnoreCase("true")) {
					isPregnancySubscribed = true;
				} else {
					isPregnancySubscribed = false;
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return isPregnancySubscribed;
	}

	/**
	 * Get new and in-progress questionnaire data from DB based on appointment id and MRN
	 * @param appointmentID
	 * @param mrn
	 * @return
	 */
	public final List<QuestionnaireData> getOpenQuestionnaires(String appointmentID, String mrn) {

		// Never returns null: no matching rows or a failed query gives an empty list.
		List<QuestionnaireData> openQuestionnairesList = new ArrayList<QuestionnaireData>();

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		// The two status codes are built into the SQL text from the enum. Only appointment id and
		// MRN are bound, in that order.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where (QUESTIONNAIRE_STATUS_CODE = '" + ECIQuestionnaireIFYDAndGetReadyStatus.NEW_QUESTIONNAIRE.getStatusCode() + "' OR QUESTIONNAIRE_STATUS_CODE" +
				"= '"+ ECIQuestionnaireIFYDAndGetReadyStatus.IN_PROGRESS_QUESTIONNAIRE.getStatusCode() +"') and APPOINTMENT_ID" +
				"=? and MEMBER_MRN=? order by QUESTIONNAIRE_STATUS_CODE asc, QUESTIONNAIRE_NAME asc ;" ;



		Cursor cursor = null;

		try {
			cursor = databaseHelper.executeRawQuery(query, new String[]{appointmentID, mrn});
			if (cursor != null && cursor.moveToFirst()) {

				QuestionnaireData questionnaireObj;

				do {
					questionnaireObj = new QuestionnaireData();

					// getColumnIndexOrThrow throws if a column is missing. The catch below then
					// returns only the rows built before that point, so the list can be partial
					// rather than empty.
					questionnaireObj.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS_CODE")));
					questionnaireObj.setKpStatus(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS")));
					questionnaireObj.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MEMBER_MRN")));
					questionnaireObj.setType(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_TYPE")));
					questionnaireObj.setName(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_NAME")));
					questionnaireObj.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ID")));
					questionnaireObj.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")));
					questionnaireObj.setiDs(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_ID_ARRAY")));
					questionnaireObj.setIdentifiers(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_IDENTIFIERS")));

					openQuestionnairesList.add(questionnaireObj);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return openQuestionnairesList;
	}


    /**
	 * Method to store Inbox message data
	 * 
	 * @param context
	 * @param docOfficeMessages
	 * @param memberServiceMessages
	 * @param dbCode
	 * @return boolean
	 */
    public boolean setBFFMessageInboxDataInDB(Context context,
                                              List<DocOfficeMsg> docOfficeMessages, MemberServiceMsg memberServiceMessages, int dbCode) {

        // Only code 215 empties the inbox table, and it does so before the null check, so the
        // table can end up empty even when this returns false. Any other code appends to the
        // existing rows.
        if (215 == dbCode) {
            clearDBTable("MESSAGE_INBOX");
        }

        // Returns false only when both sources are null. An empty list still returns true after
        // inserting nothing.
        if(docOfficeMessages == null && memberServiceMessages == null) {
            return false;
        }
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);

        if(docOfficeMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(DocOfficeMsg docOfficeMsgs : docOfficeMessages) {
                 for(Messages messages : docOfficeMsgs.getMessages()) {
                    if(docOfficeMsgs.getUserInfo() != null && !Utils.isEmpty(docOfficeMsgs.getUserInfo().getDelegateId())) {
                        // The delegate id "self" (any case) maps to the primary user's MRN with an
                        // empty relId. Any other non-empty delegate id is treated as a relId and
                        // stored with the message.
                        if(Utils.handleStrNull(docOfficeMsgs.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                            messages.setMrn(getPrimaryUserMrn());
                            messages.setRelId("");
                        } else {
                            messages.setMrn(getMrnFromRelId(docOfficeMsgs.getUserInfo().getDelegateId()));
                            messages.setRelId(docOfficeMsgs.getUserInfo().getDelegateId());
                        }
                    } else {
                        messages.setMrn(getMrnFromRelId(""));
                        messages.setRelId("");
                    }
                    messages.setHasmoremessage(docOfficeMsgs.getHasMoreMessages());
                    // Rows from both feeds share one table, so this source tag is what tells them
                    // apart.
                    messages.setSystem("EPIC");
                    msgList.add(messages);
                 }
                // This is set once per doc-office entry, so after the loop it holds the value of
                // the last entry.
                RunTimeData.getInstance().setHasMoreMessages(docOfficeMsgs.getHasMoreMessages());
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGE_INBOX", filterValue, "");
            }
        }
        if(memberServiceMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(Messages messages : memberServiceMessages.getMessages()) {
                if(memberServiceMessages.getUserInfo() != null && !Utils.isEmpty(memberServiceMessages.getUserInfo().getDelegateId())) {
                    if(Utils.handleStrNull(memberServiceMessages.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                        messages.setMrn(getPrimaryUserMrn());
                        messages.setRelId("");
                    } else {
                        messages.setMrn(getMrnFromRelId(memberServiceMessages.getUserInfo().getDelegateId()));
                        messages.setRelId(memberServiceMessages.getUserInfo().getDelegateId());
                    }
                } else {
                    messages.setMrn(getMrnFromRelId(""));
                    messages.setRelId("");
                }
                messages.setHasmoremessage(memberServiceMessages.getHasMoreMessages());
                // This tag marks member-service rows, as opposed to doc-office rows, in the shared
                // table.
                messages.setSystem("KANA");
                msgList.add(messages);
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGE_INBOX", filterValue, "");
            }
        }
        return true;
    }

    /**
     * Method to store Sent message data
     * 
     * @param context
     * @param docOfficeMessages
     * @param memberServiceMessages
     * @param dbCode
     * @return boolean
     */
    public boolean setBFFMessageSentDataInDB(Context context,
                                             List<DocOfficeMsg> docOfficeMessages, MemberServiceMsg memberServiceMessages, int dbCode) {

        // Only code 213 empties the sent table, and it does so before the null check, so the table
        // can be left empty even when this returns false. Any other code appends.
        if (213 == dbCode) {
            clearDBTable("MESSAGESENTLISTITEM");
        }

        if(docOfficeMessages == null && memberServiceMessages == null) {
            return false;
        }
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);

        if(docOfficeMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(DocOfficeMsg docOfficeMsgs : docOfficeMessages) {
                for(Messages messages : docOfficeMsgs.getMessages()) {
                    if(docOfficeMsgs.getUserInfo() != null && !Utils.isEmpty(docOfficeMsgs.getUserInfo().getDelegateId())) {
                        if(Utils.handleStrNull(docOfficeMsgs.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                            messages.setMrn(getPrimaryUserMrn());
                            messages.setRelId("");
                        } else {
                            messages.setMrn(getMrnFromRelId(docOfficeMsgs.getUserInfo().getDelegateId()));
                            messages.setRelId(docOfficeMsgs.getUserInfo().getDelegateId());
                        }
                    } else {
                        messages.setMrn(getMrnFromRelId(""));
                        messages.setRelId("");
                    }
                    messages.setHasmoremessage(docOfficeMsgs.getHasMoreMessages());
                    messages.setSystem("EPIC");
                    msgList.add(messages);
                }
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGESENTLISTITEM", filterValue, "");
            }
        }
        if(memberServiceMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(Messages messages : memberServiceMessages.getMessages()) {
                if(memberServiceMessages.getUserInfo() != null && !Utils.isEmpty(memberServiceMessages.getUserInfo().getDelegateId())) {
                    if(Utils.handleStrNull(memberServiceMessages.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                        messages.setMrn(getPrimaryUserMrn());
                        messages.setRelId("");
                    } else {
                        messages.setMrn(getMrnFromRelId(memberServiceMessages.getUserInfo().getDelegateId()));
                        messages.setRelId(memberServiceMessages.getUserInfo().getDelegateId());
                    }
                } else {
                    messages.setMrn(getMrnFromRelId(""));
                    messages.setRelId("");
                }
                messages.setHasmoremessage(memberServiceMessages.getHasMoreMessages());
                messages.setSystem("KANA");
                msgList.add(messages);
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGESENTLISTITEM", filterValue, "");
            }
        }
        return true;
    }



    /**
     * Stores message recipients by appending to the table without clearing it. A null list is a
     * no-op, and the method always returns true.
     */
    public boolean setMessageRecipientData(Context context,
                                           List<MessageRecipient> msgRecipientList) {

        if(msgRecipientList != null) {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            for (MessageRecipient filterValue : msgRecipientList) {
                databaseHelper.insert("MESSAGE_RECIPIENT", filterValue, "");
            }
        }
        return true;
    }

    /**
     * Method to store Member Entitlements data into DB
     *
     * @param context
     * @param entitlementJsonList
     *            List<EntitlementJsonObj>
     * @return boolean
     */
    public boolean setEntitlementsData(Context context,
                                       List<EntitlementJsonObj> entitlementJsonList) {

        try {
            if (entitlementJsonList != null && !entitlementJsonList.isEmpty()) {
                List<DecisionJsonObj> decisionList = new ArrayList<DecisionJsonObj>();

                // The table is cleared only when new data is present. A null or empty list keeps
                // the old entitlements.
                clearDBTable("ENTITLEMENTS");

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);

                for (EntitlementJsonObj entitlementObj : entitlementJsonList) {
                    String mrn;
                    // idType is matched exactly and case-sensitively. An entry with any other
                    // idType, or whose id resolves to no MRN, adds no decisions.
                    if (Objects.equals(entitlementObj.idType, "RelId")) {
                        mrn = getMrnByRelId(entitlementObj.id);
                    }
                    else if (Objects.equals(entitlementObj.idType, "GUID")){
                        mrn = getMrnByGuid(entitlementObj.id);
                    }
                    else {
                        AppLogger.info("Invalid entitlement data - idType is not GUID or RelId");
                        mrn = null;
                    }
                    if (mrn != null) {
                        entitlementObj.setMrn(mrn);
                        if (entitlementObj.getDecisions() != null) {
                            // Store decision list
                            for (DecisionJsonObj decis : entitlementObj.getDecisions()) {
                                // Each decision is stamped with its parent's relId, MRN and idType
                                // so it can be queried per member on its own.
                                decis.setRelId(entitlementObj.getRelId());
                                decis.setMrn(entitlementObj.getMrn());
                                decis.setIdType(entitlementObj.idType);
                                decisionList.add(decis);
                            }
                        }
                    }
                }
                for (DecisionJsonObj filterValue : decisionList) {
                    dbHelper.insert("ENTITLEMENTS", filterValue, "");
                }
            }
        } catch (Exception e){
            AppLogger.exception(e.getMessage());
        }

        return true;
    }

    /**
     * IFYD related set methods
     */

    /**
     * Method to store IFYD data
     *
     * @param ifydResponses IFYDResponse
     */
    public void setIFYDResponseListIntoDb(IFYDResponse ifydResponses) {

        if(ifydResponses != null) {
            IFYDWrapperObject wrappedIFYDData;
            // All three IFYD tables are cleared together so that resource, provider and asset rows
            // always come from the same response.
            clearDBTable("IFYD_RESOURCE");
            clearDBTable("IFYD_PROVIDER");
            clearDBTable("IFYD_ASSET");

            // The response-level fields go to shared preferences rather than to the tables, and
            // are written even when the list of entries is empty.
            FrontController.getInstance().storeIFYDDataToSharedPreference(appContext, Utils.handleStrNull(ifydResponses.getHasHistory()),
                    Utils.handleStrNull(ifydResponses.getLastReceivedDatetime()), Utils.handleStrNull(ifydResponses.getIfydTitle()));
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
            // Resource ids are a running count across all IFYD entries, starting at 1 and rising
            // only for non-null resources. For example, two entries with 2 and 3 resources give
            // ids 1 to 5.
            int count_resource_id = 1;
            if (ifydResponses.getIfyds() != null && !ifydResponses.getIfyds().isEmpty()) {
                for (IFYD responses : ifydResponses.getIfyds()) {
                    if (responses != null) {
                        // One wrapper is reused for the resource, provider and asset rows of an
                        // entry, so each insert writes whatever fields are set at that moment,
                        // including values carried over from earlier rows of the same entry.
                        wrappedIFYDData = new IFYDWrapperObject();
                        wrappedIFYDData.setMemberMrn(Utils.handleStrNull(responses.getMrn()));
                        if (responses.getResources() != null && !responses.getResources().isEmpty()) {
                            for (Resource resource : responses.getResources()) {
                                if (resource != null) {
                                    wrappedIFYDData.setHasReferral(Utils.handleStrNull(resource.getHasReferral()));
                                    wrappedIFYDData.setDate(Utils.handleStrNull(resource.getDate()));
                                    wrappedIFYDData.setResourceId(String.valueOf(count_resource_id));
                                    // Dismissal state is looked up by this positional id, not by
                                    // anything in the response, so a resource keeps its dismissed
                                    // flag only while it stays at the same position across
                                    // refreshes.
                                    if (isIfydAlreadyDismissed(String.valueOf(count_resource_id))) {
                                        wrappedIFYDData.setIsDismissed("true");
                                    } else {
                                        wrappedIFYDData.setIsDismissed("false");
                                    }
                                    // The resource row is inserted before its providers and
                                    // assets, so those rows share its resource id.
                                    databaseHelper.insert("IFYD_RESOURCE", wrappedIFYDData, "");
                                    if (resource.getProviders() != null && !resource.getProviders().isEmpty()) {
                                        for (Provider providers : resource.getProviders()) {
                                            if (providers != null) {
                                                wrappedIFYDData.setId(Utils.handleStrNull(providers.getId()));
                                                wrappedIFYDData.setDisplayName(Utils.handleStrNull(providers.getDisplayName()));
                                                wrappedIFYDData.setProviderTitle(Utils.handleStrNull(providers.getTitle()));
                                                wrappedIFYDData.setDisplaySpeciality(Utils.handleStrNull(providers.getDisplaySpecialty()));
                                                wrappedIFYDData.setProviderPhoto(Utils.handleStrNull(providers.getPhoto()));
                                                wrappedIFYDData.setProviderHomePage(Utils.handleStrNull(providers.getHomePageUrl()));
                                                databaseHelper.insert("IFYD_PROVIDER", wrappedIFYDData, "");
                                            }
                                        }
                                    }
                                    if (resource.getAssets() != null && !resource.getAssets().isEmpty()) {
                                        for (Asset assets : resource.getAssets()) {
                                            if (assets != null) {
                                                wrappedIFYDData.setAssetId(Utils.handleStrNull(assets.getAssetId()));
                                                wrappedIFYDData.setTitle(Utils.handleStrNull(assets.getTitle()));
                                                wrappedIFYDData.setUrl(Utils.handleStrNull(assets.getUrl()));
                                                wrappedIFYDData.setIsPartOfPatientPVI(assets.getIsPartOfPatientPVI());
                                                wrappedIFYDData.setAssetType(Utils.handleStrNull(assets.getAssetType()));
                                                wrappedIFYDData.setComputedStatus(Utils.handleStrNull(assets.getComputedStatus()));
                                                wrappedIFYDData.setInviteDueDate(Utils.handleStrNull(assets.getInviteDueDate()));
                                                wrappedIFYDData.setInviteSentDate(Utils.handleStrNull(assets.getInviteSentDate()));
                                                if (assets.getMimeType() != null) {
                                                    wrappedIFYDData.setMimeType(Utils.handleStrNull(assets.getMimeType().getType()));
                                                    wrappedIFYDData.setMimeDescription(Utils.handleStrNull(assets.getMimeType().getDescription()));

                                                }
                                                // The asset date comes from the enclosing resource's
                                                // date, not from the asset, so every asset of one
                                                // resource gets the same date.
                                                wrappedIFYDData.setIfydAssetDate(Utils.handleStrNull(DateUtils.getApptDateTimeyyyymmddHHmm(Utils.handleStrNull(resource.getDate()))));
                                                databaseHelper.insert("IFYD_ASSET", wrappedIFYDData, "");
                                            }
                                        }
                                    }
                                    count_resource_id++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to store Learn More list data
     *
     * @param memberItems
     * @return void
     */
    public void setLearnMoreList(List<MemeberPhpItems> memberItems) {

        if(memberItems != null) {
            // Clearing only happens for a non-null list; a null list keeps the previous rows.
            clearDBTable("PHPITEMLEARNMORELIST");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            List<PhpItemLearnMoreList> PhpItemLearnMoreListArray = new ArrayList<>();

            for (MemeberPhpItems memberPhpItems : memberItems) {
                for (PhpItemsJsonObj itemsJsonObj : memberPhpItems.getPhpItems()) {
                    if (itemsJsonObj.getlearnMoreList() != null) {
                        for (PhpItemLearnMoreList learnMoreList : itemsJsonObj.getlearnMoreList()) {

                            // Each learn-more row is stamped with the member's MRN and the care
                            // path name of its item, so rows can be tied back after the lists are
                            // flattened.
                            learnMoreList.setMrn(memberPhpItems.getMrn());
                            learnMoreList.setcarepathName(itemsJsonObj.getCarepathName());
                            PhpItemLearnMoreListArray.add(learnMoreList);
                        }
                    }
                }
            }
            for (PhpItemLearnMoreList filterValue : PhpItemLearnMoreListArray) {
                dbHelper.insert("PHPITEMLEARNMORELIST", filterValue, "");
            }
        }
    }

    /**
     * Method to store Member Preferences into DB
     *
     * @param memberPrefList
     */
    public void setMemberPreferences(List<MemberPrefMember> memberPrefList)
    {
        if(memberPrefList != null) {
            try {
                List<MemberPrefWrapperObject> memberPrefWrapperList = new ArrayList<>();

                for (int i = 0; i < memberPrefList.size(); i++) {
                    String id = memberPrefList.get(i).id;
                    String idType = memberPrefList.get(i).idType;
                    List preference = memberPrefList.get(i).preference;

                    for (int j = 0; j < preference.size(); j++) {
                        MemberPrefWrapperObject memberPrefObj = new MemberPrefWrapperObject();
                        memberPrefObj.memberId = id;
                        memberPrefObj.idType = idType;
                        // The preference list is raw, so each element is cast. A wrong element
                        // type throws ClassCastException, which the catch below logs and swallows.
                        memberPrefObj.name = ((MemberPrefPreference) preference.get(j)).name;
                        memberPrefObj.value = ((MemberPrefPreference) preference.get(j)).value;
                        memberPrefObj.preferenceId = ((MemberPrefPreference) preference.get(j)).preferenceId;
                        memberPrefObj.preferenceType = ((MemberPrefPreference) preference.get(j)).preferenceType;

                        memberPrefWrapperList.add(memberPrefObj);
                    }
                }

                // The rows are all built before the table is cleared, so a bad preference entry
                // throws here and leaves the previous rows in place.
                clearDBTable("MEMBER_PREFERENCE");

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
                for (MemberPrefWrapperObject filterValue : memberPrefWrapperList) {
                    dbHelper.insert("MEMBER_PREFERENCE", filterValue, "");
                }
            } catch (Exception e){
                AppLogger.exception(e.getMessage());
            }
        }
    }

    /**
     * Method to store Sent message data into Outbox DB
     *
     * @param messageSent
     * @param mrn
     * @return boolean
     */
    public boolean setMessageSentDataInOutboxDB(MessageSentJsonObj messageSent, String mrn) {
        if(messageSent != null) {
            // The caller's object is modified: its primary MRN is overwritten before the insert.
            messageSent.setPrimaryMrn(mrn);
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            dbHelper.insert("MESSAGE_OUTBOX", messageSent, "");
        }

        // This returns true even when messageSent is null and nothing is inserted.
        return true;
    }

    /**
     * Replaces the care-team provider rows and returns a map of provider photo URLs keyed by
     * resource id plus "_photoweb". A null list leaves MYDOCTOR untouched and returns an empty
     * map.
     */
    public Map<String, String> setNewPCPInfoDataInDB(List<Careteam> mCareteam) {

        Map<String, String> docImages = new ConcurrentHashMap<>();
        if(mCareteam != null) {
            clearDBTable("MYDOCTOR");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            List<ProviderJsonObj> provJsonObjList = new ArrayList<ProviderJsonObj>();
            for (Careteam docInfo : mCareteam) {
                if(docInfo != null && docInfo.getMemberPcpInfo() != null) {
                    for (MemberPcpInfo memberPcpInfo : docInfo.getMemberPcpInfo()) {
                        ProviderJsonObj providerJsonObj = new ProviderJsonObj();
                        providerJsonObj.setPcpProvider(new PCPProvdrJsonObj());
                        providerJsonObj.setDepartment(new ApptDtJsonObj());
                        providerJsonObj.setPcpProvider(memberPcpInfo.getProvider());
                        providerJsonObj.setDepartment(memberPcpInfo.getDepartment());
                        // The display order is copied from the server entry so the stored
                        // providers can be listed in that order.
                        providerJsonObj.setDisplayOrder(memberPcpInfo.getDisplayOrder());
                        providerJsonObj.getPcpProvider().setMrn(docInfo.getMrn());
                        providerJsonObj.getPcpProvider().setMember(String.valueOf(getMemberByMrn(docInfo.getMrn())));
                        // The relId is looked up from the care-team MRN and stored with the
                        // provider so that it can be matched by relId as well.
                        String relId =  getRelIDForMrn(docInfo.getMrn());
                        providerJsonObj.getPcpProvider().setRelId(Utils.handleStrNull(relId));
                        provJsonObjList.add(providerJsonObj);
                        if(!Utils.isEmpty(providerJsonObj.getPcpProvider().getImageUrl())) {
                            // The key is the resource id with "_photoweb" appended: resource id
                            // 123 gives "123_photoweb". A null resource id becomes "null_photoweb"
                            // through string concatenation.
                            docImages.put(Utils.handleStrNull(providerJsonObj.getPcpProvider().getResourceId() + "_photoweb"), Utils.handleStrNull(providerJsonObj.getPcpProvider().getImageUrl()));
                        }
                    }
                }

            }

            for (ProviderJsonObj filterValue : provJsonObjList) {
                dbHelper.insert("MYDOCTOR", filterValue, "");
            }
            provJsonObjList.clear();
        }
        return docImages;
    }

    /**
     * Replaces the PHP item table with the items of all members, flattened into one list. A null
     * list keeps the previous rows.
     */
    public void setPhpItems(List<MemeberPhpItems> memberPhp) {

        // Inset each data record into DB
        if(memberPhp != null) {
            clearDBTable("PHPITEM");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

            List<PhpItemsJsonObj> phpList = new ArrayList<>();
            for (MemeberPhpItems phpData : memberPhp) {
                phpList.addAll(phpData.getPhpItems());
            }

            for (PhpItemsJsonObj phpItemsJsonObj : phpList) {
                dbHelper.insert("PHPITEM", phpItemsJsonObj, "");
            }
        }
    }


    /*************************************************************************************************************************************************************
     * Method Name - setPregnancyAndNewBabySubscriptionsDataIntoDb
     * Description - Stores the pregnancy and new baby subscriptions into DB
     *
     * @param context
     * @param pregnancyAndNewBabySubscriptionJsonObject
     * @return void
     ************************************************************************************************************************************************************/
    public void setPregnancyAndNewBabySubscriptionsDataIntoDb(Context context, PregnancyAndNewBabySubscriptionJsonObject pregnancyAndNewBabySubscriptionJsonObject) {
        // With a null object the table is kept. With a non-null object whose subscription object
        // is null, the table is cleared and nothing is inserted.
        if (pregnancyAndNewBabySubscriptionJsonObject != null) {
            PregnancyAndNewBabySubscriptionWrapperObject vistIdWrpPrgNewBabyList;
            clearDBTable("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE");
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            // A single wrapper is filled in and inserted many times, so each row carries the
            // member fields plus whatever subscription fields were last set, including fields from
            // earlier loop passes.
            vistIdWrpPrgNewBabyList = new PregnancyAndNewBabySubscriptionWrapperObject();
            if ((pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject() != null)) {

                vistIdWrpPrgNewBabyList.setMrn(Utils.handleStrNull(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getMrn()));
                vistIdWrpPrgNewBabyList.setEmailAddress(Utils.handleStrNull(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getEmailAddress()));
                // The boolean flags are stored as the strings "true" or "false".
                vistIdWrpPrgNewBabyList.setPregnant(Utils.handleStrNull(Boolean.toString(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().isPregnant())));
                vistIdWrpPrgNewBabyList.setNewBaby(Utils.handleStrNull(Boolean.toString(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().isNewBaby())));


                if ((pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getPregnancySubscriptionList() != null)
                        && (pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getPregnancySubscriptionList().size() > 0)) {
                    for (PregnancySubscriptionJsonObject pregnancySubscriptionJsonObject :
                            pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getPregnancySubscriptionList()) {

                        vistIdWrpPrgNewBabyList.setCampaignId(Utils.handleStrNull(pregnancySubscriptionJsonObject.getCampaignID()));
                        vistIdWrpPrgNewBabyList.setCampaignName(Utils.handleStrNull(pregnancySubscriptionJsonObject.getCampaignName()));
                        vistIdWrpPrgNewBabyList.setSubscriptionID(Utils.handleStrNull(pregnancySubscriptionJsonObject.getSubscriptionID()));
                        vistIdWrpPrgNewBabyList.setPageUrl(Utils.handleStrNull(pregnancySubscriptionJsonObject.getPageUrl()));
                        vistIdWrpPrgNewBabyList.setWeekNumber(Utils.handleStrNull(pregnancySubscriptionJsonObject.getWeekNumber()));
                        vistIdWrpPrgNewBabyList.setLastOutreachDate(Utils.handleStrNull(pregnancySubscriptionJsonObject.getLastOutReachDate()));
                        vistIdWrpPrgNewBabyList.setDueDate(Utils.handleStrNull(pregnancySubscriptionJsonObject.getDueDate()));


                        if ((pregnancySubscriptionJsonObject.getResource() != null)
                                && (pregnancySubscriptionJsonObject.getResource().size() > 0)) {
                            // Only the first resource of a pregnancy subscription is stored; any
                            // further resources are ignored.
                            vistIdWrpPrgNewBabyList.setResourceTitle(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getTitle()));
                            vistIdWrpPrgNewBabyList.setResourceDisplayOrder(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getDisplayOrder()));
                            vistIdWrpPrgNewBabyList.setResourceSentDate(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSentDate()));
                            vistIdWrpPrgNewBabyList.setResourcePriority(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getPriority()));


                            if ((((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSubTitleList() != null)
                                    && (((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSubTitleList().size() > 0)) {
                                vistIdWrpPrgNewBabyList.setResourceSubTitle(Utils.handleStrNull((String) ((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSubTitleList().get(0)));

                            } else {
                                // An empty string is written here so the subtitle of an earlier
                                // subscription isn't carried into this row.
                                vistIdWrpPrgNewBabyList.setResourceSubTitle("");
                            }

                            // Without navigation data, the navigation fields keep the values of
                            // the previous subscription.
                            if (((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getNavigation() != null) {
                                vistIdWrpPrgNewBabyList.setResourceNavType(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getNavigation().getType()));
                                vistIdWrpPrgNewBabyList.setResourceNavTypeData(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getNavigation().getTypeData()));
                            }


                            databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");

                        } else {
                            // A pregnancy subscription with no resources still gets a row, without
                            // resource fields of its own.
                            databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");
                        }


                    }
                }

                if ((pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getNewBabySubscriptionList() != null)
                        && (pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getNewBabySubscriptionList().size() > 0)) {
                    for (NewBabySubscriptionJsonObject newBabySubscriptionJsonObject :
                            pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getNewBabySubscriptionList()) {

                        vistIdWrpPrgNewBabyList.setCampaignId(Utils.handleStrNull(newBabySubscriptionJsonObject.getCampaignID()));
                        vistIdWrpPrgNewBabyList.setCampaignName(Utils.handleStrNull(newBabySubscriptionJsonObject.getCampaignName()));
                        vistIdWrpPrgNewBabyList.setSubscriptionID(Utils.handleStrNull(newBabySubscriptionJsonObject.getSubscriptionID()));
                        vistIdWrpPrgNewBabyList.setPageUrl(Utils.handleStrNull(newBabySubscriptionJsonObject.getPageUrl()));
                        vistIdWrpPrgNewBabyList.setPeriodType(Utils.handleStrNull(newBabySubscriptionJsonObject.getPeriodType()));
                        vistIdWrpPrgNewBabyList.setPeriod(Utils.handleStrNull(newBabySubscriptionJsonObject.getPeriod()));
                        vistIdWrpPrgNewBabyList.setLastOutreachDate(Utils.handleStrNull(newBabySubscriptionJsonObject.getLastOutReachDate()));
                        vistIdWrpPrgNewBabyList.setDescription(Utils.handleStrNull(newBabySubscriptionJsonObject.getDescription()));

                        databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");
                    }
                } else {
                    // Without newborn subscriptions, one more row is still inserted. It holds the
                    // member fields and, if the pregnancy loop ran, the values of its last
                    // subscription.
                    databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");

                }
            }

        }
    }

    /**
     * When the registermemberanddevice JSON response is not null, write the data into db and add it into hashmap in runtime data
     * @param context request context
     * @param memberList list of members to store in the DB
     * @return always true
     */
    public boolean setRegisterMemberInfoData(Context context, List<Members> memberList) {
        // With a null context or list, nothing is cleared or written, yet the method still returns
        // true.
        if ((null != context) && (null != memberList)) {
            // Both tables and the runtime map are emptied first, so members missing from the new
            // list do not survive. ALLERGY is cleared here but not refilled by this method.
            clearDBTable("MEMBER");
            clearDBTable("ALLERGY");
            RunTimeData.getInstance().getmMutableMapForMembers().clear();
            DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
            // Numbering starts at 2, and only non-primary members with a type are numbered. For
            // example, a primary member and two dependents map the dependents to "member2" and
            // "member3". Members with a null type are inserted but get no key and use up no
            // number.
            int memberCount = 2;
            for (Members member : memberList) {
                if ((null != databaseHandler) && (null != member)) {
                    //non-primary members get a numbered key in the runtime map
                    if (member.getMemberType() != null && !member.getMemberType().equalsIgnoreCase
                            ("primary")) {
                        RunTimeData.getInstance().setmMutableMapForMembers(member.getMrn(), "member" +
                                memberCount);
                        memberCount = memberCount + 1;
                    }
                    // Every non-null member is inserted, including the primary member and members
                    // without a type.
                    databaseHandler.insert("MEMBER", member, "");
                }
            }
        }
        return true;
    }

    /***
     * Set the SURGERY PACKAGE info into DB.
     * Stored entries missing from the new data are deleted; matching entries are updated
     * (isread -> true, surgerydetail cleared) and new entries are inserted.
     * @param context android context
     *@param surgeryPackage  has surgery info
     * @return always true
     */
    public boolean setSurgeryPackageDataInDB(Context context, PackageListSurgeryPackage
            surgeryPackage) {
        // A null package leaves the stored surgery data untouched. The method still returns true.
        if (null != surgeryPackage) {
            DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
            List<PackageData> storedSurgeryData;
            List<PackageData> newSurgeryData = new ArrayList<>();
            //to insert
            if ((null != surgeryPackage.getPackageList()) && (!surgeryPackage
                    .getPackageList().isEmpty())) {
                for (PackageList packageList : surgeryPackage.getPackageList()) {
                    if ((null != packageList.getProducts()) && (!packageList.getProducts().isEmpty
                            ())) {
                        for (Products products : packageList.getProducts()) {
                            PackageData packageData = new PackageData();
                            // New entries start unread and not dismissed. A stored match later
                            // updates the DB row instead of inserting this object.
                            packageData.setIsRead("false");
                            packageData.setIsDismissed("false");
                            packageData.setDueDate(Utils.handleStrNull(products
                                    .getDueDate()));
                            packageData.setPackageType(Utils.handleStrNull(products
                                    .getPackageType()));
                            packageData.setContentIndicator(Utils.handleStrNull(products
                                    .getContentIndicator()));
                            packageData.setLastOutReachDate(Utils.handleStrNull(products
                                    .getLastOutreachDate()));
                            packageData.setProductDesc(Utils.handleStrNull(products
                                    .getProductDesc()));
                            packageData.setProductTitle(Utils.handleStrNull(products
                                    .getProductTitle()));
                            packageData.setProductType(Utils.handleStrNull(products
                                    .getProductType()));
                            packageData.setMrn(packageList.getMrn());
                            packageData.setMemberName(Utils.handleStrNull(FrontController
                                    .getInstance().getMemberFirstName(context,
                                            packageList.getMrn())));
                            packageData.setMemberType(Utils.handleStrNull
                                    (FrontController.getInstance().getMemberTypeOnMRN(context,
                                            packageList.getMrn())));
                            newSurgeryData.add(packageData);
                        }
                    }
                }
            }
            //to read and delete
            storedSurgeryData = getSurgeryPackageData();
            // A null result is treated as an empty table, so every new entry is inserted as unread
            // and not dismissed.
            if (null == storedSurgeryData) {
                //no entry in db, insert everything
                for (PackageData data : newSurgeryData) {
                    //insert
                    databaseHandler.insert("SURGERYPACKAGE", data, "");
                }
            } else {
                // Each stored row is checked against every new entry, so this costs stored × new
                // comparisons. A stored row that matches no new entry keeps delete set to true and
                // is removed below.
                boolean delete;
                for (PackageData data : storedSurgeryData) {
                    delete = true;
                    for (int i = 0; i < newSurgeryData.size(); i++) {
                        PackageData surgeryCheck = newSurgeryData.get(i);
                        // Entries are matched on MRN, product type, product title and package
                        // type, compared without regard to case. All four are dereferenced here,
                        // so they must be non-null in the new data. All but MRN were passed
                        // through handleStrNull above.
                        if ((surgeryCheck.getMrn().equalsIgnoreCase(data.getMrn()))
                                && (surgeryCheck.getProductTitle().equalsIgnoreCase(data
                                .getProductTitle())) &&
                                (surgeryCheck.getPackageType().equalsIgnoreCase(data
                                        .getPackageType()))
                                && (surgeryCheck.getProductType().equalsIgnoreCase(data
                                .getProductType()))) {
                            // Marks the new entry as already present in the DB, so the final
                            // insert loop skips it and no duplicate row is written.
                            newSurgeryData.get(i).setUpdatedFromLast(true);
                            delete = false;
                            newSurgeryData.get(i).setIsRead("true");
                            //need to compare lastoutreaddate with db
                            if (!Utils.handleStrNull(data.getLastOutReachDate()).equalsIgnoreCase
                                    (Utils.handleStrNull(newSurgeryData.get(i)
                                            .getLastOutReachDate()))) {
                                // A changed outreach date drops the SURGERY_DISMISS record for
                                // this key and resets SURGERY_IS_DISMISSED to "false". An earlier
                                // dismissal therefore no longer applies once the outreach date
                                // moves.
                                databaseHandler.delete("SURGERY_DISMISS",
                                        "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?", new
                                                String[]{data.getMrn(), data.getProductType(),
                                                data.getProductTitle(), data.getPackageType()});
                                updateSurgeryCareIsDismissed(context, data.getMrn(), data
                                        .getProductType(), data.getProductTitle(), data
                                        .getPackageType(), "false");
                                // These values do not include SURGERY_IS_DISMISSED, so this update
                                // leaves the reset made just above in place.
                                ContentValues values = new ContentValues();
                                values.put("CONTENT_INDICATOR",
                                        Utils.handleStrNull(newSurgeryData.get(i)
                                                .getContentIndicator()));
                                values.put("ISREAD", "true");
                                values.put("LAST_OUTREACH_DATE", Utils.handleStrNull
                                        (newSurgeryData.get(i).getLastOutReachDate()));
                                values.put("SURGERYDETAIL", "");
                                databaseHandler.update("SURGERYPACKAGE", values,
                                        "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?", new
                                        String[]{data.getMrn(), data.getProductType(), data
                                        .getProductTitle(), data.getPackageType()});
                            } else {
                                //update everything but not the surgerydetail content
                                ContentValues values = new ContentValues();
                                values.put("ISREAD", "true");
                                values.put("CONTENT_INDICATOR",
                                        Utils.handleStrNull(newSurgeryData.get(i)
                                                .getContentIndicator()));
                                values.put("LAST_OUTREACH_DATE",
                                        Utils.handleStrNull(data.getLastOutReachDate()));
                                values.put("SURGERYDETAIL", "");
                                databaseHandler.update("SURGERYPACKAGE", values,
                                        "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?", new
                                                String[]{data.getMrn(), data.getProductType(),
                                                data.getProductTitle(), data.getPackageType()});
                            }
                            // Only the first new entry with a matching key is marked. If the new
                            // data holds two entries with the same key, the second stays unmarked
                            // and is inserted as an extra row.
                            break;
                        }
                    }
                    // The dismissal record and flag are cleared before the SURGERYPACKAGE row
                    // itself is deleted, so no SURGERY_DISMISS entry is left behind for a key that
                    // no longer exists.
                    if (delete) {
                        //entry does not exist, delete it
                        databaseHandler.delete("SURGERY_DISMISS",
                                "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?",
                                new String[]{data.getMrn(), data.getProductType(),
                                        data.getProductTitle(), data.getPackageType()});
                        updateSurgeryCareIsDismissed(context, data.getMrn(), data.getProductType(),
                                data.getProductTitle(), data.getPackageType(), "false");
                        databaseHandler.delete("SURGERYPACKAGE",
                                "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?",
                                new String[]{data
                                        .getMrn(), data.getProductType(), data.getProductTitle(),
                                data.getPackageType()});
                    }
                }
                //insert data which is available in the newSurgeryPackages list but not in DB
                for (PackageData data : newSurgeryData) {
                    // Only entries that matched no stored row are inserted. Matched ones were
                    // handled by the updates above.
                    if (!data.isUpdatedFromLast()) {
                        databaseHandler.insert("SURGERYPACKAGE", data, "");
                    }
                }
            }

        }
        return true;
    }

    /***
     * Write tip data into DB
     * @param context android context
     * @param tipList a tips model in JSON
     */
    public void setTips(Context context, List<TipsJsonObj> tipList) {
        // A null list leaves both tables as they are. An empty list clears them both and writes
        // nothing.
        if (null != tipList) {
            clearDBTable("TIP");
            clearDBTable("TIPIMAGE");
            DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
            List<TipImage> tipImages = new ArrayList<>();
            for (TipsJsonObj tip : tipList) {
                // Each tip must have a non-null image list. Every image is given its tip's title
                // and ID so it can be matched to its tip in TIPIMAGE.
                for (TipImage tipImage : tip.getTipImages()) {
                    tipImage.setTitle(tip.getTitle());
                    tipImage.setTipId(tip.getTipId());
                    tipImages.add(tipImage);
                }

            }
            for (TipImage image : tipImages) {
                databaseHandler.insert("TIPIMAGE", image, "");
            }
            for (TipsJsonObj tip : tipList) {
                databaseHandler.insert("TIP", tip, "");
            }
        }
    }

    /***
     * Stores URL patterns into DB
     *
     * @param patternsList well formatted json in pojo
     */

    public void setURLPatternsListIntoDb(List<PatternList> patternsList) {
        // Null or empty input keeps the existing patterns. The table is cleared only when there is
        // something to replace it with.
        if ((patternsList == null) || (patternsList.isEmpty())) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);

        //Clearing table before inserting data inside it
        clearDBTable("URLPATTERNSTABLE");
        for (PatternList patternList : patternsList) {
            PatternsListData dbPatternList = new PatternsListData();
            dbPatternList.setPatternType(Utils.handleStrNull(patternList.getPatternType()));
            dbPatternList.setPatternValue(Utils.handleStrNull(patternList.getPatternValue()));
            dbPatternList.setPattern(Utils.handleStrNull(patternList.getPattern()));
            // Priority is copied as is, while the string fields are passed through handleStrNull.
            dbPatternList.setPriority(patternList.getPriority());
            databaseHandler.insert("URLPATTERNSTABLE", dbPatternList, "");
        }
    }

    /**
     * Stores the bitmap as a Base64 string next to its attachment and message IDs. Insert failures
     * are only logged, so the caller gets no sign that nothing was stored.
     */
    public void storeAttachmentImageIntoDatabase(Context context, String attachmentId, Bitmap
            attachmentImage, String messageId) {
        ContentValues values = new ContentValues();
        values.put("attachment_id", attachmentId);
        // The Base64 conversion runs outside the try block, so an exception thrown here reaches
        // the caller.
        values.put("image", Utils.convertBitmapToBase64(attachmentImage));
        values.put("message_id", messageId);

        try {
            DatabaseHelper.getInstance(context)
                    .insert("ATTACHMENTIMAGES", values);
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public final void insertAppointmentQuestionnaires(List<Questionnaire> apptQuestionnaires,
                                                      String appointmentId, String appointmentDate,
                                                      String mrn) {
        // A null or empty list writes nothing.
        if ((null == apptQuestionnaires) || (apptQuestionnaires.size() <= 0)) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);

        for (Questionnaire questionnaire : apptQuestionnaires) {
            QuestionnaireData questionnaireDataObj = new QuestionnaireData();
            questionnaireDataObj.setMrn(mrn);
            questionnaireDataObj.setAppointmentID(appointmentId);
            questionnaireDataObj.setAppointmentDate(appointmentDate);
            questionnaireDataObj.setName(Utils.handleStrNull(questionnaire.getName()));
            questionnaireDataObj.setStatus(Utils.handleStrNull(questionnaire.getStatus()));
            questionnaireDataObj.setKpStatus(Utils.handleStrNull(questionnaire.getKpStatus()));

            // If serialization throws, the IDs column is stored as an empty string instead of
            // failing the whole insert. The identifiers below are handled the same way.
            String iDsString = "";
            List<IDsArray> iDsArray = questionnaire.getIDs();
            try {
                iDsString = GsonParser.getInstance().convertObjectToString(iDsArray);
            } catch (Exception e) {
                AppLogger.info(e.getMessage());
            }


            questionnaireDataObj.setType(Utils.handleStrNull(questionnaire.getType()));
            questionnaireDataObj.setiDs(iDsString);
            // The status code is chosen from kpStatus without regard to case. "New", "In-Progress"
            // or "inprogress", and "completed" map to their codes. A null or any other value
            // stores an empty code.
            if ("New".equalsIgnoreCase(questionnaire.getKpStatus())) {
                questionnaireDataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus
                        .NEW_QUESTIONNAIRE.getStatusCode());
            } else if ("In-Progress".equalsIgnoreCase(questionnaire
                    .getKpStatus()) || "inprogress"
                    .equalsIgnoreCase(questionnaire.getKpStatus())) {
                questionnaireDataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus
                        .IN_PROGRESS_QUESTIONNAIRE.getStatusCode());
            } else if ("completed".equalsIgnoreCase
                    (questionnaire.getKpStatus())) {
                questionnaireDataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus
                        .COMPLETED_QUESTIONNAIRE.getStatusCode());
            } else {
                questionnaireDataObj.setStatusCode("");
            }


            String identifiers = "";
            List<Identifier> mList = questionnaire.getIdentifiers();
            try {
                identifiers = GsonParser.getInstance().convertObjectToString(mList);
            } catch (Exception e) {
                AppLogger.info(e.getMessage());
            }

            questionnaireDataObj.setIdentifiers(identifiers);
            databaseHandler.insert("APPOINTMENTQUESTIONNAIRE", questionnaireDataObj, "");
        }
    }

    public final void insertAppointmentAssetIDs(List<String> appointmentAssetIDs,
                                                String appointmentId, String mrn) {
        if ((null == appointmentAssetIDs) || (appointmentAssetIDs.isEmpty())) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);

        // One APPTS_ASSET row is written per ID, in list order. Repeated IDs become repeated rows.
        for (int iterator = 0; iterator < appointmentAssetIDs.size(); iterator++) {
            AppointmentAssetIDs appointmentAssetIDsObj = new AppointmentAssetIDs();
            appointmentAssetIDsObj.setMrn(mrn);
            appointmentAssetIDsObj.setAppointmentID(appointmentId);
            appointmentAssetIDsObj.setAssetID(appointmentAssetIDs.get(iterator));
            databaseHandler.insert("APPTS_ASSET", appointmentAssetIDsObj, "");
        }
    }

    public final void populateUpcomingAppointmentInfo(UpcomingAppointment upcomingAppointment, String
            mAppointmentAdditionalInfo) {
        // If the JSON cannot be parsed, the error is logged and the appointment's list keeps its
        // previous value. The same holds for populateAppointmentInfo below.
        try {
            upcomingAppointment.setAppointmentAdditionalInfoList(GsonParser.getInstance()
                    .convertFromJsonArray(mAppointmentAdditionalInfo, AppointmentAdditionalInfo.class));
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public void updateCancerCareIsDismissed(Context context, String mrn, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("cancer_care_is_dismissed", isDismissed);
        // Updates every CANCER_CARE_SUMMARY row for this MRN.
        databaseHandler.update("CANCER_CARE_SUMMARY", values, "MRN =?", new String[]{mrn});
    }

    /**
     * Returns false only when the update throws SQLException. True does not show that a row with
     * this ID exists.
     */
    public boolean updateCardDismissedStatusInDb(long cardId) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();
        values.put("isCardDismissed", "true");

        String selection = "_ID = ?";
        String[] selectionArgs = {String.valueOf(cardId)};

        try {
            databaseHandler.update("ALERTSAPI", values, selection, selectionArgs);
            AppLogger.info("Updating isCardDismissed field in AlertsAPI table for announcement alert id = " + cardId);
            return true;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return false;
        }
    }

    public void updateDiabetesCareIsDismissed(Context context, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        List<DiabeticCareWrapperClass> diabeteCareList = getInstance(context).getDiabeticCareList(context);
        // Sets the dismissed flag for every MRN currently returned from the diabetic care list,
        // not just one member.
        for (DiabeticCareWrapperClass data : diabeteCareList) {
            ContentValues values = new ContentValues();
            values.put("diabetes_is_dismissed", isDismissed);
            databaseHandler.update("DIABETIC_CARE", values, "MRN =?", new String[]{data.getMrn()});
        }
    }

    public void updateDiabeticCare(Context context, List<DiabeticCareWrapperClass> diabeticCareList) {
        // A null or empty list updates nothing.
        if ((null == diabeticCareList) || (diabeticCareList.isEmpty())) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        for (DiabeticCareWrapperClass data : diabeticCareList) {
            ContentValues values = new ContentValues();
            values.put("diabetes_first_time_shown", "false");
            databaseHandler.update("DIABETIC_CARE", values, "MRN =?",
                    new String[]{data.getMrn()});
        }
    }

    public void updateIfydIsDismissed(Context context, String resourceId, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("IFYD_IS_DISMISSED", isDismissed);
        databaseHandler.update("IFYD_RESOURCE", values, "RESOURCE_ID =?", new String[]{resourceId});
    }

    public void updateNotifationOnToAllFields(Context context, boolean enable) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("value", enable ? "on" : "off");
        // A null where clause updates every row, so all preferences for all members are turned on
        // or off at once.
        databaseHandler.update("main.Member_Preference", values, null, null);
    }

    /***
     * Marks a tip as read in the TIP table.
     * @param tipId Tip Id for any particular tip to update the read field in DB.
     */
    public boolean updateReadFieldInDB(String tipId) {

        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();

        // Read state is stored as "1" here, while the other flags in this class are stored as
        // "true", "false", "on" or "off".
        values.put("READ", "1");

        String selection = "TIPID = ?";
        String[] selectionArgs = {tipId};

        try {
            databaseHandler.update("main.TIP", values, selection, selectionArgs);
            AppLogger.info("Updating field in TIP for tipid " + tipId);
            return true;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return false;
        }

    }

    public void updateSettings(String memberId, String preferenceName, boolean enable) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();
        values.put("value", enable
                ? "on" : "off");
        // Only the named preference for this member is changed. The value is stored as "on" or
        // "off".
        databaseHandler.update("main.Member_Preference", values, "id =? and name=? ",
                new String[]{memberId, preferenceName});
    }

    public void updateSurgeryCareIsDismissed(Context context, String mrn, String productType, String productTitle, String packageType, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("SURGERY_IS_DISMISSED", isDismissed);
        // Targets the single package identified by the same four-field key used in
        // setSurgeryPackageDataInDB.
        databaseHandler.update("SURGERYPACKAGE", values, "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?",
                new String[]{mrn, productType, productTitle, packageType});
    }

    public boolean updateeAlertReadDateInDB(String date1, String ealertId) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();
        // The date string is stored as passed in. No format is checked here.
        values.put("EALERTREADDATE", date1);
        try {
            databaseHandler.update("main.PHPITEM", values, "EALERTID = ?", new String[]{ealertId});
            AppLogger.info("Updating field in PHPITEM " + date1);
            return true;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return false;
        }

    }

    public final void populateAppointmentInfo(AppointmentListWrapperClass appointmentRecord, String
            mAppointmentAdditionalInfo) {
        try {
            appointmentRecord.setAppointmentAdditionalInfoList(GsonParser.getInstance()
                    .convertFromJsonArray(mAppointmentAdditionalInfo, AppointmentAdditionalInfo.class));
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * Adds the cursor's current row to memberList only if it fits the booking code. The well-child
     * codes take members under 18. The bump, mammogram and pap codes take female members aged 18
     * or over. Any other code, including null, takes every member. For example, AGE "17" passes
     * the well-child check and "18" does not.
     */
    public final void addMemberFromCursor(String bookingCode, MemberList memberList, Cursor cursor) {
        try {
            if (bookingCode != null && (Utils.getConfigValueForKey("APPT",
                    "well_child_p2c", appContext).equalsIgnoreCase(bookingCode)
                    || Utils.getConfigValueForKey("APPT",
                    "carepath_code_well_child", appContext).equalsIgnoreCase(bookingCode))) {

                if (cursor.getString(cursor.getColumnIndex("AGE")) != null &&
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                                "AGE"))) < 18) {
                    MemberData memberData = new MemberData();
                    // MRN and REL_ID are read by column position (2 and 18), so the cursor's query
                    // must keep that column order. AGE and GENDERCODE are looked up by name.
                    memberData.setMrn(cursor.getString(2));
                    memberData.setRelId(cursor.getString(18));
                    memberData.setAge(Integer.parseInt(cursor.getString(cursor.getColumnIndex
                            ("AGE"))));
                    memberList.getMemberList().add(memberData);
                }
            } else if (bookingCode != null && (Utils.getConfigValueForKey("APPT",
                    "bump_booking_code", appContext).equalsIgnoreCase(bookingCode) ||
                    Utils.getConfigValueForKey("APPT",
                            "booking_code_mammo", appContext).equalsIgnoreCase(bookingCode) ||
                    Utils.getConfigValueForKey("APPT",
                            "booking_code_pap", appContext).equalsIgnoreCase(bookingCode))) {
                // GENDERCODE must equal "F" exactly. Unlike the booking code comparison, this
                // check is case-sensitive.
                if (cursor.getString(cursor.getColumnIndex("AGE")) != null &&
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                                "AGE"))) >= 18 && cursor.getString(cursor
                        .getColumnIndex("GENDERCODE")) != null &&
                        Objects.equals(cursor.getString(cursor.getColumnIndex(
                                "GENDERCODE")), "F")) {
                    //only adult female members are added for these booking codes
                    MemberData memberData = new MemberData();
                    memberData.setMrn(cursor.getString(2));
                    memberData.setRelId(cursor.getString(18));
                    memberData.setAge(Integer.parseInt(cursor.getString(cursor.getColumnIndex
                            ("AGE"))));
                    memberList.getMemberList().add(memberData);
                }
            } else {
                MemberData memberData = new MemberData();
                memberData.setMrn(cursor.getString(2));
                memberData.setRelId(cursor.getString(18));
                // This branch does not check AGE for null. Integer.parseInt(null) throws
                // NumberFormatException, which is caught below, so the member is skipped rather
                // than added.
                memberData.setAge(Integer.parseInt(cursor.getString(cursor.getColumnIndex
                        ("AGE"))));
                memberList.getMemberList().add(memberData);
            }
        } catch (NumberFormatException ex) {
            // A non-numeric AGE skips only this row. The caller can go on to the next cursor row.
            AppLogger.exception("While parsing age in getMemberListForBookingFlow : " + ex.getMessage());
        }
    }

    /**
     * A null member ID leaves data unchanged. A non-numeric ID is logged and also leaves it
     * unchanged.
     */
    public final void setMemberIdFromMembers(Members member, PHPListData data) {
        try {
            if (member.getMemberId() != null) {
                data.setMemberId(Integer.parseInt(member.getMemberId()));
            }
        } catch (NumberFormatException e) {
            AppLogger.exception(e.getMessage());
        }
    }
}
