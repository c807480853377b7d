package app.data.facade;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.database.DatabaseHandler;
import app.download.AppProfileTask;
import app.fingerprint.FingerprintHelper;
import sso.session.model.BaseResponse;
import sso.session.util.AppLogger;
import app.testresults.util.DebugLog;

import org.kp.tpmg.preventivecare.alpha.interrupts.model.SecretQuestionsResponse;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.BookApptFacDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptHRDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptList;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.MemberDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.MessageDetail;
import org.kp.tpmg.preventivecare.alpha.model.NearbyPlacesData;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.ScheduleApptDocDetail;
import org.kp.tpmg.preventivecare.alpha.model.SendMessageObjectForEmail;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptsRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeBodyElseResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InterruptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryDetailProducts;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.VideoApptJsonResp;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;
import org.kp.tpmg.preventivecare.alpha.service.APITokenSessionManager;
import org.kp.tpmg.preventivecare.alpha.service.KPAlarmManager;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.ttg.model.RxRefillUserData;

/**
 * All classes of application can interact with DataServiceFacade to perform
 * data operations
 */
public class DataServiceFacade {
	/**
	 * Static and set only by getInstance, so the static helpers below that use it fail with a
	 * NullPointerException until getInstance has run once.
	 */
	public static SessionManager delegate;
	/**
	 * Created eagerly when the class loads; every caller shares this one object.
	 */
	public static final DataServiceFacade instance = new DataServiceFacade();

	/**
	 * Use to get instance of data model package
	 * 
	 * @param context - Context of Activity/Service from which it is called
	 * @return DataServiceFacade - Singleton Instance of DataServiceFacade
	 */
	public static DataServiceFacade getInstance(Context context) {	
		// Re-reads the SessionManager singleton on every call, so delegate always follows whatever
		// SessionManager.getInstance() currently returns; the context argument is not used.
		delegate = SessionManager.getInstance();		
		return instance;
	}
	
	//Initialize App Profile Interrupt Data
	public static void setAppProfileInterruptData(Context context, List<InterruptJsonObj> interruptData) {
		// Uses the static delegate, so getInstance must have been called before this.
		DataServiceFacade.delegate.setAppProfileInterruptData(context, interruptData);
	}
	/**
	 * Passes the application's logging flags to the sign on library
	 */
	public static void initializeLoggersInSignOnLib() {
		Logger.isLoggingError();
		// Only the info and exception flags are copied into the sign on library; the error and
		// warning checks on the lines around it do not change any state here.
		AppLogger.infoLoggingEnabled = Logger.isLoggingInfo();
		AppLogger.exceptionLoggingEnabled = Logger.isLoggingException();
		Logger.isLoggingWarning();
	}
	
	/**
	 * Passes the application's logging flags to the test result library
	 */
	public static void initializeLoggersInTestResultLib() {
		Logger.isLoggingError();
		DebugLog.infoLoggingEnabled = Logger.isLoggingInfo();
		DebugLog.exceptionLoggingEnabled = Logger.isLoggingException();
		Logger.isLoggingWarning();
	}
	
	/**
	 * This method initilize the certificate keys for the application
	 * @param context : android content context
	 */
	public static void initilizeCertificateKeys(Context context) {	
		// Uses the static delegate, so getInstance must have been called before this.
		delegate.initilizeCertificateKeys(context);
	}
	
	/**
	 * Downloads the message counts
	 * @param listener : listener to listen the event of the download
	 */
	public void downloadMessageCount(Context context, DbEventListener listener) {
		// Keep 217 the same as the needDownload(217) check in initiateLandingPageDownloads, or the
		// progress count there will not match the events that arrive.
		delegate.download(context, 217, listener);
	}
	
	/**
	 * downloadAppointments
	 * Method to download appointments
	 * @param listener
	 * 
	 */
	public void downloadAppointments(Context context, DbEventListener listener) {
		delegate.download(context, 201, listener);
	}
	
	/**
	 * downloadTimelyTips
	 * Method to download timely tips 
	 * @param listener
	 * 
	 */
	public void downloadTimelyTips(Context context, DbEventListener listener) {
		delegate.download(context, 203, listener);
	}
	
	/**
	 * downloadMemberPreferences
	 * Method used to download member preferences
	 * @param listener
	 * 
	 */
	public void downloadMemberPreferences(Context context, DbEventListener listener) {
		delegate.download(context, 205, listener);
	}

	/**
	 * downloadEntitlements
	 * Method used to download Entitlements
	 * @param listener
	 * 
	 */
	public void downloadEntitlements(Context context, DbEventListener listener) {
		delegate.download(context, 219, listener);
	}
	
	/**
	 * downloadReferrals
	 * Method used to download Referrals
	 * @param listener
	 * 
	 */
	public void downloadReferrals(Context context, DbEventListener listener) {
		delegate.download(context, 227, listener);
	}
	
	/**
	 * downloadFeatureStatus
	 * Method used to download feature status
	 * @param listener
	 * 
	 */
	public void downloadFeatureStatus(Context context, DbEventListener listener) {
		delegate.download(context, 222, listener);
	}
	/**
	 * downloadVersionChangeStatus
	 * Method used to download version change status
	 * @param listener
	 * 
	 */
	public void downloadVersionChangeStatus(Context context, DbEventListener listener){
		delegate.download(context, 221, listener);
	}

	/**
	 * Will initiate landing page downloads
	 * @param listener
	 */
	public void initiateLandingPageDownloads(DbEventListener listener) {
		// Counts the downloads actually started; the listener is told this total so it knows how
		// many completion events to expect.
		int count = 0;
		// Cleared before any download is queued, on every call, even when nothing ends up being
		// downloaded.
		AppState.getInstance().pendingFlagB = false;
		// The listener must also be a Context (normally the calling Activity), or this cast throws
		// ClassCastException.
		Context context = (Context)listener;
		// Download status is reset and the receiver registered before any download starts, so no
		// completion broadcast is lost.
		registerDownloadEvent(context);

		// Each download code is checked with needDownload and passed on through the matching
		// download method; the two must always use the same code.
		if(AppUtils.needDownload(217,context)) {
			count++;
			downloadMessageCount(context, listener);
		}
		if(AppUtils.needDownload(209,context)) {
			count++;
			downloadPreventionItems(context, listener);
		}
		if(AppUtils.needDownload(201,context)) {
			count++;
			downloadAppointments(context, listener);
		}
		if(AppUtils.needDownload(203,context)) {
			count++;
			downloadTimelyTips(context, listener);
		}
		if(AppUtils.needDownload(205,context)) {
			count++;
			downloadMemberPreferences(context, listener);
		}
		if(AppUtils.needDownload(219,context)) {
			count++;
			downloadEntitlements(context, listener);
		}
		if(AppUtils.needDownload(227, context)) {
			count++;
			downloadReferrals(context, listener);
		}
		if(AppUtils.needDownload(221,context)) {
			count++;
			downloadVersionChangeStatus(context, listener);
		}
		if(AppUtils.needDownload(222,context)) {
			count++;
			downloadFeatureStatus(context, listener);
		}
		if(AppUtils.needDownload(211, context)) {
			count++;
			downloadMessageRecepient(context, listener);
		}
		if(AppUtils.needDownload(229,context)){
			count++;
			downloadprenancyData(context, listener);
		}
		if(AppUtils.needDownload(225,context)){
			count++;
			downloadMemberAndProxyPCP(context, listener);
		}
		if(AppUtils.needDownload(233,context)){
			count++;
			downloadURLPatternList(context, listener);
		}
		if(AppUtils.needDownload(235,context)){
			count++;
			downloadLocalyStoredResource(context, listener);
		}
		if(AppUtils.needDownload(236,context)) {
			count++;
			downloadURLPatternsOnLandingPage(context, listener);
		}
		if(AppUtils.needDownload(238,context)) {
			count++;
			downloadAdditionalLandingPageData(context, listener);
		}
		
		//Pass max events/counts that need to be listion
		listener.updateMaxProgress(count);
		
		// With no download started, no completion event will ever come, so the listener is
		// completed here directly; without this the caller would wait forever.
		if(count == 0)
		{
			//Incase no data needs to be downloaded, will notify caller
			listener.onDBEventComplete(true);
		}
	}

