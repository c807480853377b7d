package app.net.task;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

/**
 * Fetches slots for a reschedule and passes the raw response body, unparsed, to a listener, with
 * no overlay shown. The activity serves only as the Context for the network client. An exception,
 * no response, or an "ERROR" body all reach the listener as null.
 */
public class RescheduleSlotsTask extends AsyncTask<String, String, String> {

    public String url;
    public String requestType;
    public Map<String, String> params;
    public Map<String, String> headers;
    public RescheduleSlotsListener listener;
    public Activity activity;

    /**
     * The method has the same signature as the one in AvailableSlotsTask's listener, so a class
     * implementing both interfaces meets both with a single method and cannot tell from the call
     * which task answered.
     */
    public interface RescheduleSlotsListener {
        public void onAvailableSlotsForRescheduleCompleted(String response);
    }

    public RescheduleSlotsTask(String url, String requestType,
                               Map<String, String> params, Map<String, String> headers,
                               Activity activity, RescheduleSlotsListener listener) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public String doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            // The activity must be non-null, because it is the Context for the request.
            httpResponseObject = netClient.executeHttpUrlRequest(activity,
                    this.url, this.requestType, this.params, this.headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        String jsonString = null;
        if (httpResponseObject != null) {
            jsonString = httpResponseObject.getData();
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                // An "ERROR" body in any letter case becomes null, the same as a network failure.
                return null;
            }
        }
        return jsonString;
    }

    @Override
    public void onPostExecute(String result) {
        // The listener is not null-checked and must handle a null result.
        listener.onAvailableSlotsForRescheduleCompleted(result);
    }

}
