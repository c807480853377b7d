package org.kp.tpmg.preventivecare.alpha.persistence;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingApptItem;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentReferralObject;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptAddrsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptMeetingObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptReferralObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDeatilButton;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDeatilFooter;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDemograpic;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsDetail;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsNavigate;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.Messages;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;

/**
 * Static helpers fill one shared ContentValues for inserts; instance methods run deletes and
 * queries through DatabaseHelper. appContext must be set before any instance method that uses it
 * is called.
 */
public class DatabaseUtils {

    /**
     * Shared by every put method below and never cleared here. The caller must create or clear it
     * between rows. A key not written by the current call keeps the value from the previous row.
     */
    public static ContentValues contentValues;
    public static Context appContext;
    
    /**
     * Null input logs an error and leaves contentValues as it was.
     */
    public static void setContentValuesSentMessagesListData(Messages obj) {
        if(obj!=null){
	        // The converted date is appended to an empty string, so the column gets the text form
	        // of the long.
	        contentValues.put("created", DateUtils.convertDateStringToLong(obj.getCreated()) + "");
	        contentValues.put("firstRead", obj.getFirstRead());
	        // folder and messageType both take the message type.
	        contentValues.put("folder", obj.getMessageType());// just message type
	        contentValues.put("fromAddress", obj.getFromAddress());
	        contentValues.put("messageID", obj.getMessageId());
	        contentValues.put("messageType", obj.getMessageType());
	        contentValues.put("mrn", obj.getMrn());
	        contentValues.put("numberOfAttachments",obj.getNumberOfAttachments());
	        contentValues.put("recipientName", obj.getRecipient());
	        contentValues.put("relId", obj.getRelId());
	        contentValues.put("subject", obj.getSubject());
	        contentValues.put("system", obj.getSystem());
	        contentValues.put("toAddress", obj.getToAddress());
	        contentValues.put("transactionType", obj.getTransactionType());
	        // Stored as the text form of the value, so the column holds text rather than a number.
	        contentValues.put("hasmoremessage",String.valueOf(obj.getHasmoremessage()));
        }else
            AppLogger.error("sent message list object is null");

    }
    
	public static void putMessageCountValues(MessageCountJsonObj obj) {
        if(obj!=null) {
            contentValues.put("RELID", obj.getRelId());
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("CATEGORY",obj.getCategory());
            contentValues.put("COUNT", obj.getCount());
            contentValues.put("EPICCOUNT",obj.getEpicCount());
        }else
            AppLogger.error("Message count object is null");
	}

	public static void putAllergyValues(AllergyJsonObj obj) {
        if(obj!=null) {
            contentValues.put("MEMBER", obj.getMember());
            contentValues.put("ALLERGYDESC", obj.getAllergyDesc());
        }else
            AppLogger.error("Allergy object is null");
	}

    public static void putQuestionnaireValues(QuestionnaireData obj) {
        if(obj!=null) {
            contentValues.put("MEMBER_MRN", obj.getMrn());
            contentValues.put("APPOINTMENT_ID", obj.getAppointmentID());
            contentValues.put("APPOINTMENT_DATE", obj.getAppointmentDate());
            contentValues.put("QUESTIONNAIRE_NAME", obj.getName());
            contentValues.put("QUESTIONNAIRE_STATUS", obj.getKpStatus());
            contentValues.put("QUESTIONNAIRE_TYPE", obj.getType());
            contentValues.put("QUESTIONNAIRE_ID_ARRAY", obj.getiDs());
            contentValues.put("QUESTIONNAIRE_STATUS_CODE", obj.getStatusCode());
            contentValues.put("QUESTIONNAIRE_IDENTIFIERS", obj.getIdentifiers());
        }else
            AppLogger.error("Questionnaire object is null");
	}

