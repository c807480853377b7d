package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.networklib.gsonparser.parser.GsonParser;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentAdditionalInfo;

/**
 * Reads rows from the local database tables into model objects. Each method opens its own cursor
 * and closes it before returning.
 */
public class DatabaseUtils {

    public static Context appContext;
    public static ContentValues contentValues;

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

            AppointmentStatusHelper appointmentStatusHelper = new AppointmentStatusHelper();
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

}
