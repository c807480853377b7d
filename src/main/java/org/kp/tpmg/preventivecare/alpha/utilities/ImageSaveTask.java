package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image and keeps it in the app's files under the given name (run on its own thread).
 */
public class ImageSaveTask implements Runnable {

    private final String imageUrl;
    private final Context context;
    private final String fileName;

    public ImageSaveTask(String imageUrl, Context context, String fileName) {
        this.imageUrl = imageUrl;
        this.context = context.getApplicationContext();
        this.fileName = fileName;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                AppLogger.error("ImageSaveTask: " + connection.getResponseCode() + " for " + fileName);
                return;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
