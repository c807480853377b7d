/*
 * Reads, writes and deletes files in the app's internal files directory. Content is written and
 * read back as whole strings through Context.openFileOutput and openFileInput, both using the
 * platform default charset. Failures are logged and swallowed, so callers see either null from the
 * reader or simply no file.
 */
package app.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Only Internal is handled by openFileToWriteContent's switch.
     */
    public enum StorageLocation {
        Internal,
        External_Temporary,
        External_Durable
    }

    /**
     * Deletes the two cached files named below from the internal files directory, matching names
     * case-insensitively; other files are left in place.
     */
    public static void clearContentAPIFileData(Context context) {
        try {
            File[] files = context.getFilesDir().listFiles();
            // listFiles returns null when the directory cannot be listed, so there is nothing to
            // delete.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if ("content.json".equalsIgnoreCase(file.getName()) || "PharmacyCenterConfiguration.json".equalsIgnoreCase(file.getName())) {
                    // The boolean result of delete is ignored, so a file that cannot be removed is
                    // skipped silently.
                    file.delete();
                }
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * get content data from the locally stored file.
     */
    public static String getContentDataFromLocalFile(Context context, String fileName) {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is appended in order.
            while ((bytesRead = inputStream.read(buffer)) >= 0) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            // Bytes are decoded with the platform default charset, matching the getBytes call used
            // when writing.
            return new String(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            // A missing file raises FileNotFoundException, logged at info level, and the method
            // returns null instead of throwing.
            AppLogger.info(e.getMessage());
            return null;
        } finally {
            // The stream is closed in every path, including after an early return from the try
            // block.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }

            }
        }
    }


    /**
     * Opens file for writing content and write content to the file.
     *
     * @param storageLocation storage location internall external durable or external temporary
     * @param content         content to be written to the fie
     * @param fileMode        file mode passed to openFileOutput
     * @param fileName        name of the file
     */
    public static final void openFileToWriteContent(Context context, StorageLocation storageLocation, String content, int fileMode, String fileName) {
        try {
            FileOutputStream fileOutputStream = null;
            switch (storageLocation) {
                case Internal:
                    // fileMode is passed straight to openFileOutput: Context.MODE_PRIVATE replaces
                    // existing content, while MODE_APPEND adds to it.
                    fileOutputStream = context.openFileOutput(fileName, fileMode);
                    break;
            }

            try {
                fileOutputStream.write(content.getBytes());
            } finally {
                // Closing in finally releases the file even when write throws.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }

        } catch (IOException e) {
            AppLogger.exception("IOException", e);
        } catch (Exception e) {
            AppLogger.exception("Exception", e);
        }
    }
}
