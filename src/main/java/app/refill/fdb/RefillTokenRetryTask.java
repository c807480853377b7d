/*
 * Refreshes the access token and then retries the drug image downloads recorded as failed, with a
 * retry budget kept in PharmacySession across task instances. doInBackground starts a refresh
 * through RxTokenService with this task as listener. tokenRefreshError increments and saves the
 * count, then tries again. tokenRefreshSuccess reloads the failed entries from
 * PrescriptionRepository and re-downloads each one. Completed downloads are stored and broadcast
 * exactly as in PrescriptionImageTask.
 */
package app.refill.fdb;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.List;

import app.common.AppLogger;
import app.fdb.image.FdbImageDownloader;
import app.fdb.image.ImageDownloader;
import app.resources.PharmacySession;
import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.network.images.model.FdbImage;
import org.kp.tpmg.ttg.network.images.model.FdbRoot;
import org.kp.tpmg.ttg.network.model.RxFailedImageObj;
import org.kp.tpmg.ttg.service.RxTokenService;

public class RefillTokenRetryTask extends AsyncTask implements FdbImageDownloader.DownloadCallback,
        RxTokenService.TokenRefreshListener {

    public List<RxFailedImageObj> failedImages;
    public Context context;
    public int retryCount = 0;

    public RefillTokenRetryTask(Context mContext) {
        context = mContext;
        // The count starts from the session value, so earlier tasks' attempts use up this task's
        // budget.
        retryCount = PharmacySession.getFDBRetryCount();
    }

    /**
     * Retry refresh token logic.
     * A token refresh is started only while the retry count is at most 2.
     */

    public final void retryRefreshToken() {
        // Starting from 0, refreshes run at counts 0, 1 and 2. A third error raises the count to
        // 3, and after that no refresh starts.
        if (retryCount <= 2) {
            RxTokenService.startRefreshAccessTokenService(context, this);
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        AppLogger.info("--FDB Images--refresh token async task doInBackground");
        retryRefreshToken();
        return null;
    }

    //This callback will be triggered only after refreshToken has been retrieved
    @Override
    public void onFDBImageDownloadComplete(String ndcCode, String response) {
        try {
            Gson serializer = new Gson();
            FdbRoot data = serializer.fromJson(response, FdbRoot.class);
            if (data.getImages() != null && !data.getImages().isEmpty()) {
                PrescriptionRepository.getInstance(context).saveFDBImage((FdbImage) data.getImages().get(0), ndcCode);
            }
            Intent intent = new Intent("REFRESH_PRESCRIPTION_IMAGE");
            intent.putExtra("NDCCode", ndcCode);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            AppLogger.exception("onFDBImageDownloadComplete" + e.getMessage());
        }
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        AppLogger.info("GetRefreshTokenToRetryFDBImagesDownloadAsyncTask Completed");
    }

    @Override
    public void tokenRefreshError() {
        retryCount++;
        PharmacySession.setFDBRetryCount(retryCount);
        retryRefreshToken();
    }

    @Override
    public void tokenRefreshSuccess() {
        // Each failed entry is retried with its pill id as the download id and its NDC code for
        // the lookup.
        failedImages = PrescriptionRepository.getInstance(context).getFailedImageEntryList();
        if (failedImages != null && !failedImages.isEmpty()) {
            ImageDownloader fdbDownloader = FdbImageDownloader.getInstance(context, failedImages.size());
            for (RxFailedImageObj image : failedImages) {
                fdbDownloader.downloadFdbImageByNdcCode(image.getPillID(), image.getNdcCode(),this);
            }
        }
        // A success also counts as an attempt but starts no further refresh.
        retryCount++;
        // The count is saved so that a later task starts from this value.
        PharmacySession.setFDBRetryCount(retryCount);
    }
}
