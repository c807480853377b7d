package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;
import app.common.util.DateUtils;
import app.common.util.Logger;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.SipParticipantObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentReferralObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.LandingPageJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Products;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralDataListObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralNote;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;
import app.common.util.AppointmentTimeChecker;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefUpdateJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsUpdateJsonResp;
import org.kp.tpmg.ttg.testresults.model.EntitlementDecision;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import android.graphics.Bitmap;
import app.common.util.AppUtils;
import org.kp.tpmg.preventivecare.alpha.model.BookApptFacDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptHRDetails;
import org.kp.tpmg.preventivecare.alpha.model.ScheduleApptDocDetail;
import org.kp.tpmg.preventivecare.alpha.model.DeptList;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import java.util.HashMap;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import java.util.LinkedHashMap;
import org.kp.tpmg.preventivecare.alpha.model.MemberDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.Facility;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import app.appointment.state.AppState;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.DataServiceFacade;
import org.kp.tpmg.preventivecare.alpha.model.json.Asset;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYD;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYDResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InterruptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberApptsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.Provider;
import org.kp.tpmg.preventivecare.alpha.model.json.Resource;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberReferralsData;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageList;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.PatternList;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralRespObj;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionProperty;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionsList;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptAddrsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptMeetingObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptReferralObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDtJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PCPProvdrJsonObj;
import com.fasterxml.jackson.core.JsonProcessingException;
import org.kp.tpmg.preventivecare.alpha.model.json.IDsArray;
import org.kp.tpmg.preventivecare.alpha.model.json.Questionnaire;
import org.kp.tpmg.preventivecare.alpha.model.json.SipParticipant;

/**
 * Local database queries and content values for the app's tables
 */
public  class AppointmentQueries {

	public String currentFirstName;
	/**
	 * Shared by every getContentValues call and reset on each one.
	 */
	public static ContentValues contentValues;

	/**
	 * Created eagerly, so getInstance never returns null.
	 */
	public static AppointmentQueries instance = new AppointmentQueries();
	public static Context appContext;

	/**
	 * Opens a transaction on the handler, and commit ends it on the handler returned by the same
	 * getInstance call. Calls on both sides must therefore use the same appContext.
	 */
	public void beginTransaction() {

		// Uses the static appContext, as do the other methods without a Context parameter.
		// getInstance must have been called at least once before any of them.
		final DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		dbHelper.beginTransaction();
	}

	/**
	 * A null where clause deletes every row of the table.
	 */
	public void clearDBTable(String tableName) {
		final DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		dbHelper.delete(tableName, null, null);
	}

	public void closeDB() {
		final DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		dbHelper.closeDatabase();
		DatabaseHandler.resetDatabaseHandler();
	}

	public void commit() {
		final DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		dbHelper.commit();
	}

	/**
	 * Delete Appointment details and associated questions
	 * 
	 * @param appointmentId
	 *            String
	 */
	public static void deleteAppointment(String appointmentId) {
		// The appointment row and its questionnaire rows are removed by two separate deletes. No
		// transaction is opened here, so callers needing both to take effect together must wrap
		// this call in beginTransaction and commit.
		final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
		dbHandler.delete("APPOINTMENT", "APPOINTMENTID = ?", new String[]{appointmentId});
		dbHandler.delete("APPOINTMENTQUESTIONNAIRE", "APPOINTMENT_ID = ?", new String[]{appointmentId});

	}

	public boolean deleteAddedCalApptFromDB(String mrn,String appointmentID) {
		final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
		try {
			dbHandler.delete("APPTCALENDAR", "MRN = ? and APPOINTMENTID=? ;",
					new String[]{mrn, appointmentID});
			Logger.info("Appt deleted cancel/reschedule : Mrn :" + mrn +" : appt id : "+ appointmentID );
			// True means no exception was thrown, even if no row matched. Any exception is logged
			// and reported as false.
			return true;
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		}
		return false;
	}

	/**
	 * Delete the inbox msg from local database
	 * 
	 * @param selectedInboxMsgArray
	 * @return
	 */
	public boolean deleteInboxMsg(List<MessageInboxJsonObj> selectedInboxMsgArray) {
		final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
		StringBuilder sb = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		List<String> messageIDList = new ArrayList<String>();
		List<String> mrnList = new ArrayList<String>();
		for (MessageInboxJsonObj inboxMsgJsonObj : selectedInboxMsgArray) {
			messageIDList.add(inboxMsgJsonObj.getMessageID());
			mrnList.add(inboxMsgJsonObj.getMrn());
			sb.append("?, ");
			sb1.append("?, ");
		}
		String messageIDStr = sb.toString();
		// This drops the trailing ", " from the placeholder list. For two messages, "?, ?, "
		// becomes "?, ?". An empty list gives length 0 and substring(0, -2) throws. That throw
		// happens before the try block, so the selection must not be empty.
		messageIDStr = messageIDStr.substring(0, messageIDStr.length() - 2);
		String mrnStr = sb1.toString();
		mrnStr = mrnStr.substring(0, mrnStr.length() - 2);
		// Ids and MRNs are matched as two separate IN lists, not as pairs. A row is deleted when
		// its id is in the first list and its MRN is in the second.
		String message_numberArray = " MESSAGE_ID in (" + messageIDStr + ") and mrn in (" + mrnStr + ");";
		// Message ids come first and MRNs second, matching the order of the placeholders in the
		// where clause. For messages (m1, r1) and (m2, r2), the arguments are [m1, m2, r1, r2].
		messageIDList.addAll(mrnList);
		try {
			dbHandler.delete("Message_Inbox", message_numberArray, messageIDList.toArray(new String[messageIDList.size()]));
			return true;
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
		return false;
	}


	public void deleteMessageFromOutBox(Integer messageNumber, String primaryMrn) {

		final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
		try {
			dbHandler.delete("Message_Outbox", "MESSAGE_NUMBER = ? and PRIMARY_MRN=? ;", new String[]{String.valueOf(messageNumber), primaryMrn});
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
	}

	public void deleteSentMessageForMessageId(Context context, String messageID) {
		final DatabaseHandler dbHandler = DatabaseHandler.getInstance(context);
		dbHandler.delete("MESSAGESENTLISTITEM", "messageID = ?", new String[]{messageID});
	}

	public void deleteSubscription(Context context,String campaignId){
		final DatabaseHandler dbHandler = DatabaseHandler.getInstance(context);
		try{
			dbHandler.delete("SUBSCRIPTION_TABLE", "SUBSCRIPTION_CAMPAIGN_ID=?", new String[]{campaignId});
		}catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
	}


	public final void insertAppointmentReferral(String appointmentId){
		// A null id is skipped silently and nothing is inserted.
		if(appointmentId != null){
			final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
			AppointmentReferralObject referralObject = new AppointmentReferralObject();
			referralObject.setAppointmentID(appointmentId);
			dbHandler.insert("APPOINTMENTREFERRALTABLE", referralObject, "");
		}
	}


    /**
     * Reads the first interrupt entry stored for the given action ids
     */
    public List<InterruptListInfo> fetctInterruptListWRTActionID(String actionIds) {
        List<InterruptListInfo> interruptListInfos = null;
        Cursor cursor = null;
		try{
			final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
			String sqlQuery = "Select * from INTERRUPTLIST where ACTIONIDS= ?;";
			cursor = dbHandler.executeRawQuery(sqlQuery, new String[]{actionIds});

			// Only the first matching row is read. The result is null, not an empty list, when no
			// row matches or an exception is caught.
			if (cursor != null && cursor.moveToFirst()) {
				interruptListInfos = new ArrayList<InterruptListInfo>();
				InterruptListInfo interruptListInfo = new InterruptListInfo();
				interruptListInfo.setWebServieName(cursor.getString(cursor.getColumnIndex("WSCALLNAME")));
				interruptListInfo.setType(cursor.getString(cursor.getColumnIndex("UPDATETYPE")));
				interruptListInfo.setMsg(cursor.getString(cursor.getColumnIndex("UPDATEMESSAGE")));
				interruptListInfo.setNavigateType(cursor.getString(cursor.getColumnIndex("NAVIGATETYPE")));
				interruptListInfo.setNavigateTypeData(cursor.getString(cursor.getColumnIndex("NAVIGATETYPEDATA")));
				interruptListInfo.setActionIds(cursor.getString(cursor.getColumnIndex("ACTIONIDS")));
				interruptListInfos.add(interruptListInfo);
			}
		}catch (Exception e){
			Logger.exception(e.getMessage());
		}finally{
			// Closing is attempted only once. A failure while closing is logged and not rethrown.
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception ce) {
					Logger.exception(ce.getMessage());
				}
			}
		}
        return interruptListInfos;
    }

	/**
	 * getActionListData to get the Action list details
	 * @param mrn
	 * @return List<PhpActionListData>
	 */
	public List<PhpActionListData> getActionListData(String mrn, String carePathName) {
		List<PhpActionListData> phpobj = null;
        Cursor c = null;
        try {
            final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            String sqlQuery = "SELECT * FROM PHPITEMACTIONLIST WHERE PHPITEMACTIONLISTMRN =? AND PHPITEMACTIONLISTCAREPATHNAME =?;";
            c = dbHandler.executeRawQuery(sqlQuery, new String[]{mrn,carePathName});
            // Columns are read by position 1 to 11 from SELECT *, so this depends on the table's
            // column order. Column 0 is skipped. If no rows match or an exception is caught, the
            // method returns null.
            if(c!= null && c.moveToFirst()){
                List<PhpActionListData> actionList = new ArrayList<PhpActionListData>();
                do{
                    PhpActionListData phpItemActionlistData = new PhpActionListData();
                    phpItemActionlistData.setTitle(c.getString(1));
                    phpItemActionlistData.setType(c.getString(2));
                    phpItemActionlistData.setValue(c.getString(3));
                    phpItemActionlistData.setMedia(c.getString(4));
                    phpItemActionlistData.setChannel(c.getString(5));
                    phpItemActionlistData.setdisplayType(c.getString(6));
                    phpItemActionlistData.setcode(c.getString(7));
                    phpItemActionlistData.setsummary(c.getString(8));
                    phpItemActionlistData.setCaption(c.getString(9));
                    phpItemActionlistData.setMrn(c.getString(10));
					phpItemActionlistData.setCarePathName(c.getString(11));

                    actionList.add(phpItemActionlistData);
                }while(c.moveToNext());
                phpobj = actionList;
            }
        } catch (Exception e) {
			Logger.exception(e.getMessage());
        } finally {
			if (c != null && !c.isClosed()) {
				try {
					c.close();
				} catch (Exception ce) {
					Logger.exception(ce.getMessage());
				}
			}
		}

		return phpobj;
	}

	/**
	 * Method to get the Added Appt details from the table
	 * @param mrn
	 * @param appointmentId
     * @return
     */
	public ApptCalendarInfo getAddedCalApptFromDB(String mrn,String appointmentId) {
		ApptCalendarInfo apptCalendarInfo = null;
		Cursor c = null;
		try{
			final DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
			String sqlQuery = "select * from main.APPTCALENDAR A where A.MRN = ? and A.APPOINTMENTID = ?;";
			c = dbHandler.executeRawQuery(sqlQuery, new String[]{mrn,appointmentId});

			if(c!= null && c.moveToFirst()){
				ApptCalendarInfo calendarInfo=new ApptCalendarInfo();
				calendarInfo.setAppointmentId(c.getString(c.getColumnIndex("APPOINTMENTID")));
				calendarInfo.setMrn(c.getString(c.getColumnIndex("MRN")));
				calendarInfo.setCalendarId(c.getString(c.getColumnIndex("CALENDER_ID")));
				// Boolean.valueOf(String) is true only for "true" ignoring case. Null or any other
				// text gives false.
				calendarInfo.setIsApptAddedToCalendar(Boolean.valueOf(c.getString(c.getColumnIndex("CAL_APPT_IS_ADDED"))));
                calendarInfo.setAppointmentDate(c.getString(c.getColumnIndex("APPOINTMENTDATE")));
				calendarInfo.setIsApptSyncToServer(Boolean.valueOf(c.getString(c.getColumnIndex("CAL_SERVER_SYNC"))));
				apptCalendarInfo = calendarInfo;
			}
		}catch (Exception e){
			Logger.exception(e.getMessage());
		}
		finally{
			if(c != null && !c.isClosed()){
				try {
					c.close();
				} catch (Exception ce) {
					Logger.exception(ce.getMessage());
					}
			}
		}

		return apptCalendarInfo;
	}

	/**
	 * Method to check provided MRN is current or not
	 * 
	 * @param mrn
	 * @return
	 */
	public final boolean isCurrentMrn(String mrn) {
		// currentFirstName must be set before this is called, or this throws a
		// NullPointerException. The comparison ignores case.
		return currentFirstName.equalsIgnoreCase(mrn);
	}


	/**
	 * Method to build the content values for a row of the given table
	 * 
	 * @param tableName
	 *            String
	 * @param dataObj
	 *            Object
	 * @return ContentValues
	 */
	public static ContentValues getContentValues(String tableName, Object dataObj) {
		// Each call replaces the shared static contentValues, and every put, map and set helper
		// below writes into that field. A row must therefore be built by calling this method and
		// reading its result before the next call replaces the field.
		contentValues = new ContentValues();

		if ("APPOINTMENT".equalsIgnoreCase(tableName)) {

			putAppointment((ApptJsonObj) dataObj);

		} else if ("MEMBER".equalsIgnoreCase(tableName)) {

			mapMemberInfo((MbrInfoJsonObj) dataObj);

		}
		else if ("TIP".equalsIgnoreCase(tableName)) {
			mapTips((TipsJsonObj) dataObj);
		} else if ("TIPIMAGE".equalsIgnoreCase(tableName)) {

			mapTipImage((TipImage) dataObj);

		}

		else if ("MYDOCTOR".equalsIgnoreCase(tableName)) {
			mapProvider((ProviderJsonObj) dataObj);
		} else if ("PHPITEM".equalsIgnoreCase(tableName)) {
			mapPhpItem((PhpItemsJsonObj) dataObj);
		} else if ("PREFERENCE".equalsIgnoreCase(tableName)) {
			mapPreferences((MbrPrefsJsonObj) dataObj);
		} else if ("LANDINGPAGE".equalsIgnoreCase(tableName)) {
			putLandingPage((LandingPageJsonObj) dataObj);
		} else if ("ALLERGY".equalsIgnoreCase(tableName)) {
			putAllergy((AllergyJsonObj) dataObj);
		} else if ("Entitlements".equalsIgnoreCase(tableName)) {
			putDecision((DecisionJsonObj) dataObj);
		} else if ("Alert".equalsIgnoreCase(tableName)) {
			putMessageCount((MessageCountJsonObj) dataObj);
		} else if ("Message_recipient".equalsIgnoreCase(tableName)) {
			putMessageRecipient((MessageRecipientJsonObj) dataObj);
		} else if ("Message_Inbox".equalsIgnoreCase(tableName)) {
			putMessageInbox((MessageInboxJsonObj) dataObj);
		} else if ("Message_Sent".equalsIgnoreCase(tableName)) {
			setContentValuesSentMessage((MessageSentJsonObj) dataObj);
		} else if ("Message_Outbox".equalsIgnoreCase(tableName)) {
			putMessageSent((MessageSentJsonObj) dataObj);
		} else if ("PHPITEMACTIONLIST".equalsIgnoreCase(tableName)) {
			mapActionList((PhpItemsActionList) dataObj);
		} else if ("PHPITEMADDITIONALREFERENCE".equalsIgnoreCase(tableName)) {
			mapAdditionalReference((PhpItemsAdditionalReferenceList) dataObj);
		}else if ("PHPITEMLEARNMORELIST".equalsIgnoreCase(tableName)) {
			mapLearnMoreList((PhpItemLearnMoreList) dataObj);
		} else if ("REFERRALLIST".equalsIgnoreCase(tableName)) {
			saveReferralData((ReferralDataListObj) dataObj);
		} else if ("REFERRALNOTES".equalsIgnoreCase(tableName)) {
			putReferralNote((ReferralNote) dataObj);
		} else if ("REFSTATEHOLDER".equalsIgnoreCase(tableName)) {
			putReferralStateHolder((ReferralStateHolder) dataObj);
		} else if ("REFECONSULTJSESSIONID".equalsIgnoreCase(tableName)) {
			putEConsultSession((JSONObject) dataObj);
		} else if ("SURGERYPACKAGE".equalsIgnoreCase(tableName)) {
			mapProducts((Products) dataObj);
		} else if ("MATERNITYPACKAGE".equalsIgnoreCase(tableName)) {
			mapMaternityPackage((MaternityPackageJsonResponse) dataObj);
		} else if ("NEWBABYPACKAGE".equalsIgnoreCase(tableName)) {
			putNewBabySubscription((NewBabySubscriptionList) dataObj);
		} else if ("MESSAGESENTLISTITEM".equalsIgnoreCase(tableName)) {
			setContentValuesSentMessagesListData((MessageInboxJsonObj) dataObj);
		} else if ("APPOINTMENTQUESTIONNAIRE".equalsIgnoreCase(tableName)) {
			saveQuestionnaire((QuestionnaireData) dataObj);
		} else if ("URLPATTERNSTABLE".equalsIgnoreCase(tableName)) {
			setContentValuesPatterns((PatternsListData) dataObj);
		}else if ("IFYD_RESOURCE".equalsIgnoreCase(tableName)) {
			setContentValuesIfydResource((IFYDWrapperObject) dataObj);
		}else if ("IFYD_PROVIDER".equalsIgnoreCase(tableName)) {
			putIfydProvider((IFYDWrapperObject) dataObj);
		}else if ("IFYD_ASSET".equalsIgnoreCase(tableName)) {
			putIfydAsset((IFYDWrapperObject) dataObj);
		}else if ("APPTS_ASSET".equalsIgnoreCase(tableName)) {
			putAppointmentAssetIds((AppointmentAssetIDs) dataObj);
		}else if ("SIPPARTICIPANTS".equalsIgnoreCase(tableName)) {
			putSipParticipant((SipParticipantObj) dataObj);
		}else if ("APPOINTMENTREFERRALTABLE".equalsIgnoreCase(tableName)) {
			putAppointmentReferral((AppointmentReferralObject) dataObj);
		}else if ("APPTS_SURGERY_TABLE".equalsIgnoreCase(tableName)) {
			putAppointmentSurgery((AppointmentSurgeryObject) dataObj);
		}else if ("SUBSCRIPTION_TABLE".equalsIgnoreCase(tableName)) {
			putPregnancySubscription((SubscriptionDataObject) dataObj);
		} else {
			// The other tables (APP_PROFILE, ENTITLEMENTS, the P2C referrals and appointments, ...)
			// are built by DatabaseUtils; a table neither knows gives an empty ContentValues.
			return DatabaseUtils.getContentValues(tableName, dataObj);
		}
		// A dataObj of the wrong class for its table fails its cast with a ClassCastException
		// before this return.
		return contentValues;
	}

	public static void setContentValuesPatterns(PatternsListData patternsData) {
		if (patternsData != null) {
			// A null object only logs an error and leaves contentValues empty. The same applies to
			// the other helpers.
			contentValues.put("PATTERN_LIST", patternsData.getPattern());
			contentValues.put("PATTERN_TYPE", patternsData.getPatternType());
			contentValues.put("PATTERN_VALUE", patternsData.getPatternValue());
		} else {
			Logger.error("Patterns object is null");
		}
	}

