/*
 * Downloads drug images for a batch of prescriptions on a background thread and stores them
 * locally. doInBackground skips prescriptions with no NDC code or with an image already saved. It
 * hands the rest to the shared FdbImageDownloader, with this task as the callback. Each finished
 * download returns through onFDBImageDownloadComplete, which parses the JSON, saves the first
 * image under its NDC code and sends a local REFRESH_PRESCRIPTION_IMAGE broadcast. The constructor
 * must receive a non-null list, because its size is read first.
 */
package app.refill.fdb;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import app.common.AppLogger;
import app.fdb.image.FdbImageDownloader;
import app.fdb.image.ImageDownloader;
import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.network.images.model.FdbImage;
import org.kp.tpmg.ttg.network.images.model.FdbRoot;

public class PrescriptionImageTask extends AsyncTask
        <Void, Void, Void> implements FdbImageDownloader.DownloadCallback {
    public Context context;
    public List<PrescriptionData> prescriptions;

    public PrescriptionImageTask(Context mContext, List<PrescriptionData> pres) {
        context = mContext;
        prescriptions = pres;
    }

    //Stores the first downloaded image and broadcasts a refresh for the NDC code
    @Override
    public void onFDBImageDownloadComplete(String ndcCode, String response) {
        try {
            Gson serializer = new Gson();
            FdbRoot data = serializer.fromJson(response, FdbRoot.class);
            // Only the first image is kept. A response with no images still reaches the broadcast
            // below. A null response makes fromJson return null, so the call throws and the catch
            // only logs it, with no broadcast.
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
    public Void doInBackground(Void... voids) {
        // The downloader is sized by the whole list, including the entries skipped below.
        ImageDownloader fdbDownloader = FdbImageDownloader.getInstance(context, prescriptions.size());
        for (PrescriptionData pres : prescriptions) {
            if (!TextUtils.isEmpty(pres.getNdcCode()) && !PrescriptionRepository.getInstance(context).isFDBImageAvailable(pres.getNdcCode())) {
                // The NDC code fills both the id and the lookup slots here, while the retry task
                // puts a pill id in the first slot.
                fdbDownloader.downloadFdbImageByNdcCode(pres.getNdcCode(), pres.getNdcCode(), this);
            }
        }
        AppLogger.info("--FDB Images-- ASync task background");
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        AppLogger.info("--FDB Images--GetFDBImagesForRefillPrescriptions Completed");
    }
}
