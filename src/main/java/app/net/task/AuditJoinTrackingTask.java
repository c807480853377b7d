/*
 * Sends a join-audit request for a video visit and records failures as analytics events; nothing
 * is returned or passed to any caller. A body of "ERROR" is logged as a "noresponse" failure. Any
 * other body is read as JSON, and a nonzero response.statusCode is logged as a "respcode:"
 * failure. Parse errors are written only to the log.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.Logger;
import app.common.util.NetworkClient;
import analytics.Analytics;

import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

public class AuditJoinTrackingTask extends AsyncTask<String, Void, Void> {


    public final String url;
    public final String requestType;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public Context context;

    public AuditJoinTrackingTask(Context context, String url, String requestType,
                                 Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.headers = headers;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(String... urls) {

        NetworkClient netClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;
        try {

            httpResponseObject = netClient.executeHttpUrlRequest(context, this.url, this.requestType, this.params, this.headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        String auditJoinVVResponse = null;
        if (httpResponseObject != null) {
            auditJoinVVResponse = httpResponseObject.getData();
            // An "ERROR" body logs a failure event with the label "noresponse" and stops before
            // any JSON is read.
            if (auditJoinVVResponse != null && auditJoinVVResponse.equalsIgnoreCase("ERROR")) {
                Analytics.getInstance().logEvent(context, "AuditJoin_VideoVisit_Failure", "Failure", "noresponse");
                return null;
            }
            if (auditJoinVVResponse != null && !auditJoinVVResponse.equalsIgnoreCase("ERROR")) {
                try {
                    JSONObject wrapperObject = new JSONObject(auditJoinVVResponse);
                    // The body is expected to be an object whose "response" member holds an
                    // integer "statusCode"; if either is missing, control jumps to the catch
                    // below.
                    JSONObject response = wrapperObject.getJSONObject("response");
                    // Turning the int into a string and parsing it back gives the same value.
                    int statusCode = Integer.parseInt(response.getInt("statusCode") + "");
                    // Only zero counts as success. For example, statusCode 5 logs "respcode:5",
                    // and 0 logs no analytics event.
                    if (statusCode != 0) {
                        Logger.info("error tracking for audit leave" + statusCode);
                        Analytics.getInstance().logEvent(context, "AuditJoin_VideoVisit_Failure", "Failure", "respcode:" + statusCode);

                    }

                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }

            // The raw body is logged on every path that gets this far, success or failure; a
            // missing response skips this block entirely.
            Logger.info("Audit auditJoinVVResponse is... " + auditJoinVVResponse);

        }
        // The Void result is always null; this task only produces side effects.
        return null;
    }
}
