/*
 * Retrofit callback that saves a downloaded image into a private app file described by a
 * ProviderImageDownloader. A 200 response with a body is read fully into memory and then written
 * in one piece to the file named by the downloader, through the context it holds. The streams are
 * kept on the downloader and closed in finally. Any other status, a missing body, or a network
 * failure writes nothing and is only logged.
 */
package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageSaveCallback implements Callback<ResponseBody> {

    private final ProviderImageDownloader downloader;

    public ImageSaveCallback(ProviderImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {

            // Both checks are needed: any status but 200, even another 2xx code, leaves the file
            // untouched.
            if ((response.body() != null) && (response.code() == HttpURLConnection.HTTP_OK)) {


                downloader.inputStream = new BufferedInputStream(response.body().byteStream());
                // 5000 is only the starting capacity; the buffer grows as needed.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(5000);
                int nRead;
                while ((nRead = downloader.inputStream.read()) != -1) {
                    baos.write(nRead);
                }
                byte[] data = baos.toByteArray();

                // MODE_PRIVATE replaces any existing file of that name.
                downloader.outputStream = downloader.context.openFileOutput(downloader.fileName, Context.MODE_PRIVATE);
                downloader.outputStream.write(data);
                downloader.outputStream.flush();

            }
        } catch (Exception e) {

            AppLogger.info(e.getMessage());
        } finally {
            try {
                if (response.body() != null && response.body().byteStream() != null) {
                    response.body().byteStream().close();
                }
                if (downloader.inputStream != null) {
                    downloader.inputStream.close();
                }
                if (downloader.outputStream != null) {
                    downloader.outputStream.close();
                }
            } catch (IOException e) {
                AppLogger.exception(e.getMessage());
            }
        }

    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.info("onFailure : saveImageFromUrl");
    }
}
