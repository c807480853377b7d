/*
 * Sends an audit-tracking request in the background and only logs the outcome on the main thread.
 * There is no listener, so callers get nothing back. The result is the raw body, or null after an
 * exception, no response, or an "ERROR" body.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.Logger;
import app.common.util.NetworkClient;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

public class AuditTrackingTask extends AsyncTask<String, Integer, String> {

	public String url;
	public String requestType;
	public Map<String, String> params;
	public Map<String, String> headers;
	public Context context;

	public AuditTrackingTask(Context context, String url, String requestType,
			Map<String, String> params, Map<String, String> headers) {
		this.url = url;
		this.requestType = requestType;
		this.params = params;
		this.headers = headers;
		this.context = context;
	}


	@Override
	public String doInBackground(String... urls) {

		NetworkClient netClient = NetworkClient.getInstance();
		GenericHttpResponseDataObject httpResponseObject = null;
		try {

			httpResponseObject = netClient.executeHttpUrlRequest(context, this.url, this.requestType,
                    this.params, this.headers);
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		}
		String jsonString = null;
		if (httpResponseObject != null) {
			jsonString = httpResponseObject.getData();
			// A body equal to "ERROR", in any letter case, becomes null, so it looks the same in
			// the log as a network failure.
			if (jsonString != null && jsonString.equalsIgnoreCase("ERROR")) {
				return null;
			}
		}
		return jsonString;
	}

	@Override
	public void onPostExecute(String result) {

		// On every failure path result is null, and string concatenation prints it as "null".
		Logger.info("Audit tracking response : " + result);

	}


}
