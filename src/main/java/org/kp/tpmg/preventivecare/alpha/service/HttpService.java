/*
 * Started service that runs each HTTP request on its own thread. onStartCommand files the incoming
 * service object in pendingServices by its id and starts a thread, whose constructor takes the
 * object back out while still on the calling thread. The thread performs the request, marks the
 * object 302 on success or 303 on failure, and broadcasts it locally under "com.service.event".
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;

/**
 * Generic Http Service that runs network requests on a background thread
 */
public class HttpService extends Service {

    /**
     * Filled in onStartCommand and emptied in the thread constructor, both on the calling thread,
     * so worker threads never touch it.
     */
    public final SparseArray<ServiceObject> pendingServices = new SparseArray<>();

    /**
     * Holds only the most recently started object; each thread works on the reference it took from
     * pendingServices.
     */
    public ServiceObject currentService;

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, which is skipped
        // here.
        if (intent != null) {
            currentService = intent.getParcelableExtra("service_object");
            pendingServices.put(currentService.getServiceId(), currentService);
            new HttpRequestThread(currentService.getServiceId()).start();
        }
        return START_STICKY;
    }

    public class HttpRequestThread extends Thread {
        public ServiceObject serviceObject;
        public HttpRequestThread(Integer serviceId) {
            serviceObject = pendingServices.get(serviceId);
            //remove the service object from pending services list
            pendingServices.remove(serviceId);
        }
        public void run() {
            GenericHttpResponseDataObject responseData;
            NetworkClient client = new NetworkClient();
            if (AppUtils.isNetworkAvailable(HttpService.this)) {
                try {
                    // An exception is logged and then handled the same way as a null response.
                    responseData = client.executeHttpUrlRequest(HttpService.this, serviceObject.getUrl(), serviceObject.getRequestType(), serviceObject.getParams(), serviceObject.getHeaders());
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                    responseData = null;
                }
                // A null response or the data "ERROR" counts as failure and leaves the object's
                // data unchanged; otherwise the data is copied even when the response status is
                // false.
                if (responseData == null || "ERROR".equalsIgnoreCase(responseData.getData())) {
                    serviceObject.setStatus(303);
                    Logger.error("Failure in HTTP Service " + serviceObject.getServiceId());
                } else {
                    if (responseData.getStatus()) {
                        serviceObject.setStatus(302);
                    } else {
                        serviceObject.setStatus(303);
                        Logger.error("Failure in HTTP Service " + serviceObject.getServiceId());
                    }
                    serviceObject.setData(responseData.getData());
                }
            } else {
                serviceObject.setStatus(303);
                Logger.error("Failure in HTTP Service " + serviceObject.getServiceId());
            }
            // Sent on every path, so listeners hear back once for each started request.
            Intent intent = new Intent("com.service.event");
            intent.putExtra("notify_data", serviceObject);
            LocalBroadcastManager.getInstance(HttpService.this).sendBroadcast(intent);
        }
    }
}
