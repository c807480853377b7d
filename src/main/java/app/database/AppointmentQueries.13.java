package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PreferenceStore;
import app.data.facade.DataServiceFacade;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Asset;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYD;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYDResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InterruptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberApptsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Provider;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.Resource;

/**
 * This class handles all appointment, messages related database queries
 */
public class AppointmentQueries {

	/**
	 * The class is used through this shared instance. appContext must be set before any method
	 * that calls DatabaseHandler.getInstance(appContext).
	 */
	public static AppointmentQueries instance = new AppointmentQueries();
	public static Context appContext;

	/**
	 * A null list leaves every table untouched. An empty list still clears all six appointment
	 * tables and inserts nothing.
	 */
	public void setAppointmentInfoData(List<MemberApptsJsonObj> pAppointmentInfoObjs) {
		if (pAppointmentInfoObjs != null) {
			clearDBTable("APPOINTMENT");
			clearDBTable("APPOINTMENTQUESTIONNAIRE");
			clearDBTable("APPTS_ASSET");
			clearDBTable("SIPPARTICIPANTS");
			clearDBTable("APPOINTMENTREFERRALTABLE");
			clearDBTable("APPTS_SURGERY_TABLE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);

			for (MemberApptsJsonObj apptInfoObj: pAppointmentInfoObjs) {
				List<ApptJsonObj> appts = apptInfoObj.getAppointments();
				for (ApptJsonObj appt: appts) {
					// The MRN is copied onto the appointment first, because the questionnaire,
					// asset and APPOINTMENT inserts below all read appt.getMrn().
					appt.setMrn(apptInfoObj.getMrn());
					if (apptInfoObj.geteConsultJSessionId() != null)
					{
						// This runs once per appointment, so a member with three appointments
						// writes the same session id three times.
						updateEConsultJSessionID(apptInfoObj.getMrn(), apptInfoObj.geteConsultJSessionId());
					}
					insertQuestionnaires(appt.getQuestionnaires(), appt.getAppointmentId(), appt.getMrn());
					insertSurgeryAppointments(appContext, appt.getAppointmentId(), appt.getAppointmentSurgeryObject(), appt.getSortId());
					if (appt.getApptReferralObj() != null) {
						insertAppointmentReferral(appt.getAppointmentId());}
					// Referral asset ids are saved only when a referral object is present.
					if (appt.getApptReferralObj() != null && appt.getApptReferralObj().getAssetIds() != null) { /*saving assets related to referral */
						insertAppointmentAssets(appt.getApptReferralObj().getAssetIds(), appt.getAppointmentId(), appt.getMrn());
					}
					if (appt.getMeeting() != null && appt.getMeeting().getSipParticipants() != null && !appt.getMeeting().getSipParticipants().isEmpty() ) {
						insertSipParticipants(appt.getMeeting().getSipParticipants(), appt.getAppointmentId());
					}
					// The appointment row goes in after its child rows, which are keyed by the
					// same appointment id.
					dh.insert("APPOINTMENT", appt,"");
				}
			}
		}
	}

	/**
	 * REFSTATEHOLDER is never cleared here. Each MRN's row is updated if it already exists and
	 * inserted otherwise.
	 */
	public void setAppointmentStateHolderInfoData(List<MemberApptsJsonObj> pStateHolderObjList) {
		if (pStateHolderObjList != null) {
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			List<ReferralStateHolder> refStateHolders = new ArrayList<>();
			for (MemberApptsJsonObj memberApptsJsonObj  : pStateHolderObjList) {
				ReferralStateHolder stateHolderObj = memberApptsJsonObj.getApptStateHolder();
				if(stateHolderObj!= null) {
					stateHolderObj.setMrn(memberApptsJsonObj.getMrn());
					if(getStateHolderWithMrn(memberApptsJsonObj.getMrn()) > 0) {
						dh.update("REFSTATEHOLDER",stateHolderObj,"MRN = ?",new String[]{memberApptsJsonObj.getMrn()});
					} else {
						dh.insert("REFSTATEHOLDER",stateHolderObj,"");
					}
					refStateHolders.add(stateHolderObj);
				}
			}
			// AppState is replaced only when at least one holder was found. An input with no
			// holders keeps the previous in-memory list.
			if (!refStateHolders.isEmpty()) {
				AppState.getInstance().setRefApptStateHolderList(refStateHolders);
			}
		}
	}

	/**
	 * Always returns true, whether or not anything was written.
	 */
	public boolean setMemberInfoData(List<MbrInfoJsonObj> pMemberInfoObjs) {
		if (pMemberInfoObjs != null) {
			clearDBTable("MEMBER");
			clearDBTable("ALLERGY");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MbrInfoJsonObj memberInfoObj : pMemberInfoObjs) {
				dh.insert("MEMBER", memberInfoObj, "");
				List<AllergyJsonObj> allergyObjList = memberInfoObj.getAllergies();
				if (allergyObjList != null) {
					for (AllergyJsonObj allergyObj : allergyObjList) {
						// Allergy rows are linked to their member by member id, not by MRN.
						allergyObj.setMember(memberInfoObj.getMemberId());
						dh.insert("ALLERGY", allergyObj, "");
					}
				}
			}
		}
		return true;
	}

