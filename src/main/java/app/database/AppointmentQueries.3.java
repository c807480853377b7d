package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.common.util.AppointmentTimeChecker;
import app.common.util.DateUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;

/**
 * Static appContext must be set before any method that calls
 * DatabaseHandler.getInstance(appContext).
 */
public class AppointmentQueries {

	public static Context appContext;
	public static ContentValues contentValues;

	/**
	 * Returns null when no row matches or any step fails. Failures are logged, not thrown.
	 */
	public AppointmentDetailsInfo getAppointmentDetailsInfo(String apptType, String context, String refReferralId) {
		Cursor cursor = null;

		AppointmentDetailsInfo result = null;
		try {
			// A null or empty referral id falls back to the query filtered by appointment type
			// alone. The argument order must match the placeholders of each query.
			if(refReferralId!=null && refReferralId.length()>0){
				cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getAppointmentDetailsByReferralQuery(), new String[]{apptType,refReferralId});
			}else{
				cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getAppointmentDetailsQuery(), new String[]{apptType});
			}
			AppointmentTimeChecker apptTimeChecker = new AppointmentTimeChecker();
			if (cursor != null && cursor.moveToFirst()) { 
				AppointmentDetailsInfo response = new AppointmentDetailsInfo();
				// Column positions are fixed, not looked up by name. Indices 39, 40, 43, 45 to 55
				// and 61 to 67 are skipped, so the query must keep this column order. Only the
				// first row is read.
				response.setMemberID(cursor.getInt(1));
				response.setAppointmentID(cursor.getString(2));
				response.setAppointmentDate(cursor.getString(3));
				response.setAppointmentBeginTime(cursor.getString(4));
				response.setActivityCode(cursor.getString(5));
				response.setBookingGuidelineID(cursor.getString(6));
				response.setBookingReasonNote(cursor.getString(7));
				response.setCanCancel(cursor.getString(8));
				response.setCanReschedule(cursor.getString(9));
				response.setSortID(cursor.getInt(10));
				response.setResourceID(cursor.getString(11));
				response.setDoctorName(cursor.getString(12));
				response.setDoctorHomepageURL(cursor.getString(13));
				response.setDoctorImageURL(cursor.getString(14));

				response.setFacilityID(cursor.getString(15));
				response.setFacilityName(cursor.getString(16));
				response.setFacilityDeptID(cursor.getString(17));
				response.setFacilitySubDeptID(cursor.getString(18));
				response.setFacilityDeptName(cursor.getString(19));
				response.setAdditionalInfo(cursor.getString(20));
				response.setApptLATITUDE(cursor.getString(21));
				response.setApptLONGITUDE(cursor.getString(22));
				response.setDeptApptPhone(cursor.getString(23));
				response.setDeptApptCancelPhone(cursor.getString(24));

				response.setAddreesLine1(cursor.getString(25));
				response.setAddreesCity(cursor.getString(26));
				response.setAddreesState(cursor.getString(27));
				response.setAddreesZip(cursor.getString(28));
				response.setBuildingName(cursor.getString(29));
				response.setApptType(cursor.getString(30));
				response.setDoctorRACFID(cursor.getString(31));
				response.setDoctorNUID(cursor.getString(32));
				response.setAlertMsg(cursor.getString(33));
				response.setEpicApptId(cursor.getString(34));
				response.setCheckinStatusId(cursor.getString(35));
				response.setCheckStatusDesc(cursor.getString(36));
				response.setBarCode(cursor.getString(37));
				response.setDateAvailableForCheckin(cursor.getString(38));
				response.setcancelPhoneNumber(cursor.getString(41));
				response.setreschedulePhoneNumber(cursor.getString(42));
				response.setInstructionsText(cursor.getString(44));
				// This must follow the setters for the check-in status id and the available date,
				// because it reads them back through the getters.
				response.setShowCheckinBtn(apptTimeChecker.getApptNMLStatus(response.getCheckinStatusId(), response.getDateAvailableForCheckin(), appContext,context));
				response.setVvMeetingID(cursor.getString(56));
				response.setRefProblemShortDesc(cursor.getString(57));
				response.setMemberApptPhoneNumber(cursor.getString(58));
				String apptTime = cursor.getString(59);
				response.setAppointmentTime(apptTime);
				String vendor = cursor.getString(60);
				response.setVendor(vendor);
				response.setAuthToken(cursor.getString(68));
				response.setMeetingID(cursor.getString(69));
				result = response;
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			// The isClosed check keeps a closed cursor from being closed twice. Close failures are
			// only logged, so the result computed above is still returned.
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}