	public static void setContentValuesSentMessage(MessageSentJsonObj sentMessage) {
		if (sentMessage != null) {
			contentValues.put("BODY", sentMessage.getBody());
			// The parsed date is stored as the decimal text of the long, not as an integer column
			// value.
			contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(sentMessage.getCreated()));
			contentValues.put("DEVICE_ID", sentMessage.getDeviceID());
			contentValues.put("FROM_ADDRESS", sentMessage.getFromAddress());
			contentValues.put("MESSAGE_ID", sentMessage.getMessageID());
			contentValues.put("MESSAGE_TYPE", sentMessage.getMessageType());
			contentValues.put("MRN", sentMessage.getMrn());
			contentValues.put("NEED_TO_SEND_FLAG", sentMessage.getNeedToSendFlag());
			contentValues.put("RELID", sentMessage.getRelId());
			contentValues.put("SENT_FLAG", sentMessage.getSentFlag());
			contentValues.put("SUBJECT", sentMessage.getSubject());
			contentValues.put("SYSTEM_ID", sentMessage.getSystemID());
			contentValues.put("TO_ADDRESS", sentMessage.getToAddress());
			contentValues.put("TRANSACTION_TYPE", sentMessage.getTransactionType());
		} else {
			Logger.error("Sent Messsage object is  null");
		}
	}

	public static void setContentValuesIfydResource(IFYDWrapperObject ifydObject) {
		if (ifydObject != null) {
			contentValues.put("RESOURCE_ID", ifydObject.getResourceId());
			contentValues.put("MRN", ifydObject.getMemberMrn());
			contentValues.put("HAS_REFERRAL", ifydObject.getHasReferral());
			contentValues.put("DATE", ifydObject.getDate());
		} else {
			Logger.error("IFYD object is null");
		}
	}

	public static void setContentValuesSentMessagesListData(MessageInboxJsonObj sentMessage) {
		if (sentMessage != null) {
			contentValues.put("canBeReplied", sentMessage.getCanBeReplied());
			// This table uses camel-case column names, unlike the upper-case names used for
			// Message_Sent.
			contentValues.put("created", "" + DateUtils.convertDateStringToLong(sentMessage.getCreated()));
			contentValues.put("firstRead", sentMessage.getFirstRead());
			contentValues.put("folder", sentMessage.getFolder());
			contentValues.put("fromAddress", sentMessage.getFromAddress());
			contentValues.put("messageID", sentMessage.getMessageID());
			contentValues.put("messageType", sentMessage.getMessageType());
			contentValues.put("mrn", sentMessage.getMrn());
			contentValues.put("numberOfAttachments", sentMessage.getNumberOfAttachments());
			contentValues.put("recipientName", sentMessage.getRecipientName());
			contentValues.put("relId", sentMessage.getRelId());
			contentValues.put("subject", sentMessage.getSubject());
			contentValues.put("system", sentMessage.getSystem());
			contentValues.put("toAddress", sentMessage.getToAddress());
			contentValues.put("transactionType", sentMessage.getTransactionType());
			contentValues.put("body", sentMessage.getBody());
			contentValues.put("attachments", sentMessage.getAttachments());
		} else {
			Logger.error("sent message list object is null");
		}
	}

	public static AppointmentQueries getInstance(Context context) {
		// Every call overwrites the static appContext, so later queries use the most recently
		// passed context. The same instance is always returned.
		appContext = context;
		return instance;
	}

    /*
     * Load the appointments with their member details; only today's when the flag is set
     */
    public List<AppointmentListData> getAppointListViewData(boolean isHybridActive) {
        List<AppointmentListData> appointmentListData = null;
        String query = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            if (isHybridActive) {
                query = "select A.appointmentdate,A.appointmentbegintime,A.providerdisplayname,M.firstname,M.membertype,M.mrn,A.appttype,A.resourceid,A.EPIC_APPT_ID, A.CHECK_IN_STATUS_ID," +
                        "A.CHECK_STATUS_DESC ,A.BARCODE ,A.DATE_AVAILABLE_FOR_CHECKIN, A.appointmentId , A.FACILITYNAME , A.APPOINTMENTTIME ," +
                        "A.VVMEETINGID , M.LASTNAME, A.APPOINTMENTVENDOR, A.APPOINTMENTAUTHTOKEN, A.APPOINTMENTMEETINGSTATUS, A.APPOINTMENTMEETINGID,A.APPOINTMENT_HAS_SURGERY, A.SORTID from main.appointment A, main.Member M" +
                        " where m.mrn=A.mrn and A.appointmentdate = ? order by A.appointmentdate ,A.appointmentbegintime;";
                // This returns only today's appointments, matched against the device date as a
                // bound parameter. Unlike the other branch, sortid is not part of the order.
                cursor = dbHandler.executeRawQuery(query, new String[]{DateUtils.getDeviceDate()});

            } else {
                query = "select A.appointmentdate,A.appointmentbegintime,A.providerdisplayname,M.firstname,M.membertype,M.mrn,A.appttype,A.resourceid,A.EPIC_APPT_ID, A.CHECK_IN_STATUS_ID," +
                        "A.CHECK_STATUS_DESC ,A.BARCODE ,A.DATE_AVAILABLE_FOR_CHECKIN, A.appointmentId , A.FACILITYNAME , A.APPOINTMENTTIME ," +
                        " A.VVMEETINGID , M.LASTNAME, A.APPOINTMENTVENDOR, A.APPOINTMENTAUTHTOKEN, A.APPOINTMENTMEETINGSTATUS, A.APPOINTMENTMEETINGID, A.APPOINTMENT_HAS_SURGERY, A.SORTID from main.appointment A, main.Member M" +
                        " where m.mrn=A.mrn order by A.appointmentdate ,A.appointmentbegintime, A.sortid;";
                cursor = dbHandler.executeQuery(query);
            }
            AppointmentTimeChecker appointmentTimeChecker = new AppointmentTimeChecker();
            // A null cursor or zero rows skips the loop, leaving the result null.
            if (null != cursor && cursor.moveToFirst()) {
                appointmentListData = new ArrayList<AppointmentListData>();
                do {
                    AppointmentListData data = new AppointmentListData();
                    // Indexes 0 to 21 follow the column order of both select lists above, so a
                    // column added or moved in either query must be matched here.
                    data.setAppointmentDate(cursor.getString(0));
                    data.setAppointmentBeginTime(cursor.getString(1));
                    data.setDoctorName(cursor.getString(2));
                    data.setMemberName(cursor.getString(3));
                    data.setMemberType(cursor.getString(4));
                    data.setMemberMRN(cursor.getString(5));
                    data.setAppttype(cursor.getString(6));
                    data.setApptresourceid(cursor.getString(7));
                    data.setEpicApptId(cursor.getString(8));
                    data.setCheckinStatusId(cursor.getString(9));
                    data.setCheckStatusDesc(cursor.getString(10));
                    data.setBarCode(cursor.getString(11));
                    data.setDateAvailableForCheckin(cursor.getString(12));
                    data.setAppointmentId(cursor.getString(13));
                    data.setFacilityname(cursor.getString(14));
                    data.setShowCheckinBtn(appointmentTimeChecker.getApptNMLStatus(data.getCheckinStatusId(), data.getDateAvailableForCheckin(), appContext, cursor.getString(5)));
                    data.setAppointmentTime(cursor.getString(15));
                    data.setVvmeetingID(cursor.getString(16));
                    data.setMemberLastName(cursor.getString(17));
                    data.setVendor(cursor.getString(18));
                    data.setAuthToken(cursor.getString(19));
                    data.setMeetingStatus(cursor.getString(20));
                    data.setMeetingID(cursor.getString(21));

                    // The surgery flag and object are set only when the column is non-null.
                    // parseBoolean yields true only for "true" in any letter case, so any other
                    // text sets the flag to false, but the surgery lookup still runs.
                    if (cursor.getString(cursor.getColumnIndex("APPOINTMENT_HAS_SURGERY")) != null) {
                        data.setSurgery(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("APPOINTMENT_HAS_SURGERY"))));
                        data.setAppointmentSurgeryObject(getSurgeryDataOnAppointmentId(appContext, data.getAppointmentId(), cursor.getString(cursor.getColumnIndex("SORTID"))));
                    }

                    appointmentListData.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception("getAppointListViewData----" + e.getMessage());
        } finally {
            // Closing in finally releases the cursor on every path, including after a caught
            // exception. A failure while closing is only logged.
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        // Returns null, not an empty list, when there are no rows or the query fails.
        return appointmentListData;
    }

    // Load All Facility Data
    public List<FacList> getAllFaclityData(String... resCalling) {
        List<FacList> facilityListData = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // Passing "Appt" as the first argument leaves out facility aliases. With no argument
            // or any other value, aliases are merged in and the result is sorted by name.
            if (resCalling.length > 0 && "Appt".equals(resCalling[0])) {
                // Facilities with a favorite row whose deptId is empty carry that favorite value.
                // Every other non-deleted facility gets an empty favorite. UNION drops duplicate
                // rows.
                cursor = dbHandler.executeQuery("Select F.FACNAME,MF.FAVORITE, F.FACID,F.GROUPID from FACS F, FAVORITES MF where F.isDeleted=0 and " +
                        "F.facid=MF.facid and MF.deptId=''\tUNION Select F.FACNAME,'', F.FACID,F.GROUPID from FACS F where F.isDeleted=0 and facid not in(" +
                        "Select  F.FACID from FACS F, FAVORITES MF where F.isDeleted=0 and F.facid=MF.facid and MF.deptId='')");
            } else {
                cursor = dbHandler.executeQuery(" Select F.FACNAME,MF.FAVORITE, F.FACID,F.GROUPID from FACS F, " +
                        "FAVORITES MF where F.isDeleted=0 and F.facid=MF.facid and MF.deptId=''\tUNION Select F.FACNAME,'', " +
                        "F.FACID,F.GROUPID from FACS F where F.isDeleted=0 and facid not in(" +
                        "Select  F.FACID from FACS F, FAVORITES MF where F.isDeleted=0 and F.facid=MF.facid and MF.deptId='') UNION " +
                        "SELECT FACALIAS,'',FACID, '' from FACALIASES where isDeleted=0 order by FACALIAS;");
            }
            if (null != cursor && cursor.moveToFirst()) {
                facilityListData = new ArrayList<FacList>();
                do {
                    FacList data = new FacList();
                    data.setFacName(cursor.getString(0));
                    data.setFacFavourite(cursor.getString(1));
                    data.setFacID(cursor.getString(2));
                    data.setFacGroupID(cursor.getString(3));
                    facilityListData.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        // Returns null when nothing matched or the query failed.
        return facilityListData;
    }

    /**
     * Returns allergy descriptions for one member. The query text comes from
     * allergyDescriptionsQuery, with the MRN as its single bound parameter.
     */
    public List<String> getAllergies(String mrn) {
        String query;
        Cursor cursor = null;
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        List<String> allergiesList = new ArrayList<String>();
        try {
            query = allergyDescriptionsQuery();
            cursor = dbHandler.executeRawQuery(query, new String[]{mrn});
            if (null != cursor && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    allergiesList.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // On failure this yields an empty list, so callers never get null from this method.
            allergiesList = new ArrayList<String>();
            Logger.exception(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return allergiesList;
    }

    public MbrPrefsUpdateJsonResp getAllMemberPreferences() {
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        String queryString;
        Cursor cursor = null;
        MbrPrefsUpdateJsonResp mbrPrfJsonObjgbl = new MbrPrefsUpdateJsonResp();
        MbrPrefUpdateJsonResp mbrPrefUpdateJsonRespluc = new MbrPrefUpdateJsonResp();
        try {
            queryString = "Select * from main.PREFERENCE";
            cursor = dbHandler.executeQuery(queryString);
            if (null != cursor && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    MbrPrefsJsonObj mbrPrfJsonObjluc = new MbrPrefsJsonObj();
                    // Column 0 of PREFERENCE is skipped. Indexes 1 to 5 rely on the table's column
                    // order, since the query selects all columns.
                    mbrPrfJsonObjluc.setPreferenceId(cursor.getInt(1));
                    mbrPrfJsonObjluc.setMrn(cursor.getString(2));
                    mbrPrfJsonObjluc.setPreferenceType(cursor.getString(3));
                    mbrPrfJsonObjluc.setName(cursor.getString(4));
                    mbrPrfJsonObjluc.setValue(cursor.getString(5));
                    mbrPrefUpdateJsonRespluc.getPreferences().add(mbrPrfJsonObjluc);
                    cursor.moveToNext();
                }
            }
            mbrPrfJsonObjgbl.setPreferences(mbrPrefUpdateJsonRespluc);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // Returns null only on failure. With no rows, the response is still returned with no
            // preferences added.
            return null;
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return mbrPrfJsonObjgbl;
    }

    public List<PhpTimelyTipData> getAdditionalReferenceListData(String test, String memberMrn) {
        String query;
        Cursor cursor = null;
        List<PhpTimelyTipData> additionalreferenceListData = null;

        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            query = "SELECT * FROM PHPITEMADDITIONALREFERENCE WHERE PHPITEMADDITIONALREFERENCELISTMRN =? AND PHPITEMADDITIONALREFERENCECAREPATHNAME =?;";
            // The first argument is bound to PHPITEMADDITIONALREFERENCELISTMRN and the second to
            // PHPITEMADDITIONALREFERENCECAREPATHNAME, in that order.
            cursor = dbHandler.executeRawQuery(query, new String[]{test, memberMrn});
            if (null != cursor && cursor.moveToFirst()) {
                additionalreferenceListData = new ArrayList<PhpTimelyTipData>();
                do {
                    PhpTimelyTipData data = new PhpTimelyTipData();
                    // Column 0 is skipped. Indexes 1 to 10 rely on the table's column order under
                    // select *.
                    data.setTitle(cursor.getString(1));
                    data.setType(cursor.getString(2));
                    data.setValue(cursor.getString(3));
                    data.setMedia(cursor.getString(4));
                    data.setChannel(cursor.getString(5));
                    data.setDisplayType(cursor.getString(6));
                    data.setcode(cursor.getString(7));
                    data.setsummary(cursor.getString(8));
                    data.setMrn(cursor.getString(9));
                    data.setCarePathName(cursor.getString(10));
                    additionalreferenceListData.add(data);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Logger.exception(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        // Returns null when nothing matched or the query failed.
        return additionalreferenceListData;
    }

    public List<FacilityMapData> getAllFaclityForMapData() {
        Cursor cursor = null;
        List<FacilityMapData> fclmapdata = new ArrayList<FacilityMapData>();
        String query;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // This keeps one site per facility: the one whose siteid is the facility id plus "A",
            // so facility 123 matches only site 123A. Deleted facilities and deleted sites are
            // both left out. The tables are read through the schema named fac, which must be
            // attached to the connection.
            query = "SELECT S.SITENAME,S.FACID, S.siteid ,S.LATITUDE, S.LONGITUDE, '' FROM fac.FACSITES S,fac.facs F where"
                    + " S.siteid = S.FACID || 'A' and S.facid=F.facid and F.isDeleted=0 and S.isDeleted=0;";

            cursor = dbHandler.executeQuery(query);
            if (null != cursor && cursor.moveToFirst()) {
                fclmapdata = new ArrayList<FacilityMapData>();
                do {
                    FacilityMapData items = new FacilityMapData();
                    items.setFacName(cursor.getString(0));
                    items.setFacID(cursor.getString(1));
                    items.setSiteID(cursor.getString(2));
                    items.setFacLat(cursor.getFloat(3));
                    items.setFacLong(cursor.getFloat(4));
                    loadFavorite(items.getFacID(), items);
                    fclmapdata.add(items);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // Rows already collected are dropped on failure, so the caller gets either the full
            // result or an empty list, never null.
            fclmapdata = new ArrayList<FacilityMapData>();
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return fclmapdata;

    }

    public ArrayList<EntitlementDecision> getAllEntitlementDecisions() {
        Cursor cursor = null;
        ArrayList<EntitlementDecision> arrayOfEntDec = new ArrayList<EntitlementDecision>();
        EntitlementDecision entitlementDecision;
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        String query;
        try {

            // Keeps only rows with did '212' whose decision is 'p' in either letter case.
            query = "select * from Entitlements where did = '212' and lower(decision) ='p' ;";
            cursor = dbHandler.executeQuery(query);
            // On a fresh cursor, moveToNext moves to the first row, so no moveToFirst is needed. A
            // null cursor throws here, and the empty list is returned.
            while (cursor.moveToNext()) {
                entitlementDecision = new EntitlementDecision();
                // Columns are looked up by name here, so this does not depend on the table's
                // column order.
                entitlementDecision.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                entitlementDecision.setDecision(cursor.getString(cursor.getColumnIndex("DECISION")));
                entitlementDecision.setId(cursor.getString(cursor.getColumnIndex("DID")));
                entitlementDecision.setRelId(cursor.getString(cursor.getColumnIndex("RELID")));
                entitlementDecision.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));

                arrayOfEntDec.add(entitlementDecision);
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return arrayOfEntDec;
    }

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
				cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(appointmentByIdAndReferralQuery(), new String[]{apptType,refReferralId});
			}else{
				cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(appointmentByIdQuery(), new String[]{apptType});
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
			cursor = DBH.executeRawQuery(referralDetailsQuery(), new String[]{apptType});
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
			cursor = DBH.executeRawQuery(referralListQuery(), new String[]{referralId,apptId}); 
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


	/**
	 * Returns the ECJSESSIONID of the last matching row, or "" when no row matches or the query
	 * fails.
	 */
	public String getEconsultJSessionID(String mrn) {
		String sessionID = "";
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;
		try
		{
			cursor = db.executeRawQuery("Select ECJSESSIONID from REFECONSULTJSESSIONID where MRN= ?;", new String[]{mrn});


			if(cursor != null && cursor.moveToFirst())
			{
				String stringSSO = "";
				while (!cursor.isAfterLast())
				{
					stringSSO = cursor.getString(0);
					cursor.moveToNext();
				}
				sessionID = stringSSO;
			}
		}
		catch(Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally
		{
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}

		return sessionID;
	}


	/**
	 * Returns the last matching row's value, or null when nothing matches or the query fails.
	 */
	public String getEmailAddressByMrn(String mrn) {
		String emailAddr = null;
		Cursor cursor = null;
		try {

			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(memberEmailQuery(),
					new String[] {mrn});

			if (cursor != null && cursor.moveToFirst()) {
				String email;
				do {
					email = cursor.getString(0);
				}while (cursor.moveToNext());
				emailAddr = email;
			}
		}
		catch (Exception e) {
			Logger.exception(e.getMessage());
		}finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return emailAddr;
	}

	/**
	 * With more than one member, the result is a combined "Inbox − All" entry, one entry per
	 * member, then "Sent Messages". For example, 3 members give 5 entries. One member gives
	 * "Inbox" then "Sent Messages".
	 */
	public List<EmailSpinnerData> getEmailSpinnerData() {
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		List<EmailSpinnerData> emailSpinnerDataList = new ArrayList<EmailSpinnerData>();
		Cursor cursor = null;
		try {
			cursor = db.executeQuery("select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;");
			if(cursor != null && cursor.moveToFirst())
			{
				// The combined entry borrows the first member's MRN, ID, relId and names. The loop
				// below still starts at that first row, so that member also gets its own entry.
				if(cursor.getCount() > 1)
				{

					EmailSpinnerData emailSpinnerData = new EmailSpinnerData();

					emailSpinnerData.setMemberMRN(cursor.getString(0));
					emailSpinnerData.setMemberID(cursor.getString(1));
					emailSpinnerData.setMemberName("Inbox \u2212 All");
					emailSpinnerData.setMemberRelID(cursor.getString(3));
					emailSpinnerData.setMemberFirstName(cursor.getString(4));
					emailSpinnerData.setMemberLastName(cursor.getString(5));

					emailSpinnerDataList.add(emailSpinnerData);

					while(!cursor.isAfterLast())
					{
						EmailSpinnerData emailSpinnerDataITR = new EmailSpinnerData();

						emailSpinnerDataITR.setMemberMRN(cursor.getString(0));
						emailSpinnerDataITR.setMemberID(cursor.getString(1));
						emailSpinnerDataITR.setMemberName(cursor.getString(2));
						emailSpinnerDataITR.setMemberRelID(cursor.getString(3));
						emailSpinnerDataITR.setMemberFirstName(cursor.getString(4));
						emailSpinnerDataITR.setMemberLastName(cursor.getString(5));

						emailSpinnerDataList.add(emailSpinnerDataITR);
						cursor.moveToNext();
					}
				}
				else
				{
					EmailSpinnerData emailSpinnerData = new EmailSpinnerData();

					emailSpinnerData.setMemberMRN(cursor.getString(0));
					emailSpinnerData.setMemberID(cursor.getString(1));
					emailSpinnerData.setMemberName("Inbox");
					emailSpinnerData.setMemberRelID(cursor.getString(3));
					emailSpinnerData.setMemberFirstName(cursor.getString(4));
					emailSpinnerData.setMemberLastName(cursor.getString(5));

					emailSpinnerDataList.add(emailSpinnerData);
				}
			}

			// With no MEMBER rows the list is empty here, so get(0) throws and the catch returns
			// an empty list with no "Sent Messages" entry.
			EmailSpinnerData emailSpinnerData = new EmailSpinnerData();

			emailSpinnerData.setMemberMRN(emailSpinnerDataList.get(0).getMemberMRN());
			emailSpinnerData.setMemberID(emailSpinnerDataList.get(0).getMemberID());
			emailSpinnerData.setMemberName("Sent Messages");
			emailSpinnerData.setMemberRelID(emailSpinnerDataList.get(0).getMemberRelID());
			emailSpinnerData.setMemberFirstName(emailSpinnerDataList.get(0).getMemberFirstName());
			emailSpinnerData.setMemberLastName(emailSpinnerDataList.get(0).getMemberLastName());

			emailSpinnerDataList.add(emailSpinnerData);
		}
		catch(Exception ex)
		{
			Logger.exception(ex.getMessage());
			emailSpinnerDataList = new ArrayList<EmailSpinnerData>();
		}
		finally
		{
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}

		return emailSpinnerDataList;
	}

	/**
	 * Returns null when no row matches but "0" when the query throws, so callers see two different
	 * empty values.
	 */
	public String getEmailUserAccessability(String mrn) {
		String count = null;
		Cursor cursor = null;
		try{
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(pendingEntitlement607CountQuery(),
					new String[]{mrn});

			if(cursor != null && cursor.moveToFirst())
			{
				do{
					count=cursor.getString(0);
				}while(cursor.moveToNext());

			}
		}
		catch(Exception ex)
		{
			Logger.exception(ex.getMessage());
			count = "0";
		}
		finally
		{
			try
			{
				if(cursor != null && !cursor.isClosed())
					cursor.close();
			}
			catch(Exception ex)
			{
				Logger.exception(ex.getMessage());
			}
		}
		return count;
	}

	/**
	 * Counts rows by fetching them all. Returns 0 on failure.
	 */
	public int getEntitlementsCountFromDB() {
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		int entitlementsCount = 0;
		Cursor cursor = null;
		try {
			cursor = db.executeQuery("select * from Entitlements;");
			entitlementsCount = cursor.getCount();
			Logger.info("entitlements table row count ---> "+entitlementsCount);
		}
		catch (Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally {
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return entitlementsCount;
	}

	/**
	 * Returns null, not an empty list, when the table is empty or the read fails.
	 */
	public List<EntitlementJsonObj> getEntitlementsList()
	{
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;
		List<EntitlementJsonObj> entitlementObjsList = null;
		try {
			cursor = db.executeQuery("select * from Entitlements order by MRN;");
			List<DecisionJsonObj> entitlementsDummyList = new ArrayList<DecisionJsonObj>();
			if(cursor != null && cursor.moveToFirst()) {
				do {
					DecisionJsonObj decisionJsonObj = new DecisionJsonObj();
					// Column 0 is skipped, and columns 1 to 5 are read by position, so this
					// depends on the Entitlements column order.
					decisionJsonObj.setDecision(cursor.getString(1));
					decisionJsonObj.setId(cursor.getString(2));
					decisionJsonObj.setMrn(cursor.getString(3));
					decisionJsonObj.setRelId(cursor.getString(4));
					decisionJsonObj.setStatus(cursor.getString(5));
					entitlementsDummyList.add(decisionJsonObj);
				} while (cursor.moveToNext());

				if (!entitlementsDummyList.isEmpty()) {
					entitlementObjsList = new ArrayList<EntitlementJsonObj>();
					EntitlementJsonObj entitlementJsonObj = null;
					List<DecisionJsonObj> decisionsList = null;
					// rows are ordered by MRN, so decisions are grouped per member
					for (int i = 0; i < entitlementsDummyList.size(); i++) {
						DecisionJsonObj decisionTemp = entitlementsDummyList.get(i);
						// When the MRN changes (compared ignoring case), the finished group is
						// stored and a new one starts. Only consecutive rows are grouped, so this
						// relies on the ORDER BY MRN.
						if (entitlementJsonObj!=null && !entitlementJsonObj.getMrn().equalsIgnoreCase(decisionTemp.getMrn())) {
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
							entitlementJsonObj=null;
						}
						if(entitlementJsonObj == null){
							entitlementJsonObj = new EntitlementJsonObj();
							entitlementJsonObj.setMrn(decisionTemp.getMrn());
							// The relId of a group comes from its first row only.
							entitlementJsonObj.setRelId(decisionTemp.getRelId());
							decisionsList = new ArrayList<DecisionJsonObj>();
						}
						decisionsList.add(decisionTemp);

						// The last group never sees an MRN change, so it is stored here. For
						// example, MRNs A, A, B give two objects holding 2 and 1 decisions.
						if(i == entitlementsDummyList.size()-1){
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
						}
					}
					Logger.info("Entitlements Objs Size --- > "+entitlementObjsList.size());
				}
			}
		}
		catch (Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally {
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return entitlementObjsList;
	}

	/**
	 * Uses the same positional mapping and consecutive-MRN grouping as getEntitlementsList,
	 * limited to DID 213, 214 and 816. This query has no ORDER BY, so rows for one MRN that are
	 * not adjacent become separate objects.
	 */
	public List<EntitlementJsonObj> getEntitlementsListForRxRefill() {

		List<EntitlementJsonObj> entitlementObjsList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeQuery("select * from Entitlements where DID IN ('213','214','816');");

			List<DecisionJsonObj> entitlementsDummyList = new ArrayList<DecisionJsonObj>();
			if(cursor != null && cursor.moveToFirst()) {
				do {
					DecisionJsonObj decisionJsonObj = new DecisionJsonObj();
					decisionJsonObj.setDecision(cursor.getString(1));
					decisionJsonObj.setId(cursor.getString(2));
					decisionJsonObj.setMrn(cursor.getString(3));
					decisionJsonObj.setRelId(cursor.getString(4));
					decisionJsonObj.setStatus(cursor.getString(5));
					entitlementsDummyList.add(decisionJsonObj);
				} while (cursor.moveToNext());

				if (!entitlementsDummyList.isEmpty()) {
					entitlementObjsList = new ArrayList<EntitlementJsonObj>();
					EntitlementJsonObj entitlementJsonObj = null;
					List<DecisionJsonObj> decisionsList = null;
					for (int i = 0; i < entitlementsDummyList.size(); i++) {
						DecisionJsonObj decisionTemp = entitlementsDummyList.get(i);
						if (entitlementJsonObj!=null && !entitlementJsonObj.getMrn().equalsIgnoreCase(decisionTemp.getMrn())) {
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
							entitlementJsonObj=null;
						}
						if(entitlementJsonObj == null){
							entitlementJsonObj = new EntitlementJsonObj();
							entitlementJsonObj.setMrn(decisionTemp.getMrn());
							entitlementJsonObj.setRelId(decisionTemp.getRelId());
							decisionsList = new ArrayList<DecisionJsonObj>();
						}
						decisionsList.add(decisionTemp);
						if(i == entitlementsDummyList.size()-1){
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
						}
					}
					Logger.info("Entitlements Objs Size --- > "+entitlementObjsList.size());
				}
			}
		}
		catch (Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally {
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return entitlementObjsList;
	}

	/**
	 * Returns null when the facility has no departments but an empty list on an exception.
	 * getFavInfo runs once per department row.
	 */
	public List<DeptList> getFacDeptDetailsData(String strFacilityId) {
		List<DeptList> dobList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(departmentListQuery(),
					new String[] { strFacilityId });
			DeptList deptList;
			if (cursor != null && cursor.moveToFirst()) {
				dobList = new ArrayList<DeptList>();
				do {
					deptList = new DeptList();

					deptList.setDeptName(cursor.getString(0));
					deptList.setDeptId(cursor.getString(1));
					getFavInfo(strFacilityId, deptList);
					dobList.add(deptList);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			dobList = new ArrayList<DeptList>();
		}finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}


		return dobList;
	}

	/**
	 * All matching rows are appended with no separator, and "" is returned on no match or error.
	 */
	public String getFacName(String strFac)
	{
		StringBuilder strFacName = new StringBuilder();
		Cursor cursor = null;
		try
		{
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(facilityNameByIdQuery(),
					new String[]{strFac});

			if(cursor != null && cursor.moveToFirst())
			{
				do
				{

					strFacName.append(cursor.getString(0));

				}while(cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			Logger.exception(e.getMessage());
			strFacName = new StringBuilder();
		}
		finally
		{
			try {
				if (cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch (Exception e) 
			{
				Logger.exception(e.getMessage());
			}
		}


		return strFacName.toString();
		
	}

	/**
	 * A FacList is built and getFavInfo is called for every row, but only the last row's object is
	 * returned. Returns null when nothing matches.
	 */
	public FacList getFacNameDetailsData(String strFacilityId) {
		FacList facList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(facilityListQuery(), new String[] { strFacilityId });
			
			if (cursor != null && cursor.moveToFirst()) {
				FacList fac;
				do {
					fac = new FacList();

					fac.setFacName(cursor.getString(0));
					getFavInfo(strFacilityId, fac);
				} while (cursor.moveToNext());
				facList = fac;
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			
		}
		finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}


		return facList;
	}

	/**
	 * Joins the aliases with ", ". For example, rows X and Y give "X, Y".
	 */
	public String getFacilityAliasesName(String strFac)
	{
		StringBuilder facAliasesName = new StringBuilder();
		Cursor cursor = null;
		try
		{
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(facilityAliasQuery(),
					new String[]{strFac});

			if(cursor != null && cursor.moveToFirst())
			{
				do
				{	
					facAliasesName.append(cursor.getString(0));
					facAliasesName.append(", ");

				}while(cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			facAliasesName = new StringBuilder();
			Logger.exception(e.getMessage());
		}
		finally
		{
			try {
				if (cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch (Exception e) 
			{
				Logger.exception(e.getMessage());
			}
		}
		// drop the trailing ", " separator
		if(facAliasesName.length()>0){
			// The length is at least 2 whenever it is non-zero, because every append adds ", ".
			return facAliasesName.toString().substring(0, facAliasesName.length()-2);
		}else
		{
			return facAliasesName.toString();
		}

	}

    public List<MessageInboxJsonObj> getInboxData(String... mrn) {
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        List<MessageInboxJsonObj> listhMessageHeader = new ArrayList<MessageInboxJsonObj>();
        Cursor cursor = null;
        try {
            String query = "Select * from main.MESSAGE_INBOX order by CREATED DESC";
            if(mrn.length>0){
                // Only the first MRN is used and any further ones are ignored. With no MRN, every
                // inbox row is read, newest CREATED first.
                cursor = dbHandler.executeRawQuery(messageInboxQuery(), new String[]{mrn[0]});
            }else{
                cursor = dbHandler.executeQuery(query);
            }
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    MessageInboxJsonObj msgObj = new MessageInboxJsonObj();
                    // Columns are read by position starting at 1, so column 0 is never read. The
                    // table's column order must stay aligned with these 21 setters.
                    msgObj.setMrn(cursor.getString(1));
                    msgObj.setRelId(cursor.getString(2));
                    msgObj.setCreated(cursor.getString(3));
                    msgObj.setFirstRead(cursor.getString(4));
                    msgObj.setFolder(cursor.getString(5));
                    msgObj.setMessageID(cursor.getString(6));
                    msgObj.setParentMessageId(cursor.getString(7));
                    msgObj.setNumberOfAttachments(cursor.getString(8));
                    msgObj.setToAddress(cursor.getString(9));
                    msgObj.setFromAddress(cursor.getString(10));
                    msgObj.setRecipientName(cursor.getString(11));
                    msgObj.setSubject(cursor.getString(12));
                    msgObj.setDetailsLoaded(cursor.getString(13));
                    msgObj.setBody(cursor.getString(14));
                    msgObj.setMessageType(cursor.getString(15));
                    msgObj.setTransactionType(cursor.getString(16));
                    msgObj.setSystem(cursor.getString(17));
                    msgObj.setCanBeReplied(cursor.getString(18));
                    msgObj.setDoctorName(cursor.getString(19));
                    msgObj.setLastEPICMessageId(cursor.getString(20));
                    msgObj.setTasks(cursor.getString(21));

                    listhMessageHeader.add(msgObj);
                    cursor.moveToNext();
                }

            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // On any failure the caller gets an empty list rather than the rows read so far.
            listhMessageHeader = new ArrayList<MessageInboxJsonObj>();
        } finally {
            // The cursor is closed on every path. A failure while closing is only logged, so the
            // result already built is still returned.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return listhMessageHeader;
    }

    public List<IFYDWrapperObject> getIFYDAssetData(String resourceId) {
        List<IFYDWrapperObject> listIFYDObject = null;
        IFYDWrapperObject mObject = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            String query = "select * FROM IFYD_ASSET where RESOURCE_ID= ?";
            cursor = dbHandler.executeRawQuery(query, new String[]{resourceId});
            if (cursor != null && cursor.moveToFirst()) {
                listIFYDObject = new ArrayList<IFYDWrapperObject>();
                do {
                    mObject = new IFYDWrapperObject();
                    mObject.setAssetId(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    mObject.setTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    mObject.setUrl(cursor.getString(cursor.getColumnIndex("ASSET_URL")));
                    mObject.setIsPartOfPatientPVI(cursor.getString(cursor.getColumnIndex("ASSET_ISPARTOFPATIENTPVI")));
                    mObject.setMimeDescription(cursor.getString(cursor.getColumnIndex("MIMETYPE_DESCRIPTION")));
                    mObject.setMimeType(cursor.getString(cursor.getColumnIndex("MIMETYPE_TYPE")));
                    mObject.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                    listIFYDObject.add(mObject);

                } while (cursor.moveToNext());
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
        // This is null, not an empty list, when no row matches or the query fails, so callers must
        // check for null.
        return listIFYDObject;
    }

    public IFYDWrapperObject getIFYDProviderDataFromDb(String resourceId) {
        IFYDWrapperObject mObject = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // Only the first matching provider row is read. The method returns null when none
            // match or the query fails.
            String query = "select * FROM IFYD_PROVIDER where RESOURCE_ID= ? LIMIT 1";
            cursor = dbHandler.executeRawQuery(query, new String[]{resourceId});
            if (cursor != null && cursor.moveToFirst()) {
                mObject = new IFYDWrapperObject();
                mObject.setDisplayName(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_NAME")));
                mObject.setDisplaySpeciality(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_SPECIALITY")));
                mObject.setProviderPhoto(cursor.getString(cursor.getColumnIndex("PROVIDER_PHOTO")));
                mObject.setProviderTitle(cursor.getString(cursor.getColumnIndex("PROVIDER_TITLE")));
                mObject.setProviderHomePage(cursor.getString(cursor.getColumnIndex("PROVIDER_HOMEPAGE_URL")));
                mObject.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                mObject.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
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
        return mObject;
    }

    public List<IFYDWrapperObject> getIFYDDataFromDb(String queryHasReferral) {
        Cursor cursor = null;
        List<IFYDWrapperObject> list = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // Rows come back newest DATE first. The method returns null when nothing matches the
            // referral value or the query fails.
            String query = "select RESOURCE_ID,MRN,HAS_REFERRAL,DATE from IFYD_RESOURCE where HAS_REFERRAL= ? order by DATE DESC;";
            cursor = dbHandler.executeRawQuery(query, new String[]{queryHasReferral});
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<IFYDWrapperObject>();
                do {
                    IFYDWrapperObject ifydObj = new IFYDWrapperObject();
                    ifydObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    ifydObj.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    ifydObj.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                    ifydObj.setHasReferral(cursor.getString(cursor.getColumnIndex("HAS_REFERRAL")));
                    list.add(ifydObj);

                } while (cursor.moveToNext());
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
        return list;
    }

    /**
     * This fills the caller's object in place and returns that same object. If no row matches or
     * the query fails, the object comes back unchanged. Only the first matching row is read.
     */
    public IFYDWrapperObject getIFYDResourceData(String resourceId, IFYDWrapperObject ifydObj) {
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            String query = "select * from IFYD_RESOURCE where RESOURCE_ID =?;";
            cursor = dbHandler.executeRawQuery(query, new String[]{resourceId});
            if (cursor != null && cursor.moveToFirst()) {
                ifydObj.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                ifydObj.setHasReferral(cursor.getString(cursor.getColumnIndex("HAS_REFERRAL")));
                ifydObj.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                ifydObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return ifydObj;
    }

    public List<FacDetails> getFaclityDetailsData(String mrn) {
        List<FacDetails> listDetails = null;
        Cursor cursor = null;

        try {

            String query = facilitySitesQuery();

            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // The facility query is bound with the same MRN four times, so this array must match
            // the placeholder count in facilitySitesQuery().
            cursor = dbHandler.executeRawQuery(query, new String[]{mrn, mrn, mrn, mrn});
            if (cursor != null && cursor.moveToFirst()) {
                listDetails = new ArrayList<FacDetails>();

                do {
                    FacDetails dept = new FacDetails();

                    dept.setSiteName(cursor.getString(0));
                    dept.setSiteAddress(cursor.getString(1));
                    dept.setSiteTypeOpr(cursor.getString(2));
                    dept.setSitePhoneNo(cursor.getString(3));
                    dept.setSiteLat(cursor.getFloat(4));
                    dept.setSiteLong(cursor.getFloat(5));
                    // This sets this entry's department favourite string from a second query. The
                    // favourite flag itself comes from column 6 on the next line.
                    getFavInfo(mrn, dept);
                    dept.setFavorite(cursor.getInt(6));

                    listDetails.add(dept);

                } while (cursor.moveToNext());
            } else {
                // This method never returns null: both an empty result and an error yield an empty
                // list.
                listDetails = new ArrayList<FacDetails>();
            }

        } catch (Exception e) {
            Logger.exception(e.getMessage());
            listDetails = new ArrayList<FacDetails>();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }

        return listDetails;
    }

    public DeptList getFavInfo(String mrn, DeptList dept) {
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            cursor = dbHandler.executeRawQuery(favoriteQuery(), new String[]{mrn, dept.getDeptId()});
            // This is cleared first so that a department with no matching row ends up with ""
            // instead of a value from an earlier call.
            dept.setDeptFav("");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // If several rows match, the value from the last one is kept.
                    dept.setDeptFav(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            dept.setDeptFav("");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return dept;
    }

    public List<FacList> getFavouriteFaclityData() {

        List<FacList> listFavFacility = null;

        Cursor cursor = null;
        // This joins favourites from the main database with facility names from the fac database
        // and keeps only rows flagged '1'. Ordering by name keeps rows of the same facility next
        // to each other.
        String strQuery = "select MF.facid,MF.deptid,F.facName from main.Favorites MF, fac.Facs F where MF.favorite='1' and F.facid=MF.facid  order by F.facName";
        // facility name -> index of its entry in the result list
        Map<String, Integer> temp = new HashMap<String, Integer>();
        try {

            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);

            cursor = dbHandler.executeQuery(strQuery);

            if (cursor != null && cursor.moveToFirst()) {

                List<FacList> facilities = new ArrayList<FacList>();

                do {

                    FacList fav = new FacList();

                    fav.setFacID(cursor.getString(0));
                    fav.setDeptID(cursor.getString(1));

                    if (fav.getDeptID() != null && fav.getDeptID().length() > 0) {

                        // A row with a department ID adds its facility entry once per facility
                        // name, ahead of that row's own entry. Later rows with the same name skip
                        // the add because the name is already in temp.
                        FacList facility = loadFacility(fav.getFacID());

                        if (facility != null) {

                            facility.setFacID(fav.getFacID());

                            if (!temp.containsKey(facility.getFacName())) {
                                temp.put(facility.getFacName(), facilities.size());
                                facilities.add(facility);
                            }

                        }
                    }
                    // This must run before the check below, which reads fav's facility name and
                    // department favourite. The code above sets only fav's facility and department
                    // IDs.
                    loadFacilityDept(fav, temp, facilities);

                    // An entry is appended unless its facility name is already mapped and its
                    // department favourite is "0". In that case it overwrites the mapped slot
                    // instead. While the list is empty, the row is always appended.
                    if (facilities.isEmpty() || !(temp.containsKey(fav.getFacName()) && "0".equalsIgnoreCase(fav.getDeptFavourite()))) {
                        facilities.add(fav);
                        if ("0".equalsIgnoreCase(fav.getDeptFavourite()))
                            temp.put(fav.getFacName(), facilities.size() - 1);
                    } else
                        facilities.set(temp.get(fav.getFacName()), fav);

                } while (cursor.moveToNext());

                listFavFacility = facilities;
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
        // listFavFacility is still null here when the query returned no rows or failed.
        return filterFacilities(listFavFacility);
    }

    public List<FavoriteMapData> getFavouriteFaclityMapData() {

        List<FavoriteMapData> listFavFacility = null;

        Cursor cursor = null;
        String strQuery = "select MF.facid,MF.deptid,F.facName from main.Favorites MF, fac.Facs F where MF.favorite='1' and F.facid=MF.facid  order by F.facName";
        // facility name -> index of its entry in the result list
        Map<String, Integer> temp = new HashMap<String, Integer>();
        try {

            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);

            cursor = dbHandler.executeQuery(strQuery);

            if (cursor != null && cursor.moveToFirst()) {

                List<FavoriteMapData> facilities = new ArrayList<FavoriteMapData>();

                do {

                    FavoriteMapData fav = new FavoriteMapData();

                    fav.setFacID(cursor.getString(0));
                    fav.setDeptID(cursor.getString(1));

                    if (fav.getDeptID() != null && fav.getDeptID().length() > 0) {

                        FavoriteMapData fl = loadFavoriteMapData(fav.getFacID());

                        if (fl != null) {
                            fl.setFacID(fav.getFacID());
                            if(!temp.containsKey(fl.getFacName())) {
                                temp.put(fl.getFacName(), facilities.size());
                                facilities.add(fl);
                            }
                        }
                    }

                    loadFavoriteDept(fav, temp, facilities);

                    // The same append-or-replace rule as in getFavouriteFaclityData applies here,
                    // keyed on facility name.
                    if (facilities.isEmpty() || !(temp.containsKey(fav.getFacName()) && "0".equalsIgnoreCase(fav.getDeptFavourite())))
                    {
                        facilities.add(fav);
                        if ("0".equalsIgnoreCase(fav.getDeptFavourite()))
                            temp.put(fav.getFacName(), facilities.size() - 1);
                    }
                    else
                        facilities.set(temp.get(fav.getFacName()), fav);
                } while (cursor.moveToNext());

                listFavFacility = facilities;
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

        // Unlike getFavouriteFaclityData, this result is not passed through filterFacilities. Null
        // means no rows or a failure.
        return listFavFacility;
    }

	/**
	 * This method will provide the first unread tip item by sort order
	 * 
	 * @return the tipItem, or null if there is none or the query fails
	 */
	public TipsJsonObj getLandingPageTipItem() {
		TipsJsonObj tipItem = null;
		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);

		Cursor resultsLandingPageTip = null;

		String selectQuery = "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable from main.tip where read = '0' order by sortid limit 1;";

		try {
			resultsLandingPageTip = handler.executeQuery(selectQuery);
			if (resultsLandingPageTip != null && resultsLandingPageTip.moveToFirst()) {
				TipsJsonObj lastTip = null;
				// With "limit 1" this loop runs at most once. It fills a new object for each row,
				// so the last row read wins.
				for (; !resultsLandingPageTip.isAfterLast(); resultsLandingPageTip.moveToNext()) {
					lastTip = new TipsJsonObj();
					lastTip.setPublishDate(resultsLandingPageTip.getLong(0));
					lastTip.setSentDate(resultsLandingPageTip.getLong(1));
					lastTip.setTitle(resultsLandingPageTip.getString(2));
					lastTip.setSummary(resultsLandingPageTip.getString(3));
					lastTip.setContentUrl(resultsLandingPageTip.getString(4));
					lastTip.setTipId(resultsLandingPageTip.getInt(5));
					lastTip.setMrn(resultsLandingPageTip.getString(6));
					lastTip.setRead(resultsLandingPageTip.getInt(7) == 1);
					lastTip.setDeletable(resultsLandingPageTip.getInt(8) == 1);
					lastTip.setTipImages(getTipsImageData(resultsLandingPageTip.getString(2)));
				}
				// only a fully read row is returned
				tipItem = lastTip;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (resultsLandingPageTip != null && !resultsLandingPageTip.isClosed()) {
				try {
					resultsLandingPageTip.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return tipItem;
	}

	/**
	 * Counts unread inbox messages (all members or the given MRN) or sent
	 * messages, depending on the mail folder
	 * 
	 */
	public String getMailCountMRN(String memberMRN, String mailFolder) {
		String mailCount = "";
		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		Cursor messageCount = null;

		try {
			// Both spellings of the all-members folder match, one with a Unicode minus sign and
			// one with an ASCII hyphen. Any other folder name, including null, counts unread inbox
			// messages for the given MRN only.
			if ("Inbox".equalsIgnoreCase(mailFolder)
					|| "Inbox \u2212 All".equalsIgnoreCase(mailFolder)
					|| "Inbox - All".equalsIgnoreCase(mailFolder)) {
				messageCount = handler.executeQuery("Select count(*) from main.Message_Inbox where FIRST_READ='0';");
			} else if ("Sent Messages".equalsIgnoreCase(mailFolder)) {
				messageCount = handler.executeQuery("Select count(*) from main.MESSAGE_SENT;");
			} else {
				messageCount = handler.executeRawQuery("Select count(*) from main.Message_Inbox where MRN = ? and "
						+ "FIRST_READ='0';", new String[] { memberMRN });
			}
			if (messageCount != null && messageCount.moveToFirst()) {
				mailCount = messageCount.getString(0);
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			mailCount = "0";
		} finally {
			if (messageCount != null && !messageCount.isClosed()) {
				try {
					messageCount.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		// The result is "0" on failure and also when the count could not be read, so callers never
		// get an empty string.
		if (AppUtils.isEmpty(mailCount)) {
			return "0";
		}
		return mailCount;
	}

	/**
	 * This will get the mbr full Name by MRN
	 * 
	 * @param mrn
	 * @return Mbr full Name
	 */

	public String getMbrFullNameByMrn(String mrn) {
		String mbrFullName = "";

		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		Cursor mbrFullNameCursor = null;

		String mbrFullNameSqlQuery = "select firstname,lastname from main.member where mrn= ? ;";

		try {
			mbrFullNameCursor = handler.executeRawQuery(mbrFullNameSqlQuery, new String[] { mrn });

			if (mbrFullNameCursor != null && mbrFullNameCursor.moveToFirst()) {
				String lastFullName = "";
				// If several members share the MRN, the last row's first and last name are
				// returned. The result is empty if there is no row or the query fails.
				for (; !mbrFullNameCursor.isAfterLast(); mbrFullNameCursor.moveToNext()) {
					lastFullName = mbrFullNameCursor.getString(0) + " " + mbrFullNameCursor.getString(1);
				}
				mbrFullName = lastFullName;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (mbrFullNameCursor != null && !mbrFullNameCursor.isClosed()) {
				try {
					mbrFullNameCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return mbrFullName;
	}

	/**
	 * This will get the member id by MRN
	 * 
	 * @param mrn
	 * @return member id, or -1 if not found
	 */

	public int getMemberByMrn(String mrn) {
		int memberId = -1;

		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		Cursor memberCursor = null;

		try {
			memberCursor = handler.executeAdvancedQuery("MEMBER", new String[]{
					"MEMBERID"}, "MRN=?", new String[]{mrn},
					null, null, null);

			if (memberCursor != null && memberCursor.moveToFirst()) {
				int lastMemberId = -1;
				// If several rows match, the last MEMBERID is used. The result is -1 both when
				// nothing matches and when the query fails.
				for (; !memberCursor.isAfterLast(); memberCursor.moveToNext()) {
					lastMemberId = memberCursor.getInt(0);
				}
				memberId = lastMemberId;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (memberCursor != null && !memberCursor.isClosed()) {
				try {
					memberCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return memberId;
	}

	/**
	 * get firstName
	 * 
	 */
	public String getMemberFirstName(String mrn) {
		StringBuilder firstName = new StringBuilder();

		Cursor firstNameCursor = null;
		try {

			firstNameCursor = DatabaseHandler.getInstance(appContext).executeRawQuery(memberFirstNameQuery(),
					new String[] { mrn });
			if (firstNameCursor != null && firstNameCursor.moveToFirst()) {
				// Every matching row's first name is appended with no separator. On failure the
				// partial text is dropped and an empty string is returned.
				do {
					String firstname = firstNameCursor.getString(0);
					firstName.append(firstname);
				} while (firstNameCursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			firstName = new StringBuilder();
		} finally {
			if (firstNameCursor != null && !firstNameCursor.isClosed()) {
				try {
					firstNameCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return firstName.toString();
	}

	public String getMemberId(String mrn) {
		String memberId = "";

		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		Cursor memberIdCursor = null;

		String memberSqlQuery = "select MEMBERID from MEMBER where MRN =?";

		try {
			memberIdCursor = handler.executeRawQuery(memberSqlQuery, new String[] { mrn });

			if (memberIdCursor != null && memberIdCursor.moveToFirst()) {
				String lastMemberId = "";
				// If several rows match, the last MEMBERID is used, as text. The result is an
				// empty string when nothing matches or the query fails.
				for (; !memberIdCursor.isAfterLast(); memberIdCursor.moveToNext()) {
					lastMemberId = memberIdCursor.getString(0);
				}
				memberId = lastMemberId;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			if (memberIdCursor != null && !memberIdCursor.isClosed()) {
				try {
					memberIdCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return memberId;
	}

	/**
	 * get lastName
	 * 
	 */
	public String getMemberLastName(String mrn) {
		StringBuilder lastname = new StringBuilder();

		Cursor lastNameCursor = null;
		try {
			lastNameCursor = DatabaseHandler.getInstance(appContext).executeRawQuery(memberLastNameQuery(),
					new String[] { mrn });
			if (lastNameCursor != null && lastNameCursor.moveToFirst()) {
				// Every matching row's last name is appended with no separator. On failure the
				// partial text is dropped and an empty string is returned.
				do {
					String lastName = lastNameCursor.getString(0);
					lastname.append(lastName);
				} while (lastNameCursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			lastname = new StringBuilder();
		} finally {
			if (lastNameCursor != null && !lastNameCursor.isClosed()) {
				try {
					lastNameCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return lastname.toString();
	}

	/**
	 * This will get the member ids and member relationship id from the
	 * SQLiteDatabase
	 * 
	 * @return MemberList
	 */

	public MemberList getMemberList() {
		DatabaseHandler myDBHelper = DatabaseHandler.getInstance(appContext);

		MemberList aList = new MemberList();
		Cursor memberListCursor = null;
		String memberListSqlQuery = "select relId,mrn from member;";

		try {
			memberListCursor = myDBHelper.executeQuery(memberListSqlQuery);
			if (memberListCursor != null && memberListCursor.moveToFirst()) {
				while (!memberListCursor.isAfterLast()) {
					MemberData aMemberData = new MemberData();
					aMemberData.setRelId(memberListCursor.getString(0));
					aMemberData.setMrn(memberListCursor.getString(1));
					// The row's values are already copied into aMemberData, so moving the cursor
					// before the add does not change what is stored.
					memberListCursor.moveToNext();
					aList.getMemberList().add(aMemberData);
				}
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// On failure any members read so far are discarded and an empty list is returned.
			aList = new MemberList();
		} finally {
			if (memberListCursor != null && !memberListCursor.isClosed()) {
				try {
					memberListCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return aList;
	}

	/**
	 * Desc: Get MemberList instance ordered by sortId
	 */
	public ArrayList<MbrInfoJsonObj> getMemberListBySortId() {

		DatabaseHandler myDBHelper = DatabaseHandler.getInstance(appContext);
		Cursor memberListSortedBySortIdCursor = null;
		ArrayList<MbrInfoJsonObj> memberList = new ArrayList<MbrInfoJsonObj>();

		try {
			memberListSortedBySortIdCursor = myDBHelper
					.executeQuery("select membertype,mrn,memberid,FIRSTNAME from main.MEMBER M order by M.sortid");
			if (memberListSortedBySortIdCursor != null && memberListSortedBySortIdCursor.moveToFirst()) {
				do {
					MbrInfoJsonObj aMbrInfoJsonObj = new MbrInfoJsonObj();
					// The query selects lower-case names while these lookups use upper case. This
					// relies on the cursor matching column names without regard to case.
					aMbrInfoJsonObj.setMrn(memberListSortedBySortIdCursor.getString(memberListSortedBySortIdCursor
							.getColumnIndex("MRN")));
					aMbrInfoJsonObj.setFirstName(memberListSortedBySortIdCursor
							.getString(memberListSortedBySortIdCursor
									.getColumnIndex("FIRSTNAME")));
					aMbrInfoJsonObj.setMemberId(memberListSortedBySortIdCursor.getString(memberListSortedBySortIdCursor
							.getColumnIndex("MEMBERID")));
					aMbrInfoJsonObj.setMemberType(memberListSortedBySortIdCursor
							.getString(memberListSortedBySortIdCursor.getColumnIndex("MEMBERTYPE")));
					memberList.add(aMbrInfoJsonObj);

				} while (memberListSortedBySortIdCursor.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// On failure any members read so far are discarded and an empty list is returned.
			memberList = new ArrayList<MbrInfoJsonObj>();
		} finally {
			if (memberListSortedBySortIdCursor != null && !memberListSortedBySortIdCursor.isClosed()) {
				try {
					memberListSortedBySortIdCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}

		}

		return memberList;
	}

	/**
	 * This will get the member row count from the SQLite Database
	 * 
	 * @return Integer, -1 if the query fails
	 */

	public int getMemberListCount() {
		int rowCount = -1;
		Cursor memberListCountCursor = null;

		try {
			memberListCountCursor = DatabaseHandler.getInstance(appContext).executeQuery("select * from member");
			// This counts by loading every member row. It returns 0 for an empty table or a null
			// cursor and -1 on failure.
			if (memberListCountCursor != null && memberListCountCursor.getCount() > 0) {
				rowCount = memberListCountCursor.getCount();
				// The finally block still closes the cursor before this value reaches the caller.
				return rowCount;
			} else {
				rowCount = 0;
				return rowCount;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			rowCount = -1;
			return rowCount;
		} finally {
			if (memberListCountCursor != null && !memberListCountCursor.isClosed()) {
				try {
					memberListCountCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
	}

	/**
	 * get the members eligible for booking: under 18 for well child, otherwise
	 * 18 or older; male members are left out unless the code is retinopathy or
	 * well child
	 * 
	 */
	public MemberList getMemberListForBookingFlow(Context appContext,String phpCode) {
		// This method uses the context passed in, which hides the static field of the same name.
		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		MemberList myList = new MemberList();
		
		String memberSqlQuery= "SELECT * from member where GENDERCODE != 'M'";
		
		// Retinopathy and well child keep male members; any other code, including null, uses the
		// filtered query. In SQL, "!= 'M'" also drops rows whose GENDERCODE is NULL, because the
		// comparison is not true for them.
		if(phpCode != null && (appContext.getString(R.string.php_code_retinopathy).equalsIgnoreCase(phpCode) || appContext.getString(R.string.well_child).equalsIgnoreCase(phpCode))){
			memberSqlQuery = "SELECT * from member";
		}
		
		Cursor memberlistsByMrnCursor = null;

		try {
			memberlistsByMrnCursor = handler
					.executeQuery(memberSqlQuery);

			if (memberlistsByMrnCursor != null && memberlistsByMrnCursor.moveToFirst()) {
				do {
					// This per-row try means an AGE that does not parse skips only that member and
					// the loop goes on. For example, "abc" is logged and skipped. A null AGE is
					// skipped before any parsing.
					try {
						// Well child keeps ages under 18: "12" is added and "18" is not. Every
						// other code keeps 18 and over, so "18" is added and "17" is not.
						if (phpCode != null && appContext.getString(R.string.well_child).equalsIgnoreCase(phpCode)) {
							if (memberlistsByMrnCursor.getString(memberlistsByMrnCursor.getColumnIndex("AGE")) != null &&
                                    Integer.parseInt(memberlistsByMrnCursor.getString(memberlistsByMrnCursor.getColumnIndex("AGE"))) < 18) {
								MemberData aMemberData = new MemberData();
								// This reads the MRN by position in a "SELECT *" row, so it
								// depends on the member table's column order.
								aMemberData.setMrn(memberlistsByMrnCursor.getString(2));
								aMemberData.setAge(Integer.parseInt(memberlistsByMrnCursor.getString(memberlistsByMrnCursor.getColumnIndex("AGE"))));
								myList.getMemberList().add(aMemberData);
							}
						} else if (memberlistsByMrnCursor.getString(memberlistsByMrnCursor.getColumnIndex("AGE")) != null &&
								Integer.parseInt(memberlistsByMrnCursor.getString(memberlistsByMrnCursor.getColumnIndex("AGE"))) >= 18) {
							MemberData aMemberData = new MemberData();
							aMemberData.setMrn(memberlistsByMrnCursor.getString(2));
							aMemberData.setAge(Integer.parseInt(memberlistsByMrnCursor.getString(memberlistsByMrnCursor.getColumnIndex("AGE"))));
							myList.getMemberList().add(aMemberData);
						}
					} catch (NumberFormatException nfe) {
						Logger.info("While parsing age in getMemberListForBookingFlow : " + nfe.getMessage());
					}

				} while (memberlistsByMrnCursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			myList = new MemberList();
		} finally {
			if (memberlistsByMrnCursor != null && !memberlistsByMrnCursor.isClosed()) {
				try {
					memberlistsByMrnCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return myList;
	}

	/**
	 * get all members with the given MRN
	 * 
	 */
	public MemberList getMemberListForMrn(String mrn) {
		MemberList myList = new MemberList();

		String memberSqlQuery = "select relId,mrn from MEMBER where MRN =?";
		Cursor memberlistsByMrnCursor = null;

		try {
			memberlistsByMrnCursor = DatabaseHandler.getInstance(appContext).executeRawQuery(memberSqlQuery,
					new String[] { mrn });
			
			if( memberlistsByMrnCursor != null && memberlistsByMrnCursor.moveToFirst()){
				// Like getMemberList, but limited to rows with the given MRN. On failure an empty
				// list is returned.
				while(!memberlistsByMrnCursor.isAfterLast()){
					MemberData aMemberData = new MemberData();
					aMemberData.setRelId(memberlistsByMrnCursor.getString(0));
					aMemberData.setMrn(memberlistsByMrnCursor.getString(1));
					memberlistsByMrnCursor.moveToNext();
					myList.getMemberList().add(aMemberData);
				}
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			myList = new MemberList();
		} finally {
			if (memberlistsByMrnCursor != null && !memberlistsByMrnCursor.isClosed()) {
				try {
					memberlistsByMrnCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return myList;
	}

	public boolean getIsPhpLetterRead(Context appCtx, String ealertId) {
		// The default is true, so a missing row or a failed query reports the letter as read. Only
		// the first matching row is checked, and only a null or empty read date gives false.
		boolean letterRead = true;

		String phpLetterReadQuery = "SELECT EALERTREADDATE from main.PHPITEM where EALERTID = ?";
		
		Cursor phpLetterCursor = null;

		try {
			phpLetterCursor = DatabaseHandler.getInstance(appCtx).executeRawQuery(phpLetterReadQuery,
					new String[] { ealertId });
			
			if( phpLetterCursor != null && phpLetterCursor.moveToFirst()){
				if((phpLetterCursor.getString(phpLetterCursor.getColumnIndex("EALERTREADDATE")) == null)
						|| ("".equalsIgnoreCase(phpLetterCursor.getString(phpLetterCursor.getColumnIndex("EALERTREADDATE"))))){
					letterRead = false;
				}
			}
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}catch (Exception e) {
			Logger.exception(e.getMessage());
		}finally {
			if (phpLetterCursor != null && !phpLetterCursor.isClosed()) {
				try {
					phpLetterCursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return letterRead;
	}

	
	
    /**
     * Columns are read by position, so they must stay in the order of the select list. Rows come
     * back in sortid order.
     */
    public List<MemberDisplayName> getMemberName() {
		List<MemberDisplayName> nameList = new ArrayList<MemberDisplayName>();
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext)
					.executeQuery("select MEMBERID,MRN,DISPLAYNAME,MEMBERTYPE,FIRSTNAME,LASTNAME" +
							" from Member order by sortid");
			if (cursor != null && cursor.moveToFirst()) {
				do {
					MemberDisplayName nameObj = new MemberDisplayName();
					nameObj.setMemberId(cursor.getString(0));
					nameObj.setMrnNumber(cursor.getString(1));
					nameObj.setDisPlayName(cursor.getString(2));
					nameObj.setMemberType(cursor.getString(3));
					nameObj.setFirstName(cursor.getString(4));
					nameObj.setLastName(cursor.getString(5));
					nameList.add(nameObj);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// On error, rows already read are dropped and an empty list is returned, never null.
			nameList = new ArrayList<MemberDisplayName>();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}

			}
		}
		return nameList;
	}
	/**
	 * Each matching row adds trimmed column 0, ", ", then trimmed column 1, with no separator
	 * between rows. Two rows give "A, BC, D". With no match the result is "".
	 */
	public String getMemberNameForPrimaryMember(String primaryMemberMrn) {
		StringBuilder firstMiddleName = new StringBuilder();
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(memberLastAndFirstNameQuery(),
					new String[] {primaryMemberMrn});
			if (cursor != null && cursor.moveToFirst()) {
				do {

					firstMiddleName.append(cursor.getString(0).trim());
					firstMiddleName.append(", ");
					firstMiddleName.append(cursor.getString(1).trim());
					
				} while (cursor.moveToNext());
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
		return firstMiddleName.toString();
	}

    /**
     * Groups preference rows by MRN. The LinkedHashMap keeps each MRN at the position of its first
     * row, which follows M.sortid. First name and member type come from that first row.
     */
    public Map<String, MbrInfoJsonObj> getMemberPreferences() {
		DatabaseHandler dbinstance = DatabaseHandler.getInstance(appContext);
		Map<String, MbrInfoJsonObj> prefMap = new LinkedHashMap<String, MbrInfoJsonObj>();
		Cursor cursor = null;
		try {
			cursor = dbinstance.executeQuery("select M.firstname,M.membertype,P.mrn,P.name,P.value" +
					" from main.Member M,main.Preference P where M.mrn=P.mrn order by M.sortid;");
			if (cursor != null && cursor.moveToFirst()) {
				while (!(cursor.isAfterLast())) {
					String strMrn= cursor.getString(2);
					MbrInfoJsonObj mbrInfoJsonObj= prefMap.get(strMrn);
					if(null == mbrInfoJsonObj) {
						mbrInfoJsonObj = new MbrInfoJsonObj();
						mbrInfoJsonObj.setMrn(strMrn);
						mbrInfoJsonObj.setFirstName(cursor.getString(0));
						mbrInfoJsonObj.setMemberType(cursor.getString(1));

					}

					// If an MRN has the same preference name twice, the later row's value wins.
					mbrInfoJsonObj.getPrefMap().put(cursor.getString(3),cursor.getString(4));
					// Needed for a new MRN. For an MRN already in the map it changes nothing,
					// including its position.
					prefMap.put(strMrn,mbrInfoJsonObj);
					cursor.moveToNext();
				}
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			prefMap = new LinkedHashMap<String, MbrInfoJsonObj>();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}

			}

		}
		return prefMap;
	}

	/**
	 * Builds one MemberData per entitlement row that matches the did and decision filter. The
	 * decision check is case-insensitive through lower().
	 */
	public MemberList getMessCountMemberList  (){

		DatabaseHandler dbinstance = DatabaseHandler.getInstance(appContext);
		MemberList mbrList = new MemberList();
		Cursor cursor = null;
		try {
			cursor = dbinstance.executeQuery("select relId,mrn from entitlements where did = '607' and lower(decision) = 'p';");
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
				MemberData mbrData= new MemberData();

					mbrData.setMrn(cursor.getString(1));
					// relId comes from getRelIDFromMemberTableByMRN, not from the cursor's relId
					// column.
					mbrData.setRelId(getRelIDFromMemberTableByMRN(mbrData.getMrn()));
					cursor.moveToNext();
					mbrList.getMemberList().add(mbrData);

				}
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			mbrList = new MemberList();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}

			}

		}
		return  mbrList;
	}



	/**
	 * Looks up MESSAGESENTLISTITEM and returns the first matching row, or null when there is no
	 * match or an error occurs. Columns are found by name, so column order in the table does not
	 * matter.
	 */
	public MessageInboxJsonObj getMessageInboxRowItemForMessageId(String messageId) {

		String query = "Select * from MESSAGESENTLISTITEM where messageID=?";
        Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[] {messageId});
			if (cursor != null) {
				if(cursor.moveToFirst()) {
					MessageInboxJsonObj messageInboxJsonObj;
					messageInboxJsonObj = new MessageInboxJsonObj();

					messageInboxJsonObj.setAttachments(cursor.getString(cursor.getColumnIndex("attachments")));
					messageInboxJsonObj.setBody(cursor.getString(cursor.getColumnIndex("body")));
					messageInboxJsonObj.setRecipientName(cursor.getString(cursor.getColumnIndex("recipientName")));

					messageInboxJsonObj.setCanBeReplied(cursor.getString(cursor.getColumnIndex("canBeReplied")));

					messageInboxJsonObj.setCreated(cursor.getString(cursor.getColumnIndex("created")));

					messageInboxJsonObj.setFirstRead(cursor.getString(cursor.getColumnIndex("firstRead")));

					messageInboxJsonObj.setFolder(cursor.getString(cursor.getColumnIndex("folder")));

					messageInboxJsonObj.setFromAddress(cursor.getString(cursor.getColumnIndex("fromAddress")));
					messageInboxJsonObj.setMessageID(cursor.getString(cursor.getColumnIndex("messageID")));

					messageInboxJsonObj.setMessageType(cursor.getString(cursor.getColumnIndex("messageType")));

					messageInboxJsonObj.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
					messageInboxJsonObj.setNumberOfAttachments(cursor.getString(cursor.getColumnIndex("numberOfAttachments")));


					messageInboxJsonObj.setRelId(cursor.getString(cursor.getColumnIndex("relId")));

					messageInboxJsonObj.setSubject(cursor.getString(cursor.getColumnIndex("subject")));

					messageInboxJsonObj.setSystem(cursor.getString(cursor.getColumnIndex("system")));


					messageInboxJsonObj.setToAddress(cursor.getString(cursor.getColumnIndex("toAddress")));

					messageInboxJsonObj.setTransactionType(cursor.getString(cursor.getColumnIndex("transactionType")));

                    // The cursor is closed before the early return. The isClosed check in finally
                    // then skips a second close.
                    cursor.close();

					return messageInboxJsonObj;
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


	/**
	 * The union adds one row with empty doctor fields for each member who has no doctor, so every
	 * member appears in the result.
	 */
	public Map<String,List<ProvdrJsonObj>> getMyDoctorsList(){

		Map<String,List<ProvdrJsonObj>> mapProvrName=new LinkedHashMap<String, List<ProvdrJsonObj>>();

		Cursor cursor = null;
		try {
			// members with their doctors, plus members without any doctor (empty doctor columns)
			cursor=DatabaseHandler.getInstance(appContext)
					.executeQuery("select M.sortId,M.memberid,M.firstname,M.mrn,M.providerphone,D.displayname,D.facilityname,D.specialtyname,D.homepageurl,D.photourl,D.resourceId from main.member M, main.mydoctor D where m.mrn=D.mrn union select M.sortId, M.memberid,M.firstname,M.mrn,M.providerphone,'','','','','','' from main.member M where M.mrn not in (select M.mrn from main.member M, main.mydoctor D where m.mrn=D.mrn )");
			if (cursor != null && cursor.moveToFirst()) {
				do {

					// The map key is column 0, which is M.sortId, so rows are grouped per sortId.
					String strMemberId = cursor.getString(0);
					List<ProvdrJsonObj> provdrJsonObjList = mapProvrName.get(strMemberId);

					if(null == provdrJsonObjList) {
						provdrJsonObjList= new ArrayList<ProvdrJsonObj>();
					}

					ProvdrJsonObj provdrJsonObj= new ProvdrJsonObj();
					provdrJsonObj.setDisplayName(cursor.getString(5));

					ApptDeptJsonObj apptDeptJsonObj = new ApptDeptJsonObj();
					apptDeptJsonObj.setFacilityName(cursor.getString(6));
					provdrJsonObj.setDepartment(apptDeptJsonObj);

					provdrJsonObj.setSpecialtyName(cursor.getString(7));
					provdrJsonObj.setHomePageUrl(cursor.getString(8));
					provdrJsonObj.setImageUrl(cursor.getString(9));
					provdrJsonObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCEID")));

					MbrInfoJsonObj mbrInfoJsonObj = new MbrInfoJsonObj();
					// This receives the column 0 value, the same value as the sort id.
					mbrInfoJsonObj.setMemberId(strMemberId);
					mbrInfoJsonObj.setSortId(cursor.getString(0));
					mbrInfoJsonObj.setFirstName(cursor.getString(2));
					mbrInfoJsonObj.setMrn(cursor.getString(3));
					mbrInfoJsonObj.setProvidersPhone(cursor.getString(4));
					provdrJsonObj.setMemberInfoObj(mbrInfoJsonObj);
					provdrJsonObjList.add(provdrJsonObj);

					mapProvrName.put(strMemberId, provdrJsonObjList);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			mapProvrName = new LinkedHashMap<String, List<ProvdrJsonObj>>();
			// The empty map passed here is the same instance that is returned. Anything this call
			// puts into it reaches the caller.
			DatabaseUtils.getInstance(appContext).populateProvidersByMember(mapProvrName);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}

		return mapProvrName;
	}
    /**
     * Returns null, not an empty list, when the table has no rows or the query fails. Callers must
     * check for null.
     */
    public List<NewBabySubscriptionList> getNewBabyListDataFromDB(){
        Cursor cursor=null;
        List<NewBabySubscriptionList> newBabyListDataList = null;

        try {
            cursor=DatabaseHandler.getInstance(appContext).executeQuery("select * from NEWBABYPACKAGE order by PERIOD ASC");
            if (cursor != null ) {
                if(cursor.moveToFirst()) {
                    List<NewBabySubscriptionList> babyList = new ArrayList<NewBabySubscriptionList>();
                    NewBabySubscriptionList newBabySubscriptionList;
                    do {
                        newBabySubscriptionList = new NewBabySubscriptionList();
                        newBabySubscriptionList.setSubscribed(cursor.getString(cursor.getColumnIndex("SUBSCRIBED")));
                        newBabySubscriptionList.setPeriod(cursor.getString(cursor.getColumnIndex("PERIOD")));
                        newBabySubscriptionList.setPeriodType(cursor.getString(cursor.getColumnIndex("PERIODTYPE")));
                        newBabySubscriptionList.setPageUrl(cursor.getString(cursor.getColumnIndex("URL")));
                        newBabySubscriptionList.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                        babyList.add(newBabySubscriptionList);
                    } while (cursor.moveToNext());
                    newBabyListDataList = babyList;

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
        return newBabyListDataList;
    }


	/**
	 * Columns are read by position from select *, so this depends on Message_Outbox keeping its
	 * column order. Columns 0, 13 to 15 and 17 are not read.
	 */
	public Map<Integer, MessageSentJsonObj> getOutboxMessages( String primaryMrn)
	{

		Map<Integer, MessageSentJsonObj> outBoxMessages = new LinkedHashMap<Integer, MessageSentJsonObj>();
		DatabaseHandler  dbHelper =  DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;

		try
		{
            cursor = dbHelper.executeRawQuery("Select * from Message_Outbox where PRIMARY_MRN=? ;",
                    new String[] { primaryMrn });

			if (cursor != null && cursor.moveToFirst())
			{

				while (!cursor.isAfterLast())
				{
					Map<Integer, String> attachedmap = new HashMap<Integer, String>();
					MessageSentJsonObj messageSentJsonObj;

					messageSentJsonObj = new MessageSentJsonObj();
					//Start setting the values
					messageSentJsonObj.setMessageNumber(cursor.getString(1));//Id
					messageSentJsonObj.setMrn(cursor.getString(2));
					messageSentJsonObj.setRelId(cursor.getString(3));
					messageSentJsonObj.setCreated(cursor.getString(4));
					messageSentJsonObj.setDeviceID(cursor.getString(5));
					messageSentJsonObj.setMessageID(cursor.getString(6));
					messageSentJsonObj.setToAddress(cursor.getString(7));
					messageSentJsonObj.setFromAddress(cursor.getString(8));
					messageSentJsonObj.setSubject(cursor.getString(9));
					messageSentJsonObj.setBody(cursor.getString(10));
					messageSentJsonObj.setMessageType(cursor.getString(11));
					messageSentJsonObj.setTransactionType(cursor.getString(12));
					messageSentJsonObj.setRecipient(cursor.getString(16));
					
                    // check for exists of numberofattachments
					if(cursor.getString(18)!=null)
                    messageSentJsonObj.setNumberOfAttachments (cursor.getString(18));
					else 
						messageSentJsonObj.setNumberOfAttachments("0");
					// Attachment slots 1 to 3 are added only for non-null columns, so the map can
					// have gaps, for example keys 1 and 3 only.
					if(cursor.getString(19)!=null)
						attachedmap.put(1, cursor.getString(19));
					if(cursor.getString(20)!=null)
						attachedmap.put(2, cursor.getString(20));
					if(cursor.getString(21)!=null)
						attachedmap.put(3, cursor.getString(21));
					messageSentJsonObj.setAttachments(attachedmap);


					// A non-numeric message number throws here, and the catch then discards every
					// message. A duplicate number replaces the earlier value but keeps its
					// original position.
					outBoxMessages.put(Integer.parseInt(messageSentJsonObj.getMessageNumber()  )  , messageSentJsonObj);

					cursor.moveToNext();
				}

			}
		}
		catch (Exception e)
		{
			Logger.exception(e.getMessage());
			outBoxMessages = new LinkedHashMap<Integer, MessageSentJsonObj>();
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}

			}

		}
		return outBoxMessages;

	}
	/**
	 * Emits a header entry for each member. When isCurrentMrn accepts that member, an empty
	 * non-header entry follows it. Returns an empty list when MEMBER has no rows, and null on
	 * error.
	 */
	public List<PHPListData> getPHPItemsForFailureCase() {
		List<PHPListData> phpList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeQuery("select MEMBERID,FIRSTNAME,MRN from MEMBER");
			List<PHPListData> items;
			if (cursor != null && cursor.moveToFirst()) {
				items = new ArrayList<PHPListData>();
				do {
					PHPListData memberCurrentListData = new PHPListData();
					memberCurrentListData.setMemberId(cursor.getInt(0));
					memberCurrentListData.setMemberFname(cursor.getString(1));
					memberCurrentListData.setMrn(cursor.getString(2));
					memberCurrentListData.setHeader(true);
					// This is set before isCurrentMrn runs, so the field already holds this row's
					// first name during that call.
					currentFirstName = cursor.getString(1);
					items.add(memberCurrentListData);

					// The FIRSTNAME column, not MRN, is what this check receives.
					if (isCurrentMrn(cursor.getString(1))) {
						PHPListData listData = new PHPListData();
						listData.setHeader(false);
						items.add(listData);
					}


				} while (cursor.moveToNext());
			} else {
				items = new ArrayList<PHPListData>();
			}
			phpList = items;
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
		return phpList;
	}

    /**
     * Due-count marker given to item rows in getPhpProfileViewItems in place of a computed count.
     */
    private static final int STATUS_ID_DUE_COUNT_NULL = -2;

    private static final String TABLE_URL_PATTERNS = "URLPATTERNSTABLE";

    private static final String SELECT_FROM_PHP_LANDING_PAGE =
            "select F.membertype, F.mrn, P.duedate, P.carepathname, P.originalduedate, " +
            "P.phpgroup, P.status, P.statusshort, P.ealertsuppressed, P.ealertid, " +
            "P.ealertreaddate, P.appointmentbookcode, P.statusid, P.duedatestring,F.memberid, " +
                    "F.firstname, P.statuslong, P.lastservicedate, P.longdescription, " +
                    "P.phpitemid, P.ealertcontent, P.ealertid, P.ealertreaddate," +
                    " P.ealertsuppressed, P.uihint, P.carepathcode from main.MEMBER F, "
                    + "main.PHPITEM P ";
    /**
     * Counts group-'1' items across all members, not per member.
     */
    private static final String GET_PHP_BADGE_COUNT =
            "Select count(*) from main.PHPITEM where phpgroup = '1';";
    /**
     * Only the first group-'1' item, by member sortid then grouporder, is returned. The limit
     * keeps the loop in getPhpLandingPageItem to one pass.
     */
    private static final String GET_PHP_LANDING_PAGE = SELECT_FROM_PHP_LANDING_PAGE +
         "where P.phpgroup = '1' and F.mrn = P.mrn order by F.sortid,P.grouporder limit 1;";
    /**
     * Picks at most one group-'1' item with an alert that is unsuppressed and unread and has both
     * content and an id. A NULL in any of those four columns fails its comparison, so such rows
     * are never picked.
     */
    private static final String GET_E_ALERT =
            "Select F.memberid, F.firstname, F.mrn, P.phpitemid, P.duedate, P.carepathname, P.longdescription,"
            + " P.ealertid, P.ealertcontent, P.ealertsuppressed, P.ealertreaddate, P.uihint from "
            + "main.MEMBER F, main.PHPITEM P where P.phpgroup = '1' and F.mrn = P.mrn and "
            +"P.ealertsuppressed = '0' and P.ealertreaddate = '' and P.ealertcontent != '' "
            +"and P.ealertid != ''"
            +" order by F.sortid ,P.phpgroup, P.grouporder limit 1;";
    /**
     * The first select gives one header row per member that has at least one PHPITEM row, with
     * every item column set to ''. The second gives one row per item. Both halves need the same
     * column count and order, because the loop reads them by index 0 to 31. Union also drops rows
     * that are exact duplicates.
     */
    private static final String PHP_PROFILE =
            "Select distinct F.memberid,F.firstname, F.membertype, " +
                    "F.mrn,'','','','','','','','','','','','','','','','','','','','','','','','','','','',F.sortid  from main.MEMBER F, "+
                    "main.PHPITEM P " +
                    "where F.mrn = P.mrn " +
                    "Union " +
                    "Select  F.memberid,F.firstname, F.membertype, F.mrn,P.appointmentbookcode,P.carepathcode," +
                            "P.carepathname ,P.count, P.duedate, P.duedatestring, P.duehover," +
                            "P.phpgroup,P.patientaction,P.grouporder,P.lastservicedate," +
                            "P.lastservicedatestring,P.lastservichover,P.longdescription," +
                            "P.originalduedate,P.shortdescription,P.source,P.status,P.statusid," +
                            "P.statuslong,P.statusshort,P.phpitemid,P.forecastduedate," +
                            "P.ealertcontent,P.ealertid,P.ealertreaddate,P.ealertsuppressed," +
                            "P.uihint,F.sortid from main.MEMBER F, main.PHPITEM P " +
                    "where (F.mrn = P.mrn) " +
                    "order by F.sortid ,P.phpgroup,P.grouporder ;";
    /**
     * Patterns come back ordered by PATTERN_TYPE.
     */
    private static final String GET_ALL_PATTERNS =
            "select * from " + TABLE_URL_PATTERNS + " order by PATTERN_TYPE ASC;";
    private static final String GET_PACKAGE_MEMBER_LIST = "select mrn from member;";


    /**
     * Reads the MRN of every member in the MEMBER table.
     *
     * @return the members found, or an empty list on error
     */
    public MemberList getPackageMemberList() {
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        MemberList memberList = new MemberList();
        Cursor cursor = null;

        try {
            cursor = databaseHandler.executeQuery(GET_PACKAGE_MEMBER_LIST);
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    while (!cursor.isAfterLast()) {
                        MemberData memberData = new MemberData();
                        memberData.setMrn(cursor.getString(0));
                        cursor.moveToNext();
                        memberList.getMemberList().add(memberData);
                    }
                }
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // Discards any members added before the failure, so an error always yields an empty
            // list.
            memberList = new MemberList();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return memberList;
    }

    /**
     * Loads every URL pattern row, with its comma-separated list split into an array.
     */
    public List<PatternsListData> getPatternsDataFromDB() {
        List<PatternsListData> patternsList = new ArrayList<>();
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        Cursor cursor = null;
        try {
            cursor = databaseHandler.executeQuery(GET_ALL_PATTERNS);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        PatternsListData phpListData = new PatternsListData();
                        phpListData.setPatternValue(cursor.getString(cursor.getColumnIndex("PATTERN_VALUE")));
                        phpListData.setPatternType(cursor.getString(cursor.getColumnIndex("PATTERN_TYPE")));
                        // A null PATTERN_LIST throws and ends the loop, and the list keeps the
                        // rows read before it. Split drops trailing empty entries: "a,b," gives
                        // ["a", "b"], while "" gives [""].
                        phpListData.setPatternsList(cursor.getString(cursor.getColumnIndex("PATTERN_LIST")).split(","));
                        patternsList.add(phpListData);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return patternsList;
    }


    /**
     * Builds the profile list from header items and item rows, grouped by member in MEMBER sort
     * order.
     */
    public List<PHPListData> getPhpProfileViewItems() {
        Cursor cursor = null;
        List<PHPListData> php = null;

        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            cursor = databaseHandler.executeQuery(PHP_PROFILE);

            if (cursor != null && cursor.moveToFirst()) {
                // The list exists only once a row has been read, so an empty result yields null,
                // not an empty list.
                php = new ArrayList<PHPListData>();

                do {

                    // A null or non-empty phpgroup (column 11) marks a row from the second half of
                    // PHP_PROFILE, one per item. The first half fills column 11 with '', so an
                    // empty string marks a member header row.
                    if (cursor.getString(11) == null || cursor.getString(11).length() != 0) {

                        // Item rows are kept only when isCurrentMrn accepts the column 1 value;
                        // other item rows are skipped without any trace in the result.
                        if(isCurrentMrn(cursor.getString(1))) {
                            PHPListData phpListData = new PHPListData();
                            phpListData.setMemberFname(cursor.getString(1));
                            phpListData.setMemberId(cursor.getInt(0));
                            phpListData.setMemberType(cursor.getString(2));
                            phpListData.setMrn(cursor.getString(3));
                            phpListData.setappointmentBookedDate(cursor.getString(4));
                            phpListData.setCarepathCode(cursor.getString(5));
                            phpListData.setCarepathName(cursor.getString(6));
                            phpListData.setCount(cursor.getString(7));
                            phpListData.setDueDate(cursor.getString(8));
                            phpListData.setdueDateString(cursor.getString(9));
                            phpListData.setdueHover(cursor.getString(10));
                            phpListData.setgroup(cursor.getString(11));
                            phpListData.setpatientActions(cursor.getString(12));
                            phpListData.setgroupOrder(cursor.getString(13));
                            phpListData.setLastServiceDate(cursor.getString(14));
                            phpListData.setlastServiceDateString(cursor.getString(15));
                            phpListData.setlastServiceHover(cursor.getString(16));
                            phpListData.setLongDescription(cursor.getString(17));
                            phpListData.setOriginalDueDate(cursor.getString(18));
                            phpListData.setShortDescription(cursor.getString(19));
                            phpListData.setsource(cursor.getString(20));
                            phpListData.setStatus(cursor.getString(21));
                            phpListData.setStatusId(cursor.getInt(22));
                            phpListData.setstatusLong(cursor.getString(23));
                            phpListData.setstatusShort(cursor.getString(24));
                            phpListData.setPhpItemId(cursor.getString(25));
                            phpListData.setForecastDueDate(cursor.getString(26));
                            phpListData.setealertContent(cursor.getString(27));
                            phpListData.setealertId(cursor.getString(28));
                            phpListData.setealertReadDate(cursor.getString(29));
                            phpListData.setealertSuppressed(cursor.getString(30));
                            phpListData.setuiHint(cursor.getString(31));
                            phpListData.setHeader(false);
                            phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                            phpListData.setDueCountList(STATUS_ID_DUE_COUNT_NULL);
                            php.add(phpListData);
                            }

                    } else if (cursor.isFirst()) {
                        PHPListData phpListData = new PHPListData();
                        phpListData.setMemberId(cursor.getInt(0));
                        phpListData.setMemberFname(cursor.getString(1));
                        phpListData.setMemberType(cursor.getString(2));
                        String mrn = cursor.getString(3);
                        // After the loop this holds the first name of the last header row read.
                        currentFirstName = cursor.getString(1);
                        phpListData.setMrn(mrn);
                        phpListData.setappointmentBookedDate(cursor.getString(4));
                        phpListData.setCarepathCode(cursor.getString(5));
                        phpListData.setCarepathName(cursor.getString(6));
                        phpListData.setCount(cursor.getString(7));
                        phpListData.setDueDate(cursor.getString(8));
                        phpListData.setdueDateString(cursor.getString(9));
                        phpListData.setdueHover(cursor.getString(10));
                        phpListData.setgroup(cursor.getString(11));
                        phpListData.setpatientActions(cursor.getString(12));
                        phpListData.setgroupOrder(cursor.getString(13));
                        phpListData.setLastServiceDate(cursor.getString(14));
                        phpListData.setlastServiceDateString(cursor.getString(15));
                        phpListData.setlastServiceHover(cursor.getString(16));
                        phpListData.setLongDescription(cursor.getString(17));
                        phpListData.setOriginalDueDate(cursor.getString(18));
                        phpListData.setShortDescription(cursor.getString(19));
                        phpListData.setsource(cursor.getString(20));
                        phpListData.setStatus(cursor.getString(21));
                        phpListData.setStatusId(cursor.getInt(22));
                        phpListData.setstatusLong(cursor.getString(23));
                        phpListData.setstatusShort(cursor.getString(24));
                        phpListData.setPhpItemId(cursor.getString(25));
                        phpListData.setForecastDueDate(cursor.getString(26));
                        phpListData.setealertContent(cursor.getString(27));
                        phpListData.setealertId(cursor.getString(28));
                        phpListData.setealertReadDate(cursor.getString(29));
                        phpListData.setealertSuppressed(cursor.getString(30));
                        phpListData.setuiHint(cursor.getString(31));
                        phpListData.setHeader(true);
                        phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                        // Only header items get a computed due count for group "1"; item rows get
                        // STATUS_ID_DUE_COUNT_NULL instead.
                        phpListData.setDueCountList(getDueCount("1", cursor.getString(3)));
                        php.add(phpListData);

                    } else {
                        PHPListData phpListData = new PHPListData();
                        phpListData.setMemberId(cursor.getInt(0));
                        phpListData.setMemberFname(cursor.getString(1));
                        phpListData.setMemberType(cursor.getString(2));
                        String mrn = cursor.getString(3);
                        currentFirstName = cursor.getString(1);
                        phpListData.setMrn(mrn);
                        phpListData.setappointmentBookedDate(cursor.getString(4));
                        phpListData.setCarepathCode(cursor.getString(5));
                        phpListData.setCarepathName(cursor.getString(6));
                        phpListData.setCount(cursor.getString(7));
                        phpListData.setDueDate(cursor.getString(8));
                        phpListData.setdueDateString(cursor.getString(9));
                        phpListData.setdueHover(cursor.getString(10));
                        phpListData.setgroup(cursor.getString(11));
                        phpListData.setpatientActions(cursor.getString(12));
                        phpListData.setgroupOrder(cursor.getString(13));
                        phpListData.setLastServiceDate(cursor.getString(14));
                        phpListData.setlastServiceDateString(cursor.getString(15));
                        phpListData.setlastServiceHover(cursor.getString(16));
                        phpListData.setLongDescription(cursor.getString(17));
                        phpListData.setOriginalDueDate(cursor.getString(18));
                        phpListData.setShortDescription(cursor.getString(19));
                        phpListData.setsource(cursor.getString(20));
                        phpListData.setStatus(cursor.getString(21));
                        phpListData.setStatusId(cursor.getInt(22));
                        phpListData.setstatusLong(cursor.getString(23));
                        phpListData.setstatusShort(cursor.getString(24));
                        phpListData.setPhpItemId(cursor.getString(25));
                        phpListData.setForecastDueDate(cursor.getString(26));
                        phpListData.setealertContent(cursor.getString(27));
                        phpListData.setealertId(cursor.getString(28));
                        phpListData.setealertReadDate(cursor.getString(29));
                        phpListData.setealertSuppressed(cursor.getString(30));
                        phpListData.setuiHint(cursor.getString(31));
                        phpListData.setHeader(true);
                        phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                        phpListData.setDueCountList(getDueCount("1", cursor.getString(3)));
                        php.add(phpListData);
                    }
                } while (cursor.moveToNext());

            }//Over cursor

            //To check whether list is Empty or not
            if (php != null && php.size() > 0) {
                // Rebuilds the list in MEMBER sort order. Each member's rows are added in the
                // order they were read, and a member with no rows gets a bare header item. Rows
                // whose MRN matches no member are dropped. MRNs match case-insensitively.
                List<MbrInfoJsonObj> members = getMemberListBySortId();
                List<PHPListData> sortList;
                sortList = new ArrayList<>();
                for (MbrInfoJsonObj mbr : members) {
                    boolean found = false;
                    for (PHPListData objPhpItem : php) {
                        if (mbr.getMrn().equalsIgnoreCase(objPhpItem.getMrn())) {
                            sortList.add(objPhpItem);
                            found = true;
                        }
                    }

                    if (!found) {
                        PHPListData phpListData = new PHPListData();
                        // A member id that isn't a plain integer throws here, and the whole method
                        // then returns null.
                        phpListData.setMemberId(Integer.parseInt(mbr.getMemberId()));
                        phpListData.setMrn(mbr.getMrn());
                        phpListData.setMemberFname(mbr.getFirstName());
                        phpListData.setMemberType(mbr.getMemberType());
                        phpListData.setHeader(true);
                        sortList.add(phpListData);
                    }
                }
                //Returns a sorted list based on the order of sortid from MEMBER table.
                return sortList;
            } else {
                // Callers get null both when nothing was found and when a query or mapping step
                // failed.
                return null;
            }
        } catch (Exception ex) {
            Logger.exception(ex.getMessage());
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
            }
        }
    }


    public int getPhpBadgeCount() {
        String query = GET_PHP_BADGE_COUNT;
        return getCount(query);
    }


    public PHPLandingPageList getPhpLandingPageItem() {
        Cursor cursor = null;
        PHPLandingPageList php = null;
        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            cursor = databaseHandler.executeQuery(GET_PHP_LANDING_PAGE);
            if (cursor != null && cursor.moveToFirst()) {
                // the result is only kept once every row has been read
                PHPLandingPageList item;
                do {
                    item = new PHPLandingPageList();
                    item.setMemberType(cursor.getString(0));
                    item.setMrn(cursor.getString(1));
                    item.setDueDateLp(cursor.getString(2));
                    item.setCarePathName(cursor.getString(3));
                    item.setOriginalDueDate(cursor.getString(4));
                    item.setmGroupID(cursor.getString(5));
                    item.setStatus(cursor.getString(6));
                    item.setStatusShort(cursor.getString(7));
                    item.setEAlertSuppressed(cursor.getString(8));
                    item.setEAlertId(cursor.getString(9));
                    item.setEAlertReadDate(cursor.getString(10));
                    item.setApptBookCode(cursor.getString(11));
                    item.setStatusId(cursor.getInt(12));
                    item.setDueDateString(cursor.getString(13));
                    item.setmMemberID(cursor.getInt(14));
                    item.setmMemberName(cursor.getString(15));
                    item.setmItemStatusLong(cursor.getString(16));
                    item.setmItemLastRevieved(cursor.getString(17));
                    item.setmItemContentURL(cursor.getString(18));
                    item.setmItemID(cursor.getString(19));
                    item.setmItemElartContent(cursor.getString(20));
                    // Columns 21 to 23 repeat ealertid, ealertreaddate and ealertsuppressed, so
                    // these calls set the same values already read from columns 9, 10 and 8.
                    item.setEAlertId(cursor.getString(21));
                    item.setEAlertReadDate(cursor.getString(22));
                    item.setEAlertSuppressed(cursor.getString(23));
                    item.setmUIHint(cursor.getString(24));
                    item.setmCarePathCode(cursor.getString(25));


                } while (cursor.moveToNext());
                php = item;
            }
        } catch (Exception ex) {
            Logger.exception(ex.getMessage());

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
            }

        }
        // Null when no group-'1' item exists or the read failed.
        return php;

    }

    /**
     * Returns the first unread e-alert item with its action list, or null when none exists or
     * reading failed.
     */
    public PHPListData getPhpItemWithEAlertLetter() {
        Cursor cursor = null;
        PHPListData php = null;
        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            cursor = databaseHandler.executeQuery(GET_E_ALERT);
            if (cursor != null && cursor.moveToFirst()) {
                // the result is only kept once every row has been read
                PHPListData item;
                do {
                    item = new PHPListData();
                    item.setMemberId(cursor.getInt(0));
                    item.setMemberFname(cursor.getString(1));
                    item.setMrn(cursor.getString(2));
                    item.setPhpItemId(cursor.getString(3));
                    item.setDueDate(cursor.getString(4));
                    item.setCarepathName(cursor.getString(5));
                    item.setLongDescription(cursor.getString(6));
                    item.setealertId(cursor.getString(7));
                    item.setealertContent(cursor.getString(8));
                    item.setealertSuppressed(cursor.getString(9));
                    item.setealertReadDate(cursor.getString(10));
                    item.setuiHint(cursor.getString(11));
                    // Each selected item loads its action list from its own MRN and care path
                    // name.
                    item.setActionList(getActionListData(item.getMrn(), item.getCarepathName()));

                } while (cursor.moveToNext());
                php = item;

            }

        } catch (Exception ex) {
            Logger.exception(ex.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
            }

        }
        return php;

    }

	/**
	 * Fetches the stored subscription values for a campaign.
	 */
	public SubscriptionDataObject getPregnancySubscriptionData(Context context, String campaignId) {
		Cursor subscriptionCursor = null;
		SubscriptionDataObject subscriptionObj = new SubscriptionDataObject();

		DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
		try {
			String query = "SELECT * FROM SUBSCRIPTION_TABLE WHERE SUBSCRIPTION_CAMPAIGN_ID=? limit 1;";
			subscriptionCursor = databaseHandler.executeRawQuery(query, new String[] { campaignId });
			if (subscriptionCursor != null && subscriptionCursor.moveToFirst()) {
				subscriptionObj.setSubscribed(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("PREGNANCY_IS_SUBSCRIBED"))));
				subscriptionObj.setMrn(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("PREGNANCY_MRN"))));
				subscriptionObj.setPageUrl(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("PREGNANCY_PAGEURL"))));
				subscriptionObj.setEmailAddress(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("PREGNANCY_EMAIL_ADDRESS"))));
				subscriptionObj.setWeekNumber(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("PREGNANCY_WEEKNUMBER"))));

				subscriptionObj.setSubscriptionId(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_ID"))));
				subscriptionObj.setCampaignId(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_CAMPAIGN_ID"))));
				subscriptionObj.setCampaignName(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_CAMPAIGN_NAME"))));
				subscriptionObj.setCampaignTitle(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_CAMPAIGN_TITLE"))));
				subscriptionObj.setGroupId(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_PROPERTIES_GROUPID"))));
				subscriptionObj.setValue(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_PROPERTIES_VALUE"))));
				subscriptionObj.setName(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_PROPERTIES_NAME"))));
				subscriptionObj.setReadonly(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_PROPERTIES_READ_ONLY"))));
				subscriptionObj.setClinicalDueDate(AppUtils.handleStrNull(subscriptionCursor.getString(subscriptionCursor.getColumnIndex("SUBSCRIPTION_CLINICAL_DUE_DATE"))));
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			// Closing is wrapped separately so that a failed close is logged and the value built
			// so far is still returned.
			try {
				if (subscriptionCursor != null && !subscriptionCursor.isClosed()) {
					subscriptionCursor.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}
		return subscriptionObj;
	}


	/**
	 * Returns the profiles of all stored members, ordered by member type, first name and last name.
	 */
	public ArrayList<ProfileDropDownData> getPrimaryAndTheirProxyUsersForTestResult() {
		Cursor dropdownCursor = null;
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);
		ArrayList<ProfileDropDownData> profileList = new ArrayList<ProfileDropDownData>();
		try {

			String query = "select membertype,mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER order by membertype ASC, FIRSTNAME ASC, LASTNAME ASC;";
			dropdownCursor = databaseHandler.executeQuery(query);
			if (dropdownCursor != null && dropdownCursor.moveToFirst()) {
				do {
					ProfileDropDownData profileData = new ProfileDropDownData();
					profileData.setMemberMRN(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("MRN")));
					profileData.setMemberFirstName(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("FIRSTNAME")));
					profileData.setMemberLastName(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("LASTNAME")));
					profileData.setMemberName(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("DISPLAYNAME")));
					profileData.setMemberRelID(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("RELID")));
					profileData.setMemberID(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("MEMBERID")));
					profileData.setMemeberType(dropdownCursor.getString(dropdownCursor
							.getColumnIndex("MEMBERTYPE")));

					profileList.add(profileData);

				} while (dropdownCursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// A failure discards any profiles already read, so the result is never partially
			// filled.
			profileList = new ArrayList<ProfileDropDownData>();
		} finally {
			try {
				if (dropdownCursor != null && !dropdownCursor.isClosed()) {
					dropdownCursor.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}

		return profileList;
	}

	public List<String> getPrimaryUserAgeAndGender() {
		Cursor userVo = null;
		List<String> memberList = new ArrayList<String>();
		try {
			DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);

			String query = "select age,genderdesc from main.member;";
			userVo = databaseHandler.executeQuery(query);
			if (userVo != null && userVo.moveToFirst()) {
				do {
					// The list is flat, with two entries per member row, age then gender. For
					// example, two rows give [age1, gender1, age2, gender2].
					memberList.add(userVo.getString(0));
					memberList.add(userVo.getString(1));
				} while (userVo.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (userVo != null && !userVo.isClosed()) {
					userVo.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}
		return memberList;

	}

	public List<MbrInfoJsonObj> getProfileListData() {
		Cursor userVo = null;
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);
		List<MbrInfoJsonObj> list = new ArrayList<MbrInfoJsonObj>();

		try {

			String query = "select firstName,lastname,mrn,membertype,age,genderdesc from main.Member;";

			userVo = databaseHandler.executeQuery(query);

			if (userVo != null && userVo.moveToFirst()) {
				while (!userVo.isAfterLast()) {
					MbrInfoJsonObj mbrInfoJsonObj = new MbrInfoJsonObj();
					// The indexes follow the column order in the SELECT above, so both must change
					// together.
					mbrInfoJsonObj.setFirstName(userVo.getString(0));
					mbrInfoJsonObj.setLastName(userVo.getString(1));
					mbrInfoJsonObj.setMrn(userVo.getString(2));
					mbrInfoJsonObj.setMemberType(userVo.getString(3));
					mbrInfoJsonObj.setAge(userVo.getString(4));
					mbrInfoJsonObj.setGenderDesc(userVo.getString(5));
					list.add(mbrInfoJsonObj);
					userVo.moveToNext();
				}
			}
		} catch (Exception e) {

			// A failure discards the rows read so far, so callers get either every row or an empty
			// list.
			Logger.exception(e.getMessage());
			list = new ArrayList<MbrInfoJsonObj>();
		} finally {
			try {
				if (userVo != null && !userVo.isClosed()) {
					userVo.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}

		return list;
	}

	public List<QuestionnaireData> getQuestionnaireAndIFYDList(String appointmentId,
			String mrn, int isPastAppointment, String currentDate) {
		Cursor cursor = null;
		List<QuestionnaireData> questionnaireDataList = new ArrayList<QuestionnaireData>();
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);
		// HAS_REFERRAL is compared with the text 'true', so rows that store it in any other form
		// don't match.
		String query = "SELECT * FROM IFYD_ASSET WHERE DATE = ? and MRN = ? and HAS_REFERRAL = 'true' limit 1;";

		try {
			cursor = databaseHandler.executeRawQuery(query,
					new String[] { String.valueOf(currentDate), String.valueOf(mrn) });

			// The referral row for this date and member decides the path. When it exists, the IFYD
			// entry with status code "2" is built from it. When it doesn't, the result comes from
			// getQuestionnaireList instead.
			if (cursor !=null && cursor.getCount() >0){
				cursor.moveToFirst();
				// The value picks the layout: 2 puts the button first, 3 puts it right after the
				// IFYD entry, and 1 and 0 add no button. Any other value leaves the list empty
				// even though a referral row was found.
				if (isPastAppointment == 2){
					QuestionnaireData buttonData = new QuestionnaireData();
					buttonData.setStatusCode("3");
					buttonData.setStatus("Button");
					buttonData.setMrn("");
					buttonData.setType("");
					buttonData.setName("");
					buttonData.setAppointmentID("");
					buttonData.setiDs("");
					questionnaireDataList.add(0, buttonData);
					questionnaireDataList.addAll(loadAppointmentQuestionnaires(appointmentId, mrn));
					QuestionnaireData ifydData = new QuestionnaireData();
					ifydData.setStatusCode("2");
					ifydData.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
					ifydData.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
					ifydData.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
					ifydData.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
					questionnaireDataList.add(ifydData);

					questionnaireDataList.addAll(queryQuestionnaires(appointmentId, mrn));

				} else if (isPastAppointment == 3) {
					questionnaireDataList.addAll(loadAppointmentQuestionnaires(appointmentId, mrn));
					QuestionnaireData ifydData = new QuestionnaireData();
					ifydData.setStatusCode("2");
					ifydData.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
					ifydData.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
					ifydData.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
					ifydData.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
					questionnaireDataList.add(ifydData);
					QuestionnaireData buttonData = new QuestionnaireData();
					buttonData.setStatusCode("3");
					buttonData.setStatus("Button");
					buttonData.setMrn("");
					buttonData.setType("");
					buttonData.setName("");
					buttonData.setAppointmentID("");
					buttonData.setiDs("");
					questionnaireDataList.add(buttonData);
					questionnaireDataList.addAll(queryQuestionnaires(appointmentId, mrn));
				} else if (isPastAppointment == 1) {
					questionnaireDataList.addAll(loadAppointmentQuestionnaires(appointmentId, mrn));
					QuestionnaireData ifydData = new QuestionnaireData();
					ifydData.setStatusCode("2");
					ifydData.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
					ifydData.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
					ifydData.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
					ifydData.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
					questionnaireDataList.add(ifydData);
					questionnaireDataList.addAll(queryQuestionnaires(appointmentId, mrn));
				} else if (isPastAppointment == 0) {
					questionnaireDataList.addAll(loadAppointmentQuestionnaires(appointmentId, mrn));
					QuestionnaireData ifydData = new QuestionnaireData();
					ifydData.setStatusCode("2");
					ifydData.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
					ifydData.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
					ifydData.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
					ifydData.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
					questionnaireDataList.add(ifydData);
					questionnaireDataList.addAll(queryQuestionnaires(appointmentId, mrn));
				}
			}else {
				questionnaireDataList = getQuestionnaireList(appointmentId, mrn, isPastAppointment);
			}



		} catch (Exception e){
			Logger.error(e.getMessage());
		}finally {
			try {
				if (cursor != null && !cursor.isClosed()){
					cursor.close();
				}
			} catch (Exception e){
				Logger.exception(e.getMessage());
			}
		}
		return questionnaireDataList;
	}

	public List<QuestionnaireData> getQuestionnaireList(String appointmentID, String mrn, int isPastAppointment) {

		Cursor qCursor = null;
		List<QuestionnaireData> qDataList = new ArrayList<QuestionnaireData>();
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);
		// Rows are sorted by status code and then by name, and the button placement below relies
		// on that order.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where APPOINTMENT_ID=? and MEMBER_MRN=? order by  "
				+ "QUESTIONNAIRE_STATUS_CODE asc,QUESTIONNAIRE_NAME asc ;";

		try {

			qCursor = databaseHandler.executeRawQuery(query,
					new String[] { String.valueOf(appointmentID), String.valueOf(mrn) });
			if (qCursor != null && qCursor.moveToFirst()) {
				do {
					QuestionnaireData qData = new QuestionnaireData();
					qData.setStatusCode(qCursor.getString(qCursor
							.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					qData.setStatus(qCursor.getString(qCursor
							.getColumnIndex("QUESTIONNAIRE_STATUS")));
					qData.setMrn(qCursor.getString(qCursor.getColumnIndex("MEMBER_MRN")));
					qData.setType(qCursor.getString(qCursor.getColumnIndex("QUESTIONNAIRE_TYPE")));
					qData.setName(qCursor.getString(qCursor.getColumnIndex("QUESTIONNAIRE_NAME")));
					qData.setAppointmentID(qCursor.getString(qCursor
							.getColumnIndex("APPOINTMENT_ID")));
					qData.setiDs(qCursor.getString(qCursor
							.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));
					qDataList.add(qData);
				} while (qCursor.moveToNext());

			}
		} catch (Exception exception) {
			Logger.error(exception.getMessage());
		} finally {
			try {
				if (qCursor != null && !qCursor.isClosed()) {
					qCursor.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}

		// The button entry has status code "3", status "Button" and empty strings elsewhere. On an
		// empty result, 2 and 3 both yield a list holding only the button, while 0 and 1 yield an
		// empty list.
		if (!qDataList.isEmpty()) {
			if (isPastAppointment == 2) {
				QuestionnaireData qData = new QuestionnaireData();
				qData.setStatusCode("3");
				qData.setStatus("Button");
				qData.setMrn("");
				qData.setType("");
				qData.setName("");
				qData.setAppointmentID("");
				qData.setiDs("");
				qDataList.add(0, qData);
			} else if (isPastAppointment == 3) {
				// the button goes before the first entry with status code "1", or at the end
				boolean appointmentButtonInsert = false;
				for (int i = 0; i < qDataList.size(); i++) {
					if ("1".equalsIgnoreCase(qDataList.get(i).getStatusCode())) {
						QuestionnaireData qData = new QuestionnaireData();
						qData.setStatusCode("3");
						qData.setStatus("Button");
						qData.setMrn("");
						qData.setType("");
						qData.setName("");
						qData.setAppointmentID("");
						qData.setiDs("");
						qDataList.add(i, qData);
						appointmentButtonInsert = true;
						break;
					}
				}
				if (!appointmentButtonInsert) {
					QuestionnaireData qData = new QuestionnaireData();
					qData.setStatusCode("3");
					qData.setStatus("Button");
					qData.setMrn("");
					qData.setType("");
					qData.setName("");
					qData.setAppointmentID("");
					qData.setiDs("");
					qDataList.add(qDataList.size(), qData);
				}
			}
		} else {
			if (isPastAppointment == 2 || isPastAppointment == 3) {
				QuestionnaireData qData = new QuestionnaireData();
				qData.setStatusCode("3");
				qData.setStatus("Button");
				qData.setMrn("");
				qData.setType("");
				qData.setName("");
				qData.setAppointmentID("");
				qData.setiDs("");
				qDataList.add(0, qData);
			}
		}
		return qDataList;
	}

	/**
	 * This counts rows with status code 0 across all appointments and members. No rows or a
	 * failure give 0.
	 */
	public int getQuestionnaireListCountForLandingPage() {
		Cursor qCursor = null;
		int questionnaireCount = 0;
		DatabaseHandler databaseHandler = DatabaseHandler
				.getInstance(AppointmentQueries.appContext);
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE= 0;";
		try {
			qCursor = databaseHandler.executeQuery(query);
			if (qCursor != null && qCursor.moveToFirst()) {
				questionnaireCount = qCursor.getCount();
			}
		} catch (Exception exception) {
			Logger.error(exception.getMessage());
		} finally {
			try {
				if (qCursor != null && !qCursor.isClosed()) {
					qCursor.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}
		return questionnaireCount;
	}


	public List<TipUpdateJsonObj> getReadOrDeletedTip(int tipId) {
		List<TipUpdateJsonObj> updateJsonObjList = new ArrayList<TipUpdateJsonObj>();
		Cursor cursor = null;
		try {
			DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);
			String query = "Select tipid, read, deleted from main.TIP where tipid = ?;";
			cursor = databaseHandler.executeRawQuery(query, new String[] { String.valueOf(tipId) });
			if (cursor != null && cursor.moveToFirst()) {
				TipUpdateJsonObj updateJsonObj = new TipUpdateJsonObj();
				// The id comes from the argument, not from the cursor's first column.
				updateJsonObj.setTipId(tipId);
				// A flag is true only when the stored value is exactly 1, so a value of 2 or NULL
				// reads as false.
				updateJsonObj.setIsRead(cursor.getInt(1) == 1);
				updateJsonObj.setIsDelete(cursor.getInt(2) == 1);
				updateJsonObjList.add(updateJsonObj);
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			return null;
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}
		return updateJsonObjList;
	}

	/**
	 * Returns null when no recipient has this name or the query fails.
	 */
	public String getRecepientIdByName(String recepientName) {
		String recipientId = null;
		Cursor cursor = null;
		try {
			DatabaseHandler databaseHandler = DatabaseHandler.getInstance(AppointmentQueries.appContext);
			String query = "Select RECIPIENT_ID from message_recipient where name = ?;";
			cursor = databaseHandler.executeRawQuery(query, new String[] { String.valueOf(recepientName) });
			// The query has no ORDER BY, so which row comes last follows the order SQLite returns.
			if (cursor != null && cursor.moveToFirst()) {
				// the last matching row wins
				String lastId;
				do {
					lastId = cursor.getString(0);

				} while (cursor.moveToNext());
				recipientId = lastId;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e2) {
				Logger.exception(e2.getMessage());
			}
		}
		return recipientId;
	}

	/**
	 * Looks up a recipient name by id. It returns an empty string when no row matches or the query
	 * fails.
	 */
	public String getRecepientNameById(final String recepientId){
		String recepientName = "";
		Cursor cursor = null;
		try {
			final String query = "Select NAME from message_recipient where RECIPIENT_ID = ?;";
			
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[] { recepientId });
			if (cursor != null && cursor.moveToFirst()) {
				// With several matching rows, the name from the last row is the one returned.
				do {
					recepientName = cursor.getString(0);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		return recepientName;
	}

	/**
	 * Returns null, not an empty list, when nothing matches or the read fails, so callers must
	 * check for null.
	 */
	public List<RecipientDisplayName> getRecepientsByNuid(final String recepientId) {
		Cursor cursor = null;
		List<RecipientDisplayName> recipientList = null;
		RecipientDisplayName reciNameObj = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(recipientNameQuery(), new String[] { recepientId });
			if (cursor != null && cursor.moveToFirst()) {
				// the list is only handed out once every row has been read
				final List<RecipientDisplayName> names = new ArrayList<RecipientDisplayName>();
				do {
					reciNameObj = new RecipientDisplayName();
					reciNameObj.setRecipientName(cursor.getString(0));
					names.add(reciNameObj);
				} while (cursor.moveToNext());
				recipientList = names;
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		return recipientList;
	}
	/**
	 * Unlike getRecepientNameById, only the first matching row is read.
	 */
	public String getRecipientName(final String nuId) {
		Cursor cursor = null;
		String recipientName = "";
		DatabaseHandler objdbhandler = DatabaseHandler.getInstance(appContext);
		try {
			final String query = "select name from main.MESSAGE_RECIPIENT where RECIPIENT_ID=? ;";
			cursor = objdbhandler.executeRawQuery(query, new String[] { nuId });
			if (cursor != null && cursor.moveToFirst()) {
				recipientName = cursor.getString(0);
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return recipientName;
	}

	/**
	 * Returns null when nothing matches or the read fails.
	 */
	public List<RecipientDisplayName> getRecipientNamesForMrn(final String mrn) {
		Cursor cursor = null;
		List<RecipientDisplayName> recipientList = null;
		RecipientDisplayName reciNameObj = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(recipientListQuery(), new String[] { mrn });
			if (cursor != null && cursor.moveToFirst()) {
				// the list is only handed out once every row has been read
				final List<RecipientDisplayName> names = new ArrayList<RecipientDisplayName>();
				do {
					reciNameObj = new RecipientDisplayName();
					// These positional reads depend on the column order of recipientListQuery().
					// Reordering that select list shifts every field.
					reciNameObj.setRecipientId(cursor.getString(0));
					reciNameObj.setRecipientName(cursor.getString(1));
					reciNameObj.setMrnId(cursor.getString(2));
					reciNameObj.setIsPCP(cursor.getString(3));
					reciNameObj.setOutOfContactEndDate(cursor.getString(4));
					names.add(reciNameObj);
				} while (cursor.moveToNext());
				recipientList = names;

			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return recipientList;
	}

	/**
	 * Any failure, including a null cursor, ends in the catch and gives 0.
	 */
	public int getReferralCount() {
		Cursor cursor = null;
		String NPIquery;
		int referralCount = 0;
		try {
			NPIquery = "Select * From REFERRALLIST";
			cursor = DatabaseHandler.getInstance(appContext).executeQuery(NPIquery);

			if (cursor.getCount() > 0){
				referralCount = cursor.getCount();
			}
			// The finally block still closes the cursor before this value is returned.
			return referralCount;
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return 0;
	}

	/**
	 * Returns null when the mrn is not found. getRelIDFromMemberTableByMRN returns an empty string
	 * in the same case.
	 */
	public String getRelIDForMrn(String mrn) {
		Cursor cursor = null;
		String returnRelId = null;
		try {
			// read the relId for the mrn from local DB
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(relIdQuery(), new String[] { mrn });
			if (cursor != null && cursor.moveToFirst()) {
				// The last matching row wins.
				do {
					returnRelId = cursor.getString(0);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return returnRelId;
	}
	
	public String getRelIDFromMemberTableByMRN(final String mrn) {
		final String query = "select relId from member where mrn=?;";
		String relID = "";
		Cursor c = null;
		DatabaseHandler objdbhandler = DatabaseHandler.getInstance(appContext);
		try {
			c = objdbhandler.executeRawQuery(query, new String[] { mrn });
			if (c != null && c.moveToNext()) {
				relID = c.getString(c.getColumnIndex("RELID"));
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (c != null && !c.isClosed()) {
					c.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return relID;
	}

	/**
	 * Uses the given context instead of appContext. Rows are ordered by member type, then first
	 * name, then last name.
	 */
	public List<RxRefillUserData> getRxRefillUserData(final Context context){
		DatabaseHandler objdbhandler = DatabaseHandler.getInstance(context);
		List<RxRefillUserData> userDataList= new ArrayList<RxRefillUserData>();
		RxRefillUserData userData;
		Cursor cursor = null;

		try {
            final String query = "select membertype,mrn,memberid,relid,FIRSTNAME,LASTNAME from main.MEMBER order by membertype ASC, FIRSTNAME ASC, LASTNAME ASC;";
            cursor = objdbhandler.executeQuery(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					userData = new RxRefillUserData();
					userData.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
					userData.setUserName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
					userData.setUserLastName(cursor.getString(cursor.getColumnIndex("LASTNAME")));
					userData.setRelId(cursor.getString(cursor.getColumnIndex("RELID")));
					userData.setUserId(cursor.getString(cursor.getColumnIndex("MEMBERID")));
                    userData.setUserType(cursor.getString(cursor.getColumnIndex("MEMBERTYPE")));
					userDataList.add(userData);
				} while (cursor.moveToNext());
			}

        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // After a failure the caller gets an empty list rather than the rows read before it.
            userDataList = new ArrayList<RxRefillUserData>();
        } finally {
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
		return userDataList;
	}

	/**
	 * Always returns a non-null object. With no primary member, its fields are left unset. Only
	 * the first primary row is used.
	 */
	public MbrInfoJsonObj getRxRefillUserDataForPrimary(final Context context){
		DatabaseHandler objdbhandler = DatabaseHandler.getInstance(context);

		MbrInfoJsonObj userData = new MbrInfoJsonObj();

        Cursor cursor = null;
		try {
            final String query = "select mrn,memberid,relid,FIRSTNAME,LASTNAME, AGE, GENDERCODE, GENDERDESC from main.MEMBER where MEMBERTYPE = 'primary';";

			cursor = objdbhandler.executeQuery(query);

			if (cursor != null && cursor.moveToFirst()) {
				userData = new MbrInfoJsonObj();
				userData.setAge(cursor.getString(cursor.getColumnIndex("AGE")));
				userData.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
				userData.setMemberId(cursor.getString(cursor.getColumnIndex("MEMBERID")));
				userData.setFirstName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
				userData.setLastName(cursor.getString(cursor.getColumnIndex("LASTNAME")));
				userData.setRelId(cursor.getString(cursor.getColumnIndex("relId")));
				userData.setGenderDesc(cursor.getString(cursor.getColumnIndex("GENDERDESC")));
				userData.setGender(cursor.getString(cursor.getColumnIndex("GENDERCODE")));

			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return userData;
	}

	/**
	 * Builds the mailbox spinner entries. With one member there are 2 entries: "Inbox" and "Inbox
	 * Messages". With three members there are 5: "Inbox − All", one entry per member, and "Inbox
	 * Messages".
	 */
	public List<EmailSpinnerData> getSentEmailSpinnerData() {
		DatabaseHandler objdbhandler = DatabaseHandler.getInstance(appContext);
		List<EmailSpinnerData> userSpinnerDataList= new ArrayList<EmailSpinnerData>();
		EmailSpinnerData userSpinnerData;
		EmailSpinnerData userSpinnerDataAll;
		Cursor cursor = null;

		try {
			final String query = "select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;";
			cursor = objdbhandler.executeQuery(query);
			if (cursor != null && cursor.moveToFirst()) {
				// The "All" entry borrows its ids from the first member row. That row is then
				// added again by the loop under its own display name.
				if (cursor.getCount() > 1) {
					userSpinnerDataAll = new EmailSpinnerData();
					// Column positions follow the select list above: mrn, memberid, displayname,
					// relid, FIRSTNAME, LASTNAME. MIDDLENAME at position 6 is never read.
					userSpinnerDataAll.setMemberMRN(cursor.getString(0));
					userSpinnerDataAll.setMemberID(cursor.getString(1));
					userSpinnerDataAll.setMemberName("Inbox − All");
					userSpinnerDataAll.setMemberRelID(cursor.getString(3));
					userSpinnerDataAll.setMemberFirstName(cursor.getString(4));
					userSpinnerDataAll.setMemberLastName(cursor.getString(5));
					userSpinnerDataList.add(userSpinnerDataAll);
					do {
						if (!cursor.isAfterLast()) {
							userSpinnerData = new EmailSpinnerData();
							userSpinnerData.setMemberMRN(cursor.getString(0));
							userSpinnerData.setMemberID(cursor.getString(1));
							userSpinnerData.setMemberName(cursor.getString(2));
							userSpinnerData.setMemberRelID(cursor.getString(3));
							userSpinnerData.setMemberFirstName(cursor.getString(4));
							userSpinnerData.setMemberLastName(cursor.getString(5));
							userSpinnerDataList.add(userSpinnerData);
						}
					} while (cursor.moveToNext());
				} else {
					userSpinnerDataAll = new EmailSpinnerData();
					userSpinnerDataAll.setMemberMRN(cursor.getString(0));
					userSpinnerDataAll.setMemberID(cursor.getString(1));
					userSpinnerDataAll.setMemberName("Inbox");
					userSpinnerDataAll.setMemberRelID(cursor.getString(3));
					userSpinnerDataAll.setMemberFirstName(cursor.getString(4));
					userSpinnerDataAll.setMemberLastName(cursor.getString(5));
					userSpinnerDataList.add(userSpinnerDataAll);
				}
			}

			// This entry copies its ids from the first list item, so it needs at least one member
			// row. With none, get(0) throws and the catch returns an empty list.
			EmailSpinnerData userSpinnerDataAllInbox = new EmailSpinnerData();
			userSpinnerDataAllInbox.setMemberMRN(userSpinnerDataList.get(0).getMemberMRN());
			userSpinnerDataAllInbox.setMemberID(userSpinnerDataList.get(0).getMemberID());
			userSpinnerDataAllInbox.setMemberName("Inbox Messages");
			userSpinnerDataAllInbox.setMemberRelID(userSpinnerDataList.get(0).getMemberRelID());
			userSpinnerDataAllInbox.setMemberFirstName(userSpinnerDataList.get(0).getMemberFirstName());
			userSpinnerDataAllInbox.setMemberLastName(userSpinnerDataList.get(0).getMemberLastName());
			userSpinnerDataList.add(userSpinnerDataAllInbox);
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// Any failure replaces the partially built list, so callers see either every entry or
			// none.
			userSpinnerDataList = new ArrayList<EmailSpinnerData>();
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return userSpinnerDataList;
	}

	/**
	 * Only the first relId is used, and any further arguments are ignored. With no argument, every
	 * sent item is returned, newest first.
	 */
	public List<MessageInboxJsonObj> getSentListData(String... relId) {
		DatabaseHandler objdbhandler = DatabaseHandler.getInstance(appContext);
		List<MessageInboxJsonObj> userDataList= new ArrayList<MessageInboxJsonObj>();
		MessageInboxJsonObj userData;
		Cursor cursor = null;
		try {
			if (relId.length > 0) {
				final String query = messageSentListQuery();
				// The relId is bound as a query argument rather than joined into the SQL text.
				cursor = objdbhandler.executeRawQuery(query, new String[] { relId[0] });
			} else {
				final String query = "Select * from MESSAGESENTLISTITEM order by CREATED DESC;";
				cursor = objdbhandler.executeQuery(query);
			}
			if (cursor != null && cursor.moveToFirst()) {
				do {
					if (!cursor.isAfterLast()) {
						userData = new MessageInboxJsonObj();
						userData.setRelId(cursor.getString(cursor.getColumnIndex("relId")));
						userData.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
						userData.setCanBeReplied(cursor.getString(cursor.getColumnIndex("canBeReplied")));
						userData.setCreated(cursor.getString(cursor.getColumnIndex("created")));
						userData.setFirstRead(cursor.getString(cursor.getColumnIndex("firstRead")));
						userData.setFolder(cursor.getString(cursor.getColumnIndex("folder")));
						userData.setFromAddress(cursor.getString(cursor.getColumnIndex("fromAddress")));
						userData.setMessageID(cursor.getString(cursor.getColumnIndex("messageID")));
						userData.setMessageType(cursor.getString(cursor.getColumnIndex("messageType")));
						userData.setNumberOfAttachments(cursor.getString(cursor.getColumnIndex("numberOfAttachments")));
						userData.setRecipientName(cursor.getString(cursor.getColumnIndex("recipientName")));
						userData.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
						userData.setSystem(cursor.getString(cursor.getColumnIndex("system")));
						userData.setToAddress(cursor.getString(cursor.getColumnIndex("toAddress")));
						userData.setTransactionType(cursor.getString(cursor.getColumnIndex("transactionType")));
						userData.setBody(cursor.getString(cursor.getColumnIndex("body")));
						userData.setAttachments(cursor.getString(cursor.getColumnIndex("attachments")));
						userDataList.add(userData);
					}
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// A failure while reading rows discards those already collected and returns an empty
			// list.
			userDataList = new ArrayList<MessageInboxJsonObj>();
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return userDataList;
	}
	
	/**
	 * Get ReferralStateHolder from REFSTATEHOLDER table for given mrn
	 *  @param mrn as String
	 * @return ReferralStateHolder object, or null if none was read
	 * 
	 */
	public ReferralStateHolder getStateHolderListForMRN(String mrn) {
		Cursor cursor = null;
		ReferralStateHolder stateHolder = null;
		try {
			// With limit 1 the loop below runs at most once.
			String selectQuery = "SELECT * FROM REFSTATEHOLDER WHERE MRN =? limit 1;";
					
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery, new String[]{mrn});
			
			if (cursor != null && cursor.moveToFirst()) {
				do {
	                	  stateHolder = new ReferralStateHolder();
	                	  stateHolder.setMrn(cursor.getString(1));
	                	  stateHolder.setClient(cursor.getString(2));
	                	  stateHolder.setContextId(cursor.getString(3));
	                	  // Columns are read by position from SELECT *, so this mapping follows
	                	  // the REFSTATEHOLDER column order. Index 0 is skipped, and MRN is
	                	  // expected at index 1.
	                	  stateHolder.setCypherText(cursor.getString(4));
	                	  stateHolder.setLockValidUntil(cursor.getString(5));
	                	  stateHolder.setServerId(cursor.getString(6));
	                	  stateHolder.setSessionId(cursor.getString(7));
				} while (cursor.moveToNext());
			}
			}
			catch(Exception e){
				Logger.exception(e.getMessage());
				// An error gives null, the same as no matching row.
				stateHolder = null;
			}
			finally {
				
				// Close errors are logged only, so a failed close never changes the returned
				// value.
				try{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch(Exception e){
					Logger.exception(e.getMessage());
				}
			}

		return stateHolder;
	}
	
	/**
	 * searches mrn in REFSTATEHOLDER table and returns the number of matching rows, or 0
	 *  @param mrn as String
	 * @return count of matching rows as int
	 * 
	 */
	public int getStateHolderWithMrn(String mrn ){
		int flag = 0;
		Cursor cursor = null;
		try {
			String selectQuery = "select MRN from REFSTATEHOLDER where MRN =?";
					
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery, new String[]{mrn});
			// A null cursor throws here. The catch below handles it, and 0 is returned.
			if((cursor.getCount())>0){
				flag = cursor.getCount();
			}
		}
			catch(Exception e){
				Logger.exception(e.getMessage());
			}
			finally {
				
				try{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch(Exception e){
					Logger.exception(e.getMessage());
				}
			}

			// Returns the number of matching rows, or 0 when there are none or on error.
			return flag;
		}

	/**
	 * Get Appointments surgery data from APPTS_SURGERY_TABLE for requested Appointment
	 * @param context as Context
	 * @param appointmentId as String 
	 * @param sortId as String  
	 * @return AppointmentSurgeryObject object is returned
	 * 
	 */	
	public AppointmentSurgeryObject getSurgeryDataOnAppointmentId(Context context, String appointmentId, String sortId){
		
		AppointmentSurgeryObject appointmentSurgeryObject = new AppointmentSurgeryObject();
		
		Cursor cursor = null;
		DatabaseHandler db = DatabaseHandler.getInstance(context);
		ArrayList<Providers> providers = new ArrayList<Providers>();
		
		try {
			String selectQueryApptSurgeryData = "SELECT * from APPTS_SURGERY_TABLE where APPOINTMENTID = ? and SORTID = ?";
			cursor = db.executeRawQuery(selectQueryApptSurgeryData, new String[] {appointmentId, sortId });
			if (cursor != null && cursor.moveToFirst()) {
				appointmentSurgeryObject.setAppointmentId(cursor.getString(cursor.getColumnIndex("APPOINTMENTID")));
				appointmentSurgeryObject.setProcId(cursor.getString(cursor.getColumnIndex("SURGERY_PROC_ID")));
				appointmentSurgeryObject.setProductType(cursor.getString(cursor.getColumnIndex("SURGERY_PRODUCT_TYPE")));
				appointmentSurgeryObject.setDate(cursor.getString(cursor.getColumnIndex("SURGERY_DATE")));
				
				String facilityData = cursor.getString(cursor.getColumnIndex("FACILITY"));
				ObjectMapper myJsonMapper = new ObjectMapper();
				// FACILITY is parsed as JSON into Facility. If it is null or does not parse, the
				// exception is caught below. The returned object then keeps the fields already set
				// but has no facility or providers.
				Facility facility = myJsonMapper.readValue(facilityData.getBytes(), Facility.class);
				appointmentSurgeryObject.setFacility(facility);
				
				// Appointment fields and facility come from the first row only. Each row,
				// including the first, adds one provider. Three matching rows give three
				// providers.
				do {
			                	  Providers provider = new Providers();
				                  provider.setResourceId(cursor.getString(cursor.getColumnIndex("PROVIDER_RESOURCE_ID")));
				                  provider.setDisplayName(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_NAME")));
				                  provider.setDisplayOrder(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_ORDER")));
				                  provider.setDisplaySpecialty(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_SPECIALITY")));
				                  provider.setHomePageUrl(cursor.getString(cursor.getColumnIndex("PROVIDER_HOMEPAGE_URL")));
				                  provider.setPhoto(cursor.getString(cursor.getColumnIndex("PROVIDER_PHOTO")));
				                  provider.setTitle(cursor.getString(cursor.getColumnIndex("PROVIDER_TITLE")));
				                  providers.add(provider);                 			                	  
				} while (cursor.moveToNext());
					 appointmentSurgeryObject.setProviders(providers);
				}
		}catch (Exception ex) {
				Logger.exception(ex.getMessage());
			} finally {				
				try {
				 if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch (Exception exception) {
					Logger.exception(exception.getMessage());	
				}
			}
			 
			
		// This method never returns null. With no matching row or an early error, it returns an
		// empty AppointmentSurgeryObject.
		return appointmentSurgeryObject;
	}

	/**
	 * Get surgery detail from SURGERYPACKAGE table for given member, package type and product type
	 * @param mrn as String
	 * @param pkg as String
	 * @param product as String
	 * @return surgery detail as String, empty if none was read
	 * 
	 */
	
	public String getSurgeryDetailData(String mrn, String pkg, String product ){
		
		
		Cursor cursor = null;
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		String detail = "";
		
		try {
			String selectQueryApptSurgeryData = "SELECT S.SURGERYDETAIL from main.SURGERYPACKAGE S WHERE S.MRN =? AND S.PACKAGETYPE =? AND S.PRODUCTTYPE =?;";
			cursor = db.executeRawQuery(selectQueryApptSurgeryData, new String[] {mrn, pkg, product });
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// Each row overwrites detail, so when several rows match, the last row read
					// wins.
					detail = cursor.getString(0);
					cursor.moveToNext();

				}
				
				}
		}catch (Exception ex) {
				Logger.exception(ex.getMessage());
				// An empty string means either no matching row or a failed read.
				detail = "";
			} finally {				
				try {
				 if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch (Exception exception) {
					Logger.exception(exception.getMessage());	
				}
			}
			 
			
		return detail;
	}

	/**
	 * Get package data to be displayed in card for each members
	 *  @param no params
	 * @return List of PackageData objects, or null if none was read
	 * 
	 */
	public List<PackageData> getSurgeryPackageData() {
		Cursor cursor = null;
		List<PackageData> packageData = null;
		try {
			// Only packages whose MRN matches a Member row are returned, ordered by due date and
			// then title. The column positions read below follow this select list.
			String selectQuery = "select S.PRODUCTTITLE, S.PRODUCTTYPE, S.PACKAGETYPE, S.DUEDATE, M.firstname, M.membertype, M.mrn from main.SURGERYPACKAGE S, main.Member M where m.mrn=S.mrn order by S.DUEDATE, S.PRODUCTTITLE ASC;";
					
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeQuery(selectQuery);
			
			if (cursor != null && cursor.moveToFirst()) {
				// The list is created only when at least one row exists. The method returns null
				// for no rows or an error and never returns an empty list.
				packageData = new ArrayList<PackageData>();
				do {
	                     	  PackageData sData = new PackageData();
	                     	  sData.setProductTitle(cursor.getString(0));
	                     	  sData.setProductType(cursor.getString(1));
	                     	  sData.setPackageType(cursor.getString(2));
	                     	  sData.setDueDate(cursor.getString(3));
	                     	  sData.setMemberName(cursor.getString(4));
	                     	  sData.setMemberType(cursor.getString(5));
	                     	  sData.setMrn(cursor.getString(6));
	                     	  packageData.add(sData);
				} while (cursor.moveToNext());
			}
		}
			catch(Exception e){
				Logger.exception(e.getMessage());
				packageData = null;
				}
			finally {
				
				try{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch(Exception e){
					Logger.exception(e.getMessage());
				}
			}

		return packageData;
	}
	
	/**
	 * Get Image url from Tips Image Table for requested title
	 * @param title as String
	 * @return List of TipImage objects, null if no row was found
	 * 
	 */
	public  List<TipImage> getTipsImageData(String title)
	{
	
		Cursor cursor = null;
		List<TipImage> tipImageList = new ArrayList<TipImage>();
		List<TipImage> tipImageListNull = null;
		try
		{
			String selectQuery = "SELECT * FROM TIPIMAGE WHERE IMAGETITLE =?;";
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery, new String[] {title});
			
			if (cursor != null && cursor.moveToFirst()) {
				
				while(!cursor.isAfterLast())
				{
					TipImage tipImgObj = new TipImage();
				 	tipImgObj.setTitle(cursor.getString(1));
				 	// Columns 1 and 2 are read by position from SELECT *, so they depend on the
				 	// TIPIMAGE column order.
				 	tipImgObj.setImageUrl(cursor.getString(2));
				 	tipImageList.add(tipImgObj);
				 	cursor.moveToNext();
				}
			}
			else
				tipImageList = tipImageListNull;
		}
		catch(Exception e){
			Logger.exception(e.getMessage());
			tipImageList = new ArrayList<TipImage>();
		}
		finally{		
				
			try{
				if(cursor!=null && !cursor.isClosed())
				{
					cursor.close();
				}
			}catch(Exception ex){
				Logger.exception(ex.getMessage());
			}
		}
		return tipImageList;
	}
		
	/**
	 * Get Tips data from Tips Table
	 * @param no params
	 * @return List of TipsJsonObj objects is returned
	 * 
	 */
	public  List<TipsJsonObj> getTipsListData()
	{
		
		Cursor cursor = null;
		List<TipsJsonObj> tipsList = new ArrayList<TipsJsonObj>();
		try{
			String selectQuery = "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable from main.tip order by sortid;";
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeQuery(selectQuery);
		
			  if(cursor!=null && cursor.moveToFirst()){
			  
			  while(!cursor.isAfterLast())
			  {
				  TipsJsonObj tipObj = new TipsJsonObj();
				  tipObj.setPublishDate(cursor.getLong(0));
				  tipObj.setSentDate(cursor.getLong(1));
				  tipObj.setTitle(cursor.getString(2));
				  tipObj.setSummary(cursor.getString(3));
				  tipObj.setContentUrl(cursor.getString(4));
				  tipObj.setTipId(cursor.getInt(5));
				  tipObj.setMrn(cursor.getString(6));
				  
				  // Only the stored value 1 counts as true. Any other value, including null read
				  // as 0, gives false.
				  tipObj.setRead(cursor.getInt(7)==1?true:false);
				  tipObj.setDeletable(cursor.getInt(8)==1?true:false);

				  // This runs one extra image query per tip, keyed by the tip title. A tip with no
				  // images gets a null image list, not an empty one.
				  List<TipImage> tipImgObj = getTipsImageData(cursor.getString(2));
				  tipObj.setTipImages(tipImgObj);
	  
				  tipsList.add(tipObj);
				  cursor.moveToNext();
			  }
		  }
		  else
			  tipsList = new ArrayList<TipsJsonObj>();
		}
		catch(Exception e){
			Logger.exception(e.getMessage());
			// An error partway through throws away tips already read, so the caller gets an empty
			// list, never a partial one. This method never returns null.
			tipsList = new ArrayList<TipsJsonObj>();
		}
		finally{		
				
			try{
				if(cursor!=null && !cursor.isClosed())
				{
					cursor.close();
				}
			}catch(Exception ex){
				Logger.exception(ex.getMessage());
			}
		}
		return tipsList;
	}    
	
	/**
	 * Get number of unread tips from TIP Table
	 * @param no params
	 * @return int count of unread tips
	 * 
	 */
	public  int getUnReadTipsNumber()
	{
		int tipsCount = 0;
		String selectQuery = "Select count(*) from main.TIP where READ = '0';";
		tipsCount = this.getCount(selectQuery);
		return tipsCount;
	}


	/**
	 * Get the access value of the last row read for given mrn
	 * @param mrn as String
	 * @return access value, null if no row was found, "0" on error
	 */
	public String getUserAccessability(String mrn){

		Cursor cursor = null;
		String userAccess = null;
		try {

			// This query binds exactly one parameter, the mrn.
			String selectQuery = pendingEntitlement608CountQuery();

			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery,new String[]{mrn});
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// Only the last row's first column is kept.
					userAccess = (cursor.getString(0));
				} while (cursor.moveToNext());
			}
		}catch(Exception e){
			Logger.exception(e.getMessage());
			// An error gives "0", while no row gives null. Callers see these as different results.
			userAccess = "0";
		}
		finally {
			try
			{
				if(cursor!=null && !cursor.isClosed()){
					cursor.close();
				}
			}catch(Exception ex)
			{
				Logger.exception(ex.getMessage());
			}

		}
		return userAccess;
	}


	/**
	 * Checks to see if mrn is present in the table.
	 *
	 * @param mrn String value to be checked
	 * @return Returns true if present; else returns false
	 */
	public boolean isMRNPresentInList(String mrn) {
		Cursor cursor = null;
		boolean result = false;
		try {
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			String query = "select * from member where MRN = ?;";
			cursor = db.executeRawQuery(query, new String[]{mrn});

			// Any row counts. An error leaves the result false, so errors read as "not present".
			if(cursor != null && cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());

		} finally {
			try {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Checks to see if appoinment id is present in the table.
	 *
	 * @param mrn String value to be checked
	 * @param apptId String value to be checked
	 * @return Returns true if present; else returns false
	 */
	public boolean isApptAddedToCalendar(String mrn, String apptId) {
		Cursor cursor = null;
		boolean result = false;
		String query = "";
		try {
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			query = "select * from main.APPTCALENDAR A where A.MRN = ? and A.APPOINTMENTID = ?;";

			cursor = db.executeRawQuery(query, new String[]{mrn, apptId});

			// An error leaves the result false, so errors read as "not in calendar".
			if (cursor != null && cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());

		} finally {
			try {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		return result;
	}


	/**
	 * Check if user can access data on the package.
	 *
	 * @param mrn as String
	 * @param pkgType as String
	 * @return as boolean:true - member can access the package; false-otherwise
	 */
	public boolean isMemberAccessAllowed(final String mrn, final String pkgType) {
		Cursor cursor = null;
		int NOT_ALLOWED = 0;
		try {
			String query = activeEntitlementCountQuery();
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			// Parameters are bound in the order mrn, pkgType, so the query's placeholders must
			// take them in that order.
			cursor = db.executeRawQuery(query, new String[] { mrn, pkgType });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// Despite its name, this holds the first column of the last row read. Access
					// is allowed when that value is above zero.
					NOT_ALLOWED = (cursor.getInt(0));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// An error denies access.
			NOT_ALLOWED = 0;
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return NOT_ALLOWED > 0 ? true : false;
	}

	/**
	 * A null list leaves every table untouched. An empty list still clears all six appointment
	 * tables and inserts nothing.
	 */
	public void setAppointmentInfoData(List<MemberApptsJsonObj> pAppointmentInfoObjs) {
		if (pAppointmentInfoObjs != null) {
			clearDBTable("APPOINTMENT");
			clearDBTable("APPOINTMENTQUESTIONNAIRE");
			clearDBTable("APPTS_ASSET");
			clearDBTable("SIPPARTICIPANTS");
			clearDBTable("APPOINTMENTREFERRALTABLE");
			clearDBTable("APPTS_SURGERY_TABLE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);

			for (MemberApptsJsonObj apptInfoObj: pAppointmentInfoObjs) {
				List<ApptJsonObj> appts = apptInfoObj.getAppointments();
				for (ApptJsonObj appt: appts) {
					// The MRN is copied onto the appointment first, because the questionnaire,
					// asset and APPOINTMENT inserts below all read appt.getMrn().
					appt.setMrn(apptInfoObj.getMrn());
					if (apptInfoObj.geteConsultJSessionId() != null)
					{
						// This runs once per appointment, so a member with three appointments
						// writes the same session id three times.
						updateEConsultJSessionID(apptInfoObj.getMrn(), apptInfoObj.geteConsultJSessionId());
					}
					insertQuestionnaires(appt.getQuestionnaires(), appt.getAppointmentId(), appt.getMrn());
					insertSurgeryAppointments(appContext, appt.getAppointmentId(), appt.getAppointmentSurgeryObject(), appt.getSortId());
					if (appt.getApptReferralObj() != null) {
						insertAppointmentReferral(appt.getAppointmentId());}
					// Referral asset ids are saved only when a referral object is present.
					if (appt.getApptReferralObj() != null && appt.getApptReferralObj().getAssetIds() != null) { /*saving assets related to referral */
						insertAppointmentAssets(appt.getApptReferralObj().getAssetIds(), appt.getAppointmentId(), appt.getMrn());
					}
					if (appt.getMeeting() != null && appt.getMeeting().getSipParticipants() != null && !appt.getMeeting().getSipParticipants().isEmpty() ) {
						insertSipParticipants(appt.getMeeting().getSipParticipants(), appt.getAppointmentId());
					}
					// The appointment row goes in after its child rows, which are keyed by the
					// same appointment id.
					dh.insert("APPOINTMENT", appt,"");
				}
			}
		}
	}

	/**
	 * REFSTATEHOLDER is never cleared here. Each MRN's row is updated if it already exists and
	 * inserted otherwise.
	 */
	public void setAppointmentStateHolderInfoData(List<MemberApptsJsonObj> pStateHolderObjList) {
		if (pStateHolderObjList != null) {
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			List<ReferralStateHolder> refStateHolders = new ArrayList<>();
			for (MemberApptsJsonObj memberApptsJsonObj  : pStateHolderObjList) {
				ReferralStateHolder stateHolderObj = memberApptsJsonObj.getApptStateHolder();
				if(stateHolderObj!= null) {
					stateHolderObj.setMrn(memberApptsJsonObj.getMrn());
					if(getStateHolderWithMrn(memberApptsJsonObj.getMrn()) > 0) {
						dh.update("REFSTATEHOLDER",stateHolderObj,"MRN = ?",new String[]{memberApptsJsonObj.getMrn()});
					} else {
						dh.insert("REFSTATEHOLDER",stateHolderObj,"");
					}
					refStateHolders.add(stateHolderObj);
				}
			}
			// AppState is replaced only when at least one holder was found. An input with no
			// holders keeps the previous in-memory list.
			if (!refStateHolders.isEmpty()) {
				AppState.getInstance().setRefApptStateHolderList(refStateHolders);
			}
		}
	}

	/**
	 * Always returns true, whether or not anything was written.
	 */
	public boolean setMemberInfoData(List<MbrInfoJsonObj> pMemberInfoObjs) {
		if (pMemberInfoObjs != null) {
			clearDBTable("MEMBER");
			clearDBTable("ALLERGY");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MbrInfoJsonObj memberInfoObj : pMemberInfoObjs) {
				dh.insert("MEMBER", memberInfoObj, "");
				List<AllergyJsonObj> allergyObjList = memberInfoObj.getAllergies();
				if (allergyObjList != null) {
					for (AllergyJsonObj allergyObj : allergyObjList) {
						// Allergy rows are linked to their member by member id, not by MRN.
						allergyObj.setMember(memberInfoObj.getMemberId());
						dh.insert("ALLERGY", allergyObj, "");
					}
				}
			}
		}
		return true;
	}

	public boolean setEntitlementsData(List<EntitlementJsonObj> pEntitlementJsonObj) {
		// Unlike the other setters, an empty list does not clear Entitlements, so the existing
		// rows survive.
		if (pEntitlementJsonObj != null && pEntitlementJsonObj.size() > 0) {
			clearDBTable("Entitlements");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (EntitlementJsonObj entitlementObj: pEntitlementJsonObj) {
				if (entitlementObj.getDecisions() != null) {
					for (DecisionJsonObj decisionObj: entitlementObj.getDecisions()) {
						// Decisions are flattened into one table, and each row carries the relId
						// and MRN of its entitlement.
						decisionObj.setRelId(entitlementObj.getRelId());
						decisionObj.setMrn(entitlementObj.getMrn());
						dh.insert("Entitlements", decisionObj, "");
					}
				}
			}
		}
		return true;
	}

	public boolean setAlertData(List<MessageCountJsonObj> pMessageCountJsonObj) {
		if (pMessageCountJsonObj != null) {
			clearDBTable("Alert");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MessageCountJsonObj messageCount: pMessageCountJsonObj) {
				dh.insert("Alert", messageCount, "");
			}
		}
		return true;
	}

	public void setAppProfileInterruptData(List<InterruptJsonObj> pInterruptObjList) {
		// INTERRUPTLIST is cleared even when the list is null or empty, so no data means no
		// interrupt rows.
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		clearDBTable("INTERRUPTLIST");
		if(pInterruptObjList!=null && !pInterruptObjList.isEmpty()){
			for(InterruptJsonObj interruptJsonObj:pInterruptObjList) {
				insertInterruptList(dh, interruptJsonObj, "appProfile");
			}
		}
	}

	public boolean setMessageRecipientData(List<MessageRecipientListJsonObj> pMsgRecipientListJsonObj) {
		if (pMsgRecipientListJsonObj != null) {
			clearDBTable("Message_recipient");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MessageRecipientListJsonObj msgRecipientList: pMsgRecipientListJsonObj) {
				for (MessageRecipientJsonObj msgRecipient: msgRecipientList.getMessageRecipient()) {
					msgRecipient.setMrn(msgRecipientList.getMrn());
					msgRecipient.setRelId(msgRecipientList.getRelId());
					dh.insert("Message_recipient", msgRecipient, "");
				}
			}
		}
		return true;
	}

	public boolean setMessageInboxDataInDB(List<MessageInboxListJsonObj> pMessageInboxListJsonObj, int pInboxInfoId) {
		if (pMessageInboxListJsonObj != null) {
			// Message_Inbox is cleared only when pInboxInfoId is 216. Any other id appends to the
			// rows already stored.
			if (216 == pInboxInfoId) {
				clearDBTable("Message_Inbox");
			}
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MessageInboxListJsonObj inboxList : pMessageInboxListJsonObj) {
				// Only a non-empty last message id is recorded as a key.
				if (inboxList.getLastEPICMessageId() != null && inboxList.getLastEPICMessageId().length() > 0) {
					addEpicMessageKey(inboxList);
				}
				for (MessageInboxJsonObj inbox: inboxList.getMessageHeaderList()) {
					inbox.setMrn(inboxList.getMrn());
					inbox.setRelId(inboxList.getRelId());
					dh.insert("Message_Inbox", inbox, "");
				}
			}
		}
		return true;
	}

	/**
	 * Outbox rows are only ever appended here. Nothing in this class clears Message_Outbox.
	 */
	public boolean setMessageSentDataInOutboxDB(MessageSentJsonObj pMessageSentJsonObj, String pPrimaryMRN) {
		if (pMessageSentJsonObj != null) {
			pMessageSentJsonObj.setPrimaryMrn(pPrimaryMRN);
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			dh.insert("Message_Outbox", pMessageSentJsonObj, "");
		}
		return true;
	}

	public boolean isUserCanAccessOnlineBooking(String mrn)  {
		boolean canAccess = false;
		String decisionId = "314";
		Cursor lmRefPH;
		lmRefPH = null;
		// Any row for DID 314 whose DECISION is not 'D' grants access. A row with a NULL DECISION
		// does not count, because NULL != 'D' is not true in SQL.
		String query = "Select * from Entitlements where mrn=? and DECISION !='D' and DID='"+decisionId+"';";
		try {
			lmRefPH = DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{mrn});
			if ((lmRefPH != null) && (lmRefPH.getCount() > 0)) {
				canAccess = true;
			}
		} catch (Exception e) {
			// Any query failure is logged, and the method answers false.
			Logger.exception(e.getMessage());
		}
		finally {
			try {
				if (lmRefPH != null && !lmRefPH.isClosed())
					lmRefPH.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return canAccess;
	}

	public boolean isProxyAccessEnabled(String mrn)  {
		boolean isProxyAccessEnabled = false;
		String yn="";
		Cursor lmRefPH;
		lmRefPH = null;
		String query = "Select VVPROXYACCESSENABLED from MEMBER where MRN=? ;";
		try {
			lmRefPH = DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{mrn});
			if (lmRefPH != null) {
				if (lmRefPH.moveToFirst()) {
					do {
						// If several rows match, the value from the last row wins.
						yn = lmRefPH.getString(0);
					} while (lmRefPH.moveToNext());
				}
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		}
		finally {
			try {
				if (lmRefPH != null && !lmRefPH.isClosed())
					lmRefPH.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		// Only "Y" in any case gives true. A null, empty or absent value means false.
		if(null!=yn && yn.length()>0){
			isProxyAccessEnabled= "Y".equalsIgnoreCase(yn);
		}
		return isProxyAccessEnabled;
	}

	public boolean isReferralObjAvailable(String appointmentID) {
		// quotes are doubled so the id cannot end the SQL string literal
		String escapedAppointmentID = appointmentID == null ? null : appointmentID.replace("'", "''");
		String query = "select * FROM APPOINTMENTREFERRALTABLE where APPOINTMENTID='" + escapedAppointmentID + "';";
		if(getCount(query)>0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setFavoriteFacilities(List<FavFacJsonObj> pFavFacJsonObj) {
		// FAVORITES is cleared before the loop, so the stored favorites are exactly this list.
		clearDBTable("FAVORITES");
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		for (FavFacJsonObj favFac: pFavFacJsonObj) {
			ContentValues contentValues = new ContentValues();
			// Null ids are stored as empty strings, and every row is marked favorite "1".
			contentValues.put("facid", (favFac.getFacilityId() == null ? "" : favFac.getFacilityId()));
			contentValues.put("deptid", (favFac.getFavoriteDeptIds() == null ? "" : favFac.getFavoriteDeptIds()));
			contentValues.put("favorite", "1");
			dh.insert("FAVORITES", contentValues);
		}
	}

	public boolean setAddedAppointmentToDB(String appointmentId, String mrn, String calendarId, String isApptAdded, String appointmentDate, String serverSync) {
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("APPOINTMENTID", appointmentId);
		contentValues.put("MRN", mrn);
		contentValues.put("CALENDER_ID", calendarId);
		contentValues.put("CAL_APPT_IS_ADDED", isApptAdded);
		contentValues.put("APPOINTMENTDATE", appointmentDate);
		contentValues.put("CAL_SERVER_SYNC", serverSync);
		// Returns false only when the insert throws.
		try {
			dh.insert("APPTCALENDAR", contentValues);
			return true;
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			return false;
		}
	}

	/**
	 * The update matches on both message id and MRN, so another member's copy of the same message
	 * id is left alone.
	 */
	public void saveMsgBodyByMsgId(String msgId, String msgBodyText, String canBeReplied,String firstRead,String primaryMRN,String tasks) {
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("body", msgBodyText);
		contentValues.put("FIRST_READ", firstRead);
		// "true" or "1" in any case is stored as "1". Anything else, including null, is stored as
		// "0".
		if(null!=canBeReplied && (canBeReplied.equalsIgnoreCase("true") || canBeReplied.equalsIgnoreCase("1"))) {
			contentValues.put("CAN_BE_REPLIED", "1");
		} else {
			contentValues.put("CAN_BE_REPLIED", "0"	);
		}
		contentValues.put("TASKS", tasks);
		try {
			dh.update("MESSAGE_INBOX", contentValues,
					"MESSAGE_ID =? and MRN =?",
					new String[]{msgId, primaryMRN});
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
	}

	/**
	 * This method stores the current set of epic message ids in the shared preference
	 */
	public void saveLastEpicMessageId() {
		// The whole current set from AppState replaces the stored value under this key.
		PreferenceStore.getInstance(appContext, "authcodePref").putStringSet("lastEpicMessageId", AppState.getInstance().getEpicMessageSet());
	}

	/**
	 * This method removes the last epic message id from the shared preference
	 */
	public void removeLastEpicMessageId() {
		PreferenceStore.getInstance(appContext, "authcodePref").remove("lastEpicMessageId");
	}

	public void rollback() {
		DatabaseHandler.getInstance(appContext).rollback();
	}

	/**
	 * The three PHP item setters each clear and refill only their own table from the same input.
	 */
	public void setLearnMoreList(List<MemeberPhpItems> pMemeberPhpItems) {
		if (pMemeberPhpItems != null) {
			clearDBTable("PHPITEMLEARNMORELIST");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MemeberPhpItems memeberPhpItems: pMemeberPhpItems) {
				for (PhpItemsJsonObj phpItems : memeberPhpItems.getPhpItems()) {
					if (phpItems.getlearnMoreList() != null) {
						for (PhpItemLearnMoreList learnMoreList : phpItems.getlearnMoreList()) {
							dh.insert("PHPITEMLEARNMORELIST", learnMoreList, "");
						}
					}
				}
			}
		}
	}

	public void setAdditionalReferenceList(List<MemeberPhpItems> pMemeberPhpItems) {
		if (pMemeberPhpItems != null) {
			clearDBTable("PHPITEMADDITIONALREFERENCE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MemeberPhpItems memeberPhpItems: pMemeberPhpItems) {
				for (PhpItemsJsonObj phpItems : memeberPhpItems.getPhpItems()) {
					if (phpItems.getAdditionalReferenceList() != null) {
						for (PhpItemsAdditionalReferenceList additionalReference : phpItems.getAdditionalReferenceList()) {
							dh.insert("PHPITEMADDITIONALREFERENCE", additionalReference, "");
						}
					}
				}
			}
		}
	}

	public void setActionList(List<MemeberPhpItems> pMemeberPhpItems) {
		if (pMemeberPhpItems != null) {
			clearDBTable("PHPITEMACTIONLIST");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MemeberPhpItems memeberPhpItems: pMemeberPhpItems) {
				for (PhpItemsJsonObj phpItems : memeberPhpItems.getPhpItems()) {
					if (phpItems.getActionList() != null) {
						for (PhpItemsActionList additionalReference : phpItems.getActionList()) {
							dh.insert("PHPITEMACTIONLIST", additionalReference, "");
						}
					}
				}
			}
		}
	}

	public void setMemberPreferences(List<MbrPrefsJsonObj> pMbrPrefsJsonObj) {
		if (pMbrPrefsJsonObj != null) {
			clearDBTable("PREFERENCE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MbrPrefsJsonObj mbrpref: pMbrPrefsJsonObj) {
				dh.insert("PREFERENCE", mbrpref, "");
			}
		}
	}

	public boolean setNewBabyPackageDataInDB(NewBabySubscriptionJsonResponse pNewBabySubscriptionList) {
		if (pNewBabySubscriptionList != null) {
			clearDBTable("NEWBABYPACKAGE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			// An empty subscription list still leaves NEWBABYPACKAGE cleared.
			if(pNewBabySubscriptionList.getNewBabySubscriptionList()!=null && !pNewBabySubscriptionList.getNewBabySubscriptionList().isEmpty()){
				for(NewBabySubscriptionList newBabySubscription:pNewBabySubscriptionList.getNewBabySubscriptionList()){
					// The response-level MRN and subscribed flag are copied onto every row.
					newBabySubscription.setMrn(pNewBabySubscriptionList.getMrn());
					newBabySubscription.setSubscribed(pNewBabySubscriptionList.getIsSubscribed());
					dh.insert("NEWBABYPACKAGE", newBabySubscription, "");
				}
			}
		}
		return true;
	}

	/*
	Returns whether the pregnancy subscription of the given campaign is marked as "yes"
	 */

	public boolean isPregnancySubscribed(Context pContext,String campaign_id) {
		boolean hasSubscribedToPregnancy=false;
		Cursor check = null;
		String query="SELECT PREGNANCY_IS_SUBSCRIBED FROM SUBSCRIPTION_TABLE WHERE SUBSCRIPTION_CAMPAIGN_ID=?";
		try {
			// This uses the context passed in rather than appContext.
			check= DatabaseHandler.getInstance(pContext).executeRawQuery(query,new String[]{campaign_id});
			if (check != null && check.moveToFirst()
					&& check.getString(check.getColumnIndex("PREGNANCY_IS_SUBSCRIBED")).equalsIgnoreCase("yes")) {
				hasSubscribedToPregnancy=true;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (check != null && !check.isClosed())
					check.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}

		}
		return hasSubscribedToPregnancy;
	}

	public void setIFYDResponseListIntoDb(IFYDResponse pIFYDResponse) {
		if (pIFYDResponse != null) {
			// Resource ids are numbered from 1 across every IFYD in the response and are not reset
			// per member. Two members with 2 and 3 resources get ids 1 to 5.
			int resourcesId = 1;
			clearDBTable("IFYD_RESOURCE");
			clearDBTable("IFYD_PROVIDER");
			clearDBTable("IFYD_ASSET");
			// The summary values are stored in preferences before the tables are refilled, even
			// when there are no IFYDs.
			DataServiceFacade.getInstance(appContext).storeIFYDDataToSharedPreference(appContext,AppUtils.handleStrNull(pIFYDResponse.getHasHistory()),AppUtils.handleStrNull(pIFYDResponse.getLastReceivedDatetime()),AppUtils.handleStrNull(pIFYDResponse.getIfydTitle()));
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			if(pIFYDResponse.getIfyds()!=null&&!pIFYDResponse.getIfyds().isEmpty()){
				for(IFYD lIFYD:pIFYDResponse.getIfyds()){
					if(lIFYD!=null){
						// One wrapper is reused for every row of this IFYD, so each provider and
						// asset row also carries the MRN and resource fields set above it.
						IFYDWrapperObject ifydWrapperObject= new IFYDWrapperObject();
						ifydWrapperObject.setMemberMrn(AppUtils.handleStrNull(lIFYD.getMrn()));
						if(lIFYD.getResources()!=null && !lIFYD.getResources().isEmpty()){
							for(Resource lResource:lIFYD.getResources()){
								if(lResource!=null){
									ifydWrapperObject.setHasReferral(AppUtils.handleStrNull(lResource.getHasReferral()));
									ifydWrapperObject.setDate(AppUtils.handleStrNull(lResource.getDate()));
									// Provider and asset rows inserted below share this resource
									// id, and that shared id links them to their resource.
									ifydWrapperObject.setResourceId(String.valueOf(resourcesId));
									dh.insert("IFYD_RESOURCE", ifydWrapperObject, "");
									if(lResource.getProviders()!=null && !lResource.getProviders().isEmpty()){
										for(Provider lProvider:lResource.getProviders()){
											if(lProvider!=null){
												ifydWrapperObject.setId(AppUtils.handleStrNull(lProvider.getId()));
												ifydWrapperObject.setDisplayName(AppUtils.handleStrNull(lProvider.getDisplayName()));
												ifydWrapperObject.setProviderTitle(AppUtils.handleStrNull(lProvider.getTitle()));
												ifydWrapperObject.setDisplaySpeciality(AppUtils.handleStrNull(lProvider.getDisplaySpecialty()));
												ifydWrapperObject.setProviderPhoto(AppUtils.handleStrNull(lProvider.getPhoto()));
												ifydWrapperObject.setProviderHomePage(AppUtils.handleStrNull(lProvider.getHomePageUrl()));
												dh.insert("IFYD_PROVIDER", ifydWrapperObject, "");
											}
										}
									}
									if(lResource.getAssets()!=null&&!lResource.getAssets().isEmpty()){
										for(Asset lAsset:lResource.getAssets()){
											if(lAsset!=null){
												ifydWrapperObject.setAssetId(AppUtils.handleStrNull(lAsset.getAssetId()));
												ifydWrapperObject.setTitle(AppUtils.handleStrNull(lAsset.getTitle()));
												ifydWrapperObject.setUrl(AppUtils.handleStrNull(lAsset.getUrl()));
												ifydWrapperObject.setIsPartOfPatientPVI(lAsset.getIsPartOfPatientPVI());
												if(lAsset.getMimeType()!=null){
													ifydWrapperObject.setMimeType(AppUtils.handleStrNull(lAsset.getMimeType().getType()));
													ifydWrapperObject.setMimeDescription(AppUtils.handleStrNull(lAsset.getMimeType().getDescription())); 
												}
												//time stamp of the resource
												ifydWrapperObject.setIfydAssetDate(AppUtils.handleStrNull(DateUtils.getApptDateTimeyyyymmddHHmm(AppUtils.handleStrNull(lResource.getDate()))));
												dh.insert("IFYD_ASSET", ifydWrapperObject, "");
											}
										}
									}resourcesId++;
								}
							}
						}
					}
				}
			}
		}
	}

    public Map<String, String> setPCPInfoDataInDB(List<MbrInfoJsonResp> mbrInfoItemsResp) {
        Map<String, String> pcpIDsPhotoUrlMap = new ConcurrentHashMap<String, String>();
        if (mbrInfoItemsResp != null) {
            // A non-null list always clears the table first, so an empty list leaves MYDOCTOR
            // empty. A null list leaves it unchanged.
            clearDBTable("MYDOCTOR");
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            for (MbrInfoJsonResp mbrInfoResp : mbrInfoItemsResp) {
                if (mbrInfoResp != null
                        && mbrInfoResp.getMemberPcpInfos() != null) {
                    for (ProviderJsonObj provider : mbrInfoResp
                            .getMemberPcpInfos()) {
                        
                        if (provider.getPcpProvider() != null) {
                            provider.getPcpProvider().setMrn(mbrInfoResp.getMrn());
                            provider.getPcpProvider().setMember(
                                    String.valueOf(getMemberByMrn(mbrInfoResp.getMrn())));
                            provider.getPcpProvider().setRelId(mbrInfoResp.getRelId());
                            // ConcurrentHashMap rejects null keys and values, so each stored
                            // provider needs a non-null image URL. Keys look like "R1_photoweb"
                            // for resource id "R1". A repeated resource id keeps the last URL.
                            pcpIDsPhotoUrlMap.put(provider.getPcpProvider().getResourceId()+"_photoweb", provider.getPcpProvider().getImageUrl());
                            databaseHandler.insert("MYDOCTOR", provider, "");
                        }
                    }
                }
            }
        }
        return pcpIDsPhotoUrlMap;
    }
    
    public void setPhpItems(List<MemeberPhpItems> mbrInfoItemsResp) {
        if (mbrInfoItemsResp != null) {
            // Only a non-null list clears the table. An empty list leaves PHPITEM empty.
            clearDBTable("PHPITEM");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            List<PhpItemsJsonObj> phpItemsList = null;
            for (MemeberPhpItems mbrInfoResp : mbrInfoItemsResp) {
                
                phpItemsList = mbrInfoResp.getPhpItems();
                // Each member's item list must be non-null. Items from all members go into the one
                // PHPITEM table.
                for (PhpItemsJsonObj phpItem : phpItemsList) {
                	databaseHandler.insert("PHPITEM", phpItem, "");
                }
            }
        }
    }
    
    public boolean setReferralListData(ReferralRespObj referralRespObj) {
        boolean issuccess = false;
        if (referralRespObj == null) {
            return false;
        }
        
        // The four tables are cleared before the emptiness check. A response with a null or empty
        // member list wipes them and returns false. Only a null response leaves them intact.
        clearDBTable("REFERRALLIST");
        clearDBTable("REFSTATEHOLDER");
        clearDBTable("REFERRALNOTES");
        clearDBTable("REFECONSULTJSESSIONID");
        List<MemberReferralsData> membeReferralsDataList = referralRespObj.getMemberReferralsDataList();
        if (membeReferralsDataList != null && !membeReferralsDataList.isEmpty()) {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            
            List<ReferralStateHolder> referralStateHolderList = new ArrayList<ReferralStateHolder>();
            for (MemberReferralsData memberReferralsDataObj : membeReferralsDataList) {
                List<ReferralDataListObj> referralDataList = memberReferralsDataObj.getReferralDataListObj();
                if (referralDataList != null && !referralDataList.isEmpty()) {
                    List<ReferralNote> referralNoteList = null;
                    for (int i = 0; i < referralDataList.size(); i++) {
                        ReferralDataListObj obj = referralDataList.get(i);
                        // The id is the row's position within this member's list plus the MRN.
                        // Index 2 with MRN "123" gives "2_123". The index restarts at 0 for each
                        // member, so ids stay distinct only while members have different MRNs.
                        obj.setReferralID(i + "_" + obj.getMrn());
                        databaseHandler.insert("REFERRALLIST", obj, "");
                       referralNoteList = obj.getNotes();
                        for (int k = 0; k < referralNoteList.size(); k++) {
                            ReferralNote referralNote = referralNoteList.get(k);
                            // Notes are linked to their referral through the generated id, so it
                            // must be set before this loop runs.
                            referralNote.setReferralID(obj.getReferralID());
                            databaseHandler.insert("REFERRALNOTES", referralNote, "");
                        }
                    }
                }
                // Each member must carry a state holder. The holder is stored in the table and
                // also kept in AppState for in-memory use.
                ReferralStateHolder referralStateHolderObj = memberReferralsDataObj.getStateHolder();
                referralStateHolderObj.setMrn(memberReferralsDataObj.getMrn());
                databaseHandler.insert("REFSTATEHOLDER", referralStateHolderObj, "");
                referralStateHolderList.add(referralStateHolderObj);
            }
            AppState.getInstance().setRefApptStateHolderList(referralStateHolderList);
            
            // The session id map must be non-null whenever at least one member exists. Each entry
            // becomes one row keyed by MRN.
            Map<String, String> theMap = referralRespObj.geteConsultJSessionIds();
            Set<Map.Entry<String, String>> theEntrySet = theMap.entrySet();
            for (Map.Entry<String, String> entryObj : theEntrySet) {
                JSONObject jSessionJsonObj = new JSONObject();
                try {
                    jSessionJsonObj.put("MRN", entryObj.getKey().toString());
                    jSessionJsonObj.put("ECJSESSIONID", entryObj.getValue().toString());
                } catch (JSONException e) {
                    Logger.exception(e.getMessage());
                }
                databaseHandler.insert("REFECONSULTJSESSIONID", jSessionJsonObj, "");
            }
            
            issuccess = true;
        }
        return issuccess;
    }
    
    public void setSentMessageDataInDB(List<MessageInboxJsonObj> messageListItemsResp) {
        if (messageListItemsResp != null) {
            // Only a non-null list replaces the table. An empty list clears it.
            clearDBTable("MESSAGESENTLISTITEM");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
				for (MessageInboxJsonObj messageItem : messageListItemsResp) {
					databaseHandler.insert("MESSAGESENTLISTITEM", messageItem, "");
				}
        }
    }
    
    /**
     * Writing the Subscription data into DB.
     * 
     * @param mContext
     *            Application Context
     * @param subscriptionJsonObj
     *            Subscription data
     */
    public void setSubscriptionDataIntoDb(final Context mContext,
			final SubscriptionJsonObject subscriptionJsonObj) {
		
		if (subscriptionJsonObj != null) {
			// This uses the passed context rather than appContext, so it works even when
			// appContext is unset.
			clearDBTable("SUBSCRIPTION_TABLE");
			DatabaseHandler databaseHandler = DatabaseHandler
					.getInstance(mContext);
			
			SubscriptionDataObject subscriptionData = new SubscriptionDataObject();
			if(subscriptionJsonObj.getClinicalDataObject() != null) {
				subscriptionData.setClinicalDueDate(AppUtils.handleStrNull(
						subscriptionJsonObj.getClinicalDataObject().getDueDate()));
			}
			
			if(subscriptionJsonObj.getPregnancySubscription() != null) {
				subscriptionData.setSubscribed(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().isSubscribed()));
				subscriptionData.setEmailAddress(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getEmailAddress()));
				subscriptionData.setMrn(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getMrn()));
				subscriptionData.setPageUrl(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getPageUrl()));
				subscriptionData.setWeekNumber(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getWeekNumber()));
			}
			
			if (subscriptionJsonObj.getSubscriptions() != null
					&& subscriptionJsonObj.getSubscriptions().size() > 0) {
				for (final SubscriptionsList subscriptionsList : subscriptionJsonObj
						.getSubscriptions()) {
					// One SubscriptionDataObject is reused for every row, so each inserted row
					// carries the pregnancy fields plus the latest campaign and property values.
					// Nothing is reset between items: a field left unset in a later item keeps the
					// value from an earlier one.
					subscriptionData
							.setSubscriptionId(AppUtils
									.handleStrNull(subscriptionsList
											.getSubscriptionId()));
					subscriptionData.setCampaignId(AppUtils
							.handleStrNull(subscriptionsList.getCampaignId()));
					subscriptionData.setCampaignName(AppUtils
							.handleStrNull(subscriptionsList.getCampaignName()));
					subscriptionData.setCampaignTitle(AppUtils
							.handleStrNull(subscriptionsList.getCampaignTitle()));
					
					if (subscriptionsList.getSubscriptionProperties() != null
							&& subscriptionsList.getSubscriptionProperties()
									.size() > 0) {
						for (SubscriptionProperty property : subscriptionsList
								.getSubscriptionProperties()) {
							
							subscriptionData.setGroupId(AppUtils
									.handleStrNull(property.getGroupId()));
							subscriptionData.setName(AppUtils
									.handleStrNull(property.getName()));
							// A null readonly flag is stored as "false", the same as an explicit
							// false.
							String readonly = (property.getReadonly() != null
									&& property.getReadonly() ? "true" : "false");
							subscriptionData.setReadonly(readonly);
							subscriptionData.setValue(AppUtils
									.handleStrNull(property.getValue()));
							// One row is written per property. A campaign with three properties
							// gives three rows that share the same subscription and campaign ids.
							databaseHandler.insert(
									"SUBSCRIPTION_TABLE",
									subscriptionData, "");
							
						}
					} else {
						// A campaign with a null or empty property list still gets one row,
						// holding only its campaign and pregnancy fields.
						databaseHandler.insert("SUBSCRIPTION_TABLE",
								subscriptionData, "");
					}
					
				}
			} else {
				// A null or empty subscriptions list still writes a single row carrying only the
				// due date and pregnancy fields.
				databaseHandler.insert("SUBSCRIPTION_TABLE",
						subscriptionData, "");
			}
		}
	}
    
    public boolean setSurgeryPackageDataInDB(PackageListSurgeryPackage packageListSurgeryPackageResp) {
        if (packageListSurgeryPackageResp != null) {
            clearDBTable("SURGERYPACKAGE");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            if (packageListSurgeryPackageResp.getPackageList() != null && !packageListSurgeryPackageResp.getPackageList().isEmpty()) {
                for (PackageList packageListItemObj : packageListSurgeryPackageResp.getPackageList()) {
                    // Packages with no products add no rows. The package MRN is copied onto each
                    // product so its rows can be found by member.
                    if (packageListItemObj.getProducts() != null && !packageListItemObj.getProducts().isEmpty()) {
                        for (Products productObj : packageListItemObj.getProducts()) {
                            productObj.setMrn(packageListItemObj.getMrn());
                            databaseHandler.insert("SURGERYPACKAGE", productObj, "");
                        }
                    }
                }
            }
        }
        // Always true, including for a null response, where nothing is cleared or written.
        return true;
    }
    
    public void setTips(List<TipsJsonObj> healthTipItems) {
        if (healthTipItems != null) {
            // Both tables are cleared together so that image rows never outlive their tips.
            clearDBTable("TIP");
            clearDBTable("TIPIMAGE");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            for (TipsJsonObj healthTip : healthTipItems) {
                databaseHandler.insert("TIP", healthTip, "");
                
                // Each tip must have a non-null image list. Images are linked back to their tip by
                // title.
                for (TipImage tipImage : healthTip.getTipImages()) {
                    tipImage.setTitle(healthTip.getTitle());
                    databaseHandler.insert("TIPIMAGE", tipImage, "");
                }
            }
        }
    }
    
    /**
     * Writing the Url patterns List into DB.
     * 
     * @param patternsList
     *            Url patterns List
     */
    public void setURLPatternsListIntoDb(final List<PatternList> patternsList) {
        
        // Unlike the other loaders, an empty list keeps the existing patterns. The table is
        // cleared only when there is something to replace it with.
        if (patternsList != null && !patternsList.isEmpty()) {
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            clearDBTable("URLPATTERNSTABLE");
            PatternsListData patternListData = null;
            
            for (PatternList patternList : patternsList) {
                patternListData = new PatternsListData();
                patternListData.setPatternType(AppUtils
                        .handleStrNull(patternList.getPatternType()));
                patternListData.setPatternValue(AppUtils
                        .handleStrNull(patternList.getPatternValue()));
                patternListData.setPattern(AppUtils.handleStrNull(patternList
                        .getPattern()));
                
                databaseHandler.insert("URLPATTERNSTABLE",
                        patternListData, "");
            }
        }
    }
    
    public void storeAttachmentImageIntoDatabase(final Context context,
            final String fileId, final Bitmap btmp) {
        
        final ContentValues contentValues = new ContentValues();
        contentValues.put("attachment_id", fileId);
        // The bitmap is stored as Base64 text. The conversion runs outside the try, so its
        // failures reach the caller. Database failures are only logged.
        final String bitmapStr = AppUtils.convertBitmapToBase64(btmp);
        contentValues.put("image", bitmapStr);
        try {
            final DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(context);
            databaseHandler.insert("ATTACHMENTIMAGES", contentValues);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }
    
    /**
     * Updating DB after Subscription call
     * 
     * @param mContext
     *            Application Context
     * @param subCampaignID
     *            Subscription CampaignID
     * @param subscriptionID
     *            SubscriptionID
     * @param propertyName
     *            PropertyName
     * @param propertyValue
     *            PropertyValue
     * @param emailAddress
     *            Email Address
     * @param isSubscriptionProperty
     *            isSubscribed
     * @param readOnlyProperty
     *            setReadOnly
     * @param weekNumber
     *            WeekNumber of Subscription
     * @param pageUrl
     *            PageUrl
     */
    public void updateAfterSubscribe(final Context mContext,
            final String subCampaignID, final String subscriptionID,
            final String propertyName, final String propertyValue,
            final String emailAddress, final String isSubscriptionProperty,
            final String readOnlyProperty, final String weekNumber, final String pageUrl) {
        
        final DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(mContext);
        
        final ContentValues contentValues = new ContentValues();
        contentValues.put("PREGNANCY_IS_SUBSCRIBED", isSubscriptionProperty);
        contentValues.put("SUBSCRIPTION_ID", subscriptionID);
        contentValues.put("SUBSCRIPTION_PROPERTIES_READ_ONLY", readOnlyProperty);
        contentValues.put("PREGNANCY_EMAIL_ADDRESS", emailAddress);
        contentValues.put("SUBSCRIPTION_PROPERTIES_NAME", propertyName);
        contentValues.put("SUBSCRIPTION_PROPERTIES_VALUE", propertyValue);
        contentValues.put("PREGNANCY_WEEKNUMBER", weekNumber);
        contentValues.put("PREGNANCY_PAGEURL", pageUrl);
        contentValues.put("SUBSCRIPTION_CAMPAIGN_ID", subCampaignID);
        
        try {
            // The existence check decides between update and insert. An update rewrites every row
            // with this campaign id, including all of its property rows.
            if (hasSubscription(subCampaignID)) {
                databaseHandler.update("SUBSCRIPTION_TABLE", contentValues,
                        "SUBSCRIPTION_CAMPAIGN_ID=?",
                        new String[] { subCampaignID });
            } else {
                databaseHandler.insert("SUBSCRIPTION_TABLE", contentValues);
            }
           
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }
    
    public void updateEConsultJSessionID(String mrn, String jSessionId) {
        DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("ECJSESSIONID", jSessionId);
        
        // Determine which row to update on the basis of given MRN
        String mrnToSearch = mrn;
        try {
            // Only rows whose MRN matches are changed. An unknown MRN updates nothing, yet the
            // info line is still logged.
            databaseHandler.update(
                    "REFECONSULTJSESSIONID", contentValues, "MRN = ?",
                    new String[] { mrnToSearch });
            Logger.info("Updating jsession ID to target MRN " + mrn);
        } catch (SQLException e) {
            Logger.exception(e.getMessage());
        }
        
    }
    
    public boolean updateFavourite(final String favorite, final String facId) {
        
        // "1", in any letter case, inserts a favorite with an empty deptid. Any other value
        // deletes this facility's rows with an empty deptid. Rows with a deptid are never touched
        // here.
        if ("1".equalsIgnoreCase(favorite)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("facid", facId);
            contentValues.put("deptid", "");
            contentValues.put("favorite", favorite);
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            databaseHandler.insert("main.FAVORITES", contentValues);
        } else {
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            databaseHandler.delete("main.FAVORITES",
                    " facid = ? and deptid =''",
                    new String[] { facId });
        }
        // Always true, whether the insert or delete matched anything or not.
        return true;
    }
    
    public boolean updateReadFieldInDB(String tipid) {
        DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("READ", "1");
        String id = tipid;
        try {
            // Success here means no SQLException was thrown, not that a tip matched. An unknown id
            // still returns true.
            databaseHandler.update("main.TIP",
                    contentValues, "TIPID = ?", new String[] { id });
            Logger.info("Updating field in TIP for tipid " + tipid);
            return true;
        } catch (SQLException e) {
            Logger.exception(e.getMessage());
            return false;
        }	
    }
    
    public void updateSettings(String mrn, String name, boolean on) {
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        // The flag is stored as the text "on" or "off". There is no try here, so database errors
        // propagate to the caller.
        contentValues.put("value", on ? "on" : "off");
        databaseHandler.update(
                "main.Preference", contentValues, "mrn =? and name=? ",
                new String[] { mrn, name });
        
    }
    
    /**
     * This method will updates the subscription data in DB
     * 
     * @param context
     *            Application Context
     * @param subCampaignID
     *            Subscription CampaignID
     * @param subscriptionID
     *            SubscriptionID
     * @param propertyName
     *            PropertyName
     * @param propertyValue
     *            PropertyValue
     * @param emailAddress
     *            Email Address
     * @param weekNumber
     *            WeekNumber of Subscription
     * @param pageUrl
     *            PageUrl
     * @param readOnlyProperty
     *            setReadOnly
     */
	public void updateSubscriptionForEmailAndDate(final Context context,
			final String subCampaignID, final String subscriptionID,
			final String propertyName, final String propertyValue,
			final String emailAddress, final String weekNumber,
			final String pageUrl, final String readOnlyProperty) {

		final DatabaseHandler databaseHandler = DatabaseHandler
				.getInstance(context);

		final ContentValues contentValues = new ContentValues();
		contentValues.put("PREGNANCY_EMAIL_ADDRESS", emailAddress);
		contentValues.put("SUBSCRIPTION_PROPERTIES_NAME", propertyName);
		contentValues.put("SUBSCRIPTION_PROPERTIES_VALUE", propertyValue);
		contentValues.put("PREGNANCY_WEEKNUMBER", weekNumber);
		contentValues.put("PREGNANCY_PAGEURL", pageUrl);
		contentValues.put("SUBSCRIPTION_PROPERTIES_READ_ONLY", readOnlyProperty);
		
		try {
			// Only rows matching both the campaign id and the subscription id change. The
			// subscribed flag and the campaign id are left as they are.
			databaseHandler.update("SUBSCRIPTION_TABLE",
					contentValues,
					"SUBSCRIPTION_CAMPAIGN_ID=? AND SUBSCRIPTION_ID=?",
					new String[] { subCampaignID, subscriptionID });
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
	}
    
    public boolean updateeAlertReadDateInDB(String readdate, String eAlertId) {
        final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        final ContentValues contentValues = new ContentValues();
        contentValues.put("EALERTREADDATE", readdate);
        try {
            // As with tips, true means no exception was thrown, even when no alert id matched.
            databaseHandler.update("main.PHPITEM", contentValues, "EALERTID = ?", new String[] { eAlertId });
            Logger.info("Updating field in PHPITEM " + readdate);
            return true;
        } catch (SQLException e) {
            Logger.exception(e.getMessage());
            return false;
        }
    }
    
    /**
     * Puts the questionnaire fields into the shared content values.
     */
    public static void saveQuestionnaire(QuestionnaireData questionnaireData) {
        if (questionnaireData != null) {
            // This writes into the static contentValues, which must be assigned before the call.
            // Keys from earlier calls remain unless they are overwritten here.
            contentValues.put("MEMBER_MRN", questionnaireData.getMrn());
            contentValues.put("APPOINTMENT_ID", questionnaireData.getAppointmentID());
            contentValues.put("QUESTIONNAIRE_NAME", questionnaireData.getName());
            contentValues.put("QUESTIONNAIRE_STATUS", questionnaireData.getStatus());
            contentValues.put("QUESTIONNAIRE_TYPE", questionnaireData.getType());
            contentValues.put("QUESTIONNAIRE_ID_ARRAY", questionnaireData.getiDs());
            contentValues.put("QUESTIONNAIRE_STATUS_CODE", questionnaireData.getStatusCode());
        } else {
            Logger.error("Questionnaire object is null");
        }
    }
    
    /**
     * Checks whether a subscription row exists for the given campaign id.
     * 
     * @param subCampaignID
     *            Subscription CampaignID
     */
    public final boolean hasSubscription(final String subCampaignID) {
        Cursor cursor = null;
        boolean subscribedCheck = false;
        final DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(appContext);
        try {
            final String query = "SELECT * FROM SUBSCRIPTION_TABLE WHERE SUBSCRIPTION_CAMPAIGN_ID=? limit 1;";
            cursor = databaseHandler.executeRawQuery(query,
                    new String[] { subCampaignID });
            // Because of the limit, the count is 0 or 1. Any exception yields false, which makes
            // updateAfterSubscribe insert instead of update.
            if (cursor != null && cursor.getCount() > 0) {
                subscribedCheck = true;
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
        return subscribedCheck;
    }
    
   public static void saveReferralData(ReferralDataListObj referralRespObj) {
        if (referralRespObj != null) {
            // This shares the static contentValues with saveQuestionnaire, so questionnaire keys
            // put earlier stay alongside these referral keys.
            contentValues.put("REFERRALID", referralRespObj.getReferralID());
            contentValues.put("MRN", referralRespObj.getMrn());
            contentValues.put("CANCELPHONENBR", referralRespObj.getCancelPhoneNbr());
            contentValues.put("ENTRYUSERID", referralRespObj.getEntryUserId());
            contentValues.put("ORIGINFACID", referralRespObj.getOriginFacId());
            contentValues.put("PARRSAPTID", referralRespObj.getParrsAptId());
            contentValues.put("PRCDESC", referralRespObj.getPrcDesc());
            contentValues.put("PROVIDERFACILITYDESFACCD", referralRespObj.getProviderFacilityDesFacCd());
            contentValues.put("PROVIDERFACILITYFULLNAME", referralRespObj.getProviderFacilityFullName());
            contentValues.put("PROVIDERFACILITYORGFACID", referralRespObj.getProviderFacilityOrgFacId());
            contentValues.put("PROVIDERNAME", referralRespObj.getProviderName());
            contentValues.put("PROVIDERPHONEAREACODE", referralRespObj.getProviderPhoneAreaCode());
            contentValues.put("PROVIDERPHONENUMBER", referralRespObj.getProviderPhoneNumber());
            contentValues.put("PROVIDERRERRALRESOURCEID", referralRespObj.getProviderRerralResourceId());
            contentValues.put("PROVIDERSPECIALTYAREACD", referralRespObj.getProviderSpecialtyAreaCd());
            contentValues.put("PROVIDERSPECIALTYAREANAME", referralRespObj.getProviderSpecialtyAreaName());
            contentValues.put("REBOOKPHONENBR", referralRespObj.getRebookPhoneNbr());
            contentValues.put("REFERRALFACILITYDESFACCD", referralRespObj.getReferralFacilityDesFacCd());
            contentValues.put("REFERRALFACILITYFULLNAME", referralRespObj.getReferralFacilityFullName());
            contentValues.put("REFERRALFACILITYORGFACID", referralRespObj.getReferralFacilityOrgFacId());
            contentValues.put("REFERRALINITIATIONDT", referralRespObj.getReferralInitiationDt());
            contentValues.put("REFERRALPROBLEMCD", referralRespObj.getReferralProblemCd());
            contentValues.put("REFERRALPROBLEMDESC", referralRespObj.getReferralProblemDesc());
            contentValues.put("REFERRALPROBLEMSHORTDESC", referralRespObj.getReferralProblemShortDesc());
            contentValues.put("REFERRALRESPONSEDATE", referralRespObj.getReferralResponseDate());
            contentValues.put("REFERRALSPECIALITYAREANAME", referralRespObj.getReferralSpecialityAreaName());
            contentValues.put("REFERRALSPECIALTYCD", referralRespObj.getReferralSpecialtyCd());
            contentValues.put("REQUESTSTATUSCD", referralRespObj.getRequestStatusCd());
            contentValues.put("REQUESTSTATUSDESCRIPTION", referralRespObj.getRequestStatusDescription());
            contentValues.put("SERVICEDATE", referralRespObj.getServiceDate());
            contentValues.put("SPCIALITYREQUESTID", referralRespObj.getSpcialityRequestId());
        } else {
            Logger.error("Referral object is null");
        }
    } 
    
    public FacDetails getFavInfo(String facId, FacDetails favFacilityObj) {
        Cursor cursor = null;
        try {
        	DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			
			final String query = favoriteNoDeptQuery();
			
			cursor = databaseHandler.executeRawQuery(query, new String[] { facId });
            
            // The default is not favorite. If several rows match, the last row's first column
            // wins. A query failure also leaves 0.
            favFacilityObj.setFavorite(0);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    favFacilityObj.setFavorite(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            favFacilityObj.setFavorite(0);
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
        return favFacilityObj;
    }
    
   public String getMemberName(String personRefId) {
        StringBuilder memberName = new StringBuilder();
        
        Cursor cursor = null;
        try {
        	DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			final String query = memberFirstAndLastNameQuery();			
			cursor = databaseHandler.executeRawQuery(query, new String[] { personRefId });
            
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Every matching row is appended with no separator between rows. A single row
                    // gives "First Last". Any failure returns an empty string.
                    memberName.append(cursor.getString(0));
                    memberName.append(" ");
                    memberName.append(cursor.getString(1));
                } while (cursor.moveToNext());
            }
            
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            memberName = new StringBuilder();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        
        return memberName.toString();
    }

	/**
	 * Gets the favorite unique facility info
	 */
	public FacList getFavInfo(String facId, FacList favList) {
		Cursor c = null;
		try {
			DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
			String query=favoriteNoDeptQuery();			
			c = handler.executeRawQuery(query,new String[]{facId});
			// Cleared first so that a facility with no matching row comes back with "" rather than
			// a value left from an earlier call.
			favList.setFacFavourite("");

			if (c != null && c.moveToFirst()) {
				// Only the value from the last row returned survives, since each row overwrites
				// the field.
				do {
					favList.setFacFavourite(c.getString(0));
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			// A failed query also leaves the favourite as "", matching the no-row case.
			favList.setFacFavourite("");
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (c != null && !c.isClosed()) {
					c.close();			
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		// This is the same FacList that was passed in, now updated, not a new object.
		return favList;
	}


	/**
	 * Builds map data for one facility. Both favourite flags are always set to "0" when a row is
	 * found.
	 */
	public final FavoriteMapData loadFavoriteMapData(String facId) {
		FavoriteMapData map=new FavoriteMapData(); 
		Cursor c = null;
		try {
			DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
			// Only the site at position 1 is read, and both the facility and the site must be
			// undeleted. The second column is a literal empty string, so the department name
			// always comes back as "".
			String query="Select F.FACNAME,'',F.GROUPID,FS.Latitude,FS.Longitude from fac.FACS F, fac.facsites FS "+
            		"where F.facid= ? and F.facid=FS.facid and FS.pos=1 and F.isDeleted=0 and FS.isDeleted=0";           
			c = handler.executeRawQuery(query, new String[]{facId});
			// With no matching row, the caller still gets a non-null map with default fields. Only
			// an exception yields null.
			if (c != null && c.moveToFirst()) {
				do {
					map.setFacFavourite("0");
					map.setDeptFavourite("0");
					map.setFacName(c.getString(0));
					map.setDeptName(c.getString(1));
					map.setFacGroupID(c.getString(2));
					// Coordinates are read as float, which keeps about seven significant digits.
					map.setDblLat(c.getFloat(3));
					map.setDblLong(c.getFloat(4));
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			return null;
		} finally {
			// Closing has its own try so that a failure while closing is logged without replacing
			// the value being returned.
			try {
				if (c != null && !c.isClosed()) {
					c.close();			
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		return map;
	}

	/**
	 * Copies the note fields into the shared buffer. A null note is only logged.
	 */
	public static void putReferralNote(ReferralNote referralNoteObject) {
		if (referralNoteObject != null) {
			contentValues.put("REFERRALID", referralNoteObject.getReferralID());
			contentValues.put("NOTE", referralNoteObject.getNote());
			contentValues.put("NOTETYPE", referralNoteObject.getNoteType());
		} else
			Logger.error("referral Note object is null");

	}

	/**
	 * Copies the state holder fields into the shared buffer. A null object is only logged.
	 */
	public static void putReferralStateHolder(ReferralStateHolder referralStateHolderObject) {
		if (referralStateHolderObject != null) {
			contentValues.put("MRN", referralStateHolderObject.getMrn());
			contentValues.put("CLIENT", referralStateHolderObject.getClient());
			contentValues.put("CONTEXTID", referralStateHolderObject.getContextId());
			contentValues.put("CYPHERTEXT", referralStateHolderObject.getCypherText());
			contentValues.put("LOCKVALIDUNTIL", referralStateHolderObject.getLockValidUntil());
			contentValues.put("SERVERID", referralStateHolderObject.getServerId());
			contentValues.put("SESSIONID", referralStateHolderObject.getSessionId());
		} else
			Logger.error("Referral StateHolder object is Null");

	}

	public static void putEConsultSession(JSONObject eConsultSessionIDforMRNObj) {
		if (eConsultSessionIDforMRNObj != null) {
			// optString gives an empty string for a missing key, so an absent field is stored as
			// "" rather than null.
			contentValues.put("MRN", eConsultSessionIDforMRNObj.optString("MRN"));
			contentValues.put("ECJSESSIONID", eConsultSessionIDforMRNObj.optString("ECJSESSIONID"));
		}
		else Logger.error("eConsultSessionIDforMRNObj object is null");
	}

	/**
	 * Copies a sent message into the shared buffer. A null message writes nothing and is logged.
	 */
	public static void putMessageSent(MessageSentJsonObj message) {

		if (message != null) {

			contentValues.put("BODY", message.getBody());
			contentValues.put("MESSAGE_NUMBER", message.getMessageNumber());
			// Stored as the decimal text of the long from convertDateStringToLong, because
			// concatenating with "" turns the long into a String.
			contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(message.getCreated()));
			contentValues.put("DEVICE_ID", message.getDeviceID());
			contentValues.put("FROM_ADDRESS", message.getFromAddress());
			contentValues.put("MESSAGE_ID", message.getMessageID());
			contentValues.put("MESSAGE_TYPE", message.getMessageType());
			contentValues.put("MRN", message.getMrn());
			contentValues.put("NEED_TO_SEND_FLAG", message.getNeedToSendFlag());
			contentValues.put("RELID", message.getRelId());
			contentValues.put("SENT_FLAG", message.getSentFlag());
			contentValues.put("SUBJECT", message.getSubject());
			contentValues.put("SYSTEM_ID", message.getSystemID());
			contentValues.put("TO_ADDRESS", message.getToAddress());
			contentValues.put("TRANSACTION_TYPE", message.getTransactionType());
			contentValues.put("RECIPIENT", message.getRecipient());
			contentValues.put("PRIMARY_MRN", message.getPrimaryMrn());
			contentValues.put("NUMBER_OF_ATTACHMENTS", message.getNumberOfAttachments());

			if (message.getAttachments() != null) {
				int attachmentNumber = 0;
				// Attachments go into fixed slots by position in the map's iteration order, not by
				// the Integer key. The first three entries fill FIRST, SECOND and THIRD; a fourth
				// or later entry is counted but not stored.
				for (Map.Entry<Integer, String> entry : message.getAttachments().entrySet()) {
					if (attachmentNumber == 0)
						contentValues.put("FIRST_ATTACHMENT_PATH", entry.getValue());
					else if (attachmentNumber == 1)
						contentValues.put("SECOND_ATTACHMENT_PATH", entry.getValue());
					else if (attachmentNumber == 2)
						contentValues.put("THIRD_ATTACHMENT_PATH", entry.getValue());
					attachmentNumber++;
				}
			}
		} else {
			Logger.error("Message object is null");
		}
	}

	public static void putIfydProvider(IFYDWrapperObject ifydProvider) {

		if (ifydProvider != null) {
			contentValues.put("PROVIDER_ID", ifydProvider.getId());
			contentValues.put("PROVIDER_DISPLAY_NAME", ifydProvider.getDisplayName());
			contentValues.put("PROVIDER_TITLE", ifydProvider.getProviderTitle());
			contentValues.put("PROVIDER_DISPLAY_SPECIALITY", ifydProvider.getDisplaySpeciality());
			contentValues.put("PROVIDER_PHOTO", ifydProvider.getProviderPhoto());
			contentValues.put("PROVIDER_HOMEPAGE_URL", ifydProvider.getProviderHomePage());
			contentValues.put("RESOURCE_ID", ifydProvider.getResourceId());
			contentValues.put("MRN", ifydProvider.getMemberMrn());
		} else {
			Logger.error("IFYD object is null");
		}

	}

	public final void insertAppointmentAssets(List<String> assetIDs, String apptId, String mrn) {
		// A null or empty list writes nothing.
		if ((assetIDs == null) || (assetIDs.isEmpty())) {
			return;
		}

		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		AppointmentAssetIDs appointmentAssets = null;
		// One insert per asset id, each made on its own. Duplicate ids produce separate calls, and
		// a failure part way leaves the earlier rows inserted.
		for (int i = 0; i < assetIDs.size(); i++) {
			// A fresh object per row, so no field carries over between inserts.
			appointmentAssets = new AppointmentAssetIDs();
			appointmentAssets.setMrn(mrn);
			appointmentAssets.setAppointmentID(apptId);
			appointmentAssets.setAssetID(assetIDs.get(i));
			handler.insert("APPTS_ASSET", appointmentAssets, "");
		}
	}

	public final List<QuestionnaireData> loadAppointmentQuestionnaires(String appointmentID, String MRN) {

		List<QuestionnaireData> questionnaires = new ArrayList<>();
		DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;
		// Only questionnaires with status code 0 are listed, sorted by name.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE = 0 and APPOINTMENT_ID=?"
				+ " and MEMBER_MRN=? order by QUESTIONNAIRE_NAME asc ;";
		try {
			// bound as text so that a null id still matches the way the old concatenated literal did
			cursor = dbHandler.executeRawQuery(query,
					new String[]{String.valueOf(appointmentID), String.valueOf(MRN)});
			// A null id or MRN is bound as the four-letter text "null", so only rows holding that
			// text would match.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					QuestionnaireData questionnaire = new QuestionnaireData();
					// Columns are looked up by name because the query selects every column, so
					// their order is not fixed here.
					questionnaire.setStatusCode(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					questionnaire.setStatus(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS")));
					questionnaire.setMrn(cursor.getString(cursor.getColumnIndex("MEMBER_MRN")));
					questionnaire.setType(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_TYPE")));
					questionnaire.setName(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_NAME")));
					questionnaire.setAppointmentID(cursor.getString(cursor.getColumnIndex("APPOINTMENT_ID")));
					questionnaire.setiDs(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));
					questionnaires.add(questionnaire);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		} finally {
			try {
				if (cursor != null && (!cursor.isClosed())) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		// Never null. On no rows or on any error the list is simply empty.
		return questionnaires;
	}

	/**
	 * Copies an inbox message into the shared buffer. A null message is only logged.
	 */
	public static void putMessageInbox(MessageInboxJsonObj message) {


		if (message != null) {
			contentValues.put("BODY", message.getBody());
			contentValues.put("CAN_BE_REPLIED", message.getCanBeReplied());
			contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(message.getCreated()));
			contentValues.put("DETAILS_LOADED", message.getDetailsLoaded());
			contentValues.put("DOCTOR_NAME", message.getDoctorName());
			// Stored as the text form of the long, like CREATED.
			contentValues.put("FIRST_READ", ""
					+ DateUtils.convertDateStringToLong(message.getFirstRead()));
			contentValues.put("FOLDER", message.getFolder());
			contentValues.put("FROM_ADDRESS", message.getFromAddress());
			contentValues.put("MESSAGE_ID", message.getMessageID());
			contentValues.put("MESSAGE_TYPE", message.getMessageType());
			contentValues.put("MRN", message.getMrn());
			contentValues.put("NUMBER_OF_ATTACHMENTS", message.getNumberOfAttachments());
			contentValues.put("PARENT_MESSAGE_ID", message.getParentMessageId());
			contentValues.put("RECIPIENT_NAME", message.getRecipientName());
			contentValues.put("RELID", message.getRelId());
			contentValues.put("SUBJECT", message.getSubject());
			contentValues.put("SYSTEM", message.getSystem());
			contentValues.put("TO_ADDRESS", message.getToAddress());
			contentValues.put("TRANSACTION_TYPE", message.getTransactionType());
			contentValues.put("TASKS", message.getTasks());

		} else
			Logger.error("Inbox Message object is null");
	}

	public static void putMessageRecipient(MessageRecipientJsonObj recipient) {
		if (recipient != null) {
			contentValues.put("IS_PCP", recipient.getIsPcp());
			// These keys differ in case from the upper-case keys used elsewhere. ContentValues
			// keys are case-sensitive, while SQLite column names are not.
			contentValues.put("mrn", recipient.getMrn());
			contentValues.put("NAME", recipient.getName());
			contentValues
			.put("OUT_OF_CONTACT_END_DATE", ""
					+ DateUtils.convertDateStringToLong(recipient.getOutOfContactEndDate()));
			contentValues.put("PROVIDER", recipient.getProvider());
			contentValues.put("RECIPIENT_ID", recipient.getRecipientId());
			contentValues.put("relID", recipient.getRelId());
		} else {
			Logger.error("Message Recipient object is null");
		}

	}

	public static void putMessageCount(MessageCountJsonObj messageCount) {
		if (messageCount != null) {
			// Keys here are mixed case and must match how this buffer is read or inserted
			// elsewhere.
			contentValues.put("relId", messageCount.getRelId());
			contentValues.put("MRN", messageCount.getMrn());
			contentValues.put("category", messageCount.getCategory());
			contentValues.put("count", messageCount.getCount());

		} else {
			Logger.error("Message count object is null");
		}
	}

	public static void putDecision(DecisionJsonObj decision) {
		if (decision != null) {
			contentValues.put("DECISION", decision.getDecision());
			contentValues.put("DID", decision.getId());
			contentValues.put("MRN", decision.getMrn());
			contentValues.put("RELID", decision.getRelId());
			contentValues.put("STATUS", decision.getStatus());
		} else {
			Logger.error("Entitlements object is null");
		}
	}

	public static void putAllergy(AllergyJsonObj allergy) {
		if (allergy != null) {
			contentValues.put("MEMBER", allergy.getMember());
			contentValues.put("ALLERGYDESC", allergy.getAllergyDesc());
		} else
			Logger.error("Allergy object is null");
	}

	public static void putLandingPage(LandingPageJsonObj landingPage) {
		if (landingPage != null) {
			contentValues.put("SECTION", landingPage.getSection());
			contentValues.put("DISPORDER", Integer.valueOf(landingPage.getDispOrder()));
			contentValues.put("TITLE", landingPage.getTitle());
			contentValues.put("ICON_OFF", landingPage.getIconOff());
			contentValues.put("ICON_ON", landingPage.getIconOn());
			contentValues.put("TAB", Integer.valueOf(landingPage.getTab()));
		}

		else
			Logger.error("Landing page object is null");
	}

	/**
	 * Flattens an appointment and its nested meeting, referral, department, address and provider
	 * into one row of keys in the shared buffer.
	 */
	public static void putAppointment(ApptJsonObj appointment) {
		if (appointment != null) {
			contentValues.put("ACTIVITYCODE", appointment.getActivityCode());
			contentValues.put("APPOINTMENTID", appointment.getAppointmentId());
			contentValues.put("APPTTYPE", appointment.getApptType());
			contentValues.put("BOOKINGGUIDELINEID", appointment.getBookingGuideLineId());
			contentValues.put("BOOKINGREASONNOTE", appointment.getBookingReasonNote());
			contentValues.put("CANCANCEL", appointment.getCanCancel());
			contentValues.put("CANRESCHEDULE", appointment.getCanReschedule());
			contentValues.put("MEMBER", Integer.valueOf(appointment.getMember()));
			contentValues.put("MRN", appointment.getMrn());
			contentValues.put("APPOINTMENTBEGINTIME", appointment.getAppointmentBeginTime());
			contentValues.put("APPOINTMENTDATE", appointment.getAppointmentDate());
			contentValues.put("SORTID", Integer.valueOf(appointment.getSortId()));
			contentValues.put("ALERTMSG", appointment.getAlertMsg());
			contentValues.put("EPIC_APPT_ID", appointment.getEpicApptId());
			contentValues.put("CHECK_IN_STATUS_ID", appointment.getCheckinStatusId());
			contentValues.put("CHECK_STATUS_DESC", appointment.getCheckStatusDesc());
			contentValues.put("BARCODE", appointment.getBarCode());
			contentValues.put("DATE_AVAILABLE_FOR_CHECKIN", appointment.getDateAvailableForCheckin());
			contentValues.put("CANCELPHONENUMBER", appointment.getcancelPhoneNumber());
			contentValues.put("RESCHEDULEPHONENUMBER", appointment.getreschedulePhoneNumber());
			contentValues.put("INSTRUCTIONTEXT", appointment.getInstructionsText());
			contentValues.put("VVMEETINGID", appointment.getVvMeetingId());
			contentValues.put("MEMBERAPPTPHONENUMBER", appointment.getMemberApptPhoneNumber());
			contentValues.put("APPOINTMENTTIME", appointment.getAppointmentTime());
			// Stored as the text form of the value, not as a numeric column.
			contentValues.put("APPOINTMENT_HAS_SURGERY", String.valueOf(appointment.getIsSurgery()));

			// Meeting and referral blocks are optional and skipped without logging. Their keys are
			// then left as they were in the shared buffer.
			ApptMeetingObj apptMeetingObj = appointment.getMeeting();
			if (apptMeetingObj != null) {
				contentValues.put("APPOINTMENTVENDOR", apptMeetingObj.getVendor());
				contentValues.put("APPOINTMENTVENDORID", apptMeetingObj.getMeetingVendorId());
				contentValues.put("APPOINTMENTROOMJOINURL", apptMeetingObj.getRoomJoinUrl());
				contentValues.put("APPOINTMENTVENDORROLE", apptMeetingObj.getVendorRole());
				contentValues.put("APPOINTMENTVENDORHOSTPIN", apptMeetingObj.getVendorHostPin());
				contentValues.put("APPOINTMENTVENDORGUESTPIN", apptMeetingObj.getVendorGuestPin());
				contentValues.put("APPOINTMENTPEXIPWEBURL", apptMeetingObj.getPexipWebUrl());
				contentValues.put("APPOINTMENTPEXIPERRORURL", apptMeetingObj.getPexipErrorUrl());
				contentValues.put("APPOINTMENTAUTHTOKEN", apptMeetingObj.getAuthToken());
				contentValues.put("APPOINTMENTMEETINGID", apptMeetingObj.getMeetingId());
				contentValues.put("APPOINTMENTMEETINGSTATUS", apptMeetingObj.getMeetingStatus());
			}

			ApptReferralObj apptReferralObj = appointment.getApptReferralObj();
			if (apptReferralObj != null) {
				contentValues.put("REFCNCLPHONENBR", apptReferralObj.getCnclPhoneNbr());
				contentValues.put("REFFACCD", apptReferralObj.getFacCd());
				contentValues.put("REFORGFACID", apptReferralObj.getOrgFacId());
				contentValues.put("REFPARRSAPTIK", apptReferralObj.getParrsAptIk());
				contentValues.put("REFPRCCD", apptReferralObj.getPrcCd());
				contentValues.put("REFPRCDESC", apptReferralObj.getPrcDesc());
				contentValues.put("REFRBKPHONENBR", apptReferralObj.getRbkPhoneNbr());
				contentValues.put("REFLINITIATIONDT", apptReferralObj.getReflInitiationDt());
				contentValues.put("REFLRSRCID", apptReferralObj.getReflRSRCId());
				contentValues.put("REFSPCLTYRQSTIK", apptReferralObj.getSpcltyRqstIk());
				contentValues.put("REFSPECCD", apptReferralObj.getSpecCd());
				contentValues.put("REQUESTSTATUSCD", apptReferralObj.getStatusCode());
				contentValues.put("REFPROBLEMSHORTDESC", apptReferralObj.getProblemShortDesc());
			}

			// A missing department is logged, and its columns and the address columns are all
			// skipped.
			if (appointment.getDepartment() != null) {

				ApptDeptJsonObj apptDeptJsonObj = appointment.getDepartment();

				contentValues.put("ADDITIONALINFO", apptDeptJsonObj.getAdditionalInfo());
				contentValues.put("BUILDINGNAME", apptDeptJsonObj.getBuildingName());
				contentValues.put("DEPARTMENTID", apptDeptJsonObj.getDepartmentId());
				contentValues.put("DEPARTMENTNAME", apptDeptJsonObj.getDepartmentName());
				contentValues.put("FACILITYID", apptDeptJsonObj.getFacilityId());
				contentValues.put("FACILITYNAME", apptDeptJsonObj.getFacilityName());
				contentValues.put("APPTLATITUDE", apptDeptJsonObj.getLatitude());
				contentValues.put("APPTLONGITUDE", apptDeptJsonObj.getLongitude());
				contentValues.put("SUBDEPARTMENTID", apptDeptJsonObj.getSubDepartmentId());
				contentValues.put("DEPARTMENTAPPOINTMENTPHONE", apptDeptJsonObj.getApptPhone());
				contentValues.put("DEPARTMENTCANCELPHONE", apptDeptJsonObj.getCanPhone());

				// The address is checked only when a department exists.
				if (appointment.getDepartment().getAddress() != null) {

					ApptAddrsJsonObj apptAddrsJsonObj = appointment.getDepartment().getAddress();
					contentValues.put("ADDRESSLINE1", apptAddrsJsonObj.getAddressLine1());
					contentValues.put("ADDRESSCITY", apptAddrsJsonObj.getCity());
					contentValues.put("ADDRESSSTATE", apptAddrsJsonObj.getState());
					contentValues.put("ADDRESSZIP", apptAddrsJsonObj.getZip());

				} else
					Logger.error("Address object is null for an appointment");

			} else
				Logger.error("Department object is null for an appointment ");

			// A missing provider is logged, and its columns are skipped.
			if (appointment.getProvider() != null) {

				ProvdrJsonObj providerJsonObj = appointment.getProvider();
				contentValues.put("PROVIDERDISPLAYNAME", providerJsonObj.getDisplayName());
				contentValues.put("PROVIDERHOMEPAGEURL", providerJsonObj.getHomePageUrl());
				contentValues.put("PROVIDERIMAGEURL", providerJsonObj.getImageUrl());
				contentValues.put("RESOURCEID", providerJsonObj.getResourceId());
				contentValues.put("PROVIDERNUID", providerJsonObj.getNuid());
				contentValues.put("PROVIDERRACFID", providerJsonObj.getRacfId());

			} else
				Logger.error("Provider object is null for an appointment ");

		} else {
			Logger.error("Appointment object is null");
		}
	}

    /**
     * Writes member fields into contentValues. A null member only logs and leaves contentValues as
     * it was.
     */
    public static void mapMemberInfo(MbrInfoJsonObj mbrInfo) {
        if(mbrInfo != null) {
            contentValues.put("VVPROXYACCESSENABLED", mbrInfo.getVvProxyAccessEnabled());
            contentValues.put("AGE", mbrInfo.getAge());
            contentValues.put("BIRTHDATE", mbrInfo.getBirthDate());
            contentValues.put("DISPLAYNAME", mbrInfo.getDisplayName());
            contentValues.put("EMAILADDRESS", mbrInfo.getEmailAddress());
            contentValues.put("FIRSTNAME", mbrInfo.getFirstName());
            contentValues.put("GENDERCODE", mbrInfo.getGender());
            contentValues.put("GENDERDESC", mbrInfo.getGenderDesc());
            contentValues.put("LASTNAME", mbrInfo.getLastName());
            contentValues.put("MEMBERID", mbrInfo.getMemberId());
            contentValues.put("MEMBERTYPE", mbrInfo.getMemberType());
            contentValues.put("MIDDLENAME", mbrInfo.getMiddleName());
            contentValues.put("MRN", mbrInfo.getMrn());
            contentValues.put("SORTID", mbrInfo.getSortId());
            // Only the first phone is stored. A null or empty list, or a null first entry, leaves
            // PROVIDERPHONE unset by this call.
            if(mbrInfo.getPhones() != null && !mbrInfo.getPhones().isEmpty() && mbrInfo.getPhones().get(0) != null) {
                contentValues.put("PROVIDERPHONE", mbrInfo.getPhones().get(0).getPhoneNumber());
            }
            else{
                Logger.error("Phones object is null for a member ");
            }
            contentValues.put("relId", mbrInfo.getRelId());
            contentValues.put("relationDesc", mbrInfo.getRelationDesc());
        }else{
            Logger.error("Member object is null");
        }
    }
    public static void mapTips(TipsJsonObj tip) {
        if(tip != null) {
            contentValues.put("CONTENTURL", tip.getContentUrl());
            contentValues.put("MRN", tip.getMrn());
            contentValues.put("PUBLISHDATE", tip.getPublishDate());
            contentValues.put("READ", tip.isRead());
            contentValues.put("SENTDATE", tip.getSentDate());
            contentValues.put("SORTID", tip.getSortId());
            contentValues.put("SUMMARY", tip.getSummary());
            contentValues.put("TIPID", tip.getTipId());
            contentValues.put("TITLE", tip.getTitle());
            contentValues.put("ISDELETABLE", tip.isDeletable());
        }else{
            Logger.error("Tip object is null");
        }
    }
    public static void mapTipImage(TipImage imageTip) {
        if(imageTip != null) {
            contentValues.put("IMAGETIP", imageTip.image);
            contentValues.put("IMAGETITLE", imageTip.title);
        }else{
            Logger.error("Tip object is null");
        }
    }

    /**
     * The PCP provider part and the department part are written independently, so one being null
     * still lets the other be stored.
     */
    public static void mapProvider(ProviderJsonObj provider) {
        if(provider != null) {
            PCPProvdrJsonObj pcpProvider = provider.getPcpProvider();
            ApptDtJsonObj department = provider.getDepartment();
            if(pcpProvider != null) {
                contentValues.put("NUID", pcpProvider.getNuid());
                contentValues.put("RESOURCEID", pcpProvider.getResourceId());
                contentValues.put("MRN", pcpProvider.getMrn());
                contentValues.put("MEMBER", pcpProvider.getMember());
                contentValues.put("REL_ID", pcpProvider.getRelId());
                contentValues.put("DISPLAYNAME", pcpProvider.getDisplayName());
                contentValues.put("FIRSTNAME", pcpProvider.getFirstName());
                contentValues.put("LASTNAME", pcpProvider.getLastName());
                contentValues.put("TITLE", pcpProvider.getTitle());
                contentValues.put("HOMEPAGEURL", pcpProvider.getHomePageUrl());
                contentValues.put("PHOTOURL", pcpProvider.getImageUrl());
                contentValues.put("EMAILADDRESS", pcpProvider.getHomePageUrl());
                contentValues.put("LINKAGE", pcpProvider.getLinkage());
                contentValues.put("SPECIALTYNAME", pcpProvider.getSpecialtyName());
            }else{
                Logger.error("PCP Provider object is null");
            }

            if(department != null) {
                contentValues.put("DEPARTMENTID", department.getDepartmentId());
                contentValues.put("DEPARTMENTNAME", department.getDepartmentName());
                contentValues.put("SUBDEPARTMENTID", department.getSubDepartmentId());
                contentValues.put("FACILITYID", department.getFacilityId());
                contentValues.put("FACILITYNAME", department.getFacilityName());
                contentValues.put("ADDRESSLINE", department.getAddress().getAddressLine1());
            }else{
                Logger.error("PCP Department object is null");
            }
        }else{
            Logger.error("Provider object is null");
        }

    }
    public static void mapAdditionalReference(PhpItemsAdditionalReferenceList additionalReferences) {
        if(additionalReferences != null) {
            contentValues.put("PHPITEMADDITIONALREFERENCECHANNEL", additionalReferences.getChannel());
            contentValues.put("PHPITEMADDITIONALREFERENCEMEDIA", additionalReferences.getMedia());
            contentValues.put("PHPITEMADDITIONALREFERENCETITLE", additionalReferences.getTitle());
            contentValues.put("PHPITEMADDITIONALREFERENCETYPE", additionalReferences.getType());
            contentValues.put("PHPITEMADDITIONALREFERENCEVALUE", additionalReferences.getValue());
            contentValues.put("PHPITEMADDITIONALREFERENCEDISPLAYTYPE", additionalReferences.getDisplayType());
            contentValues.put("PHPITEMADDITIONALREFERENCECODE", additionalReferences.getcode());
            contentValues.put("PHPITEMADDITIONALREFERENCESUMMARY", additionalReferences.getsummary());
            contentValues.put("PHPITEMADDITIONALREFERENCELISTMRN", additionalReferences.getMrn());
            contentValues.put("PHPITEMADDITIONALREFERENCECAREPATHNAME", additionalReferences.getcarepathName());
        }else{
            Logger.error("PHP item object is null");
        }
    }
    /**
     * A null action list writes nothing and, unlike the other map methods, logs nothing.
     */
    public static void mapActionList(PhpItemsActionList actionLists) {
        if(actionLists != null) {
            contentValues.put("PHPITEMACTIONLISTCHANNEL", actionLists.getChannel());
            contentValues.put("PHPITEMACTIONLISTMEDIA", actionLists.getMedia());
            contentValues.put("PHPITEMACTIONLISTTITLE", actionLists.getTitle());
            contentValues.put("PHPITEMACTIONLISTTYPE", actionLists.getType());
            contentValues.put("PHPITEMACTIONLISTVALUE", actionLists.getValue());
            contentValues.put("PHPITEMACTIONLISTDISPLAYTYPE", actionLists.getdisplayType());
            contentValues.put("PHPITEMACTIONLISTCODE", actionLists.getcode());
            contentValues.put("PHPITEMACTIONLISTSUMMARY", actionLists.getsummary());
            contentValues.put("PHPITEMACTIONLISTCAPTION", actionLists.getCaption());
            contentValues.put("PHPITEMACTIONLISTMRN", actionLists.getMrn());
            contentValues.put("PHPITEMACTIONLISTCAREPATHNAME", actionLists.getcarepathName());
        }
    }

    public static void mapLearnMoreList(PhpItemLearnMoreList learnMoreList) {
        if(learnMoreList != null) {
            contentValues.put("PHPITEMLEARNMORELISTCHANNEL", learnMoreList.getChannel());
            contentValues.put("PHPITEMLEARNMORELISTMEDIA", learnMoreList.getMedia());
            contentValues.put("PHPITEMLEARNMORELISTTITLE", learnMoreList.getTitle());
            contentValues.put("PHPITEMLEARNMORELISTTYPE", learnMoreList.getType());
            contentValues.put("PHPITEMLEARNMORELISTVALUE", learnMoreList.getValue());
            contentValues.put("PHPITEMLEARNMORELISTDISPLAYTYPE", learnMoreList.getdisplayType());
            contentValues.put("PHPITEMLEARNMORELISTCODE", learnMoreList.getcode());
            contentValues.put("PHPITEMLEARNMORELISTSUMMARY", learnMoreList.getsummary());
            contentValues.put("PHPITEMLEARNMORELISTMRN", learnMoreList.getMrn());
            contentValues.put("PHPITEMLEARNMORELISTCAREPATHNAME", learnMoreList.getcarepathName());
        }else{
            Logger.error("PHP item object is null");
        }
    }

    public static void mapPhpItem(PhpItemsJsonObj phpItem) {
        if(phpItem != null) {
            contentValues.put("CAREPATHNAME",phpItem.getCarepathName());
            contentValues.put("CAREPATHCODE",phpItem.getCarepathCode());
            contentValues.put("COUNT",phpItem.getCount());
            contentValues.put("APPOINTMENTBOOKCODE",phpItem.getappointmentBookedDate());
            contentValues.put("DUEDATESTRING",phpItem.getdueDateString());
            contentValues.put("DUEDATE",phpItem.getDueDate());
            contentValues.put("DUEHOVER",phpItem.getdueHover());
            contentValues.put("LASTSERVICEDATE ",phpItem.getLastServiceDate());
            contentValues.put("LONGDESCRIPTION",phpItem.getLongDescription());
            contentValues.put("MRN",phpItem.getMrn());
            contentValues.put("ORIGINALDUEDATE",phpItem.getOriginalDueDate());
            contentValues.put("EALERTCONTENT",phpItem.getealertContent());
            contentValues.put("EALERTID",phpItem.getealertId());
            contentValues.put("EALERTREADDATE",phpItem.getealertReadDate());
            contentValues.put("EALERTSUPPRESSED",phpItem.getealertSuppressed());
            contentValues.put("PHPITEMID",phpItem.getPhpItemId());
            contentValues.put("SHORTDESCRIPTION",phpItem.getShortDescription());
            contentValues.put("STATUS",phpItem.getStatus());
            contentValues.put("PATIENTACTION",phpItem.getpatientActions());
            contentValues.put("PHPGROUP",phpItem.getgroup());
            contentValues.put("MEMBER",phpItem.getMember());
            contentValues.put("GROUPORDER",phpItem.getgroupOrder());
            contentValues.put("SHORTDESCRIPTION",phpItem.getShortDescription());
            contentValues.put("LASTSERVICEDATE ",phpItem.getLastServiceDate());
            contentValues.put("LASTSERVICEDATESTRING ",phpItem.getlastServiceDateString());
            contentValues.put("LASTSERVICHOVER",phpItem.getlastServiceHover());
            contentValues.put("STATUSID",phpItem.getStatusId());
            contentValues.put("LONGDESCRIPTION",phpItem.getLongDescription());
            contentValues.put("STATUSLONG",phpItem.getstatusLong());
            contentValues.put("STATUSSHORT",phpItem.getstatusShort());
            contentValues.put("SOURCE",phpItem.getsource());
            contentValues.put("UIHINT",phpItem.getuiHint());
            contentValues.put("FORECASTDUEDATE",phpItem.getForecastDueDate());

        }else{
            Logger.error("PHP item object is null");
        }
    }

    public static void mapPreferences(MbrPrefsJsonObj preferences) {
        if(preferences != null) {
            contentValues.put("MRN", preferences.getMrn());
            contentValues.put("NAME", preferences.getName());
            contentValues.put("PREFERENCETYPE", preferences.getPreferenceType());
            contentValues.put("VALUE", preferences.getValue());
            contentValues.put("PREFERANCEID", preferences.getPreferenceId());
        }else{
            Logger.error("preference object is null");
        }
    }

    public static void mapProducts(Products products) {
        if(products != null) {
            contentValues.put("PRODUCTTITLE", products.getProductTitle());
            contentValues.put("PACKAGETYPE", products.getPackageType());
            contentValues.put("MRN", products.getMrn());
            contentValues.put("DUEDATE", products.getDueDate());
            contentValues.put("PRODUCTTYPE", products.getProductType());
        }else{
            Logger.error("Entitlements object is null");
        }
    }

    public static void mapMaternityPackage(MaternityPackageJsonResponse maternity) {
        // Both the response and its package data must be non-null. Otherwise no maternity key is
        // written.
        if(maternity != null && maternity.getPackageData() !=null) {
            contentValues.put("MRN", maternity.getPackageData().getMrn());
            contentValues.put("DUEDATE", maternity.getPackageData().getDueDate());
            contentValues.put("SUBSCRIBED", maternity.getPackageData().getMSubscribed());
            contentValues.put("URL", maternity.getPackageData().getPageUrl());
            contentValues.put("WEEKNUMBER", maternity.getPackageData().getWeekNumber());
        }else{
            Logger.error("Maternity object is null");
        }
    }

    /**
     * Sets the favourite flag on facilityData from favoriteNoDeptQuery(), with facilityId as its
     * only bound argument. It always returns the same object it was given.
     */
    public final FacilityMapData loadFavorite(String facilityId, FacilityMapData facilityData){
        Cursor q= null;
        try{
            q =  DatabaseHandler.getInstance(appContext).executeRawQuery(favoriteNoDeptQuery(), new String[]{facilityId});
            // Reset first, so a query that finds no row leaves the flag at 0.
            facilityData.setFavorite(0);
            if (q != null && q.moveToFirst()) {
                do {
                    // If several rows come back, the value from the last row is kept.
                    facilityData.setFavorite(q.getInt(0));
                }while (q.moveToNext());
            }
        }catch(Exception ex){
            Logger.exception(ex.getMessage());
            // A failed query reports not-favourite rather than keeping a value from an earlier
            // call.
            facilityData.setFavorite(0);
        } finally{
            // The cursor is closed on every path. A failure while closing is only logged, so the
            // method still returns normally.
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }

        }
        return facilityData;
    }

    /**
     * Fills names, group and coordinates for a favourite. A non-empty department id means a
     * department favourite; otherwise it is a facility favourite. It returns the object it was
     * given.
     */
    public final FavoriteMapData loadFavoriteDept(FavoriteMapData facilityData, Map<String, Integer> facility_id_position, List<FavoriteMapData> providerList){
        Cursor q = null;
        String query = null;
        try {
            // A null id and an empty id both take the facility-only branch.
            if (facilityData.getDeptID() != null && (facilityData.getDeptID().length() > 0)) {
                query = "Select F.FACNAME, D.DEPTNAME,F.GROUPID,D.Latitude,D.Longitude  from fac.FACS F, fac.Depts D where F.facid=D.facid and D.isdeleted=0 and F.isDeleted=0 and F.facid=? and D.deptId= ?;";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID(),facilityData.getDeptID()});
                // The flags are set before any row is read. A department with no matching,
                // non-deleted row is still marked as a department favourite, and its names are
                // left unchanged.
                facilityData.setDeptFavourite("1");
                facilityData.setFacFavourite("0");
            }else{
                // The empty second column keeps the department name at index 1, so a facility
                // favourite gets an empty department name. Coordinates come only from the facility
                // site with pos=1.
                query = "Select F.FACNAME,'',F.GROUPID,FS.Latitude,FS.Longitude from fac.FACS F, fac.facsites FS where F.facid= ? and F.isDeleted=0 and F.facid=FS.facid and FS.pos=1 ";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID()});
                facilityData.setFacFavourite("1");
                facilityData.setDeptFavourite("0");
            }

            // Indices 0 to 4 follow the column order of both SELECTs, so a change to either query
            // must keep that order. With several rows, the last one wins.
            if (q != null && q.moveToFirst()) {
                do {
                    facilityData.setFacName(q.getString(0));
                    facilityData.setDeptName(q.getString(1));
                    facilityData.setFacGroupID(q.getString(2));
                    // Latitude and longitude are read as float, which limits their precision to
                    // what a float holds.
                    facilityData.setDblLat(q.getFloat(3));
                    facilityData.setDblLong(q.getFloat(4));
                }while (q.moveToNext());
            }
        }catch(Exception ex){
            Logger.exception(ex.getMessage());
        }finally{
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
        return facilityData;
    }

    /**
     * Same branching and flag rules as loadFavoriteDept, but only name, department name and group
     * are read, with no coordinates.
     */
    public final FacList loadFacilityDept(FacList facilityData, Map<String, Integer> facility_id_position, List<FacList > providerList){
        Cursor q = null;
        String query = null;
        try {
            if (facilityData.getDeptID() != null && (facilityData.getDeptID().length() > 0)) {
                query = "Select F.FACNAME, D.DEPTNAME,F.GROUPID from fac.FACS F, fac.Depts D where F.facid=D.facid and D.isdeleted=0 and F.isDeleted=0 and F.facid= ? and D.deptId= ?;";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID(),facilityData.getDeptID()});
                facilityData.setDeptFavourite("1");
                facilityData.setFacFavourite("0");
            }else{
                // The empty second column lines up with DEPTNAME at index 1, so one loop handles
                // both queries.
                query = "Select FACNAME,'',GROUPID from fac.FACS where facid= ? and isDeleted=0";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID()});
                facilityData.setFacFavourite("1");
                facilityData.setDeptFavourite("0");
            }

            if (q != null && q.moveToFirst()) {
                do {

                    facilityData.setFacName(q.getString(0));
                    facilityData.setDeptName(q.getString(1));
                    facilityData.setFacGroupID(q.getString(2));
                }while (q.moveToNext());
            }
        }catch(Exception ex){
            Logger.exception(ex.getMessage());
        }
        finally{
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
        return facilityData;
    }

    /**
     * Builds a non-favourite FacList for one facility id.
     */
    public final FacList loadFacility(String facID){

        FacList facilityData = new FacList();
        Cursor q=null;
        String query = null;
        try{
            query = "Select FACNAME,'',GROUPID from fac.FACS where facid= ? and isDeleted=0";
            q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facID});

            if (q != null && q.moveToFirst()) {
                do {
                    // The flags are set only when a row exists. With no match, the returned object
                    // has neither flag set here and has no name.
                    facilityData.setFacFavourite("0");
                    facilityData.setDeptFavourite("0");
                    facilityData.setFacName(q.getString(0));
                    facilityData.setDeptName(q.getString(1));
                    facilityData.setFacGroupID(q.getString(2));
                }while (q.moveToNext());
            }
            // No match still returns a new object rather than null.
            return facilityData;

        }catch(Exception ex){
            Logger.exception(ex.getMessage());
            // Null is returned only when the query throws, which lets callers tell a failure apart
            // from "not found".
            return null;
        }finally{
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
    }

    /**
     * Keeps facilities and departments that have a name for their favourite state.
     */
    public final List<FacList> filterFacilities(List<FacList > facList) {
        // A null list gives null. An empty list gives a new empty list.
        if (facList == null) {
            return null;
        }
        List<FacList> list = new ArrayList<FacList>();
        for(int i = 0; i < facList.size(); i++) {
            FacList item = facList.get(i);
            // A non-favourite is kept when it has a non-empty facility name. Items whose flags
            // match none of the three rules, such as unset flags, are dropped. The input order is
            // kept.
            if ("0".equalsIgnoreCase(item.getFacFavourite())
                    && "0".equalsIgnoreCase(item.getDeptFavourite())
                    && item.getFacName() != null && !"".equalsIgnoreCase(item.getFacName())) {
                list.add(item);
            }
            else if ("1".equalsIgnoreCase(item.getFacFavourite()) && item.getFacName() != null && !"".equalsIgnoreCase(item.getFacName())) {
                list.add(item);
            }
            else if ("1".equalsIgnoreCase(item.getDeptFavourite()) && item.getDeptName() != null && !"".equalsIgnoreCase(item.getDeptName())) {
                list.add(item);
            }
        }
        return list;
    }

	public static void putAppointmentReferral(
			AppointmentReferralObject appointmentReferralObject) {
		if(appointmentReferralObject!=null)
		{
			contentValues.put("APPOINTMENTID", appointmentReferralObject.getAppointmentID());
		}
	}

	/**
	 * Writes into the shared contentValues, which must already exist. Keys set by earlier put
	 * calls stay unless the caller clears the buffer.
	 */
	public static void putAppointmentSurgery(AppointmentSurgeryObject surgObj) {
		if (surgObj != null) {
			contentValues.put("APPOINTMENTID", surgObj.getAppointmentId());
			contentValues.put("SORTID", surgObj.getApptSortId());
			contentValues.put("SURGERY_PROC_ID", surgObj.getProcId());
			contentValues.put("SURGERY_PRODUCT_TYPE", surgObj.getProductType());
			contentValues.put("SURGERY_DATE", surgObj.getDate());
			if (surgObj.getFacility() != null) {
				// The facility is stored as a JSON string. If serialization fails, FACILITY is not
				// written by this call and the other columns still are.
				ObjectMapper facMapper = new ObjectMapper();
				try {
					String facString = facMapper.writeValueAsString(surgObj.getFacility());
					contentValues.put("FACILITY", facString);
				} catch (JsonProcessingException e) {
					Logger.error(e.getMessage());
				}
			}
			// These provider columns take the flat fields that insertSurgeryAppointments copies
			// from each provider.
			contentValues.put("PROVIDER_RESOURCE_ID", surgObj.getProviderResourceId());
			contentValues.put("PROVIDER_DISPLAY_NAME", surgObj.getProviderDisplayName());
			contentValues.put("PROVIDER_DISPLAY_SPECIALITY", surgObj.getProviderDisplaySpeciality());
			contentValues.put("PROVIDER_HOMEPAGE_URL", surgObj.getProviderHomePageUrl());
			contentValues.put("PROVIDER_PHOTO", surgObj.getProviderPhoto());
			contentValues.put("PROVIDER_DISPLAY_ORDER", surgObj.getProviderDisplayOrder());
			contentValues.put("PROVIDER_TITLE", surgObj.getProviderTitle());
		} else {
			Logger.error("Appointment Surgery Object is empty");
		}

	}

	public final String favoriteNoDeptQuery() {
		// Matches only rows whose deptid is the empty string, not rows where it is NULL.
		return "select favorite from main.favorites where facid= ? and deptid = '';";
	}

	public final String doctorFacilitiesLinkageQuery() {
		// One row per doctor, so a facility repeats when several doctors share it.
		// doctorFacilitiesQuery drops those repeats with DISTINCT and omits linkage.
		return "select facilityid, facilityname , linkage from main.mydoctor where mrn = ? order by displayname;";
	}

	public final String doctorFacilitiesQuery() {
		return "select distinct facilityid, facilityname from main.mydoctor where mrn = ? order by displayname;";
	}

	public final String memberFirstNameQuery() {
		return "select firstname from member where mrn=?;";
	}

	public final String memberLastNameQuery() {
		return "select lastname from member where mrn=?;";
	}

	public final String memberFirstAndLastNameQuery() {
		return "select firstname,lastname from main.member where mrn=? ;";
	}

	public final String memberLastAndFirstNameQuery() {
		return "select lastname,firstname from main.member where mrn=? ;";
	}

	public final String facilityAliasQuery() {
		return "select facalias from fac.facaliases where facid=? and isDeleted=0 order by facalias;";
	}

	public final String facilitySitesQuery() {

		// All four placeholders take the same facility id. The first branch gives one row per
		// phone of each site. The second gives sites that have no phone row at all, with empty
		// type and number. UNION also drops duplicate rows. The address column is built as
		// "street1, street2", a newline, then "city, state zip".
		return "Select S.sitename, S.street1||', '||S.street2||'\n'||S.city||', '||S.state||' '||S.zip,F.type , F.number, S.latitude,S.longitude,'',S.pos from fac.facsites S,fac.facsitephones F,fac.facs A where S.facid=? and S.siteid = F.siteid and S.facid=A.facid and A.isDeleted=0 and F.isDeleted=0 and S.isDeleted=0 "
				+ " union "
				+ "Select S.sitename, S.street1||', '||S.street2||'\n'||S.city||', '||S.state||' '||S.zip,'' ,'', S.latitude,S.longitude,'',S.pos from fac.facsites S,fac.facs A where S.facid= ? and S.facid=A.facid  and  A.isDeleted=0 and S.isDeleted=0 and s.siteId in"
				+ "(select siteId from fac.facsites where siteId not in (select siteid from fac.facsitephones where facid=?) and facid=?) order by S.pos";

	}

	public final String favoriteQuery() {
		return "select favorite from main.favorites where facid=? and deptid = ?;";

	}

	public final String facilityListQuery() {
		return "select facname,'' from fac.facs where facid= ? and isDeleted=0 order by facname;";

	}

	public final String facilityNameByIdQuery() {
		return "select facname from fac.facs where facid=? and isDeleted=0;";

	}

	public final String departmentListQuery() {
		return "Select deptname,deptid,'' from fac.depts where facid= ? and isDeleted=0 order by deptname;";

	}

	public final String pendingEntitlement607CountQuery() {
		// Counts only pending ('P') rows for this one fixed DID, and
		// pendingEntitlement608CountQuery does the same for its own DID.
		return "Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='607';";
	}

	public final String memberEmailQuery() {
		return "select EMAILADDRESS from main.member where mrn=? ;";
	}

	public final String doctorNuidQuery() {
		return "Select nuid from mydoctor where resourceid= ?;";
	}

	public final String pendingEntitlement608CountQuery() {
		return "Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='608';";
	}

	public final String departmentDetailsNoPhoneQuery() {

		// Same column layout as departmentDetailsQuery, with two empty columns in place of phone
		// type and number, so callers can read both by the same indexes.
		return "select F.facname,D.deptid,D.deptname,D.street1,D.street2,D.city||', '||D.state||' '||D.zip,D.latitude,D.longitude,D.note,'','' from fac.depts D,fac.facs F where D.deptid=? and D.facid=? and D.facid=F.facid and F.isDeleted=0 and D.isDeleted=0";

	}

	public final String departmentDetailsQuery() {

		// The inner join on deptphones returns one row per phone, and no rows for a department
		// without an undeleted phone. Parameters are deptid, then facid.
		return "select F.facname,D.deptid,D.deptname,D.street1,D.street2,D.city||', '||D.state||' '||D.zip,D.latitude,D.longitude,D.note,DP.type,DP.number from fac.depts D,fac.facs F,fac.deptphones DP  where D.deptid=? and D.facid=? and D.facid=F.facid and DP.facid=D.facid and DP.deptid=D.deptid and DP.isdeleted=0 and F.isDeleted=0 and D.isDeleted=0";
	}

	public final String departmentHoursQuery() {
		return "select type,fromday,today,fromtime,totime from fac.depthours where isDeleted=0 and facid=? and deptid=? order  by pos";

	}

	public final String referralListQuery() {
		return "select A.CANCELPHONENBR, A.REBOOKPHONENBR , A.REFERRALFACILITYDESFACCD, A.ORIGINFACID, A.PARRSAPTID, A.REFERRALPROBLEMCD, A.PRCDESC, A.PROVIDERRERRALRESOURCEID, A.REFERRALINITIATIONDT , A.SPCIALITYREQUESTID , A.REFERRALSPECIALTYCD  ,A.REQUESTSTATUSCD  ,A.REFERRALPROBLEMSHORTDESC from main.REFERRALLIST A where A.SPCIALITYREQUESTID=? and A.MRN = ?;";
	}

	public final String referralDetailsQuery() {
		return "select A.REFCNCLPHONENBR, A.REFFACCD, A.REFORGFACID, A.REFPARRSAPTIK , A.REFPRCCD, A.REFPRCDESC, A.REFRBKPHONENBR, A.REFLINITIATIONDT, A.REFLRSRCID, A.REFSPCLTYRQSTIK, A.REFSPECCD ,A.REQUESTSTATUSCD , A.REFPROBLEMSHORTDESC , A.APPTTYPE , A.RESOURCEID from main.appointment A where A.appointmentId = ?;";
	}

	public final String appointmentByIdAndMeetingQuery() {
		// Both the appointment id and the meeting id must match. appointmentByIdQuery matches on
		// the id alone.
		return "select * from main.appointment A where A.appointmentId = ? AND A.VVMEETINGID=?;";
	}

	public final String appointmentByIdAndReferralQuery() {
		// The referral's id is the appointment's speciality request id.
		return "select * from main.appointment A where A.appointmentId = ? AND A.REFSPCLTYRQSTIK = ?;";
	}

	public final String appointmentByIdQuery() {
		return "select * from main.appointment A where A.appointmentId = ?;";
	}

	public final String allergyDescriptionsQuery() {
		// The member is restricted twice, by the subselect on MRN and by the join on memberid.
		return "select A.allergydesc from main.member M, main.Allergy A where A.member in (select memberid from main.member where mrn= ? ) and A.member=M.memberid;";

	}

	public final String activeEntitlementCountQuery() {
		// Counts every decision other than 'D', pending ones included. Rows whose DECISION is NULL
		// are not counted, since a comparison with NULL is never true. Parameters are mrn, then
		// DID.
		return "Select count(*) from Entitlements where mrn=? and DECISION !='D' and DID=? ;";

	}

	public final String relIdQuery() {
		return "Select distinct relid from entitlements where mrn= ?;";
	}

	public final String recipientListQuery() {
		return "Select RECIPIENT_ID, NAME, MRN,IS_PCP,OUT_OF_CONTACT_END_DATE  from message_recipient where mrn= ?;";
	}

	public final String recipientNameQuery() {
		return "Select distinct NAME from message_recipient where RECIPIENT_ID= ? ;";
	}

	public final String messageInboxQuery() {
		return "Select * from main.Message_Inbox where MRN = ? order by CREATED DESC";
	}

	public final String messageSentListQuery() {
		return "Select * from main.MESSAGESENTLISTITEM where MRN = ? order by CREATED DESC";
	}

	/**
	 * Changes the caller's map in place. Each member row appends one placeholder provider with
	 * empty display fields, carrying only member id, first name and MRN. A member already in the
	 * map keeps its list and gets the placeholder added at the end.
	 */
	public final void loadMemberInfoTable(Map<String, List<ProvdrJsonObj>> members) {
		Cursor cursor = null;
		try {
			DatabaseHandler dbHelper = DatabaseHandler
					.getInstance(appContext);
			String query = "Select memberid,firstname,mrn from member;";
			cursor = dbHelper.executeQuery(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String memberId = cursor.getString(0);
					List<ProvdrJsonObj> memberProviderList = null;
					if (members.get(memberId) == null) {
						memberProviderList = new ArrayList<ProvdrJsonObj>();
					} else {
						memberProviderList = members.get(memberId);
					}
					ProvdrJsonObj memProvdr = new ProvdrJsonObj();
					memProvdr.setDisplayName("");
					ApptDeptJsonObj widgetDept = new ApptDeptJsonObj();
					widgetDept.setFacilityName("");
					memProvdr.setDepartment(widgetDept);
					memProvdr.setSpecialtyName("");
					memProvdr.setHomePageUrl("");
					memProvdr.setResourceId("");
					MbrInfoJsonObj mbrInfoObj = new MbrInfoJsonObj();
					mbrInfoObj.setMemberId(memberId);
					mbrInfoObj.setFirstName(cursor.getString(1));
					mbrInfoObj.setMrn(cursor.getString(2));
					mbrInfoObj.setProvidersPhone("");
					memProvdr.setMemberInfoObj(mbrInfoObj);
					memberProviderList.add(memProvdr);
					members.put(memberId, memberProviderList);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			// Errors are logged and not rethrown, so the map can be left partly filled.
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
	}

	/**
	 * Key format is mrn-relId-lastMessageId. For example, "123", "4" and "99" give "123-4-99". The
	 * set drops a repeated key, and the set is stored back into AppState afterwards.
	 */
	public final void addEpicMessageKey(MessageInboxListJsonObj inobxObj) {
		Set<String> epicMessageSet = AppState.getInstance()
				.getEpicMessageSet();
		epicMessageSet.add(inobxObj.getMrn() + "-" + inobxObj.getRelId() + "-"
				+ inobxObj.getLastEPICMessageId());
		AppState.getInstance().setEpicMessageSet(epicMessageSet);
	}

	/**
	 * getNavigate() is dereferenced without a check, so the interrupt must carry a navigate
	 * object. Action IDs are joined with commas, e.g. ["a","b"] gives "a,b". When
	 * AppUtils.isEmptyList reports none, ACTIONIDS is left out of the row.
	 */
	public final void insertInterruptList(DatabaseHandler dbHelper, InterruptJsonObj interruptJsonObj, final String wsCallName) {
		ContentValues interruptListValues=new ContentValues();
		interruptListValues.put("WSCALLNAME", wsCallName);
		interruptListValues.put("UPDATETYPE", interruptJsonObj.getType());
		interruptListValues.put("UPDATEMESSAGE", interruptJsonObj.getMsg());
		interruptListValues.put("NAVIGATETYPE", interruptJsonObj.getNavigate().getType());
		interruptListValues.put("NAVIGATETYPEDATA", interruptJsonObj.getNavigate().getTypeData());
		if(!AppUtils.isEmptyList(interruptJsonObj.getActionIds())) {
			StringBuilder joinedString = new StringBuilder();
			for (String str : interruptJsonObj.getActionIds()) {
				joinedString.append(str).append(",");
			}
			// Drop the trailing comma
			interruptListValues.put("ACTIONIDS", joinedString.toString().substring(0, joinedString.toString().length() - 1));
		}
		dbHelper.insert("INTERRUPTLIST", interruptListValues);
	}

	/**
	 * A null or empty list does nothing. Status maps case-insensitively: "New", "In-Progress" and
	 * "inprogress" give code "0", "completed" gives "1", and any other status leaves the code
	 * unset.
	 */
	public final void insertQuestionnaires(List<Questionnaire> questionnaire,String appointmentId, String memberMrn){
		if(questionnaire !=null && questionnaire.size()>0){
		DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		for(Questionnaire questionnaire1:questionnaire){
			QuestionnaireData questionnaireData = new QuestionnaireData();
			questionnaireData.setMrn(memberMrn);
			questionnaireData.setAppointmentID(appointmentId);
			questionnaireData.setName(AppUtils.handleStrNull(questionnaire1.getName()));
			questionnaireData.setStatus(AppUtils.handleStrNull(questionnaire1.getStatus()));
			List<IDsArray> iDs = questionnaire1.getIDs();
			ObjectMapper iDMapper = new ObjectMapper();
			String idString="";
			// If serialization fails, the row is still inserted with idString at its initial
			// value, and the failure is only logged at info level.
			try {
				idString  = iDMapper.writeValueAsString(iDs);
			}catch(Exception e){
				Logger.info(e.getMessage());
			}
			questionnaireData.setType(AppUtils.handleStrNull(questionnaire1.getType()));
			questionnaireData.setiDs(idString);
			if("New".equalsIgnoreCase(questionnaire1.getStatus()) || "In-Progress".equalsIgnoreCase(questionnaire1.getStatus()) ||
					"inprogress".equalsIgnoreCase(questionnaire1.getStatus())) {
				questionnaireData.setStatusCode("0");
			} else if("completed".equalsIgnoreCase(questionnaire1.getStatus())){
				questionnaireData.setStatusCode("1");
			}
			dbHelper.insert("APPOINTMENTQUESTIONNAIRE",questionnaireData,"");
		}
		}

	}

	/**
	 * A null argument only logs, leaving the shared buffer as it was. MRN is the same key that
	 * putAppointmentAssetIds and putNewBabySubscription write.
	 */
	public static void putIfydAsset(IFYDWrapperObject ifydWrapperObj) {
		if (ifydWrapperObj != null) {
			contentValues.put("ASSET_ASSETID", ifydWrapperObj.getAssetId());
			contentValues.put("ASSET_URL", ifydWrapperObj.getUrl());
			contentValues.put("ASSET_TITLE", ifydWrapperObj.getTitle());
			contentValues.put("ASSET_ISPARTOFPATIENTPVI", ifydWrapperObj.getIsPartOfPatientPVI());
			contentValues.put("MIMETYPE_TYPE", ifydWrapperObj.getMimeType());
			contentValues.put("MIMETYPE_DESCRIPTION", ifydWrapperObj.getMimeDescription());
		    contentValues.put("RESOURCE_ID", ifydWrapperObj.getResourceId());
			contentValues.put("MRN", ifydWrapperObj.getMemberMrn());
			contentValues.put("DATE", ifydWrapperObj.getIfydAssetDate());
			contentValues.put("HAS_REFERRAL", ifydWrapperObj.getHasReferral());
		} else {
			Logger.error("Provider object is null");
		}

	}

	public static void putAppointmentAssetIds(AppointmentAssetIDs appointmentAssetIDs) {
		if (appointmentAssetIDs != null) {
			contentValues.put("MRN", appointmentAssetIDs.getMrn());
			contentValues.put("APPT_ID", appointmentAssetIDs.getAppointmentID());
			contentValues.put("ASSET_ID", appointmentAssetIDs.getAssetID());
		} else {
			Logger.error("Appointment Asset object is null");
		}
	}

	/**
	 * The existing quote escaping doubles each single quote, so an id like O'B becomes O''B inside
	 * the literal.
	 */
	public final List<QuestionnaireData> queryQuestionnaires(String apptId, String mrn) {
		List<QuestionnaireData> list = new ArrayList<QuestionnaireData> ();
		DatabaseHandler dbHelper = DatabaseHandler
				.getInstance(appContext);
		// Escape quotes so the values cannot break out of the SQL literals
		String safeApptId = apptId == null ? null : apptId.replace("'", "''");
		String safeMrn = mrn == null ? null : mrn.replace("'", "''");
		// Only code 1 rows are returned, which insertQuestionnaires assigns to "completed"
		// statuses. Rows come back ordered by questionnaire name.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE = 1 and APPOINTMENT_ID='"
				+ safeApptId + "' and MEMBER_MRN='" + safeMrn
				+ "' order by QUESTIONNAIRE_NAME asc ;";

		Cursor cursor = null;
		try {
			// Columns are read by name, so the table's column order does not matter. On an
			// exception the rows read so far are returned, and the list is never null.
			cursor = dbHelper.executeQuery(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					QuestionnaireData questionnaireData = new QuestionnaireData();
					questionnaireData.setStatusCode(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					questionnaireData.setStatus(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_STATUS")));
					questionnaireData.setMrn(cursor.getString(cursor
							.getColumnIndex("MEMBER_MRN")));
					questionnaireData.setType(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_TYPE")));
					questionnaireData.setName(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_NAME")));
					questionnaireData.setAppointmentID(cursor.getString(cursor
							.getColumnIndex("APPOINTMENT_ID")));
					questionnaireData.setiDs(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));

					list.add(questionnaireData);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return list;
	}

	public static void putSipParticipant(SipParticipantObj sipParticipant) {
	   contentValues.put("ATTENDDATETIME", sipParticipant.getAttendDateTime());
	   contentValues.put("DESTINATION", sipParticipant.getDestination());
	   contentValues.put("DISPLAYNAME", sipParticipant.getDisplayName());
	   contentValues.put( "ENDDATETIME",sipParticipant.getEndDateTime());
	   contentValues.put("PARTICIPANTID",sipParticipant.getParticipantId());
	   contentValues.put("PARTICIPANTTYPE",sipParticipant.getParticipantType());
	   contentValues.put("VENDORROLE",sipParticipant.getVendorRole());
	   contentValues.put("APPOINTMENTID", sipParticipant.getAppointmentId());
	}

	/**
	 * Inserts one row per participant, each tagged with the given appointment id rather than any
	 * id carried by the participant.
	 */
	public final void insertSipParticipants(List<SipParticipant> sipParticipant,String appointmentId){
		DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		for(SipParticipant sipParticipants:sipParticipant){
            SipParticipantObj tempSipParticipant = new SipParticipantObj();
			tempSipParticipant.setAppointmentId(appointmentId);
			tempSipParticipant.setAttendDateTime(sipParticipants.getAttendDateTime());
			tempSipParticipant.setDestination(sipParticipants.getDestination());
			tempSipParticipant.setDisplayName(sipParticipants.getDisplayName());
			tempSipParticipant.setEndDateTime(sipParticipants.getEndDateTime());
			tempSipParticipant.setParticipantId(sipParticipants.getParticipantId());
			tempSipParticipant.setParticipantType(sipParticipants.getParticipantType());
			tempSipParticipant.setVendorRole(sipParticipants.getVendorRole());
			dbHelper.insert("SIPPARTICIPANTS",tempSipParticipant,"");
		}


	}
	
	/**
	 * Rows are written only when a facility is present. An empty provider list gives one row with
	 * no provider fields set here. Otherwise one row per provider is inserted, all from the same
	 * mutated object, so after the loop it still holds the last provider's values.
	 */
	public final void insertSurgeryAppointments(Context context,String appointmentId,AppointmentSurgeryObject appointmentSurgeryObject, int apptSortId){
		DatabaseHandler dbHelper = DatabaseHandler.getInstance(context);
	    if(appointmentSurgeryObject != null ) {
			if(appointmentSurgeryObject.getFacility() !=null && (appointmentSurgeryObject.getProviders() == null || appointmentSurgeryObject.getProviders().isEmpty())){
				appointmentSurgeryObject.setAppointmentId(appointmentId);
				appointmentSurgeryObject.setApptSortId(apptSortId);
				dbHelper.insert("APPTS_SURGERY_TABLE", appointmentSurgeryObject, "");
			}else if(appointmentSurgeryObject.getFacility() !=null && appointmentSurgeryObject.getProviders() !=null ){
				// One row per provider, reusing the same surgery object
				for(int count= 0;count<appointmentSurgeryObject.getProviders().size();count++) {
					Providers providers = (Providers) appointmentSurgeryObject.getProviders().get(count);
					appointmentSurgeryObject.setAppointmentId(appointmentId);
					appointmentSurgeryObject.setApptSortId(apptSortId);
					// Each pass overwrites every provider field before the insert, so no row
					// carries values left over from the previous provider.
					appointmentSurgeryObject.setProviderResourceId(providers.getResourceId());
					appointmentSurgeryObject.setProviderDisplayName(providers.getDisplayName());
					appointmentSurgeryObject.setProviderDisplaySpeciality(providers.getDisplaySpecialty());
					appointmentSurgeryObject.setProviderHomePageUrl(providers.getHomePageUrl());
					appointmentSurgeryObject.setProviderDisplayOrder(providers.getDisplayOrder());
					appointmentSurgeryObject.setProviderPhoto(providers.getPhoto());
					appointmentSurgeryObject.setProviderTitle(providers.getTitle());
					dbHelper.insert("APPTS_SURGERY_TABLE", appointmentSurgeryObject, "");

				}
			}
	   }
	}

	public static void putPregnancySubscription(SubscriptionDataObject subscriptionDataObject) {
		if (subscriptionDataObject != null) {
			contentValues.put("PREGNANCY_IS_SUBSCRIBED", subscriptionDataObject.isSubscribed());
			contentValues.put("PREGNANCY_MRN", subscriptionDataObject.getMrn());
			contentValues.put("PREGNANCY_PAGEURL", subscriptionDataObject.getPageUrl());
			contentValues.put("PREGNANCY_WEEKNUMBER", subscriptionDataObject.getWeekNumber());
			contentValues.put("PREGNANCY_EMAIL_ADDRESS", subscriptionDataObject.getEmailAddress());
			contentValues.put("SUBSCRIPTION_ID", subscriptionDataObject.getSubscriptionId());
			contentValues.put("SUBSCRIPTION_CAMPAIGN_ID", subscriptionDataObject.getCampaignId());
			contentValues.put("SUBSCRIPTION_CAMPAIGN_NAME", subscriptionDataObject.getCampaignName());
			contentValues.put("SUBSCRIPTION_CAMPAIGN_TITLE", subscriptionDataObject.getCampaignTitle());
			contentValues.put("SUBSCRIPTION_PROPERTIES_GROUPID", subscriptionDataObject.getGroupId());
			contentValues.put("SUBSCRIPTION_PROPERTIES_NAME", subscriptionDataObject.getName());
			contentValues.put("SUBSCRIPTION_PROPERTIES_READ_ONLY", subscriptionDataObject.getReadonly());
			contentValues.put("SUBSCRIPTION_PROPERTIES_VALUE", subscriptionDataObject.getValue());
			contentValues.put("SUBSCRIPTION_CLINICAL_DUE_DATE",subscriptionDataObject.getClinicalDueDate());
		} else {
			Logger.error("Subscription Data Object is empty");
		}
	}

	public static void putNewBabySubscription(NewBabySubscriptionList newBabySubscriptionList) {
		if (newBabySubscriptionList != null) {
			contentValues.put("MRN", newBabySubscriptionList.getMrn());
			contentValues.put("SUBSCRIBED", newBabySubscriptionList.getSubscribed());
			contentValues.put("URL", newBabySubscriptionList.getPageUrl());
			contentValues.put("PERIODTYPE",newBabySubscriptionList.getPeriodType());
			contentValues.put("PERIOD",newBabySubscriptionList.getPeriod());
		} else {
			Logger.error("new baby object is null");
		}
	}


}
