/*
 * Loads the data behind choosing whom to book an appointment for, and exposes each result as
 * LiveData. The results are the target member's facilities (fetched by an inner AsyncTask), the
 * stored profile list (read from AppointmentQueries), the reply to a book-for-somebody-else
 * lookup, and whether primary-care data finished downloading. Network-backed getters return their
 * LiveData at once and fill it later from a task callback or onPostExecute. MemberFacilitiesTask
 * reads its credentials from SessionManager, while the other builders read token, mrn,
 * ssoSessionId and guid from the "authcodePref" PreferenceStore. isDownloaded also writes flags on
 * the shared AppState singleton.
 */
package appointment.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.common.util.ServiceResponseParser;
import app.data.facade.SessionManager;
import app.database.AppointmentQueries;
import app.download.DataDownloadManager;
import app.net.task.BookForSomeBodyElseTask;
import app.net.task.PcpInfoDownloadTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeBodyElseResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * The ApptDataRepository for get the member lists and present them to
 * users for choosing the member the user wants to book an appointment for.
 *
 */

public class ApptDataRepository implements BookForSomeBodyElseTask.BookForSomeBodyElseListener,
        PcpInfoDownloadTask.PcpDownloadListener {

    /**
     * Filled on the main thread by MemberFacilitiesTask.onPostExecute. An empty list is published
     * both when no facilities exist and when the fetch fails.
     */
    public MutableLiveData<List<MbrFacJsonObj.MemberFac>> memberFacilitiesData = new MutableLiveData<>();
    public MutableLiveData<List<MbrInfoJsonObj>> profileListData= new MutableLiveData<>();
    public MutableLiveData<BookForSomeBodyElseResponse> bookSomebodyElseData = new MutableLiveData<>();
    /**
     * Set by the isDownloaded callback from PcpInfoDownloadTask: true when the download succeeded,
     * false otherwise.
     */
    public MutableLiveData<Boolean> pcpDownloadedData = new MutableLiveData<Boolean>();;
    public Context appContext;
    public String targetMrn;

    /**
     * targetMrn is the member whose facilities are fetched. The context is also cast to Activity
     * inside MemberFacilitiesTask, so it must be an Activity before getMemberFacilities is called.
     */
    public ApptDataRepository(Context context, String mrn) {
        new MutableLiveData<>();
        targetMrn = mrn;
        appContext= context;
    }

    /**
     * Every call starts a new task against the same memberFacilitiesData, so repeated calls
     * publish repeatedly to the same observers.
     */
    public LiveData<List<MbrFacJsonObj.MemberFac>> getMemberFacilities() {
        new MemberFacilitiesTask(appContext, targetMrn).execute();
        return memberFacilitiesData;

    }

    public LiveData<List<MbrInfoJsonObj>> getProfileListData(){
        // Runs the database query synchronously on the calling thread and uses setValue, so this
        // must be called from the main thread.
        profileListData.setValue(AppointmentQueries.getInstance(appContext).getProfileListData());
        return profileListData;
    }


    /**
     * Declared as an inner class so onPostExecute can write the enclosing repository's
     * memberFacilitiesData. Its own targetMrn and appContext fields shadow the outer ones with the
     * values passed in.
     */
    public class MemberFacilitiesTask extends AsyncTask<Void, Void, List<MbrFacJsonObj.MemberFac>> {

        public final String targetMrn;
        public final Context appContext;
        public final SessionManager userSession;

        public MemberFacilitiesTask(Context appContext, String targetMrn) {


            this.targetMrn = targetMrn;
            this.appContext = appContext;
            userSession = SessionManager.getInstance();

        }

        /**
         * Returns the facility list only when the parsed status code is 0. An empty ArrayList
         * comes back in every other case: no network, a request that threw, status 125 (which sets
         * the isSessionTimeOut preference), or any other non-zero status (which sets
         * isErrorResponse).
         */
        public List<MbrFacJsonObj.MemberFac> fetchMemberFacilities(String mrn) {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", userSession.getToken(appContext));
            params.put("mrn", userSession.getMrn(appContext));
            params.put("targetMrn", mrn);
            // Base parameters are added after the session values here, so a same-named key from
            // getBaseParams would replace token, mrn or targetMrn.
            params.putAll(AppUtils.getBaseParams());

            if (AppUtils.isNetworkAvailable(appContext)) {

                GenericHttpResponseDataObject responseDataObject = null;

                try {
                    NetworkClient networkClient = NetworkClient.getInstance();
                    responseDataObject = networkClient.executeHttpUrlRequest(
                            appContext,
                            ServiceUrls.getMbrFacilitiesUrl(),
                            "POST",
                            params,
                            AppUtils.buildGuidSsoSesionHeaders(
                                    userSession.getSsoSessionId(appContext),
                                    userSession.getGuid(appContext))
                    );
                } catch (Exception e) {
                    // The exception is only logged; responseDataObject stays null and the method
                    // falls through to the empty list.
                    Logger.exception(e.getMessage());

                }

                if (responseDataObject != null) {

                    MbrFacJsonObj mbrFacJsonObject =
                            ServiceResponseParser.parseMemberFacilities(responseDataObject.getData());

                    // Status 125 is singled out before the generic non-zero check, so it sets only
                    // the timeout flag and not isErrorResponse.
                    if (mbrFacJsonObject.getStatusCode() == 125) {

                        PreferenceStore abImplBuilder = PreferenceStore.getInstance(appContext,
                                "authcodePref");
                        abImplBuilder.putBoolean("isSessionTimeOut", true, true);

                    } else if (mbrFacJsonObject.getStatusCode() != 0) {

                        PreferenceStore abImplBuilder = PreferenceStore.getInstance(appContext,
                                "authcodePref");
                        abImplBuilder.putBoolean("isErrorResponse", true, true);


                    } else {

                        return mbrFacJsonObject.getMemberFacilitiesList();

                    }

                }

            }

            return new ArrayList<>();

        }


        /**
         * Opens TransparentFrameActivity with request code 0 while the fetch runs. onPostExecute
         * closes it with finishActivity(0), so the two request codes must stay equal.
         */
        @Override
        public void onPreExecute() {

            super.onPreExecute();
            ((Activity)appContext).startActivityForResult(new Intent(appContext, TransparentFrameActivity.class), 0);

        }

            /**
             * Runs off the main thread, which is why the blocking HTTP call in
             * fetchMemberFacilities is made from here.
             */
            @Override
            public List<MbrFacJsonObj.MemberFac> doInBackground(Void... voids) {
                return fetchMemberFacilities(this.targetMrn);
            }

            /**
             * Closes the overlay first, then publishes the list with setValue, which is valid here
             * because onPostExecute runs on the main thread.
             */
            @Override
            public void onPostExecute(List<MbrFacJsonObj.MemberFac> memberFacilitiesList) {

                super.onPostExecute(memberFacilitiesList);
                ((Activity)appContext).finishActivity(0);
                memberFacilitiesData.setValue(memberFacilitiesList);
            }

    }



    /**
     * The request is sent to the serviceUrl and requestType given by the caller. The reply arrives
     * through onApptBookForSomebodyElseRespReceived into bookSomebodyElseData.
     */
    public LiveData<BookForSomeBodyElseResponse> getApptBookForSomebodyElseResp(Context context,
                                                                                final String serviceUrl,
                                                                                final String requestType,
                                                                                final String lastName,
                                                                                final String mrn,
                                                                                final String dob,
                                                                                Activity activity) {
        new BookForSomeBodyElseTask (context, serviceUrl, requestType, buildSomebodyElseParams(lastName,
                mrn, dob), buildGuidHeaders(), activity, this).execute();

        return bookSomebodyElseData;
    }

    /**
     * Reads ssoSessionId and guid from preferences with a null default and copies the built
     * headers into a new HashMap. buildSessionHeaders, by contrast, returns the AppUtils map
     * directly.
     */
    public final Map<String, String> buildGuidHeaders() {

        Map<String, String> headers = new HashMap<>();
        PreferenceStore prefsImplBuilder = PreferenceStore.getInstance(appContext,
                "authcodePref");
        String ssoSessionVal = prefsImplBuilder.getString("ssoSessionId", null);
        String guidVal = prefsImplBuilder.getString("guid", null);
        headers.putAll(AppUtils.buildGuidSsoSesionHeaders(ssoSessionVal, guidVal));
        return headers;
    }

    /**
     * The top-level "mrn" parameter is the logged-in member's, taken from preferences. The mrn
     * argument, the other person's, travels only inside inputData, as in
     * {"memberInfo":{"lastName":"Doe","mrn":"123","dob":"01/01/1990"}}. If building that JSON
     * throws, inputData is left out of the map.
     */
    public final Map<String, String> buildSomebodyElseParams(String lastName, String mrn, String dob) {

        Map<String, String> params = new HashMap<>();

        PreferenceStore prefsImplBuilder = PreferenceStore.getInstance(appContext,
                "authcodePref");

        String targetMRN = prefsImplBuilder.getString("mrn", null);
        params.put("mrn", targetMRN);

        // Added after "mrn", so a same-named key in the base parameters would replace the
        // preference value.
        params.putAll(AppUtils.getBaseParams());

        params.put("deviceId", AppUtils.getDeviceId(appContext));
        String token = prefsImplBuilder.getString("token", null);
        params.put("token", token);

        JSONObject jsonParam = new JSONObject();
        JSONObject inputData = new JSONObject();

        try {
            jsonParam.put("lastName", lastName);
            jsonParam.put("mrn", mrn);
            jsonParam.put("dob",dob);
            inputData.put("memberInfo", jsonParam);
            params.put("inputData", inputData.toString());

        } catch (JSONException e) {
            Logger.info(e.getMessage());
        }

        // Logs only the number of top-level keys: 1 when memberInfo was added, 0 if the JSON put
        // failed.
        Logger.info("JSON somebody else: built with " + inputData.length() + " field(s)");

        // Renders the map as key=value pairs joined by "&"; isFirstParam keeps a separator off the
        // front. HashMap iteration order is unspecified, so the order of the pairs in the log can
        // vary.
        boolean isFirstParam = true;
        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {

            if (isFirstParam) {
                isFirstParam = false;
            } else {
                builder.append("&");
            }

            // the session token and member details are masked so they never reach the log
            builder.append(entry.getKey())
                    .append("=")
                    .append("token".equals(entry.getKey()) || "inputData".equals(entry.getKey())
                            || "mrn".equals(entry.getKey()) ? "****" : entry.getValue());
        }
        Logger.info("Params : " + builder.toString());
        return params;
    }

    @Override
    public void onApptBookForSomebodyElseRespReceived(BookForSomeBodyElseResponse bookForSomeBodyElseResponse) {
        bookSomebodyElseData.setValue(bookForSomeBodyElseResponse);
    }

    /**
     * Sends the member-list parameters with no body data, then clears AppState's
     * download-personal-doctor flag right after execute, before any result. isDownloaded sets the
     * flag back to true when the download fails.
     */
    public LiveData<Boolean> isPCPDataDownloaded(Activity activity, Context context, String urlPcpInfo) {

        ServiceObject serviceRequestObject = buildServiceObject(null,
                urlPcpInfo, buildMemberListParams(), buildSessionHeaders());

        PcpInfoDownloadTask pcpInfoDownloadTask = new PcpInfoDownloadTask(activity, context,
                serviceRequestObject, this);

        pcpInfoDownloadTask.execute();

        AppState.getInstance().setmDownloadPersonalDoctor(false);
        return pcpDownloadedData;
    }

    /**
     * Wraps the generateMemberList output as {"inputData": <output>} in the memberList parameter.
     * lastLoginTimestamp is read from the preference key "lastLoginTimeStamp" with an empty-string
     * default, while token and mrn default to null.
     */
    public final Map<String, String> buildMemberListParams() {


        Map<String, String> params = new HashMap<>();

        params.putAll(AppUtils.getBaseParams());


        String prefName = "authcodePref";

        DataDownloadManager downloadManager = DataDownloadManager.getInstance(appContext);
        String memberListParam = downloadManager.generateMemberList(appContext, 225);

        memberListParam = "{\"inputData\": " + memberListParam + "}";
        params.put("memberList", memberListParam);
        PreferenceStore prefsImplBuilder = PreferenceStore.getInstance(appContext, prefName);

        String token = prefsImplBuilder.getString("token", null);
        String mrn = prefsImplBuilder.getString("mrn", null);
        params.put("lastLoginTimestamp", prefsImplBuilder.getString("lastLoginTimeStamp", ""));
        params.put("token", token);
        params.put("mrn", mrn);

        return params;

    }


    public final Map<String, String> buildSessionHeaders() {

        PreferenceStore prefsImplBuilder = PreferenceStore.getInstance(appContext,
                "authcodePref");

        String ssoSessionVal = prefsImplBuilder.getString("ssoSessionId", null);
        String guidVal = prefsImplBuilder.getString("guid", null);
        Map<String, String> headers =
                AppUtils.buildGuidSsoSesionHeaders(ssoSessionVal, guidVal);

        return headers;

    }

    /**
     * Request type is always "POST", whatever the caller passes. The status, headers, data, params
     * and url are set on a fresh ServiceObject for PcpInfoDownloadTask.
     */
    public final ServiceObject buildServiceObject(String data, String url, Map<String, String> params,
                                             Map<String, String>headers) {

        ServiceObject serviceObject = new ServiceObject();
        serviceObject.setStatus(301);
        serviceObject.setHeaders(headers);
        serviceObject.setData(data);
        serviceObject.setParams(params);
        serviceObject.setRequestType("POST");
        serviceObject.setUrl(url);

        return serviceObject;
    }

    /**
     * On success it sets fromIfydDetail. On failure it clears fromIfydDetail and sets the
     * download-personal-doctor flag again, reversing the reset made in isPCPDataDownloaded. Either
     * way the boolean is then published.
     */
    @Override
    public void isDownloaded(final boolean isDataDownloaded){
        if (isDataDownloaded){

            AppState.getInstance().fromIfydDetail =true;

        }else {

            AppState.getInstance().fromIfydDetail = false;
            AppState.getInstance().setmDownloadPersonalDoctor(true);
        }

        pcpDownloadedData.setValue(isDataDownloaded);
    }

}