	/**
	 * When meeting or referral is null, their keys are not written. When department, address or
	 * provider is null, only an error is logged. In every case, values left from an earlier
	 * appointment in the shared contentValues stay for those keys.
	 */
	public static void putAppointmentValues(ApptJsonObj obj) {
        if(obj!=null) {
            contentValues.put("ACTIVITYCODE",obj.getActivityCode());
            contentValues.put("APPOINTMENTID", obj.getAppointmentId());
            contentValues.put("APPTTYPE", obj.getApptType());
            contentValues.put("BOOKINGGUIDELINEID",obj.getBookingGuideLineId());
            contentValues.put("BOOKINGREASONNOTE",obj.getBookingReasonNote());
            contentValues.put("CANCANCEL", obj.getCanCancel());
            contentValues.put("CANRESCHEDULE", obj.getCanReschedule());
            contentValues.put("MEMBER", obj.getMember());
            contentValues.put("MRN", obj.getMrn());
            contentValues.put("APPOINTMENTBEGINTIME", obj.getAppointmentBeginTime());
            contentValues.put("APPOINTMENTDATE",obj.getAppointmentDate());
            contentValues.put("SORTID", Integer.valueOf(obj.getSortId()));
            contentValues.put("ALERTMSG", obj.getAlertMsg());
            contentValues.put("EPIC_APPT_ID", obj.getEpicApptId());
            contentValues.put("CHECK_IN_STATUS_ID", obj.getCheckinStatusId());
            contentValues.put("CHECK_STATUS_DESC", obj.getCheckStatusDesc());
            contentValues.put("BARCODE", obj.getBarCode());
            contentValues.put("DATE_AVAILABLE_FOR_CHECKIN", obj.getDateAvailableForCheckin());
            contentValues.put("CANCELPHONENUMBER", obj.getcancelPhoneNumber());
            contentValues.put("RESCHEDULEPHONENUMBER", obj.getreschedulePhoneNumber());
            contentValues.put("INSTRUCTIONTEXT", obj.getInstructionsText());
            contentValues.put("VVMEETINGID", obj.getVvMeetingId());
            contentValues.put("MEMBERAPPTPHONENUMBER", obj.getMemberApptPhoneNumber());
            contentValues.put("APPOINTMENTTIME", obj.getAppointmentTime());
			// Stored as text via String.valueOf, not as a numeric flag.
			contentValues.put("APPOINTMENT_HAS_SURGERY", String.valueOf(obj.getIsSurgery()));

            // Add meeting
            ApptMeetingObj apptMeetingObj = obj.getMeeting();
            if(apptMeetingObj!=null) {
                contentValues.put("APPOINTMENTVENDOR",apptMeetingObj.getVendor());
                contentValues.put("APPOINTMENTVENDORID",apptMeetingObj.getMeetingVendorId());
                contentValues.put("APPOINTMENTROOMJOINURL",apptMeetingObj.getRoomJoinUrl());
                contentValues.put("APPOINTMENTVENDORROLE",apptMeetingObj.getVendorRole());
                contentValues.put("APPOINTMENTVENDORHOSTPIN",apptMeetingObj.getVendorHostPin());
                contentValues.put("APPOINTMENTVENDORGUESTPIN",apptMeetingObj.getVendorGuestPin());
                contentValues.put("APPOINTMENTPEXIPWEBURL",apptMeetingObj.getPexipWebUrl());
                contentValues.put("APPOINTMENTPEXIPERRORURL",apptMeetingObj.getPexipErrorUrl());
                contentValues.put("APPOINTMENTAUTHTOKEN",apptMeetingObj.getAuthToken());
                contentValues.put("APPOINTMENTMEETINGID",apptMeetingObj.getMeetingId());
                contentValues.put("APPOINTMENTMEETINGSTATUS",apptMeetingObj.getMeetingStatus());
            }
            ApptReferralObj apptReferralObj = obj.getApptReferralObj();
            if(apptReferralObj!=null) {
                contentValues.put("REFCNCLPHONENBR",apptReferralObj.getCnclPhoneNbr());
                contentValues.put("REFFACCD",apptReferralObj.getFacCd());
                contentValues.put("REFORGFACID",apptReferralObj.getOrgFacId());
                contentValues.put("REFPARRSAPTIK",apptReferralObj.getParrsAptIk());
                contentValues.put("REFPRCCD",apptReferralObj.getPrcCd());
                contentValues.put("REFPRCDESC",apptReferralObj.getPrcDesc());
                contentValues.put("REFRBKPHONENBR",apptReferralObj.getRbkPhoneNbr());
                contentValues.put("REFLINITIATIONDT",apptReferralObj.getReflInitiationDt());
                contentValues.put("REFLRSRCID",apptReferralObj.getReflRSRCId());
                contentValues.put("REFSPCLTYRQSTIK",apptReferralObj.getSpcltyRqstIk());
                contentValues.put("REFSPECCD",apptReferralObj.getSpecCd());
                contentValues.put("REQUESTSTATUSCD",apptReferralObj.getStatusCode());
                contentValues.put("REFPROBLEMSHORTDESC",apptReferralObj.getProblemShortDesc());
            }

            //Add department
            if(obj.getDepartment()!=null) {
                ApptDeptJsonObj apptDeptJsonObj = obj.getDepartment();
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

                //Add address
                if(obj.getDepartment().getAddress()!=null) {
                    ApptAddrsJsonObj apptAddrsJsonObj = obj.getDepartment().getAddress();
                    contentValues.put("ADDRESSLINE1", apptAddrsJsonObj.getAddressLine1());
                    contentValues.put("ADDRESSCITY", apptAddrsJsonObj.getCity());
                    contentValues.put("ADDRESSSTATE", apptAddrsJsonObj.getState());
                    contentValues.put("ADDRESSZIP", apptAddrsJsonObj.getZip());

                }else
                    AppLogger.error("Address object is null for an appointment");
            }else
                AppLogger.error("Department object is null for an appointment ");

            //Add Provider
            if(obj.getProvider()!=null) {
                ProvdrJsonObj provdrJsonObj = obj.getProvider();
                contentValues.put("PROVIDERDISPLAYNAME", provdrJsonObj.getDisplayName());
                contentValues.put("PROVIDERHOMEPAGEURL", provdrJsonObj.getHomePageUrl());
                contentValues.put("PROVIDERIMAGEURL", provdrJsonObj.getImageUrl());
                contentValues.put("RESOURCEID", provdrJsonObj.getResourceId());
                contentValues.put("PROVIDERNUID", provdrJsonObj.getNuid());
                contentValues.put("PROVIDERRACFID", provdrJsonObj.getRacfId());
            }else
                AppLogger.error("Provider object is null for an appointment ");
        }else
            AppLogger.error("Appointment object is null");
	}

