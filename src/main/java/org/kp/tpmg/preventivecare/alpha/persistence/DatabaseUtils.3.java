package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass;

// Shared ContentValues holder and the methods that copy appointment, referral and PHP item
// data into it, plus appointment delete and lookup helpers.
public class DatabaseUtils {

/**
 * Shared by every put method below, and none of them creates or clears it. A caller must assign a
 * fresh or cleared ContentValues before building each row. Keys from an earlier call stay in it,
 * and a put under a key already present replaces the old value. If it is null, the first put
 * throws NullPointerException.
 */
public static ContentValues contentValues;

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
				.handleStrNull(phpItemObject.getStatusId()));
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
}