	/**
	 * Initiate download of the message inbox
	 *  
	 * @param listner
	 */

	public void initiateEmailDownloads(DbEventListener listner) {
		// Follows the same counting pattern as initiateLandingPageDownloads, but only for the
		// inbox (code 215).
		int count = 0;
		// The listener must also be a Context, or this cast throws ClassCastException.
		Context context = (Context) listner;
		registerDownloadEvent(context);
		if (AppUtils.needDownload(215, context)) {
			// Set before the inbox download starts.
			AppState.getInstance().pendingFlagM = true;
			count++;
			downloadMessageInbox(context, listner);
		}

		// Pass max events/counts that need to be listion
		listner.updateMaxProgress(count);
		// No download started, so the caller is completed directly.
		if (count == 0) {
			// Incase no data needs to be downloaded, will notify caller
			listner.onDBEventComplete(true);
		}
	}

	public interface ApiListenerMarker {
		
	}
	
	/**
	 * Initiate download of the extra inbox messages
	 *  
	 * @param listner
	 */

	public void initiateMsgUpdateDownload(Context context, MsgUpdateListener listner) {
		// Resets download status and registers the receiver before the download, as the other
		// initiate methods do.
		registerDownloadEvent(context);
		// There is no progress count here; completion comes either from the download or from the
		// direct callback in downloadExtraInbox.
		downloadExtraInbox(context, listner);
	}

	/**
	 * Initiate download of the message inbox and message recipients
	 *  
	 * @param listner
	 */

	public void refreshEmailDownloads(DbEventListener listner) {
		int count = 0;
		// The listener must be a Fragment that is attached to an Activity; if it is detached,
		// getActivity() returns null and registerDownloadEvent throws on getApplicationContext().
		FragmentActivity context = ((Fragment) listner).getActivity();
		registerDownloadEvent(context);
		// Inbox (215) and recipients (211) are checked separately, so the count can be 0, 1 or 2.
		if (AppUtils.needDownload(215, context)) {
			AppState.getInstance().pendingFlagM = true;
			count++;
			downloadMessageInbox(context, listner);
		}
		if (AppUtils.needDownload(211, context)) {
			AppState.getInstance().pendingFlagM = true;
			count++;
			downloadMessageRecepient(context, listner);
		}

		// Pass max events/counts that need to be listion
		listner.updateMaxProgress(count);
		// No download started, so the caller is completed directly.
		if (count == 0) {
			// Incase no data needs to be downloaded, will notify caller
			listner.onDBEventComplete(true);
		}
	}

	/**
	 * downloadExtraInbox
	 * Method used to download Extra Inbox
	 * @param listener
	 * 
	 */

	public void downloadExtraInbox(Context context,DbEventListener listener) {
		// When no extra download is needed, the listener is cast to MsgUpdateListener and
		// completed with false; a plain DbEventListener throws ClassCastException on that path.
		if(delegate.isExtraDownloadNeeded(context))
			delegate.download(context, 223, listener);
		else
			((MsgUpdateListener)listener).onMsgUpdateDBEventComplete(false);
	}

	/**
	 * downloadMessageInbox Method used to download message inbox
	 * 
	 * @param listener
	 * 
	 */
	public void downloadMessageInbox(Context context,DbEventListener listener) {
		// 215 matches the needDownload(215) checks in initiateEmailDownloads and
		// refreshEmailDownloads.
		delegate.download(context, 215, listener);
	}

	/**
	 * downloadMessageRecepient Method used to download message recepient
	 * 
	 * @param listener
	 * 
	 */
	public void downloadMessageRecepient(Context context,DbEventListener listener) {
		// 211 matches the needDownload(211) checks in initiateLandingPageDownloads and
		// refreshEmailDownloads.
		delegate.download(context, 211, listener);
	}

    public final void downloadprenancyData(Context context,DbEventListener listener) {
		delegate.download(context, 229, listener);
	}

	public void downloadMemberAndProxyPCP(Context context,DbEventListener listener) {
		delegate.download(context, 225, listener);
	}

	public void downloadURLPatterns(Context context,int mode,DbEventListener listener,boolean flag){
		// Unlike the other download methods, this passes a mode and a flag straight to the
		// delegate and does not use a fixed download code.
		delegate.downloadURLPatterns(context, mode, listener,flag);
	}

	public final void downloadURLPatternList(Context context,DbEventListener listener) {
		delegate.download(context, 233, listener);
	}

	public final void downloadLocalyStoredResource(Context context,DbEventListener listener) {
		delegate.download(context, 235, listener);
	}

	public void downloadURLPatternsOnLandingPage(Context context, DbEventListener listener) {
		delegate.download(context, 236, listener);
	}

	public final void downloadAdditionalLandingPageData(Context context, DbEventListener listener) {
		delegate.download(context, 238, listener);
	}

    public void beginTransaction(Context context) {
        // beginTransaction, commit and rollback are passed straight to the delegate; a caller that
        // begins a transaction must end it with commit or rollback on the same context.
        delegate.beginTransaction(context);
    }

    public void commit(Context context) {
        delegate.commit(context);
    }

    public void rollback(Context context) {
        delegate.rollback(context);
    }
	
	/**
	 * getAllFaclityData will give the list of facilities
	 * 
	 * @param context
	 * @param params
	 *            : filter type (by area or by name), then area name or
	 *            first character of facility name
	 * @return list of FacList
	 */
	public List<FacList> getAllFaclityData(Context context,
			String... params) {
		// params holds the filter type first and then the area name or first character, as the
		// javadoc above describes.
		return delegate.getAllFaclityData(context, params);
	}

	/**
	 * getFavouriteFacility() will give the list of favourite facilities
	 * 
	 * @param context
	 * @return list of FacList
	 */
	public List<FacList> getFavouriteFaclity(Context context) {
		return delegate.getFavouriteFaclityData(context);
	}