	public static void putAppointmentAssetValues(AppointmentAssetIDs assets) {
        if(assets!=null) {
            contentValues.put("MRN", assets.getMrn());
            contentValues.put("APPT_ID", assets.getAppointmentID());
            contentValues.put("ASSET_ID", assets.getAssetID());
        }else
            AppLogger.error("Appointment Asset object is null");
	}

	/**
	 * A null argument is ignored without logging, unlike the other put methods.
	 */
	public static void putAppointmentReferralValues(AppointmentReferralObject appt) {
        if(appt!=null) {
            contentValues.put("APPOINTMENTID",appt.getAppointmentID());
        }
	}

	public void beginTransaction(){
		DatabaseHelper.getInstance(appContext).beginTransaction();
		
	}
    
	public void commit(){
		DatabaseHelper.getInstance(appContext).commit();
		
	}
	
	/**
	 * The current instance is closed before the handler is reset, so the connection that gets
	 * closed is the one that was in use.
	 */
	public void closeDB() {
		DatabaseHelper.getInstance(appContext).closeDatabase();
        DatabaseHelper.resetDatabaseHandler();
	}

    /**
     * Passes null selection and arguments. Any failure is logged and not rethrown, so the caller
     * cannot tell whether rows were removed.
     */
    public void clearDBTable(String tablename){
        try {
            DatabaseHelper.getInstance(appContext).delete(tablename, null, null);
        } catch (Exception e) {

            AppLogger.exception(e.getMessage());

        }
    }

