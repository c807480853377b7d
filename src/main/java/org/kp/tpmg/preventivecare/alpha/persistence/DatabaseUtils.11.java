package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummeryPlan;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;

public class DatabaseUtils {

    /**
     * getCount, getCountOFAssestOnApptId, getCountTestDBINsertion and getDataFromAppProfile get
     * the database helper through this static field rather than a passed-in context.
     */
    public static Context appContext;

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
            cursor = AlphaDBHelper.getInstance(context).executeQuery("SELECT * FROM CANCER_CARE_SUMMARY order by MEMBERTYPE, FIRSTNAME, LASTNAME;");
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
            dismissedCursor = AlphaDBHelper.getInstance(context).executeQuery("SELECT * FROM DISMISSED_CANCER_CARE order by MEMBERTYPE, FIRSTNAME, LASTNAME;");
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
            cursor = AlphaDBHelper.getInstance(context).executeRawQuery(query, new String[]{memberMrn});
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
            AlphaDBHelper myDbHelper = AlphaDBHelper.getInstance(cx);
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
        AlphaDBHelper myDbHelper = AlphaDBHelper.getInstance(appContext);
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
            AlphaDBHelper myDbHelper = AlphaDBHelper.getInstance(appContext);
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
            AlphaDBHelper myDbHelper = AlphaDBHelper.getInstance(context);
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
        AlphaDBHelper myDbHelper = AlphaDBHelper.getInstance(appContext);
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
            cursor = AlphaDBHelper.getInstance(appContext).executeQuery("SELECT * FROM APP_PROFILE");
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
                    ConfigRuntime.ConfigRuntimeHolder.setCommonConfigUrlListParams(appProfileHashMap);
                }
            }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return appProfileHashMap;
    }

}
