package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.SipParticipantObj;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentReferralObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.IDsArray;
import org.kp.tpmg.preventivecare.alpha.model.json.InterruptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import org.kp.tpmg.preventivecare.alpha.model.json.Questionnaire;
import org.kp.tpmg.preventivecare.alpha.model.json.SipParticipant;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;

/*
 * Writes rows into the local database from API objects, reads
 * questionnaire rows back, and holds the SQL query strings used
 * across the app.
 */
public class AppointmentQueries {

	/**
	 * Must be set before any method that calls DatabaseHandler.getInstance(appContext).
	 * insertSurgeryAppointments takes its own context instead.
	 */
	public static Context appContext;
	// Shared row buffer filled by the static put methods
	public static ContentValues contentValues;
	public static AppointmentQueries instance = new AppointmentQueries();

	public static void putAppointmentReferral(
			AppointmentReferralObject appointmentReferralObject) {
		if(appointmentReferralObject!=null)
		{
			contentValues.put("APPOINTMENTID", appointmentReferralObject.getAppointmentID());
		}
	}

	/**
	 * Writes into the shared contentValues, which must already exist. Keys set by earlier put
	 * calls stay unless the caller clears the buffer.
	 */
	public static void putAppointmentSurgery(AppointmentSurgeryObject surgObj) {
		if (surgObj != null) {
			contentValues.put("APPOINTMENTID", surgObj.getAppointmentId());
			contentValues.put("SORTID", surgObj.getApptSortId());
			contentValues.put("SURGERY_PROC_ID", surgObj.getProcId());
			contentValues.put("SURGERY_PRODUCT_TYPE", surgObj.getProductType());
			contentValues.put("SURGERY_DATE", surgObj.getDate());
			if (surgObj.getFacility() != null) {
				// The facility is stored as a JSON string. If serialization fails, FACILITY is not
				// written by this call and the other columns still are.
				ObjectMapper facMapper = new ObjectMapper();
				try {
					String facString = facMapper.writeValueAsString(surgObj.getFacility());
					contentValues.put("FACILITY", facString);
				} catch (JsonProcessingException e) {
					Logger.error(e.getMessage());
				}
			}
			// These provider columns take the flat fields that insertSurgeryAppointments copies
			// from each provider.
			contentValues.put("PROVIDER_RESOURCE_ID", surgObj.getProviderResourceId());
			contentValues.put("PROVIDER_DISPLAY_NAME", surgObj.getProviderDisplayName());
			contentValues.put("PROVIDER_DISPLAY_SPECIALITY", surgObj.getProviderDisplaySpeciality());
			contentValues.put("PROVIDER_HOMEPAGE_URL", surgObj.getProviderHomePageUrl());
			contentValues.put("PROVIDER_PHOTO", surgObj.getProviderPhoto());
			contentValues.put("PROVIDER_DISPLAY_ORDER", surgObj.getProviderDisplayOrder());
			contentValues.put("PROVIDER_TITLE", surgObj.getProviderTitle());
		} else {
			Logger.error("Appointment Surgery Object is empty");
		}

	}

	public final String favoriteNoDeptQuery() {
		// Matches only rows whose deptid is the empty string, not rows where it is NULL.
		return "select favorite from main.favorites where facid= ? and deptid = '';";
	}

	public final String doctorFacilitiesLinkageQuery() {
		// One row per doctor, so a facility repeats when several doctors share it.
		// doctorFacilitiesQuery drops those repeats with DISTINCT and omits linkage.
		return "select facilityid, facilityname , linkage from main.mydoctor where mrn = ? order by displayname;";
	}

	public final String doctorFacilitiesQuery() {
		return "select distinct facilityid, facilityname from main.mydoctor where mrn = ? order by displayname;";
	}

	public final String memberFirstNameQuery() {
		return "select firstname from member where mrn=?;";
	}

	public final String memberLastNameQuery() {
		return "select lastname from member where mrn=?;";
	}

	public final String memberFirstAndLastNameQuery() {
		return "select firstname,lastname from main.member where mrn=? ;";
	}

	public final String memberLastAndFirstNameQuery() {
		return "select lastname,firstname from main.member where mrn=? ;";
	}

	public final String facilityAliasQuery() {
		return "select facalias from fac.facaliases where facid=? and isDeleted=0 order by facalias;";
	}

