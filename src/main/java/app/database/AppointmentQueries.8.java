package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;

/**
 * Read helpers over the app database. Each method runs one query through DatabaseHandler, closes
 * the cursor in finally, and logs any exception instead of throwing it.
 */
public class AppointmentQueries {
	/**
	 * Must be assigned before any query method runs, because every method hands it to
	 * DatabaseHandler.getInstance.
	 */
	public static Context appContext;
	public static ContentValues contentValues;
	
	/**
	 * getPHPItemsForFailureCase overwrites this on every row, so afterwards it holds the first
	 * name from the last MEMBER row read.
	 */
	public String currentFirstName;

	
	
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
			onMyDoctorsQueryFailed(mapProvrName);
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
}
