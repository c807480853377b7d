package org.kp.tpmg.preventivecare.alpha.persistence;
import android.content.ContentValues;
import java.util.Map;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.messages.model.MessageRecipient;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDtJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.LandingPageJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PCPProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.Messages;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.model.json.surgery.MemberPrefWrapperObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;

// Helpers that copy various app data objects into the shared ContentValues holder.
public class DatabaseUtils {

	/**
	 * Shared holder that every method below writes into. Callers must assign it before calling any
	 * of them, or the first put throws a NullPointerException. The methods only add or overwrite
	 * keys and never clear it, so keys left by an earlier call stay in place. When two methods are
	 * called in a row, shared keys such as MRN end up with the value from the later call.
	 */
	public static ContentValues contentValues;

	/**
	 * Copies package fields into the shared holder. A null argument writes nothing and, unlike the
	 * other methods, logs nothing.
	 */
	public static void putPackageData(PackageData packageData) {
		if (null != packageData) {

		    DatabaseUtils.contentValues.put("PRODUCTTITLE", packageData.getProductTitle());
		    DatabaseUtils.contentValues.put("PACKAGETYPE", packageData.getPackageType());
		    DatabaseUtils.contentValues.put("MRN", packageData.getMrn());
		    DatabaseUtils.contentValues.put("DUEDATE", packageData.getDueDate());
		    DatabaseUtils.contentValues.put("PRODUCTTYPE", packageData.getProductType());
		    DatabaseUtils.contentValues.put("CONTENT_INDICATOR", packageData.getContentIndicator());
		    DatabaseUtils.contentValues.put("PRODUCT_DESCRIPTION", packageData.getProductDesc());
		    DatabaseUtils.contentValues.put("ISREAD", Utils.handleStrNull(packageData.getIsRead()));
		    DatabaseUtils.contentValues.put("LAST_OUTREACH_DATE", Utils.handleStrNull(packageData.getLastOutReachDate()));
		}
	}
	
	
	/**
	 * Copies display fields for one landing page entry. A null entry is logged and writes nothing.
	 */
	public static void putLandingPage(LandingPageJsonObj landingPage) {
		if (null != landingPage) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("SECTION", landingPage.getSection());
			DatabaseUtils.contentValues.put("DISPORDER", landingPage.getDispOrder());
			DatabaseUtils.contentValues.put("TITLE", landingPage.getTitle());
			DatabaseUtils.contentValues.put("ICON_OFF", landingPage.getIconOff());
			DatabaseUtils.contentValues.put("ICON_ON", landingPage.getIconOn());
			DatabaseUtils.contentValues.put("TAB", landingPage.getTab());
		}else{
			AppLogger.error("Landing page object is null");
		}
	}

	
	
	/**
	 * Writes only when both the response and its package data are present. Either one missing
	 * leads to the same log line and no writes.
	 */
	public static void putMaternityPackage(MaternityPackageJsonResponse maternityObj) {
		if (null != maternityObj && maternityObj.getPackageData() != null) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("MRN", maternityObj.getPackageData().getMrn());
			DatabaseUtils.contentValues.put("DUEDATE", maternityObj.getPackageData().getDueDate());
			DatabaseUtils.contentValues.put("SUBSCRIBED", maternityObj.getPackageData().getMSubscribed());
			DatabaseUtils.contentValues.put("URL", maternityObj.getPackageData().getPageUrl());
			DatabaseUtils.contentValues.put("WEEKNUMBER", maternityObj.getPackageData().getWeekNumber());
		}else{
			AppLogger.error("Maternity object is null");
		}
	}

	
	/**
	 * Copies member profile fields. Keys are mixed case, such as relId and guid, and ContentValues
	 * matches keys exactly as spelled. A null member is logged and writes nothing.
	 */
	public static void putMember(Members member) {
		if (null != member) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("VVPROXYACCESSENABLED", member.getVvProxyAccessEnabled());
			DatabaseUtils.contentValues.put("AGE", member.getAge());
			DatabaseUtils.contentValues.put("BIRTHDATE", member.getBirthDate());
			DatabaseUtils.contentValues.put("DISPLAYNAME", member.getDisplayName());
			DatabaseUtils.contentValues.put("EMAILADDRESS", member.getEmailAddress());
			DatabaseUtils.contentValues.put("FIRSTNAME", member.getFirstName());
			DatabaseUtils.contentValues.put("GENDERCODE", member.getGender());
			DatabaseUtils.contentValues.put("GENDERDESC", member.getGenderDesc());
			DatabaseUtils.contentValues.put("LASTNAME", member.getLastName());
			DatabaseUtils.contentValues.put("MEMBERID", member.getMemberId());
			DatabaseUtils.contentValues.put("MEMBERTYPE", member.getMemberType());
			DatabaseUtils.contentValues.put("MRN", member.getMrn());
			DatabaseUtils.contentValues.put("SORTID", member.getSortId());
			DatabaseUtils.contentValues.put("relId", member.getRelId());
			DatabaseUtils.contentValues.put("relationDesc", member.getRelationDesc());
			DatabaseUtils.contentValues.put("DEPLOYMENTDESCRIPTOR", member.getDeploymentId());
			DatabaseUtils.contentValues.put("MY_CHART_ID", member.getMyChartId());
			DatabaseUtils.contentValues.put("guid", member.getGuid());
			DatabaseUtils.contentValues.put("wprInternalId", member.getWprInternalId());
			DatabaseUtils.contentValues.put("TRACKERID", member.getTrackerId());
		}else{
			AppLogger.error("Member object is null");
		}
	}

	
	/**
	 * Copies one preference entry. A null entry is logged and writes nothing.
	 */
	public static void putMemberPreference(MemberPrefWrapperObject memberPref) {
		if (null != memberPref) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("ID", memberPref.getId());
			DatabaseUtils.contentValues.put("IDTYPE", memberPref.getIdType());
			DatabaseUtils.contentValues.put("VALUE", memberPref.getValue());
			DatabaseUtils.contentValues.put("NAME", memberPref.getName());
			DatabaseUtils.contentValues.put("PREFERANCEID", memberPref.getPreferenceId());
			DatabaseUtils.contentValues.put("PREFERENCETYPE", memberPref.getPreferenceType());
		}else{
			AppLogger.error("preference object is null");
		}
	}
	
	/**
	 * Copies a received message into the shared holder. A null message is logged and writes
	 * nothing.
	 */
	public static void putInboxMessage(Messages msgData){
		if (null != msgData) {

			// Dates are stored as the decimal text of the long from convertDateStringToLong. For
			// example, a result of 1500 is stored as "1500", not as a number.
			DatabaseUtils.contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(msgData.getCreated()));
			DatabaseUtils.contentValues.put("DOCTOR_NAME", msgData.getDoctorName());
			DatabaseUtils.contentValues.put("FIRST_READ", "" + DateUtils.convertDateStringToLong(msgData.getFirstRead()));
			// Every message copied by this method is filed under INBOX, whatever the source object
			// holds.
			DatabaseUtils.contentValues.put("FOLDER", "INBOX");
			DatabaseUtils.contentValues.put("FROM_ADDRESS", msgData.getFromAddress());
			DatabaseUtils.contentValues.put("MESSAGE_ID", msgData.getMessageId());
			DatabaseUtils.contentValues.put("MESSAGE_TYPE", msgData.getMessageType());
			DatabaseUtils.contentValues.put("MRN", msgData.getMrn());
			DatabaseUtils.contentValues.put("NUMBER_OF_ATTACHMENTS", msgData.getNumberOfAttachments());
			DatabaseUtils.contentValues.put("RECIPIENT_NAME", msgData.getRecipient());
			DatabaseUtils.contentValues.put("RELID", msgData.getRelId());
			DatabaseUtils.contentValues.put("SUBJECT", msgData.getSubject());
			DatabaseUtils.contentValues.put("SYSTEM", msgData.getSystem());
			DatabaseUtils.contentValues.put("TO_ADDRESS", msgData.getToAddress());
			DatabaseUtils.contentValues.put("TRANSACTION_TYPE", msgData.getTransactionType());
			// Stored as its text form, so true is written as "true".
			DatabaseUtils.contentValues.put("hasmoremessage", String.valueOf(msgData.getHasmoremessage()));
			DatabaseUtils.contentValues.put("FIRSTNAME", msgData.getFirstName());
		}else{
			AppLogger.error("Inbox Message object is null");
		}
	}
	
	/**
	 * Writes a superset of putSentMessage's keys: the message number, recipient, primary MRN,
	 * attachment count, up to three attachment paths, and the non-editable body.
	 */
	public static void putSentMessageWithAttachments(MessageSentJsonObj messageObj) {
		if (null != messageObj) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("BODY", messageObj.getBody());
			DatabaseUtils.contentValues.put("MESSAGE_NUMBER", messageObj.getMessageNumber());
			DatabaseUtils.contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(messageObj.getCreated()));
			DatabaseUtils.contentValues.put("DEVICE_ID", messageObj.getDeviceID());
			DatabaseUtils.contentValues.put("FROM_ADDRESS", messageObj.getFromAddress());
			DatabaseUtils.contentValues.put("MESSAGE_ID", messageObj.getMessageID());
			DatabaseUtils.contentValues.put("MESSAGE_TYPE", messageObj.getMessageType());
			DatabaseUtils.contentValues.put("MRN", messageObj.getMrn());
			DatabaseUtils.contentValues.put("NEED_TO_SEND_FLAG", messageObj.getNeedToSendFlag());
			DatabaseUtils.contentValues.put("RELID", messageObj.getRelId());
			DatabaseUtils.contentValues.put("SENT_FLAG", messageObj.getSentFlag());
			DatabaseUtils.contentValues.put("SUBJECT", messageObj.getSubject());
			DatabaseUtils.contentValues.put("SYSTEM_ID", messageObj.getSystemID());
			DatabaseUtils.contentValues.put("TO_ADDRESS", messageObj.getToAddress());
			DatabaseUtils.contentValues.put("TRANSACTION_TYPE", messageObj.getTransactionType());
			DatabaseUtils.contentValues.put("RECIPIENT", messageObj.getRecipient());
			DatabaseUtils.contentValues.put("PRIMARY_MRN", messageObj.getPrimaryMrn());
			DatabaseUtils.contentValues.put("NUMBER_OF_ATTACHMENTS", messageObj.getNumberOfAttachments());
			
			/* attachments: up to three paths are stored */
			if(messageObj.getAttachments() != null){
				int i = 0;
				
				// Only the first three entries, in the order the map's entrySet yields them, are
				// stored. Any further entries are skipped, but i still counts them. With fewer
				// than three entries, the remaining path keys are not written at all, so a value
				// already in the shared holder for that key is kept. For example, two attachments
				// fill FIRST_ and SECOND_ATTACHMENT_PATH and leave THIRD_ATTACHMENT_PATH
				// untouched.
				for (Map.Entry<Integer, String> attachment : messageObj.getAttachments().entrySet()) {
					if(i == 0){
						DatabaseUtils.contentValues.put("FIRST_ATTACHMENT_PATH", attachment.getValue());
					}else if(i == 1){
						DatabaseUtils.contentValues.put("SECOND_ATTACHMENT_PATH", attachment.getValue());
					}else if(i == 2){
						DatabaseUtils.contentValues.put("THIRD_ATTACHMENT_PATH", attachment.getValue());
					}
					i++;
				}
			}
			
			// nonEditableBody
			DatabaseUtils.contentValues.put("BODY_REPLY_FAILED_TEXT", messageObj.getNonEditableBody());

		}else{
			AppLogger.error("Message object is null");
		}
	}

	
	/**
	 * Copies one recipient into the shared holder. A null recipient is logged and writes nothing.
	 */
	public static void putMessageRecipient(MessageRecipient recipient){
		if (null != recipient) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("IS_PCP", recipient.isPcP());
			DatabaseUtils.contentValues.put("MRN", recipient.getMrn());
			DatabaseUtils.contentValues.put("NAME", recipient.getName());
			// Stored as the text of the converted long, the same as the message dates.
			DatabaseUtils.contentValues.put("OUT_OF_CONTACT_END_DATE", "" + DateUtils.convertDateStringToLong(recipient.getOutOfContactEndDate()));
			// Always written as an empty string. The recipient object does not supply this value.
			DatabaseUtils.contentValues.put("PROVIDER", "");
			DatabaseUtils.contentValues.put("RECIPIENT_ID", recipient.getRecipientID());
			DatabaseUtils.contentValues.put("RELID", recipient.getRelId());
		}else{
			AppLogger.error("Message Recipient object is null");
		}
	}
	
	/**
	 * Writes the common sent-message keys only. No attachment paths, recipient or primary MRN are
	 * set here.
	 */
	public static void putSentMessage(MessageSentJsonObj messageObj) {
		if (null != messageObj) {
			
			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("BODY", messageObj.getBody());
			DatabaseUtils.contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(messageObj.getCreated()));
			DatabaseUtils.contentValues.put("DEVICE_ID", messageObj.getDeviceID());
			DatabaseUtils.contentValues.put("FROM_ADDRESS", messageObj.getFromAddress());
			DatabaseUtils.contentValues.put("MESSAGE_ID", messageObj.getMessageID());
			DatabaseUtils.contentValues.put("MESSAGE_TYPE", messageObj.getMessageType());
			DatabaseUtils.contentValues.put("MRN", messageObj.getMrn());
			DatabaseUtils.contentValues.put("NEED_TO_SEND_FLAG", messageObj.getNeedToSendFlag());
			DatabaseUtils.contentValues.put("RELID", messageObj.getRelId());
			DatabaseUtils.contentValues.put("SENT_FLAG", messageObj.getSentFlag());
			DatabaseUtils.contentValues.put("SUBJECT", messageObj.getSubject());
			DatabaseUtils.contentValues.put("SYSTEM_ID", messageObj.getSystemID());
			DatabaseUtils.contentValues.put("TO_ADDRESS", messageObj.getToAddress());
			DatabaseUtils.contentValues.put("TRANSACTION_TYPE", messageObj.getTransactionType());
		}else{
			AppLogger.error("Sent Messsage object is  null" );
		}
	}

	/**
	 * Copies the primary care provider and its department into the shared holder. A null provider
	 * object writes nothing.
	 */
	public static void putProvider(ProviderJsonObj providerObj) {
		if (null != providerObj) {
			
			// Provider and department are handled independently. A missing provider still lets the
			// department fields be written, and a missing department still lets the provider
			// fields be written.
			PCPProvdrJsonObj pcpProvider = providerObj.getPcpProvider();
			ApptDtJsonObj appDetail = providerObj.getDepartment();
			
			if(pcpProvider != null){
				// Put the JSON objects and key values
				DatabaseUtils.contentValues.put("NUID", pcpProvider.getNuid());
				DatabaseUtils.contentValues.put("RESOURCEID", pcpProvider.getResourceId());
				DatabaseUtils.contentValues.put("MRN", pcpProvider.getMrn());
				DatabaseUtils.contentValues.put("MEMBER", pcpProvider.getMember());
				DatabaseUtils.contentValues.put("REL_ID", pcpProvider.getRelId());
				DatabaseUtils.contentValues.put("DISPLAYNAME", pcpProvider.getDisplayName());
				DatabaseUtils.contentValues.put("FIRSTNAME", pcpProvider.getFirstName());
				DatabaseUtils.contentValues.put("LASTNAME", pcpProvider.getLastName());
				DatabaseUtils.contentValues.put("TITLE", pcpProvider.getTitle());
				DatabaseUtils.contentValues.put("HOMEPAGEURL", pcpProvider.getHomePageUrl());
				DatabaseUtils.contentValues.put("PHOTOURL" , pcpProvider.getImageUrl());
				
				DatabaseUtils.contentValues.put("EMAILADDRESS", pcpProvider.getHomePageUrl());
				DatabaseUtils.contentValues.put("LINKAGE", pcpProvider.getLinkage());
				DatabaseUtils.contentValues.put("SPECIALTYNAME", pcpProvider.getSpecialtyName());
				// DISPLAYORDER comes from the outer object, but it is written only when the
				// provider part is present.
				DatabaseUtils.contentValues.put("DISPLAYORDER", providerObj.getDisplayOrder());
			}else{
				AppLogger.error("PCP Provider object is null");
			}
			
			if(appDetail != null){
				// Put the JSON objects and key values
				DatabaseUtils.contentValues.put("DEPARTMENTID", Utils.handleStrNull(appDetail.getDepartmentId()));
				DatabaseUtils.contentValues.put("DEPARTMENTNAME", Utils.handleStrNull(appDetail.getDepartmentName()));
				DatabaseUtils.contentValues.put("SUBDEPARTMENTID", Utils.handleStrNull(appDetail.getSubDepartmentId()));
				DatabaseUtils.contentValues.put("FACILITYID", Utils.handleStrNull(appDetail.getFacilityId()));
				DatabaseUtils.contentValues.put("FACILITYNAME", Utils.handleStrNull(appDetail.getFacilityName()));
				
				// ADDRESSLINE is always set once a department exists. It is an empty string when
				// there is no address, and otherwise the first address line only.
				if(appDetail.getAddress() != null){
					DatabaseUtils.contentValues.put("ADDRESSLINE", Utils.handleStrNull(appDetail.getAddress().getAddressLine1()));
				}
				else
					DatabaseUtils.contentValues.put("ADDRESSLINE", "");
			}else{
				AppLogger.error("PCP Department object is null");
			}
		}else{
			AppLogger.error("Provider object is null");
		}
	}
	
	/**
	 * Copies the MRN and session id from a raw JSON object. A null object writes nothing.
	 */
	public static void putEConsultSession2(JSONObject eConsultSession2){
		if (null != eConsultSession2) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("MRN", eConsultSession2.optString("MRN"));
			DatabaseUtils.contentValues.put("ECJSESSIONID", eConsultSession2.optString("ECJSESSIONID"));
			
		}else{
			AppLogger.error("Appointment eConsultSessionID for MRN Obj object is null");
		}
	}
	
	/**
	 * Copies the referral state fields. A null holder is logged and writes nothing.
	 */
	public static void putReferralState(ReferralStateHolder refStHolder){
		if (null != refStHolder) {

			// Put the JSON objects and key values
			DatabaseUtils.contentValues.put("MRN", refStHolder.getMrn());
			DatabaseUtils.contentValues.put("CLIENT", refStHolder.getClient());
			DatabaseUtils.contentValues.put("CONTEXTID", refStHolder.getContextId());
			DatabaseUtils.contentValues.put("CYPHERTEXT", refStHolder.getCypherText());
			DatabaseUtils.contentValues.put("LOCKVALIDUNTIL", refStHolder.getLockValidUntil());
			DatabaseUtils.contentValues.put("SERVERID", refStHolder.getServerId());
			DatabaseUtils.contentValues.put("SESSIONID", refStHolder.getSessionId());
			
		}else{
			AppLogger.error("Appointment StateHolder object is Null");
		}
	}
	
	/**
	 * Copies one appointment into the shared holder. Text fields go through handleStrNull. A null
	 * appointment writes nothing.
	 */
	public static void putAppointment(AppointmentListWrapperClass apptObj){
		if (null != apptObj) {

			contentValues.put("MRN", Utils.handleStrNull(apptObj.getMrn()));
			contentValues.put("FIRST_NAME", Utils.handleStrNull(apptObj.getMemberFName()));
			contentValues.put("LAST_NAME", Utils.handleStrNull(apptObj.getMemberLName()));
			contentValues.put("MEMBER_TYPE", Utils.handleStrNull(apptObj.getMemberType()));
			contentValues.put("ACTIVITYCODE", Utils.handleStrNull(apptObj.getActivityCode()));
			contentValues.put("APPOINTMENT_DESCRIPTION", Utils.handleStrNull(apptObj.getAppointmentDescription()));
			// Non-text values such as the index, the rule flags, the duration and the video visit
			// flags are passed as they come, without handleStrNull.
			contentValues.put("APPOINTMENT_INDEX", apptObj.getAppointmentIndex());
			contentValues.put("APPOINTMENTID", Utils.handleStrNull(apptObj.getAppointmentKey()));
			
			contentValues.put("APPOINTMENT_CANCANCEL", apptObj.getAppointmentRulesCancellable());
			contentValues.put("APPOINTMENT_CANRESCHEDULE", apptObj.getAppointmentRulesReschedulable());
			contentValues.put("APPOINTMENT_INQUIRABLE", apptObj.getAppointmentRulesInquirable());
			contentValues.put("APPOINTMENT_SCHEDULEABLE", apptObj.getAppointmentRulesScheduleable());
			
			contentValues.put("APPOINTMENT_TYPE", Utils.handleStrNull(apptObj.getAppointmentType()));
			contentValues.put("APPOINTMENT_TYPE_CODE", Utils.handleStrNull(apptObj.getAppointmentTypeCode()));
			contentValues.put("ARRIVAL_TIME", Utils.handleStrNull(apptObj.getAppointmentTypeDetailArrivalTime()));
			contentValues.put("AVAILABILITY_CODE", Utils.handleStrNull(apptObj.getAppointmentTypeDetailAvailabilityCode()));
			contentValues.put("BOOKINGGUIDE_LINEID", Utils.handleStrNull(apptObj.getAppointmentTypeDetailBookingGuidelineId()));
			contentValues.put("APPOINTMENTDETAILDESCRIPTION", Utils.handleStrNull(apptObj.getAppointmentTypeDetailDescription()));
			contentValues.put("APPOINTMENTDETAIL_HC", apptObj.getAppointmentTypeDetailHC());
			contentValues.put("INSTRUCTION_CODE", Utils.handleStrNull(apptObj.getAppointmentTypeDetailInstructionCode()));
			contentValues.put("APPOINTMENT_HAS_SURGERY", apptObj.getAppointmentTypeDetailSurgery());
			contentValues.put("IS_TELEPHONE_APPT", apptObj.getAppointmentTypeDetailThisATelephoneAppt());
			contentValues.put("IS_VIDEO_VISIT_APPT", apptObj.getAppointmentTypeDetailThisAVideoAppt());
			
			contentValues.put("COPAY_PAYMENT_AUTHORIZED", apptObj.getCopayPaymentAuthorized());
			contentValues.put("COPAY_PAYMENT_STATUS", Utils.handleStrNull(apptObj.getCopayPaymentStatus()));
			contentValues.put("COPAY_VALUE_MONEY", Utils.handleStrNull(apptObj.getCopayValueMoney()));
			
			contentValues.put("APPOINTMENT_CREATED", Utils.handleStrNull(apptObj.getCreated()));
			contentValues.put("ECHECKIN_DATE_AVAILABLE", Utils.handleStrNull(apptObj.getEcheckInDateAvailable()));
			contentValues.put("ECHECKIN_STATUS_ABBR", Utils.handleStrNull(apptObj.getEcheckInStatusAbbreviation()));
			contentValues.put("ECHECKIN_STATUS_DESCRIPTION", Utils.handleStrNull(apptObj.getEcheckInStatusDescription()));
			contentValues.put("ECHECKIN_STATUS_NUMBER", Utils.handleStrNull(apptObj.getEcheckInStatusNumber()));
			contentValues.put("echeckInStatusTitle", Utils.handleStrNull(apptObj.getEcheckInStatusTitle()));
			
			contentValues.put("APPOINTMENT_END_TITME", Utils.handleStrNull(apptObj.getEnd()));
			contentValues.put("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER", Utils.handleStrNull(apptObj.getLocationCancelPhoneNumber()));
			
			contentValues.put("DEPARTMENT_ID", Utils.handleStrNull(apptObj.getLocationDepartmentId()));
			contentValues.put("DEPARTMENT_NAME", Utils.handleStrNull(apptObj.getLocationDepartmentName()));
			
			contentValues.put("LOCATION_DESCRIPTION", Utils.handleStrNull(apptObj.getLocationDescription()));
			
			contentValues.put("FACILITY_ID", Utils.handleStrNull(apptObj.getLocationFacilityId()));
			contentValues.put("FACILITY_NAME", Utils.handleStrNull(apptObj.getLocationFacilityName()));
			
			contentValues.put("LOCATION_REBOOK_PHONENUMBER", Utils.handleStrNull(apptObj.getLocationReebookPhoneNumber()));
			
			contentValues.put("FACILITY_CITY", Utils.handleStrNull(apptObj.getLocationAddressCity()));
			contentValues.put("FACILITY_POSTAL_CODE", Utils.handleStrNull(apptObj.getLocationAddressPostalCode()));
			contentValues.put("FACILITY_STATE", Utils.handleStrNull(apptObj.getLocationAddressState()));
			contentValues.put("FACILITY_STREET", Utils.handleStrNull(apptObj.getLocationAddressStreet()));
			
			contentValues.put("APPOINTMENT_DURATION", apptObj.getMinutesDuration());
			contentValues.put("PATIENT_INSTRUCTION", Utils.handleStrNull(apptObj.getPatientInstruction()));
			contentValues.put("PATIENT_ROUTING_CODE", Utils.handleStrNull(apptObj.getPatientRoutingCode()));
			contentValues.put("APPOINTMENT_SOURCE", Utils.handleStrNull(apptObj.getSource()));
			contentValues.put("APPOINTMENT_SPECIALITY", Utils.handleStrNull(apptObj.getSpecialty()));
			contentValues.put("APPOINTMENT_TIME", Utils.handleStrNull(apptObj.getStart()));
			contentValues.put("APPOINTMENT_STATUS", Utils.handleStrNull(apptObj.getStatus()));
			
			contentValues.put("VIDEO_VISIT_ADHOC", apptObj.getVideoVisitAdhoc());
			contentValues.put("VIDEO_VISIT_IN_MEETING", apptObj.getVideoVisitInMeeting());
			contentValues.put("VIDEO_VISIT_MEETING_STATUS", Utils.handleStrNull(apptObj.getVideoVisitMeetingStatus()));
			contentValues.put("VIDEO_VISIT_ROOM_JOIN_URL", Utils.handleStrNull(apptObj.getVideoVisitRoomJoinUrl()));
			contentValues.put("VIDEO_VISIT_ROOM_KEY", Utils.handleStrNull(apptObj.getVideoVisitRoomKey()));
			contentValues.put("VIDEO_VISIT_SHOW_JOIN", apptObj.getVideoVisitShowJoinNow());
			contentValues.put("VIDEO_VISIT_MEETING_ID", Utils.handleStrNull(apptObj.getVideoVisitVvMeetingId()));
			
			contentValues.put("APPOINTMENT_STATE", Utils.handleStrNull(apptObj.getAppointmentState()));
			contentValues.put("APPOINTMENT_COMMENT", Utils.handleStrNull(apptObj.getComment()));
			
			contentValues.put("APPOINTMENT_PROVIDERS", Utils.handleStrNull(apptObj.getProviders()));
			contentValues.put("APPOINTMENT_IDENTIFIERS", Utils.handleStrNull(apptObj.getIdentifiers()));
			contentValues.put("APPOINTMENT_ENC_CSN", Utils.handleStrNull(apptObj.getEncCSN()));
			contentValues.put("APPOINTMENT_QUESTIONNAIRE", Utils.handleStrNull(apptObj.getQuestionnaire()));
			contentValues.put("APPOINTMENT_REPORT_GROUP_CATEGORY", Utils.handleStrNull(apptObj.getReportGroupersCategory()));
			contentValues.put("APPOINTMENT_SEARCH_METADATA", Utils.handleStrNull(apptObj.getSearchMetaData()));
			contentValues.put("APPOINTMENT_REFERRAL", Utils.handleStrNull(apptObj.getReferral()));
			
			contentValues.put("APPOINTMENT_LOCATION_ADDITIONAL_INFO", Utils.handleStrNull(apptObj.getLocationAdditionalInfo()));
			
			// Every appointment copied here gets "0" for this flag, since the source object
			// carries no such value.
			contentValues.put("IS_DIRTY_APPOINTMENT", "0");
			
			contentValues.put("APPOINTMENT_ADDITIONAL_INFO", Utils.handleStrNull(apptObj.getAppointmentAdditionalInfo()));
			
		}else{
			AppLogger.error("Appointment object is null");
		}
	}

	
	/**
	 * Copies subscription and resource fields. A null object writes nothing and, like
	 * putPackageData, logs nothing.
	 */
	public static void putPregnancySubscription(PregnancyAndNewBabySubscriptionWrapperObject obj) {
		if(obj != null){
			
			contentValues.put("MRN", obj.getMrn());
			contentValues.put("EMAILADDRESS", obj.getEmailAddress());
			contentValues.put("IS_PREGNANT", obj.isPregnant());
			contentValues.put("IS_NEWBABY", obj.isNewBaby());
			
			contentValues.put("CAMPAIGN_ID", obj.getCampaignId());
			contentValues.put("CAMPAIGN_NAME", obj.getCampaignName());
			contentValues.put("SUBSCRIPTION_ID", obj.getSubscriptionID());
			contentValues.put("PAGE_URL", obj.getPageUrl());
			contentValues.put("WEEK_NUMBER", obj.getWeekNumber());
			contentValues.put("LAST_OUTREACH_DATE", obj.getLastOutreachDate());
			contentValues.put("DUE_DATE", obj.getDueDate());
			
			// Resource
			contentValues.put("PREGNANCY_RESOURCE_TITLE", obj.getResourceTitle());
			contentValues.put("PREGNANCY_RESOURCE_SUBTITLE", obj.getResourceSubTitle());
			contentValues.put("PREGNANCY_RESOURCE_DISPLAY_ORDER", obj.getResourceDisplayOrder());
			contentValues.put("PREGNANCY_RESOURCE_NAV_TYPE", obj.getResourceNavType());
			contentValues.put("PREGNANCY_RESOURCE_NAV_TYPE_DATE", obj.getResourceNavTypeData());
			contentValues.put("PREGNANCY_RESOURCE_SENT_DATE", obj.getResourceSentDate());
			contentValues.put("PREGNANCY_RESOURCE_PRIORITY", obj.getResourcePriority());
			contentValues.put("PERIOD_TYPE", obj.getPeriodType());
			contentValues.put("PERIOD", obj.getPeriod());
			contentValues.put("DESCRIPTION", obj.getDescription());
			
		}
	}


}