	/**
	 * getFacDetails will give the details of facility
	 *
	 * @param context
	 * @param facId:
	 * @return array list of FacDetails
	 */
	public List<FacDetails> getFacDetails(Context context,String facId) {
		return delegate. getFaclityDetails(context, facId);
	}

	/**
	 * getFacDeptDetails will give the details of department of
	 * specific facility
	 *
	 * @param context
	 * @param facId
	 * @return list of DeptList
	 */
	public List<DeptList> getFacDeptDetails(Context context,String facId) {
		return delegate.getFacDeptDetails(context, facId);
	}

	/**
	 * getDeptDetails will give the Department Details
	 *
	 * @param context
	 * @param facID
	 * @param deptId
	 * @return array list of DeptDetails
	 */
	public List<DeptDetails> getDeptDetails(Context context,String facID,String deptId) {
		return delegate.getDeptDetails(context,facID,deptId);
	}
	/**
	 * getDeptHRDetails will give the Department HR Details
	 * 
	 * @param context
	 * @param facID
	 * @param deptId
	 * @return array list of DeptHRDetails
	 */
	public List<DeptHRDetails> getDeptHRDetails(Context context,String facID,String deptId) {
		return delegate.getDeptHRDetails(context,facID,deptId);
	}


	/**
	 * Will return all facilities for facility finder map
	 * 
	 * @param context
	 * @return list of facilities
	 */
	public List<FacilityMapData> getAllFaclityForMap(Context context) {

		return delegate.getAllFaclityDataForMap(context);
	}

	/**
	 * Will provide list of favourite facility along with its details for
	 * displaying on map
	 * 
	 * @param context
	 * @return List of FavoriteMapData
	 */
	public List<FavoriteMapData> getFavouriteFaclityForMap(Context context) {
		return delegate.getFavouriteFaclityDataForMap(context);
	}

	/**
	 * Will provide list of facility as per a search of name or address along
	 * with its details for displaying on map
	 * 
	 * @param context
	 * @param areaName
	 *            - to search facility that matches by name or address
	 * @return List of FacilityMapData
	 */
	public List<FacilityMapData> getAreaFaclityForMap(Context context, String areaName) {
		return delegate.getAreaFaclityDataForMap(context, areaName);
	}

	/**
	 * Will return the name of a single facility
	 * 
	 * @param pContext
	 *            - Context object
	 * @param pFacClickID
	 *            - Facility Id to be checked
	 * @return String 
	 */
	public String getFacName(Context pContext, String pFacClickID) {
			return delegate.getFacName(pContext, pFacClickID);
	}

	/**
	 * Will remove or update facility as favorite from DB based on fac id
	 * 
	 * @param context
	 * @param mode
	 *            - to identify operation of add or delete fav facility
	 * @param nationalFacId
	 *            - for unique identification of a facility
	 * @return boolean
	 */
	public boolean updateFavourite(Context context, String mode, String nationalFacId) {

		return delegate.updateFavourite(context, mode, nationalFacId);
	}

	/**
	 * Perform local session initiation
	 * 
	 * @param context
	 * @param params
	 *            : user id, password and user defaults
	 * @return session response
	 */
	public BaseResponse initSession(Context context, String... params) {
		// params must hold at least three elements, in the order user id, password and user
		// defaults; fewer throws ArrayIndexOutOfBoundsException.
		String strUserID = params[0];
		String strPassword = params[1];
		String strUserDefaults = params[2];

		// A new SessionManager2 is created on every call, and the shared delegate is passed in.
		SessionManager2 sessionManager2 = new SessionManager2();
		return sessionManager2.initSession(strUserID, strPassword, strUserDefaults,delegate,context);

	}

	public boolean isMemberAccessAllowed(Context context, String strRootMemberId,String strEntitlement) {
		// access is checked against the entitlement passed in
		return delegate.isMemberAccessAllowed(context, strRootMemberId,strEntitlement);
	}
	
	public String getMRN(Context context) {
		return delegate.getMrn(context);
	}

	public boolean isPrimaryMember(Context context, String mrnNumber) {

		// Compared without regard to case; a null mrnNumber gives false, but a null MRN from the
		// delegate throws NullPointerException.
		boolean isPrimaryMember = getMRN(context).equalsIgnoreCase(mrnNumber);
		return isPrimaryMember;
	}

	/**
	 * Gets member list count
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return count : memeber list count
	 */

	public int getMemberListCount(Context context) {
		return delegate.getMemberListCount(context);
	}
	/**
	 * Gets member name for specefic mrn
	 * @param context
	 * @param mrn
	 */
	public String getMemberName(Context context, String mrn) {
		return delegate.getMemberName(context, mrn);

	}

	public String getMemberFirstName(Context context, String mrn) {
		return delegate.getMemberFirstName(context, mrn);
	}

	public String getMemberLastName(Context context, String mrn) {
		return delegate.getMemberLastNameFromDb(context, mrn);
		
	}

	//Get Email address by MRN
	public String getEmailAddressByMrn(Context context, String mrn) {
		return delegate.getEmailAddressByMrn(context, mrn);
	}

	public List<MemberDisplayName> getMemberDisplayNames(Context context) {
		return delegate.getMemberName(context);
	}


	/**
	 * Returns message count MRN which contains new message
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param strRootMemberId
	 *            : Root member id for which new mail count is required
	 * @param strUserId
	 *            : user id for which new mail count is required
	 * @return mRnNumber: MRN of member who has the selected root_member_id and
	 *                    user_login_id
	 */
	public String getMailCountMRN(Context context, String strRootMemberId, String strUserId) {

		return delegate.getMailCountMRN(context, strRootMemberId, strUserId);
	}

	/**
	 * getMessCountMemberList
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return memberList
	 */
	public MemberList getMessCountMemberList(Context context) {
		return delegate.getMessCountMemberList(context);
	}

	/**
	 * Returns count of newly received emails
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return messageCount : number of emails newly received
	 */
	public int getNewEmailCount(Context context) {
		return delegate.getNewEmailCount(context);
	}

	/**
	 * fetctInterruptListWRTActionID
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param action_ID
	 *            : Action ID for the interrupt
	 * @return list of InterruptListInfo
	 */
	public List<InterruptListInfo> fetctInterruptListWRTActionID(Context context, String action_ID) {
		return delegate.fetctInterruptListWRTActionID(context, action_ID);
	}

	/**
	 * Returns appointment list data
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param isFutureAppointmentReq
	 *            : whether future appointments are requested
	 * @return list of appointments
	 * 
	 */
	public List<AppointmentListData> getAppointmentListView(Context context,boolean isFutureAppointmentReq) {
		return delegate.getAppointListViewData(context, isFutureAppointmentReq);
	}

	/**
	 * Returns appointment data for the apptId
	 *
	 * @param context
	 *            : Context of the calling activity
	 * @param apptId
	 *            : appointmentId to be searched in the appointment table
	 * @return appointment data
	 *
	 */
	public AppointmentListData getApptDataFromApptId(Context context,String apptId) {
		return delegate.getApptDataFromApptId(context,apptId);
	}

