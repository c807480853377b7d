package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;

/**
 * Read-only queries over the local member, message, tip and PHP item tables. Each method closes
 * its cursor in finally and returns a fallback value instead of throwing.
 */
public class AppointmentQueries {

	/**
	 * This must be set before calling any method that passes it to DatabaseHandler.getInstance.
	 * getMemberListForBookingFlow and getIsPhpLetterRead take their own context instead.
	 */
	public static Context appContext;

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
}
