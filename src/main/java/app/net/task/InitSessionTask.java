/*
 * Starts a session request in the background and gives the raw response body to a listener. If the
 * app is not visible by the time the request finishes, it closes the calling activity instead.
 * doInBackground logs both the raw body and DataServiceFacade's parsed form, but returns only the
 * raw string. Visibility is read from the shared AppState singleton at delivery time, not when the
 * task starts.
 */
package app.net.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

public class InitSessionTask extends AsyncTask<String, String, String> {


    public interface InitSessionListener {
        void onInitResponseReceived(String initResponse);
    }

    public String url;
    public String requestType;
    public Map<String, String> params;
    public Map<String, String> headers;
    public InitSessionListener listener;
    public final DataServiceFacade parser;
    public Context context;

    public InitSessionTask(String url, String requestType,
                           Map<String, String> params, Map<String, String> headers,
                           Context context, InitSessionListener listener) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        // The facade is fetched at construction, so the context must be non-null when the task is
        // built.
        this.parser = DataServiceFacade.getInstance(context);

        this.context = context;
    }

    @Override
    public String doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            httpResponseObject = netClient.executeHttpUrlRequest(context, this.url,
                    this.requestType, this.params, this.headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        String jsonString = null;
        if (httpResponseObject != null) {
            jsonString = httpResponseObject.getData();
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                // An "ERROR" body in any letter case returns null and skips both log lines below.
                return null;
            }
            Logger.info("Init session Response string " + jsonString);
            // The parsed form is used only to build this log message; the listener still gets the
            // unparsed string.
            Logger.info("Init session serverResp string " + parser.parseInitApptJsonResponse(context, jsonString));
        }
        return jsonString;
    }

    @Override
    public void onPostExecute(String result) {
        // When the app is visible the listener gets the result, which may be null. Otherwise the
        // listener is skipped and the context is cast to Activity and finished, so the context
        // must be an Activity on that path.
        if(AppState.getInstance().isAppVisible()){
            listener.onInitResponseReceived(result);
        }else {
            ((Activity)context).finish();
        }
    }

}