		return result;
	}

	/**
	 * This method will provide details of Referral data for the passed Appointment Id
	 */
	public AppointmentDetailsInfo getAppointmentDetailsReferralInfo(String apptType, String context) {
		Cursor cursor = null;

		AppointmentDetailsInfo result = null;
		try {

			DatabaseHandler DBH = DatabaseHandler.getInstance(appContext);
			cursor = DBH.executeRawQuery(getReferralDetailsQuery(), new String[]{apptType});
			if (cursor != null && cursor.moveToFirst()) { 
				AppointmentDetailsInfo response = new AppointmentDetailsInfo();
				response.setCnclPhoneNbr(cursor.getString(0));
				response.setFacCd(cursor.getString(1));
				response.setOrgFacId(cursor.getString(2));
				response.setParrsAptIk(cursor.getString(3));
				response.setPrcCd(cursor.getString(4));
				response.setPrcDesc(cursor.getString(5));
				response.setRbkPhoneNbr(cursor.getString(6));
				response.setReflInitiationDt(cursor.getString(7));
				response.setReflRSRCId(cursor.getString(8));
				response.setSpcltyRqstIk(cursor.getString(9));
				response.setSpecCd(cursor.getString(10));
				response.setRequestStatusCd(cursor.getString(11));
				response.setRefProblemShortDesc(cursor.getString(12));
				response.setApptType(cursor.getString(13));
				response.setResourceID(cursor.getString(14));
				result = response;
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}

		return result;
	}

	/**
	 * Uses the passed context rather than appContext. Returns an empty string both when nothing
	 * matches and when the query fails.
	 */
	public String getAppointmentIdFromApptTable(Context context, String aptDate, String aptTime, String memberId) {
		Cursor returned = null;
		try {
			String  aptId="";
			DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
			// When several rows match, the one with the lowest SORTID is chosen. Arguments are
			// bound as time, date, member id to match the placeholder order.
			String query = "SELECT APPOINTMENTID FROM APPOINTMENT WHERE APPOINTMENTTIME = ? AND APPOINTMENTDATE = ? AND MRN = ? ORDER BY  SORTID ASC LIMIT 1";
			returned  = databaseHandler.executeRawQuery(query, new String[]{aptTime, aptDate, memberId});
			if (returned != null && returned.moveToFirst()) { 
				aptId =  returned.getString(returned.getColumnIndex("APPOINTMENTID"));
			}
			return aptId;
		} catch (Exception e) {
			// This failure is logged at info level, unlike the other methods here.
			Logger.info(e.getMessage());
		}finally {
			if (returned != null && !returned.isClosed()) {
				try {
					returned.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return "";

	}

	public List<ApptSpecialityReferralData> getAppointmentSpecialityReferralData() {
		Cursor cursor = null;
		List<ApptSpecialityReferralData>  result = null;
		ApptSpecialityReferralData apptSpecialityReferralData = null;
		String memberId = null;
		try {
			DatabaseHandler DBH = DatabaseHandler.getInstance(appContext);

			// The inner join on mrn leaves out referrals without a matching member row. Results
			// are ordered by member sort order, then initiation date. The getString indices below
			// follow this select list, and index 6 is M.mrn.
			cursor = DBH.executeQuery("select A.REFERRALID, A.CANCELPHONENBR, A.ENTRYUSERID, A.ORIGINFACID, M.firstname, M.membertype, M.mrn, " +
					"A.PARRSAPTID, A.PRCDESC, A.PROVIDERFACILITYDESFACCD, A.PROVIDERFACILITYFULLNAME, A.PROVIDERFACILITYORGFACID, " +
					"A.PROVIDERNAME, A.PROVIDERPHONEAREACODE, A.PROVIDERPHONENUMBER, A.PROVIDERRERRALRESOURCEID, A.PROVIDERSPECIALTYAREACD, " +
					"A.PROVIDERSPECIALTYAREANAME, A.REBOOKPHONENBR, A.REFERRALFACILITYDESFACCD, A.REFERRALFACILITYFULLNAME, A.REFERRALFACILITYORGFACID, " +
					"A.REFERRALINITIATIONDT, A.REFERRALPROBLEMCD, A.REFERRALPROBLEMDESC, A.REFERRALPROBLEMSHORTDESC, A.REFERRALRESPONSEDATE, " +
					"A.REFERRALSPECIALITYAREANAME, A.REFERRALSPECIALTYCD, A.REQUESTSTATUSCD, A.REQUESTSTATUSDESCRIPTION, A.SERVICEDATE, " +
					"A.SPCIALITYREQUESTID from main.REFERRALLIST A, main.Member M where m.mrn=A.mrn order by M.sortid ,A.REFERRALINITIATIONDT;"); 
			
			if (cursor != null && cursor.moveToFirst()) { 
				List<ApptSpecialityReferralData> apptSpecialityReferralDataList = new ArrayList<ApptSpecialityReferralData>();
				do {
					apptSpecialityReferralData = new ApptSpecialityReferralData();
					apptSpecialityReferralData.setReferralID(cursor.getString(0));
					apptSpecialityReferralData.setCancelPhoneNbr(cursor.getString(1));
					apptSpecialityReferralData.setEntryUserId(cursor.getString(2));
					apptSpecialityReferralData.setOriginFacId(cursor.getString(3));
					apptSpecialityReferralData.setMemberName(cursor.getString(4));
					apptSpecialityReferralData.setMemberType(cursor.getString(5));
					apptSpecialityReferralData.setMrn(cursor.getString(6));
					apptSpecialityReferralData.setParrsAptId(cursor.getString(7));
					apptSpecialityReferralData.setPrcDesc(cursor.getString(8));
					apptSpecialityReferralData.setProviderFacilityDesFacCd(cursor.getString(9));
					apptSpecialityReferralData.setProviderFacilityFullName(cursor.getString(10));
					apptSpecialityReferralData.setProviderFacilityOrgFacId(cursor.getString(11));
					apptSpecialityReferralData.setProviderName(cursor.getString(12));
					apptSpecialityReferralData.setProviderPhoneAreaCode(cursor.getString(13));
					apptSpecialityReferralData.setProviderPhoneNumber(cursor.getString(14));
					apptSpecialityReferralData.setProviderRerralResourceId(cursor.getString(15));
					apptSpecialityReferralData.setProviderSpecialtyAreaCd(cursor.getString(16));
					apptSpecialityReferralData.setProviderSpecialtyAreaName(cursor.getString(17));
					apptSpecialityReferralData.setRebookPhoneNbr(cursor.getString(18));
					apptSpecialityReferralData.setReferralFacilityDesFacCd(cursor.getString(19));
					apptSpecialityReferralData.setReferralFacilityFullName(cursor.getString(20));
					apptSpecialityReferralData.setReferralFacilityOrgFacId(cursor.getString(21));
					apptSpecialityReferralData.setReferralInitiationDt(cursor.getString(22));
					apptSpecialityReferralData.setReferralProblemCd(cursor.getString(23));
					apptSpecialityReferralData.setReferralProblemDesc(cursor.getString(24));
					apptSpecialityReferralData.setReferralProblemShortDesc(cursor.getString(25));
					apptSpecialityReferralData.setReferralResponseDate(cursor.getString(26));
					apptSpecialityReferralData.setReferralSpecialityAreaName(cursor.getString(27));
					apptSpecialityReferralData.setReferralSpecialtyCd(cursor.getString(28));
					apptSpecialityReferralData.setRequestStatusCd(cursor.getString(29));
					apptSpecialityReferralData.setRequestStatusDescription(cursor.getString(30));
					apptSpecialityReferralData.setServiceDate(cursor.getString(31));
					apptSpecialityReferralData.setSpcialityRequestId(cursor.getString(32));
					// Every entry is marked as a header.
					apptSpecialityReferralData.setHeader(true);
					apptSpecialityReferralDataList.add(apptSpecialityReferralData);
					memberId = cursor.getString(6);
				} while (cursor.moveToNext());
				// With no rows or on error the result stays null, not an empty list, so callers
				// must check for null.
				result = apptSpecialityReferralDataList;
			}		

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}

		return result;
	}

	/**
	 * The referral id and the appointment id are bound in that order to the schedule query's
	 * placeholders.
	 */
	public ApptSpecialityReferralScheduleData getAppointmentSpecialityReferralDataSchedule(
			String referralId, String apptId) {
		Cursor cursor = null;

		ApptSpecialityReferralScheduleData response = null;
		ApptSpecialityReferralScheduleData returnvalue = null;
		try {

			DatabaseHandler DBH = DatabaseHandler.getInstance(appContext);

			// Every row is read, but each pass replaces response, so only the last row's values
			// are returned. With no rows the result is null.
			cursor = DBH.executeRawQuery(getReferralScheduleQuery(), new String[]{referralId,apptId}); 
			if (cursor != null && cursor.moveToFirst()) { 
				do {
					response = new ApptSpecialityReferralScheduleData();
					response.setCnclPhoneNbr(cursor.getString(0));
					response.setRbkPhoneNbr(cursor.getString(1));
					response.setFacCd(cursor.getString(2));
					response.setOrgFacId(cursor.getString(3));
					response.setParrsAptIk(cursor.getString(4));
					response.setPrcCd(cursor.getString(5));
					response.setPrcDesc(cursor.getString(6));
					response.setReflRSRCId(cursor.getString(7));
					response.setReflInitiationDt(cursor.getString(8));
					response.setSpcltyRqstIk(cursor.getString(9));
					response.setSpecCd(cursor.getString(10));
					response.setRequestStatusCd(cursor.getString(11));
					response.setProblemShortDesc(cursor.getString(12));
				} while (cursor.moveToNext());
				returnvalue =  response;
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}

		return returnvalue;
	}

	public int getApptBadgeCount() {

		int count = 0;

		// The time setup runs outside the try block, so a failure there propagates to the caller
		// instead of returning 0.
		DatabaseHandler CUI = DatabaseHandler.getInstance(appContext);
		Calendar curnetBPST = null;
		long today = 0;
		curnetBPST = Calendar.getInstance();
		curnetBPST.setTimeZone(DateUtils.setTimeZoneToPST());
		curnetBPST.setTime(new Date());
		Calendar calendar = DateUtils.setCalendarData(curnetBPST);
		today = calendar.getTimeInMillis();

		Cursor nextCursor = null;

		try {
			nextCursor = CUI.executeQuery("select appointmentdate, appointmentbegintime, appttype, APPOINTMENT_HAS_SURGERY  from main.appointment order by sortid"); 
			if (nextCursor != null && nextCursor.moveToFirst()) { 
				// the count is only kept when all rows were read
				int rowCount = 0;
				while (!nextCursor.isAfterLast()) {
					String yyyymmddHHMM = String.valueOf(DateUtils.getApptDateTimeyyyymmddHHmm(
							nextCursor.getString(0),
							nextCursor.getString(1)));
					String appointmentType = nextCursor.getString(2);
					String appointmentDate = nextCursor.getString(0);
					// Boolean.parseBoolean gives false for null or any text other than "true" in
					// any case, so a missing surgery flag never counts.
					boolean apptHasSurgery = Boolean.parseBoolean(nextCursor.getString(3));

					// The parsed start value is subtracted from today's millisecond time, so both
					// must be in the same unit. For example, a difference of 5,400,000 ms gives 90
					// minutes.
					long minutesSinceAppt = TimeUnit.MILLISECONDS.toMinutes(today - Long.parseLong(yyyymmddHHMM));
					// A row counts when it is a "v" appointment that started within the last 120
					// minutes (0 itself excluded), when it starts later than 15 minutes before now
					// (900,000 ms), or when it is a surgery appointment on today's date.
					if(("v".equalsIgnoreCase(appointmentType)&& minutesSinceAppt > 0 && minutesSinceAppt <= 120)
							|| (Long.parseLong(yyyymmddHHMM) > today - (1000 * 60 * 15))
							|| (apptHasSurgery && (DateUtils.isApptOnToday(appointmentDate)))){
						rowCount++;
					}
					nextCursor.moveToNext();
				}
				count = rowCount;
			}
		} catch (Exception e) {
			Logger.exception("getApptBadgeCount "+e.getMessage());
		} finally {
			if (nextCursor != null && !nextCursor.isClosed()) {
				try {
					nextCursor.close();
				} catch (Exception e) {
					Logger.exception("getApptBadgeCount-f"+e.getMessage());
				}
			}
		}
		return count;
	}

	/**
	 * Returns the row count of the appointment calendar table, or -1 on error.
	 */
	public int getApptCalendarRowCount() {
		Cursor cursor = null;
		int totalRowCount = 0;

		try {
			DatabaseHandler dbh = DatabaseHandler.getInstance(appContext);
			cursor = dbh.executeQuery("select * from main.APPTCALENDAR"); 
			// A null or empty cursor leaves the count at 0. Only a thrown exception gives -1.
			if (cursor != null && cursor.getCount() > 0){
				Logger.info("Calendar Appointment table : row count : " + cursor.getCount());
				totalRowCount = cursor.getCount();
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			totalRowCount = -1;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return totalRowCount;
	}

}
