package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.utils.AppointmentComparator;

public class DatabaseUtils {
    public static ContentValues contentValues;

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
            AppointmentStatusHelper apptStatusHelper = new AppointmentStatusHelper();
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

}
