/*
 * Fetches provider details and reports the provider's image URL through ApptConfirmTask's listener
 * interface, using only onApptProviderRespReceived. The whole body is kept in responseData, and it
 * is read as JSON on the main thread. Status codes "0" and "4" lead to the provider object being
 * read. Any other code, malformed JSON, or a missing or empty imageUrl reports null. A null or
 * empty body returns without calling the listener at all.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

public class ProviderImageTask extends AsyncTask<String, Void, String> {


    public final String url;
    public final String requestType;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public ApptConfirmTask.ApptConfirmListener listener;
    public Context context;
    /**
     * Holds the last body received. It stays null if the request threw or returned nothing, and
     * doInBackground returns it directly.
     */
    public String responseData = null;

    public ProviderImageTask(Context context, String url, String requestType, Map<String, String> params,
                             Map<String, String> headers, ApptConfirmTask.ApptConfirmListener listener) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.context = context;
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
            responseData = httpResponseObject.getData();
        }
        return responseData;
    }

    @Override
    public void onPostExecute(String jsonString) {

        // On this path the listener is never called, so a caller waiting for the callback gets no
        // signal after a network failure.
        if (jsonString == null || jsonString.length() == 0 || jsonString.equalsIgnoreCase("")) {
            return;
        }
        try {
            JSONObject wrapperObject = new JSONObject(jsonString);
            JSONObject response = wrapperObject.getJSONObject("response");
            String statusCode = response.getString("statusCode");
            // The status is compared as text. For example,
            // {"response":{"statusCode":"4","provider":{"imageUrl":"u"}}} reports "u", while "10",
            // "20" or any unlisted code report null.
            switch (statusCode) {
                case "10":
                    listener.onApptProviderRespReceived(null);
                    break;
                case "20":
                    listener.onApptProviderRespReceived(null);
                    break;
                case "0":
                    handleProviderJson(response.getJSONObject("provider"));
                    break;
                case "4":
                    handleProviderJson(response.getJSONObject("provider"));
                    break;
                default:
                    listener.onApptProviderRespReceived(null);
            }
        } catch (JSONException pe) {
            Logger.exception(pe.getMessage());
            listener.onApptProviderRespReceived(null);
        }
    }

    /**
     * Reports the provider's imageUrl when it is a non-empty string and null otherwise. A missing
     * key throws JSONException, which also reports null, so exactly one callback is made per call.
     */
    public final void handleProviderJson(JSONObject providerObj) {
        try {
            if (providerObj != null) {

                String imgUrl = providerObj.getString("imageUrl");
                if (imgUrl != null && !imgUrl.equalsIgnoreCase("") && imgUrl.length() > 0) {
                    listener.onApptProviderRespReceived(imgUrl);
                } else {
                    listener.onApptProviderRespReceived(null);
                }
            } else {
                listener.onApptProviderRespReceived(null);
            }

        } catch (JSONException pe) {
            Logger.exception(pe.getMessage());
            listener.onApptProviderRespReceived(null);
        }
    }
}
