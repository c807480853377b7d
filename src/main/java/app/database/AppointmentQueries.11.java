package app.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.ttg.model.RxRefillUserData;

/**
 * Static helpers that read members, message recipients, referrals and sent messages from the local
 * database. Failures are logged and turned into a default return value instead of being thrown.
 */
public class AppointmentQueries {
	/**
	 * Every method without a Context parameter passes this to DatabaseHandler.getInstance, so it
	 * must be assigned before any of them runs.
	 */
	public static Context appContext;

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
}
