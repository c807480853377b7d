/*
 * Fetches the list of booking reasons in the background and delivers the parsed reply to a
 * listener. When silent is false, onPreExecute starts TransparentFrameActivity with request code 0
 * and onPostExecute closes it with finishActivity(0) before calling the listener. Both steps cast
 * the context to Activity, so a non-silent task needs an Activity context. The request itself and
 * the "ERROR" handling match the other tasks here: an exception, no response, or an "ERROR" body
 * all give the listener null.
 */
package app.net.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class ApptReasonTask extends AsyncTask<Void, Void, BookApptReasonRespJson> {

    public interface ApptReasonListener {
        public void onApptBookingReasonsResponseReceived(BookApptReasonRespJson response);
    }

    public String url;
    public String requestType;
    public Map<String, String> params;
    public Map<String, String> headers;
    public DataServiceFacade parser;
    public ApptReasonListener listener;
    public Context context;
    /**
     * When true, no overlay is started or finished, so the task can run in the background, for
     * example a prefetch the user should not wait on.
     */
    public boolean silent = false;

    public ApptReasonTask(Context context, String url, String requestType, Map<String, String> params,
                          Map<String, String> headers, ApptReasonListener listener, boolean silent) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.parser = DataServiceFacade.getInstance(context);
        this.listener = listener;
        this.context = context;
        this.silent = silent;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The cast fails at run time if a non-silent task was built with a context that is not an
        // Activity.
        if(!silent) {
            int requestCode = 0;
            Intent loadIntent = new Intent(context, TransparentFrameActivity.class);
            ((Activity) context).startActivityForResult(loadIntent, requestCode);
        }
    }

    @Override
    public BookApptReasonRespJson doInBackground(Void... params) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            httpResponseObject = netClient.executeHttpUrlRequest(context, this.url, requestType,
                this.params, this.headers);
        } catch (Exception e) {
            // The prefix tags the log line with this task's name, because the client's message
            // alone does not say which request failed.
            Logger.exception("GetApptBookingReasonsAsyncTask-doInBackground-"+e.getMessage());
        }
        BookApptReasonRespJson bookApptReasonRespJson = null;
        if (httpResponseObject != null) {
            String jsonString = httpResponseObject.getData();
            // The "ERROR" body string, in any letter case, returns null before parsing, so the
            // listener sees the same null as for a network failure.
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                return null;
            }
            bookApptReasonRespJson = parser.parseApptReasonJsonResponse(context, jsonString);
        }
        return bookApptReasonRespJson;
    }

    @Override
    public void onPostExecute(BookApptReasonRespJson bookApptReasonRespJson) {
        super.onPostExecute(bookApptReasonRespJson);
        // finishActivity closes only the activity that this same Activity started with request
        // code 0, which is the overlay from onPreExecute.
        if(!silent) {
            ((Activity) context).finishActivity(0);
        }
        // The listener is called with null on failure as well and is not null-checked.
        listener.onApptBookingReasonsResponseReceived(bookApptReasonRespJson);
    }


}
