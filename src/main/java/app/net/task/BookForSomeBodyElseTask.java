/*
 * Sends a request to book an appointment on behalf of another person and delivers the parsed reply
 * to a listener. onPreExecute always starts TransparentFrameActivity from the given activity with
 * request code 0. doInBackground sends the request, treats an "ERROR" body as failure, and parses
 * anything else through DataServiceFacade. onPostExecute closes the overlay with finishActivity(0)
 * and then calls the listener, with null on failure.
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
import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeBodyElseResponse;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class BookForSomeBodyElseTask extends  AsyncTask<String, Void, BookForSomeBodyElseResponse> {

    public interface BookForSomeBodyElseListener {
        public void onApptBookForSomebodyElseRespReceived(BookForSomeBodyElseResponse response);
    }

    public final String url;
    public final String requestType;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public DataServiceFacade parser;
    public BookForSomeBodyElseListener listener;
    public Activity activity;
    public Context context;

    public BookForSomeBodyElseTask(Context context, String url, String requestType, Map<String, String> params, Map<String, String> headers, Activity activity, BookForSomeBodyElseListener listener) {
        // The facade is resolved from the context when the task is built, so the context must be
        // non-null at construction.
        this.parser = DataServiceFacade.getInstance(context);
        this.activity = activity;
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.listener = listener;

        this.context = context;
    }

    @Override
    public void onPreExecute() {
        int requestCode = 0;
        // The overlay is shown on every run, unlike the tasks that check an AppState flag first;
        // onPostExecute always closes it.
        Intent loadIntent = new Intent(activity, TransparentFrameActivity.class);
        activity.startActivityForResult(loadIntent, requestCode);
    }

    @Override
    public BookForSomeBodyElseResponse doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            httpResponseObject = netClient.executeHttpUrlRequest(context, this.url, requestType, this.params, this.headers);
        } catch (Exception e) {
            // An exception is only logged and leaves the response null, which ends in a null
            // result.
            Logger.exception(e.getMessage());
        }
        BookForSomeBodyElseResponse bookForSomeBodyElseResponse = null;
        if (httpResponseObject != null) {
            String jsonString = httpResponseObject.getData();
            // A body equal to "ERROR", in any letter case, returns null before parsing.
            if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
                return null;
            }
            // A null body still reaches the parser; what comes back in that case is whatever the
            // facade returns for null input.
            bookForSomeBodyElseResponse = parser.parseBookForSomeOneElseResponse(context, jsonString);

        }
        return bookForSomeBodyElseResponse;
    }

    @Override
    public void onPostExecute(BookForSomeBodyElseResponse result) {

        // finishActivity acts only on activities that this same activity started, so the activity
        // passed in must be the one that opened the overlay in onPreExecute.
        activity.finishActivity(0);
        listener.onApptBookForSomebodyElseRespReceived(result);
    }

}
