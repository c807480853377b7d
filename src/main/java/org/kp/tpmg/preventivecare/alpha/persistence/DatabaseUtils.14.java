package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;
import com.brilavo.mdo.epicmychart.model.MDOMyChartMemberMessageCountData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.DismissAnnouncementObject;
import org.kp.tpmg.preventivecare.alpha.model.InboxMessageWrapper;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberDataForMsgCount;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.MemberListForMessageCount;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

/**
 * Methods without a Context parameter use appContext, so it must be set before any of them runs.
 */
public class DatabaseUtils {
	public static Context appContext;

	
	/**
	 * Returns the last names of all rows matching mrn joined with no separator, or "" when none
	 * match or the query fails.
	 */
	public String getMemberLastName(String mrn) {
		StringBuilder lastName = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String selectQuery = getLastNameQuery();

		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						lastName.append(cursor.getString(0));
					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			lastName = new StringBuilder();
		} finally {
			closeCursorQuietly(cursor);
		}
		return lastName.toString();
	}

	
	/**
	 * This method returns inbox data
	 *
	 * @param mrnText
	 * @return List<MessageInboxJsonObj>
	 */
	public List<MessageInboxJsonObj> getInboxData(String... mrnText) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(appContext);
		List<MessageInboxJsonObj> messageInboxJsonObjs = new ArrayList<MessageInboxJsonObj>();
		Cursor cursor = null;
		try {
			String selectQuery;
			if(mrnText.length > 0) {
				selectQuery = messageInboxQuery();
				cursor = databaseHelper.executeRawQuery(selectQuery, new String[] { mrnText[0] });
			}
			else {
			// With no MRN, a run-time flag limits the list to KANA messages.
			if (RunTimeData.getInstance().isFromKanaMessageCard()) {
				selectQuery = "SELECT * FROM MESSAGE_INBOX WHERE SYSTEM = 'KANA' order by CREATED DESC;";
				}
			else {
				selectQuery = "Select * from main.MESSAGE_INBOX order by CREATED DESC";
			}
				cursor = databaseHelper.executeQuery(selectQuery);
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						MessageInboxJsonObj messageObj = new MessageInboxJsonObj();
						// SELECT * is read by position, so these indexes follow the MESSAGE_INBOX
						// column order; column 0 and column 23 are never read.
						messageObj.setMrn(cursor.getString(1));
						messageObj.setRelId(cursor.getString(2));
						messageObj.setCreated(cursor.getString(3));
						messageObj.setFirstRead(cursor.getString(4));
						messageObj.setFolder(cursor.getString(5));
						messageObj.setMessageID(cursor.getString(6));
						messageObj.setParentMessageId(cursor.getString(7));
						messageObj.setNumberOfAttachments(cursor
								.getString(8));
						messageObj.setToAddress(cursor.getString(9));
						messageObj.setFromAddress(cursor.getString(10));
						messageObj.setRecipientName(cursor.getString(11));
						messageObj.setSubject(cursor.getString(12));
						messageObj.setDetailsLoaded(cursor.getString(13));
						messageObj.setBody(cursor.getString(14));
						messageObj.setMessageType(cursor.getString(15));
						messageObj.setTransactionType(cursor.getString(16));
						messageObj.setSystem(cursor.getString(17));
						messageObj.setCanBeReplied(cursor.getString(18));
						// EPIC messages keep the doctor name in a different column
						if (!Utils.isEmpty(cursor.getString(17)) && cursor.getString(17).equalsIgnoreCase("EPIC")){
							messageObj.setDoctorName(cursor.getString(19));
						} else {
							// Non-EPIC rows take the doctor name from column 24, so the table
							// needs at least 25 columns or every row fails and the catch returns
							// an empty list.
							messageObj.setDoctorName(cursor.getString(24));
						}
						messageObj.setLastEPICMessageId(cursor.getString(20));
						messageObj.setTasks(cursor.getString(21));
						messageObj.setAttachments(Utils.handleStrNull(cursor.getString(22)));
						messageInboxJsonObjs.add(messageObj);
						cursor.moveToNext();
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			// A failure while reading rows drops the rows already read, so the caller gets either
			// a full list or an empty one.
			messageInboxJsonObjs = new ArrayList<MessageInboxJsonObj>();
		} finally {
			closeCursorQuietly(cursor);
		}
		return messageInboxJsonObjs;
	}

	/**
	 * This method returns message object for particular body data and
	 * attachments on the given message id.
	 */
	public InboxMessageWrapper getInboxMessageBodyOnMessageId(Context context,
			String messageId) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		InboxMessageWrapper inboxMessageWrapper = null;
		String selectQuery;
		selectQuery = "Select body, attachments from main.MESSAGE_INBOX where MESSAGE_ID = ?";
		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { messageId });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					inboxMessageWrapper = new InboxMessageWrapper();
					inboxMessageWrapper.setBody(cursor.getString(0));
					inboxMessageWrapper.setAttachments(cursor.getString(1));
				}
			}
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
		return inboxMessageWrapper;

	}
	
	/**
	 * This method returns Dismissed Announcements list from DataBase
	 *
	 * @return
	 */

	public List<DismissAnnouncementObject> getInsertedDismissedAnnouncementsFromDB(
			Context context) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		List<DismissAnnouncementObject> alertMessageWrapperistList = new ArrayList<DismissAnnouncementObject>();
		Cursor cursor = null;
		try {
			String selectQuery = "SELECT * FROM DISMISSED_ANNOUNCEMENTS";

			cursor = databaseHelper.executeQuery(selectQuery);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						DismissAnnouncementObject dismissedAnnouncementObject = new DismissAnnouncementObject(
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_ID"))),
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_TITLE"))),
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_TYPE"))),
								Utils.handleStrNull(cursor.getString(cursor
										.getColumnIndexOrThrow("DISMISSED_ITEM_SENT_DATE"))));
						// The object is already built, so advancing before the add does not skip
						// or shift a row.
						cursor.moveToNext();
						alertMessageWrapperistList
								.add(dismissedAnnouncementObject);
					}
				} // Ends if move to first loop
			}
		} catch (Exception e) {
			// Unlike most methods here, the list is not reset on failure, so rows read before the
			// error are returned.
			AppLogger.exception(e.getMessage());
		} finally {

			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
					AppLogger
							.info("Dismissed Error on Combine Query"
									+ e.getMessage());
				}
			}
		}
		return alertMessageWrapperistList;
	}
	
	/**
	 * This method will return member age for the given mrn.
	 *
	 * @param context
	 * @param mrn
	 * @return
	 */
	public String getMemberAgeOnMRN(Context context, String mrn) {
		StringBuilder age = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		String selectQuery = "select AGE from member where mrn=?;";

		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						age.append(cursor.getString(cursor
								.getColumnIndex("AGE")));
					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			age = new StringBuilder();
		} finally {
			closeCursorQuietly(cursor);
		}
		return age.toString();
	}

	/**
	 * This method returns the birth date and gender of the member with the
	 * given relId, or of the current member if relId is empty
	 *
	 * @param context
	 * @param relId
	 * @return
	 */
	public Map<String, String> getMemberBirthDateAndGender(Context context, String relId) {
		Map<String, String> memberDetails = new ConcurrentHashMap<>();
		Cursor cursor = null;
		String selectQuery = "select BIRTHDATE,GENDERDESC from MEMBER where MRN =?";
		try {
			if (Utils.isEmpty(relId)) {
				cursor = DatabaseHelper.getInstance(context).executeRawQuery(selectQuery,
						new String[] { FrontController.getInstance().getMRN(context) });
			} else {
				cursor = DatabaseHelper.getInstance(context).executeRawQuery(selectQuery,
						new String[] { FrontController.getInstance().getMrnFromRelId(context, relId) });
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						memberDetails.put("DOB", cursor.getString(cursor.getColumnIndex("BIRTHDATE")));
						// Null and empty gender both end up as "".
						if (Utils.isEmpty(cursor.getString(cursor.getColumnIndex("GENDERDESC")))) {
							memberDetails.put("gender", "");
						} else {
							memberDetails.put("gender", Utils.handleStrNull(cursor.getString(cursor
									.getColumnIndex("GENDERDESC"))));
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberDetails = new ConcurrentHashMap<>();
		} finally {
			closeCursorQuietly(cursor);
		}
		return memberDetails;
	}

	/**
	 * This method gets the isRead status from DB for the given alert id and
	 * returns the boolean
	 *
	 * @param context
	 * @param alertId
	 * @return
	 */
	public boolean getIsPhpLetterRead(Context context, String alertId) {

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		// Defaults to read: only an existing row with a null or empty EALERTREADDATE gives false,
		// so a missing row or a failure counts as read.
		boolean isRead = true;
		String selectQuery;
		selectQuery = "SELECT EALERTREADDATE from main.PHPITEM where EALERTID = ?";
		try {

			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { alertId });

			if (cursor != null) {
				if (cursor.moveToFirst()) {

					if (cursor.getString(cursor
							.getColumnIndex("EALERTREADDATE")) == null
							|| "".equalsIgnoreCase(cursor.getString(cursor
									.getColumnIndex("EALERTREADDATE")))) {
						isRead = false;
					}
				}
			}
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
		return isRead;
	}

	/**
	 * Get Mail count by Member
	 *
	 * @param mrn
	 * @param folder
	 * @return
	 */

	public String getMailCountMRN(String mrn, String folder) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(appContext);
		String isDataLoadedColumn = "0";
		String messageInboxCountField = null;
		Cursor cursor = null;
		try {
			String selectQuery;
			// Both inbox labels, with a Unicode minus or an ASCII hyphen, count unread mail for
			// all members and ignore mrn; "Sent Messages" counts every sent row, read or not.
			if ("Inbox".equalsIgnoreCase(folder)
					|| "Inbox \u2212 All".equalsIgnoreCase(folder)
					|| "Inbox - All".equalsIgnoreCase(folder)) {
				selectQuery = "Select count(*) from main.Message_Inbox where FIRST_READ='0';";
				cursor = databaseHelper.executeQuery(selectQuery);
			} else if ("Sent Messages".equalsIgnoreCase(folder)) {
				selectQuery = "Select count(*) from main.MESSAGE_SENT;";
				cursor = databaseHelper.executeQuery(selectQuery);
			} else {
				selectQuery = "Select count(*) from main.Message_Inbox where MRN = ? and FIRST_READ='0';";
				cursor = databaseHelper.executeRawQuery(selectQuery,
						new String[] { mrn });
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					messageInboxCountField = cursor.getString(0);
				}
			}
			if (!Utils.isEmpty(messageInboxCountField))
				isDataLoadedColumn = messageInboxCountField;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		// The count comes back as text and is "0" when the cursor is empty, the value is empty, or
		// the query fails.
		return isDataLoadedColumn;
	}

	
	
   /**
    * Each row also runs a name lookup and a primary-member check, so cost grows with the member
    * count.
    */
   public MemberList getMemberList() {
      DatabaseHelper databaseHelper = DatabaseHelper
            .getInstance(appContext);
      MemberList members = new MemberList();
      Cursor cursor = null;
      String selectQuery = "select relId,mrn, AGE from member;";
      try {
         cursor = databaseHelper.executeQuery(selectQuery);
               if (cursor != null) {
            if (cursor.moveToFirst()) {
               while (!cursor.isAfterLast()) {
                  MemberData memberData = new MemberData();
                  memberData.setRelId(cursor.getString(0));
                  memberData.setMrn(cursor.getString(1));
                  // A null or non-numeric AGE throws NumberFormatException, and the catch discards
                  // every member gathered so far.
                  memberData.setAge(Integer.parseInt(cursor
                        .getString(2)));
                  memberData.setMemberName(getMemberName(cursor
                        .getString(1)));
                  memberData
                        .setPrimaryMember(FrontController.getInstance()
                              .isPrimaryMember(appContext,
                                    cursor.getString(1)));
                  cursor.moveToNext();
                  members.getMemberList().add(memberData);
               }
            }
         }

      } catch (Exception e) {
         AppLogger.exception(e.getMessage());
         members = new MemberList();
      } finally {
         closeCursorQuietly(cursor);
      }
      return members;
   }

   /**
    * Members come back in MEMBER.sortid order; an empty list on failure.
    */
   public ArrayList<Members> getMemberListBySortId() {
	      DatabaseHelper databaseHelper = DatabaseHelper
	            .getInstance(appContext);
	      ArrayList<Members> membersList = new ArrayList<Members>();
	      Cursor cursor = null;
	      String selectQuery = "select membertype,mrn,memberid,FIRSTNAME from main.MEMBER M order by M.sortid";
	      try {
	         cursor = databaseHelper.executeQuery(selectQuery);
	               if (cursor != null) {
	            if (cursor.moveToFirst()) {
	               do {
	                  Members member = new Members();
	                  member.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
	                  member.setFirstName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
	                  member.setMemberId(cursor.getString(cursor.getColumnIndex("MEMBERID")));
	                  member.setMemberType(cursor.getString(cursor.getColumnIndex("MEMBERTYPE")));
	                  membersList.add(member);
	               }while (cursor.moveToNext());
	            }
	         }

	      } catch (Exception e) {
	         AppLogger.exception(e.getMessage());
	         membersList = new ArrayList<>();
	      } finally {
	         closeCursorQuietly(cursor);
	      }
	      return membersList;
	   }
   
   /**
	 * This method return the member count
	 * 
	 * @return
	 */
	public int getMemberListCount() {
		int memberCount = 0;
		Cursor cursor = null;
		String selectQuery = "select * from member";
		try {
			cursor = DatabaseHelper.getInstance(appContext).executeQuery(
					selectQuery);
			if (cursor != null && cursor.getCount() > 0) {
				memberCount = cursor.getCount();
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return memberCount;
	}
	
	/**
	 * This method returns member list on the basis of the booking code passed.
	 */
	
	public MemberList getMemberListForBookingFlow(Context context,
			String bookingCode) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		MemberList members = new MemberList();
		Cursor cursor = null;
		String selectQuery = "";

		// This check runs outside the try block, so an exception from the config lookup reaches
		// the caller. The first key is read with the passed context, the others with appContext.
		if (null != bookingCode
				&& (Utils.getConfigValueForKey("APPT", "booking_code_diabetic", context).equalsIgnoreCase(bookingCode)
						|| Utils.getConfigValueForKey("APPT", "well_child_p2c", appContext).equalsIgnoreCase(bookingCode)
						|| Utils.getConfigValueForKey("APPT", "carepath_code_well_child", appContext).equalsIgnoreCase(bookingCode)
						|| Utils.getConfigValueForKey("APPT", "bump_booking_code", appContext).equalsIgnoreCase(bookingCode)))
		// If user is booking diabetic, well child or bump appointments
		// then show all members
			selectQuery = "SELECT * from member";
		else
			/*
			 * For other bookings scenario, show all members except male members
			 */
			selectQuery = "SELECT * from member where GENDERCODE != 'M'";

		try {
			cursor = databaseHelper.executeQuery(selectQuery);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						addMemberFromCursor(bookingCode, members, cursor);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			members = new MemberList();
		} finally {
			closeCursorQuietly(cursor);
		}

		return members;
	}

    public MemberListForMessageCount getMemberListForMessageCount() {
        DatabaseHelper databaseHelper = DatabaseHelper
                .getInstance(appContext);
        MemberListForMessageCount members = new MemberListForMessageCount();
        Cursor cursor = null;
        String selectQuery = "select relId,mrn from member;";
        try {
            cursor = databaseHelper.executeQuery(selectQuery);
                    if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        MemberDataForMsgCount memberData = new MemberDataForMsgCount();
                        // A null or empty relId is stored as "" so callers never see null here.
                        if (Utils.isEmpty(cursor.getString(0))) {
                            memberData.setRelId("");
                        } else {
                            memberData.setRelId(cursor.getString(0));
                        }
                        memberData.setMrn(cursor.getString(1));

                        cursor.moveToNext();
                        members.getMemberList().add(memberData);
                    }
                }
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            members = new MemberListForMessageCount();
        } finally {
            closeCursorQuietly(cursor);
        }
        return members;
    }

    /**
	 * This method will return the full name for primary member
	 *
	 * @param mrn
	 * @return
	 */
	public String getMemberNameForPrimaryMember(String mrn) {
		StringBuilder firstName = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String selectQuery = "select firstname, lastname from main.member where mrn=? ;";
		try {
			cursor = databaseHelper.executeRawQuery(selectQuery, new String[] {
					mrn });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// A null name makes trim() throw; the builder is not reset in the catch,
						// so text from earlier rows is returned.
						firstName.append(cursor.getString(0).trim());
						firstName.append(" ");
						// Several matching rows are joined with no separator; one row with " Ann "
						// and "Lee " gives "Ann Lee".
						firstName.append(cursor.getString(1).trim());
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return firstName.toString();
	}

	/**
	 * This method returns the My Chart message count data of each member
	 *
	 * @return
	 */
	public List<MDOMyChartMemberMessageCountData> getMemberMessageCountList() {
		List<MDOMyChartMemberMessageCountData> messageCountsData = new ArrayList<>();
		Cursor cursor = null;

		String sql = "select MEMBER.MRN, MEMBER.WPRINTERNALID, MEMBER.MY_CHART_ID, " +
				"main.ALERT.EPICCOUNT " +
				"from MEMBER inner join main.ALERT on MEMBER.MRN = main.ALERT.MRN;";

		try {
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(sql, new String[0]);

			if (cursor != null) {
				// On failure the list holds whatever rows were read before the error.
				if (cursor.getCount() > 0) {

					if (cursor.moveToFirst()) {
						do {
							String mrn = cursor.getString(cursor.getColumnIndexOrThrow("MRN"));
							String wprInternalId = cursor.getString(cursor.getColumnIndexOrThrow("WPRINTERNALID"));
							String myChartId = cursor.getString(cursor.getColumnIndexOrThrow("MY_CHART_ID"));
							String epicCount = cursor.getString(cursor.getColumnIndexOrThrow("EPICCOUNT"));

							MDOMyChartMemberMessageCountData memberData = new MDOMyChartMemberMessageCountData(mrn, wprInternalId, myChartId, epicCount);

							messageCountsData.add(memberData);
						} while (cursor.moveToNext());
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());

		} finally {

			if (cursor != null && !cursor.isClosed()) {
				// The close is not guarded, so an exception thrown here reaches the caller.
				cursor.close();
			}
		}

		return messageCountsData;
	}

	/**
	 * This method will return member FirstName for the given mrn.
	 *
	 * @param mrn
	 * @return
	 */
	public String getMemberFirstName(String mrn) {
		StringBuilder firstName = new StringBuilder();
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String selectQuery = "select firstname from member where mrn=?;";

		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						firstName.append(cursor.getString(0));
					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			firstName = new StringBuilder();
		} finally {
			closeCursorQuietly(cursor);
		}
		return firstName.toString();
	}
	
	/**
	 * This method will return deployementdescriptor for given mrn
	 *
	 * @param context
	 * @param mrn
	 * @return
	 */
	public String getMemberDeploymentDescriptor(Context context, String mrn) {
		String deploymentDescriptor = "";
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
		Cursor cursor = null;
		String selectQuery = "select DEPLOYMENTDESCRIPTOR from member where mrn=?;";
		try {
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						deploymentDescriptor = Utils
								.handleStrNull(cursor.getString(cursor
										.getColumnIndex("DEPLOYMENTDESCRIPTOR")));
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return deploymentDescriptor;
	}
	
	/**
	 * The last matching row wins; "" when none match or the query fails, and a null column passes
	 * through as null.
	 */
	public String getMemberId(String mrn) {
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(appContext);
		String memberId = "";
		Cursor cursor = null;
		try {
			String selectQuery = "select MEMBERID from MEMBER where MRN =?";
			cursor = databaseHelper.executeRawQuery(selectQuery,
					new String[] { mrn });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						memberId = cursor.getString(0);

						cursor.moveToNext();
					}
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return memberId;
	}
	/**
	 * Returns -1 when no row matches or the query fails.
	 */
	public int getMemberByMrn(String mrn) {
	      DatabaseHelper databaseHelper = DatabaseHelper
	            .getInstance(appContext);
	      int memberId = -1;
	      Cursor cursor = null;
	      try {
	         cursor = databaseHelper.executeAdvancedQuery("MEMBER",
	               new String[] { "MEMBERID" }, "MRN=?",
	               new String[] { mrn }, null, null, null);
	         if (cursor != null) {
	            if (cursor.moveToFirst()) {
	               // the result is kept only once all rows were read
	               int lastMemberId = -1;
	               while (!cursor.isAfterLast()) {
	                  lastMemberId = cursor.getInt(0);

	                  cursor.moveToNext();
	               }
	               memberId = lastMemberId;
	            }
	         }
	      } catch (Exception e) {
	         AppLogger.exception(e.getMessage());
	      } finally {
	         closeCursorQuietly(cursor);
	      }
	      return memberId;
	   }
}