	public final String facilitySitesQuery() {

		// All four placeholders take the same facility id. The first branch gives one row per
		// phone of each site. The second gives sites that have no phone row at all, with empty
		// type and number. UNION also drops duplicate rows. The address column is built as
		// "street1, street2", a newline, then "city, state zip".
		return "Select S.sitename, S.street1||', '||S.street2||'\n'||S.city||', '||S.state||' '||S.zip,F.type , F.number, S.latitude,S.longitude,'',S.pos from fac.facsites S,fac.facsitephones F,fac.facs A where S.facid=? and S.siteid = F.siteid and S.facid=A.facid and A.isDeleted=0 and F.isDeleted=0 and S.isDeleted=0 "
				+ " union "
				+ "Select S.sitename, S.street1||', '||S.street2||'\n'||S.city||', '||S.state||' '||S.zip,'' ,'', S.latitude,S.longitude,'',S.pos from fac.facsites S,fac.facs A where S.facid= ? and S.facid=A.facid  and  A.isDeleted=0 and S.isDeleted=0 and s.siteId in"
				+ "(select siteId from fac.facsites where siteId not in (select siteid from fac.facsitephones where facid=?) and facid=?) order by S.pos";

	}

	public final String favoriteQuery() {
		return "select favorite from main.favorites where facid=? and deptid = ?;";

	}

	public final String facilityListQuery() {
		return "select facname,'' from fac.facs where facid= ? and isDeleted=0 order by facname;";

	}

	public final String facilityNameByIdQuery() {
		return "select facname from fac.facs where facid=? and isDeleted=0;";

	}

	public final String departmentListQuery() {
		return "Select deptname,deptid,'' from fac.depts where facid= ? and isDeleted=0 order by deptname;";

	}

	public final String pendingEntitlement607CountQuery() {
		// Counts only pending ('P') rows for this one fixed DID, and
		// pendingEntitlement608CountQuery does the same for its own DID.
		return "Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='607';";
	}

	public final String memberEmailQuery() {
		return "select EMAILADDRESS from main.member where mrn=? ;";
	}

	public final String doctorNuidQuery() {
		return "Select nuid from mydoctor where resourceid= ?;";
	}

	public final String pendingEntitlement608CountQuery() {
		return "Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='608';";
	}

	public final String departmentDetailsNoPhoneQuery() {

		// Same column layout as departmentDetailsQuery, with two empty columns in place of phone
		// type and number, so callers can read both by the same indexes.
		return "select F.facname,D.deptid,D.deptname,D.street1,D.street2,D.city||', '||D.state||' '||D.zip,D.latitude,D.longitude,D.note,'','' from fac.depts D,fac.facs F where D.deptid=? and D.facid=? and D.facid=F.facid and F.isDeleted=0 and D.isDeleted=0";

	}

	public final String departmentDetailsQuery() {

		// The inner join on deptphones returns one row per phone, and no rows for a department
		// without an undeleted phone. Parameters are deptid, then facid.
		return "select F.facname,D.deptid,D.deptname,D.street1,D.street2,D.city||', '||D.state||' '||D.zip,D.latitude,D.longitude,D.note,DP.type,DP.number from fac.depts D,fac.facs F,fac.deptphones DP  where D.deptid=? and D.facid=? and D.facid=F.facid and DP.facid=D.facid and DP.deptid=D.deptid and DP.isdeleted=0 and F.isDeleted=0 and D.isDeleted=0";
	}

	public final String departmentHoursQuery() {
		return "select type,fromday,today,fromtime,totime from fac.depthours where isDeleted=0 and facid=? and deptid=? order  by pos";

	}

	public final String referralListQuery() {
		return "select A.CANCELPHONENBR, A.REBOOKPHONENBR , A.REFERRALFACILITYDESFACCD, A.ORIGINFACID, A.PARRSAPTID, A.REFERRALPROBLEMCD, A.PRCDESC, A.PROVIDERRERRALRESOURCEID, A.REFERRALINITIATIONDT , A.SPCIALITYREQUESTID , A.REFERRALSPECIALTYCD  ,A.REQUESTSTATUSCD  ,A.REFERRALPROBLEMSHORTDESC from main.REFERRALLIST A where A.SPCIALITYREQUESTID=? and A.MRN = ?;";
	}

	public final String referralDetailsQuery() {
		return "select A.REFCNCLPHONENBR, A.REFFACCD, A.REFORGFACID, A.REFPARRSAPTIK , A.REFPRCCD, A.REFPRCDESC, A.REFRBKPHONENBR, A.REFLINITIATIONDT, A.REFLRSRCID, A.REFSPCLTYRQSTIK, A.REFSPECCD ,A.REQUESTSTATUSCD , A.REFPROBLEMSHORTDESC , A.APPTTYPE , A.RESOURCEID from main.appointment A where A.appointmentId = ?;";
	}

