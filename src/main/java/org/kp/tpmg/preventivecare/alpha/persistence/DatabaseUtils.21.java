package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import java.util.List;

import org.json.JSONArray;
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.CareManagementCarepath;
import org.kp.tpmg.preventivecare.alpha.model.json.Questionnaire;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralNote;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsRootResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfig;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfigConfiguration;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfigRootResposne;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigUrl;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.PreSignInConfig;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.PreSignInConfigurationJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummeryPlan;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DismissedDiabetesClass;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral;

/**
 * Utility class for common database operation.
 */
public class DatabaseUtils {

    /**
     * Read by isApptAddedToCalendar, which has no context parameter.
     */
    public static Context appContext;
    public static ContentValues contentValues;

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
                                ApplicationController.getInstance().setModalUIIfPlanIdIsUpdated(inContext, Boolean.TRUE);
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


}
