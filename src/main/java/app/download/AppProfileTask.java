/*
 * Downloads the app profile on a background thread, applies it to app-wide state, and signals the
 * UI when it is done. doInBackground posts to the profile URL, and only a successful response
 * reaches handleResponse, which reads the status code under "response". Status "0" saves
 * interrupts, config params and the stored profile and then starts follow-up work, while status
 * "100" records a message in AppState. onPostExecute then runs on the main thread in every case,
 * stamping the download time and notifying the context or local broadcast receivers.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import sso.session.AppConfig;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AppProfileJsonResponseRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse;
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel;
import org.kp.tpmg.preventivecare.alpha.view.VidyoLauncherActivity;
import org.kp.tpmg.preventivecare.alpha.view.VvTempAccessActivity;

public class AppProfileTask extends AsyncTask<Void , Void, GenericHttpResponseDataObject> {

    public Context context;
    public DataServiceFacade cacheManager;
    public static String CONFIG_LIST_KEY = "configList";
    public static String STATUS_CODE_KEY = "statusCode";
    public static String RESPONSE_KEY = "response";
    
    public AppProfileTask(Context context) {
        this.context = context;
    }

    public static interface Listener {
    }

    /**
     * Needs cacheManager to be set already, which doInBackground does before calling here. The
     * same text is parsed twice: as a JSONObject to read the status and config list, and as
     * AppProfileJsonResponseRootNode for the typed interrupts and message. A missing "response"
     * object or "statusCode" throws JSONException, which is logged below and leaves all state as
     * it was.
     */
    public final void handleResponse(GenericHttpResponseDataObject responseDataObject) {
        try {
            JSONObject responseJSONObject = new JSONObject(responseDataObject.getData());
            JSONObject json = responseJSONObject.getJSONObject(RESPONSE_KEY);

            AppProfileJsonResponseRootNode appProfileObj = SessionManager.getInstance()
                    .getJsonParserUtilityInstance(context).parseJson(responseDataObject.getData(), AppProfileJsonResponseRootNode.class);

            if("0".equalsIgnoreCase(json.getString(STATUS_CODE_KEY))) {
                Logger.info("App Profile Success " +appProfileObj);
                DataServiceFacade.setAppProfileInterruptData(context, appProfileObj.getResponse().getInterrupts());
                JSONArray configList = json.optJSONArray(CONFIG_LIST_KEY);
                // Without configList the method stops here, after the interrupts are saved but
                // before the config params, stored profile, test result url, CSS, facility check
                // and AppState reset below.
                if (configList == null) {
                    return;
                }
                AppConfig.getInstance().setConfigListParams(null);
                HashMap<String, String> params = new HashMap();
                for (int i = 0; i < configList.length(); i++) {
                    try {
                        // An entry without "name" or "value" throws JSONException, which is logged
                        // so the loop skips that entry and loads the rest. A repeated name keeps
                        // its last value, so a=1 followed by a=2 leaves a=2.
                        JSONObject jobject = (JSONObject) configList.get(i);
                        params.put(jobject.getString("name"), jobject.getString("value"));
                    } catch (JSONException e) {
                        Logger.error(e.getLocalizedMessage());
                    }
                }
                AppConfig.getInstance().setConfigListParams(params);
                // The profile's modules (the cookie settings, ...) go to the app profile table that
                // Utils.getConfigValueForKey reads, through the store of AppProfileViewModel.
                AppProfileViewModel.storeAppProfile(context, new Gson().fromJson(responseDataObject.getData(), AppProfileConfigResponse.class));

                // Build the test result url from the config list
                AppUtils.makeTheTestResultUrl();

                // Download the CSS resources
                AppUtils.loadCSS(context);

                // Check whether the facility database needs an update
                cacheManager.checkFacDBUpdate(context);

                AppState.getInstance().setAppProfileStatusCode100(false);
                AppState.getInstance().setAppProfileStatus100Message("");

            } else if("100".equalsIgnoreCase(json.getString(STATUS_CODE_KEY))) {
                // Status "100" stores the server's message and sets the flag, and leaves config
                // and interrupts unchanged. Any other status changes nothing.
                AppState.getInstance().setAppProfileStatusCode100(true);
                AppState.getInstance().setAppProfileStatus100Message(appProfileObj.getResponse().getMessage());

            }

        } catch(JSONException jsonExc) {
            Logger.error(jsonExc.getLocalizedMessage());
        }
    }

    @Override
    public GenericHttpResponseDataObject doInBackground(Void... params) {

        NetworkClient networkClient = new NetworkClient();
        // Assigned before handleResponse can run, because handleResponse calls
        // cacheManager.checkFacDBUpdate. NetworkClient here is the imported app.common.util type,
        // which shadows the app.download class of the same name.
        cacheManager = DataServiceFacade.getInstance(context);
        GenericHttpResponseDataObject responseDataObject = null;

        Map<String, String> headerParams = new HashMap<>();
        headerParams.putAll(AppUtils.getBaseParams());

        try {
            responseDataObject = networkClient.executeNonSecureUrlRequest(ServiceUrls.getAppProfileUrl(), "POST", headerParams, null, context);
            // Only a non-null response with a true status is parsed. The other branches only log
            // which failure occurred, and the "ERROR" comparison ignores case. Any exception,
            // including one thrown from handleResponse, is caught and logged below, and the
            // response, possibly null, still goes to onPostExecute.
            if(responseDataObject != null && responseDataObject.getStatus()) {
                Logger.info("---APP Profile API--- Response --- " +responseDataObject.getData());
                handleResponse(responseDataObject);
            } else if (responseDataObject == null) {
                Logger.error("App profile API response is null");
            } else if ("ERROR".equalsIgnoreCase(responseDataObject.getData())) {
                Logger.error("ERROR in API Profile API Service ");
            } else {
                Logger.error("App profile API response failure " +responseDataObject.getData());
            }
        } catch(Exception exception) {
            Logger.exception(exception.getMessage());
        }
        return responseDataObject;
    }

    @Override
    public void onPostExecute(GenericHttpResponseDataObject s) {
        super.onPostExecute(s);

        // Runs whether or not the download succeeded, so the stored time marks the last attempt
        // and not the last good profile.
        SessionManager.getInstance().getSharedPreferenceManager(context).putLong(
                "appProfileDownloadTime",
                System.currentTimeMillis(),
                true);

        // A launcher activity context gets a direct callback, and the "APP_PROFILE" broadcast
        // below is still sent after it.
        if(context != null && context instanceof VidyoLauncherActivity) {
            ((VidyoLauncherActivity)context).handleAppProfileComplete();
        }

        //Check if app came from TempAccess
        if(context != null) {
            // The temp access screen gets its own action name. Neither broadcast carries whether
            // the profile actually loaded.
            if((context instanceof VvTempAccessActivity)) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("APP_PROFILE_TEMP_ACCESS"));
            } else {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("APP_PROFILE"));
            }
        }

    }
}