	/**
	 * Returns list of appointments having referral
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return listSpecialityData : list of device no sync / added to calender
	 *         appointments for selected member which has referral
	 * 
	 */
	public List<ApptSpecialityReferralData> getAppointmentSpecialityReferralData(
			Context context) {
		return delegate.getAppointmentSpecialityReferralData(context);
	}

	/**
	 * Returns appointment details for Specialty/Referral Appointment Scheduling
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param facilityName
	 *            : Facility Name to be searched
	 * @param department
	 *            : Department where appointment booked
	 * @return apptSpeReferralScheData : appointment details for Specialty/Referral
	 *         Appointment Scheduling
	 * 
	 */
	public ApptSpecialityReferralScheduleData getAppointmentSpecialityReferralDataSchedule(
			Context context, String facilityName, String department) {
		return delegate.getAppointmentSpecialityReferralDataSchedule(context, facilityName, department);
	}

	/**
	 * Update appointment list for shown notifications that appeared in appt
	 * badge
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * 
	 */

	public boolean updateReadFieldInDB(Context context, String appointmentId) {
		return delegate.updateReadFieldInDB(context, appointmentId);

	}

	public boolean updateeAlertReadDateInDB(Context context, String mrnNumber, String readDate) {
		return delegate.updateeAlertReadDateInDB(context, mrnNumber, readDate);
	}

	/**
	 * getApptBadgeCount
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return appt badge count
	 * 
	 */

	public int getApptBadgeCount(Context context) {
		return delegate.getApptBadgeCount(context);
	}
	
    public int getApptCalendarRowCount(Context context){
      return delegate.getApptCalendarRowCount(context);
   }

	/**
	 * getAppointmentDetails
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return appointment details
	 * 
	 */
	public AppointmentDetailsInfo getAppointmentDetails(Context context, String apptID, String doctorID, String apptTime) {
		return delegate.getAppointmentDetailsInfo(context, apptID, doctorID, apptTime);

	}
	//Get surgery Detail
    public String getSurgeryDetailData(Context context, String facilityId, String caseId, String appntTime){
        return  delegate.getSurgeryDetailData(context, facilityId, caseId, appntTime);
    }
    //Parse Surgery Detail Data into Object
    public SurgeryDetailProducts parseSurgeryDetailData(Context context, String surgeryData){
        return delegate.parseSurgeryDetailData(context, surgeryData);
    }

    public String getDocNuidByResourceId(Context context, String resourceId) {
	    return delegate.getDocNuidByResourceId(context, resourceId);
	}

	/**
	 * getAppointmentDetailsReferralInfo
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return appointment referral details
	 * 
	 */
	public AppointmentDetailsInfo getAppointmentDetailsReferralInfo(
			Context context, String apptID, String apptTime) {
		return delegate.getAppointmentDetailsReferralInfo(context, apptID, apptTime);

	}

	public boolean isAppointHasReferral(Context context, String apptID) {
		return delegate.isAppointHasReferral(context, apptID);
	}

	/**
	 * getActionListData Returns the list of items for Action items
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param strMrn
	 *            : MrnNumber for the selected member
	 * @return list of items for Action items
	 * 
	 */
	public List<PhpActionListData> getActionListData(Context context,
			String MemberID, String strMrn) {
		return delegate.getActionListData(context, MemberID, strMrn);

	}

	/**
	 * getAdditionalReferenceListData Returns the list of items for additional
	 * reference items
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param strMrn
	 *            : MrnNumber for the selected member
	 * @return listPhpData : list of items for Timely Tips items
	 * 
	 */
	public List<PhpTimelyTipData> getAdditionalReferenceListData(
			Context context, String strViewParam, String strMrn) {
		return delegate.getAdditionalReferenceListData(context, strViewParam, strMrn);

	}

	/**
	 * isMRNPresentInList
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param strMrnNumber
	 *            : MrnNumber to be checked
	 * 
	 */
	public boolean isMRNPresentInList(Context context, String strMrnNumber) {
		return delegate.isMRNPresentInList(context, strMrnNumber);

	}

	/**
	 * Deletes the selected inbox messages from DB
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param messagesSelectedForDelete
	 *            : messages to delete
	 */

	public boolean deleteInboxMsgFromDB(Context context,List<MessageInboxJsonObj> messagesSelectedForDelete) {
		return delegate.deleteInboxMsgFromDB(context, messagesSelectedForDelete);
	}
	
	/**
	 * getPhpLandingPageListItem
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return landing page PHP list item
	 * 
	 */
	public PHPLandingPageList getPhpLandingPageListItem(Context context){
		return delegate.getPhpLandingPageItem(context);
	}

	/**
	 * getPHPItemsForFailureCase
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return List<PHPListData>
	 * 
	 */
	public List<PHPListData> getPHPItemsForFailureCase(
			Context context) {
		return delegate.getPHPItemsForFailureCase(context);
	}

	/**
	 * getPhpProfileViewItems
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return List<PHPListData> : list of items for PHP Profile screen
	 * 
	 */
	public List<PHPListData> getPhpProfileViewItems(
			Context context) {
		return delegate.getPhpProfileViewItems(context);
	}

	/**
	 * Gets the message detail from the server
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param serviceURL
	 *            : service url
	 * @param extraHeaders
	 *            : extra header params
	 * @param postParams
	 *            : post params
	 * 
	 * @return message detail
	 * 
	 */
	public MessageDetail getMessageDetailFromServer(Context context,
			String serviceURL, Map<String, String> extraHeaders, Map<String, String> postParams) {

        return delegate.getMessageDetailFromServer(context,serviceURL,extraHeaders,postParams);
	}

	/**
	 * Saves the message body for a message id
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param messageID
	 *            : message id for the message.
	 * @param currFragment
	 *            : current folder.
	 * @param mrnNumber
	 *            : MRNNUMBER For the selected member.
	 */
	public void saveMsgBodyByMsgId(Context context, String messageID,
			String currFragment, String mrnNumber, String linkStr, String patternStr, String msgBody) {
		delegate.saveMsgBodyByMsgId(context, messageID, currFragment,mrnNumber, linkStr, patternStr,msgBody);

	}

	/**
	 * Gets the inbox messages
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param params
	 *            : table id, selected MemberId, selected MemberRelId
	 */
	public List<MessageInboxJsonObj> getInboxData(Context context,
			String... params) {

		return delegate.getInboxData(context, params);
	}
	
	public void setDBLastUpdateTimeStamp(Context context, String responsMessageDataNodes){
		delegate.setDBLastUpdateTimeStamp(context, responsMessageDataNodes);
	}

	public void setSentMessageDataToOutboxDB(Context context, MessageSentJsonObj messageSentJsonObj) {
		delegate.setSentMessageDataToOutboxDB(context, messageSentJsonObj);
	}

    public void getVVUploadRequest(Context context,String aTestURL,String strBodyFinal, Map<String, String> mapper, Map<String, String> finalMap, File openFile, String strSubject_messageDbStr) {
        delegate.getVVUploadRequest(context, aTestURL, strBodyFinal, mapper, finalMap, openFile, strSubject_messageDbStr);
    }
    public String getHttpResponse(Context context, String serviceURL, String subject, Map<String, String> extraHeaderParams, Map<String, String> postParams) {
        return delegate.getHttpResponse(context,serviceURL,subject,extraHeaderParams,postParams);
    }


    
    public void getAppProfileUrls(Context context) {
	    // Runs on the shared thread pool executor so it does not wait behind other AsyncTasks on
	    // the default serial executor.
	    new AppProfileTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	     
}

