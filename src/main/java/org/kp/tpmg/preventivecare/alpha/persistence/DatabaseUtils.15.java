package org.kp.tpmg.preventivecare.alpha.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

/**
 * DatabaseUtils class is used to perform the database related utility operations
 * such as reading member preferences, state holder, member sort id
 * and member lists.
 */
public class DatabaseUtils {
	/**
	 * Must be set before any method that reads it is called. Methods that take a Context parameter
	 * use that instead.
	 */
	public static Context appContext;

	 /**
	 *This function is used to read the member preference from 
	 * Member_Preference database table.
	 * 
	 * @param mrn String Provides login primary member mrn
	 * @param memberType String Provides login member type (primary/proxy)
	 */
	 public Map<String, Members> getMemberPreferences(String mrn, String memberType) {

		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

		Cursor memberPerferenceTableCursor = null;
		Map<String, Members> memPreferenceMap = new LinkedHashMap<String, Members>();
		Cursor pidCursor = null;
		try {
			memberPerferenceTableCursor = dbHelper
				.executeQuery("select * from main.Member_Preference;");
			if (null != memberPerferenceTableCursor
				&& memberPerferenceTableCursor.moveToFirst()) {
				String memberRelId = "";
				Members memberObj = new Members();
				while (!memberPerferenceTableCursor.isAfterLast()) {
					// The id to match is looked up again for every preference row. A primary
					// member with a non-empty mrn is matched on guid; every other case is matched
					// on relId.
					String query = "select relId from main.member where mrn = ?;";
					if (!Utils.isEmpty(mrn) && memberType.equalsIgnoreCase("primary")) {
						query = "select guid from main.member where mrn = ?;";
						pidCursor = DatabaseHelper.getInstance(appContext)
							.executeRawQuery(query,
								new String[] {
									mrn
								});
					} else {
						pidCursor = DatabaseHelper.getInstance(appContext)
							.executeRawQuery(query,
								new String[] {
									mrn
								});
					}
					if (null != pidCursor && pidCursor.moveToFirst()) {
						memberRelId = pidCursor.getString(0);
					}

					// Column 1 of Member_Preference holds the owner id. Rows for other owners are
					// skipped, and column 3/column 4 become the key/value pairs of the preference
					// map.
					if (null != memberPerferenceTableCursor.getString(1)
						&& memberPerferenceTableCursor.getString(1).equals(memberRelId)) {
						memberObj.setMemberId(memberPerferenceTableCursor
							.getString(1));
						// The stored type value "guid" means primary; any other value is reported
						// as proxy.
						if (memberPerferenceTableCursor.getString(
							2).equalsIgnoreCase(
								"guid")) {
							memberObj.setMemberType("primary");
						} else {
							memberObj.setMemberType("proxy");
						}
						memberObj.setMrn(Utils.handleStrNull(mrn));
						memberObj
							.getPrefMap()
							.put(memberPerferenceTableCursor
								.getString(3),
										memberPerferenceTableCursor
											.getString(4));
					}
					// A single Members object collects every matching row, so the map ends up with
					// at most one entry, keyed by the last id the lookup produced.
					memberPerferenceTableCursor.moveToNext();
				}
				// If no row matched, memberRelId keeps the last looked-up value, or "" when the
				// lookup found nothing, and the key still gets an empty Members object.
				memPreferenceMap.put(memberRelId, memberObj);
			}

		} catch (Exception e) {
			// Any failure discards rows already read and returns an empty map.
			AppLogger.exception(e.getMessage());
			memPreferenceMap = new LinkedHashMap<String, Members>();
		} finally {
			closeCursorQuietly(memberPerferenceTableCursor);
		}
		return memPreferenceMap;
	}
	