	// Entitlements
    public final String getEntitlementCountQuery() {
        // Bind mrn first and DID second, matching the placeholder order.
        return "Select count(*) from Entitlements where mrn=? and DECISION !='D' and DID=? ;";
    }

    public final String getPendingEntitlementCountQuery() {
       return "Select count(*) from Entitlements where mrn=? and lower(decision) !='P' and DID=? ;";
	}
	/*-------------------------------SQL Deletes-------------------
	 * --- start ---*/

    public void deleteSentMessageForMessageId(Context context, String messageID) {
        DatabaseHelper.getInstance(context).delete("MESSAGESENTLISTITEM", "messageID = ?",
                        new String[] { messageID });
    }

    /**
     * Returns true whenever delete does not throw, even if no row matched. Other exceptions are
     * logged and give false.
     */
    public boolean deleteAddedCalApptFromDB(String mrn, String appointmentID) {
        boolean result = false;
        DatabaseHelper handle = DatabaseHelper.getInstance(appContext);
        try {
            handle.delete("APPTCALENDAR", "MRN = ? and APPOINTMENTID=? ;",
                            new String[] { mrn, appointmentID });
            AppLogger.info("Appt deleted cancel/reschedule : Mrn :" + mrn + " : appt id : " + appointmentID);
            result = true;
        } catch (Exception e) {

            AppLogger.exception(e.getMessage());
        }
        return result;
    }

    /**
     * The list must hold at least one item. An empty list leaves the builders empty, and the
     * substring call then throws before any delete runs.
     */
    public boolean deleteInboxMsg(ArrayList<MessageInboxJsonObj> list) {
        boolean result = false;
        DatabaseHelper handle = DatabaseHelper.getInstance(appContext);
        StringBuilder idQuestionMarks = new StringBuilder();
        StringBuilder mrnQuestionMarks = new StringBuilder();
        List<String> delParamList = new ArrayList<String>();
        List<String> mrnParamList = new ArrayList<String>();
         for (MessageInboxJsonObj obj: list){
             delParamList.add(obj.getMessageID());
             mrnParamList.add(obj.getMrn());
             idQuestionMarks.append("?, ");
             mrnQuestionMarks.append("?, ");
         }

        String newStringID = idQuestionMarks.toString();
        // Trims the trailing ", " so that two items give "?, ?".
        newStringID = newStringID.substring(0, newStringID.length() - 2);
        String newStringMrn = mrnQuestionMarks.toString();
        newStringMrn = newStringMrn.substring(0, newStringMrn.length() - 2);
        // For two messages this gives " MESSAGE_ID in (?, ?) and mrn in (?, ?);". The id and mrn
        // lists are matched independently, so any listed id with any listed mrn is deleted, not
        // only the original pairs.
        String deleteArgs = " MESSAGE_ID in (" + newStringID + ") and mrn in (" + newStringMrn + ");";
        // Arguments must be all ids followed by all mrns, matching the placeholder order: [id1,
        // id2, mrn1, mrn2].
        delParamList.addAll(mrnParamList);
         try {
             handle.delete("MESSAGE_INBOX", deleteArgs, delParamList.toArray(new String[delParamList.size()]));
             result = true;
         } catch (SQLException e) {
             result = false;
             AppLogger.exception(e.getMessage());
         }

        return result;
    }

    /**
     * Deletes only the row matching both the id and the mrn. As above, true means delete did not
     * throw, not that a row existed.
     */
    public boolean deleteBFFInboxMsg(String mrn, String messageID) {
        boolean result = false;
        DatabaseHelper handle = DatabaseHelper.getInstance(appContext);
        try {
            handle.delete("MESSAGE_INBOX", "MESSAGE_ID = ? and MRN = ? ;", new String[]{messageID, mrn});
            result = true;
        } catch (SQLException e) {

            result = false;
            AppLogger.exception(e.getMessage());
        }

        return result;

    }

