package app.database;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;
import org.kp.tpmg.ttg.testresults.model.ProfileDropDownData;

/**
 * Runs database queries and maps the results to model objects.
 */
public class AppointmentQueries {

	/**
	 * Every method without a Context parameter reads this, so it must be assigned before any of
	 * them is called.
	 */
	public static Context appContext;

	/**
	 * This shared instance is created when the class loads.
	 */
	public static AppointmentQueries instance = new AppointmentQueries();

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

}
