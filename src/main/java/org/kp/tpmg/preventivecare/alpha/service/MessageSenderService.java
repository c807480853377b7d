/*
 * Background job that sends an email with attachments for the service object it receives and
 * reports the outcome. A send counts as done only when the HTTP call succeeds and the parsed reply
 * status is "true". In that case the message leaves the outbox, its local attachments are deleted
 * and its entry is dropped from the messages-notifications map. A failed call, a false HTTP
 * status, a non-"true" reply or no network marks the object 303 and clears that entry's
 * sending-in-progress flag. The first three also run onEmailSendFailed on the UI thread of the
 * activity held in AppState. Each run ends with a local "com.service.message.sent.event"
 * broadcast.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.FileNotFoundException;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.JsonParser;
import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.SendMessageBaseNodeResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.SendMessageBaseRootResponse;

/**
 * Intent Service to execute and Send Messages via Email
 */
public class MessageSenderService extends JobIntentService {

    @Override
    public void onHandleWork(Intent intent) {
        GenericHttpResponseDataObject responseData = null;
        ServiceObject serviceObject = intent.getParcelableExtra("service_object");
        if (serviceObject != null) {
            NetworkClient client = NetworkClient.getInstance();
            if (AppUtils.isNetworkAvailable(MessageSenderService.this)) {
                // Stays null unless a send-message node is parsed, and ends up as the object's
                // data below.
                String status = null;
                try {
                    // Any exception is logged and treated like a null response.
                    responseData = client.executeEmailwithAttachmentsReq(serviceObject.getUrl(), serviceObject.getRequestType(), serviceObject.getParams(), serviceObject.getHeaders(), serviceObject.getAttachmentsUri());
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                    responseData = null;
                }
                if (responseData == null || "ERROR".equalsIgnoreCase(responseData.getData())) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in HTTP Service" + serviceObject.getServiceId());
                    // The map entry for this service id is cast to MessageSentJsonObj, and
                    // clearing its flag marks the message as no longer sending.
                    Context mcontext = AppState.getInstance().getmContextForSendMsgFailed();
                    ((MessageSentJsonObj) AppState.getInstance().getMessagesNotifications().get(serviceObject.getServiceId())).setSendingInProgress(false);
                    ((KPBaseActivity) mcontext).runOnUiThread(new Runnable() {
                        // Reads the context from AppState again when it runs, so it calls
                        // whichever activity is stored at that moment rather than the mcontext
                        // captured above.
                        public void run() {
                            ((KPBaseActivity) AppState.getInstance().getmContextForSendMsgFailed()).onEmailSendFailed();
                        }
                    });
                } else {
                    if (responseData.getStatus()) {
                        String response = responseData.getData();
                        // If the body or its send-message node parses to null, no status is set,
                        // nothing is deleted, and the data becomes "null" below.
                        SendMessageBaseRootResponse baseResponse = JsonParser.getInstance().parseJson(response, SendMessageBaseRootResponse.class);
                        if (baseResponse != null) {
                            SendMessageBaseNodeResponse sendMessageResponse = baseResponse.getSendMessageResponse();
                            if (sendMessageResponse != null) {
                                status = sendMessageResponse.getStatus();
                                // Case-insensitive, so "TRUE" also counts as sent; any other
                                // value, null included, takes the failure branch.
                                if ("true".equalsIgnoreCase(status)) {
                                    serviceObject.setStatus(302);
                                    //delete from outbox
                                    DataServiceFacade.getInstance(this).deleteMessageFromOutBox(MessageSenderService.this, serviceObject.getServiceId());

                                    //delete attachments
                                    if (serviceObject.getAttachmentsUri() != null && !serviceObject.getAttachmentsUri().isEmpty()) {
                                        // Only the files listed in the object are removed; a
                                        // missing file is logged and the run goes on.
                                        try {
                                            AppUtils.deleteLocallyStoredAttachments(MessageSenderService.this, serviceObject.getAttachmentsUri());
                                        } catch (FileNotFoundException e) {
                                            Logger.info("Attachment not found after email sent");
                                        }
                                    }

                                    // Clear entry to conversation notification
                                    AppState.getInstance().getMessagesNotifications().remove(Integer.valueOf(serviceObject.getServiceId()));
                                } else {
                                    // The reply parsed but did not report success, so the message
                                    // is handled like a failed send.
                                    serviceObject.setStatus(303);
                                    ((MessageSentJsonObj) AppState.getInstance().getMessagesNotifications().get(serviceObject.getServiceId())).setSendingInProgress(false);
                                    Context mcontext = AppState.getInstance().getmContextForSendMsgFailed();
                                    ((KPBaseActivity) mcontext).runOnUiThread(new Runnable() {
                                        public void run() {
                                            ((KPBaseActivity) AppState.getInstance().getmContextForSendMsgFailed()).onEmailSendFailed();
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        // A false HTTP status gets the same failure handling as an error reply,
                        // and its body is not parsed.
                        serviceObject.setStatus(303);
                        Logger.error("Failure in HTTP Service" + serviceObject.getServiceId());
                        ((MessageSentJsonObj) AppState.getInstance().getMessagesNotifications().get(serviceObject.getServiceId())).setSendingInProgress(false);
                        Context mcontext = AppState.getInstance().getmContextForSendMsgFailed();
                        ((KPBaseActivity) mcontext).runOnUiThread(new Runnable() {
                            public void run() {
                                ((KPBaseActivity) AppState.getInstance().getmContextForSendMsgFailed()).onEmailSendFailed();
                            }
                        });
                    }
                    // String concatenation turns a null status into the text "null". For example,
                    // a false HTTP status leaves the data "null", while a sent message leaves
                    // "true".
                    serviceObject.setData("" + status);
                }
            } else {
                // Without a network the flag is cleared, but no failure callback runs on the UI
                // thread.
                serviceObject.setStatus(303);
                ((MessageSentJsonObj) AppState.getInstance().getMessagesNotifications().get(serviceObject.getServiceId())).setSendingInProgress(false);
                Logger.error("Failure in HTTP Service" + serviceObject.getServiceId());
            }
        } else {
            // No service object was passed: report a failure
            serviceObject = new ServiceObject();
            serviceObject.setStatus(303);
            // The replacement object takes AppState's homeIndex as its id, and that id is used
            // both to find the map entry and in the broadcast.
            serviceObject.setServiceId(AppState.getInstance().homeIndex);
            ((MessageSentJsonObj) AppState.getInstance().getMessagesNotifications().get(serviceObject.getServiceId())).setSendingInProgress(false);
            Logger.error("Failure in HTTP Service" + serviceObject.getServiceId());
        }
        // Sent on every path, including both fallbacks, carrying the possibly updated object.
        Intent broadCastIntent = new Intent("com.service.message.sent.event");
        broadCastIntent.putExtra("notify_data", serviceObject);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastIntent);
    }
}
