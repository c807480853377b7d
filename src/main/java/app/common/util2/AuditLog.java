/*
 * Appends timestamped lines to a log file in the app's private files directory through one static
 * buffered writer. createFileOnDevice must run first to open the writer. Until then, and after
 * closeFile, writeLine and logMessage do nothing. openFile returns the file only if it exists.
 */
package app.common.util2;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class AuditLog {

    public static BufferedWriter writer = null;

    public static void writeLine(String textToWrite) {
        try {

            if (null != writer) {
                // IO errors are logged and swallowed. Nothing is flushed here, so lines reach the
                // file only when the buffer fills or closeFile runs.
                writer.append(textToWrite).append("\n");
            }
        } catch (IOException e) {
            DebugLog.exception(e.getMessage());
        }
    }

    public static void closeFile() {

        if (null != writer) {

            try {
                writer.close();
                writer = null;
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
            }

        }
    }

    public static void createFileOnDevice(Boolean append, Context context) throws IOException {

        File root = new File(context.getFilesDir(), "mydir");
        if (!root.exists()) {
            root.mkdir();
        }
        // If the directory can't be written, no file is opened and writer keeps its earlier value.
        if (root.canWrite()) {


            File audioFile = new File(root, "AuditLog.log");

            // Closing any earlier writer first leaves a single open handle on the log.
            closeFile();

            if (audioFile.exists()) {
                audioFile.delete();
            }

            FileWriter logWriter = new FileWriter(audioFile, append);
            writer = new BufferedWriter(logWriter);
            Date date = new Date();
            // The Date getters give unpadded fields, e.g. 9:5:3 for five minutes and three seconds
            // past nine.
            writer.write("Logged at" + (date.getHours() + ":" + date.getMinutes() + ":" + date.getSeconds() + "\n"));

        }
    }


    public static void logMessage(String message) {

        String lineOfText = AppUtils.getDate(System.currentTimeMillis()) + "  " + message;
        writeLine(lineOfText);

    }

    public static File openFile(Context context) {

        File root = new File(context.getFilesDir(), "mydir");


        if (!root.exists()) {
            return null;
        }


        File logFile = new File(root, "AuditLog.log");

        if (!logFile.exists())
            return null;
        else
            return logFile;
    }
}
