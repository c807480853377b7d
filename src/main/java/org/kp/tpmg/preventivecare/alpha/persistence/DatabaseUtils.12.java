package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.landingpage.healthreminder.model.HealthReminderTable;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareDismissedClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareProductObj;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DismissedDiabetesClass;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.networklib.gsonparser.impl.GsonParser;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;

/**
 * Reads local tables into model objects. Every method catches and logs its own exceptions and
 * returns what it had built by then, an empty list or a default object, rather than throwing.
 */
public class DatabaseUtils
{

	public static ContentValues contentValues;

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

			AppointmentStatusHelper appointmentStatusHelper = new AppointmentStatusHelper();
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
				// The cancellable and reschedulable flags both come from APPOINTMENT_CANCANCEL, so
				// the two always hold the same value.
				String cancellationPermit = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
				mAppointmentListWrapperClass.setAppointmentRulesCancellable(cancellationPermit != null && cancellationPermit.equals("1"));
				cancellationPermit = Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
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
}
