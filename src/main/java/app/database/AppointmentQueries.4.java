package app.database;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.BookApptFacDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptHRDetails;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.ScheduleApptDocDetail;

public class AppointmentQueries {

	/**
	 * Every method except getCountOfAppointmentsHavingSameDateAndTime gets its DatabaseHandler
	 * from this field.
	 */
	public static Context appContext;

	// Returns appointment and member details when searched by appointmentID
	public AppointmentListData getApptDataFromApptId(String appointmentId) {
		Cursor cursor = null;
		// The result is never null. When no row matches, callers get an object with no fields set.
		AppointmentListData apptdta = new AppointmentListData();
		try {
			String[] selectionArgs= {appointmentId};
			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			final String query="select A.appointmentdate,A.appointmentbegintime,M.firstname,M.mrn,A.appttype,A.VVMEETINGID, A.appointmentId, A.APPOINTMENTTIME , M.LASTNAME " +
			        "from main.appointment A, main.Member M " +
			        "where m.mrn=A.mrn AND A.appointmentId=?;";
			cursor = databaseHandler.executeRawQuery(query, selectionArgs);

			// Only the first matching row is read.
			if (cursor != null && cursor.moveToFirst()) {
				apptdta.setMemberMRN(cursor.getString(cursor.getColumnIndex("MRN")));
				apptdta.setMemberName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
				apptdta.setMemberLastName(cursor.getString(cursor.getColumnIndex("LASTNAME")));
				apptdta.setAppointmentId(cursor.getString(cursor.getColumnIndex("APPOINTMENTID")));
				apptdta.setAppointmentTime(cursor.getString(cursor.getColumnIndex("APPOINTMENTTIME")));
				apptdta.setAppointmentBeginTime(cursor.getString(cursor.getColumnIndex("APPOINTMENTBEGINTIME")));
				apptdta.setAppointmentDate(cursor.getString(cursor.getColumnIndex("APPOINTMENTDATE")));
				apptdta.setAppttype(cursor.getString(cursor.getColumnIndex("APPTTYPE")));
				apptdta.setVvmeetingID(cursor.getString(cursor.getColumnIndex("VVMEETINGID")));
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
		return apptdta;
	}

	// Returns the map entries of the facilities in a group
	public List<FacilityMapData> getAreaFaclityForMapData(String groupID) {
		Cursor cursor = null;
		List<FacilityMapData> mapDataList = new ArrayList<FacilityMapData>();
		try {
			String[] selectionArgs = {groupID};

			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			// The empty '' column holds index 3, so latitude and longitude stay at 4 and 5.
			// Removing it shifts every later getFloat index.
			final String query = "select A.facid,A.siteId,F.facname,'',A.latitude,A.longitude from fac.facs F,fac.facsites A where F.facid=A.facid and A.isDeleted=0 and F.isDeleted=0 and A.pos=1 and F.groupid=?";
			cursor = databaseHandler.executeRawQuery(query, selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				mapDataList = new ArrayList<FacilityMapData>();
				do {
					FacilityMapData mapData = new FacilityMapData();
					mapData.setFacID(cursor.getString(0));
					mapData.setSiteID(cursor.getString(1));
					mapData.setFacName(cursor.getString(2));

					loadFavorite(mapData.getFacID(), mapData);

					mapData.setFacLat(cursor.getFloat(4));
					mapData.setFacLong(cursor.getFloat(5));
					mapDataList.add(mapData);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// On any failure, rows already collected are dropped and an empty list is returned, so
			// this method never returns null.
			mapDataList = new ArrayList<FacilityMapData>();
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
		return mapDataList;
	}

	public Bitmap getAttachmentImageForId(Context context, String id) {
		String selectQuery = "SELECT * FROM ATTACHMENTIMAGES WHERE attachment_id =?";
		final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
		Cursor cursor = databaseHandler.executeRawQuery(selectQuery, new String[] { id });

		Bitmap bitmap = null;
		// A null cursor skips decoding, and null is returned. A query or decode failure is logged
		// at info level and also returns null.
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					String image = cursor.getString(cursor.getColumnIndex("image"));
					bitmap = AppUtils.convertBase64ToBitmap(image);
				}
			} catch (Exception e) {
				Logger.info(e.getMessage());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					try {
						cursor.close();
					} catch (Exception e) {
						Logger.exception(e.getMessage());
					}
				}
			}
		}
		return bitmap;
	}

	public List<ScheduleApptDocDetail> getBookApptDoctorDetailsbyMemberForScheduling(String memberMRN)
	{
		Cursor cursor = null;
		// Stays null when no rows match, and is reset to null on error, so callers must null-check
		// rather than test for empty.
		List<ScheduleApptDocDetail> bean = null;
		try
		{
			String[] selectionArgs = {memberMRN};

			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			cursor = databaseHandler.executeRawQuery(doctorFacilitiesLinkageQuery(), selectionArgs);
			if (cursor != null && cursor.moveToFirst())
			{
				bean = new ArrayList<ScheduleApptDocDetail>();
				do
				{
					ScheduleApptDocDetail doctorsDatabean = new ScheduleApptDocDetail();
					doctorsDatabean.setFacId(cursor.getString(0));
					doctorsDatabean.setFacName(cursor.getString(1));
					doctorsDatabean.setLinkage(cursor.getString(2));
					bean.add(doctorsDatabean);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			bean = null;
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
		return bean;
	}

	public BookApptFacDetails getBookApptFacDetailsbyMember(String memberMRN) {
		Cursor cursor = null;
		List<BookApptFacDetails> bean = null;
		try {
			String[] selectionArgs = { memberMRN };

			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			cursor = databaseHandler.executeRawQuery(doctorFacilitiesQuery(), selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				bean = new ArrayList<BookApptFacDetails>();
				do {
					BookApptFacDetails doctorsDatabean = new BookApptFacDetails();
					doctorsDatabean.setFacId(cursor.getString(0));
					doctorsDatabean.setFacName(cursor.getString(1));
					bean.add(doctorsDatabean);
				} while (cursor.moveToNext());
				// All rows are built but only the first is returned. If there are no rows or an
				// error occurs, the result is null.
				if (!bean.isEmpty()) {
					return bean.get(0);
				}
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
		return null;
	}

	/* Runs a count query and returns its first column, or -1 */
	public int getCount(String query) {
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
		// A result of -1 marks a failure or a missing row, so it can be told apart from a real
		// count of zero.
		int count = -1;
		Cursor c = null;
		try {
			c = databaseHandler.executeQuery(query);
			if (c != null && c.moveToFirst()) {
				count = c.getInt(0);
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (c != null && !c.isClosed()) {
				try {
					c.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return count;
	}

	// Returns the number of assets linked to an appointment
	public int getCountOFAssestOnApptId(String appointmentId)
	{
		Cursor cursor = null;
		// A result of 0 covers both "no assets" and a failed query. The value is the number of
		// rows returned, not a column value.
		int assetCount=0;
		try
		{
			String[] selectionArgs = {appointmentId};
			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			String assetQuery = "select * FROM APPTS_ASSET where APPT_ID=?;";
			cursor = databaseHandler.executeRawQuery(assetQuery, selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				// The row count of the result set is used here because the query selects full rows
				// rather than count(*).
				assetCount= cursor.getCount();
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
		return assetCount;
	}

	public int getCountOfAppointmentsHavingSameDateAndTime(final Context context,String apptDate, final String apptTime, final String mrn) {
		final String selectQuery = "SELECT * FROM APPOINTMENT WHERE APPOINTMENTTIME =? AND APPOINTMENTDATE = ? AND MRN =? ORDER BY  SORTID ASC";

		Cursor cursor = null;
		int apptCount = 0;
		try {
			// This is the only query that uses the passed context rather than the static
			// appContext.
			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
			// Arguments follow the placeholder order (time, date, MRN), not the parameter order.
			cursor = databaseHandler.executeRawQuery(selectQuery, new String[] { apptTime, apptDate, mrn });
			if (cursor != null && cursor.moveToFirst()) {
				// The result is the number of rows that match, not a column value. An error also
				// yields 0.
				apptCount = cursor.getCount();
			}
		} catch (Exception e) {
			Logger.info(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return apptCount;
	}

	public List<DeptDetails> getDeptDetailsData(String deptID,String siteID) {
		Cursor cursor = null;
		List<DeptDetails> bean = null;
		try {
			String[] selectionArgs = { deptID, siteID };

			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			cursor = databaseHandler.executeRawQuery(departmentDetailsQuery(), selectionArgs);
			// fall back to the second query when the first returns no rows
			if (null != cursor && 0 == cursor.getCount()) {
				// The first cursor is closed here because the finally block only sees the cursor
				// that replaces it.
				cursor.close();
				cursor = databaseHandler.executeRawQuery(departmentDetailsNoPhoneQuery(), selectionArgs);
			}
			if (cursor != null && cursor.moveToFirst()) {
				bean = new ArrayList<DeptDetails>();

				do {
					DeptDetails deptBean = new DeptDetails();
					deptBean.setFacName(cursor.getString(0));
					deptBean.setDeptId(cursor.getString(1));
					deptBean.setDeptName(cursor.getString(2));
					deptBean.setStreet1(cursor.getString(3));
					deptBean.setStreet2(cursor.getString(4));
					deptBean.setCity_state_zip(cursor.getString(5));
					deptBean.setLatitude(cursor.getFloat(6));
					deptBean.setLongitude(cursor.getFloat(7));
					deptBean.setNote(cursor.getString(8));
					deptBean.setPhoneType(cursor.getString(9));
					deptBean.setPhoneNumber(cursor.getString(10));
					bean.add(deptBean);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// Any failure discards partial rows and returns null, the same as when neither query
			// finds anything.
			bean = null;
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
		return bean;
	}

	public List<DeptHRDetails> getDeptHRDetailsData(String deptID,String siteID) {
		Cursor cursor = null;
		List<DeptHRDetails> bean = null;
		try {
			// Bound in the placeholder order of departmentHoursQuery, site before department. This
			// is the reverse of the parameter order and of getDeptDetailsData, so keep the two in
			// step if either query changes.
			String[] selectionArgs = { siteID, deptID };

			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			cursor = databaseHandler.executeRawQuery(departmentHoursQuery(), selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				bean = new ArrayList<DeptHRDetails>();

				do {
					DeptHRDetails deptBean = new DeptHRDetails();
					deptBean.setType(cursor.getString(0));
					deptBean.setFromDay(cursor.getString(1));
					deptBean.setToDay(cursor.getString(2));
					deptBean.setFromTime(cursor.getString(3));
					deptBean.setToTime(cursor.getString(4));
					bean.add(deptBean);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// Null means either no hours rows or a failure. An empty list is never returned.
			bean = null;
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
		return bean;
	}

	public String getDocNuidByResourceId(String resourceId){
		Cursor cursor = null;
		String nuid=null;
		try {
			String[] selectionArgs = {resourceId};
			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			cursor = databaseHandler.executeRawQuery(doctorNuidQuery(), selectionArgs);
			// When several rows match, the last one wins. The result is null when no rows match
			// and "" on error.
			if (cursor != null && cursor.moveToFirst()) {
				do{
					nuid = cursor.getString(0);
				}while(cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			nuid = "";
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return nuid;
	}


	/* Returns the number of PHP items of a group for a member */


	public int getDueCount(String phpGroup,String mrn) {
		Cursor cursor = null;
		// count(*) always yields one row, so -1 here means the query failed, never that the member
		// has no items.
		int dueCount = -1;
		try {
			String[] selectionArgs = {phpGroup,mrn};
			final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			final String query="Select count(*) from main.PHPITEM P where P.phpgroup = ? and P.mrn =?;";
			cursor = databaseHandler.executeRawQuery(query, selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				dueCount = cursor.getInt(0);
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

		return dueCount;
	}

}
