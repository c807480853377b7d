package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.dmc.common.service.models.EntitlementDecisions;

/**
 * Read-only queries over the local database, mapping rows to model objects or pushing config into
 * ConfigRuntime. Most methods open the helper with the static appContext, so it must be set before
 * any of them runs. Errors are logged and swallowed, so callers get an empty, null or partial
 * result instead of an exception.
 */
public class DatabaseUtils {

    public static Context appContext;
    public static ContentValues contentValues;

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
                ConfigRuntime.instance.setCommonAppProfileConfigModuleKeyValueParams(stringStringMap);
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
                ConfigRuntime.instance.setCommonConfigUrlListParams(stringStringMap);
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
            AppointmentStatusHelper appointmentStatusHelper = new AppointmentStatusHelper();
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
                            applyAppointmentAdditionalInfo(appointment, appointmentAdditionalInfo);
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
}
