package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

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
            contentValues.put("firstDoseDate", carePathManagementObject.getVaccine().getBookingStatus());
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
}
