/*
 * Runs the background download of a member's data and the requests that go with it. downloadInfo
 * builds a ServiceObject and starts the HTTP service class. The result comes back as a local
 * broadcast to eventReceiver, which on status 302 hands the raw body to the parse service under
 * the paired id. When the parse broadcast arrives, the lists the parse step left in AppState are
 * written to the database, the download flag is set and the listener registered under the download
 * id is told the outcome. downloadDataFromRetrofit covers the ids fetched with Retrofit callbacks
 * instead; those needing an access token go through TokenService, which calls back into
 * tokenRefreshSuccess or tokenRefreshError. The entitlement and referral results count down
 * ServiceUrls.retryCount, and reaching zero starts continueWithOtherDownloads.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.JsonParser;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.DataServiceFacade;
import app.database.AppointmentQueries;
import app.resources.PharmacySession;
import app.storage.PrescriptionRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AppVersionCheckResp;
import org.kp.tpmg.preventivecare.alpha.model.json.AppVersionCheckRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.CancelApptJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacUpdateJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacsUpdateJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.FeaturesStatusJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.FeaturesStatusRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYDListResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsUpdateJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberApptsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.PatternsResponseObject;
import org.kp.tpmg.preventivecare.alpha.model.json.PhoneJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralRespObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryRootResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.VideoApptJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.VideoApptJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionRootJsonObject;
import org.kp.tpmg.ttg.getcare.models.json.GetCareRootJsonObject;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.views.prescriptionlist.model.AuthDecisions;
import org.kp.tpmg.ttg.views.prescriptionlist.model.Entitlements;

/**
 * Pre-loads the user's data and stores it in the local database.
 * Call the download methods of this class instead of the individual services.
 */
public class DataDownloadManager implements TokenService.TokenRefreshListener {

    /**
     * Lazily created singleton, set under the class lock in getInstance; every caller shares its
     * listener map and receiver.
     */
    public static DataDownloadManager instance;
    /**
     * Context from the most recent getInstance call, overwritten on each call. The TokenService
     * callbacks receive no context, so tokenRefreshSuccess uses this one to restart downloads.
     */
    public static Context appContext;