    /**
     * messageNumber is bound as its string form. A null Integer becomes the text "null" and
     * matches nothing numeric.
     */
    public void deleteMessageFromOutBox(Integer messageNumber, String primaryId) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        try {
            dbHelper.delete("MESSAGE_OUTBOX", "MESSAGE_NUMBER = ? and PRIMARY_MRN=? ;",
                    new String[] { String.valueOf(messageNumber), primaryId });

        } catch (SQLException ex) {
            AppLogger.exception("EYD: deleteMessageFromOutBox " + ex.getMessage());
        }
    }

    public void deleteIfydDismissDataFromDb(Context context, String id){
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        // A null id skips the delete entirely.
        if(id!=null)
        {
            AppLogger.exception("Removing IFYD data from Dismissed Table : "+ id);
            dbHelper.delete("IFYD_RESOURCE_DISMISS", "RESOURCE_ID = ?" , new String[] {id});
        }

    }

    /*-------------------------------SQL Deletes-------------------
     * --- end ---*/

	public void clearAnnouncementAndBannerWithPostSignIn(){
		// String.valueOf(false) binds the text "false", so only rows whose isFromPreSignIn holds
		// that text are removed. Pre-sign-in rows are kept.
		DatabaseHelper.getInstance(appContext).delete("ALERTSAPI",
                "isFromPreSignIn =?", new String[] { String.valueOf(false) });
	}
    
	/**
	 * Accepts null or already-closed cursors. An exception from close is logged, so callers can
	 * use this in finally blocks.
	 */
	public final void closeCursorQuietly(Cursor cur) {
        if (cur != null && !cur.isClosed()) {
            try {
                cur.close();
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
    }

    /**
     * Any matching row counts as existing. The cursor is closed on both paths before returning.
     */
    public boolean checkUniqueIdExists(Context context,String uniqueId)
    {
        String query="Select * from DISMISSED_HEALTH_REMINDER_TABLE where uniqueId = ?";
        DatabaseHelper dbHelper= DatabaseHelper.getInstance(context);
        // String.valueOf turns a null uniqueId into the text "null", which is then looked up
        // literally.
        Cursor cursor= dbHelper.executeRawQuery(query, new String[]{String.valueOf(uniqueId)});
        // The cursor from executeRawQuery is used without a null check.
        if(cursor.getCount()>0)
        {
            cursor.close();
            return true;
        }
        else
        {
            cursor.close();
            return false;
        }
    }

	// adds an empty placeholder provider for every member to the map, keyed by member id
    public final void populateProvidersByMember(Map<String, List<ProvdrJsonObj>> providerByMemberMap) {
    	Cursor cursor = null;
   
    	try {
    		DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
    	
	    	String query = "Select memberid,firstname,mrn from member;";
	
	    	cursor = dbHelper.executeQuery(query);
	    	// A null or empty cursor leaves the map unchanged.
	    	if((cursor!=null) && (cursor.moveToFirst()))
	    	{
	    		do
	    		{
	    			// Column indexes 0, 1 and 2 follow the select order memberid, firstname, mrn.
	    			// Reordering the select changes which value lands where.
	    			String memberId = cursor.getString(0);
	    			List<ProvdrJsonObj> pList = null;
	    			if(providerByMemberMap.get(memberId)==null){
	    				pList = new ArrayList<ProvdrJsonObj>();
	    			}else{
	    				pList = providerByMemberMap.get(memberId);
	    			}
	    			ProvdrJsonObj obj = new ProvdrJsonObj();
    				// Empty strings rather than nulls, so the placeholder can be read like a real
    				// provider without null checks.
    				obj.setDisplayName("");
                    ApptDeptJsonObj dObj = new ApptDeptJsonObj();
                    dObj.setFacilityName("");
                    obj.setDepartment(dObj);
                    obj.setSpecialtyName("");
                    obj.setHomePageUrl("");
                    obj.setResourceId("");
    				Members mObj = new Members();
    				mObj.setMemberId(memberId);
    				mObj.setFirstName(cursor.getString(1));
    				mObj.setMrn(cursor.getString(2));
	    			
	    			obj.setMemberInfoObj(mObj);
	    			
	    			pList.add(obj);
	    			providerByMemberMap.put(memberId, pList);
	    			
	    		}while(cursor.moveToNext());
	    	}
	    
    	} catch (Exception e) {

            AppLogger.exception(e.getMessage());
            
        } finally {
            closeCursorQuietly(cursor);
        }
	}

    public List<AppAlertsBanner> fetchAlertsListBasedOnActionIDAndAlertType(String actionIds, String typeOfAlert) {
        List<AppAlertsBanner> bannerList = new ArrayList<AppAlertsBanner>();
        Cursor cursor = null;
        // Rows whose isCardDismissed is NULL are also excluded, since NULL != 'true' is not true
        // in SQL. actionIds must equal the stored string exactly.
        String sql = "SELECT * FROM ALERTSAPI WHERE isCardDismissed !='true' and typeOfAlert =? and actionIds = ?;";
        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            // Arguments follow the placeholder order: typeOfAlert, then actionIds.
            cursor = dbHelper.executeRawQuery(sql,new String[]{typeOfAlert,actionIds});
            // getColumnIndex returns -1 for a missing column, and reading index -1 throws. The
            // catch below then ends the loop, and the banners built so far are returned.
            if (cursor.moveToFirst()) {
                do {
                    Long alertID = cursor.getLong(cursor
                            .getColumnIndex("_ID"));
                    String navigateType = cursor.getString(cursor
                            .getColumnIndex("navigateType"));
                    String navigateTypeData = cursor.getString(cursor
                            .getColumnIndex("navigateTypeData"));
                    String isFromPreSignIn = cursor.getString(cursor
                            .getColumnIndex("isFromPreSignIn"));
                    String sentDate = cursor.getString(cursor
                            .getColumnIndex("sentDate"));
                    AppAlertsNavigate appAlertsNavigate;
                    // A navigate object is created only if type or data is non-empty. null and ""
                    // are treated alike through handleStrNull.
                    if (Utils.handleStrNull(navigateTypeData).isEmpty()
                            && Utils.handleStrNull(navigateType).isEmpty()) {
                        appAlertsNavigate = null;
                    } else {
                        appAlertsNavigate = new AppAlertsNavigate(navigateType,
                                navigateTypeData);
                    }
                    String dFootertitle = cursor.getString(cursor
                            .getColumnIndex("detail_footer_title"));
                    String dFooterNavigateType = cursor.getString(cursor
                            .getColumnIndex("detail_footer_navigateType"));
                    String dFooterNavigateTypeData = cursor.getString(cursor
                            .getColumnIndex("detail_footer_navigateTypeData"));
                    AppAlertsNavigate dFooterAppAlertsNavigate;
                    if (Utils.handleStrNull(dFooterNavigateType).isEmpty()
                            && Utils.handleStrNull(dFooterNavigateTypeData).isEmpty()) {
                        dFooterAppAlertsNavigate = null;
                    } else {
                        dFooterAppAlertsNavigate = new AppAlertsNavigate(dFooterNavigateType,
                                dFooterNavigateTypeData);
                    }
                    AppAlertsDeatilFooter appAlertsDeatilFooter;
                    // The title is trimmed, so a blank title counts as empty. Navigate type and
                    // data are not trimmed, so whitespace there counts as content.
                    if (Utils.handleStrNull(dFootertitle).trim().isEmpty()
                            && dFooterAppAlertsNavigate == null) {
                        appAlertsDeatilFooter = null;
                    } else {
                        appAlertsDeatilFooter = new AppAlertsDeatilFooter(dFootertitle,
                                dFooterAppAlertsNavigate);
                    }
                    String dButtonTitle = cursor.getString(cursor
                            .getColumnIndex("detail_button_title"));
                    String dButtonNavigateType = cursor.getString(cursor
                            .getColumnIndex("detail_button_navigateType"));
                    String dButtonNavigateTypeData = cursor.getString(cursor
                            .getColumnIndex("detail_button_navigateTypeData"));
                    AppAlertsNavigate dButtonAppAlertsNavigate;
                    if (Utils.handleStrNull(dButtonNavigateType).isEmpty()
                            && Utils.handleStrNull(dButtonNavigateTypeData).isEmpty()) {
                        dButtonAppAlertsNavigate = null;
                    } else {
                        dButtonAppAlertsNavigate = new AppAlertsNavigate(dButtonNavigateType,
                                dButtonNavigateTypeData);
                    }
                    AppAlertsDeatilButton appAlertsDeatilButton;
                    if (Utils.handleStrNull(dButtonTitle).trim().isEmpty()
                            && dButtonAppAlertsNavigate == null) {
                        appAlertsDeatilButton = null;
                    } else {
                        appAlertsDeatilButton = new AppAlertsDeatilButton(dButtonTitle,
                                dButtonAppAlertsNavigate);
                    }
                    String detailsTitle = cursor.getString(cursor
                            .getColumnIndex("detail_title"));
                    String detailsIcon = cursor.getString(cursor
                            .getColumnIndex("detail_icon"));
                    String detailsBody = cursor.getString(cursor
                            .getColumnIndex("detail_body"));
                    AppAlertsDetail appAlertsDetail;
                    // The detail is null only when every text field is empty and both button and
                    // footer are null. Any one present part keeps the detail.
                    if (Utils.handleStrNull(detailsTitle).isEmpty()
                            && Utils.handleStrNull(detailsIcon).isEmpty()
                            && Utils.handleStrNull(detailsBody).isEmpty()
                            && appAlertsDeatilButton == null
                            && appAlertsDeatilFooter == null) {
                        appAlertsDetail = null;
                    } else {
                        appAlertsDetail = new AppAlertsDetail(detailsTitle, detailsIcon,
                                detailsBody, appAlertsDeatilButton, appAlertsDeatilFooter);
                    }
                    String demoGenCode = cursor.getString(cursor
                            .getColumnIndex("banner_denographic_code"));
                    String minage = cursor.getString(cursor
                            .getColumnIndex("banner_minage"));
                    String maxage = cursor.getString(cursor
                            .getColumnIndex("banner_maxage"));

                    AppAlertsDemograpic appAlertsDemograpic;
                    // The demographic object is dropped only when the code, min age and max age
                    // are all empty.
                    if (Utils.handleStrNull(demoGenCode).isEmpty()
                            && Utils.handleStrNull(minage).isEmpty()
                            && Utils.handleStrNull(maxage).isEmpty()) {
                        appAlertsDemograpic = null;
                    } else {
                        appAlertsDemograpic = new AppAlertsDemograpic(demoGenCode, minage, maxage);
                    }
                    String actionIds1 = cursor.getString(cursor.getColumnIndex("actionIds"));
                    actionIds1 = Utils.handleStrNull(actionIds1);
                    ArrayList<String> actionsIdsList = new ArrayList<>();
                    if (!actionIds1.isEmpty()) {
                        // Splits on commas without trimming, so "a,b" gives [a, b] and "a, b"
                        // gives [a, " b"].
                        ArrayList<String> mylist = new ArrayList<String>(Arrays.asList(actionIds1.split(",")));
                        actionsIdsList.addAll(mylist);
                    }
                    AppAlertsBanner bannerObj =
                            new AppAlertsBanner(
                                    alertID,
                                    cursor.getString(cursor.getColumnIndex("title")),
                                    cursor.getString(cursor.getColumnIndex("icon")),
                                    cursor.getString(cursor.getColumnIndex("description")),
                                    cursor.getString(cursor.getColumnIndex("dismissable")),
                                    actionIds1,
                                    appAlertsNavigate,
                                    appAlertsDetail,
                                    sentDate,
                                    appAlertsDemograpic,
                                    isFromPreSignIn);

                    bannerList.add(bannerObj);


                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return bannerList;
    }
    /**
     * Each item is passed in list order. A null list throws before any item is processed.
     */
    public void addIfydAndQuestionnaireInfo(Context context, List<UpcomingApptItem> upcomingAppts) {
        for (UpcomingApptItem calendarItem : upcomingAppts) {
            loadQuestionnairesForAppointment(context, calendarItem);
        }
    }
}