	/**
	 * Gets the outbox messages
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * 
	 */

	public Map<Integer, MessageSentJsonObj> getOutboxMessages(Context context)

	{
		return delegate.getOutboxMessages(context);
	}
	
    public boolean getIsPhpLetterRead(Context context, String mrnNumber) {
        return delegate.getIsPhpLetterRead(context, mrnNumber);
    }
	/**
	 * deleteMessageFromOutBox
	 * 
	 * Delete the message from outbox
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param messageID
	 *            : message ID to be deleted
	 */
	public void deleteMessageFromOutBox(Context context, Integer messageID) {
		delegate.deleteMessageFromOutBox(context, messageID);

	}

	/**
	 * Get name for the recipient Id from database
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param nuId
	 *            : nuId
	 * @return String : recipient name
	 * 
	 */
	public String getRecipientName(Context context, String nuId) {
		return delegate.getRecipientName(context, nuId);
	}
	
	/**
	 * Get all recipient name and Id from database based on MRN
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @param mrn
	 *            : mrn
	 * @return list<RecipientDisplayName> : list of recipientDisplayName
	 * 
	 */
	public List<RecipientDisplayName> getRecipientNamesForMrn(
			Context context, String mrn) {
		return delegate.getRecipientNamesForMrn(context, mrn);
	}

    public String getUserName(Context context) {
        String userName = delegate.getUserName(context);
        // Returns the stored name only when the remember-user-id option is set; otherwise, or when
        // no name is stored, returns an empty string and never null.
        if (isUserIdRemembered(context) && userName != null) {
            return userName;
        }
        return "";
    }

	/**
	 * Checks if the user selected check box in signOn page regarding user id
	 * remember
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return boolean : true if user selected check box in signOn page
	 */
	public boolean isUserIdRemembered(Context context) {
		return delegate.isUserIdRemembered(context);
	}

	/**
	 * resets to new version
	 *
	 */
	public void resetAppToNewVersion(Context context) {
		// The reset runs first; the database is then closed only if a handler already exists, so
		// no handler is created just to be closed.
		delegate.resetAppToNewVersion(context);

		if(DatabaseHandler.isDBHandlerExist())
			delegate.closeDB(context);
	}

	/**
	 * Stores the session Id at the time of login.
	 *
	 * @param context
	 *            : Context of the calling activity
	 * @param sessionId
	 *            : Session Id
	 */
	public void storeSsoSessionId(Context context, String sessionId) {
		// Goes through SessionManager.getInstance() directly instead of the static delegate, so it
		// does not rely on getInstance(Context) having run.
		SessionManager.getInstance().getServiceDelegateInstance(context).storeSessionId(context, sessionId);
	}

	public void storeGuid(Context context, String guid) {
		// Uses the same direct path as storeSsoSessionId.
		SessionManager.getInstance().getServiceDelegateInstance(context).storeGuid(context, guid);
	}
	
	public String getGuid(Context context) {
        return delegate.getGuid(context);
    }
	/**
	 * Gets the session Id that is stored during the login process
	 *
	 * @param context
	 *            : Context of the calling activity
	 * @return String : Session id
	 */
	public String getSsoSessionId(Context context) {
        return delegate.getSsoSessionId(context);
	}

	/**
	 * parseAvailableApptsJsonResponse
	 *
	 * @param strResponse
	 *            : API Response to parse
	 * @return BookApptAvailableApptsRespJson object
	 */
	public BookApptAvailableApptsRespJson parseAvailableApptsJsonResponse(
			Context context, String strResponse) {
		return delegate.parseAvailableApptsJsonResponse(context, strResponse);
	}

	/**
	 * parseApptReasonJsonResponse
	 *
	 * @param strResponse
	 *            : API Response to parse
	 * @return BookApptReasonRespJson object
	 */
	public BookApptReasonRespJson parseApptReasonJsonResponse(
			Context context, String strResponse) {
		return delegate.parseApptReasonJsonResponse(context, strResponse);
	}
	
	/**
	 * parseBookForSomeOneElseResponse
	 *
	 * @param strResponse
	 *            : API Response to parse
	 * @return BookForSomeBodyElseResponse object
	 */
	public BookForSomeBodyElseResponse parseBookForSomeOneElseResponse(
			Context context, String strResponse) {
		return delegate.parseBookForSomeOneElseJsonResponse(context, strResponse);
	}

	/**
	 * parseInitApptJsonResponse
	 *
	 * @param strResponse
	 *            : API Response to parse
	 * @return InitApptServerResponse object
	 */
	public InitApptServerResponse parseInitApptJsonResponse(
			Context context, String strResponse) {
		return delegate.parseInitApptJsonResponse(context, strResponse);
	}

	/**
	 * parseConfirmApptJsonResponse
	 *
	 * @param strResponse
	 *            : API Response to parse
	 * @return BookApptConfirmServerResponse object
	 */
	public BookApptConfirmServerResponse parseConfirmApptJsonResponse(
			Context context, String strResponse) {
		return delegate.parseConfirmApptJsonResponse(context, strResponse);
	}

	public SecretQuestionsResponse parseSecretQuestionsResponse(Context context, String strResponse) {
		return delegate.parseSecretQuestionsResponse(context, strResponse);
	}
	
	/**
	 * getBookApptDoctorDetailsbyMember to fetch doctor details
	 * @param context
	 *            : Context of the calling activity
	 * @param mrn
	 *            : mrn entered by the user
	 * @return BookApptDocDetail : Doctor details
	 */
	public List<ScheduleApptDocDetail> getBookApptDoctorDetailsbyMemberForScheduling(
			Context context, String mrn) {
		return delegate.getBookApptDoctorDetailsbyMemberForScheduling(context, mrn);
	}

	/**
	 * getBookApptFacDetailsbyMember to fetch facility details
	 * @param context
	 *            : Context of the calling activity
	 * @param mrn
	 *            : mrn entered by the user
	 * @return BookApptFacDetails : Facility details
	 */
	public BookApptFacDetails getBookApptFacDetailsbyMember(
			Context context, String mrn) {
		return delegate.getBookApptFacDetailsbyMember(context, mrn);
	}

    public String getRelIDForMrn(Context context, String mrnNum) {
        return delegate.getRelIDForMrn(context, mrnNum);
    }
	
	/**
	 * getEmailUserAccessability
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * 
	 * @return String : user is proxyuser or not if yes then no of records..
	 */
	public String getEmailUserAccessability(Context context, String relationshipId) {
		return delegate.getEmailUserAccessability(context, relationshipId);
	}

	/**
	 * getUserAccessability get count of proxy user from db
	 * @param context
	 *            : Context of the calling activity
	 */
	public String getUserAccessability(Context context, String relationshipId) {
		return delegate.getUserAccessability(context, relationshipId);
	}