	public boolean setEntitlementsData(List<EntitlementJsonObj> pEntitlementJsonObj) {
		// Unlike the other setters, an empty list does not clear Entitlements, so the existing
		// rows survive.
		if (pEntitlementJsonObj != null && pEntitlementJsonObj.size() > 0) {
			clearDBTable("Entitlements");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (EntitlementJsonObj entitlementObj: pEntitlementJsonObj) {
				if (entitlementObj.getDecisions() != null) {
					for (DecisionJsonObj decisionObj: entitlementObj.getDecisions()) {
						// Decisions are flattened into one table, and each row carries the relId
						// and MRN of its entitlement.
						decisionObj.setRelId(entitlementObj.getRelId());
						decisionObj.setMrn(entitlementObj.getMrn());
						dh.insert("Entitlements", decisionObj, "");
					}
				}
			}
		}
		return true;
	}

	public boolean setAlertData(List<MessageCountJsonObj> pMessageCountJsonObj) {
		if (pMessageCountJsonObj != null) {
			clearDBTable("Alert");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MessageCountJsonObj messageCount: pMessageCountJsonObj) {
				dh.insert("Alert", messageCount, "");
			}
		}
		return true;
	}

	public void setAppProfileInterruptData(List<InterruptJsonObj> pInterruptObjList) {
		// INTERRUPTLIST is cleared even when the list is null or empty, so no data means no
		// interrupt rows.
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		clearDBTable("INTERRUPTLIST");
		if(pInterruptObjList!=null && !pInterruptObjList.isEmpty()){
			for(InterruptJsonObj interruptJsonObj:pInterruptObjList) {
				insertInterruptList(dh, interruptJsonObj, "appProfile");
			}
		}
	}

	public boolean setMessageRecipientData(List<MessageRecipientListJsonObj> pMsgRecipientListJsonObj) {
		if (pMsgRecipientListJsonObj != null) {
			clearDBTable("Message_recipient");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MessageRecipientListJsonObj msgRecipientList: pMsgRecipientListJsonObj) {
				for (MessageRecipientJsonObj msgRecipient: msgRecipientList.getMessageRecipient()) {
					msgRecipient.setMrn(msgRecipientList.getMrn());
					msgRecipient.setRelId(msgRecipientList.getRelId());
					dh.insert("Message_recipient", msgRecipient, "");
				}
			}
		}
		return true;
	}

	public boolean setMessageInboxDataInDB(List<MessageInboxListJsonObj> pMessageInboxListJsonObj, int pInboxInfoId) {
		if (pMessageInboxListJsonObj != null) {
			// Message_Inbox is cleared only when pInboxInfoId is 216. Any other id appends to the
			// rows already stored.
			if (216 == pInboxInfoId) {
				clearDBTable("Message_Inbox");
			}
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MessageInboxListJsonObj inboxList : pMessageInboxListJsonObj) {
				// Only a non-empty last message id is recorded as a key.
				if (inboxList.getLastEPICMessageId() != null && inboxList.getLastEPICMessageId().length() > 0) {
					addEpicMessageKey(inboxList);
				}
				for (MessageInboxJsonObj inbox: inboxList.getMessageHeaderList()) {
					inbox.setMrn(inboxList.getMrn());
					inbox.setRelId(inboxList.getRelId());
					dh.insert("Message_Inbox", inbox, "");
				}
			}
		}
		return true;
	}

	/**
	 * Outbox rows are only ever appended here. Nothing in this class clears Message_Outbox.
	 */
	public boolean setMessageSentDataInOutboxDB(MessageSentJsonObj pMessageSentJsonObj, String pPrimaryMRN) {
		if (pMessageSentJsonObj != null) {
			pMessageSentJsonObj.setPrimaryMrn(pPrimaryMRN);
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			dh.insert("Message_Outbox", pMessageSentJsonObj, "");
		}
		return true;
	}

	public boolean isUserCanAccessOnlineBooking(String mrn)  {
		boolean canAccess = false;
		String decisionId = "314";
		Cursor lmRefPH;
		lmRefPH = null;
		// Any row for DID 314 whose DECISION is not 'D' grants access. A row with a NULL DECISION
		// does not count, because NULL != 'D' is not true in SQL.
		String query = "Select * from Entitlements where mrn=? and DECISION !='D' and DID='"+decisionId+"';";
		try {
			lmRefPH = DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{mrn});
			if ((lmRefPH != null) && (lmRefPH.getCount() > 0)) {
				canAccess = true;
			}
		} catch (Exception e) {
			// Any query failure is logged, and the method answers false.
			Logger.exception(e.getMessage());
		}
		finally {
			try {
				if (lmRefPH != null && !lmRefPH.isClosed())
					lmRefPH.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return canAccess;
	}

	public boolean isProxyAccessEnabled(String mrn)  {
		boolean isProxyAccessEnabled = false;
		String yn="";
		Cursor lmRefPH;
		lmRefPH = null;
		String query = "Select VVPROXYACCESSENABLED from MEMBER where MRN=? ;";
		try {
			lmRefPH = DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{mrn});
			if (lmRefPH != null) {
				if (lmRefPH.moveToFirst()) {
					do {
						// If several rows match, the value from the last row wins.
						yn = lmRefPH.getString(0);
					} while (lmRefPH.moveToNext());
				}
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		}
		finally {
			try {
				if (lmRefPH != null && !lmRefPH.isClosed())
					lmRefPH.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		// Only "Y" in any case gives true. A null, empty or absent value means false.
		if(null!=yn && yn.length()>0){
			isProxyAccessEnabled= "Y".equalsIgnoreCase(yn);
		}
		return isProxyAccessEnabled;
	}

	public boolean isReferralObjAvailable(String appointmentID) {
		// quotes are doubled so the id cannot end the SQL string literal
		String escapedAppointmentID = appointmentID == null ? null : appointmentID.replace("'", "''");
		String query = "select * FROM APPOINTMENTREFERRALTABLE where APPOINTMENTID='" + escapedAppointmentID + "';";
		if(getCount(query)>0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setFavoriteFacilities(List<FavFacJsonObj> pFavFacJsonObj) {
		// FAVORITES is cleared before the loop, so the stored favorites are exactly this list.
		clearDBTable("FAVORITES");
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		for (FavFacJsonObj favFac: pFavFacJsonObj) {
			ContentValues contentValues = new ContentValues();
			// Null ids are stored as empty strings, and every row is marked favorite "1".
			contentValues.put("facid", (favFac.getFacilityId() == null ? "" : favFac.getFacilityId()));
			contentValues.put("deptid", (favFac.getFavoriteDeptIds() == null ? "" : favFac.getFavoriteDeptIds()));
			contentValues.put("favorite", "1");
			dh.insert("FAVORITES", contentValues);
		}
	}

	public boolean setAddedAppointmentToDB(String appointmentId, String mrn, String calendarId, String isApptAdded, String appointmentDate, String serverSync) {
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("APPOINTMENTID", appointmentId);
		contentValues.put("MRN", mrn);
		contentValues.put("CALENDER_ID", calendarId);
		contentValues.put("CAL_APPT_IS_ADDED", isApptAdded);
		contentValues.put("APPOINTMENTDATE", appointmentDate);
		contentValues.put("CAL_SERVER_SYNC", serverSync);
		// Returns false only when the insert throws.
		try {
			dh.insert("APPTCALENDAR", contentValues);
			return true;
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			return false;
		}
	}

	/**
	 * The update matches on both message id and MRN, so another member's copy of the same message
	 * id is left alone.
	 */
	public void saveMsgBodyByMsgId(String msgId, String msgBodyText, String canBeReplied,String firstRead,String primaryMRN,String tasks) {
		DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
		ContentValues contentValues = new ContentValues();
		contentValues.put("body", msgBodyText);
		contentValues.put("FIRST_READ", firstRead);
		// "true" or "1" in any case is stored as "1". Anything else, including null, is stored as
		// "0".
		if(null!=canBeReplied && (canBeReplied.equalsIgnoreCase("true") || canBeReplied.equalsIgnoreCase("1"))) {
			contentValues.put("CAN_BE_REPLIED", "1");
		} else {
			contentValues.put("CAN_BE_REPLIED", "0"	);
		}
		contentValues.put("TASKS", tasks);
		try {
			dh.update("MESSAGE_INBOX", contentValues,
					"MESSAGE_ID =? and MRN =?",
					new String[]{msgId, primaryMRN});
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
	}

	/**
	 * This method stores the current set of epic message ids in the shared preference
	 */
	public void saveLastEpicMessageId() {
		// The whole current set from AppState replaces the stored value under this key.
		PreferenceStore.getInstance(appContext, "authcodePref").putStringSet("lastEpicMessageId", AppState.getInstance().getEpicMessageSet());
	}

	/**
	 * This method removes the last epic message id from the shared preference
	 */
	public void removeLastEpicMessageId() {
		PreferenceStore.getInstance(appContext, "authcodePref").remove("lastEpicMessageId");
	}

	public void rollback() {
		DatabaseHandler.getInstance(appContext).rollback();
	}

	/**
	 * The three PHP item setters each clear and refill only their own table from the same input.
	 */
	public void setLearnMoreList(List<MemeberPhpItems> pMemeberPhpItems) {
		if (pMemeberPhpItems != null) {
			clearDBTable("PHPITEMLEARNMORELIST");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MemeberPhpItems memeberPhpItems: pMemeberPhpItems) {
				for (PhpItemsJsonObj phpItems : memeberPhpItems.getPhpItems()) {
					if (phpItems.getlearnMoreList() != null) {
						for (PhpItemLearnMoreList learnMoreList : phpItems.getlearnMoreList()) {
							dh.insert("PHPITEMLEARNMORELIST", learnMoreList, "");
						}
					}
				}
			}
		}
	}

	public void setAdditionalReferenceList(List<MemeberPhpItems> pMemeberPhpItems) {
		if (pMemeberPhpItems != null) {
			clearDBTable("PHPITEMADDITIONALREFERENCE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MemeberPhpItems memeberPhpItems: pMemeberPhpItems) {
				for (PhpItemsJsonObj phpItems : memeberPhpItems.getPhpItems()) {
					if (phpItems.getAdditionalReferenceList() != null) {
						for (PhpItemsAdditionalReferenceList additionalReference : phpItems.getAdditionalReferenceList()) {
							dh.insert("PHPITEMADDITIONALREFERENCE", additionalReference, "");
						}
					}
				}
			}
		}
	}

	public void setActionList(List<MemeberPhpItems> pMemeberPhpItems) {
		if (pMemeberPhpItems != null) {
			clearDBTable("PHPITEMACTIONLIST");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MemeberPhpItems memeberPhpItems: pMemeberPhpItems) {
				for (PhpItemsJsonObj phpItems : memeberPhpItems.getPhpItems()) {
					if (phpItems.getActionList() != null) {
						for (PhpItemsActionList additionalReference : phpItems.getActionList()) {
							dh.insert("PHPITEMACTIONLIST", additionalReference, "");
						}
					}
				}
			}
		}
	}

	public void setMemberPreferences(List<MbrPrefsJsonObj> pMbrPrefsJsonObj) {
		if (pMbrPrefsJsonObj != null) {
			clearDBTable("PREFERENCE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			for (MbrPrefsJsonObj mbrpref: pMbrPrefsJsonObj) {
				dh.insert("PREFERENCE", mbrpref, "");
			}
		}
	}

	public boolean setNewBabyPackageDataInDB(NewBabySubscriptionJsonResponse pNewBabySubscriptionList) {
		if (pNewBabySubscriptionList != null) {
			clearDBTable("NEWBABYPACKAGE");
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			// An empty subscription list still leaves NEWBABYPACKAGE cleared.
			if(pNewBabySubscriptionList.getNewBabySubscriptionList()!=null && !pNewBabySubscriptionList.getNewBabySubscriptionList().isEmpty()){
				for(NewBabySubscriptionList newBabySubscription:pNewBabySubscriptionList.getNewBabySubscriptionList()){
					// The response-level MRN and subscribed flag are copied onto every row.
					newBabySubscription.setMrn(pNewBabySubscriptionList.getMrn());
					newBabySubscription.setSubscribed(pNewBabySubscriptionList.getIsSubscribed());
					dh.insert("NEWBABYPACKAGE", newBabySubscription, "");
				}
			}
		}
		return true;
	}

	/*
	Returns whether the pregnancy subscription of the given campaign is marked as "yes"
	 */

	public boolean isPregnancySubscribed(Context pContext,String campaign_id) {
		boolean hasSubscribedToPregnancy=false;
		Cursor check = null;
		String query="SELECT PREGNANCY_IS_SUBSCRIBED FROM SUBSCRIPTION_TABLE WHERE SUBSCRIPTION_CAMPAIGN_ID=?";
		try {
			// This uses the context passed in rather than appContext.
			check= DatabaseHandler.getInstance(pContext).executeRawQuery(query,new String[]{campaign_id});
			if (check != null && check.moveToFirst()
					&& check.getString(check.getColumnIndex("PREGNANCY_IS_SUBSCRIBED")).equalsIgnoreCase("yes")) {
				hasSubscribedToPregnancy=true;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		} finally {
			try {
				if (check != null && !check.isClosed())
					check.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}

		}
		return hasSubscribedToPregnancy;
	}

	public void setIFYDResponseListIntoDb(IFYDResponse pIFYDResponse) {
		if (pIFYDResponse != null) {
			// Resource ids are numbered from 1 across every IFYD in the response and are not reset
			// per member. Two members with 2 and 3 resources get ids 1 to 5.
			int resourcesId = 1;
			clearDBTable("IFYD_RESOURCE");
			clearDBTable("IFYD_PROVIDER");
			clearDBTable("IFYD_ASSET");
			// The summary values are stored in preferences before the tables are refilled, even
			// when there are no IFYDs.
			DataServiceFacade.getInstance(appContext).storeIFYDDataToSharedPreference(appContext,AppUtils.handleStrNull(pIFYDResponse.getHasHistory()),AppUtils.handleStrNull(pIFYDResponse.getLastReceivedDatetime()),AppUtils.handleStrNull(pIFYDResponse.getIfydTitle()));
			DatabaseHandler dh = DatabaseHandler.getInstance(appContext);
			if(pIFYDResponse.getIfyds()!=null&&!pIFYDResponse.getIfyds().isEmpty()){
				for(IFYD lIFYD:pIFYDResponse.getIfyds()){
					if(lIFYD!=null){
						// One wrapper is reused for every row of this IFYD, so each provider and
						// asset row also carries the MRN and resource fields set above it.
						IFYDWrapperObject ifydWrapperObject= new IFYDWrapperObject();
						ifydWrapperObject.setMemberMrn(AppUtils.handleStrNull(lIFYD.getMrn()));
						if(lIFYD.getResources()!=null && !lIFYD.getResources().isEmpty()){
							for(Resource lResource:lIFYD.getResources()){
								if(lResource!=null){
									ifydWrapperObject.setHasReferral(AppUtils.handleStrNull(lResource.getHasReferral()));
									ifydWrapperObject.setDate(AppUtils.handleStrNull(lResource.getDate()));
									// Provider and asset rows inserted below share this resource
									// id, and that shared id links them to their resource.
									ifydWrapperObject.setResourceId(String.valueOf(resourcesId));
									dh.insert("IFYD_RESOURCE", ifydWrapperObject, "");
									if(lResource.getProviders()!=null && !lResource.getProviders().isEmpty()){
										for(Provider lProvider:lResource.getProviders()){
											if(lProvider!=null){
												ifydWrapperObject.setId(AppUtils.handleStrNull(lProvider.getId()));
												ifydWrapperObject.setDisplayName(AppUtils.handleStrNull(lProvider.getDisplayName()));
												ifydWrapperObject.setProviderTitle(AppUtils.handleStrNull(lProvider.getTitle()));
												ifydWrapperObject.setDisplaySpeciality(AppUtils.handleStrNull(lProvider.getDisplaySpecialty()));
												ifydWrapperObject.setProviderPhoto(AppUtils.handleStrNull(lProvider.getPhoto()));
												ifydWrapperObject.setProviderHomePage(AppUtils.handleStrNull(lProvider.getHomePageUrl()));
												dh.insert("IFYD_PROVIDER", ifydWrapperObject, "");
											}
										}
									}
									if(lResource.getAssets()!=null&&!lResource.getAssets().isEmpty()){
										for(Asset lAsset:lResource.getAssets()){
											if(lAsset!=null){
												ifydWrapperObject.setAssetId(AppUtils.handleStrNull(lAsset.getAssetId()));
												ifydWrapperObject.setTitle(AppUtils.handleStrNull(lAsset.getTitle()));
												ifydWrapperObject.setUrl(AppUtils.handleStrNull(lAsset.getUrl()));
												ifydWrapperObject.setIsPartOfPatientPVI(lAsset.getIsPartOfPatientPVI());
												if(lAsset.getMimeType()!=null){
													ifydWrapperObject.setMimeType(AppUtils.handleStrNull(lAsset.getMimeType().getType()));
													ifydWrapperObject.setMimeDescription(AppUtils.handleStrNull(lAsset.getMimeType().getDescription())); 
												}
												//time stamp of the resource
												ifydWrapperObject.setIfydAssetDate(AppUtils.handleStrNull(DateUtils.getApptDateTimeyyyymmddHHmm(AppUtils.handleStrNull(lResource.getDate()))));
												dh.insert("IFYD_ASSET", ifydWrapperObject, "");
											}
										}
									}resourcesId++;
								}
							}
						}
					}
				}
			}
		}
	}

}