	/**
	 * This  method used to get member sortId from member table based on mrn.
	 * @param context Application Context
	 * @param mrn String member medical record number
	 * @return int Returns SortId 
	 */
	public int getMemberSortIdOnMRN(Context context, String mrn) {
		Cursor memberCursor = null;
		int memberSortId = -1;
		try {
			memberCursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"select SORTID from member where mrn=?;", new String[] {
					mrn
				});
			if (null != memberCursor) {
				if (memberCursor.moveToFirst()) {
					// With several rows for one mrn, the last row's SORTID wins.
					do {
						memberSortId = memberCursor
							.getInt(memberCursor.getColumnIndexOrThrow("SORTID"));
					} while (memberCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(memberCursor);
		}
		// -1 means no row was found or the query failed.
		return memberSortId;
	}

	/**
	 * This  method used to get member type from member table based on mrn.
	 * @param context Application Context
	 * @param mrn String member medical record number
	 * @return String  Returns Member Type
	 */
	public String getMemberTypeOnMRN(Context context, String mrn) {
		Cursor memberCursor = null;
		StringBuilder memberType = new StringBuilder();
		try {
			memberCursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"select MEMBERTYPE from member where mrn=?;", new String[] {
					mrn
				});
			if (null != memberCursor) {
				if (memberCursor.moveToFirst()) {
					// Values from all matching rows are concatenated in cursor order.
					do {
						memberType.append(memberCursor.getString(memberCursor
							.getColumnIndex("MEMBERTYPE")));
					} while (memberCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberType = new StringBuilder();
		} finally {
			closeCursorQuietly(memberCursor);
		}
		// Empty when no row was found or the query failed.
		return memberType.toString();
	}
	
	/**
	 * This method used to get list of member whose inbox enabled
	 * @return memberList List of memberData object which contains relId and mrn
	 */
	@SuppressLint("Range")
	public MemberList getMessCountMemberList() {
		Cursor memInfoCursor = null;
		Cursor cursor = null;
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

		// making Mrn to point to all proxy member including primary
		MemberList memberList = new MemberList();
		try {
			// entitlement id 607 with decision "p" (permit)
			memInfoCursor = dbHelper
				.executeQuery("select relId,mrn from entitlements where did = '607' and lower(decision) = 'p';");
			if (null != memInfoCursor && memInfoCursor.moveToFirst()) {
				while (!memInfoCursor.isAfterLast()) {
					MemberData membData = new MemberData();
					membData.setMrn(memInfoCursor.getString(1));
					membData.setRelId(getRelIDFromMemberTableByMRN(membData.getMrn()));
					memInfoCursor.moveToNext();
					memberList.getMemberList().add(membData);
				}
			}
		}  catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberList = new MemberList();
		} finally {
			closeCursorQuietly(memInfoCursor);
		}
		// The primary-member fallback runs only when the entitlement query produced no members,
		// including when that query failed.
		if (memberList.getMemberList() != null && memberList.getMemberList().isEmpty()) {
			// making Mrn to point to primary member
			try {
				cursor = dbHelper
					.executeQuery("select RELID,MRN from member where MEMBERTYPE = 'primary'");
				if (null != cursor && cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						MemberData membData = new MemberData();
						membData.setMrn(cursor.getString(cursor
							.getColumnIndex("MRN")));
						membData.setRelId(getRelIDFromMemberTableByMRN(membData.getMrn()));
						cursor.moveToNext();
						memberList.getMemberList().add(membData);
					}
				}
			} catch (Exception e) {
				AppLogger.exception(e.getMessage());
				memberList = new MemberList();
			}
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return memberList;
	}
	
	/**
	 * Retrieves message text based on module code.	 
	 * @param moduleCode String value identifiers the module/feature
	 * @return String Returns feature update message
	 */
	public String getMessageForFeatureUpdate(String moduleCode) {

		Cursor cursor = null;
		String message = "";
		try {
			cursor = DatabaseHelper.getInstance(appContext)
				.executeRawQuery("select * from KILL_SWITCH where MODULECODE=?;",
					new String[] {
						moduleCode
					});

			if (null != cursor) {
				if (cursor.getCount()>0) {
					if(cursor.moveToFirst()){
						// Only the first matching KILL_SWITCH row is used. Otherwise the result is
						// "".
						message = cursor.getString(cursor
										.getColumnIndexOrThrow("MESSAGE"));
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

		return message;
	}
	
	/**
	 * Reads the message list item for the given message id.
	 * @param messageId String value represents message id
	 * @return MessageInboxJsonObj valid message inbox details object for the given details otherwise null
	 */
	
	public MessageInboxJsonObj getMessageInboxRowItemForMessageId(String messageId) {
		MessageInboxJsonObj messageObj = null;

		String query = "Select * from MESSAGESENTLISTITEM where messageID=?";

		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(
				query, new String[] {
					messageId
				});
			// Rows come from MESSAGESENTLISTITEM, and only the first match is mapped.
			if (null != cursor && cursor.moveToFirst()) {
				messageObj = new MessageInboxJsonObj();
				messageObj.setAttachments(cursor.getString(cursor.getColumnIndex("attachments")));
				messageObj.setBody(cursor.getString(cursor.getColumnIndex("body")));
				messageObj.setRecipientName(cursor.getString(cursor.getColumnIndex("recipientName")));
				messageObj.setCanBeReplied(cursor.getString(cursor.getColumnIndex("canBeReplied")));
				messageObj.setCreated(cursor.getString(cursor.getColumnIndex("created")));
				messageObj.setFirstRead(cursor.getString(cursor.getColumnIndex("firstRead")));
				messageObj.setFolder(cursor.getString(cursor.getColumnIndex("folder")));
				messageObj.setFromAddress(cursor.getString(cursor.getColumnIndex("fromAddress")));
				messageObj.setMessageID(cursor.getString(cursor.getColumnIndex("messageID")));
				messageObj.setMessageType(cursor.getString(cursor.getColumnIndex("messageType")));
				messageObj.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
				messageObj.setNumberOfAttachments(cursor.getString(cursor.getColumnIndex("numberOfAttachments")));
				messageObj.setRelId(cursor.getString(cursor.getColumnIndex("relId")));
				messageObj.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
				messageObj.setSystem(cursor.getString(cursor.getColumnIndex("system")));
				messageObj.setToAddress(cursor.getString(cursor.getColumnIndex("toAddress")));
				messageObj.setTransactionType(cursor.getString(cursor.getColumnIndex("transactionType")));
			}
		} catch (Exception e) {
			// messageObj is created before the column reads. If a read throws, the partly filled
			// object is still returned, not null.
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		return messageObj;
	}
	
	/**
	 * This method gets MRN data from the given relId from
	 *  member table.
	 * @param relId String value represents login relId
	 * @return String returns MRN (Medical record number) of login member
	 */
	public String getMrnFromRelId(String relId) {
		Cursor cursor = null;
		String oldMrn = null;
		try {
			String query = "Select distinct MRN from MEMBER where RELID= ?;";
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(query, new String[] {
					relId
			});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					// Returns the first MRN found, or null when the relId has no row or the query
					// failed.
					oldMrn = cursor.getString(0);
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
		return oldMrn;

	}
	
	/**
	 * This method used to get my chart id from member table based on mrn.	 
	 * @param context Application Context
	 * @param mrn String member medical record number
	 * @return String Returns my chart id
	 */
	public String getMyChartIdOnMRN(final Context context, final String mrn) {
		Cursor cursor = null;
		String myChartId = "";
		try {
			cursor = DatabaseHelper.getInstance(context).executeRawQuery(
				"select MY_CHART_ID from member where mrn=?;", new String[] {
					mrn
				});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					// With several rows, the last row's value wins. No row or an error leaves "".
					do {
						myChartId = Utils.handleStrNull(cursor.getString(cursor
							.getColumnIndex("MY_CHART_ID")));
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception("error");
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return myChartId;
	}
	

	/**
	 * Used to Populate MyDoctor database details to MyDoctor DataModel.
	 * 
	 * @return Map<String,List<ProvdrJsonObj>>  Returns ProvdrJsonObj list as my doctor details
	 */
	public Map<String, List<ProvdrJsonObj>> getMyDoctorsList() {

		Map<String, List<ProvdrJsonObj>> myDoctorComboMap = new LinkedHashMap<String, List<ProvdrJsonObj>>();

		Cursor mydoctorCursor = null;
		try {

			mydoctorCursor = DatabaseHelper
				.getInstance(appContext)
					.executeQuery(
							"select M.sortId,M.memberid,M.firstname,M.mrn,M.providerphone,D.displayname,D.facilityname,"
							+ "D.specialtyname,D.homepageurl,D.photourl,D.resourceId,"
							+ "D.displayOrder from main.member M, main.mydoctor D where m.mrn=D.mrn"
							+ " union select M.sortId, M.memberid,M.firstname,M.mrn,M.providerphone,"
							+ "'','','','','','','' from main.member M where M.mrn not in (select M.mrn from main.member M"
							+ ", main.mydoctor D where m.mrn=D.mrn) order by D.displayOrder");
			if (null != mydoctorCursor && mydoctorCursor.moveToFirst()) {
				String memberId = "";
				List<ProvdrJsonObj> myDoctorMapList = null;
				do {
					// Column 0 is M.sortId, so the map key and the member id set below are the
					// sort id as text, not M.memberid.
					memberId = mydoctorCursor.getString(0);
					if (myDoctorComboMap.get(memberId) == null) {
						myDoctorMapList = new ArrayList<ProvdrJsonObj>();
					} else {
						myDoctorMapList = myDoctorComboMap.get(memberId);
					}
					ProvdrJsonObj myDoctorObj = new ProvdrJsonObj();
					myDoctorObj.setDisplayName(mydoctorCursor.getString(5));
					ApptDeptJsonObj departmentObj = new ApptDeptJsonObj();					
					departmentObj.setFacilityName(mydoctorCursor.getString(6));
					myDoctorObj.setDepartment(departmentObj);
					myDoctorObj.setSpecialtyName(mydoctorCursor.getString(7));
					myDoctorObj.setHomePageUrl(mydoctorCursor.getString(8));
					myDoctorObj.setImageUrl(mydoctorCursor.getString(9));
					myDoctorObj.setResourceId(mydoctorCursor.getString(mydoctorCursor
						.getColumnIndex("RESOURCEID")));
					myDoctorObj.setDisplayOrder(mydoctorCursor.getInt(mydoctorCursor
						.getColumnIndex("DISPLAYORDER")));
					Members memberObj = new Members();
					memberObj.setMemberId(memberId);
					// The sort id must parse as an int. Otherwise the whole map is rebuilt through
					// the catch block.
					memberObj.setSortId(Integer.parseInt(mydoctorCursor
						.getString(0)));
					memberObj.setFirstName(mydoctorCursor.getString(2));
					memberObj.setMrn(mydoctorCursor.getString(3));
					myDoctorObj.setMemberInfoObj(memberObj);
					myDoctorMapList.add(myDoctorObj);
					// LinkedHashMap keeps members in the order their first row arrived. Later rows
					// for the same key append to the existing list.
					myDoctorComboMap.put(memberId, myDoctorMapList);
				} while (mydoctorCursor.moveToNext());
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			myDoctorComboMap = new LinkedHashMap<String, List<ProvdrJsonObj>>();
			// On failure the partial result is replaced by an empty map, which is then passed to
			// populateProvidersByMember.
			populateProvidersByMember(myDoctorComboMap);
		} finally {
			closeCursorQuietly(mydoctorCursor);
		}

		return myDoctorComboMap;
	}
	
	/**
	 * This method checks if we have any more messages to be downloaded
	 * @param mrn - MRN
	 * @param tableName DB table name to check
	 * @return number of rows which have more messages to be downloaded
	 */

	public int getNeedExtraDownloadRowCount(String mrn, String tableName) {
		int hasMoreMessageCount = 0;
		String query = null;

		if (!Utils.isEmpty(mrn)) {
			// tableName is placed into the SQL text unbound, so callers must pass a plain table
			// name. An empty mrn counts matching rows across all members.
			query = "SELECT * FROM " + tableName
				+ " where hasmoremessage = 'true' and mrn = ?";
		} else {
			query = "SELECT * FROM " + tableName
				+ " where hasmoremessage = 'true'";
		}

		Cursor cursor = null;

		try {
			if (!Utils.isEmpty(mrn)) {
				cursor = DatabaseHelper.getInstance(appContext)
					.executeRawQuery(query, new String[] {
						mrn
					});
			} else {
				cursor = DatabaseHelper.getInstance(appContext)
					.executeQuery(query);
			}
			if (null != cursor && cursor.getCount() > 0) {
				AppLogger.info("Has more messages : row count : "
					+ cursor.getCount());
				hasMoreMessageCount = cursor.getCount();
			}

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return hasMoreMessageCount;
	}
	
	/**
	 * This method returns Non Dismissed IFYD data from the  DB
	 * @param hasReferral - HAS_REFERRAL value to match
	 * @return List of IFYDWrapperObject
	 */
	public List<IFYDWrapperObject> getNonDismissedIFYDDataFromDb(
		String hasReferral) {
		List<IFYDWrapperObject> ifydWrapper = new ArrayList<IFYDWrapperObject>();
		Cursor cursor = null;
		// In SQL, a NULL IFYD_IS_DISMISSED makes the != comparison unknown, so such rows are
		// excluded as well as the 'true' ones.
		String query = "select RESOURCE_ID,MRN,HAS_REFERRAL,DATE,IFYD_IS_DISMISSED"
			+ " from IFYD_RESOURCE"
			+ " where IFYD_IS_DISMISSED !='true' and HAS_REFERRAL"
			+ "= ? order by DATE DESC;";
		try {
			cursor = DatabaseHelper
				.getInstance(appContext).executeRawQuery(query,
					new String[] {
						hasReferral
					});
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					ifydWrapper = new ArrayList<IFYDWrapperObject>();
					do {
						IFYDWrapperObject ifydObj = new IFYDWrapperObject();
						ifydObj.setResourceId(cursor.getString(cursor
							.getColumnIndexOrThrow("RESOURCE_ID")));
						ifydObj.setMemberMrn(cursor.getString(cursor
							.getColumnIndexOrThrow("MRN")));
						ifydObj.setDate(cursor.getString(cursor
							.getColumnIndexOrThrow("DATE")));
						ifydObj.setHasReferral(cursor.getString(cursor
							.getColumnIndexOrThrow("HAS_REFERRAL")));
						ifydObj.setIsDismissed(cursor.getString(cursor
							.getColumnIndexOrThrow("IFYD_IS_DISMISSED")));
						ifydWrapper.add(ifydObj);
					} while (cursor.moveToNext());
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
		// The result is never null. No rows or an error gives an empty list.
		return ifydWrapper;
	}
	
	/**
	 * This method used to get outbox messages from database.
	 * 
	 * @param mrn primary member mrn
	 * @return Map<Integer, MessageSentJsonObj> Map with the message number as key
	 *         and the outbox message as value
	 */

	public Map<Integer, MessageSentJsonObj> getOutboxMessages(String mrn) {
		Map<Integer, MessageSentJsonObj> memberListOfOutboxMessageMap = new LinkedHashMap<Integer, MessageSentJsonObj>();
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
		Cursor outboxCursor = null;
		try {
			outboxCursor = dbHelper
				.executeRawQuery(
					"Select * from Message_Outbox where PRIMARY_MRN=? ;",
					new String[] {
						mrn
					});
			if (null != outboxCursor && outboxCursor.moveToFirst()) {
				while (!outboxCursor.isAfterLast()) {

					Map<Integer, String> attachMap = new HashMap<Integer, String>();
					MessageSentJsonObj messageSentObj = new MessageSentJsonObj();

					messageSentObj.setMessageNumber(outboxCursor.getString(1));
					messageSentObj.setMrn(outboxCursor.getString(2));
					messageSentObj.setRelId(outboxCursor.getString(3));
					messageSentObj.setCreated(outboxCursor.getString(4));

					messageSentObj.setDeviceID(outboxCursor.getString(5));
					messageSentObj.setMessageID(outboxCursor.getString(6));
					messageSentObj.setToAddress(outboxCursor.getString(7));
					messageSentObj.setFromAddress(outboxCursor.getString(8));
					messageSentObj.setSubject(outboxCursor.getString(9));
					messageSentObj.setBody(outboxCursor.getString(10));
					messageSentObj.setMessageType(outboxCursor.getString(11));
					messageSentObj
						.setTransactionType(outboxCursor.getString(12));
					// Columns are read by position. Columns 0, 13–15 and 17 are not mapped, so
					// reordering the Message_Outbox columns silently shifts fields.
					messageSentObj.setRecipient(outboxCursor.getString(16));

					// A null attachment count is stored as "0".
					if (outboxCursor.getString(18) != null) {
						messageSentObj.setNumberOfAttachments(outboxCursor
							.getString(18));
					} else {
						messageSentObj.setNumberOfAttachments("0");
					}
					// Attachment slots 1–3 come from columns 19–21. A null column leaves its slot
					// out of the map, so keys can have gaps, for example {1, 3}.
					if (outboxCursor.getString(19) != null) {
						attachMap.put(1, outboxCursor.getString(19));
					}
					if (outboxCursor.getString(20) != null) {
						attachMap.put(2, outboxCursor.getString(20));
					}
					if (outboxCursor.getString(21) != null) {
						attachMap.put(3, outboxCursor.getString(21));
					}
					messageSentObj.setAttachments(attachMap);
					messageSentObj.setNonEditableBody(outboxCursor
						.getString(22));

					// The key is the message number parsed as an int. A duplicate number replaces
					// the earlier row. A null or non-numeric number throws, and the whole map
					// comes back empty.
					memberListOfOutboxMessageMap.put(Integer
						.parseInt(messageSentObj.getMessageNumber()),
							messageSentObj);
					outboxCursor.moveToNext();
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			memberListOfOutboxMessageMap = new LinkedHashMap<Integer, MessageSentJsonObj>();
		} finally {
			closeCursorQuietly(outboxCursor);
		}
		// Logs the size, which is 0 both when there are no rows and after a failure.
		AppLogger.info("EYD: outbox messages size"
			+ memberListOfOutboxMessageMap.size());
		return memberListOfOutboxMessageMap;
	}
	
	/**
	 * 
	 * This method returns P2C State holder info based on MRN
	 * @param context The context of the application
	 * @param mrn The mrn to check and get matching state holder info
	 * @return returns P2C State holder info based on MRN
	 */
	
	public ReferralStateHolder getP2CAppointmentStateHolderListForMRN(
		Context context, String mrn) {
		ReferralStateHolder lockStateHolderObj = null;
		// limit 1 means the loop body runs at most once.
		final String sqlQuery = "SELECT * FROM APPOINTMENTSTATEHOLDER  WHERE MRN =? limit 1;";
		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance(context).executeRawQuery(
				sqlQuery, new String[] {
					mrn
				});
			if (null != cursor && cursor.moveToFirst()) {
				ReferralStateHolder rowStateHolderObj;
				do {
					rowStateHolderObj = new ReferralStateHolder();
					// Column 0 is skipped. Fields are read by position from column 1 onward.
					rowStateHolderObj.setMrn(cursor.getString(1));
					rowStateHolderObj.setClient(cursor.getString(2));
					rowStateHolderObj.setContextId(cursor.getString(3));
					rowStateHolderObj.setCypherText(cursor.getString(4));
					rowStateHolderObj.setLockValidUntil(cursor.getString(5));
					rowStateHolderObj.setServerId(cursor.getString(6));
					rowStateHolderObj.setSessionId(cursor.getString(7));
				} while (cursor.moveToNext());
				// only a fully read row is returned
				lockStateHolderObj = rowStateHolderObj;
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}
		// null when no row exists for the mrn or the read failed.
		return lockStateHolderObj;
	}
}
