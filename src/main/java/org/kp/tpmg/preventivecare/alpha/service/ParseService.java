/*
 * Started service that parses a finished response's data on its own thread and stores the result
 * in AppState. As in HttpService, onStartCommand files the object in pendingServices, and the
 * thread constructor takes it back out at once. run then picks a parser by service id: a non-null
 * result sets status 302 and is stored, while a null result sets 303 and is logged. The object is
 * then broadcast locally as "com.service.event". This also happens for an id that no branch
 * matches, and such an object keeps the status it came in with.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import app.appointment.state.AppState;
import app.common.util.Logger;
import app.common.util.ServiceResponseParser;

import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberApptsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralRespObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;

/**
 * Parse Service to offload JSON Parsing to Android Background Thread
 */
public class ParseService extends Service {

    /**
     * Keyed by service id, and filled and emptied within the same onStartCommand call on the
     * calling thread, so two starts with the same id never overwrite each other's pending entry.
     */
    public final SparseArray<ServiceObject> pendingServices = new SparseArray<>();

    /**
     * Holds only the latest started object; each thread uses the reference it took from
     * pendingServices.
     */
    public ServiceObject currentService;

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents come from START_STICKY restarts and are ignored.
        if (intent != null) {
            currentService = intent.getParcelableExtra("service_object");
            pendingServices.put(currentService.getServiceId(), currentService);
            new ParseThread(currentService.getServiceId()).start();
        }
        return START_STICKY;
    }

    public class ParseThread extends Thread {
        public final ServiceObject serviceObject;
        /**
         * Reads and removes the entry on the calling thread before start(), so the SparseArray is
         * never touched from the worker thread.
         */
        public ParseThread(Integer serviceId) {
            serviceObject = pendingServices.get(serviceId);
            //remove the service object from pending services list
            pendingServices.remove(serviceId);
        }
        public void run() {
            // Every branch follows the same rule: a null parser result means failure (303), and
            // anything else means success (302), with the result stored in AppState.
            if (serviceObject.getServiceId() == 202) {
                List<MemberApptsJsonObj> appointments = ServiceResponseParser.parseAppointmentInfoDatafromString(ParseService.this, serviceObject.getData());
                if (appointments == null) {
                    serviceObject.setStatus(303);
                    // The object's data is left as received, so a listener can still read the raw
                    // text after a failed parse.
                    Logger.error("Failure in AppointInfo Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setAppointmentInfoDataList(appointments);
                }
            } else if(serviceObject.getServiceId() == 204) {
                List<TipsJsonObj> listTips = ServiceResponseParser.parseTipsfromString(ParseService.this, serviceObject.getData());
                if (listTips == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Tips Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setTipsList(listTips);
                    // A successful tips parse also clears AppState's refresh-tips flag.
                    AppState.getInstance().setRefreshTipList(false);
                }
            }else if(serviceObject.getServiceId() == 208) {
                List<FavFacJsonObj> favoriteFacilitiesList = ServiceResponseParser.parseFavoriteFacilitiesfromString(ParseService.this, serviceObject.getData());
                if (favoriteFacilitiesList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Favorite Facility Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setFavoriteFacilitiesList(favoriteFacilitiesList);
                }
            }
            else if(serviceObject.getServiceId() == 210) {
                List<MemeberPhpItems> appointments = ServiceResponseParser.parsePhpItemsfromString(ParseService.this, serviceObject.getData());
                if (appointments == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in PHP Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    // The same parsed list is passed to all four php setters.
                    AppState.getInstance().setPhpItemsList(appointments);
                    AppState.getInstance().setPhpActionItemsList(appointments);
                    AppState.getInstance().setPhpAdditionalItemsList(appointments);
                    AppState.getInstance().setPhpLearnItemsList(appointments);
                }
            }
            else if(serviceObject.getServiceId() == 206) {
                List<MbrPrefsJsonObj> memberPreferencesList = ServiceResponseParser.parseMemberPreferencesfromString(ParseService.this, serviceObject.getData());
                if (memberPreferencesList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Member Preference Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setMemberPreferencesList(memberPreferencesList);
                }
            }else if(serviceObject.getServiceId() == 212) {
                List<MessageRecipientListJsonObj> messageRecipientsList = ServiceResponseParser.parseMessageRecipientfromString(ParseService.this, serviceObject.getData());
                if (messageRecipientsList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Msg Recipient Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setMessageRecipientDataList(messageRecipientsList);
                }
            }else if(serviceObject.getServiceId() == 216 || serviceObject.getServiceId() == 224) {
                List<MessageInboxListJsonObj> messageInboxList = ServiceResponseParser.parseMessageHeadersfromString(ParseService.this, serviceObject.getData());
                if (messageInboxList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Msg inbox Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    // Replaces the stored inbox list as a whole; the previous list is not merged.
                    AppState.getInstance().setMessageInboxList(messageInboxList);
                }
            }
            else if(serviceObject.getServiceId() == 218) {
                List<MessageCountJsonObj> messageAlertsList = ServiceResponseParser.parseAlertsfromString(ParseService.this, serviceObject.getData());
                if (messageAlertsList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Alerts Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setAlerts(messageAlertsList);
                }
            }else if(serviceObject.getServiceId() == 220) {
                List<EntitlementJsonObj> entitlementList = ServiceResponseParser.parseEntitlementsfromString(ParseService.this, serviceObject.getData());
                if (entitlementList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Entitlements Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setEntitlements(entitlementList);
                }
            }
            else if(serviceObject.getServiceId() == 226) {
                List<MbrInfoJsonResp> PCPInfoList = ServiceResponseParser.parsePCPfromString(ParseService.this, serviceObject.getData());
                if (PCPInfoList == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in PCP Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setPCPInfoDataList(PCPInfoList);
                }
            }
            else if(serviceObject.getServiceId() == 228) {
                // Referral data parses into a single object rather than a list; null still means
                // failure.
                ReferralRespObj referralResp = ServiceResponseParser.parseReferralData(ParseService.this, serviceObject.getData());
                if (referralResp == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in Referral Parse Service");
                } else {
                    serviceObject.setStatus(302);
                    AppState.getInstance().setReferralRespObj(referralResp);
                }
            }
            else if(serviceObject.getServiceId() == 232) {
                MaternityPackageJsonResponse  maternityPackageInfo = ServiceResponseParser.parseMaternityPackageDatafromString(ParseService.this, serviceObject.getData());
                if (maternityPackageInfo == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in maternity package Parse Service");
                } else {
                    // Parsing alone is not enough here, because the response's statusCode must be
                    // "0" or "4". For example, "4" is stored with status 302, while "1" or a null
                    // code sets 303, logs the same text as a parse failure, and stores nothing.
                    if(maternityPackageInfo.getStatusCode() != null &&
                            ("0".equalsIgnoreCase(maternityPackageInfo.getStatusCode()) || "4".equalsIgnoreCase(maternityPackageInfo.getStatusCode()))) {
                        serviceObject.setStatus(302);
                        AppState.getInstance().setMaternityPackageInfo(maternityPackageInfo);
                    }else {
                        serviceObject.setStatus(303);
                        Logger.error("Failure in maternity package Parse Service");
                    }
                }
            }
            else if(serviceObject.getServiceId() == 234) {
                NewBabySubscriptionJsonResponse newBabyPackageInfo = ServiceResponseParser.parseNewBabyPackageDatafromString(ParseService.this, serviceObject.getData());
                if (newBabyPackageInfo == null) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in new baby package Parse Service");
                } else {
                    // Same acceptance rule as the maternity package: only statusCode "0" or "4"
                    // stores the new baby package info.
                    if(newBabyPackageInfo.getStatusCode() != null &&
                            ("0".equalsIgnoreCase(newBabyPackageInfo.getStatusCode()) || "4".equalsIgnoreCase(newBabyPackageInfo.getStatusCode()))) {
                        serviceObject.setStatus(302);
                        AppState.getInstance().setNewBabyPackageInfo(newBabyPackageInfo);
                    }else {
                        serviceObject.setStatus(303);
                        Logger.error("Failure in new baby package Parse Service");
                    }
                }
            }
            // Every thread broadcasts, so a listener gets one event per started object whether
            // parsing succeeded, failed or matched no id.
            Intent intent = new Intent("com.service.event");
            intent.putExtra("notify_data", serviceObject);
            LocalBroadcastManager.getInstance(ParseService.this).sendBroadcast(intent);
        }
    }
}
