package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;

import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;

import retrofit2.Call;

/**************************************************************
 Runnable that downloads a provider image from the given url and
 saves it under the given file name in the app's private files.
 ***************************************************************/
public class ProviderImageDownloader implements Runnable {
    /**
     * These fields are public because ImageSaveCallback reads the target and fills in the streams.
     */
    public final String fileName;
    public final String url;
    public final Context context;

    public BufferedInputStream inputStream;
    public FileOutputStream outputStream;

    /**
     * The context is used later to open the output file, so it must still be valid when the
     * response arrives.
     */
    public ProviderImageDownloader(String url, Context context, String fileName) {
        this.url = url;
        this.context = context;
        this.fileName = fileName;
    }


    /**
     * Only enqueues the request. The method returns right away, and the download and the write to
     * storage happen later in ImageSaveCallback.
     */
    @Override
    public void run() {
        AppLogger.info("Sam ::::::::::::::::::" + url);
        Call<ResponseBody> call = NetworkServiceProvider.getNetworkServiceInstance().getAPI().downloadProviderImageFromURL(url);
        call.enqueue(new ImageSaveCallback(this));
    }

}
