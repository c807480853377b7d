package org.kp.tpmg.preventivecare.alpha.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;
import app.data.facade.SessionManager2;
import app.shared.core.main.base.env.EnvironmentPrefs;

import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.DismissAnnouncementObject;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass;

/**
 * The screens' one entry to the member's data: everything DataServiceFacade offers, without a
 * context to get it, plus the session values of the sign-in (OAM token, correlation id, KP id,
 * region) kept in the "authcodePref" preferences and the tables of DatabaseUtils.
 */
public class FrontController extends DataServiceFacade {

	public static final FrontController frontController = new FrontController();

	/**
	 * The download receiver of registerDownloadEvent; null while none is registered.
	 */
	public BroadcastReceiver downloadReceiver;

	public static FrontController getInstance() {
		// Same rule as DataServiceFacade.getInstance: the delegate follows SessionManager.
		delegate = SessionManager.getInstance();
		return frontController;
	}

	public interface FrontControllerCallback extends DbEventListener {
	}

	public PreferenceStore getPrefs(Context context) {
		return PreferenceStore.getInstance(context, "authcodePref");
	}

	public DatabaseUtils getDataBaseUtilInstance(Context context) {
		return DatabaseUtils.getInstance(context);
	}

	// Session values of the sign-in

	public void setOAMAccessToken(Context context, String oamAccessToken) {
		getPrefs(context).putString("oamAccessToken", oamAccessToken, false);
	}

	public String getOAMAccessToken(Context context) {
		return getPrefs(context).getString("oamAccessToken", null);
	}

	public void clearOAMAccessToken(Context context) {
		getPrefs(context).remove("oamAccessToken");
	}

	public String getMBLCorrelationId(Context context) {
		return getPrefs(context).getString("mblCorrelationId", null);
	}

	public void clearMBLCorrelationId(Context context) {
		getPrefs(context).remove("mblCorrelationId");
	}

	/**
	 * expiryTime is in seconds since the epoch (see Utils.setTokenExpiryTime).
	 */
	public void setAccessTokenExpiryTime(Context context, long expiryTime) {
		getPrefs(context).putLong("accessTokenExpiryTime", expiryTime, false);
	}

	public void clearAccessTokenExpiryTime(Context context) {
		getPrefs(context).remove("accessTokenExpiryTime");
	}

	public void storeUserKpId(Context context, String kpId) {
		getPrefs(context).putString("userKpId", kpId, false);
	}

	public String getUserKPId(Context context) {
		return getPrefs(context).getString("userKpId", null);
	}

	public void setUserRegion(Context context, String region) {
		getPrefs(context).putString("region", region, false);
	}

	/**
	 * Null until a regionSwitch has been stored.
	 */
	public Boolean getUserRegionSwitch(Context context) {
		PreferenceStore prefs = getPrefs(context);
		return prefs.containsKey("regionSwitch") ? prefs.getBoolean("regionSwitch", false) : null;
	}

	/**
	 * The environment picked on the environment switch screen (EnvironmentPrefs), "pr" until one is.
	 */
	public String getEnvironmentKey(Context context) {
		return EnvironmentPrefs.getCurrentEnvironmentFromSharedPrefs(context);
	}

	/**
	 * Forgets the member that the user last switched to.
	 */
	public void clearUserSwitchdata(Context context) {
		getPrefs(context).remove("switchedUserMrn");
		getPrefs(context).remove("switchedUserName");
	}

	public void resetVVFlags() {
		AppState.getInstance().setVVGuestFlag(false);
		AppState.getInstance().setVVSignonFlag(false);
		AppState.getInstance().setVVMeetingId(null);
		AppState.getInstance().setVVMemberName(null);
		AppState.getInstance().setmVvRoomkeyStr(null);
	}

	/**
	 * A session is active while the app's session token is stored (SessionManager2).
	 */
	public boolean isSessionActive(Context context) {
		return new SessionManager2().isSessionActive(context);
	}

