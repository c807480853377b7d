/*
 * Job service whose handler does no work of its own: it re-broadcasts the received service object
 * locally as "com.service.event", the action HttpService also uses. startService enqueues work for
 * whatever class it is given and logs any exception instead of throwing it.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;

/**
 * Job service that broadcasts the passed service object back as a service event
 */
public class MessageService extends JobIntentService {

    public static void startService(Context context,Class clazz, ServiceObject serviceObject) {
        try {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("service_object", serviceObject);
            // JobIntentService requires the same job id for every enqueue of a given class; this
            // fixed 1002 is used for any class passed in.
            JobIntentService.enqueueWork(context, clazz, 1002, intent);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        ServiceObject serviceObject = intent.getParcelableExtra("service_object");
        Intent broadCastIntent = new Intent("com.service.event");
        broadCastIntent.putExtra("notify_data", serviceObject);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastIntent);
    }
}
