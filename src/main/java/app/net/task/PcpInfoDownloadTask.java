/*
 * Downloads primary-care-provider info described by a ServiceObject, stores it, and reports true
 * or false to a listener. TransparentFrameActivity is started before the request and closed with
 * finishActivity(0) afterwards. On a valid response, the member list is parsed, written to the
 * database, and each provider photo is downloaded through savePcpInfo. The list is then placed in
 * the shared AppState. Every outcome is recorded through AppUtils.updateDownloadFlg with code 225
 * or 226 and a success flag.
 */
package app.net.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.common.util.ServiceResponseParser;
import app.database.AppointmentQueries;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class PcpInfoDownloadTask extends AsyncTask<Void, Void, Boolean> {

    public interface PcpDownloadListener {
        void isDownloaded(boolean downloaded);
    }

    public Activity activity;
    public Context context;
    public PcpDownloadListener listener;
    /**
     * The ServiceObject supplies the url, method, params and headers of the request, so one task
     * type can be aimed at any endpoint that returns this member-info format.
     */
    public ServiceObject serviceObject;

    public PcpInfoDownloadTask(Activity activity, Context context, ServiceObject serviceObject, PcpDownloadListener listener) {
        this.activity = activity;
        this.context = context;
        this.listener = listener;
        this.serviceObject = serviceObject;
    }


    /**
     * Writes the list to the database, which returns a map from key to photo URL. The map is
     * stored in AppState, and each photo is then saved as key + ".jpg". Network access is checked
     * before each photo. If it is lost part way through, the photos already saved stay and the
     * rest are skipped. For example, with three entries and the network gone before the second,
     * one file is written and false is returned. An empty map returns true.
     */
    public final boolean savePcpInfo(Context context, List<MbrInfoJsonResp> mbrInfoJsonRespList) {
        AppointmentQueries appointmentQueries = AppointmentQueries.getInstance(context);
        Map<String, String> photoUrlMap = appointmentQueries.setPCPInfoDataInDB(mbrInfoJsonRespList);
        AppState.getInstance().setPhotoDownloadMap(photoUrlMap);
        for (Map.Entry<String, String> entry : photoUrlMap.entrySet()) {
            if (AppUtils.isNetworkAvailable(context)) {
                AppUtils.saveImageFromUrl(context, entry.getValue(), entry.getKey() + ".jpg");
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        int requestCode = 0;
        Intent loadIntent = new Intent(activity, TransparentFrameActivity.class);
        activity.startActivityForResult(loadIntent, requestCode);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        NetworkClient networkClient = NetworkClient.getInstance();
        GenericHttpResponseDataObject httpResponseObject = null;

        try {
            httpResponseObject = networkClient.executeHttpUrlRequest(context, serviceObject.getUrl(), serviceObject.getRequestType(), serviceObject.getParams(), serviceObject.getHeaders());
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        // Check if the retrieved data is valid
        if (httpResponseObject != null && !"ERROR".equalsIgnoreCase(httpResponseObject.getData())) {
            // A response that arrives with a false status records a failed download under 225 and
            // skips parsing.
            if (httpResponseObject.getStatus()) {
                // Parse PCP info from the response data
                List<MbrInfoJsonResp> respData = ServiceResponseParser.parsePCPfromString(context, httpResponseObject.getData());
                if (respData == null) {
                    AppUtils.updateDownloadFlg(225, context, false);
                    return false;
                }
                // Save PCP info to the database and download the photos
                if (savePcpInfo(context, respData)) {
                    AppUtils.updateDownloadFlg(225, context, true);
                } else {
                    AppUtils.updateDownloadFlg(225, context, false);
                }
                // Clear and set PCP info in the AppState
                AppState.getInstance().getPCPInfoDataList().clear();
                AppState.getInstance().setPCPInfoDataList(respData);
                // True means the info was parsed and published to AppState, even if some photos
                // were not downloaded.
                return true;
            } else {
                AppUtils.updateDownloadFlg(225, context, false);
                return false;
            }
        } else {
            // Code 226 marks the case of no response or an "ERROR" body, as opposed to 225 for a
            // response that arrived.
            AppUtils.updateDownloadFlg(226, context, false);
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Request code 0 matches the code used in onPreExecute, so this closes that overlay before
        // the listener runs.
        activity.finishActivity(0);
        // doInBackground returns a non-null Boolean on every path, so unboxing here does not
        // throw.
        listener.isDownloaded(aBoolean);
    }
}
