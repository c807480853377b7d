package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.PreSignInAlert;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.view.ECIQuestionnaireIFYDAndGetReadyStatus;

/**
 * This class is a database layer providing the CRUD operations.
 * <p>
 * This class delegates the opening, writing and reading to DatabaseHelper.
 */
public class DatabaseUtils {

	/**
	 * Read by isSavedMrn as the value an MRN is compared with.
	 */
	public String firstName;

	/**
	 * Must be set before any method that takes no Context. Those methods all obtain DatabaseHelper
	 * or PreferenceStore through it.
	 */
	public static Context appContext;


	/**
	 * Returns the mrn of the first matching member, or null when none matches or the query fails.
	 * Failures are logged, not thrown.
	 */
	public final String getMrnByRelId(String relId) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String mrn = null;

		try {
			cursor = databaseHelper.executeRawQuery(
					"select mrn from member where relId=?;",
					new String[]{relId});

			if (cursor!=null && cursor.moveToFirst()) {
				mrn=cursor.getString(0);
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return mrn;
	}

	/**
	 * A null alert object, or a null announcement or banner list, is skipped without error.
	 */
	public final void insertPreSignInAlerts(PreSignInAlert obj, Context context)
	{
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		if(obj!=null)
		{
			List<AppAlertsAnnouncement> arrayList = obj.getAnnouncement();
			if(arrayList!=null)
			{
				for(AppAlertsAnnouncement announcement:arrayList)
				{
					// The flag is set before insert so the stored row carries it. Nothing here
					// clears ALERTSAPI, so each call adds rows alongside those already present.
					announcement.setFromPreSignAPI("true");
					databaseHelper.insert("ALERTSAPI",announcement,"");
				}

			}

			List<AppAlertsBanner> bannerList =obj.getBanner();
			if(bannerList!=null)
			{
				for (AppAlertsBanner appAlertsBanner : bannerList)
				{
					appAlertsBanner.setFromPreSignAPI("true");
					databaseHelper.insert("ALERTSAPI",appAlertsBanner,"");
				}
			}
		}
	}

	/**
	 * insertPreSignInAlerts performs the same null check, so a null object does nothing either
	 * way.
	 */
	public void setAppProfileAlertData(PreSignInAlert obj,Context context){

		if(obj!=null){
			insertPreSignInAlerts(obj, context);
		}
	}


	public final boolean isAppProfileConfigPresent(String code,String configKey) {

		boolean isConfigPresent = false;

		try {
			Cursor cursor = null;
			// With an empty code the module filter is dropped, and a matching CONFIG_KEY in any
			// module counts. Errors are logged and give false.
			if(!Utils.isEmpty(code))
			{
				cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM APP_PROFILE WHERE MODULE_CODE=? and CONFIG_KEY =? ",new String[]{code,configKey});
			}else
			{
				cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM APP_PROFILE WHERE CONFIG_KEY =? ",new String[]{configKey});

			}
			if (cursor != null && cursor.moveToFirst())
				isConfigPresent= true;

		} catch (Exception e) {
			AppLogger.info(e.getMessage());
		}

		return isConfigPresent;

	}

	public final void loadQuestionnairesForAppointment(Context context,
			UpcomingAppointment upcomingAppointment) {

		List<QuestionnaireData> list1;

		// The count must be stored first because the branch below reads it back from the
		// appointment to choose between the IFYD-aware list and the plain list.
		upcomingAppointment
				.setAssetsCount(getCountOFAssestOnApptId(upcomingAppointment
						.getAppointmentKey()));

		if (upcomingAppointment.getAssetsCount() > 0) {
			String formattedstartDate = DateUtils.getIFYDApptDateTimeyyyymmddHHmm(upcomingAppointment
					.getStart());
			list1 = getQuestionnaireAndIFYDList(context,
					upcomingAppointment.getAppointmentKey(),
					upcomingAppointment.getMrn(),
					upcomingAppointment.getShowCheckinBtn(),
					formattedstartDate, "actionId",
					upcomingAppointment.getActivityCode());

		} else {
			list1 = getQuestionnaireList(context,
					upcomingAppointment.getAppointmentKey(),
					upcomingAppointment.getMrn(),
					upcomingAppointment.getShowCheckinBtn(),
					"actionId",
					upcomingAppointment.getActivityCode());
		}
		// Appends to the appointment's existing list rather than replacing it, so calling this
		// twice for the same appointment adds the questionnaires twice.
		upcomingAppointment.getListOfQuestionnaireData().addAll(list1);


	}

	public final boolean isSavedMrn(String mrn) {
		// firstName must be set before this call. It is compared with the MRN ignoring case, and a
		// null mrn gives false.
		return firstName.equalsIgnoreCase(mrn);
	}

	/**
	 * Same contract as getMrnByRelId, keyed on guid: first match or null.
	 */
	public final String getMrnByGuid(String userGuid){
		DatabaseHelper db = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String mrn = null;

		try {
			cursor = db.executeRawQuery(
					"select mrn from member where guid=?;", new String[]{userGuid});
			if (cursor != null && cursor.moveToFirst())
				mrn = cursor.getString(0);
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return mrn;
	}

	/**
	 * To remove last searched epic message id from preference
	 */
	public void removeLastEpicMessageId(){
		// Uses the static appContext, unlike the sibling methods that take a Context. All of them
		// share the "authcodePref" store.
		PreferenceStore preference = PreferenceStore.getInstance(appContext, "authcodePref");
		preference.remove("lastEpicMessageId");
	}

	/**
	 * To remove last searched inbox message id from preference
	 */
	public void removeLastInboxMessageSearchId(Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.remove("lastInboxMessageSearchId");

	}

	/**
	 * To remove last searched sent message message id from preference
	 */
	public void removeLastSentMessageSearchId(Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.remove("lastSentMessageSearchId");

	}

	/**
	 * Method to mark rollback the current transaction.
	 */
	public void rollback(){
		DatabaseHelper.getInstance(appContext).rollback();
	}

	/**
	 * saving last searched inbox message id to preference.
	 *
	 * @param messageID
	 */
	public void saveLastInboxMessageSearchId(String messageID, Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.putString("lastInboxMessageSearchId", messageID, true);

	}

	/**
	 * saving last searched sent message to preference.
	 * @param messageID
	 */
	public void saveLastSentMessageSearchId(String messageID, Context context){

		PreferenceStore preference = PreferenceStore.getInstance(context, "authcodePref");
		preference.putString("lastSentMessageSearchId", messageID, true);

	}

	/**
	 * saving Message response of messages to Database
	 *
	 * @param msgBody
	 * @param msgID
	 */
	public void saveMsgBodyByMsgId(String msgBody, String msgID, String attachment, HashMap<String, String> messageTextMap)
	{

		// messageTextMap must be non-null and should carry "mrn", since the row is matched on both
		// message id and that MRN. Only SQLException is caught below.
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		ContentValues contentValues = new ContentValues();

		contentValues.put("body", msgBody);
		contentValues.put("FIRST_READ", messageTextMap.get("formattedDate"));
		// An empty or absent attachment leaves the stored attachments column unchanged instead of
		// clearing it.
		if (!Utils.isEmpty(attachment))
		{
			contentValues.put("attachments", attachment);
		}

		String itemCanreply = messageTextMap.get("canBeReplied");

		// Stores "1" only for "true" or "1", in any case. Anything else, including a missing key,
		// stores "0".
		if(itemCanreply!=null && (itemCanreply.equalsIgnoreCase("true") || itemCanreply.equalsIgnoreCase("1")))
		{
			contentValues.put("CAN_BE_REPLIED", "1");
		}
		else
		{
			contentValues.put("CAN_BE_REPLIED", "0");  
		}

		// TASKS and FIRST_READ are written even when the map lacks the key, which stores NULL over
		// any previous value.
		contentValues.put("TASKS", messageTextMap.get("tasks"));

		try
		{
			databaseHelper.update("MESSAGE_INBOX",contentValues,"MESSAGE_ID =? and MRN =?",new String[]{msgID,messageTextMap.get("mrn")});
		}
		catch (SQLException e)
		{
			AppLogger.exception(e.getMessage());
		}
	}

	/**
	 * Replaces the stored action list items with those of the given members.
	 *
	 * @param list
	 */
	public void setActionList(List<MemeberPhpItems> list) {

		if (list != null) {

			// The table is cleared only when a list is given. A null list leaves stored rows
			// untouched, while an empty list leaves the table empty.
			clearDBTable("PHPITEMACTIONLIST");
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
			List<PhpItemsActionList> phpItemsActionLists = new ArrayList<PhpItemsActionList>();

			for (MemeberPhpItems memeberPhpItem : list) {
				for (PhpItemsJsonObj Obj : memeberPhpItem.getPhpItems()) {

					if (Obj.getActionList() != null) {
						for (PhpItemsActionList actionList : Obj.getActionList()) {
							// Each item is stamped with its owning member's MRN and carepath name,
							// because the stored row has no other link to its parent. Every
							// member's getPhpItems() must be non-null.
							actionList.setMrn(memeberPhpItem.getMrn());
							actionList.setcarepathName(Obj.getCarepathName());
							phpItemsActionLists.add(actionList);
						}

					}
				}
			}
			for (PhpItemsActionList actionList : phpItemsActionLists)
				databaseHelper.insert("PHPITEMACTIONLIST", actionList, "");

		}
	}

	/**
	 * This method is used to insert an appointment calendar entry into the APPTCALENDAR table
	 * @param appointmentId
	 * @param mrn
	 * @param status
	 * @param reason
	 * @param rescheduleStatus
	 * @param rescheduleDate
	 * @return true if the insert succeeded, otherwise false
	 */
	public boolean setAddedAppointmentToDB(String appointmentId, String mrn, String status, String reason, String rescheduleStatus, String rescheduleDate){

		// Returns true whenever insert returns without throwing. Any exception is logged and gives
		// false.
		boolean calendarStatus = false;
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("APPOINTMENTID", appointmentId);
		contentValues.put("MRN", mrn);
		contentValues.put("CALENDER_ID", status);
		contentValues.put("CAL_APPT_IS_ADDED", reason);
		contentValues.put("APPOINTMENTDATE", rescheduleStatus);
		contentValues.put("CAL_SERVER_SYNC", rescheduleDate);

		try{
			databaseHelper.insert("APPTCALENDAR", contentValues);
			calendarStatus = true;
		}catch(Exception e){
			calendarStatus = false;
			AppLogger.exception(e.getMessage());
		}
		return calendarStatus;
	}

	/**
	 * This method is used to insert a surgery calendar entry into the SURGERYCALENDAR table
	 * @param mrn
	 * @param status
	 * @param surgeryUniqueId
	 * @param startDateTime
	 * @return true if the insert succeeded, otherwise false
	 */
	public boolean setAddedSurgerytToDB(String mrn, String status, String surgeryUniqueId, String startDateTime){

		boolean calendarStatus = false;
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("MRN", mrn);
		contentValues.put("CALENDER_ID", status);
		contentValues.put("APPOINTMENTDATE", startDateTime);
		contentValues.put("SURGERYUNIQUEID", surgeryUniqueId);

		try{
			databaseHelper.insert("SURGERYCALENDAR", contentValues);
			calendarStatus = true;
		}catch(Exception e){
			calendarStatus = false;
			AppLogger.exception(e.getMessage());
		}
		return calendarStatus;
	}

	/**
	 * Replaces the stored additional reference items with those of the given members.
	 *
	 * @param list
	 */
	public void setAdditionalReferenceList(List<MemeberPhpItems> list) {

		if (list != null) {

			// Same pattern as setActionList: clear only for a non-null list, then stamp each
			// reference item with MRN and carepath before insert.
			clearDBTable("PHPITEMADDITIONALREFERENCE");
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
			List<PhpItemsAdditionalReferenceList> actionList = new ArrayList<PhpItemsAdditionalReferenceList>();

			for (MemeberPhpItems memeberPhpItem : list) {

				for (PhpItemsJsonObj Obj : memeberPhpItem.getPhpItems()) {

					if (Obj.getAdditionalReferenceList() != null) {
						for (PhpItemsAdditionalReferenceList addList : Obj
								.getAdditionalReferenceList()) {
							addList.setMrn(memeberPhpItem.getMrn());
							addList.setcarepathName(Obj.getCarepathName());
							actionList.add(addList);
						}

					}
				}
			}
			for (PhpItemsAdditionalReferenceList actionItem : actionList) {
				databaseHelper.insert("PHPITEMADDITIONALREFERENCE", actionItem,"");
			}

		}
	}

	/**
	 * Replaces the stored alerts with the given list.
	 *
	 * @param list
	 */
	public boolean setAlertData(List<MessageCountJsonObj> list) {


		if (list != null) {

			// Cleared and refilled only for a non-null list. The method returns true in every
			// case, including a null list.
			clearDBTable("ALERT");

			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);

			for (MessageCountJsonObj item : list) {

				databaseHelper.insert("ALERT", item, "");
			}

		}
		return true;
	}

	/**
	 * Check whether an entitlement with DID 451 and decision 'P' is present
	 *
	 * @return true if such an entitlement exists, otherwise false
	 */
	public boolean isEntitlement451DMCPresent() {

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		boolean isPresent = false;
		try {
			// count(*) always yields exactly one row, so moveToFirst succeeds whenever the query
			// runs. Decision is lower-cased first, so both 'P' and 'p' match.
			cursor = databaseHelper.executeQuery("select count(*) from ENTITLEMENTS where did = '451' and lower(decision) ='p' ;");
			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0)
				isPresent = true;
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
		return isPresent;
	}

	/**
	 * Check for entitlement in the list
	 *
	 * @param mrn
	 * @param deid
	 * @return true/false - 1 / 0 based on mrn present in entitlement list/ not
	 */
	public boolean isMemberAccessAllowed(String mrn, String deid) {

		Cursor cursor = null;
		int count = 0;
		boolean isValid = false;
		try {
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
			cursor = databaseHelper.executeRawQuery(getEntitlementCountQuery(),
					new String[]{mrn, deid});

			if ((cursor != null) && (cursor.moveToFirst())) {
				// Keeps the first column of the last row. With a single count row, that is the
				// count itself. Parameters bind in order: mrn, then deid.
				do {
					count = cursor.getInt(0);
				} while (cursor.moveToNext());
			}
			isValid = (count > 0) ? true : false;

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isValid;
	}


	/**
	 * Check if the intermediate IFYD is already dismissed
	 *
	 * @param resourceID
	 * @return true if exist otherwise false
	 */
	public boolean isIfydAlreadyDismissed(String resourceID) {
		Cursor cursor = null;
		boolean isExist = false;

		// only look up a resource id that is not empty
		if (!Utils.isEmpty(resourceID)) {

			try {
				DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
				String query = "select RESOURCE_ID from IFYD_RESOURCE_DISMISS where RESOURCE_ID=?;";
				cursor = databaseHelper.executeRawQuery(query,
						new String[]{resourceID});
				// Presence is judged by row count, so no moveToFirst is needed. An empty resource
				// id skips the query and gives false.
				if ((cursor != null) && (cursor.getCount() > 0))
					isExist = true;
			} catch (Exception e) {
				AppLogger.exception(e.getMessage());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					try {
						cursor.close();
					} catch (Exception e) {
						AppLogger.exception(e.getMessage());
					}
				}
			}
		}
		return isExist;
	}

	/**
	 * check for MRN present in member table
	 *
	 * @param mrn
	 * @return true/false - 1 / 0 based on mrn present on member table
	 */

	public boolean isMRNPresentInList(String mrn) {

		Cursor cursor = null;
		boolean isPresent = false;
		try {
			DatabaseHelper db = DatabaseHelper.getInstance(appContext);
			cursor = db.executeRawQuery(
					"select * from member where MRN = ?;",
					new String[]{mrn});
			if (cursor != null && cursor.getCount()>0)
				isPresent = true;
			else
				isPresent = false;

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isPresent;
	}

	/**
	 * Check whether proxy access is enabled for the member
	 *
	 * @param mrn
	 * @return true if the member's VVPROXYACCESSENABLED value is "Y"
	 */
	public boolean isProxyAccessEnabled(String mrn) {

		boolean isProxyAccess = false;
		Cursor cursor = null;
		try {
			DatabaseHelper db = DatabaseHelper.getInstance(appContext);
			String query = "Select VVPROXYACCESSENABLED from MEMBER where MRN=? ;";

			cursor = db.executeRawQuery(query, new String[]{mrn});

			String memberType = "";

			// If several members share the MRN, the last row's value wins. A null or empty value
			// gives false; otherwise only "Y", in any case, gives true.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					memberType = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			if (memberType != null && !memberType.isEmpty()) {
				isProxyAccess = "Y".equalsIgnoreCase(memberType);
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isProxyAccess;
	}

	/**
	 * Check whether questionnaire data exists in DB for the appointment id and MRN
	 * @param appointmentID
	 * @param memberMRN
	 * @return true if at least one questionnaire exists
	 */
	public boolean isQuesionnaireAvailable(String appointmentID, String memberMRN) {

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		String query = "select * from APPOINTMENTQUESTIONNAIRE where APPOINTMENT_ID=? and MEMBER_MRN=? order by  QUESTIONNAIRE_STATUS_CODE asc,QUESTIONNAIRE_NAME asc ;";

		Cursor cursor = null;
		boolean showFilloutSurveyButton = false;

		try {
			// Only the row count is used, so the ORDER BY has no effect on the result.
			cursor = databaseHelper.executeRawQuery(query, new String[]{appointmentID, memberMRN});
			if (cursor != null) {

				if(cursor.getCount()>0){
					showFilloutSurveyButton = true;
				}

			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return showFilloutSurveyButton;
	}
	/**
	 * Is surgery is added to calendar
	 *
	 * @param surgeryUniqueId
	 * @return Boolean
	 */
	public boolean isSurgeryAddedToCalendar(String surgeryUniqueId) {
		String query = "select * from SURGERYCALENDAR A where A."
				+ "SURGERYUNIQUEID" + " = ?;";
		Cursor cursor = null;
		boolean isEntryAvailble = false;

		DatabaseHelper databaseHelper;
		try {
			databaseHelper = DatabaseHelper.getInstance(appContext);
				cursor = databaseHelper.executeRawQuery(query,
						new String[]{surgeryUniqueId});
			if ((cursor != null) && (cursor.getCount() > 0))
				isEntryAvailble = true;
			else
				isEntryAvailble = false;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return isEntryAvailble;

	}
	
	/**
	 * Check whether the member is entitled to online booking
	 * 
	 * @param mrn
	 * @return true if a non-denied entitlement with DID 314 exists
	 */
	public boolean isUserCanAccessOnlineBooking(String mrn) {
		// A row whose DECISION is NULL never matches, because NULL != 'D' is not true in SQL. The
		// comparison with 'D' is case-sensitive, and DID is compared as the text '314'.
		String query = "Select * from Entitlements where mrn=? and DECISION !='D' and DID='314';";
		Cursor cursor = null;
		boolean haveOnlineBookingAccess = false;
		DatabaseHelper databaseHelper;
		try {
			databaseHelper = DatabaseHelper.getInstance(appContext);
			cursor = databaseHelper.executeRawQuery(query,
					new String[] { mrn });
			if ((cursor != null) && (cursor.getCount() > 0))
				haveOnlineBookingAccess = true;
			else
				haveOnlineBookingAccess = false;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return haveOnlineBookingAccess;
	}

	public final String getSentMessageListQuery() {
		// The caller binds the single MRN placeholder. Rows come newest first by CREATED.
		return "Select * from main.MESSAGESENTLISTITEM where MRN = ? order by CREATED DESC";
	}
	
	public boolean isPregnancySubscribed(Context mContext, String nickName) {
		DatabaseHelper db;
		Cursor cursor = null;
		boolean isPregnancySubscribed = false;
		try {
			db = DatabaseHelper.getInstance(mContext);

			String query = "SELECT IS_PREGNANT FROM PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE WHERE CAMPAIGN_ID=?";
			cursor = db.executeRawQuery(query, new String[] { nickName });
			// Only the first row for the campaign is read. The value counts as subscribed only
			// when it equals "true", ignoring case.
			if (cursor != null && cursor.moveToFirst()) {
				String isPreganant = cursor.getString(cursor
						.getColumnIndex("IS_PREGNANT"));
				if (isPreganant.equalsIgnoreCase("true")) {
					isPregnancySubscribed = true;
				} else {
					isPregnancySubscribed = false;
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return isPregnancySubscribed;
	}

	/**
	 * Get new and in-progress questionnaire data from DB based on appointment id and MRN
	 * @param appointmentID
	 * @param mrn
	 * @return
	 */
	public final List<QuestionnaireData> getOpenQuestionnaires(String appointmentID, String mrn) {

		// Never returns null: no matching rows or a failed query gives an empty list.
		List<QuestionnaireData> openQuestionnairesList = new ArrayList<QuestionnaireData>();

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		// The two status codes are built into the SQL text from the enum. Only appointment id and
		// MRN are bound, in that order.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where (QUESTIONNAIRE_STATUS_CODE = '" + ECIQuestionnaireIFYDAndGetReadyStatus.NEW_QUESTIONNAIRE.getStatusCode() + "' OR QUESTIONNAIRE_STATUS_CODE" +
				"= '"+ ECIQuestionnaireIFYDAndGetReadyStatus.IN_PROGRESS_QUESTIONNAIRE.getStatusCode() +"') and APPOINTMENT_ID" +
				"=? and MEMBER_MRN=? order by QUESTIONNAIRE_STATUS_CODE asc, QUESTIONNAIRE_NAME asc ;" ;



		Cursor cursor = null;

		try {
			cursor = databaseHelper.executeRawQuery(query, new String[]{appointmentID, mrn});
			if (cursor != null && cursor.moveToFirst()) {

				QuestionnaireData questionnaireObj;

				do {
					questionnaireObj = new QuestionnaireData();

					// getColumnIndexOrThrow throws if a column is missing. The catch below then
					// returns only the rows built before that point, so the list can be partial
					// rather than empty.
					questionnaireObj.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS_CODE")));
					questionnaireObj.setKpStatus(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS")));
					questionnaireObj.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MEMBER_MRN")));
					questionnaireObj.setType(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_TYPE")));
					questionnaireObj.setName(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_NAME")));
					questionnaireObj.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ID")));
					questionnaireObj.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")));
					questionnaireObj.setiDs(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_ID_ARRAY")));
					questionnaireObj.setIdentifiers(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_IDENTIFIERS")));

					openQuestionnairesList.add(questionnaireObj);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return openQuestionnairesList;
	}
}
