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
	public boolean deleteInboxMsg(ArrayList<MessageInboxJsonObj> selectedInboxMsgArray) {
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
		}
		// An unmatched table name returns an empty ContentValues. A dataObj of the wrong class for
		// its table fails its cast with a ClassCastException before this return.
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


}