	public final String appointmentByIdAndMeetingQuery() {
		// Both the appointment id and the meeting id must match. appointmentByIdQuery matches on
		// the id alone.
		return "select * from main.appointment A where A.appointmentId = ? AND A.VVMEETINGID=?;";
	}

	public final String appointmentByIdQuery() {
		return "select * from main.appointment A where A.appointmentId = ?;";
	}

	public final String allergyDescriptionsQuery() {
		// The member is restricted twice, by the subselect on MRN and by the join on memberid.
		return "select A.allergydesc from main.member M, main.Allergy A where A.member in (select memberid from main.member where mrn= ? ) and A.member=M.memberid;";

	}

	public final String activeEntitlementCountQuery() {
		// Counts every decision other than 'D', pending ones included. Rows whose DECISION is NULL
		// are not counted, since a comparison with NULL is never true. Parameters are mrn, then
		// DID.
		return "Select count(*) from Entitlements where mrn=? and DECISION !='D' and DID=? ;";

	}

	public final String relIdQuery() {
		return "Select distinct relid from entitlements where mrn= ?;";
	}

	public final String recipientListQuery() {
		return "Select RECIPIENT_ID, NAME, MRN,IS_PCP,OUT_OF_CONTACT_END_DATE  from message_recipient where mrn= ?;";
	}

	public final String recipientNameQuery() {
		return "Select distinct NAME from message_recipient where RECIPIENT_ID= ? ;";
	}

	public final String messageInboxQuery() {
		return "Select * from main.Message_Inbox where MRN = ? order by CREATED DESC";
	}

	public final String messageSentListQuery() {
		return "Select * from main.MESSAGESENTLISTITEM where MRN = ? order by CREATED DESC";
	}

