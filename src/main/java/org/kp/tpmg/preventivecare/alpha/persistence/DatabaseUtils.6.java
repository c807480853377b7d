package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertCardType;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsDataWrapper;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsWrapper;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.DismissAnnouncementObject;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.view.ECIQuestionnaireIFYDAndGetReadyStatus;

/**
 * This class which utility method to retrieve data, inserted or updated data to the DB
 * 
 */
public class DatabaseUtils {

	/** Context used by the queries that are not given one. */
	public static Context appContext;

	/**
	 * A method which fetches list of dismissed Announcements records from DB.
	 * 
	 * @return List<DismissAnnouncementObject>
	 */
	public List<DismissAnnouncementObject> fetchAllDismissedAnnouncementsFromDB(final Context context,
			final String dismissItemType) {
		// Rows come back in table order, filtered only by item type. The item type is bound as a
		// parameter, never spliced into the SQL. If the query or a row read fails, the rows read
		// so far are still returned.
		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);

		final List<DismissAnnouncementObject> dismissedList = new ArrayList<DismissAnnouncementObject>();

		String query = "SELECT * FROM DISMISSED_ANNOUNCEMENTS WHERE DISMISSED_ITEM_TYPE = ?";

		Cursor cursor = null;

		try {
			cursor = databaseHelper.executeRawQuery(query, new String[] { dismissItemType });

			DismissAnnouncementObject dismissedAnnouncementObject;
			// A null cursor or a result with no rows leaves the list empty, so callers always get
			// a list and never null.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					dismissedAnnouncementObject = new DismissAnnouncementObject(
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_ID"))),
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_TITLE"))),
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_TYPE"))),
							Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DISMISSED_ITEM_SENT_DATE"))));

					dismissedList.add(dismissedAnnouncementObject);
					// The cursor is advanced before the isAfterLast check, so after the last row
					// the loop stops without reading past the end.
					cursor.moveToNext();
				} while (!cursor.isAfterLast());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			// Closing has its own try, so a failure here is only logged and the list built above
			// is still returned.
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}

			} catch (Exception exception) {
				AppLogger.exception(exception.getMessage());
				AppLogger.info("Dismissed Error on Combine Query" + exception.getMessage());
			}
		}

		return dismissedList;
	}

	/**
	 * A method which fetches health library records.
	 * 
	 * @return
	 */
	public List<AnnouncementCard> fetchAllHealthLibraryRecordsFromDB(Context context) {
		// Only health-library rows of type Announcement are read, newest sentDate first. Dismissed
		// cards are not filtered out here.
		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		List<AnnouncementCard> listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
		String selectTipsQuery = "SELECT * FROM ALERTSAPI WHERE healthLibrary='true' and typeOfAlert = 'Announcement' order by sentDate DESC";
		Cursor cursor = null;
		try {
			cursor = databaseHelper.executeQuery(selectTipsQuery);
			AnnouncementCard healthLibraryCard;
			AnnouncementAlertsDataWrapper healthAlertsDataWrapper;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					healthAlertsDataWrapper = new AnnouncementAlertsDataWrapper();
					healthLibraryCard = new AnnouncementCard();
					healthLibraryCard.setAlertType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("typeOfAlert"))));
					healthAlertsDataWrapper.setTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("title"))));
					healthAlertsDataWrapper.setDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("description"))));
					healthAlertsDataWrapper.setPriority(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("priority"))));
					healthAlertsDataWrapper.setActionId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("actionIds"))));
					healthAlertsDataWrapper.setSentDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("sentDate"))));
					healthAlertsDataWrapper.setHealthLibrary(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("healthLibrary"))));
					healthAlertsDataWrapper.setDismissable(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("dismissable"))));
					healthAlertsDataWrapper.setNavigateType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("navigateType"))));
					healthAlertsDataWrapper.setNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("navigateTypeData"))));

					healthAlertsDataWrapper.setDetailTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_title"))));
					healthAlertsDataWrapper.setDetailIcon(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_icon"))));
					healthAlertsDataWrapper.setDetailBody(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_body"))));
					healthAlertsDataWrapper.setDetailButtonTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_button_title"))));
					healthAlertsDataWrapper.setDetailButtonNavigateType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_button_navigateType"))));
					healthAlertsDataWrapper.setDetailButtonNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_button_navigateTypeData"))));

					healthAlertsDataWrapper.setDetailFooterTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("detail_footer_title"))));
					healthAlertsDataWrapper.setDetailFooterNavigateType(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateType"))));
					healthAlertsDataWrapper.setDetailFooterNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateTypeData"))));

					healthLibraryCard.setAnnouncementAlertId(cursor.getLong(cursor.getColumnIndexOrThrow("_ID")));
					healthLibraryCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.ANNOUNCEMENT_ALERTS);
					// The raw priority string goes into the wrapper, while the card gets the value
					// mapped for sorting. Both read the same column.
					healthLibraryCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(Utils.handleStrNull(cursor
							.getString(cursor.getColumnIndexOrThrow("priority")))));
					// The sentDate string is converted to milliseconds for card ordering, and the
					// wrapper keeps the original text.
					healthLibraryCard.setCardSentDate(DateUtils.convertDateToMillisecondFormat(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("sentDate")))));

					healthLibraryCard.setAnnouncementAlertsDataWrapper(healthAlertsDataWrapper);

					listOfAnnouncementCard.add(healthLibraryCard);
				} while (cursor.moveToNext());
			}

		} catch (Exception exception) {
			// Any failure throws away rows already read, so the caller gets either every matching
			// row or an empty list, never a partial one.
			listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
			AppLogger.exception(exception.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return listOfAnnouncementCard;
	}

	/**
	 * A method which fetches list of AnnouncementAlerts as Announcement or AppAlerts.
	 * 
	 * @param alertType
	 *            "Announcement" for announcements, anything else for app alerts
	 * @return API Alerts List
	 */
	public List<AnnouncementCard> fetchAnnouncementOrAppAlertsFromDB(String alertType) {

		// This method uses the static appContext, so it must be set before the method is called.
		List<AnnouncementCard> listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
		Cursor cursor = null;

		try {
			// A null alertType throws inside the try, so it is only logged and an empty list is
			// returned. "Announcement" matches without regard to case.
			if (alertType.equalsIgnoreCase("Announcement")) {

				// Both branches read only typeOfAlert 'Announcement' rows that are not dismissed.
				// Priority 'C' is what separates app alerts from announcements.
				cursor = DatabaseHelper.getInstance(appContext).executeQuery(
						"SELECT * FROM ALERTSAPI WHERE isCardDismissed !='true' and priority != 'C' and typeOfAlert = 'Announcement' order by sentDate DESC");
			} else {
				cursor = DatabaseHelper
						.getInstance(appContext)
						.executeQuery(
								"SELECT * FROM ALERTSAPI WHERE isCardDismissed !='true' and priority = 'C' and typeOfAlert = 'Announcement' order by sentDate DESC");

			}

			AnnouncementCard announcementAlertsCard;
			AnnouncementAlertsDataWrapper announcementAlertsDataWrapper;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					announcementAlertsDataWrapper = new AnnouncementAlertsDataWrapper();
					announcementAlertsCard = new AnnouncementCard();
					announcementAlertsCard.setAlertType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("typeOfAlert"))));
					announcementAlertsDataWrapper.setTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("title"))));
					announcementAlertsDataWrapper.setDescription(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("description"))));
					announcementAlertsDataWrapper
							.setPriority(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("priority"))));
					announcementAlertsDataWrapper.setActionId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("actionIds"))));
					announcementAlertsDataWrapper.setSentDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("sentDate"))));
					announcementAlertsDataWrapper.setHealthLibrary(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("healthLibrary"))));
					announcementAlertsDataWrapper.setDismissable(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("dismissable"))));
					announcementAlertsDataWrapper.setNavigateType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("navigateType"))));
					announcementAlertsDataWrapper.setNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("navigateTypeData"))));
					announcementAlertsDataWrapper.setDetailTitle(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_title"))));
					announcementAlertsDataWrapper.setDetailIcon(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_icon"))));
					announcementAlertsDataWrapper.setDetailBody(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_body"))));
					announcementAlertsDataWrapper
							.setDetailButtonTitle(Utils.handleStrNull(cursor.getString(cursor
									.getColumnIndexOrThrow("detail_button_title"))));
					announcementAlertsDataWrapper.setDetailButtonNavigateType(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_button_navigateType"))));
					announcementAlertsDataWrapper.setDetailButtonNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_button_navigateTypeData"))));
					announcementAlertsDataWrapper.setDetailFooterTitle(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_title"))));
					announcementAlertsDataWrapper.setDetailFooterNavigateType(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateType"))));
					announcementAlertsDataWrapper.setDetailFooterNavigateTypeData(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("detail_footer_navigateTypeData"))));

					announcementAlertsCard.setAnnouncementAlertId(cursor.getLong(cursor.getColumnIndexOrThrow("_ID")));
					announcementAlertsCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.ANNOUNCEMENT_ALERTS);
					announcementAlertsCard
							.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(Utils.handleStrNull(cursor.getString(cursor
									.getColumnIndexOrThrow("priority")))));
					announcementAlertsCard.setCardSentDate(DateUtils.convertDateToMillisecondFormat(Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndexOrThrow("sentDate")))));
					announcementAlertsCard.setAnnouncementAlertsDataWrapper(announcementAlertsDataWrapper);

					listOfAnnouncementCard.add(announcementAlertsCard);

				} while (cursor.moveToNext());
			}

		} catch (Exception exception) {

			// Unlike the health-library fetch, a failure here keeps the cards read before it, so
			// the list may be partial.
			AppLogger.info(exception.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return listOfAnnouncementCard;
	}

	/**
	 * Unread tips (read = '0') are turned into HEALTH_TIPS cards, ordered by the priority column
	 * as stored.
	 */
	public List<AnnouncementCard> fetchHealthTimelyTipsFromDB(Context context) {
		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		List<AnnouncementCard> listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
		// The numeric column indexes below depend on this select list's order: 0 publishdate, 1
		// sentdate, 2 title, ... 9 priority. Reordering the list means updating every index.
		String selectTipsQuery = "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable, priority from main.tip where read = '0' order by priority;";
		Cursor cursor = null;
		try {
			cursor = databaseHelper.executeQuery(selectTipsQuery);
			AnnouncementCard announcementCard;
			AnnouncementAlertsDataWrapper announcementAlertsDataWrapper;
			AnnouncementAlertsWrapper announcementAlertsWrapper;
			boolean isTipsDeletable;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// The flag is reset on each row so a deletable tip does not carry over to the
					// next one. Only the value 1 in isdeletable counts as deletable.
					isTipsDeletable = false;
					announcementCard = new AnnouncementCard();
					announcementAlertsDataWrapper = new AnnouncementAlertsDataWrapper();
					announcementAlertsWrapper = new AnnouncementAlertsWrapper();
					announcementAlertsWrapper.setPublishDate(cursor.getLong(0));
					announcementAlertsWrapper.setSentDate(cursor.getString(1));
					announcementAlertsWrapper.setTitle(cursor.getString(2));
					announcementAlertsWrapper.setSummary(cursor.getString(3));
					announcementAlertsWrapper.setContentUrl(cursor.getString(4));
					announcementAlertsWrapper.setTipId(cursor.getInt(5));
					announcementAlertsWrapper.setMrn(cursor.getString(6));
					announcementAlertsWrapper.setRead((cursor.getInt(7) == 1));
					if (cursor.getInt(8) == 1) {
						isTipsDeletable = true;
					}
					announcementAlertsWrapper.setDeletable(isTipsDeletable);
					// Image lookup uses the title and the tip id already stored on the wrapper, so
					// setTipId must run before this line.
					announcementAlertsWrapper.setImages(getTipsImageData(cursor.getString(2), String.valueOf(announcementAlertsWrapper.getTipId())));
					announcementAlertsWrapper.setPriority(cursor.getString(9));
					announcementCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(cursor.getString(9)));
					// Column 1 is read as a long for card ordering but as a string for the wrapper
					// above.
					announcementCard.setCardSentDate(cursor.getLong(1));
					// Tip cards are always dismissable, whatever the row holds.
					announcementAlertsDataWrapper.setDismissable("true");
					announcementCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.HEALTH_TIPS);
					announcementCard.setAnnouncementAlertsDataWrapper(announcementAlertsDataWrapper);
					announcementCard.setHealthTimelyTipsOrClassDataWrapper(announcementAlertsWrapper);
					listOfAnnouncementCard.add(announcementCard);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// As with health-library records, a failure returns an empty list rather than the tips
			// read so far.
			listOfAnnouncementCard = new ArrayList<AnnouncementCard>();
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return listOfAnnouncementCard;
	}

	/**
	 * A method which fetches the interrupt list entries for an action id.
	 * 
	 * @return
	 */
	public List<InterruptListInfo> fetctInterruptListWRTActionID(String actionIDString) {
		// This method uses the static appContext, so it must be set before the method is called.
		Cursor interuptCursor = null;
		String interuptQuery = "Select * from INTERRUPTLIST where ACTIONIDS= ?;";
		List<InterruptListInfo> interruptInfoList = null;
		try {
			// The list is created before the query runs, so a failed query still returns an empty
			// list and not null. A failure partway through returns the entries read so far.
			interruptInfoList = new ArrayList<InterruptListInfo>();
			interuptCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(interuptQuery, new String[] { actionIDString });
			// There is no null check here. A null cursor throws, is caught below, and the empty
			// list is returned.
			if (interuptCursor.moveToFirst()) {
				do {
					InterruptListInfo interruptListInfo = new InterruptListInfo();
					// A column missing from the table makes getColumnIndex return -1, and the
					// following getString fails, ending the loop through the catch.
					interruptListInfo.setWebServieName(interuptCursor.getString(interuptCursor.getColumnIndex("WSCALLNAME")));
					interruptListInfo.setType(interuptCursor.getString(interuptCursor.getColumnIndex("UPDATETYPE")));
					interruptListInfo.setMsg(interuptCursor.getString(interuptCursor.getColumnIndex("UPDATEMESSAGE")));
					interruptListInfo.setNavigateType(interuptCursor.getString(interuptCursor.getColumnIndex("NAVIGATETYPE")));
					interruptListInfo.setNavigateTypeData(interuptCursor.getString(interuptCursor.getColumnIndex("NAVIGATETYPEDATA")));
					interruptListInfo.setActionIds(interuptCursor.getString(interuptCursor.getColumnIndex("ACTIONIDS")));
					interruptListInfo.setTitle(interuptCursor.getString(interuptCursor.getColumnIndex("TITLE")));
					interruptListInfo.setDescription(interuptCursor.getString(interuptCursor.getColumnIndex("DESCRIPTION")));
					interruptInfoList.add(interruptListInfo);
				} while (interuptCursor.moveToNext());
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(interuptCursor);
		}

		return interruptInfoList;
	}

	/**
	 * This method find the Recipient Id is there or not in database
	 * 
	 * @param recipientId
	 * @return
	 */
	public boolean findRecipientId(final Context context, final String mrn, final String recipientId) {
		// Only the existence of a row matching both mrn and recipient id matters. No column is
		// read.
		Cursor recipientsCursor = null;
		final String recipientQuery = "select * from message_recipient where mrn=? and RECIPIENT_ID=?;";
		// A query failure is logged and reported as "not there", so false can mean either no match
		// or an error.
		boolean recipientIdIsThere = false;
		try {
			recipientsCursor = DatabaseHelper.getInstance(context).executeRawQuery(recipientQuery, new String[] { mrn, recipientId });

			if (recipientsCursor != null && recipientsCursor.moveToFirst() && recipientsCursor.getCount() > 0) {
				recipientIdIsThere = true;
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(recipientsCursor);
		}
		return recipientIdIsThere;
	}

	/**
	 * A method which fetches list of Completed Questionnaires from APPOINTMENTQUESTIONNAIRE DB.
	 * @param appointmentID
	 * @param mrn
	 * @return<QuestionnaireData>
	 */
	public final List<QuestionnaireData> getCompletedQuestionnaires(String appointmentID, String mrn) {
		// Only questionnaires with the completed status code are returned, for one appointment and
		// member, sorted by name. Failures return the rows read so far.
		List<QuestionnaireData> completedQuestionnaireList = new ArrayList<QuestionnaireData>();
		QuestionnaireData questionnaireData = null;

		final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		// The status code comes from a constant and is placed in the SQL text, while the
		// appointment id and mrn are bound as parameters.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE = '"
				+ ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.getStatusCode()
				+ "' and APPOINTMENT_ID=? and MEMBER_MRN=? order by QUESTIONNAIRE_NAME asc ;";
		Cursor cursor = null;
		try {
			cursor = databaseHelper.executeRawQuery(query, new String[] { appointmentID, mrn });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					questionnaireData = new QuestionnaireData();
					questionnaireData.setStatusCode(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					questionnaireData.setKpStatus(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS")));
					questionnaireData.setMrn(cursor.getString(cursor.getColumnIndex("MEMBER_MRN")));
					questionnaireData.setType(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_TYPE")));
					questionnaireData.setName(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_NAME")));
					questionnaireData.setAppointmentID(cursor.getString(cursor.getColumnIndex("APPOINTMENT_ID")));
					questionnaireData.setiDs(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));
					questionnaireData.setIdentifiers(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_IDENTIFIERS")));
					completedQuestionnaireList.add(questionnaireData);

				} while (cursor.moveToNext());
			}

		} catch (Exception exception) {
			AppLogger.error(exception.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return completedQuestionnaireList;
	}
		
	/**
	 * A method to retrieve the action list for particular mrn & care path
	 * 
	 * @param mrnString
	 * @param carePathNameString
	 * @return List<PhpActionListData>
	 */
	public List<PhpActionListData> getActionListData(String mrnString, String carePathNameString) {
		// Unlike the other list fetches, this one returns null when there are no rows or when the
		// query fails. Callers must check for null.
		List<PhpActionListData> phpActionList = null;
		Cursor selectCursor = null;
		try {
			// SELECT * is read by position, so the mapping below depends on the table's column
			// order. Column 0 is skipped, and columns 1 to 11 map in turn to title through care
			// path name.
			String fetchPhpActionListQuery = "SELECT * FROM PHPITEMACTIONLIST WHERE PHPITEMACTIONLISTMRN =? AND PHPITEMACTIONLISTCAREPATHNAME =?;";
			selectCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(fetchPhpActionListQuery, new String[] { mrnString, carePathNameString });

			if (selectCursor != null && selectCursor.moveToFirst()) {
				// Only handed out once every row has been read
				List<PhpActionListData> readActionList = new ArrayList<PhpActionListData>();
				do {
					PhpActionListData phpActionListData = new PhpActionListData();
					phpActionListData.setTitle(selectCursor.getString(1));
					phpActionListData.setType(selectCursor.getString(2));
					phpActionListData.setValue(selectCursor.getString(3));
					phpActionListData.setMedia(selectCursor.getString(4));
					phpActionListData.setChannel(selectCursor.getString(5));
					phpActionListData.setDisplayType(selectCursor.getString(6));
					phpActionListData.setCode(selectCursor.getString(7));
					phpActionListData.setSummary(selectCursor.getString(8));
					phpActionListData.setCaption(selectCursor.getString(9));
					phpActionListData.setMrn(selectCursor.getString(10));
					phpActionListData.setCarePathName(selectCursor.getString(11));
					readActionList.add(phpActionListData);
				} while (selectCursor.moveToNext());
				// The list is assigned only after the loop finishes, so a failure partway through
				// returns null and never a partial list.
				phpActionList = readActionList;
			}
		} catch (Exception exception) {
			AppLogger.exception(exception.getMessage());
		} finally {
			closeCursorQuietly(selectCursor);
		}
		return phpActionList;
	}

	/**
	 * This method will fetch the appointment Details added in the calendar.
	 * 
	 * @param mrn
	 * @param apptID
	 * @return {@link ApptCalendarInfo}
	 */
	public ApptCalendarInfo getAddedCalApptFromDB(String mrn, String apptID) {
		Cursor selectCursor = null;
		// Null is returned when no row matches or the query fails. If several rows match, only the
		// first is used.
		ApptCalendarInfo apptCalendarInfo = null;
		String apptQuery = "select * from main.APPTCALENDAR A where A.MRN = ? and A.APPOINTMENTID = ?;";
		String[] apptQueryParams = { mrn, apptID };

		try {
			selectCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(apptQuery, apptQueryParams);
			if (selectCursor != null && selectCursor.moveToFirst()) {
				// Only handed out once every column has been read
				ApptCalendarInfo readCalendarInfo = new ApptCalendarInfo();
				readCalendarInfo.setAppointmentId(selectCursor.getString(selectCursor.getColumnIndex("APPOINTMENTID")));
				readCalendarInfo.setMrn(selectCursor.getString(selectCursor.getColumnIndex("MRN")));
				readCalendarInfo.setCalendarId(selectCursor.getString(selectCursor.getColumnIndex("CALENDER_ID")));
				// Boolean.valueOf gives true only for "true" in any case. Null or any other text
				// counts as false, here and for the server-sync flag.
				readCalendarInfo.setIsApptAddedToCalendar(Boolean.valueOf(selectCursor.getString(selectCursor.getColumnIndex("CAL_APPT_IS_ADDED"))));
				readCalendarInfo.setAppointmentDate(selectCursor.getString(selectCursor.getColumnIndex("APPOINTMENTDATE")));
				readCalendarInfo.setIsApptSyncToServer(Boolean.valueOf(selectCursor.getString(selectCursor.getColumnIndex("CAL_SERVER_SYNC"))));
				// The result is assigned only after every column is read, so a failure while
				// reading returns null rather than a half-filled object.
				apptCalendarInfo = readCalendarInfo;
			}
		} catch (Exception exception) {
			AppLogger.exception(exception.getMessage());

		} finally {
			closeCursorQuietly(selectCursor);
		}

		return apptCalendarInfo;

	}

}