	public boolean isProxyAccessEnabled(Context context, String mrnNumber) {
		return delegate.isProxyAccessEnabled(context, mrnNumber);
	}

	public boolean isUserCanAccessOnlineBooking(Context context, String mrnNumber) {
		return delegate.isUserCanAccessOnlineBooking(context, mrnNumber);
	}
	
	/**
	 * getNearbyPlaces get the nearby places
	 * @param context
	 * @param location
	 * @param radius
	 * @return
	 */
	public List<NearbyPlacesData> getNearbyPlaces(Context context,Location location, int radius){
		return delegate.getNearbyPlaces(context, location, radius);
	}

	/**
	 * getToken This method returns the token
	 * @param context : Context
	 * @return : String : Token
	 */
	public String getToken(Context context){
		 return delegate.getToken(context);
	}

	public String getRefreshToken(Context context) {
		return delegate.getRefreshToken(context);
	}
	
	/**
	 * getVideoApptDetails gets the video appointment details
	 * 
	 * @return VideoApptJsonResp
	 */
	public VideoApptJsonResp getVideoApptDetails(Context context, String serviceUrl, String strSSOId, String strHash, String needToCheckConnectivity, String needToFetchVideoURL, String strCurrentUTC, String strTZone) {		
	    return delegate.getVideoApptDetails(context, serviceUrl, strSSOId, strHash, needToCheckConnectivity, needToFetchVideoURL, strCurrentUTC, strTZone);
	}

	public String getVideoVisitStatus(Context context) {
		return delegate.getVideoVisitStatus(context);
	}
	
	/**
	 * cancelAppointment Method to call API and update DB for cancelling appointment
	 * @param context
	 * @param facilityId
	 * @param appointmentId
	 * @param extraHeaderParams -Header Param
	 * @param postParams - Post Params
	 * @param appointmentType
	 * @return
	 */
	public int cancelAppointment(Context context, String facilityId,String appointmentId,Map<String, String> extraHeaderParams, Map<String, String> postParams, String appointmentType) {
		// The int result is passed back from the delegate unchanged.
		return delegate.cancelAppointment(context,facilityId,appointmentId, extraHeaderParams,postParams,appointmentType);
	}

	/**
	 * getMemberNameForPrimaryMember This method gets the member name with the passed MRN# from db.
	 * @param context
	 *            : Context of the calling activity
	 * @param primaryMrn
	 *            : mrn
	 * @return String : member name
	 */
	public String getMemberNameForPrimaryMember(Context context, String primaryMrn) {
		return delegate.getMemberNameForPrimaryMember(context, primaryMrn); 
		
	}

	public List<RecipientDisplayName> getRecepientsByNuid(Context context, String nuid) {
		return delegate.getRecepientsByNuid(context, nuid); 
	}
	