	public String getPrimaryUserAge(Context context) {
		return getDataBaseUtilInstance(context).getPrimaryUserAge();
	}

	// The day the locations database was last downloaded (yyyy-MM-dd) and its Last-Modified

	public String getLocationsDownloadTimeStamp(Context context, String defaultValue) {
		return getPrefs(context).getString("locationsDownloadTimeStamp", defaultValue);
	}

	public void updateLocationsDownLoadTimeStamp(Context context) {
		getPrefs(context).putString("locationsDownloadTimeStamp",
				new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), false);
	}

	public String getLocationsLastModifiedDate(Context context) {
		return getPrefs(context).getString("locationsLastModifiedDate", "");
	}

	public void saveLocationsLastModifiedDate(Context context, String lastModified) {
		getPrefs(context).putString("locationsLastModifiedDate", lastModified, false);
	}

	// Tables of DatabaseUtils

	public List<AppAlertsBanner> getAppAlertsBasedOnActionIdAndAlertType(Context context, String actionIds, String alertType) {
		return getDataBaseUtilInstance(context).fetchAlertsListBasedOnActionIDAndAlertType(actionIds, alertType);
	}

	public AppointmentListWrapperClass getApptDataFromDate(Context context, String start, String mrn) {
		return getDataBaseUtilInstance(context).getApptDataForDate(context, start, mrn);
	}

	public AppointmentListWrapperClass getDirtyApptDataForDate(Context context, String start, String mrn) {
		return getDataBaseUtilInstance(context).getDirtyApptDataForDate(context, start, mrn);
	}

	public int getCountOfApptsHavingSameDateAndTime(Context context, String start, String mrn) {
		return getDataBaseUtilInstance(context).getCountOfApptsHavingSameDateAndTime(context, start, mrn);
	}

	public List<CarePathManagementObject> getCareManagementCarepathList(Context context) {
		return getDataBaseUtilInstance(context).getCareManagementCarepathList(context);
	}

	public List<CarePathManagementObject> getResourcesFromCareManagement(Context context) {
		return getDataBaseUtilInstance(context).getResourcesFromCareManagement(context);
	}

	public String getChartId(Context context, String mrn) {
		return getDataBaseUtilInstance(context).getMyChartIdOnMRN(context, mrn);
	}

	public String getPatientDevelopmentId(Context context, String mrn) {
		return getDataBaseUtilInstance(context).getMemberDeploymentDescriptor(context, mrn);
	}

	/**
	 * The deployment of the signed-in member.
	 */
	public String getDeploymentURI(Context context) {
		return getPatientDevelopmentId(context, getMRN(context));
	}

	public String getMemberAgeOnMRN(Context context, String mrn) {
		return getDataBaseUtilInstance(context).getMemberAgeOnMRN(context, mrn);
	}

	public String getMemberTypeOnMRN(Context context, String mrn) {
		return getDataBaseUtilInstance(context).getMemberTypeOnMRN(context, mrn);
	}

	public String getMrnFromRelId(Context context, String relId) {
		return getDataBaseUtilInstance(context).getMrnFromRelId(relId);
	}

	public String getRelIDForMrnFromMemberTable(Context context, String mrn) {
		return getDataBaseUtilInstance(context).getRelIDFromMemberTableByMRN(mrn);
	}

	public String getTrackerId(Context context, String mrn) {
		return getDataBaseUtilInstance(context).getTrackerId(mrn);
	}

	public List<ReferralsListWrapperClass> getReferralData(Context context) {
		return getDataBaseUtilInstance(context).getReferralDataFromDB(context);
	}

	public int getP2CReferralCount(Context context) {
		List<ReferralsListWrapperClass> referrals = getReferralData(context);
		return referrals == null ? 0 : referrals.size();
	}

	public List<PackageData> getSurgeryPackageDataForToDoSection(Context context) {
		return getDataBaseUtilInstance(context).getSurgeryPackageDataForToDoSection(context);
	}

	// Download events

	/**
	 * Tells the context, when it is a FrontControllerCallback, how each download step ends (status
	 * 302 done, any other a failure), until unRegisterBroadcastEvents. A second call replaces the
	 * first receiver.
	 */
	public void registerDownloadEvent(final Context context) {
		unRegisterBroadcastEvents(context);
		downloadReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context receiverContext, Intent intent) {
				ServiceObject serviceObject = intent.getParcelableExtra("notify_data");
				if (serviceObject != null && context instanceof FrontControllerCallback) {
					((FrontControllerCallback) context).onDBEventComplete(serviceObject.getStatus() == 302);
				}
			}
		};
		LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver,
				new IntentFilter("com.service.event"));
	}

	public void unRegisterBroadcastEvents(Context context) {
		if (downloadReceiver != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver);
			downloadReceiver = null;
		}
	}

	// The home screen's announcement cards

	/** The announcements and health tips the member dismissed. */
	public List<DismissAnnouncementObject> getInsertedDataFromDataBase(Context context) {
		return getDataBaseUtilInstance(context).getInsertedDismissedAnnouncementsFromDB(context);
	}

	public void insertDataIntoDismissAnnouncementsTable(Context context, String actionId, String title, String type, String sentDate) {
		getDataBaseUtilInstance(context).insertDismissedAnnouncements(context, actionId, title, type, sentDate);
	}

	public boolean isTermsAndConditionsAnnouncementCardShown(Context context) {
		return getPrefs(context).getBoolean("termsAndConditionsAnnouncementCardShown", false);
	}

	public void setTermsAndConditionsAnnouncementCardShown(Context context, boolean shown) {
		getPrefs(context).putBoolean("termsAndConditionsAnnouncementCardShown", shown, false);
	}

	/** "true" while the member-services message card is on the to-do list. */
	public String isKANAMessageTODOCardShown(Context context) {
		return getPrefs(context).getString("kanaMessageTODOCardShown", "false");
	}

	/** Whether the member (mrn) holds the entitlement of the given code. */
	public boolean hasEntitlement(Context context, String mrn, String entitlementCode) {
		return getDataBaseUtilInstance(context).hasEntitlement(context, mrn, entitlementCode);
	}

	/** Stores an inbox message's body and attachments (BFF detail); attributes carry mrn, tasks, canBeReplied, formattedDate. */
	public void saveMsgBodyByMsgId(Context context, String messageId, String body, String attachments, HashMap<String, String> attributes) {
		getDataBaseUtilInstance(context).saveMsgBodyByMsgId(body, messageId, attachments, attributes);
	}

	/** Removes the member's (mrn) inbox message from the local store after a BFF delete. */
	public void deleteBBFInboxMsgFromDB(Context context, String mrn, String messageId) {
		MessageInboxJsonObj message = new MessageInboxJsonObj();
		message.setMessageID(messageId);
		message.setMrn(mrn);
		getDataBaseUtilInstance(context).deleteInboxMsg(new ArrayList<>(Collections.singletonList(message)));
	}

	/** The banners that the sign-in screen shows (sent before sign-in, for the sign-in action). */
	public List<AppAlertsBanner> getSignInBannerList(Context context) {
		return getDataBaseUtilInstance(context).fetchAlertsListBasedOnActionIDAndAlertType("SIGNIN", "Banner");
	}

	/** A cancer care plan changed: its screen shows the plan-updated modal next time. */
	public void setModalUIIfPlanIdIsUpdated(Context context, Boolean updated) {
		getPrefs(context).putBoolean("modalUIIfPlanIdIsUpdated", Boolean.TRUE.equals(updated), false);
	}

	/** When the appointment list was last fetched (ms); 0 forces the next fetch. */
	public long getAppointmentFetchedTimestamp(Context context) {
		return getPrefs(context).getLong("appointmentFetchedTimestamp", 0L);
	}

	public void setAppointmentFetchedTimestamp(Context context, long timestamp) {
		getPrefs(context).putLong("appointmentFetchedTimestamp", timestamp, false);
	}
}
