package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.common.util.DateUtils;
import app.common.util.Logger;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptAddrsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDeptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptMeetingObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptReferralObj;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.LandingPageJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralNote;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;

public class AppointmentQueries {

	public static AppointmentQueries instance = new AppointmentQueries();
	public static Context appContext;
	/**
	 * Shared buffer that every put* method writes into. It must be assigned before any put* call.
	 * Each put overwrites only the keys it names, so keys skipped in this call keep whatever an
	 * earlier put left there.
	 */
	public static ContentValues contentValues;

	/**
	 * Gets the favorite unique facility info
	 */
	public FacList getFavInfo(String facId, FacList favList) {
		Cursor c = null;
		try {
			DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
			String query=favoriteNoDeptQuery();			
			c = handler.executeRawQuery(query,new String[]{facId});
			// Cleared first so that a facility with no matching row comes back with "" rather than
			// a value left from an earlier call.
			favList.setFacFavourite("");

			if (c != null && c.moveToFirst()) {
				// Only the value from the last row returned survives, since each row overwrites
				// the field.
				do {
					favList.setFacFavourite(c.getString(0));
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			// A failed query also leaves the favourite as "", matching the no-row case.
			favList.setFacFavourite("");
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

		// This is the same FacList that was passed in, now updated, not a new object.
		return favList;
	}


	/**
	 * Builds map data for one facility. Both favourite flags are always set to "0" when a row is
	 * found.
	 */
	public final FavoriteMapData loadFavoriteMapData(String facId) {
		FavoriteMapData map=new FavoriteMapData(); 
		Cursor c = null;
		try {
			DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
			// Only the site at position 1 is read, and both the facility and the site must be
			// undeleted. The second column is a literal empty string, so the department name
			// always comes back as "".
			String query="Select F.FACNAME,'',F.GROUPID,FS.Latitude,FS.Longitude from fac.FACS F, fac.facsites FS "+
            		"where F.facid= ? and F.facid=FS.facid and FS.pos=1 and F.isDeleted=0 and FS.isDeleted=0";           
			c = handler.executeRawQuery(query, new String[]{facId});
			// With no matching row, the caller still gets a non-null map with default fields. Only
			// an exception yields null.
			if (c != null && c.moveToFirst()) {
				do {
					map.setFacFavourite("0");
					map.setDeptFavourite("0");
					map.setFacName(c.getString(0));
					map.setDeptName(c.getString(1));
					map.setFacGroupID(c.getString(2));
					// Coordinates are read as float, which keeps about seven significant digits.
					map.setDblLat(c.getFloat(3));
					map.setDblLong(c.getFloat(4));
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			return null;
		} finally {
			// Closing has its own try so that a failure while closing is logged without replacing
			// the value being returned.
			try {
				if (c != null && !c.isClosed()) {
					c.close();			
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		return map;
	}

	/**
	 * Copies the note fields into the shared buffer. A null note is only logged.
	 */
	public static void putReferralNote(ReferralNote referralNoteObject) {
		if (referralNoteObject != null) {
			contentValues.put("REFERRALID", referralNoteObject.getReferralID());
			contentValues.put("NOTE", referralNoteObject.getNote());
			contentValues.put("NOTETYPE", referralNoteObject.getNoteType());
		} else
			Logger.error("referral Note object is null");

	}

	/**
	 * Copies the state holder fields into the shared buffer. A null object is only logged.
	 */
	public static void putReferralStateHolder(ReferralStateHolder referralStateHolderObject) {
		if (referralStateHolderObject != null) {
			contentValues.put("MRN", referralStateHolderObject.getMrn());
			contentValues.put("CLIENT", referralStateHolderObject.getClient());
			contentValues.put("CONTEXTID", referralStateHolderObject.getContextId());
			contentValues.put("CYPHERTEXT", referralStateHolderObject.getCypherText());
			contentValues.put("LOCKVALIDUNTIL", referralStateHolderObject.getLockValidUntil());
			contentValues.put("SERVERID", referralStateHolderObject.getServerId());
			contentValues.put("SESSIONID", referralStateHolderObject.getSessionId());
		} else
			Logger.error("Referral StateHolder object is Null");

	}

	public static void putEConsultSession(JSONObject eConsultSessionIDforMRNObj) {
		if (eConsultSessionIDforMRNObj != null) {
			// optString gives an empty string for a missing key, so an absent field is stored as
			// "" rather than null.
			contentValues.put("MRN", eConsultSessionIDforMRNObj.optString("MRN"));
			contentValues.put("ECJSESSIONID", eConsultSessionIDforMRNObj.optString("ECJSESSIONID"));
		}
		else Logger.error("eConsultSessionIDforMRNObj object is null");
	}

	/**
	 * Copies a sent message into the shared buffer. A null message writes nothing and is logged.
	 */
	public static void putMessageSent(MessageSentJsonObj message) {

		if (message != null) {

			contentValues.put("BODY", message.getBody());
			contentValues.put("MESSAGE_NUMBER", message.getMessageNumber());
			// Stored as the decimal text of the long from convertDateStringToLong, because
			// concatenating with "" turns the long into a String.
			contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(message.getCreated()));
			contentValues.put("DEVICE_ID", message.getDeviceID());
			contentValues.put("FROM_ADDRESS", message.getFromAddress());
			contentValues.put("MESSAGE_ID", message.getMessageID());
			contentValues.put("MESSAGE_TYPE", message.getMessageType());
			contentValues.put("MRN", message.getMrn());
			contentValues.put("NEED_TO_SEND_FLAG", message.getNeedToSendFlag());
			contentValues.put("RELID", message.getRelId());
			contentValues.put("SENT_FLAG", message.getSentFlag());
			contentValues.put("SUBJECT", message.getSubject());
			contentValues.put("SYSTEM_ID", message.getSystemID());
			contentValues.put("TO_ADDRESS", message.getToAddress());
			contentValues.put("TRANSACTION_TYPE", message.getTransactionType());
			contentValues.put("RECIPIENT", message.getRecipient());
			contentValues.put("PRIMARY_MRN", message.getPrimaryMrn());
			contentValues.put("NUMBER_OF_ATTACHMENTS", message.getNumberOfAttachments());

			if (message.getAttachments() != null) {
				int attachmentNumber = 0;
				// Attachments go into fixed slots by position in the map's iteration order, not by
				// the Integer key. The first three entries fill FIRST, SECOND and THIRD; a fourth
				// or later entry is counted but not stored.
				for (Map.Entry<Integer, String> entry : message.getAttachments().entrySet()) {
					if (attachmentNumber == 0)
						contentValues.put("FIRST_ATTACHMENT_PATH", entry.getValue());
					else if (attachmentNumber == 1)
						contentValues.put("SECOND_ATTACHMENT_PATH", entry.getValue());
					else if (attachmentNumber == 2)
						contentValues.put("THIRD_ATTACHMENT_PATH", entry.getValue());
					attachmentNumber++;
				}
			}
		} else {
			Logger.error("Message object is null");
		}
	}

	public static void putIfydProvider(IFYDWrapperObject ifydProvider) {

		if (ifydProvider != null) {
			contentValues.put("PROVIDER_ID", ifydProvider.getId());
			contentValues.put("PROVIDER_DISPLAY_NAME", ifydProvider.getDisplayName());
			contentValues.put("PROVIDER_TITLE", ifydProvider.getProviderTitle());
			contentValues.put("PROVIDER_DISPLAY_SPECIALITY", ifydProvider.getDisplaySpeciality());
			contentValues.put("PROVIDER_PHOTO", ifydProvider.getProviderPhoto());
			contentValues.put("PROVIDER_HOMEPAGE_URL", ifydProvider.getProviderHomePage());
			contentValues.put("RESOURCE_ID", ifydProvider.getResourceId());
			contentValues.put("MRN", ifydProvider.getMemberMrn());
		} else {
			Logger.error("IFYD object is null");
		}

	}

	public final void insertAppointmentAssets(List<String> assetIDs, String apptId, String mrn) {
		// A null or empty list writes nothing.
		if ((assetIDs == null) || (assetIDs.isEmpty())) {
			return;
		}

		DatabaseHandler handler = DatabaseHandler.getInstance(appContext);
		AppointmentAssetIDs appointmentAssets = null;
		// One insert per asset id, each made on its own. Duplicate ids produce separate calls, and
		// a failure part way leaves the earlier rows inserted.
		for (int i = 0; i < assetIDs.size(); i++) {
			// A fresh object per row, so no field carries over between inserts.
			appointmentAssets = new AppointmentAssetIDs();
			appointmentAssets.setMrn(mrn);
			appointmentAssets.setAppointmentID(apptId);
			appointmentAssets.setAssetID(assetIDs.get(i));
			handler.insert("APPTS_ASSET", appointmentAssets, "");
		}
	}

	public final List<QuestionnaireData> loadAppointmentQuestionnaires(String appointmentID, String MRN) {

		List<QuestionnaireData> questionnaires = new ArrayList<>();
		DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;
		// Only questionnaires with status code 0 are listed, sorted by name.
		String query = "select * from APPOINTMENTQUESTIONNAIRE where QUESTIONNAIRE_STATUS_CODE = 0 and APPOINTMENT_ID=?"
				+ " and MEMBER_MRN=? order by QUESTIONNAIRE_NAME asc ;";
		try {
			// bound as text so that a null id still matches the way the old concatenated literal did
			cursor = dbHandler.executeRawQuery(query,
					new String[]{String.valueOf(appointmentID), String.valueOf(MRN)});
			// A null id or MRN is bound as the four-letter text "null", so only rows holding that
			// text would match.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					QuestionnaireData questionnaire = new QuestionnaireData();
					// Columns are looked up by name because the query selects every column, so
					// their order is not fixed here.
					questionnaire.setStatusCode(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS_CODE")));
					questionnaire.setStatus(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_STATUS")));
					questionnaire.setMrn(cursor.getString(cursor.getColumnIndex("MEMBER_MRN")));
					questionnaire.setType(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_TYPE")));
					questionnaire.setName(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_NAME")));
					questionnaire.setAppointmentID(cursor.getString(cursor.getColumnIndex("APPOINTMENT_ID")));
					questionnaire.setiDs(cursor.getString(cursor.getColumnIndex("QUESTIONNAIRE_ID_ARRAY")));
					questionnaires.add(questionnaire);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		} finally {
			try {
				if (cursor != null && (!cursor.isClosed())) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		// Never null. On no rows or on any error the list is simply empty.
		return questionnaires;
	}

	/**
	 * Copies an inbox message into the shared buffer. A null message is only logged.
	 */
	public static void putMessageInbox(MessageInboxJsonObj message) {


		if (message != null) {
			contentValues.put("BODY", message.getBody());
			contentValues.put("CAN_BE_REPLIED", message.getCanBeReplied());
			contentValues.put("CREATED", "" + DateUtils.convertDateStringToLong(message.getCreated()));
			contentValues.put("DETAILS_LOADED", message.getDetailsLoaded());
			contentValues.put("DOCTOR_NAME", message.getDoctorName());
			// Stored as the text form of the long, like CREATED.
			contentValues.put("FIRST_READ", ""
					+ DateUtils.convertDateStringToLong(message.getFirstRead()));
			contentValues.put("FOLDER", message.getFolder());
			contentValues.put("FROM_ADDRESS", message.getFromAddress());
			contentValues.put("MESSAGE_ID", message.getMessageID());
			contentValues.put("MESSAGE_TYPE", message.getMessageType());
			contentValues.put("MRN", message.getMrn());
			contentValues.put("NUMBER_OF_ATTACHMENTS", message.getNumberOfAttachments());
			contentValues.put("PARENT_MESSAGE_ID", message.getParentMessageId());
			contentValues.put("RECIPIENT_NAME", message.getRecipientName());
			contentValues.put("RELID", message.getRelId());
			contentValues.put("SUBJECT", message.getSubject());
			contentValues.put("SYSTEM", message.getSystem());
			contentValues.put("TO_ADDRESS", message.getToAddress());
			contentValues.put("TRANSACTION_TYPE", message.getTransactionType());
			contentValues.put("TASKS", message.getTasks());

		} else
			Logger.error("Inbox Message object is null");
	}

	public static void putMessageRecipient(MessageRecipientJsonObj recipient) {
		if (recipient != null) {
			contentValues.put("IS_PCP", recipient.getIsPcp());
			// These keys differ in case from the upper-case keys used elsewhere. ContentValues
			// keys are case-sensitive, while SQLite column names are not.
			contentValues.put("mrn", recipient.getMrn());
			contentValues.put("NAME", recipient.getName());
			contentValues
			.put("OUT_OF_CONTACT_END_DATE", ""
					+ DateUtils.convertDateStringToLong(recipient.getOutOfContactEndDate()));
			contentValues.put("PROVIDER", recipient.getProvider());
			contentValues.put("RECIPIENT_ID", recipient.getRecipientId());
			contentValues.put("relID", recipient.getRelId());
		} else {
			Logger.error("Message Recipient object is null");
		}

	}

	public static void putMessageCount(MessageCountJsonObj messageCount) {
		if (messageCount != null) {
			// Keys here are mixed case and must match how this buffer is read or inserted
			// elsewhere.
			contentValues.put("relId", messageCount.getRelId());
			contentValues.put("MRN", messageCount.getMrn());
			contentValues.put("category", messageCount.getCategory());
			contentValues.put("count", messageCount.getCount());

		} else {
			Logger.error("Message count object is null");
		}
	}

	public static void putDecision(DecisionJsonObj decision) {
		if (decision != null) {
			contentValues.put("DECISION", decision.getDecision());
			contentValues.put("DID", decision.getId());
			contentValues.put("MRN", decision.getMrn());
			contentValues.put("RELID", decision.getRelId());
			contentValues.put("STATUS", decision.getStatus());
		} else {
			Logger.error("Entitlements object is null");
		}
	}

	public static void putAllergy(AllergyJsonObj allergy) {
		if (allergy != null) {
			contentValues.put("MEMBER", allergy.getMember());
			contentValues.put("ALLERGYDESC", allergy.getAllergyDesc());
		} else
			Logger.error("Allergy object is null");
	}

	public static void putLandingPage(LandingPageJsonObj landingPage) {
		if (landingPage != null) {
			contentValues.put("SECTION", landingPage.getSection());
			contentValues.put("DISPORDER", Integer.valueOf(landingPage.getDispOrder()));
			contentValues.put("TITLE", landingPage.getTitle());
			contentValues.put("ICON_OFF", landingPage.getIconOff());
			contentValues.put("ICON_ON", landingPage.getIconOn());
			contentValues.put("TAB", Integer.valueOf(landingPage.getTab()));
		}

		else
			Logger.error("Landing page object is null");
	}

	/**
	 * Flattens an appointment and its nested meeting, referral, department, address and provider
	 * into one row of keys in the shared buffer.
	 */
	public static void putAppointment(ApptJsonObj appointment) {
		if (appointment != null) {
			contentValues.put("ACTIVITYCODE", appointment.getActivityCode());
			contentValues.put("APPOINTMENTID", appointment.getAppointmentId());
			contentValues.put("APPTTYPE", appointment.getApptType());
			contentValues.put("BOOKINGGUIDELINEID", appointment.getBookingGuideLineId());
			contentValues.put("BOOKINGREASONNOTE", appointment.getBookingReasonNote());
			contentValues.put("CANCANCEL", appointment.getCanCancel());
			contentValues.put("CANRESCHEDULE", appointment.getCanReschedule());
			contentValues.put("MEMBER", Integer.valueOf(appointment.getMember()));
			contentValues.put("MRN", appointment.getMrn());
			contentValues.put("APPOINTMENTBEGINTIME", appointment.getAppointmentBeginTime());
			contentValues.put("APPOINTMENTDATE", appointment.getAppointmentDate());
			contentValues.put("SORTID", Integer.valueOf(appointment.getSortId()));
			contentValues.put("ALERTMSG", appointment.getAlertMsg());
			contentValues.put("EPIC_APPT_ID", appointment.getEpicApptId());
			contentValues.put("CHECK_IN_STATUS_ID", appointment.getCheckinStatusId());
			contentValues.put("CHECK_STATUS_DESC", appointment.getCheckStatusDesc());
			contentValues.put("BARCODE", appointment.getBarCode());
			contentValues.put("DATE_AVAILABLE_FOR_CHECKIN", appointment.getDateAvailableForCheckin());
			contentValues.put("CANCELPHONENUMBER", appointment.getcancelPhoneNumber());
			contentValues.put("RESCHEDULEPHONENUMBER", appointment.getreschedulePhoneNumber());
			contentValues.put("INSTRUCTIONTEXT", appointment.getInstructionsText());
			contentValues.put("VVMEETINGID", appointment.getVvMeetingId());
			contentValues.put("MEMBERAPPTPHONENUMBER", appointment.getMemberApptPhoneNumber());
			contentValues.put("APPOINTMENTTIME", appointment.getAppointmentTime());
			// Stored as the text form of the value, not as a numeric column.
			contentValues.put("APPOINTMENT_HAS_SURGERY", String.valueOf(appointment.getIsSurgery()));

			// Meeting and referral blocks are optional and skipped without logging. Their keys are
			// then left as they were in the shared buffer.
			ApptMeetingObj apptMeetingObj = appointment.getMeeting();
			if (apptMeetingObj != null) {
				contentValues.put("APPOINTMENTVENDOR", apptMeetingObj.getVendor());
				contentValues.put("APPOINTMENTVENDORID", apptMeetingObj.getMeetingVendorId());
				contentValues.put("APPOINTMENTROOMJOINURL", apptMeetingObj.getRoomJoinUrl());
				contentValues.put("APPOINTMENTVENDORROLE", apptMeetingObj.getVendorRole());
				contentValues.put("APPOINTMENTVENDORHOSTPIN", apptMeetingObj.getVendorHostPin());
				contentValues.put("APPOINTMENTVENDORGUESTPIN", apptMeetingObj.getVendorGuestPin());
				contentValues.put("APPOINTMENTPEXIPWEBURL", apptMeetingObj.getPexipWebUrl());
				contentValues.put("APPOINTMENTPEXIPERRORURL", apptMeetingObj.getPexipErrorUrl());
				contentValues.put("APPOINTMENTAUTHTOKEN", apptMeetingObj.getAuthToken());
				contentValues.put("APPOINTMENTMEETINGID", apptMeetingObj.getMeetingId());
				contentValues.put("APPOINTMENTMEETINGSTATUS", apptMeetingObj.getMeetingStatus());
			}

			ApptReferralObj apptReferralObj = appointment.getApptReferralObj();
			if (apptReferralObj != null) {
				contentValues.put("REFCNCLPHONENBR", apptReferralObj.getCnclPhoneNbr());
				contentValues.put("REFFACCD", apptReferralObj.getFacCd());
				contentValues.put("REFORGFACID", apptReferralObj.getOrgFacId());
				contentValues.put("REFPARRSAPTIK", apptReferralObj.getParrsAptIk());
				contentValues.put("REFPRCCD", apptReferralObj.getPrcCd());
				contentValues.put("REFPRCDESC", apptReferralObj.getPrcDesc());
				contentValues.put("REFRBKPHONENBR", apptReferralObj.getRbkPhoneNbr());
				contentValues.put("REFLINITIATIONDT", apptReferralObj.getReflInitiationDt());
				contentValues.put("REFLRSRCID", apptReferralObj.getReflRSRCId());
				contentValues.put("REFSPCLTYRQSTIK", apptReferralObj.getSpcltyRqstIk());
				contentValues.put("REFSPECCD", apptReferralObj.getSpecCd());
				contentValues.put("REQUESTSTATUSCD", apptReferralObj.getStatusCode());
				contentValues.put("REFPROBLEMSHORTDESC", apptReferralObj.getProblemShortDesc());
			}

			// A missing department is logged, and its columns and the address columns are all
			// skipped.
			if (appointment.getDepartment() != null) {

				ApptDeptJsonObj apptDeptJsonObj = appointment.getDepartment();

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

				// The address is checked only when a department exists.
				if (appointment.getDepartment().getAddress() != null) {

					ApptAddrsJsonObj apptAddrsJsonObj = appointment.getDepartment().getAddress();
					contentValues.put("ADDRESSLINE1", apptAddrsJsonObj.getAddressLine1());
					contentValues.put("ADDRESSCITY", apptAddrsJsonObj.getCity());
					contentValues.put("ADDRESSSTATE", apptAddrsJsonObj.getState());
					contentValues.put("ADDRESSZIP", apptAddrsJsonObj.getZip());

				} else
					Logger.error("Address object is null for an appointment");

			} else
				Logger.error("Department object is null for an appointment ");

			// A missing provider is logged, and its columns are skipped.
			if (appointment.getProvider() != null) {

				ProvdrJsonObj providerJsonObj = appointment.getProvider();
				contentValues.put("PROVIDERDISPLAYNAME", providerJsonObj.getDisplayName());
				contentValues.put("PROVIDERHOMEPAGEURL", providerJsonObj.getHomePageUrl());
				contentValues.put("PROVIDERIMAGEURL", providerJsonObj.getImageUrl());
				contentValues.put("RESOURCEID", providerJsonObj.getResourceId());
				contentValues.put("PROVIDERNUID", providerJsonObj.getNuid());
				contentValues.put("PROVIDERRACFID", providerJsonObj.getRacfId());

			} else
				Logger.error("Provider object is null for an appointment ");

		} else {
			Logger.error("Appointment object is null");
		}
	}

}