	/**
	 * Changes the caller's map in place. Each member row appends one placeholder provider with
	 * empty display fields, carrying only member id, first name and MRN. A member already in the
	 * map keeps its list and gets the placeholder added at the end.
	 */
	public final void loadMemberInfoTable(Map<String, List<ProvdrJsonObj>> members) {
		Cursor cursor = null;
		try {
			DatabaseHandler dbHelper = DatabaseHandler
					.getInstance(appContext);
			String query = "Select memberid,firstname,mrn from member;";
			cursor = dbHelper.executeQuery(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String memberId = cursor.getString(0);
					List<ProvdrJsonObj> memberProviderList = null;
					if (members.get(memberId) == null) {
						memberProviderList = new ArrayList<ProvdrJsonObj>();
					} else {
						memberProviderList = members.get(memberId);
					}
					ProvdrJsonObj memProvdr = new ProvdrJsonObj();
					memProvdr.setDisplayName("");
					ApptDeptJsonObj widgetDept = new ApptDeptJsonObj();
					widgetDept.setFacilityName("");
					memProvdr.setDepartment(widgetDept);
					memProvdr.setSpecialtyName("");
					memProvdr.setHomePageUrl("");
					memProvdr.setResourceId("");
					MbrInfoJsonObj mbrInfoObj = new MbrInfoJsonObj();
					mbrInfoObj.setMemberId(memberId);
					mbrInfoObj.setFirstName(cursor.getString(1));
					mbrInfoObj.setMrn(cursor.getString(2));
					mbrInfoObj.setProvidersPhone("");
					memProvdr.setMemberInfoObj(mbrInfoObj);
					memberProviderList.add(memProvdr);
					members.put(memberId, memberProviderList);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			// Errors are logged and not rethrown, so the map can be left partly filled.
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
	}

	/**
	 * Key format is mrn-relId-lastMessageId. For example, "123", "4" and "99" give "123-4-99". The
	 * set drops a repeated key, and the set is stored back into AppState afterwards.
	 */
	public final void addEpicMessageKey(MessageInboxListJsonObj inobxObj) {
		Set<String> epicMessageSet = AppState.getInstance()
				.getEpicMessageSet();
		epicMessageSet.add(inobxObj.getMrn() + "-" + inobxObj.getRelId() + "-"
				+ inobxObj.getLastEPICMessageId());
		AppState.getInstance().setEpicMessageSet(epicMessageSet);
	}

	/**
	 * getNavigate() is dereferenced without a check, so the interrupt must carry a navigate
	 * object. Action IDs are joined with commas, e.g. ["a","b"] gives "a,b". When
	 * AppUtils.isEmptyList reports none, ACTIONIDS is left out of the row.
	 */
	public final void insertInterruptList(DatabaseHandler dbHelper, InterruptJsonObj interruptJsonObj, final String wsCallName) {
		ContentValues interruptListValues=new ContentValues();
		interruptListValues.put("WSCALLNAME", wsCallName);
		interruptListValues.put("UPDATETYPE", interruptJsonObj.getType());
		interruptListValues.put("UPDATEMESSAGE", interruptJsonObj.getMsg());
		interruptListValues.put("NAVIGATETYPE", interruptJsonObj.getNavigate().getType());
		interruptListValues.put("NAVIGATETYPEDATA", interruptJsonObj.getNavigate().getTypeData());
		if(!AppUtils.isEmptyList(interruptJsonObj.getActionIds())) {
			StringBuilder joinedString = new StringBuilder();
			for (String str : interruptJsonObj.getActionIds()) {
				joinedString.append(str).append(",");
			}
			// Drop the trailing comma
			interruptListValues.put("ACTIONIDS", joinedString.toString().substring(0, joinedString.toString().length() - 1));
		}
		dbHelper.insert("INTERRUPTLIST", interruptListValues);
	}

	/**
	 * A null or empty list does nothing. Status maps case-insensitively: "New", "In-Progress" and
	 * "inprogress" give code "0", "completed" gives "1", and any other status leaves the code
	 * unset.
	 */
	public final void insertQuestionnaires(List<Questionnaire> questionnaire,String appointmentId, String memberMrn){
		if(questionnaire !=null && questionnaire.size()>0){
		DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		for(Questionnaire questionnaire1:questionnaire){
			QuestionnaireData questionnaireData = new QuestionnaireData();
			questionnaireData.setMrn(memberMrn);
			questionnaireData.setAppointmentID(appointmentId);
			questionnaireData.setName(AppUtils.handleStrNull(questionnaire1.getName()));
			questionnaireData.setStatus(AppUtils.handleStrNull(questionnaire1.getStatus()));
			List<IDsArray> iDs = questionnaire1.getIDs();
			ObjectMapper iDMapper = new ObjectMapper();
			String idString="";
			// If serialization fails, the row is still inserted with idString at its initial
			// value, and the failure is only logged at info level.
			try {
				idString  = iDMapper.writeValueAsString(iDs);
			}catch(Exception e){
				Logger.info(e.getMessage());
			}
			questionnaireData.setType(AppUtils.handleStrNull(questionnaire1.getType()));
			questionnaireData.setiDs(idString);
			if("New".equalsIgnoreCase(questionnaire1.getStatus()) || "In-Progress".equalsIgnoreCase(questionnaire1.getStatus()) ||
					"inprogress".equalsIgnoreCase(questionnaire1.getStatus())) {
				questionnaireData.setStatusCode("0");
			} else if("completed".equalsIgnoreCase(questionnaire1.getStatus())){
				questionnaireData.setStatusCode("1");
			}
			dbHelper.insert("APPOINTMENTQUESTIONNAIRE",questionnaireData,"");
		}
		}

	}

	/**
	 * A null argument only logs, leaving the shared buffer as it was. MRN is the same key that
	 * putAppointmentAssetIds and putNewBabySubscription write.
	 */
	public static void putIfydAsset(IFYDWrapperObject ifydWrapperObj) {
		if (ifydWrapperObj != null) {
			contentValues.put("ASSET_ASSETID", ifydWrapperObj.getAssetId());
			contentValues.put("ASSET_URL", ifydWrapperObj.getUrl());
			contentValues.put("ASSET_TITLE", ifydWrapperObj.getTitle());
			contentValues.put("ASSET_ISPARTOFPATIENTPVI", ifydWrapperObj.getIsPartOfPatientPVI());
			contentValues.put("MIMETYPE_TYPE", ifydWrapperObj.getMimeType());
			contentValues.put("MIMETYPE_DESCRIPTION", ifydWrapperObj.getMimeDescription());
		    contentValues.put("RESOURCE_ID", ifydWrapperObj.getResourceId());
			contentValues.put("MRN", ifydWrapperObj.getMemberMrn());
			contentValues.put("DATE", ifydWrapperObj.getIfydAssetDate());
			contentValues.put("HAS_REFERRAL", ifydWrapperObj.getHasReferral());
		} else {
			Logger.error("Provider object is null");
		}

	}

	public static void putAppointmentAssetIds(AppointmentAssetIDs appointmentAssetIDs) {
		if (appointmentAssetIDs != null) {
			contentValues.put("MRN", appointmentAssetIDs.getMrn());
			contentValues.put("APPT_ID", appointmentAssetIDs.getAppointmentID());
			contentValues.put("ASSET_ID", appointmentAssetIDs.getAssetID());
		} else {
			Logger.error("Appointment Asset object is null");
		}
	}

	/**
	 * The existing quote escaping doubles each single quote, so an id like O'B becomes O''B inside
	 * the literal.
	 */
	public final List<QuestionnaireData> queryQuestionnaires(String apptId, String mrn) {
		List<QuestionnaireData> list = new ArrayList<QuestionnaireData> ();
		DatabaseHandler dbHelper = DatabaseHandler
				.getInstance(appContext);
		// Escape quotes so the values cannot break out of the SQL literals
		String safeApptId = apptId == null ? null : apptId.replace("'", "''");
		String safeMrn = mrn == null ? null : mrn.replace("'", "''");
		// Only code 1 rows are returned, which insertQuestionnaires assigns to "completed"
		// statuses. Rows come back ordered by questionnaire name.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE = 1 and APPOINTMENT_ID='"
				+ safeApptId + "' and MEMBER_MRN='" + safeMrn
				+ "' order by QUESTIONNAIRE_NAME asc ;";

		Cursor cursor = null;
		try {
			// Columns are read by name, so the table's column order does not matter. On an
			// exception the rows read so far are returned, and the list is never null.
			cursor = dbHelper.executeQuery(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					QuestionnaireData questionnaireData = new QuestionnaireData();
					questionnaireData.setStatusCode(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					questionnaireData.setStatus(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_STATUS")));
					questionnaireData.setMrn(cursor.getString(cursor
							.getColumnIndex("MEMBER_MRN")));
					questionnaireData.setType(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_TYPE")));
					questionnaireData.setName(cursor.getString(cursor
							.getColumnIndex("QUESTIONNAIRE_NAME")));
					questionnaireData.setAppointmentID(cursor.getString(cursor
							.getColumnIndex("APPOINTMENT_ID")));
					questionnaireData.setiDs(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));

					list.add(questionnaireData);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		return list;
	}

	public static void putSipParticipant(SipParticipantObj sipParticipant) {
	   contentValues.put("ATTENDDATETIME", sipParticipant.getAttendDateTime());
	   contentValues.put("DESTINATION", sipParticipant.getDestination());
	   contentValues.put("DISPLAYNAME", sipParticipant.getDisplayName());
	   contentValues.put( "ENDDATETIME",sipParticipant.getEndDateTime());
	   contentValues.put("PARTICIPANTID",sipParticipant.getParticipantId());
	   contentValues.put("PARTICIPANTTYPE",sipParticipant.getParticipantType());
	   contentValues.put("VENDORROLE",sipParticipant.getVendorRole());
	   contentValues.put("APPOINTMENTID", sipParticipant.getAppointmentId());
	}

	/**
	 * Inserts one row per participant, each tagged with the given appointment id rather than any
	 * id carried by the participant.
	 */
	public final void insertSipParticipants(List<SipParticipant> sipParticipant,String appointmentId){
		DatabaseHandler dbHelper = DatabaseHandler.getInstance(appContext);
		for(SipParticipant sipParticipants:sipParticipant){
            SipParticipantObj tempSipParticipant = new SipParticipantObj();
			tempSipParticipant.setAppointmentId(appointmentId);
			tempSipParticipant.setAttendDateTime(sipParticipants.getAttendDateTime());
			tempSipParticipant.setDestination(sipParticipants.getDestination());
			tempSipParticipant.setDisplayName(sipParticipants.getDisplayName());
			tempSipParticipant.setEndDateTime(sipParticipants.getEndDateTime());
			tempSipParticipant.setParticipantId(sipParticipants.getParticipantId());
			tempSipParticipant.setParticipantType(sipParticipants.getParticipantType());
			tempSipParticipant.setVendorRole(sipParticipants.getVendorRole());
			dbHelper.insert("SIPPARTICIPANTS",tempSipParticipant,"");
		}


	}
	
	/**
	 * Rows are written only when a facility is present. An empty provider list gives one row with
	 * no provider fields set here. Otherwise one row per provider is inserted, all from the same
	 * mutated object, so after the loop it still holds the last provider's values.
	 */
	public final void insertSurgeryAppointments(Context context,String appointmentId,AppointmentSurgeryObject appointmentSurgeryObject, int apptSortId){
		DatabaseHandler dbHelper = DatabaseHandler.getInstance(context);
	    if(appointmentSurgeryObject != null ) {
			if(appointmentSurgeryObject.getFacility() !=null && appointmentSurgeryObject.getProviders().isEmpty()){
				appointmentSurgeryObject.setAppointmentId(appointmentId);
				appointmentSurgeryObject.setApptSortId(apptSortId);
				dbHelper.insert("APPTS_SURGERY_TABLE", appointmentSurgeryObject, "");
			}else if(appointmentSurgeryObject.getFacility() !=null && appointmentSurgeryObject.getProviders() !=null ){
				// One row per provider, reusing the same surgery object
				for(int count= 0;count<appointmentSurgeryObject.getProviders().size();count++) {
					Providers providers = (Providers) appointmentSurgeryObject.getProviders().get(count);
					appointmentSurgeryObject.setAppointmentId(appointmentId);
					appointmentSurgeryObject.setApptSortId(apptSortId);
					// Each pass overwrites every provider field before the insert, so no row
					// carries values left over from the previous provider.
					appointmentSurgeryObject.setProviderResourceId(providers.getResourceId());
					appointmentSurgeryObject.setProviderDisplayName(providers.getDisplayName());
					appointmentSurgeryObject.setProviderDisplaySpeciality(providers.getDisplaySpecialty());
					appointmentSurgeryObject.setProviderHomePageUrl(providers.getHomePageUrl());
					appointmentSurgeryObject.setProviderDisplayOrder(providers.getDisplayOrder());
					appointmentSurgeryObject.setProviderPhoto(providers.getPhoto());
					appointmentSurgeryObject.setProviderTitle(providers.getTitle());
					dbHelper.insert("APPTS_SURGERY_TABLE", appointmentSurgeryObject, "");

				}
			}
	   }
	}

	public static void putPregnancySubscription(SubscriptionDataObject subscriptionDataObject) {
		if (subscriptionDataObject != null) {
			contentValues.put("PREGNANCY_IS_SUBSCRIBED", subscriptionDataObject.isSubscribed());
			contentValues.put("PREGNANCY_MRN", subscriptionDataObject.getMrn());
			contentValues.put("PREGNANCY_PAGEURL", subscriptionDataObject.getPageUrl());
			contentValues.put("PREGNANCY_WEEKNUMBER", subscriptionDataObject.getWeekNumber());
			contentValues.put("PREGNANCY_EMAIL_ADDRESS", subscriptionDataObject.getEmailAddress());
			contentValues.put("SUBSCRIPTION_ID", subscriptionDataObject.getSubscriptionId());
			contentValues.put("SUBSCRIPTION_CAMPAIGN_ID", subscriptionDataObject.getCampaignId());
			contentValues.put("SUBSCRIPTION_CAMPAIGN_NAME", subscriptionDataObject.getCampaignName());
			contentValues.put("SUBSCRIPTION_CAMPAIGN_TITLE", subscriptionDataObject.getCampaignTitle());
			contentValues.put("SUBSCRIPTION_PROPERTIES_GROUPID", subscriptionDataObject.getGroupId());
			contentValues.put("SUBSCRIPTION_PROPERTIES_NAME", subscriptionDataObject.getName());
			contentValues.put("SUBSCRIPTION_PROPERTIES_READ_ONLY", subscriptionDataObject.getReadonly());
			contentValues.put("SUBSCRIPTION_PROPERTIES_VALUE", subscriptionDataObject.getValue());
			contentValues.put("SUBSCRIPTION_CLINICAL_DUE_DATE",subscriptionDataObject.getClinicalDueDate());
		} else {
			Logger.error("Subscription Data Object is empty");
		}
	}

	public static void putNewBabySubscription(NewBabySubscriptionList newBabySubscriptionList) {
		if (newBabySubscriptionList != null) {
			contentValues.put("MRN", newBabySubscriptionList.getMrn());
			contentValues.put("SUBSCRIBED", newBabySubscriptionList.getSubscribed());
			contentValues.put("URL", newBabySubscriptionList.getPageUrl());
			contentValues.put("PERIODTYPE",newBabySubscriptionList.getPeriodType());
			contentValues.put("PERIOD",newBabySubscriptionList.getPeriod());
		} else {
			Logger.error("new baby object is null");
		}
	}
}
