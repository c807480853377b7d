/*
 * Sends a logout request in the background and then tells the listener that it finished, without
 * passing on any data. doInBackground returns the body, or null after an exception, no response,
 * or an "ERROR" body. onPostExecute ignores that value and always calls the listener if one is
 * set. Callers therefore cannot tell success from failure.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

public class CaapsLogoutTask extends AsyncTask<String, String, String> {

    public String url;
    public String requestType;
    public Map<String, String> params;
    public Map<String, String> headers;
    public CaapsLogoutListener listener;

    public Context context;

    public interface CaapsLogoutListener {
        public void onCaapsLogoutResponseReceived();
    }

    public CaapsLogoutTask(Context context, String url, String requestType,
                           Map<String, String> params, Map<String, String> headers, CaapsLogoutListener listener) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            httpResponseObject = netClient.executeHttpUrlRequest(context, this.url, this.requestType, this.params, this.headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        if (httpResponseObject != null) {
            String jsonString = httpResponseObject.getData();
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                // An "ERROR" body gives null, but onPostExecute ignores the value, so this changes
                // nothing that callers can see.
                return null;
            }
            return jsonString;
        }
        return null;
    }

    @Override
    public void onPostExecute(String response) {
        // The listener is optional; when present it is called on every outcome, including failure.
        if (listener != null) {
            listener.onCaapsLogoutResponseReceived();
        }
    }

    /**
     * Nothing in this class calls publishProgress, so this override runs only if some other code
     * publishes progress.
     */
    @Override
    public void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

}