	// Signs off on the server in the background and returns to the landing page
	public void signOff(final Activity context) {
		// Server sign-off runs on its own thread so the UI moves on without waiting for the
		// network call.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				// The thread holds a reference to the Activity, which is finished below while the
				// sign-off may still be running.
				performServerSignOff(context);
			}
		});
		
		// Started before the navigation, so sign-off and the move to the landing page run at the
		// same time, and the screen does not wait for the sign-off result.
		t.start();
		
		Intent kpLandingPage = new Intent(context, KpLandingPage.class);
		// The landing page reads the signOut extra with the value "yes".
		kpLandingPage.putExtra("signOut", "yes");
		// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing landing page instance.
		kpLandingPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(kpLandingPage);
		// The current Activity is always finished, even when sign-off is skipped or fails.
		context.finish();
	}
	
	public void deactivateDevice(Context context) {
		// Fingerprint keys are purged first, then preferences, database and files are cleared, and
		// finally the in-memory user images.
		FingerprintHelper.resetAndPurgeKeyStore(context);
		delegate.resetPreferences(context);
		delegate.clearDatabase(context);
		AppUtils.clearFiles(context);
		AppState.getInstance().getUserImg().clear();
	}
	
	/**
	 * Updates the favorites entry in database for user favorite update
	 * @param context
	 * @return
	 */
	public boolean updateFavoritesToServer(Context context) {
		return delegate.updateFavoritesToServer(context);
	}

	public String getTokenType(Context context) {
		return delegate.getTokenType(context);
	}

    public PHPListData getRecentPHPItemWithLetter(Context context) {

        return delegate.getPhpItemWithEAlertLetter(context);
    }

	/**
	 * isNewUser : this method will check if the user is new or not
	 * @param context
	 * @return
	 */
	public boolean isNewUser(Context context){
		return delegate.isNewUser(context);
	}
	
	/**
	 * getEmailSpinnerData this method returns the email spinner data 
	 * @param context
	 * @return List<EmailSpinnerData>
	 */
	public List<EmailSpinnerData> getEmailSpinnerData(Context context) {
		return delegate.getEmailSpinnerData(context);
	}

	/**
	 * getMemberId this method returns the memberId based on mrn. 
	 * @param mrn
	 * @return
	 */
	public String getMemberId(Context context, String mrn) {
	    return delegate.getMemberId(context, mrn);
	}
	  
    /** will check if db needs update data by either checking dbstamp time or an exception 
	 * @param context
	 */ 
    public void checkFacDBUpdate(Context context) {
        // The facility download runs only when the delegate reports that an update is needed.
        if (delegate.needFacDBUpdate(context)) {
            delegate.performDBDownload(context);
            // The handler is reset after the download so that later database access does not use
            // the handler that was open before the download.
            DatabaseHandler.resetDatabaseHandler();
        } 
    } 
    
    /**
     * check comparison of app versions
     * @param context
     * @return true/false
     */
    public boolean compareAppVersions(Context context){
    	return delegate.compareAppVersions(context);
    }

	public boolean getPregnancyIsSubscribed(Context context, String StrMrn) {
		return delegate.getPregnancyIsSubscribed(context, StrMrn);
	}
    
    public SubscriptionDataObject getPregnancySubscriptionData(Context context, String StrMrn){
        return delegate.getPregnancySubscriptionData(context, StrMrn);
    }

    public void loadFacDB(Context context) {
		delegate.loadFacDB(context);
	}  

	public void loadLocalPrivacyStatement(Context context) {
		delegate.loadLocalPrivacyStatement(context);
	}

	public void loadLocalSignInHelpData(Context context) {
		delegate.loadLocalSignInHelpData(context);
	}
	
	public int getQuestionnaireListCountForLandingPage(Context context) {
		return delegate.getQuestionnaireListCountForLandingPage(context);
	}
	public boolean isApptAddedToCalendar(Context cxt, String appntId, String dateTime) {
		return delegate.isApptAddedToCalendar(cxt,appntId,dateTime);
	}

	public ApptCalendarInfo getAddedCalApptFromDB(Context cxt, String fac_id, String appDateTime) {
		return delegate.getAddedCalApptFromDB(cxt,fac_id, appDateTime);
	}
	public boolean setAddedAppointmentToDB(Context cxt, String appntdocname, String apptdocresourceId, String appttime, String apptrsrcid, String facid, String featureid) {
		return delegate.setAddedAppointmentToDB(cxt, appntdocname, apptdocresourceId, appttime, apptrsrcid, facid, featureid);
	}
	public boolean deleteAddedCalApptFromDB(Context cxt, String registrationid, String facid) {
		return delegate.deleteAddedCalApptFromDB(cxt, registrationid, facid);
	}

	public void closeDB(Context context) {
		delegate.closeDB(context);
	}


	public String getDeeplinkUserName(Context context) {
		String str = delegate.getDeeplinkUserName(context);
		// A null stored value is returned as an empty string.
		if (str != null)
			return str;
		else
			return "";
	}

	public String getDeeplinkUserPwd(Context context) {
		String str = delegate.getDeeplinkUserPwd(context);
		// A null stored value is returned as an empty string.
		if (str != null)
			return str;
		else
			return "";	
	}
	public List<PatternsListData> getPatternsDataFromDB(Context context) {
		return delegate.getPatternsDataFromDB(context);
	}

	public List<RxRefillUserData> getRxRefillUserData(Context context) {
		return delegate.getRxRefillUserData(context);
	}

	public void insertEntitlementDataToRxRefillDB(Context context) {
		delegate.insertEntitlementDataToRxRefillDB(context);
	}
	public MbrInfoJsonObj getRxRefillUserDataForPrimary(Context context) {
		return delegate.getRxRefillUserDataForPrimary(context);
	}

	public void stopDownloadServices(Context context) {
		delegate.stopDownloadServices(context);
	}
	public String getAccessToken(Context context) {
		return delegate.getAccessToken(context);
	}

	public void cancelAlarm(Context context) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Cancels only the PendingIntent held in AppState; when none is held, nothing is
		// cancelled.
		if(AppState.getInstance().getAlarmIntent()!= null) {
			manager.cancel(AppState.getInstance().getAlarmIntent());
		}
	}
	
	public void cancelAlarmForAPIManager(Context context) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Cancels only the PendingIntent held in AppState; when none is held, nothing is
		// cancelled.
		if(AppState.getInstance().getAlarmIntentForAPIManager()!= null) {
			manager.cancel(AppState.getInstance().getAlarmIntentForAPIManager());
		}
	}

	// Timed out when no lock time is recorded, the timeOut flag is set or 15 minutes have passed since the lock time
	public boolean checkForTimeOut(Context context) {
		// Reads the "timeOut" flag from the "authcodePref" store and defaults to false when it is
		// missing.
		PreferenceStore preferences = PreferenceStore.getInstance(context, "authcodePref");
		// Long.MAX_VALUE means no lock time is recorded; 900000 ms is 15 × 60 × 1000, that is 15
		// minutes.
		return AppState.getInstance().getOldLockTime() == Long.MAX_VALUE || preferences.getBoolean("timeOut", false)
				|| System.currentTimeMillis() - 900000L > AppState.getInstance().getOldLockTime();
	}


	public void setAlarmForAPIManager(Context context, AlarmManager manager, int time) {
		//Time minus 5 min as buffer time
		Logger.info("API MANAGER EXPIRES in MINUTES : "+time);
		// The buffer is in seconds: 300 s is the 5 minutes taken off the expiry.
		int buffer = 300;
		PendingIntent pendingIntent = AppState.getInstance().getAlarmIntentForAPIManager();
		// The PendingIntent is created once and cached in AppState, so later calls reuse it and
		// cancelAlarmForAPIManager can cancel it.
		if(pendingIntent == null){
			Intent alarmIntent = new Intent(context, APITokenSessionManager.class);
			alarmIntent.putExtra("alarm no",alarmIntent.toString());
			// Request code 0 with no flags; the same PendingIntent is cached and reused on later
			// calls.
			pendingIntent = PendingIntent.getBroadcast(context,0, alarmIntent, 0);
			AppState.getInstance().setAlarmIntentForAPIManager(pendingIntent);
		}

		// time is converted as seconds. For example, time 3600 gives 3600 − 300 = 3300 s, which is
		// 3,300,000 ms.
		Long alarmInterval = TimeUnit.SECONDS.toMillis(time - buffer);
		// A further 5000 ms is taken off; with the example above, the first alarm is 3,295,000 ms
		// from now and the repeat interval is 3,295,000 ms.
		manager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis() + alarmInterval - 5000L,
				alarmInterval - 5000L,pendingIntent);
	}
	
	public void setAlarm(Context context, AlarmManager manager) {
		PendingIntent pendingIntent = AppState.getInstance().getAlarmIntent();
		
		// Created once and cached in AppState, so cancelAlarm can cancel the same alarm.
		if(pendingIntent == null) {
			Intent alarmIntent = new Intent(context, KPAlarmManager.class);
			alarmIntent.putExtra("alarm no",alarmIntent.toString());
			pendingIntent = PendingIntent.getBroadcast(context,0, alarmIntent, 0);
			AppState.getInstance().setAlarmIntent(pendingIntent);
		}		
		// First fires 1 second from now and then repeats every 4 × 60 × 1000 + 30 × 1000 = 270000
		// ms, that is 4.5 minutes.
		manager.setRepeating(AlarmManager.RTC_WAKEUP,1000 + System.currentTimeMillis(),4*60*1000 + 30*1000,pendingIntent);
	}

	public void removeLastEpicMessageId(Context context) {
		delegate.removeLastEpicMessageId(context);
		
	}
	public int getPhpBadgeCount(Context context) {
		return delegate.getPhpBadgeCount(context);
	}
	public int getUnReadTipsNumber(Context context){
		return delegate.getUnReadTipsNumber(context);
	}
	// Read Delete Tips
	public boolean readOrDeleteTipsFromServer(Context context,
			List<TipUpdateJsonObj> tipsList) {
		return delegate.readOrDeleteTipsFromServer(context, tipsList);
	}

	public void storeIFYDDataToSharedPreference(Context context,
			String hasHistory, String confidenceScore, String title) {
		delegate.storeIFYDDataToSharedPreference(context, hasHistory,
				confidenceScore, title);
	}
	
	public String getIFYDTitleFromSharedPreference(Context context) {
		return delegate.getIFYDTitleFromSharedPreference(context);
	}
	
	public String getIFYDHasHistoryFromSharedPreference(Context context) {
		return delegate.getIFYDHasHistoryFromSharedPreference(context);
	}
	
	/**
	 * Method to fetch IFYD data from the DB
	 * 
	 * @param context
	 * @param mrn
	 */
	public IFYDWrapperObject getIFYDProviderDataFromDb(Context context, String mrn) {
		return delegate.getIFYDProviderDataFromDb(context, mrn);
	}
	/**
	 * Method to fetch IFYD data from the DB
	 * 
	 * @param context
	 * @param mrn
	 * @param iFYDWrapperObject
	 */
	public IFYDWrapperObject getIFYDResourceDataFromDB(Context context, String mrn, IFYDWrapperObject iFYDWrapperObject) {
		// Fills the wrapper passed in and returns that same instance; no new object is created.
		delegate.getIFYDResourceData(context, mrn, iFYDWrapperObject);
		return iFYDWrapperObject;
	}
	
	/**
	 * Get all tips to display on tips list page
	 * 
	 * @param context
	 *            : Context of the calling activity
	 * @return List: list of tip 
	 */
	public List<TipsJsonObj> getTipsList(Context context) { 
		return delegate.getTipsListData(context);
	} 

	//return landing tip list item
	public TipsJsonObj getLandingPageTipItem(Context context) { 
		return delegate.getLandingPageTipItem(context); 
	}

	/**Function to get CSS for Ealert letter generation*/
	
	public boolean loadPHPCSSForElaert(Context context){
		return delegate.getPhpItemWithEAlertLetterCSS(context);
	}

	public void updateEConsultJSessionID(Context context, String mrn,String JSessionID) {
		delegate.updateEConsultJSessionID(context,mrn,JSessionID);
	}

	public String getEconsultJSessionID(Context context, String mrn) {
		return delegate.getEconsultJSessionID(context, mrn);
	}


	public ReferralStateHolder getStateHolderListForMRN(Context context,String mrnNumber) {	
		return delegate.getStateHolderListForMRN(context,mrnNumber);		
	}
	
	public void downloadFavoriteFacilities(Context context,DbEventListener listener) {
		delegate.download(context, 207, listener);
	}
	
	public void storeUserEmail(Context context, String userEmail) {
		delegate.storeUserEmail(context, userEmail);
	}

	public String getUserEmail(Context context) {
		return delegate.getUserEmail(context);
	}

	/**
	 * Broadcast Register Events
	 * @param context
	 */
	public void registerDownloadEvent(Context context) {
		// Download status is reset before the receiver is registered, so results from earlier runs
		// do not count toward the new batch.
		AppState.getInstance().resetDownloadStatus();
		// Registered on the application context so the registration does not depend on the
		// lifetime of the calling Activity.
		delegate.registerEvent(context.getApplicationContext());
	}

	/**
	 * UnRegister the Broadcast Events
	 * @param context
	 */
	public void unRegisterBroadcastEvents(Context context) {
		delegate.unRegisterEvent(context);
	}

	public void downloadPreventionItems(Context context,DbEventListener listner) {
		delegate.download(context, 209, listner);
	}
	
	//Get MemberList
	public MemberList getMemberListForBookingFlow(Context context, String dbHandler){
		return delegate.getMemberListForBookingFlow(context, dbHandler); 
	}
	
	public boolean keepServerSessionAlive(Context context, String facilityId){
		SessionManager2 sessionManager2 = new SessionManager2();
		int result = sessionManager2.keepSessionAlive(delegate,context,facilityId);
		// A result of 0 counts as success; any other value returns false.
		return result == 0;
	}

	public FacList getFacilityName(Context context, String mrn) {
		return delegate.getFacNameDetails(context,mrn);
	}

    //Refresh Token to use refresh Token
    public void refreshApiWithApiManager(Context context, DbEventListener listner, int operation, boolean updateUI) {
        delegate.refreshApiWithApiManager(context,listner,operation,updateUI);
    }


    public void performServerSignOff(Context context) {
	    String signOff;
	    signOff = AppUtils.getKeyValueFromConFigMapAppProfile("signoff");
	    // Sign-off on the server runs only when the app profile config has a "signoff" entry;
	    // otherwise nothing is sent.
	    if(signOff != null){
	        SessionManager2 sessionManager2 = new SessionManager2();
	        sessionManager2.performSignOff(delegate, context);
	    }
    }

	public LocationTracker getLocationUtilInstance(Context context)
	{
		return LocationTracker.getInstance(context);
	}


	public List<TipUpdateJsonObj> getReadOrDeletedTip(Context context, int deletedTipPic) {
		return delegate.getReadOrDeletedTip(context, deletedTipPic);		
	}

	public int getCountOfAppointmentsHavingSameDateAndTime(Context context,
			String facilityId, String dateString, String timeString) {
		return delegate.getCountOfAppointmentsHavingSameDateAndTime(context,facilityId,dateString,timeString);
	}

	public String getApptIdFromAppointmentTable(Context context,
			 String dateString, String timeString, String facilityId) {
				return delegate.getApptIdFromAppointmentTable(context,dateString, timeString,facilityId);
	}

	public int getCountOFAssestOnApptId(Context context, String appointmentId) {
		return delegate.getCountOFAssestOnApptId(context, appointmentId);
	}

	public String getFacilityAliasesName(Context pContext, String strFacNationalId) {
		return delegate.getFacilityAliasesName(pContext, strFacNationalId);
	}
    
    public void resetVVFlags(){
    	AppState.getInstance().setmVvRoomkeyStr(null);
    	AppState.getInstance().setVVMemberName(null);
   
    }

	public List<PackageData> getSurgeryPackageData(Context context) {
		return delegate.getSurgeryPackageData(context);
	}

	public ServiceObject buildMsgServiceObjectForEmail(
			Context context,int netFolderId, SendMessageObjectForEmail sendMsgObj, Map<Integer, String> localynetFolderMap) {

		return delegate.buildMsgServiceObjectForEmail(context,netFolderId, sendMsgObj,localynetFolderMap);
	}

	public boolean isMemberAccessForNMLAllowed(Context context, String mrnNumber) {
		// Passes mrnNumber as the root member id and entitlement "327".
		return isMemberAccessAllowed(context, mrnNumber,"327");
	}

	public int getEntitlementsCount(Context context) {
		return delegate.getEntitlementsCountFromDB(context);
	}

	public int getReferralCount(Context context) {
		return delegate.getReferralCount(context);
	}

	public Map<String, List<ProvdrJsonObj>> getMyDoctorsList(Context context) {
		return delegate.getMyDoctorsList(context);
	}

	public Bitmap getUserPhoto(Context context,String mrnNumber){
		return delegate.getUserPhoto(context,mrnNumber);
	}
	public List<NewBabySubscriptionList> getNewBabyPackageData(Context context) {
		return delegate.getNewBabyPackageData(context);
	}

	public Bitmap getUserPhotoOrDefault(Context context, String mrnNumber){
		return delegate.getUserPhotoOrDefault(context,mrnNumber);
	}

	public String getMbrFullNameByMrn(Context context, String memberMrnNumber) {
		return delegate.getMbrFullNameByMrn(context,memberMrnNumber);
	}

	public String getRecepientIdByName(Context context, String npvName) {
		return delegate.getRecepientIdByName(context, npvName);
	}

	public String getRecepientNameById(Context context, String recepientId) {
		return delegate.getRecepientNameById(context, recepientId);
	}

	/**
	 * A listener that is passed to initiateMsgUpdateDownload must implement this, because
	 * downloadExtraInbox may complete it through onMsgUpdateDBEventComplete.
	 */
	public interface MsgUpdateListener extends DbEventListener {
		void onMsgUpdateDBEventComplete(boolean responseFromDownload);
	}

	public interface DbEventListener {

		/**
		 * Called with true directly by the initiate methods when no download was needed.
		 */
		public void onDBEventComplete(boolean responseFromDownload);
		/**
		 * Receives the number of downloads started by the initiate methods, which can be 0.
		 */
		public void updateMaxProgress(int totalCount);
	}

}
