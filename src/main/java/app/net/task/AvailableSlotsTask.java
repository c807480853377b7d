/*
 * Fetches the available appointment slots for a reschedule and passes the raw response body to a
 * listener without parsing it. onPreExecute always starts TransparentFrameActivity with request
 * code 0. It also clears the shared AppState detail-screen flag when that flag is set. The request
 * is sent with the activity as its context. An exception, no response, or an "ERROR" body all
 * reach the listener as null.
 */
package app.net.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class AvailableSlotsTask extends AsyncTask<String, String, String> {

    public String url;
    public String requestType;
    public Map<String, String> params;
    public Map<String, String> headers;
    public AvailableSlotsListener listener;
    public Activity activity;

    public interface AvailableSlotsListener {
        public void onAvailableSlotsForRescheduleCompleted(String response);
    }

    public AvailableSlotsTask(String url, String requestType,
                              Map<String, String> params, Map<String, String> headers,
                              Activity activity, AvailableSlotsListener listener) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        int requestCode = 0;
        // Both branches start the same overlay. The only difference is that the detail-screen flag
        // is reset to false when it was true, so the next task that runs consumes the flag.
        if (!(AppState.getInstance().isFromDetailScreen())) {
            Intent loadIntent = new Intent(activity,
                    TransparentFrameActivity.class);
            activity.startActivityForResult(loadIntent, requestCode);
        } else {
            Intent loadIntent = new Intent(activity,
                    TransparentFrameActivity.class);
            activity.startActivityForResult(loadIntent, requestCode);
            AppState.getInstance().setIsFromDetailScreen(false);
        }
    }

    @Override
    public String doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            // The activity also serves as the Context for the network client, so a task built with
            // a null activity fails here as well as in onPreExecute.
            httpResponseObject = netClient.executeHttpUrlRequest(activity,
                    this.url, this.requestType, this.params, this.headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        String jsonString = null;
        if (httpResponseObject != null) {
            jsonString = httpResponseObject.getData();
            // An "ERROR" body in any letter case is turned into null, which matches the
            // no-response case.
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                return null;
            }
        }
        return jsonString;
    }

    @Override
    public void onPostExecute(String result) {
        // The listener receives the raw JSON text, or null, and is not null-checked.
        listener.onAvailableSlotsForRescheduleCompleted(result);
    }

}
