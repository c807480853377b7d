/*
 * Runs a booking-confirmation request off the main thread and hands the parsed reply to a listener
 * on the main thread. onPreExecute opens TransparentFrameActivity over the caller only when the
 * shared AppState confirm flag is set, and clears that flag so only the next task to run sees it.
 * doInBackground sends the stored url, method, params and headers through NetworkClient and gives
 * the body to DataServiceFacade for parsing. onPostExecute passes the result on; null means no
 * response or an "ERROR" body. The strings given to execute are never read.
 */
package app.net.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmServerResponse;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class ApptConfirmTask extends AsyncTask<String, Void, BookApptConfirmServerResponse> {

    /**
     * Callback contract for callers of this task and of ProviderImageTask; this task calls only
     * the first method, and ProviderImageTask calls only the second.
     */
    public interface ApptConfirmListener {
        public void onApptConfirmationRespReceived(BookApptConfirmServerResponse response);
        public void onApptProviderRespReceived(String response);
    }

    public final String url;
    public final String requestType;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final DataServiceFacade parser;
    public ApptConfirmListener listener;
    public Activity activity;
    public Context context;

    public ApptConfirmTask(Context context, String url, String requestType, Map<String, String> params, Map<String, String> headers, ApptConfirmListener listener, Activity activity) {
        // The facade is fetched from the context when the task is built, before anything runs, so
        // the context has to be usable at construction.
        this.parser = DataServiceFacade.getInstance(context);
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        // Request code 0 is the code the other tasks pass to finishActivity to close the same
        // overlay.
        int requestCode = 0;
        if (AppState.getInstance().getConfirmAction()) {
            Intent loadIntent = new Intent(activity, TransparentFrameActivity.class);
            activity.startActivityForResult(loadIntent, requestCode);
            // Clearing the flag right after use makes the overlay one-shot: a second task run
            // without the flag being set again shows nothing.
            AppState.getInstance().setConfirmAction(false);
        }
    }

    @Override
    public BookApptConfirmServerResponse doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            // Any exception from the client is only logged and leaves the response null, so the
            // task then returns null instead of failing.
            httpResponseObject = netClient.executeHttpUrlRequest(context, this.url, requestType, this.params, this.headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        BookApptConfirmServerResponse confirmAppResponse = null;
        if (httpResponseObject != null) {
            String jsonString = httpResponseObject.getData();
            // A body equal to "ERROR", in any letter case, counts as failure and skips parsing; a
            // null body is still handed to the parser.
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                return null;
            }
            confirmAppResponse = parser.parseConfirmApptJsonResponse(context, jsonString);
        }
        return confirmAppResponse;
    }

    @Override
    public void onPostExecute(BookApptConfirmServerResponse result) {

        // The listener is called without a null check, and with null on every failure path, so it
        // must exist and must handle null.
        listener.onApptConfirmationRespReceived(result);
    }

}
