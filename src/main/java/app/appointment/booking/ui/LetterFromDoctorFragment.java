/*
 * Displays eAlert HTML content in a WebView, records it as read and routes taps on links inside
 * it. onCreateView reads the content and member details from the fragment arguments and logs
 * analytics. Then initUI finds the WebView, and loadData wraps the HTML with a stylesheet link,
 * two hidden anchors and a script before loading it. EAlertWebViewClient intercepts every link:
 * phone links go through a call confirmation dialog, campaign links are reposted, the schedule
 * link opens AppointmentScheduleActivity, and other links open in an outside viewer. When a page
 * finishes, the read date is stored in the local database and, if none came with the arguments and
 * the network is up, EAlertSubmitTask posts it to the server.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;
import app.download.DataDownloadManager;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.common.util.PermissionUtils;

import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentScheduleActivity;

public class LetterFromDoctorFragment extends Fragment {

    public WebView webView;
    /**
     * Filled from the fragment arguments in onCreateView; an empty ealertReadDate is what makes a
     * finished page load report the read date to the server.
     */
    public String ealertContent, ealertId, memberMrn,ealertReadDate,carePathTitle;
    public Context appContext;
    public DataServiceFacade dbHelper;

    public final void logEalertEvent(){
        Analytics.getInstance().logEvent(appContext,"ealert","Type",carePathTitle);
    }

    /**
     * shouldOverrideUrlLoading returns true for every URL, so the WebView never navigates by
     * itself and each kind of link is handled here instead.
     */
    public class EAlertWebViewClient extends WebViewClient {

        /**
         * Number from the most recent tel link; the confirm dialog's Call handler reads this field
         * when it fires, not a copy taken earlier.
         */
        public String lastPhone;
        public String campaignId;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            String postdata = null;
            if (url.startsWith("tel:")) {

                Analytics.getInstance().logEvent(appContext, "call_aacc", "Source", "eAlerts");

                // Takes the text starting five characters after the last '=' as the number; with
                // no '=' the index is -1, so substring(4) drops just the tel: prefix, e.g.
                // tel:5551234 gives 5551234.
                lastPhone = url.substring(url.lastIndexOf('=') + 5);
                AppState.getInstance().pendingCharSequence = lastPhone;
                AppState.getInstance().setEventLabel("Call AACC");

                if (PermissionUtils.checkCallPermission(appContext)) {
                    // do the call
                    AppState.getInstance().pendingCharSequence = null;

                    if(AppUtils.isCallOptionAvailable(appContext)){

                        // The dialog shows the number; its Call button checks call availability
                        // and the CALL_PHONE permission again at click time, and does nothing if
                        // the permission is not granted.
                        new AlertDialogWrapper(appContext,appContext.getString(R.string.call_kp),lastPhone,appContext.getString(R.string.call),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                if(AppUtils.isCallOptionAvailable(appContext)){
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + lastPhone));
                                    if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    appContext.startActivity(intent);
                                }
                            }
                        },appContext.getString(R.string.cancel_text),new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int id){
                                dialog.dismiss();
                            }
                        }).showDialog();
                    }

                    // Cleared only on this path; when checkCallPermission returns false, the event
                    // label and the pending number stay set in AppState.
                    AppState.getInstance().setEventLabel(null);
                }
            }
            else if (url.contains("campaigns.example/ContentCampaignFramework") && url.contains("campaigns.example/ContentCampaignFrameworkDev")) {

                // With no network the link is swallowed: true is returned and nothing loads.
                if (!AppUtils.checkNetworkAvailablity(appContext)) {
                    return true;
                }

                Logger.info("URL: " + url);

                String[] urlParams;
                // campaignId is assigned only when getWsBaseUrl() contains mobiledevws or
                // mobileqaws; because || binds last, the mobileqaws test applies even when the
                // config key is absent, and otherwise the field keeps whatever value it already
                // had.
                if(AppUtils.getKeyValueFromConFigMapAppProfile("wsBaseURL")!=null && AppUtils.getWsBaseUrl().contains("mobiledevws") || AppUtils.getWsBaseUrl().contains("mobileqaws")){

                    campaignId = "11409864";
                }
                // For example, a link ending path?a=1&id=5 becomes path?a=1&id= followed by
                // campaignId, which is split at '?' into the address and the query
                // a=1&id=<campaignId>, and the query bytes are Base64 encoded before postUrl sends
                // them.
                String str = url.substring(0, url.lastIndexOf('='));
                // The campaign id replaces the last parameter value; the query is sent as POST data
                urlParams = (str + "=" + campaignId).split("\\?");

                Logger.info("Split output:  "+urlParams[0]+"and "+urlParams[1]);
                postdata = urlParams[1];
                webView.postUrl(urlParams[0], Base64.encode(postdata.getBytes(), Base64.DEFAULT));

                Logger.info("URL: " + url);
            }
            else if (url.contains("_http://trackSchedule")){
                // Schedule link from the letter
                performScheduleAction();
            } else {
                // Handling other links here
                if (AppUtils.checkNetworkAvailablity(appContext)) {
                    // startActivity here is the fragment's; if it throws IllegalStateException, as
                    // it does when the fragment is not attached, the intent is retried through
                    // appContext on KitKat and later, and any other exception, including no app
                    // for the URL, is only logged.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    }
                    catch (IllegalStateException e) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            appContext.startActivity(intent);
                        }

                    }catch(Exception e){
                        Logger.exception("Can't load the view");
                    }
                }
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view1, String url, Bitmap favicon) {
            super.onPageStarted(view1, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view1,String url){

            super.onPageFinished(view1,url);
            // Runs on every finished page load, and nothing is recorded when there is no id.
            // ealertReadDate is never updated here, so each later page load in this view that
            // meets the conditions submits again.
            if (ealertId != null && !ealertId.equals("")) {
                dbHelper.updateeAlertReadDateInDB(appContext,DateUtils.getCurrentDateForeAlert(),ealertId);
            }else {
                return;
            }
            if (AppUtils.checkNetworkAvailablity(appContext)) {
                if (ealertReadDate == null || ealertReadDate.length() <= 0)
                    new EAlertSubmitTask(appContext, ealertId,DateUtils.getCurrentDateForeAlert() , memberMrn).execute();
            }
        }

    }

    /**
     * Posts the read date for one eAlert to the PHP letter URL off the main thread; the outcome is
     * only logged and nothing in the UI changes.
     */
    public class EAlertSubmitTask extends AsyncTask<Void, Void, GenericHttpResponseDataObject> {

        public String alertId;

        public String readDate;

        public String targetMrn;

        public EAlertSubmitTask(Context context, String id, String date, String Mrn) {
            this.alertId = id;
            this.readDate = date;
            this.targetMrn = Mrn;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public GenericHttpResponseDataObject doInBackground(Void... v) {

            GenericHttpResponseDataObject genericHttpResponseDataObject = null;

            // Headers carry the SSO session id and GUID; the body is the base parameters plus
            // token, eAlert id, read date, target MRN and the signed-in member's MRN, and later
            // puts replace any base entry with the same key.
            Map<String,String> headers = AppUtils.buildGuidSsoSesionHeaders(DataDownloadManager.getInstance(appContext).getSsoSessionId(appContext), DataDownloadManager.getInstance(appContext).getGuid(appContext));

            NetworkClient postClientRequest = new NetworkClient();

            Map<String, String> postParamMap = new HashMap<String, String>();


            // BASE PARAMS
            Map<String, String> baseParams = AppUtils.getBaseParams();

            postParamMap.putAll(baseParams);

            postParamMap.put("token", SessionManager.getInstance().getServiceDelegateInstance(appContext).getToken(appContext));
            postParamMap.put("ealertId", alertId);
            postParamMap.put("ealertReadDate", readDate);
            postParamMap.put("targetMrn", targetMrn);
            postParamMap.put("mrn", SessionManager.getInstance().getServiceDelegateInstance(appContext).getMRN(appContext));

            // Any exception from the request is logged and leaves the result null, which
            // onPostExecute then reports as a null response.
            try {

                genericHttpResponseDataObject = postClientRequest.executeHttpUrlRequest(appContext,ServiceUrls.getPhpLetterUrl(),"POST",postParamMap,headers);
                if(genericHttpResponseDataObject != null){
                    Logger.info("---genericHttpResponseDataObject.getData()--- Response --- " + genericHttpResponseDataObject.getData());
                }
                else{
                    Logger.info("--- Response ---> null");
                }

            }
            catch (Exception e) {
                Logger.exception(e.getMessage());
            }

            return genericHttpResponseDataObject;
        }

        public void onPostExecute(GenericHttpResponseDataObject genericHttpResponseDataObject) {
            super.onPostExecute(genericHttpResponseDataObject);
            // On a non-null result whose getStatus() is true, the statusCode under response in the
            // JSON body decides between the success and failure logs, with "0" as success; a body
            // that does not parse this way is only logged. Other results are split into null, a
            // body of ERROR, and anything else.
            if (genericHttpResponseDataObject != null && genericHttpResponseDataObject.getStatus()) {
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(genericHttpResponseDataObject.getData());

                    String statusCode = jsonObj.getJSONObject("response").getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")){

                        Logger.info("---genericHttpResponseDataObject.getData()--- Response ---Success--StatusCode "+statusCode);
                    }

                    else{
                        Logger.info("---genericHttpResponseDataObject.getData()--- Response ---Failure--StatusCode"+statusCode);
                    }
                }catch (Exception e){
                    Logger.exception(e.getMessage());
                }


            }
            else if (genericHttpResponseDataObject == null) {
                Logger.error("eAlert Response is null");
            }else if ("ERROR".equalsIgnoreCase(genericHttpResponseDataObject.getData())) {
                Logger.error("ERROR in eAlert Service ");
            }
            else {
                Logger.error("eAlert API response failure "+genericHttpResponseDataObject.getData());
            }

        }
    }

    /**
     * Must run before loadData, which uses the webView field set here; the casts require the host
     * activity to be an AppCompatActivity with a support action bar.
     */
    public final void initUI(View mView) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = (WebView) mView.findViewById(R.id.web_letter_content);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.message_from_your_doctor_action);
    }

    /**
     * JavaScript is enabled for the content and the bundled script, while pages loaded from file
     * URLs may not read other files or other origins. The page is the header, the content, two
     * hidden anchors, the footer and then a script tag after the closing HTML tag; the schedule
     * anchor's href is the one shouldOverrideUrlLoading handles.
     */
    public final void loadData() {
        webView.setWebViewClient(new EAlertWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        String summary = ealertContent;

        String mimeType = "text/html";

        String encoding = "utf-8";

        // The base URL is the app's files directory, so the relative php_letter.css link resolves
        // to a file there, while the script comes from the APK assets.
        String baseUrl = "file://" + appContext.getFilesDir().getAbsolutePath() + File.separator;

        String header = "<HTML><HEAD>" +
                "<LINK href=\"php_letter.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>";

        String footer = "</body>" +
                "</HTML>";

        String html = summary;


        String trackScheduleDiv = "<div id=\"trackScheduleDiv\" style=\"display:none\"> <a id=\"trackScheduleHref\" href=\"_http://trackSchedule\"> </a></div>";

        String trackPostponeDiv =  "<div id=\"trackPostPoneDiv\" style=\"display:none\"> <a id=\"trackPostPoneHref\" href=\"_http://trackPostPone\"> </a></div>";

        StringBuilder sb = new StringBuilder();
        sb.append(header);
        sb.append(html);
        sb.append(trackScheduleDiv);
        sb.append(trackPostponeDiv);
        sb.append(footer);
        html = sb.toString();

        String footerScript = "<script src=\"file:///android_asset/PHPEAlerts.js\" type=\"text/javascript\"></script>";

        html += footerScript;

        webView.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, null);

        // The read date is written locally here as well as in onPageFinished.
        if (ealertId != null && !ealertId.equals("")) {
            dbHelper.updateeAlertReadDateInDB(appContext,DateUtils.getCurrentDateForeAlert(),ealertId);
        }

    }

    /**
     * Picks the analytics label from the booking code, compared case-insensitively with string
     * resources. The pap code logs eAlert Pap, and the mammo code logs one of two labels by
     * uiHint, or nothing when uiHint is null or matches neither. Any other code logs eAlert
     * followed by the code, e.g. FLU logs eAlert FLU. bookingCode must not be null.
     */
    public void logGATrackingForPhp(String bookingCode,String uiHint,Context appContext){
        if(bookingCode.equalsIgnoreCase(appContext.getResources().getString(R.string.pap))){
            Analytics.getInstance().logEvent(appContext,"schedule","Type","eAlert Pap");
        }else if(bookingCode.equalsIgnoreCase(appContext.getResources().getString(R.string.mammo))){

            //uiHint can be null so safe check here
            if(uiHint!=null){
                if(uiHint.equalsIgnoreCase(appContext.getString(R.string.uhint_due_book))){
                    Analytics.getInstance().logEvent(appContext,"schedule","Type","eAlert Mammo");
                }else if(uiHint.equalsIgnoreCase(appContext.getString(R.string.uhint_due_consider))){
                    Analytics.getInstance().logEvent(appContext, "schedule", "Type", "eAlert Mammo 40-49");
                }
            }
        }else{
            Analytics.getInstance().logEvent(appContext, "schedule", "Type", "eAlert"+" "+bookingCode);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View mView = inflater.inflate(R.layout.letter_from_doctor_layout, container, false);
        // The context used throughout is the host activity returned by getActivity().
        appContext = getActivity();
        Analytics.getInstance().logScreenEvent(appContext, "PHP EAlert Details");

        // The arguments are required; without them the next line throws a NullPointerException,
        // and the keys must match those the creator used, spelled as they stand, such as
        // letter_memeber_mrn.
        Bundle bundle = this.getArguments();

        memberMrn = bundle.getString("letter_memeber_mrn");
        ealertContent = bundle.getString("ealert_content");
        ealertId = bundle.getString("ealert_ID");
        dbHelper = DataServiceFacade.getInstance(appContext);
        ealertReadDate = bundle.getString("eAlert_ReadDate");
        carePathTitle=bundle.getString("php_care_path_title");

        // Order matters: carePathTitle must be read before this logs, and initUI must run before
        // loadData.
        logEalertEvent();

        initUI(mView);
        loadData();

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Copies the booking details from this fragment's arguments into a new bundle under the php_
     * keys, marks it as coming from an eAlert, logs the schedule analytics and then starts
     * AppointmentScheduleActivity from the host context. Without arguments the schedule link does
     * nothing.
     */
    public void performScheduleAction() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String contentURL = bundle.getString("letter_content_url");
            int memeberId = bundle.getInt("letter_memeberid");
            String memeberName = bundle.getString("letter_memeber_name");
            String memeberMRN = bundle.getString("letter_memeber_mrn");
            String searchBookingType = bundle.getString("letter_appt_type");
            String itemId = bundle.getString("letter_itemId");
            String pendingBookingCode = bundle.getString("letter_bokking_code");

            Bundle bookingScheduleBundle = new Bundle();
            bookingScheduleBundle.putString("php_item_conten_url", contentURL);
            bookingScheduleBundle.putInt("php_member_id", memeberId);
            bookingScheduleBundle.putString("php_member_name", memeberName);
            bookingScheduleBundle.putString("php_member_mrn", memeberMRN);
            bookingScheduleBundle.putString("php_booking_type", searchBookingType);
            bookingScheduleBundle.putString("php_itemId", itemId);
            bookingScheduleBundle.putString("php_bookingcode", pendingBookingCode);
            bookingScheduleBundle.putBoolean("eAlert",true);
            bookingScheduleBundle.putString("php_care_path_title",bundle.getString("php_care_path_title"));
            bookingScheduleBundle.putString("php_carepath_code",bundle.getString("php_carepath_code"));

            // getArguments() returns the bundle checked above; uiHint may be null, which
            // logGATrackingForPhp allows.
            String uiHint = getArguments().getString("uiHint");

            bookingScheduleBundle.putString("uiHint",uiHint);

            //sending the Analytics
            logGATrackingForPhp(bundle.getString("letter_bokking_code"),uiHint,appContext);

            Intent intent = new Intent(appContext, AppointmentScheduleActivity.class);
            intent.putExtras(bookingScheduleBundle);
            appContext.startActivity(intent);
        }
    }

}