    /**
     * Listeners keyed by the download id, such as 201, never by the parse id such as 202, because
     * every completion looks up the download id. A new registration for the same id replaces the
     * old one. An id must have a listener before its broadcast or callback arrives, since
     * completions call get(id) and use the result directly. The map is synchronized because
     * receiver threads and Retrofit callbacks read it while callers put into it.
     */
    public Map<Integer, DataServiceFacade.DbEventListener> downloadListeners = Collections.synchronizedMap(new HashMap<Integer, DataServiceFacade.DbEventListener>());
    /**
     * Registered by registerEvent for the "com.service.event" action. It receives the broadcasts
     * of both the HTTP service and the parse service, told apart only by the service id inside the
     * ServiceObject.
     */
    public final BroadcastReceiver eventReceiver = new BroadcastReceiver() {

        // Delivery through LocalBroadcastManager happens on the main thread, so the work is moved
        // to a new thread and onReceive returns at once.
        @Override
        public void onReceive(final Context receiverContext, final Intent intent) {

            // Each broadcast gets its own thread, so two results can be handled at the same time.
            // This is why saveAppointments is synchronized and countDownRetry holds a lock around
            // its count.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Reused by every case that forwards a downloaded body to the parse service;
                    // other cases leave them null.
                    String data = null;
                    ServiceObject serv = null;

                    // The HTTP and parse services put their result under "notify_data". A
                    // broadcast without it is ignored, and no listener is called.
                    final ServiceObject servReceived =
                            (ServiceObject) intent
                                    .getParcelableExtra("notify_data");
                    if (null != servReceived) {
                        // Each download id is followed by the id of its parse step;
                        // status 302 marks a finished step.
                        switch (servReceived.getServiceId()) {

                            // Download step for appointments. A 302 body goes unchanged to the
                            // parse service as id 202. Any other status fails the download at
                            // once: flag 201 is set false and the 201 listener gets false.
                            case 201: // appointments
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    // URL, params and headers are null because the parse step only
                                    // needs its id and the raw data. The new object starts with
                                    // status 301 like every built request.
                                    serv = buildPostServiceObject(202, data,
                                            null, null, null);
                                    // The parse service replies on this receiver with id 202,
                                    // handled by the next case.
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);

                                } else {
                                    AppUtils.updateDownloadFlg(201,
                                            receiverContext, false);
                                    downloadListeners.get(201)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Parse step for appointments. The parsed list is read from AppState,
                            // not from the broadcast, and the outcome is reported under 201
                            // because flag and listener belong to the download id.
                            case 202:
                                if (servReceived.getStatus() == 302) {

                                    // saveAppointments returns false only when a provider photo is
                                    // needed while the network is down. In that case nothing is
                                    // written to the database and the download is marked failed.
                                    if (saveAppointments(receiverContext, getAppState(
                                            receiverContext).getAppointmentInfoDataList())) {
                                        AppUtils.updateDownloadFlg(201,
                                                receiverContext, true);
                                        downloadListeners.get(201)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils.updateDownloadFlg(201,
                                                receiverContext, false);
                                        downloadListeners.get(201)
                                                .onDBEventComplete(false);
                                    }
                                    // clean up to preserve space
                                    getAppState(receiverContext).getAppointmentInfoDataList().clear();

                                } else {
                                    AppUtils.updateDownloadFlg(201,
                                            receiverContext, false);
                                    downloadListeners.get(201)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Download step for tips, parsed under 204.
                            case 203: // tips
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    // Reset before the parse starts so case 204 can tell whether
                                    // the parse step changed it. Any value left other than 0 is
                                    // taken as a parse failure.
                                    AppState.getInstance().tipsParseStatus = 0;
                                    serv = buildPostServiceObject(204, data,
                                            null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(203, receiverContext,
                                            false);
                                    downloadListeners.get(203)
                                            .onDBEventComplete(false);
                                }
                                break;

                            case 204:
                                if (servReceived.getStatus() == 302) {

                                    // Tips are stored only when the parse step left the status at
                                    // 0. Otherwise the parsed list stays in AppState and the
                                    // download is reported failed.
                                    if (AppState.getInstance().tipsParseStatus == 0) {

                                        // storeTips returns nothing, so a stored tip list always
                                        // counts as success. The list is cleared after being
                                        // written to free memory.
                                        storeTips(receiverContext, getAppState(receiverContext)
                                                .getTipsList());
                                        // cleanup to preserve space
                                        getAppState(receiverContext).getTipsList().clear();
                                        AppUtils.updateDownloadFlg(203,
                                                receiverContext, true);
                                        downloadListeners.get(203)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils.updateDownloadFlg(203,
                                                receiverContext, false);
                                        downloadListeners.get(203)
                                                .onDBEventComplete(false);
                                    }
                                } else {
                                    AppUtils.updateDownloadFlg(203, receiverContext,
                                            false);
                                    downloadListeners.get(203)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Download step for member preferences, parsed under 206.
                            case 205: // member preferences
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv = buildPostServiceObject(
                                            206, data, null, null,
                                            null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(205,
                                            receiverContext, false);
                                    downloadListeners.get(205)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Parse step for member preferences. Unlike tips and favorites, there
                            // is no parse-status check, so any 302 here stores the list and
                            // reports success.
                            case 206:
                                if (servReceived.getStatus() == 302) {

                                    // storeMemberPreferences has no result to check, so the flag
                                    // is set true right after the write.
                                    storeMemberPreferences(receiverContext, getAppState(
                                            receiverContext).getMemberPreferencesList());

                                    getAppState(receiverContext).getMemberPreferencesList().clear();
                                    AppUtils.updateDownloadFlg(205,
                                            receiverContext, true);
                                    downloadListeners.get(205)
                                            .onDBEventComplete(true);

                                } else {
                                    AppUtils.updateDownloadFlg(205,
                                            receiverContext, false);
                                    downloadListeners.get(205)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Download step for favorite facilities, parsed under 208.
                            case 207: // favorite facilities
                                if (servReceived.getStatus() == 302) {
                                    // Reset to 0 before the parse; case 208 stores the list only
                                    // if the parse step leaves it at 0.
                                    AppState.getInstance().favoritesParseStatus = 0;
                                    data = servReceived.getData();
                                    serv = buildPostServiceObject(208,
                                            data, null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(207,
                                            receiverContext, false);
                                    downloadListeners.get(207)
                                            .onDBEventComplete(false);
                                }
                                break;

                            case 208:
                                if (servReceived.getStatus() == 302) {

                                    // A non-zero status means the parse step flagged a problem, so
                                    // nothing is stored and the download is failed under 207.
                                    if (AppState.getInstance().favoritesParseStatus == 0) {

                                        // The list is written first and cleared after; reversing
                                        // the order would store an empty list.
                                        storeFavoriteFacilities(receiverContext,
                                                getAppState(receiverContext).getFavoriteFacilitiesList());
                                        // clean up to preserve space
                                        getAppState(receiverContext).getFavoriteFacilitiesList()
                                                .clear();
                                        AppUtils.updateDownloadFlg(207,
                                                receiverContext, true);
                                        downloadListeners.get(207)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils.updateDownloadFlg(207,
                                                receiverContext, false);
                                        downloadListeners.get(207)
                                                .onDBEventComplete(false);
                                    }
                                } else {
                                    AppUtils.updateDownloadFlg(207,
                                            receiverContext, false);
                                    downloadListeners.get(207)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Download step for prevention items, parsed under 210.
                            case 209: // prevention items
                                if (servReceived.getStatus() == 302) {
                                    // Reset to 0 so case 210 can tell whether the parse step
                                    // marked a failure.
                                    AppState.getInstance().preventionParseStatus = 0;
                                    data = servReceived.getData();
                                    serv =
                                            buildPostServiceObject(210, data,
                                                    null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(209, receiverContext,
                                            false);
                                    downloadListeners.get(209).onDBEventComplete(
                                            false);
                                }
                                break;

                            case 210:
                                if (servReceived.getStatus() == 302) {

                                    // The parse yields four lists. Each is written with its own
                                    // store method, and only the main item list is cleared here.
                                    if (AppState.getInstance().preventionParseStatus == 0) {

                                        // storePhpItems first attaches the member profile found by
                                        // MRN to each item, then stores the list.
                                        storePhpItems(receiverContext, getAppState(receiverContext)
                                                .getPhpItemsList());
                                        storePhpActionItems(receiverContext, getAppState(receiverContext)
                                                .getPhpActionItemsList());
                                        storePhpAdditionalItems(receiverContext, getAppState(receiverContext)
                                                .getPhpAdditionalItemsList());
                                        storePhpLearnMoreItems(receiverContext, getAppState(receiverContext)
                                                .getPhpLearnMoreItemsList());

                                        getAppState(receiverContext).getPhpItemsList().clear();
                                        // Success is reported after all four stores return. The
                                        // store methods return nothing, so only the parse status
                                        // decides the outcome.
                                        AppUtils.updateDownloadFlg(209,
                                                receiverContext, true);
                                        downloadListeners.get(209)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils
                                                .updateDownloadFlg(209,
                                                        receiverContext, false);
                                        downloadListeners.get(209)
                                                .onDBEventComplete(false);
                                    }
                                } else {
                                    AppUtils.updateDownloadFlg(209, receiverContext,
                                            false);
                                    downloadListeners.get(209).onDBEventComplete(
                                            false);
                                }
                                break;

                            // Download step for message recipients, parsed under 212.
                            case 211: // message recipients
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv = buildPostServiceObject(212, data,
                                            null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(211, receiverContext,
                                            false);
                                    downloadListeners.get(211)
                                            .onDBEventComplete(false);
                                }

                                break;

                            case 212:
                                if (servReceived.getStatus() == 302) {
                                    // The boolean from the database write decides the flag and the
                                    // listener outcome. The recipient list is cleared afterward
                                    // either way.
                                    boolean isSuc = storeMessageRecipients(receiverContext, getAppState(receiverContext).getMessageRecipientDataList());
                                    if (isSuc) {
                                        AppUtils.updateDownloadFlg(211, receiverContext,
                                                true);
                                        downloadListeners.get(211)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils.updateDownloadFlg(211, receiverContext,
                                                false);
                                        downloadListeners.get(211)
                                                .onDBEventComplete(false);
                                    }
                                    // clean up to preserve space
                                    getAppState(receiverContext).getMessageRecipientDataList().clear();
                                } else {
                                    AppUtils.updateDownloadFlg(211, receiverContext,
                                            false);
                                    downloadListeners.get(211)
                                            .onDBEventComplete(false);
                                }

                                break;

                            // Both ids use the same inbox URL. 215 is the full inbox download,
                            // parsed under 216. 223 loads more messages and is parsed under 224,
                            // but only while AppState says a load-more is still in progress.
                            // Otherwise the body is dropped and no listener is called.
                            case 215: // inbox
                            case 223: // more inbox messages
                                if (servReceived.getStatus() == 302) {
                                    if (215 == servReceived.getServiceId()) {
                                        data = servReceived.getData();
                                        serv = buildPostServiceObject(216, data,
                                                null, null, null);
                                        startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                    } else if (AppState.getInstance().isLoadMoreMsgInProgress()) {
                                        data = servReceived.getData();
                                        serv = buildPostServiceObject(224, data,
                                                null, null, null);
                                        startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                    }
                                } else {
                                    // A failed full download goes to the 215 listener with the
                                    // flag cleared. A failed load-more only tells the 223
                                    // listener, which must implement MsgUpdateListener for the
                                    // cast to succeed; its flag is not touched.
                                    if (215 == servReceived.getServiceId()) {
                                        AppUtils.updateDownloadFlg(215, receiverContext,
                                                false);
                                        downloadListeners.get(215)
                                                .onDBEventComplete(false);
                                    } else {
                                        ((DataServiceFacade.MsgUpdateListener) downloadListeners.get(223))
                                                .onMsgUpdateDBEventComplete(false);
                                    }
                                }
                                break;

                            // Parse results for the full inbox (216) and for load-more (224). The
                            // service id is passed to the database write so it can treat the two
                            // kinds differently.
                            case 216:
                            case 224:
                                if (servReceived.getStatus() == 302) {
                                    boolean isSuc = false;
                                    if (216 == servReceived.getServiceId()) {
                                        isSuc = setMessageInboxDataInDB(receiverContext, getAppState(
                                                receiverContext).getMessageInboxList(), servReceived.getServiceId());

                                        // After a stored inbox, the last-message ids are
                                        // refreshed. The old ones are removed before the database
                                        // saves the current ones, so the removal cannot erase what
                                        // was just saved. The in-memory set is cleared last.
                                        if (isSuc) {
                                            // Removed previous EpicMssage Data
                                            removeLastEpicMessageId(receiverContext);

                                            // Saved all sync'ed EpicMssage Data
                                            getDatabase(receiverContext).saveLastEpicMessageId();
                                            // Cleared only after the ids are saved from the
                                            // database. getInboxMemberList reads the stored set to
                                            // decide where the next load-more begins.
                                            AppState.getInstance().getEpicMessageSet().clear();
                                            AppUtils.updateDownloadFlg(215,
                                                    receiverContext, true);
                                            downloadListeners.get(215)
                                                    .onDBEventComplete(true);
                                        } else {
                                            AppUtils.updateDownloadFlg(215,
                                                    receiverContext, false);
                                            downloadListeners.get(215)
                                                    .onDBEventComplete(false);
                                        }
                                        // clean up to preserve space
                                        getAppState(receiverContext).getMessageInboxList().clear();
                                    } else {
                                        // A load-more result is stored only if a load-more is
                                        // still in progress when the parse finishes. This is
                                        // checked again because the download step checked it
                                        // earlier and the state may have changed since.
                                        if (AppState.getInstance().isLoadMoreMsgInProgress()) {
                                            isSuc = setMessageInboxDataInDB(receiverContext, getAppState(receiverContext).getMessageInboxList(), servReceived.getServiceId());
                                            if (isSuc) {
                                                // Removed previous EpicMssage Data
                                                removeLastEpicMessageId(receiverContext);

                                                // Saved all sync'ed EpicMssage Data
                                                getDatabase(receiverContext).saveLastEpicMessageId();
                                                AppState.getInstance().getEpicMessageSet().clear();
                                                // Load-more success sets flag 223 and uses the
                                                // message-update callback instead of
                                                // onDBEventComplete.
                                                AppUtils.updateDownloadFlg(223, receiverContext, true);
                                                ((DataServiceFacade.MsgUpdateListener) downloadListeners.get(223)).onMsgUpdateDBEventComplete(true);
                                            }
                                            // clean up to preserve space
                                            getAppState(receiverContext).getMessageInboxList().clear();
                                        }
                                    }
                                } else {
                                    if (216 == servReceived.getServiceId()) {
                                        AppUtils.updateDownloadFlg(215, receiverContext,
                                                false);
                                        downloadListeners.get(215)
                                                .onDBEventComplete(false);
                                    } else {
                                        ((DataServiceFacade.MsgUpdateListener) downloadListeners.get(223)).onMsgUpdateDBEventComplete(false);
                                    }

                                }
                                break;

                            // Download step for message counts, parsed under 218.
                            // continueWithOtherDownloads registers the entitlements listener under
                            // 217, so reports here reach that listener.
                            case 217: // message counts
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv = buildPostServiceObject(218, data,
                                            null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);

                                } else {
                                    AppUtils.updateDownloadFlg(217, receiverContext,
                                            false);
                                    downloadListeners.get(217).onDBEventComplete(false);
                                }
                                break;

                            case 218:
                                if (servReceived.getStatus() == 302) {
                                    boolean isSuc = false;
                                    // The counts become alert rows; getNewEmailCount later sums
                                    // their count column.
                                    isSuc = setAlertDataInDB(receiverContext, getAppState(
                                            receiverContext).getAlerts());

                                    if (isSuc == true) {
                                        // The last-login time advances only after the counts are
                                        // stored. It is then sent as lastLoginTimestamp by later
                                        // downloads such as tips and preferences.
                                        updateLastLoginTimeStamp(receiverContext);
                                        AppUtils.updateDownloadFlg(217,
                                                receiverContext, true);
                                        downloadListeners.get(217)
                                                .onDBEventComplete(true);
                                    } else {
                                        // A failed store reports false and leaves the download
                                        // flag unchanged.
                                        downloadListeners.get(217)
                                                .onDBEventComplete(false);
                                    }

                                    // Alerts are cleared whether the store succeeded or not, so a
                                    // failed attempt does not carry stale data into the next
                                    // parse.
                                    getAppState(receiverContext).getAlerts().clear();
                                } else {
                                    AppUtils.updateDownloadFlg(217,
                                            receiverContext, false);
                                    downloadListeners.get(217)
                                            .onDBEventComplete(false);
                                }
                                break;
                            // Download step for entitlements, parsed under 220. A failed download
                            // also counts down the retry counter.
                            case 219: // entitlements
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv =
                                            buildPostServiceObject(
                                                    220, data, null,
                                                    null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);

                                } else {
                                    AppUtils.updateDownloadFlg(
                                            219,
                                            receiverContext, false);
                                    downloadListeners.get(
                                            219).onDBEventComplete(false);
                                }
                                break;

                            case 220:
                                if (servReceived.getStatus() == 302) {

                                    // The entitlements are written to the database from the list
                                    // the parse step left in AppState.
                                    boolean isSuc = setEntitlementsDataInDB(receiverContext,
                                            getAppState(receiverContext).getEntitlements());
                                    if (isSuc == true) {

                                        AppUtils.updateDownloadFlg(
                                                219,
                                                receiverContext, true);
                                        downloadListeners.get(
                                                219)
                                                .onDBEventComplete(true);

                                        getAppState(receiverContext);

                                        // Set only after a successful store, so a true value means
                                        // the database holds the entitlements.
                                        AppState.getInstance().entitlementsLoaded = true;
                                    } else {
                                        downloadListeners.get(
                                                219)
                                                .onDBEventComplete(false);
                                    }

                                    // Counted down after success or failure alike. Otherwise one
                                    // failed entitlement parse would keep
                                    // continueWithOtherDownloads from starting.
                                    countDownRetry(receiverContext);

                                    getAppState(receiverContext).getEntitlements().clear();
                                } else {

                                    countDownRetry(receiverContext);
                                    AppUtils.updateDownloadFlg(
                                            219,
                                            receiverContext, false);
                                    downloadListeners.get(
                                            219)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Version check. The body is parsed here directly, with no
                            // parse-service step, and three values go to preferences.
                            case 221: // version check
                                if (servReceived.getStatus() == 302) {

                                    data = servReceived.getData();

                                    // A null body skips the parse but still reports success below,
                                    // because any 302 counts as a completed check.
                                    if (data != null) {

                                        AppVersionCheckRespRoot versionCheckRoot =
                                                getJsonParser(receiverContext).parseJson(
                                                        data, AppVersionCheckRespRoot.class);

                                        if (versionCheckRoot != null) {
                                            AppVersionCheckResp response = versionCheckRoot.getResponse();
                                            // Boolean.parseBoolean ignores case and turns null
                                            // into false. For example, "true" or "TRUE" stores
                                            // true, while "yes" or a missing response stores
                                            // false.
                                            getPrefs(receiverContext).putBoolean(
                                                    "update",
                                                    Boolean.parseBoolean(response == null ? null : response.getUpdate()), true);

                                            // When the response object is missing, null is written
                                            // for both the version and the store URL.
                                            getPrefs(receiverContext).putString(
                                                    "availVersion", response == null ? null
                                                            : response.getAvailVersion(), true);

                                            getPrefs(receiverContext).putString("appStoreURL",
                                                    response == null ? null : response.getAppStoreURL(), true);
                                        }
                                    }
                                    // Success is reported for every 302 result, including one
                                    // whose body did not parse. In that case the preferences keep
                                    // their earlier values.
                                    AppUtils.updateDownloadFlg(221, receiverContext,
                                            true);
                                    downloadListeners.get(221)
                                            .onDBEventComplete(true);
                                } else {
                                    AppUtils.updateDownloadFlg(221, receiverContext,
                                            false);
                                    downloadListeners.get(221)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Feature status. Like the version check, it is parsed here and its
                            // two values are written to preferences only when the response object
                            // is present.
                            case 222: // feature status
                                if (servReceived.getStatus() == 302) {

                                    data = servReceived.getData();

                                    if (data != null) {

                                        FeaturesStatusRespRoot featureStatusRespRootStr =
                                                getJsonParser(receiverContext).parseJson(
                                                        data, FeaturesStatusRespRoot.class);

                                        if (featureStatusRespRootStr != null) {
                                            FeaturesStatusJsonResp response = featureStatusRespRootStr.getResponse();
                                            if (response != null) {
                                                getPrefs(receiverContext).putString(
                                                        "videoVisit",
                                                        response.getVideoVisit(), true);

                                                getPrefs(receiverContext).putString(
                                                        "email",
                                                        response.getEmail(), true);
                                            }
                                        }
                                    }
                                    AppUtils.updateDownloadFlg(222, receiverContext,
                                            true);
                                    downloadListeners.get(222)
                                            .onDBEventComplete(true);
                                } else {
                                    AppUtils.updateDownloadFlg(222, receiverContext,
                                            false);
                                    downloadListeners.get(222)
                                            .onDBEventComplete(false);
                                }
                                break;
                            // Download step for the PCP info of the member and proxies, parsed
                            // under 226.
                            case 225: // member and proxy PCP info
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv = buildPostServiceObject(226,
                                            data, null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(225,
                                            receiverContext, false);
                                    downloadListeners.get(225)
                                            .onDBEventComplete(false);
                                }

                                break;
                            case 226:
                                if (servReceived.getStatus() == 302) {

                                    // savePcpInfo stores the rows and then downloads their images.
                                    // It returns false if the network drops while images remain,
                                    // so the flag can be false even though the rows are stored.
                                    boolean isSuc = savePcpInfo(receiverContext,
                                            getAppState(receiverContext).getPCPInfoDataList());
                                    if (isSuc) {
                                        AppUtils.updateDownloadFlg(225,
                                                receiverContext, true);
                                        downloadListeners.get(225)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils.updateDownloadFlg(225,
                                                receiverContext, false);
                                        downloadListeners.get(225)
                                                .onDBEventComplete(false);
                                    }

                                    // clean up to preserve space
                                    getAppState(receiverContext).getPCPInfoDataList().clear();
                                } else {
                                    AppUtils.updateDownloadFlg(225,
                                            receiverContext, false);
                                    downloadListeners.get(225)
                                            .onDBEventComplete(false);
                                }

                                break;

                            // Download step for referrals, parsed under 228. A failed download
                            // counts down the retry counter like a finished one.
                            case 227: // referrals
                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv = buildPostServiceObject(228, data,
                                            null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);

                                } else {
                                    AppUtils.updateDownloadFlg(227, receiverContext,
                                            false);
                                    downloadListeners.get(227)
                                            .onDBEventComplete(false);
                                    countDownRetry(receiverContext);
                                }
                                break;

                            case 228:
                                if (servReceived.getStatus() == 302) {
                                    // Set by the parse step; 0 means the referral response parsed
                                    // without error.
                                    int referralRespStatusCode = AppState.getInstance().getReferralStatusCode();

                                    if (referralRespStatusCode == 0) {
                                        // The result of saveReferral is not checked. A parse
                                        // status of 0 alone marks the referral exchange complete
                                        // and reports success.
                                        saveReferral(receiverContext, getAppState(
                                                receiverContext).getReferralRespObj());

                                        getAppState(receiverContext);

                                        AppState.getInstance().setIsReferralReqRespCompleted(true);
                                        AppUtils.updateDownloadFlg(
                                                227, receiverContext,
                                                true);
                                        downloadListeners.get(
                                                227)
                                                .onDBEventComplete(true);
                                    } else {
                                        // A non-zero parse status clears the completion flag and
                                        // fails the listener, but the download flag is left as it
                                        // was.
                                        Logger.error("Something went wrong while parsing referral data");
                                        AppState.getInstance().setIsReferralReqRespCompleted(false);
                                        downloadListeners.get(
                                                227)
                                                .onDBEventComplete(false);
                                    }

                                    // Both parse outcomes count down, so
                                    // continueWithOtherDownloads runs once the entitlement and
                                    // referral steps have each reported.
                                    countDownRetry(receiverContext);
                                } else {

                                    AppUtils.updateDownloadFlg(
                                            227,
                                            receiverContext, false);
                                    downloadListeners.get(
                                            227)
                                            .onDBEventComplete(false);
                                    AppState.getInstance().setIsReferralReqRespCompleted(false);
                                    countDownRetry(receiverContext);

                                }

                                break;

                            // Download step for the new baby information, parsed under 234.
                            case 233: // new baby info

                                if (servReceived.getStatus() == 302) {
                                    data = servReceived.getData();
                                    serv =
                                            buildPostServiceObject(234,
                                                    data, null, null, null);
                                    startService(receiverContext, ServiceUrls.ServiceClasses.parseServiceClass, serv);
                                } else {
                                    AppUtils.updateDownloadFlg(233, receiverContext,
                                            false);
                                    downloadListeners.get(233)
                                            .onDBEventComplete(
                                                    false);
                                }
                                break;

                            case 234:

                                if (servReceived.getStatus() == 302) {

                                    // The parsed package comes from AppState, and the database
                                    // write's boolean decides the outcome. This object is not
                                    // cleared afterward.
                                    boolean isSuc = saveNewBabyPackage(receiverContext,
                                            getAppState(receiverContext).getNewBabyPackageInfo());
                                    if (isSuc) {
                                        AppUtils.updateDownloadFlg(233,
                                                receiverContext, true);
                                        downloadListeners.get(233)
                                                .onDBEventComplete(true);
                                    } else {
                                        AppUtils.updateDownloadFlg(233,
                                                receiverContext, false);
                                        downloadListeners.get(233)
                                                .onDBEventComplete(false);
                                    }
                                } else {
                                    AppUtils.updateDownloadFlg(233,
                                            receiverContext, false);
                                    downloadListeners.get(233)
                                            .onDBEventComplete(false);
                                }
                                break;

                            // Ids with no case, such as the Retrofit downloads 229 and 235, are
                            // ignored here.
                            default:
                                break;
                        }
                    }
                }
            });

            // onReceive returns right after starting the thread, so the work above runs after the
            // broadcast has been delivered.
            thread.start();
        }

    };

    /**
     * 
     * @param _instance - Application Context required to Instatiate Data
     *            Manager
     */
    public static DataDownloadManager getInstance(Context _instance) {

        // The lock covers the context update and the null check, so two first calls cannot create
        // two managers. The context is replaced on every call, including once the instance exists.
        synchronized (DataDownloadManager.class) {

            appContext = _instance;

            if (instance == null) {

                instance = new DataDownloadManager();
            }
        }

        return instance;
    }

    /**
     * The context is not used; the AppState singleton is returned either way.
     */
    public final AppState getAppState(Context context) {
        return AppState.getInstance();
    }

    /**
     * A database helper is fetched for the given context on each call.
     */
    public final AppointmentQueries getDatabase(Context _instance) {
        return AppointmentQueries.getInstance(_instance);
    }

    /**
     * Counts one entitlement or referral download as done; the one that reaches 0 starts the
     * other downloads. The steps run on threads of their own, so the count-down and its check
     * are one step.
     */
    private void countDownRetry(Context context) {
        // Both the entitlement and referral steps can run this at the same time on separate
        // receiver threads. The lock on ServiceUrls.class keeps the decrement and the zero test
        // together, so only the caller that reaches 0 starts the other downloads.
        synchronized (ServiceUrls.class) {
            ServiceUrls.retryCount--;
            // With retryCount set to 2, the entitlements result brings it to 1 and nothing starts;
            // the referral result brings it to 0 and continueWithOtherDownloads runs. A count
            // already at 0 drops below it and triggers nothing.
            if (ServiceUrls.retryCount == 0) {
                continueWithOtherDownloads(context);
            }
        }
    }

    /**
     * Starts, one after another, every download that AppUtils.needDownload reports as due,
     * starting with prevention items. Each call only starts a service or enqueues a Retrofit call,
     * so this returns before any result arrives. Each download uses the listener already stored
     * under its own id.
     */
    public final void continueWithOtherDownloads(Context context) {

        Logger.info("Crash debug : continueWithOtherDownloads called");

        // needDownload decides per id from the stored download flags, so an id that already
        // succeeded is skipped here.
        if (AppUtils.needDownload(209, context)) {

            downloadInfo(context, 209,
                    downloadListeners.get(209));
        }

        if (AppUtils.needDownload(201, context)) {

            downloadInfo(context, 201,
                    downloadListeners.get(201));
        }

        if (AppUtils.needDownload(203, context)) {

            downloadInfo(context, 203,
                    downloadListeners.get(203));
        }

        if (AppUtils.needDownload(205, context)) {

            downloadInfo(context, 205,
                    downloadListeners.get(205));
        }

        if (AppUtils.needDownload(221, context)) {

            downloadInfo(context, 221,
                    downloadListeners.get(221));
        }

        if (AppUtils.needDownload(222, context)) {

            downloadInfo(context, 222,
                    downloadListeners.get(222));
        }

        if (AppUtils.needDownload(211, context)) {

            downloadInfo(context, 211,
                    downloadListeners.get(211));
        }

        if (AppUtils.needDownload(217, context)) {

            // message counts report to the entitlements listener
            if (getDatabase(context).getMemberList().getMemberList().size() > 0) {
                downloadInfo(context, 217,
                        downloadListeners.get(219));
            } else {
                // With no members in the database there is no one to count messages for, so the
                // entitlements listener is told success without a request.
                downloadListeners.get(219).onDBEventComplete(true);
            }
        }

        if (AppUtils.needDownload(225, context)) {

            downloadInfo(context, 225,
                    downloadListeners.get(225));
        }

        if (AppUtils.needDownload(233, context)) {

            downloadInfo(context, 233,
                    downloadListeners.get(233));
        }

        // The URL pattern download uses the SSO token and session headers rather than the access
        // token, so it starts before the token check.
        if (AppUtils.needDownload(236, context)) {

            downloadDataFromRetrofit(context, 236,
                    downloadListeners.get(236), true);
        }
        // With no access token, the surgery, IFYD and subscription downloads wait for
        // TokenService. Its success runs all three through tokenRefreshSuccess with id 3, without
        // checking needDownload again.
        if (TextUtils.isEmpty(DataServiceFacade.getInstance(context).getAccessToken(context))) {
            // 3 requests the surgery, IFYD and subscription downloads once a token is available
            TokenService.startGetAccessTokenService(context, 3, true, this);
        } else {
            if (AppUtils.needDownload(229, context)) {

                downloadDataFromRetrofit(context, 229,
                        downloadListeners.get(229), true);
            }

            // IFYD is the only one started with suppressDbUpdateEvent false, so its listener hears
            // the outcome. The surgery and subscription callbacks do not read the flag, so for
            // them true changes nothing.
            if (AppUtils.needDownload(235, context)) {
                downloadDataFromRetrofit(context, 235,
                        downloadListeners.get(235), false);
            }

            if (AppUtils.needDownload(238, context)) {
                downloadDataFromRetrofit(context, 238,
                        downloadListeners.get(238), true);
            }
        }


    }

    /**
     * The ServiceObject travels in the Intent under "service_object", which is where the HTTP and
     * parse services read their request. A failure while building the Intent is only logged.
     */
    public static void startService(Context _instance, Class<?> cls, ServiceObject service) {
        Intent svc = null;

        try {
            svc = new Intent(_instance, cls);
            svc.putExtra("service_object", service);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }

        _instance.startService(svc);
    }

    /**
     * Registers a listener without starting a download. The download methods also store the
     * listener they are given, so whichever call is made last decides who is told.
     */
    public void setDownloadEventListener(int serviceId, DataServiceFacade.DbEventListener listener) {

        downloadListeners.put(serviceId, listener);
    }

    public void stopDownloadServices(Context _instance) {
    }

    /**
     * Download information from service
     * 
     * @param _instance - Application Context
     * @param target - What is required
     * @param dbListener - Database Listener
     */
    public void downloadInfo(Context _instance, int target, DataServiceFacade.DbEventListener dbListener) {

        // GUID and SSO-session headers are the default. The two inbox targets throw these away and
        // build their own below.
        Map<String, String> headers = AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(_instance), getGuid(_instance));

        Map params = new HashMap();

        String url = null;
        // The listener is stored before the request starts, so the receiver finds it even if the
        // result arrives quickly.
        downloadListeners.put(target, dbListener);

        // The URL is picked by target. A target without a case leaves url null, and the request is
        // still built and started.
        switch (target) {

            case 201:
                url = ServiceUrls.getAppointmentsUrl();
                break;
            case 227:
                url = ServiceUrls.getApptReferralUrl();
                break;
            case 203:
                url = ServiceUrls.getTipsUrl();
                break;
            case 205:
                url = ServiceUrls.getMemberPreferencesUrl();
                break;
            case 207:
                url = ServiceUrls.getFavoriteFacilitiesUrl();
                break;
            case 209:
                url = ServiceUrls.getPreventionItemsUrl();
                break;
            case 219:
                url = ServiceUrls.getEntitlementsUrl();
                break;
            case 217:
                url = ServiceUrls.getMessageCountUrl();
                break;

            case 221:
                url = ServiceUrls.getVersionChangeCheckUrl();
                break;

            case 222:
                url = ServiceUrls.getFeatureStatusUrl();
                break;

            case 211:
                url = ServiceUrls.getMessageRecipientUrl();
                break;

            case 215:
            case 223:
                url = ServiceUrls.getInboxUrlNew();
                break;

            case 225:
                url = ServiceUrls.getMemberAndProxyPCPUrl();
                break;

            case 233:
                url = ServiceUrls.getNewBabyUrl();
                break;
        }

        // Base parameters come first, so the target-specific values below override any key they
        // share.
        params.putAll(AppUtils.getBaseParams());
        String token = getToken(_instance);
        String mrn = getMRN(_instance);

        // Adds the parameters each target needs; the inbox targets put theirs into headers instead
        // of params.
        switch (target) {

            case 233:
                params.put("mrn", mrn);
                params.put("token", token);
                break;
            case 201:
                params.put("deviceId", AppUtils
                        .getDeviceId(_instance));
                params.put("mrn", mrn);
                params.put("token", token);
                // The appointment request carries a JSON body from buildApptRequestParams, which
                // combines members, their state holders and entitlement decisions.
                params.put("apptMemberInput", buildApptRequestParams(_instance));
                break;
            case 227:
                params.put("deviceId", AppUtils.getDeviceId(_instance));
                params.put("mrn", mrn);
                params.put("token", token);
                // Referrals send the member list renamed by buildReferralRequest.
                params.put("ssbReferralsRequest", buildReferralRequest(_instance));
                break;
            case 203:
            case 205:
            case 207:
            case 209:
            case 221:
            case 222:
                params.put("lastLoginTimestamp", getLastLoginTimeStamp(_instance));
                params.put("token", token);
                params.put("mrn", mrn);
                break;
            case 219:
            case 211:

                // The member list JSON is wrapped in an inputData object; for example, serialized
                // members M become {"inputData": M}.
                params.put("memberList", "{\"inputData\": " + generateMemberList(
                        _instance, target) + "}");
                params.put("lastLoginTimestamp", getLastLoginTimeStamp(_instance));
                params.put("token", token);
                params.put("mrn", mrn);

                break;

            case 215:
                // The inbox request uses only headers. Once entitlements are stored it asks for
                // the message-count member list; before that it asks for every member.
                headers.clear();
                MemberList memberList;

                if (getDatabase(_instance).getEntitlementsCountFromDB() > 0) {

                    memberList = getDatabase(_instance).getMessCountMemberList();

                } else {
                    memberList = getDatabase(_instance).getMemberList();
                }
                String relId = getDatabase(_instance).getRelIDFromMemberTableByMRN(getMRN(_instance));
                headers = AppUtils.buildHeadersForEmailInboxSentList(getToken(_instance), getMRN(_instance),
                        getInstance(_instance).getLastLoginTimeStamp(_instance),
                        getGuid(_instance), getSsoSessionId(_instance),
                        "INBOX", relId, memberList);
                break;
            case 223:
                headers.clear();
                // Load-more asks only for the members taken from the stored last-message ids and
                // matching the inbox filter, each with the last message id it already has.
                MemberList memberListLoadMoreInbox = getInboxMemberList(_instance);
                String relIDForLoadMoreInbox = getDatabase(_instance).getRelIDFromMemberTableByMRN(getMRN(_instance));

                headers = AppUtils.buildHeadersForEmailInboxSentList(getToken(_instance), getMRN(_instance),
                        getInstance(_instance).getLastLoginTimeStamp(_instance),
                        getGuid(_instance), getSsoSessionId(_instance),
                        "INBOX", relIDForLoadMoreInbox, memberListLoadMoreInbox);
                break;

            case 217:

                params.put("lastLoginTimestamp", getLastLoginTimeStamp(_instance));
                params.put("memberList", "{\"inputData\": " + generateMemberList(
                        _instance, target) + "}");
                params.put("token", token);
                params.put("mrn", mrn);

                break;

            case 225:
                params.put("memberList", "{\"inputData\": " + generateMemberList(
                        _instance, target) + "}");

                params.put("lastLoginTimestamp", getLastLoginTimeStamp(_instance));
                params.put("token", token);
                params.put("mrn", mrn);

        }

        ServiceObject svc = null;

        // Inbox requests go as GET with headers alone; every other target is a POST with the
        // params map.
        if (215 == target
                || 223 == target) {
            svc = buildGetServiceObject(target, url, headers);
        } else {
            svc = buildPostServiceObject(target, null, url, params, headers);
        }

        // The HTTP service broadcasts its result to eventReceiver under the same target id.
        startService(_instance, ServiceUrls.ServiceClasses.httpServiceClass, svc);
    }

    /**
     * Runs a blocking POST and returns the server's status code. A result of 0 also deletes the
     * appointment from the local database. The method returns -1 when offline, when no body comes
     * back, or when the body lacks a parsable response object; other codes are passed through
     * unchanged.
     */
    public int cancelAppointment(Context ctx, String url, String mrn, Map<String, String> params,
            Map<String, String> headers, String apptId) {
        if (AppUtils.isNetworkAvailable(ctx)) {
            String respData = getHttpResponse(ctx, url, "POST", params, headers);
            if (respData != null) {
                CancelApptJsonRespRootNode resp = getJsonParser(ctx).parseJson(respData,
                        CancelApptJsonRespRootNode.class);
                if (resp != null && resp.getResponse() != null) {
                    int statusCode = resp.getResponse().getStatusCode();
                    if (statusCode == 0) {
                        AppointmentQueries.deleteAppointment(apptId);
                        return statusCode;
                    }
                    if (statusCode == -1) {
                        Logger.info("Parsed value is null");
                    }
                    return statusCode;
                }
            }
            return -1;
        }
        return -1;
    }

    public String getMRN(Context ctx) {

        // Session values are read from the "authcodePref" store; each getter returns null when its
        // value was never stored.
        String mrn = getPrefs(ctx).getString("mrn", null);
        return mrn;
    }

    public String getToken(Context ctx) {

        String token = getPrefs(ctx).getString("token", null);
        return token;
    }

    public String getGuid(Context ctx) {

        String guid = getPrefs(ctx).getString("guid", null);
        return guid;
    }

    public int getNewEmailCount(Context _instance) {

        // Sums the count column of the ALERT table written from the message-count download.
        return getDatabase(_instance).getCount("Select sum(count) from main.ALERT;");
    }

    public int getApptCalendarRowCount(Context _instance) {

        return getDatabase(_instance).getApptCalendarRowCount();
    }

    public boolean isApptAddedToCalendar(Context _instance, String apptID, String _mrn) {

        return getDatabase(_instance).isApptAddedToCalendar(apptID, _mrn);
    }

    public ApptCalendarInfo getAddedCalApptFromDB(Context _instance, String apptID, String _mrn) {

        return getDatabase(_instance).getAddedCalApptFromDB(apptID, _mrn);
    }

    public boolean deleteAddedCalApptFromDB(Context _instance, String apptID, String _mrn) {

        return getDatabase(_instance).deleteAddedCalApptFromDB(apptID, _mrn);
    }

    public boolean setAddedAppointmentToDB(Context _instance, String title, String startTime,
            String endTime, String apptID, String _mrn,
            String nuId) {

        return getDatabase(_instance).setAddedAppointmentToDB(title, startTime, endTime, apptID,
                _mrn, nuId);
    }

    public void registerEvent(Context _instance) {

        // The receiver must be registered before downloadInfo is used, or the service broadcasts
        // reach no one. The context is kept in AppState for unRegisterEvent.
        LocalBroadcastManager.getInstance(_instance).registerReceiver(eventReceiver,
                new IntentFilter("com.service.event"));
        getAppState(_instance).setContext(_instance);
    }

    public void unRegisterEvent(Context _instance) {

        // Unregisters with the context saved by registerEvent, so registerEvent must have been
        // called first.
        LocalBroadcastManager.getInstance(getAppState(_instance).getContext()).unregisterReceiver(
                eventReceiver);
    }

    public void removeLastEpicMessageId(Context _instance) {

        // Clears the stored last-message ids before a new set is saved after an inbox load.
        getDatabase(_instance).removeLastEpicMessageId();
    }

    public void storeSessionId(Context _instance, String ssoSessionId) {

        getPrefs(_instance).putString("ssoSessionId", ssoSessionId, true);
    }

    public void storeGuid(Context _instance, String guid) {

        getPrefs(_instance).putString("guid", guid, true);
    }

    /**
     * Starts a Retrofit download and handles its result in the callbacks. The listener is stored
     * first. When the device is offline the method returns without a request, without a listener
     * call and without changing the flag.
     */
    public void downloadDataFromRetrofit(final Context context, final int target, final DataServiceFacade.DbEventListener dbListener, final boolean suppressDbUpdateEvent) {
        downloadListeners.put(target, dbListener);
        if (AppUtils.isNetworkAvailable(context)) {
            switch (target) {
                case 236: // URL patterns
                    // The network is checked a second time here; the result only decides whether
                    // the request is enqueued.
                    if (AppUtils.isNetworkAvailable(context)) {
                        NetworkClient.getNetworkServiceInstance().getAPI().getPatternURL(
                                ServiceUrls.getUrlPatternsUrl(),
                                AppUtils.buildHeadersForUrlPatternMatcher(DataServiceFacade.getInstance(context)
                                                .getToken(context), DataServiceFacade.getInstance(context).getSsoSessionId(context),
                                        ServiceUrls.getUrlPatternsUrl(), DataServiceFacade.getInstance(context).getGuid(context)))
                                .enqueue(new Callback<PatternsResponseObject>() {
                                    @Override
                                    public void onFailure(Call<PatternsResponseObject> call, Throwable t) {
                                        AppUtils.updateDownloadFlg(236, context, false);
                                        downloadListeners.get(236).onDBEventComplete(false);
                                    }

                                    @Override
                                    public void onResponse(Call<PatternsResponseObject> call, Response<PatternsResponseObject> response) {
                                        // Success needs HTTP 200, a body and a response object.
                                        // The status code inside is then parsed, and only 0 passes
                                        // the data to savePatterns.
                                        if (response != null && response.code() == 200 && response.body() != null && response.body().getResponse() != null) {
                                            if (Integer.parseInt(response.body().getResponse().getStatusCode()) == 0) {
                                                // savePatterns sets the flag and calls the listener
                                                // itself, including when the pattern list is empty.
                                                savePatterns(context, response);
                                            } else {
                                                AppUtils.updateDownloadFlg(236, context, false);

                                                downloadListeners.get(236).onDBEventComplete(false);

                                            }

                                        } else {
                                            AppUtils.updateDownloadFlg(236, context, false);
                                            downloadListeners.get(236).onDBEventComplete(false);

                                        }
                                    }
                                });
                    }
                    break;


                // Get care is not started by continueWithOtherDownloads. It comes through
                // refreshApiWithApiManager or a token refresh, and its result is kept in AppState
                // rather than in the database.
                case 237: // get care
                    NetworkClient.getNetworkServiceInstance().getAPI().getCare(ServiceUrls.getCareUrl(), AppUtils.buildHeadersForIFYD(getToken(context),
                            getSsoSessionId(context), getMRN(context), getDatabase(context).getMemberList(), ServiceUrls.getCareUrl(), getGuid(context)
                            , DataServiceFacade.getInstance(context).getTokenType(context), DataServiceFacade.getInstance(context).getAccessToken(context)))
                            .enqueue(new Callback<GetCareRootJsonObject>() {
                                @Override
                                public void onFailure(Call<GetCareRootJsonObject> call, Throwable t) {
                                    // Any failure clears the cached get-care object, so callers do
                                    // not keep showing an earlier response.
                                    AppState.getInstance().setGetCareRootJsonObject(null);
                                    AppUtils.updateDownloadFlg(237, context, false);
                                    downloadListeners.get(237).onDBEventComplete(false);
                                }

                                @Override
                                public void onResponse(Call<GetCareRootJsonObject> call, Response<GetCareRootJsonObject> response) {
                                    if (response != null && response.code() == 200 && response.body() != null && response.body().getResponse() != null && response.body().getResponse().getStatusCode() != null) {
                                        int statusCode = Integer.parseInt(response.body().getResponse().getStatusCode());
                                        switch (statusCode) {
                                            case 0:
                                                // saveGetCare checks the status again and, on
                                                // success, holds the get-care info in AppState.
                                                saveGetCare(context, response.body());
                                                break;
                                            default:
                                                AppState.getInstance().setGetCareRootJsonObject(null);
                                                // 125: the session has timed out
                                                if (statusCode == 125) {
                                                    getPrefs(context).putBoolean("isSessionTimeOut", true, true);
                                                }
                                                AppUtils.updateDownloadFlg(237, context, false);
                                                downloadListeners.get(237).onDBEventComplete(false);
                                                break;
                                        }
                                    } else {
                                        AppState.getInstance().setGetCareRootJsonObject(null);
                                        AppUtils.updateDownloadFlg(237, context, false);
                                        downloadListeners.get(237).onDBEventComplete(false);
                                    }
                                }
                            });
                    break;
                // Subscription data goes into the database on status 0. Both the failure path and
                // the status 125 path leave the flag false.
                case 238: // subscription
                    NetworkClient.getNetworkServiceInstance().getAPI().getSubscription(ServiceUrls.getSubsciptionUrl(), AppUtils.buildHeadersForSubscription
                            (ServiceUrls.getSubsciptionUrl()
                                    , getMRN(context), DataServiceFacade.getInstance(context).getAccessToken(context), DataServiceFacade.getInstance(context).getTokenType(context)
                                    , getToken(context), DataServiceFacade.getInstance(context).getSsoSessionId(context)
                                    , DataServiceFacade.getInstance(context).getGuid(context)))
                            .enqueue(new Callback<SubscriptionRootJsonObject>() {
                                @Override
                                public void onFailure(Call<SubscriptionRootJsonObject> call, Throwable t) {
                                    AppUtils.updateDownloadFlg(238, context, false);
                                    downloadListeners.get(238).onDBEventComplete(false);
                                }

                                @Override
                                public void onResponse(Call<SubscriptionRootJsonObject> call, Response<SubscriptionRootJsonObject> response) {
                                    if (response != null && response.code() == 200 && response.body() != null && response.body().getResponse() != null && response.body().getResponse().getStatusCode() != null) {
                                        int statusCode = Integer.parseInt(response.body().getResponse().getStatusCode());
                                        switch (statusCode) {
                                            case 0:
                                                getDatabase(context).setSubscriptionDataIntoDb(context, response.body().getResponse());
                                                AppUtils.updateDownloadFlg(238, context, true);
                                                downloadListeners.get(238).onDBEventComplete(true);
                                                break;
                                            // A session time-out is recorded in preferences, and
                                            // the case then falls through to the common failure
                                            // handling.
                                            case 125:
                                                getPrefs(context).putBoolean("isSessionTimeOut", true, true);
                                                // falls through
                                            default:
                                                AppUtils.updateDownloadFlg(238, context, false);
                                                downloadListeners.get(238).onDBEventComplete(false);
                                                break;
                                        }
                                    } else {
                                        AppUtils.updateDownloadFlg(238, context, false);
                                        downloadListeners.get(238).onDBEventComplete(false);
                                    }
                                }
                            });
                    break;
                // For IFYD, suppressDbUpdateEvent only decides whether the listener is called; the
                // download flag is updated in every outcome.
                case 235: // IFYD
                    NetworkClient.getNetworkServiceInstance().getAPI().getIFYDURL(
                            ServiceUrls.getIFYDUrl(),
                            AppUtils.buildHeadersForIFYD(getToken(context), getSsoSessionId(context), getMRN(context), getDatabase(context).getMemberList(),
                                    ServiceUrls.getIFYDUrl(), getGuid(context),DataServiceFacade.getInstance(context).getTokenType(context),DataServiceFacade.getInstance(context).getAccessToken(context)))
                            .enqueue(new Callback<IFYDListResponse>() {
                                @Override
                                public void onFailure(Call<IFYDListResponse> call, Throwable t) {
                                    AppUtils.updateDownloadFlg(235, context, false);
                                    if (!suppressDbUpdateEvent) {
                                        downloadListeners.get(235).onDBEventComplete(false);
                                    }
                                }

                                @Override
                                public void onResponse(Call<IFYDListResponse> call, Response<IFYDListResponse> response) {
                                    if (response != null && response.code() == 200 && response.body() != null && response.body().getResponse() != null && response.body().getResponse().getStatusCode() != null) {
                                        int statusCode = Integer.parseInt(response.body().getResponse().getStatusCode());
                                        switch (statusCode) {
                                            case 0:
                                                // Status 0 and status 50 both store the list and
                                                // count as success. Only 50 sets the AppState
                                                // marker, and 0 clears it, so the marker reflects
                                                // the latest successful response.
                                                AppState.getInstance().setIfydRefreshStatusCode50(false);
                                                getDatabase(context).setIFYDResponseListIntoDb(response.body().getResponse());
                                                AppUtils.updateDownloadFlg(235, context, true);
                                                if (!suppressDbUpdateEvent) {
                                                    downloadListeners.get(235).onDBEventComplete(true);
                                                }
                                                break;
                                            case 125:
                                                getPrefs(context).putBoolean("isSessionTimeOut", true, true);
                                                AppUtils.updateDownloadFlg(235, context, false);
                                                if (!suppressDbUpdateEvent) {
                                                    downloadListeners.get(235).onDBEventComplete(false);
                                                }
                                                break;
                                            case 50:
                                                getDatabase(context).setIFYDResponseListIntoDb(response.body().getResponse());
                                                AppUtils.updateDownloadFlg(235, context, true);
                                                AppState.getInstance().setIfydRefreshStatusCode50(true);
                                                if (!suppressDbUpdateEvent) {
                                                    downloadListeners.get(235).onDBEventComplete(true);
                                                }
                                                break;
                                            default:
                                                AppUtils.updateDownloadFlg(235, context, false);
                                                if (!suppressDbUpdateEvent) {
                                                    downloadListeners.get(235).onDBEventComplete(false);
                                                }
                                                break;
                                        }
                                    } else {
                                        AppUtils.updateDownloadFlg(235, context, false);
                                        if (!suppressDbUpdateEvent) {
                                            downloadListeners.get(235).onDBEventComplete(false);
                                        }
                                    }
                                }
                            });
                    break;
                // Surgery packages need a package list in the response as well as status 0. The
                // response is placed in AppState and then stored from there, and the database
                // write's boolean decides the outcome.
                case 229: // surgery packages
                    NetworkClient.getNetworkServiceInstance().getAPI().getSurgeryList(
                            ServiceUrls.getSurgeryListUrl(),
                            AppUtils.buildHeadersForSurgery(getMRN(context), getDatabase(context).getPackageMemberList(),
                                    DataServiceFacade.getInstance(context).getAccessToken(context),
                                    getGuid(context), ServiceUrls.getSurgeryListUrl(), DataServiceFacade.getInstance(context).getTokenType(context),
                                    getToken(context)))
                            .enqueue(new Callback<SurgeryRootResponse>() {
                                @Override
                                public void onFailure(Call<SurgeryRootResponse> call, Throwable t) {
                                    AppUtils.updateDownloadFlg(229, context, false);
                                    downloadListeners.get(229).onDBEventComplete(false);
                                }

                                @Override
                                public void onResponse(Call<SurgeryRootResponse> call, Response<SurgeryRootResponse> response) {
                                    if (response != null) {
                                        if (response.code() == 200 && response.body() != null && response.body().getResponse() != null && response.body().getResponse().getPackageList() != null) {
                                            if (Integer.parseInt(response.body().getResponse().getStatusCode()) == 0) {
                                                AppState.getInstance().setSurgeryPackageDataList(response.body().getResponse());
                                                if (saveSurgeryPackages(context, getAppState(context).getSurgeryPackageDataList())) {
                                                    AppUtils.updateDownloadFlg(229, context, true);
                                                    downloadListeners.get(229).onDBEventComplete(true);
                                                } else {
                                                    AppUtils.updateDownloadFlg(229, context, false);
                                                    downloadListeners.get(229).onDBEventComplete(false);
                                                }
                                            } else {
                                                AppUtils.updateDownloadFlg(229, context, false);
                                                downloadListeners.get(229).onDBEventComplete(false);
                                            }
                                        } else {
                                            AppUtils.updateDownloadFlg(229, context, false);
                                            downloadListeners.get(229).onDBEventComplete(false);
                                        }
                                    } else {
                                        AppUtils.updateDownloadFlg(229, context, false);
                                        downloadListeners.get(229).onDBEventComplete(false);
                                    }
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Method definition for response from TokenService on success
     * Fetch down loadServiceIDs again
     *
     * @param serviceID - the service the token was requested for
     */
    @Override
    public void tokenRefreshSuccess(int serviceID, boolean suppressDbUpdateEvent) {
        // Runs once TokenService has an access token, replaying the download that asked for it
        // with the context saved by getInstance. Id 3 is the group request from
        // continueWithOtherDownloads. An id with no case here is ignored.
        switch (serviceID) {
            case 235: {
                downloadDataFromRetrofit(appContext, 235, downloadListeners.get(235), suppressDbUpdateEvent);
                break;
            }
            // Subscription always runs with suppressDbUpdateEvent true; its callbacks call the
            // listener regardless.
            case 238:
                downloadDataFromRetrofit(appContext, 238, downloadListeners.get(238), true);
                break;

            case 237: {
                downloadDataFromRetrofit(appContext, 237, downloadListeners.get(237), suppressDbUpdateEvent);
                break;
            }

            // Replays the group with the same flags continueWithOtherDownloads uses, so only IFYD
            // honours a false suppress flag.
            case 3: {
                downloadDataFromRetrofit(appContext, 229, downloadListeners.get(229), true);
                downloadDataFromRetrofit(appContext, 235, downloadListeners.get(235), false);
                downloadDataFromRetrofit(appContext, 238, downloadListeners.get(238), true);
                break;
            }
            case 229: {
                downloadDataFromRetrofit(appContext, 229, downloadListeners.get(229), suppressDbUpdateEvent);
                break;
            }


        }
    }

    /**
     * Method definition for response from TokenService on failure
     * Let the calling activities know of failure
     *
     * @param serviceID - the service the token was requested for
     */
    @Override
    public void tokenRefreshError(int serviceID, boolean suppressDbUpdateEvent) {
        // Only listeners are told of a failed token request; no download flag is changed. IFYD
        // alone respects suppressDbUpdateEvent, and id 3 fails all three grouped listeners.
        switch (serviceID) {
            case 235:
                if (!suppressDbUpdateEvent) {
                    downloadListeners.get(235).onDBEventComplete(false);
                }
                break;
            case 237: {
                downloadListeners.get(237).onDBEventComplete(false);

                break;
            }


            case 3: {
                downloadListeners.get(229).onDBEventComplete(false);
                downloadListeners.get(235).onDBEventComplete(false);
                downloadListeners.get(238).onDBEventComplete(false);
                break;
            }
            case 229: {
                downloadListeners.get(229).onDBEventComplete(false);
                break;
            }
            case 238:
                downloadListeners.get(238).onDBEventComplete(false);
                break;


        }
    }

    /**
     * Gets the Last login timestamp for a user.
     * 
     * @param ctx
     */

    public String getLastLoginTimeStamp(Context ctx) {

        // Returns "" when no login time has been saved; that empty value is sent as
        // lastLoginTimestamp.
        String lastLogInTS = getPrefs(ctx).getString("lastLoginTimeStamp", "");
        return lastLogInTS;
    }

    public final void updateLastLoginTimeStamp(Context ctx) {

        // Stored as epoch milliseconds in decimal text. It is called after message counts are
        // stored, so later requests send the time of that last successful sync.
        getPrefs(ctx).putString("lastLoginTimeStamp", String.valueOf(System.currentTimeMillis()), true);
    }

    /**
     * Arguments are positional: mrn, token, userId, deploymentID, in that order. Fewer than four
     * throws ArrayIndexOutOfBoundsException before anything is written.
     */
    public void storeSessionValuesToPreferences(Context _instance, String... params) {

        Map<String, String> values = new HashMap<String, String>();
        values.put("mrn", params[0]);
        values.put("token", params[1]);
        values.put("userId", params[2]);
        values.put("deploymentID", params[3]);

        getPrefs(_instance).putStrings(values, true);
    }

    public String getSsoSessionId(Context ctx) {

        String ssoSessionId = getPrefs(ctx).getString("ssoSessionId", null);
        return ssoSessionId;
    }

    /**
     * Status 301 is given to every object built here, while the services report finished steps
     * with 302. Parse requests pass null for URL, params and headers.
     */
    public final ServiceObject buildPostServiceObject(int serviceID, String data, String url,
            Map<String, String> params, Map<String, String> headers) {
        ServiceObject svc;
        svc = new ServiceObject();
        svc.setServiceId(serviceID);
        svc.setStatus(301);
        svc.setHeaders(headers);
        svc.setData(data);
        svc.setParams(params);
        svc.setRequestType("POST");
        svc.setUrl(url);
        return svc;
    }

    /**
     * GET objects carry no data or params; the inbox downloads send everything in headers.
     */
    public final ServiceObject buildGetServiceObject(int serviceID, String url,
            Map<String, String> headers) {
        ServiceObject svc;
        svc = new ServiceObject();
        svc.setServiceId(serviceID);
        svc.setStatus(301);
        svc.setHeaders(headers);
        svc.setRequestType("GET");
        svc.setUrl(url);
        return svc;
    }

    /**
     * Attaches member details, provider photos and department phones to the
     * downloaded appointments and stores them in the database.
     * 
     * @param _instance
     * @param list
     *            appointments grouped by member
     * @return false if a provider photo could not be downloaded for lack of connection
     */

    public final synchronized boolean saveAppointments(Context _instance,
            List<MemberApptsJsonObj> list) {

        // update member details to all appointments
        if (list != null) {
            // A copy: a refresh's parse may add to the shared list while this one is saved.
            list = new ArrayList<>(list);
            // The list is grouped by member, so the member profile is looked up once per
            // appointment using that group's MRN.
            Iterator<MemberApptsJsonObj> iterMemberAppt = list.iterator();
            while (iterMemberAppt.hasNext()) {
                MemberApptsJsonObj members = iterMemberAppt.next();
                for (int j = 0; j < members.getAppointments().size(); j++) {
                    ApptJsonObj appt = members.getAppointments().get(j);

                    // attach the member profile to the appointment
                    appt.setMember(getDatabase(_instance).getMemberByMrn(
                            members.getMrn()));
                    // download the provider photo once
                    if (appt.getProvider() != null) {
                        // The photo map is keyed by resource id plus "_photoweb", which is also
                        // the image file name without ".jpg". For resource id R1 the key is
                        // "R1_photoweb" and the file "R1_photoweb.jpg". A key that is already
                        // present skips the download, so each provider photo is fetched once while
                        // the map lasts.
                        if (getAppState(_instance)
                                .getPhotoDownloadMap()
                                .get(appt.getProvider().getResourceId() + "_photoweb") == null) {
                            if (AppUtils
                                    .isNetworkAvailable(_instance)) {
                                AppUtils.saveImageFromUrl(_instance,
                                        appt.getProvider().getImageUrl(),
                                        appt.getProvider().getResourceId() + "_photoweb.jpg");
                                // The map entry is added only after the save call, so a provider
                                // is marked as done only once its image has been requested.
                                getAppState(_instance)
                                        .getPhotoDownloadMap()
                                        .put(appt.getProvider().getResourceId() + "_photoweb",
                                                appt.getProvider().getImageUrl());
                            } else {
                                // Returning here happens before the database writes below, so when
                                // offline none of the appointments in the list are stored.
                                return false;
                            }
                        }
                    }
                    // pick the appointment and cancel phone numbers of the department

                    if (appt.getDepartment() != null
                            && appt.getDepartment().getPhones() != null) {

                        // Phone types match "appt" and "can" without regard to case. When two
                        // phones share a type, the later one in the list wins; other types are
                        // ignored.
                        for (PhoneJsonObj phones : appt.getDepartment().getPhones()) {

                            if ("appt".equalsIgnoreCase(phones.getPhoneType())) {
                                appt.getDepartment().setApptPhone(phones.getPhoneNumber());
                            } else if ("can".equalsIgnoreCase(phones
                                    .getPhoneType())) {
                                appt.getDepartment().setCanPhone(phones.getPhoneNumber());
                            }
                        }
                    }
                }
            }
        }

        // Both the appointments and their state holders are written from the same list. A null
        // list reaches these calls unchanged.
        getDatabase(_instance).setAppointmentInfoData(list);
        getDatabase(_instance).setAppointmentStateHolderInfoData(list);

        return true;
    }

    public final boolean saveReferral(Context _instance, ReferralRespObj referralRespObj) {


        // Returns the database's result, but the referral parse case does not use it.
        return getDatabase(_instance).setReferralListData(
                referralRespObj);
    }

    public final void storeTips(Context _instance, List<TipsJsonObj> list) {

        getDatabase(_instance).setTips(list);
    }

    public final void storeMemberPreferences(Context _instance, List<MbrPrefsJsonObj> list) {

        getDatabase(_instance).setMemberPreferences(list);

    }

    public final void storeFavoriteFacilities(Context _instance, List<FavFacJsonObj> list) {

        getDatabase(_instance).setFavoriteFacilities(list);
    }

    public final void storePhpItems(Context _instance, List<MemeberPhpItems> list) {

        // Each item gets the stored member profile for its MRN before the list is written; a null
        // list throws here.
        for (MemeberPhpItems items : list) {

            items.setMember(getDatabase(_instance).getMemberByMrn(items.getMrn()));
        }

        getDatabase(_instance).setPhpItems(list);
    }

    public final void storePhpActionItems(Context _instance, List<MemeberPhpItems> list) {

        getDatabase(_instance).setActionList(list);
    }

    public final void storePhpAdditionalItems(Context _instance, List<MemeberPhpItems> list) {

        getDatabase(_instance).setAdditionalReferenceList(list);
    }

    public final void storePhpLearnMoreItems(Context _instance, List<MemeberPhpItems> list) {

        getDatabase(_instance).setLearnMoreList(list);
    }

    public final boolean storeMessageRecipients(Context _instance, List<MessageRecipientListJsonObj> list) {

        // The boolean from the database write decides the message-recipient download outcome.
        return getDatabase(_instance).setMessageRecipientData(list);
    }

    public final MbrPrefsUpdateJsonResp loadAllMemberPreferences(Context _instance) {

        return getDatabase(_instance).getAllMemberPreferences();
    }

    public final FavFacsUpdateJsonResp buildFavoriteFacilitiesUpdate(Context _instance) {

        // Builds the favorites body from the stored facility rows. A department marked "1" sends
        // both the department and the facility id; otherwise a facility marked "1" sends only the
        // facility id. Rows with neither mark are left out, and a null result from the database
        // gives an empty list.
        List<FavFacJsonObj> favList = new ArrayList<FavFacJsonObj>();

        List<FacList> faclist = getDatabase(_instance).getFavouriteFaclityData();

        if (faclist == null) {
            faclist = new ArrayList<FacList>();
        }

        for (FacList facility : faclist) {

            FavFacJsonObj obj = new FavFacJsonObj();

            if ("1".equalsIgnoreCase(facility.getDeptFavourite())) {

                obj.setFavoriteDeptIds(facility.getDeptID());
                obj.setFacilityId(facility.getFacID());

                favList.add(obj);

            } else if ("1".equalsIgnoreCase(facility.getFacFavourite())) {

                obj.setFacilityId(facility.getFacID());

                favList.add(obj);
            }
        }
        FavFacsUpdateJsonResp obj = new FavFacsUpdateJsonResp();
        FavFacUpdateJsonResp favFacObj = new FavFacUpdateJsonResp();
        favFacObj.setFavoriteFacilityList(favList);
        obj.setFavoriteFacility(favFacObj);

        return obj;
    }

    public boolean updatePrefsToServer(Context ctx) {
        MbrPrefsUpdateJsonResp data = loadAllMemberPreferences(ctx);

        // Null fields are dropped from the JSON sent as dataInput.
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        try {

            // The payload is logged before the null check; a null payload serializes as "null" and
            // then leads to the thrown exception.
            Logger.info(mapper.writeValueAsString(data));
            if (data == null) {
                // Thrown inside the try, so a null payload ends in the generic catch and the
                // method returns false.
                throw new Exception(
                        "Preferences to update are null. Abort updating to server");
            }

            Map<String, String> params = new HashMap<String, String>();
            params.putAll(AppUtils.getBaseParams());
            params.put("token", getToken(ctx));
            params.put("mrn", getMRN(ctx));
            params.put("dataInput", mapper.writeValueAsString(data));

            Map headersMap = AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(ctx),
                    getGuid(ctx));

            String respData = getHttpResponse(ctx,
                    ServiceUrls.getSavePreferencesUrl(), "POST", params,
                    headersMap);

            JsonParser parser = getJsonParser(ctx);

            BaseJsonRespRoot resp = parser.parseJson(respData,
                    BaseJsonRespRoot.class);

            // Success means a parsed response whose status code is 0; anything else returns false.
            return resp != null
                    && resp.getResponse() != null
                    && resp.getResponse().getStatusCode() == 0;
        } catch (JsonProcessingException ex) {
            Logger.exception(ex.getMessage());
            return false;
        } catch (Exception ex) {
            Logger.exception(ex.getMessage());
            return false;
        }
    }

    public boolean updateFavoritesToServer(Context ctx) {

        // The body reflects the favourite marks stored in the local facility table at the time of
        // the call.
        FavFacsUpdateJsonResp data = buildFavoriteFacilitiesUpdate(ctx);

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        try {

            Map<String, String> params = new HashMap<String, String>();
            params.putAll(AppUtils.getBaseParams());
            params.put("token", getToken(ctx));
            params.put("mrn", getMRN(ctx));
            params.put("dataInput", mapper.writeValueAsString(data));

            Map headersMap = AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(ctx),
                    getGuid(ctx));

            String respData = getHttpResponse(ctx, ServiceUrls.getSaveFavoritesUrl(),
                    "POST", params, headersMap);

            JsonParser parser = getJsonParser(ctx);

            BaseJsonRespRoot resp = parser.parseJson(respData, BaseJsonRespRoot.class);

            // As with preferences, only status code 0 in a parsed response counts as saved.
            return resp != null && resp.getResponse() != null
                    && resp.getResponse().getStatusCode() == 0;

        } catch (JsonProcessingException ex) {
            Logger.exception(ex.getMessage());
            return false;
        }
    }

    public final String buildReferralRequest(Context _instance) {

        // Every occurrence of "memberList" in the serialized JSON is renamed before wrapping. For
        // example, {"memberList":[...]} becomes {"ssbReferralsRequest":{"apptMemberList":[...]}}.
        String memberList = generateMemberList(_instance, 227);
        memberList = memberList.replace("memberList", "apptMemberList");
        return "{\"ssbReferralsRequest\":" + memberList + "}";
    }


    /**
     * Produces {"futureApptsRequest":{"apptMemberList":[...]}} with one entry per stored member.
     * An entry carries mrn, relId and eConsultJSessionId, plus a stateHolder and an
     * authDecisionList when they exist. With no member list, the array is empty.
     */
    public final String buildApptRequestParams(Context _instance) {
        StringBuilder strBuilder = new StringBuilder();
        JSONObject rootObj = new JSONObject();
        JSONArray apptMemberList = new JSONArray();

        List<EntitlementJsonObj> list = getDatabase(_instance).getEntitlementsList();
        MemberList memberList = getDatabase(_instance).getMemberList();
        try {
            if (memberList != null) {
                for (int i = 0; i < memberList.getMemberList().size(); i++) {
                    JSONObject appMem = new JSONObject();
                    JSONArray authDecisionList = new JSONArray();
                    appMem.put("mrn", memberList.getMemberList().get(i).getMrn());
                    appMem.put("relId", memberList.getMemberList().get(i).getRelId());
                    appMem.put("eConsultJSessionId", getDatabase(_instance).getEconsultJSessionID(memberList.getMemberList().get(i).getMrn()));
                    // attach the stored state holder of this member
                    ReferralStateHolder referralStateHolderObj = getDatabase(_instance).getStateHolderListForMRN(appMem.getString("mrn"));
                    // The stored state holder is attached only when its MRN matches the member's,
                    // ignoring case.
                    if (referralStateHolderObj != null && referralStateHolderObj.getMrn().equalsIgnoreCase(appMem.getString("mrn"))) {
                        JSONObject eConScheme = new JSONObject();
                        eConScheme.put("client",referralStateHolderObj.getClient());
                        eConScheme.put("contextId",referralStateHolderObj.getContextId());
                        eConScheme.put("cypherText",referralStateHolderObj.getCypherText());
                        eConScheme.put("lockValidUntil",referralStateHolderObj.getLockValidUntil());
                        eConScheme.put("server_id",referralStateHolderObj.getServerId());
                        eConScheme.put("sessionId",referralStateHolderObj.getSessionId());
                        appMem.put("stateHolder",eConScheme);
                    }
                    // Decisions from every entitlement entry whose MRN matches are appended to the
                    // same array. Two matching entries therefore produce one combined list.
                    if (list != null && list.size() > 0) {
                        for (EntitlementJsonObj obj : list) {
                            if (obj.getMrn().equalsIgnoreCase(memberList.getMemberList().get(i).getMrn())) {
                                for (int z = 0; z < obj.getDecisions().size(); z++) {
                                    JSONObject authObj = new JSONObject();
                                    authObj.put("Decision", obj.getDecisions().get(z)
                                            .getDecision());
                                    authObj.put("Status", obj.getDecisions().get(z)
                                            .getStatus());
                                    authObj.put("Id", obj.getDecisions().get(z).getId());
                                    authDecisionList.put(authObj);
                                }
                                appMem.put("authDecisionList", authDecisionList);
                            }
                        }
                    }
                    apptMemberList.put(appMem);
                }

            }
            JSONObject member = new JSONObject();
            member.put("apptMemberList", apptMemberList);

            rootObj.put("futureApptsRequest", member);

        } catch (JSONException e) {
            // A JSON error is only logged; whatever rootObj holds at that point is returned.
            Logger.exception("getOtherParametersForAppts--" + e.getMessage());
        }
        strBuilder.append(rootObj.toString());
        return strBuilder.toString();
    }

    public String generateMemberList(Context _instance, int svc_id) {

        MemberList members = null;
        // The member source depends on the service id. Inbox 215 uses the message-count list once
        // entitlements are stored, 223 the filtered load-more list, 229 the package list, and
        // every other id all members.
        switch (svc_id) {

            case 215:

                if (getDatabase(_instance).getEntitlementsCountFromDB() > 0) {

                    members = getDatabase(_instance).getMessCountMemberList();

                } else {
                    members = getDatabase(_instance).getMemberList();

                }

                break;

            case 223:
                members = getInboxMemberList(_instance);
                break;
            case 229:
                members = getDatabase(_instance).getPackageMemberList();
                break;
            default:
                members = getDatabase(_instance).getMemberList();
                break;

        }

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        String str = "";
        try {
            // Null fields are left out of the JSON. If serialization fails, "" is returned, and
            // callers then wrap that empty string as is.
            str = mapper.writeValueAsString(members);
        } catch (JsonProcessingException ex) {
            Logger.exception(ex.getMessage());
        }

        return str;
    }

    public MemberList getInboxMemberList(Context _instance) {
        MemberList members = new MemberList();
        // Rebuilds members from the stored last-message entries. Entries that do not match the
        // current inbox filter are moved to the pending set, which is cleared first so it holds
        // only this call's leftovers.
        Set<String> epicMessageSet = AppUtils.getEpicMessageSet(_instance);
        AppState.getInstance().getPendingEpicMessageSet().clear();
        for (String epicMessage : epicMessageSet) {
            // entries are "mrn-lastMessageId" or "mrn-relId-lastMessageId"
            String[] parts = epicMessage.split("-");
            MemberData member = new MemberData();
            // For example, "123-789" gives MRN 123 with relId "" and last id 789. "123-456-789"
            // gives relId 456, while "123-null-789" or "123--789" give relId "". Entries with any
            // other number of parts produce a member with no fields set.
            if (2 == parts.length) {
                member.setMrn(parts[0]);
                member.setRelId("");
                member.setLastEPICMessageId(parts[1]);
            } else if (3 == parts.length) {
                member.setMrn(parts[0]);
                if (parts[1] != null && parts[1].length() > 0 && !"null".equalsIgnoreCase(parts[1])) {
                    member.setRelId(parts[1]);
                } else {
                    member.setRelId("");
                }
                member.setLastEPICMessageId(parts[2]);
            }
            // Filter "All" keeps every entry. Any other filter keeps an entry whose MRN starts
            // with it, so filter "12" keeps MRN "123".
            if ("All".equalsIgnoreCase(AppState.getInstance().inboxFilter.memberFilter)) {
                members.getMemberList().add(member);
                continue;
            }
            if (parts[0].startsWith(AppState.getInstance().inboxFilter.memberFilter)) {
                members.getMemberList().add(member);
                continue;
            }
            // members outside the current filter are kept for later
            AppState.getInstance().getPendingEpicMessageSet().add(epicMessage);
        }
        return members;
    }

    public String getHttpResponse(Context ctx, String url, String method,
            Map<String, String> params, Map<String, String> headers) {
        String data = null;
        // A blocking request. The result is null when offline, when the client throws, or when no
        // response object comes back.
        if (AppUtils.isNetworkAvailable(ctx)) {
            GenericHttpResponseDataObject response = null;
            try {
                response = app.common.util.NetworkClient.getInstance().executeHttpUrlRequest(ctx, url, method, params, headers);
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
            if (response != null) {
                data = response.getData();
            }
        }
        return data;
    }

    public void getVVUploadResponse(Context ctx, String url, String method, Map<String, String> params, Map<String, String> headers ,File logFile  ,String logType) {
        // Starts the log upload and returns nothing. Errors are logged, and nothing happens when
        // offline.
        if (AppUtils.isNetworkAvailable(ctx)) {
            try {
                app.common.util.NetworkClient.getInstance().executeVVuploadLogsRequest(url, method, params, headers ,ctx ,logFile,logType);
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }

    }

    /**
     * Blocking POST for a video appointment. The attendees id is sent as apptId, and vvMeetingId
     * only when given. Returns null when there is no body or no parsable response.
     */
    public VideoApptJsonResp getVideoApptDetails(Context _instance,
            String mrn, String targetMrn, String apptTime, String nuid,
            String attendeesId, String apptDate, String vvidmeeting) {

        Map<String, String> params = new HashMap<String, String>();
        params.putAll(AppUtils.getBaseParams());
        params.put("token", getToken(_instance));
        params.put("mrn", mrn);
        params.put("targetMrn", targetMrn);
        params.put("apptTime", apptTime);
        params.put("nuid", nuid);
        params.put("apptId", attendeesId);
        params.put("apptDate", apptDate);
        if (vvidmeeting != null) {

            params.put("vvMeetingId", vvidmeeting);
        }
        params.put("deviceId", AppUtils
                .getDeviceId(_instance));
        String response = getHttpResponse(_instance,
                ServiceUrls.getVideoApptDetailsUrl(), "POST", params,
                AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(_instance), getGuid(_instance)));
        if (response != null) {
            VideoApptJsonRespRoot resROOt = getJsonParser(_instance).parseJson(
                    response,
                    VideoApptJsonRespRoot.class);

            if (resROOt != null && resROOt.getResponse() != null) {
                return resROOt.getResponse();
            }
        }

        return null;
    }

    public void insertEntitlementDataToRxRefillDB(Context _instance) {
        // Copies stored entitlement decisions into the prescription store for each stored refill
        // user, and marks that user's entitlements as loaded for the session. Nothing happens
        // unless both lists are non-empty.
        List<EntitlementJsonObj> entitlementsList = getDatabase(_instance).getEntitlementsListForRxRefill();
        List<RxRefillUserData> userDataList = getDatabase(_instance).getRxRefillUserData(_instance);
        Entitlements entitlements = new Entitlements();
        if (userDataList != null && !userDataList.isEmpty() && entitlementsList != null
                && !entitlementsList.isEmpty()) {
            for (RxRefillUserData userData : userDataList) {
                entitlements = new Entitlements();
                for (EntitlementJsonObj obj : entitlementsList) {
                    // A fresh array is sized for each entitlement entry, but only entries whose
                    // MRN matches the user are copied. If several match, the last one's decisions
                    // are kept.
                    AuthDecisions[] authDecisions = new AuthDecisions[obj.getDecisions().size()];
                    if (obj.getMrn().equalsIgnoreCase(userData.getMrn())) {
                        for (int i = 0; i < obj.getDecisions().size(); i++) {
                            AuthDecisions decision = new AuthDecisions();
                            decision.setDecision(obj.getDecisions().get(i).getDecision());
                            decision.setId(obj.getDecisions().get(i).getId());
                            decision.setStatus(obj.getDecisions().get(i).getStatus());
                            authDecisions[i] = decision;
                        }
                        entitlements.setAuthDecisions(authDecisions);
                    }
                }
                // Users without a matching entry are still persisted, with an Entitlements object
                // that has no decisions set.
                PrescriptionRepository.getInstance(_instance).persistEntitlementData(entitlements, userData.getUserId());
                HashMap apiCalledForCurrentSession = PharmacySession.getInstance().isAPICalledForCurrentSession();
                // The session map key is "Entitlements_" followed by the user id, for example
                // "Entitlements_42".
                apiCalledForCurrentSession.put("Entitlements_" + userData.getUserId(), true);
            }
        }
    }

    public final JsonParser getJsonParser(Context _instance) {

        // The context is not used; the shared parser is returned.
        return JsonParser.getInstance();
    }

    public final PreferenceStore getPrefs(Context ctx) {

        // Every session value this class reads or writes lives in the "authcodePref" store.
        return PreferenceStore.getInstance(ctx,
                "authcodePref");
    }

    public void deleteMessageFromOutBox(Context _instance, Integer vistId) {

        // The delete is limited to the current user's MRN from preferences.
        getDatabase(_instance).deleteMessageFromOutBox(vistId, getMRN(_instance));

    }

    public boolean setSentMessageDataToOutboxDB(Context _instance, MessageSentJsonObj obj, String sentMrn) {

        boolean isSuc = getDatabase(_instance).setMessageSentDataInOutboxDB(obj, sentMrn);

        return isSuc;

    }

    public boolean setMessageInboxDataInDB(Context _instance, List<MessageInboxListJsonObj> list, int serviceId) {

        boolean isSuc = getDatabase(_instance).setMessageInboxDataInDB(list, serviceId);

        return isSuc;

    }

    public boolean readOrDeleteTipsFromServer(Context ctx, List<TipUpdateJsonObj> list) {
        // The body has the shape {"tips":{"tip":[{"isRead":…,"isDelete":…,"tipId":…}]}}. A JSON
        // error is logged, and the body built up to that point is still sent.
        JSONObject dataInput = new JSONObject();
        JSONObject jsonTips = new JSONObject();
        JSONArray jsonTipArray = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("isRead", list.get(i).isIsRead());
                object.put("isDelete", list.get(i).isDelete());
                object.put("tipId", list.get(i).getTipId());
                jsonTipArray.put(object);
            }
            jsonTips.put("tip", jsonTipArray);
            dataInput.put("tips", jsonTips);

        } catch (JSONException e) {
            Logger.exception(e.getMessage());
        }
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.putAll(AppUtils.getBaseParams());
            params.put("dataInput", dataInput.toString());
            params.put("token", getToken(ctx));
            params.put("mrn", getMRN(ctx));

            String respData = getHttpResponse(ctx, ServiceUrls.getUpdateTipsUrl(),
                    "POST", params,
                    AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(ctx), getGuid(ctx)));

            JsonParser parser = getJsonParser(ctx);

            BaseJsonRespRoot resp = parser.parseJson(respData, BaseJsonRespRoot.class);

            // Any failure during the request or parse is caught and returns false; success needs
            // status code 0.
            return resp != null && resp.getResponse() != null
                    && resp.getResponse().getStatusCode() == 0;

        } catch (Exception e) {
            Logger.exception(e.getMessage());
            return false;
        }
    }

    public boolean setEntitlementsDataInDB(Context _instance,
            List<EntitlementJsonObj> list) {

        boolean isSuc = getDatabase(_instance).setEntitlementsData(list);

        return isSuc;

    }

    public final boolean savePcpInfo(Context _instance, List<MbrInfoJsonResp> list) {
        // The database returns a map from image name to image URL, which replaces the photo
        // download map used by saveAppointments. Each image is then saved as its name plus ".jpg".
        Map<String, String> pcpImageMap = getDatabase(_instance).setPCPInfoDataInDB(list);
        getAppState(_instance).setPhotoDownloadMap(pcpImageMap);
        Set<Map.Entry<String, String>> entries = pcpImageMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (AppUtils.isNetworkAvailable(_instance)) {
                AppUtils.saveImageFromUrl(_instance, entry.getValue(),
                        entry.getKey() + ".jpg");
            } else {
                // Losing the network partway through returns false. Images saved before that point
                // stay on disk, and the rows are already stored.
                return false;
            }

        }
        return true;
    }

    public boolean setAlertDataInDB(Context _instance, List<MessageCountJsonObj> list) {

        boolean isSuc = getDatabase(_instance).setAlertData(list);

        return isSuc;

    }

    public final boolean saveNewBabyPackage(Context _instance,
            NewBabySubscriptionJsonResponse packageList) {

        boolean isSuc = getDatabase(_instance).setNewBabyPackageDataInDB(packageList);

        return isSuc;

    }

    public final boolean saveSurgeryPackages(Context _instance, PackageListSurgeryPackage packageList)
    {
        boolean isSuc = getDatabase(_instance).setSurgeryPackageDataInDB(packageList);
        return isSuc;
    }

    public final void savePatterns(Context context, Response<PatternsResponseObject> response) {
        // An empty or missing pattern list fails the download and keeps the existing table.
        // Otherwise the table is cleared before the new patterns are inserted, so old and new rows
        // never mix.
        if (response.body() != null && response.body().getResponse() != null
                && response.body().getResponse().getPatternList() != null
                && !response.body().getResponse().getPatternList().isEmpty()) {
            getDatabase(context).clearDBTable("URLPATTERNSTABLE");
            // The flag is set true before the insert, and the listener is called after the insert
            // returns.
            AppUtils.updateDownloadFlg(236, context, true);
            getDatabase(context).setURLPatternsListIntoDb(response.body().getResponse().getPatternList());
            downloadListeners.get(236).onDBEventComplete(true);
        } else {
            AppUtils.updateDownloadFlg(236, context, false);
            downloadListeners.get(236).onDBEventComplete(false);
        }
    }

    public final void saveGetCare(Context context, GetCareRootJsonObject getCareRoot) {
        // The status is checked again as the string "0"; on success the get-care info is held in
        // AppState only.
        if (getCareRoot != null && getCareRoot.getResponse().getStatusCode() != null
                && getCareRoot.getResponse().getStatusCode().equalsIgnoreCase("0")
                && getCareRoot.getResponse().getGetCareInfo() != null) {
            AppState.getInstance().setGetCareRootJsonObject(getCareRoot.getResponse().getGetCareInfo());
            AppUtils.updateDownloadFlg(237, context, true);
            downloadListeners.get(237).onDBEventComplete(true);
        } else {
            AppUtils.updateDownloadFlg(237, context, false);
            downloadListeners.get(237).onDBEventComplete(false);
        }
    }

    public boolean setMemberInfoDataInDB(Context _instance, List<MbrInfoJsonObj> memberInfoList) {

        // Returns the database write's result and does not update any download flag.
        boolean isSuc = getDatabase(_instance).setMemberInfoData(memberInfoList);

        return isSuc;

    }

    /**
     * Refreshes one token-dependent download. Without an access token it asks TokenService first,
     * and tokenRefreshSuccess then replays the target. With a token, only 235, 237 and 238 start;
     * any other target does nothing.
     */
    public void refreshApiWithApiManager(final Context _instance, DataServiceFacade.DbEventListener dbListener, final int target, boolean suppressDbUpdateEvent) {
        downloadListeners.put(target, dbListener);
        if (TextUtils.isEmpty(DataServiceFacade.getInstance(_instance).getAccessToken(_instance))) {
            TokenService.startGetAccessTokenService(_instance, target, suppressDbUpdateEvent, this);
        } else {
            switch (target) {
                case 235:
                    downloadDataFromRetrofit(_instance, target, downloadListeners.get(235), suppressDbUpdateEvent);
                    break;
                case 237:
                    downloadDataFromRetrofit(_instance, target, downloadListeners.get(237), suppressDbUpdateEvent);
                    break;
                case 238:
                    downloadDataFromRetrofit(_instance, target, downloadListeners.get(238), suppressDbUpdateEvent);
                    break;
            }
        }

    }

}
