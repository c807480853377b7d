package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;

/**
 * Read helpers over DatabaseHelper queries. Each method opens its own cursor and closes it before
 * returning.
 */
public class DatabaseUtils
{
	public static ContentValues contentValues;
	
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
			AppointmentStatusHelper appStatusHelper = new AppointmentStatusHelper();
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
	


}
