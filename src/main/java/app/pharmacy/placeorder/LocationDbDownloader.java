/*
 * Keeps a local locations database current by downloading a zipped copy from a language-specific
 * host. makekpLocationApiCall makes a full download when no database or Last-Modified value is
 * stored, and an If-Modified-Since request when the stored download timestamp is older than now.
 * handleResponse treats a 304 as unchanged. Any other response is saved as a zip on a worker
 * thread, which then unzips it into the app's databases directory and stores the name, the
 * Last-Modified header and the timestamp. The listener is told onDbUpdated or onDbDownloadFail,
 * and worker failures pass through the handler.
 */
package app.pharmacy.placeorder;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.resources.PharmacyConstants;
import app.database2.PrescriptionDbHelper;
import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.network.ApiClient;
import app.network.ResponseHandler;
import app.storage.AuthPreferences;

public class LocationDbDownloader implements ResponseHandler, OrderPlacementListener {

    /**
     * Preference store for the database name, the Last-Modified value and the download timestamp.
     * It is assigned in makekpLocationApiCall, so that call must come before any response is
     * handled.
     */
    public AuthPreferences locationDb;
    /**
     * The Last-Modified value saved from the previous download, sent back as If-Modified-Since.
     */
    public String lastModified;
    public Context context;
    public LocationDbListener listener;

    /**
     * Uses the Looper of the thread that builds this object. Worker threads post what=1 so that
     * handleDownloadFailure runs on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                handleDownloadFailure();
            }
        }
    };

    /**
     * Network errors only notify the listener; the stored database name stays as it was.
     */
    @Override
    public void handleError(Throwable e, Integer quantity) {
        AppLogger.info("Download failed");
        listener.onDbDownloadFail();
    }

    public void makekpLocationApiCall(Context context, LocationDbListener dbDownloadListener, String languagePreference) {
        this.context = context;
        this.listener = dbDownloadListener;

        locationDb = AuthPreferences.getInstance(context);

        // An empty language preference fails at once, before the database check or any request.
        if (PharmacyUtils.isEmptyString(languagePreference)) {
            dbDownloadListener.onDbDownloadFail();
            return;
        }

        // All three values are read with empty defaults, so a missing preference reads as empty.
        boolean ifDbExist = PrescriptionDbHelper.checkIfDbExist(context, locationDb.getLocationDbName(context, ""));
        lastModified = locationDb.getLastModifiedString(context, "");
        String lastTimeStamp = locationDb.getDownloadTimeStamp(context, "");

        try {

            // A missing database file or an empty stored Last-Modified leads to an unconditional
            // full download.
            if (!ifDbExist || PharmacyUtils.isEmptyString(lastModified)) {
                ApiClient.getInstance(this).ApiCall(ApiClient.initApiCall(PharmacyUtils.getHost(languagePreference)).downloadLocationZipFile(languagePreference), PharmacyConstants.defaultQuantity);
            } else {
                if (!PharmacyUtils.isEmptyString(lastModified)) {
                    SimpleDateFormat format = new SimpleDateFormat(PharmacyConstants.dateFormat);

                    /*If last timestamp from locations is not empty then we compare it with the current timestamp and if
                    the current one is later we request the zip again with If-Modified-Since */

                    if (!PharmacyUtils.isEmptyString(lastTimeStamp)) {
                        Date oldDate = format.parse(lastTimeStamp);

                        Date currentDate = new Date();
                        Calendar calendar = Calendar.getInstance();
                        currentDate.setTime(calendar.getTimeInMillis());
                        String currentSystemTime = format.format(currentDate);
                        // Formatting and reparsing now with the same pattern drops any precision
                        // the pattern lacks, so both dates compare at the same resolution.
                        currentDate = format.parse(currentSystemTime);

                        // Positive only when now is strictly later than the stored timestamp;
                        // equal or earlier times send no request.
                        int sysVSlastSubmitDate = currentDate.compareTo(oldDate);
                        if (sysVSlastSubmitDate > 0) {
                            if (!ifDbExist) {
                                return;
                            } else {
                                Map<String, String> headerMap = new HashMap<>();
                                headerMap.put("If-Modified-Since", lastModified);

                                ApiClient.getInstance(this).ApiCall(ApiClient.initApiCall(PharmacyUtils.getHost(languagePreference)).updateLocationZipFile(languagePreference, headerMap), PharmacyConstants.defaultQuantity);
                            }
                        }
                    }

                    // On this path this runs whether or not a request was sent, and before any
                    // response arrives.
                    PharmacyUtils.persistUsersPreferredFacility(context);
                }

            }
        } catch (Exception e) {
            // Parse errors and request-setup errors blank the stored database name and report
            // failure.
            AppLogger.exception(e.getMessage());
            handleDownloadFailure();
        }

    }

    @Override
    public <T> void handleResponse(Response<T> response, Integer quantity) {

        //304 -> File not Modified
        if (response.code() == 304) {
            // The server copy is unchanged, so only the timestamp is refreshed and the existing
            // database is kept.
            saveDownloadTimestamp();
            listener.onDbUpdated();
            return;
        }

        // Every other status goes to saveZip. The AsyncTask only starts saveZip's own thread, and
        // a null body makes that thread throw, which is reported as a failure.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                // Read data from api is converted to zip and update db
                saveZip((ResponseBody) response.body());
                return null;
            }
        }.execute();

    }

    private void sendUpdateMessage() {
        {
            // what=1 is the only code that handleMessage acts on.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Written by the save thread just before it calls unzipDatabase on the same thread.
     */
    public String zipPath;

    private void unzipDatabase() {

        AppLogger.info("DEBUG -- DB -- unzipPharmacyDBFile start-- ");
        // Strips the zip name to get its directory and rebuilds the path, so zipfile points at the
        // file saveZip wrote.
        String _zipFile = zipPath.replace(PharmacyConstants.locationsPrefsName + ".zip", "");
        File zipfile = new File(_zipFile,PharmacyConstants.locationsPrefsName + ".zip");

        //converting zip file into bytes and writing to Database.

        //If the db is custom named pace the custom name here e.g locationsDb.db

        String dbPath = "/data/data/" + context.getApplicationContext().getPackageName() + "/databases/";
        // The streams start as null so that the finally block can close whichever ones were
        // opened.
        ZipInputStream zipis = null;
        FileOutputStream fout = null;
        FileInputStream zipfis = null;
        try {
            zipfis = new FileInputStream(zipfile);
            zipis = new ZipInputStream(zipfis);
            ZipEntry zentry = null;
            while ((zentry = zipis.getNextEntry()) != null) {
                // A 64 KiB copy buffer (2^16 = 65536 bytes), allocated again for each entry.
                byte[] b = new byte[(int) StrictMath.pow(2, 16)];
                // The target is a fixed file name; the entry's own name is only logged.
                File dbFile = new File(dbPath,  "kp-locations.db");
                AppLogger.info("DEBUG -- DB -- name -- " + zentry.getName());
                AppLogger.info("DEBUG -- DB -- name -- " + dbFile.getName());
                AppLogger.info("DEBUG -- DB -- abs path -- " + dbFile.getAbsolutePath());
                // If the canonical path falls outside dbPath, the exception is caught below and
                // reported through the handler.
                if (!dbFile.getCanonicalPath().startsWith(dbPath)) {
                    // SecurityException
                    throw new SecurityException(
                            "Canonical path does not belong to the intended target directory");
                }
                fout = new FileOutputStream(dbFile);
                int i = 0;
                // read returns -1 at the end of the entry, which ends the copy.
                while ((i = zipis.read(b)) > 0) {
                    fout.write(b, 0, i);
                }
                zipis.closeEntry();
                AppLogger.info("DEBUG -- DB -- unzipPharmacyDBFile Completed-- ");
                fout.close();
            }
            zipis.close();
            // The name, header and timestamp are saved only after all entries are copied.
            // Last-Modified comes from ApiClient's shared responseHeaders map and is stored only
            // when it is non-empty, so an empty value never replaces a stored one.
            locationDb.saveLocationDbName(context, "kp-locations.db");

            /*When the Db zip is downloaded, the last modified time from zip header is stored into
             the pref */
            if (!PharmacyUtils.isEmptyString(ApiClient.responseHeaders.get("Last-Modified"))) {
                locationDb.saveLastModifiedString(context, ApiClient.responseHeaders.get("Last-Modified"));
                AppLogger.info("DEBUG -- DB -- unzipPharmacyDBFile saveLastModifiedString-- " + ApiClient.responseHeaders.get("Last-Modified"));
            }

            saveDownloadTimestamp();
            PharmacyUtils.persistUsersPreferredFacility(context);
            // This runs on the save thread, not the main thread, so listeners that touch views
            // must switch threads.
            listener.onDbUpdated();
        } catch (Exception ex) {
            AppLogger.exception("DEBUG -- DB -- unzipPharmacyDBFile -- " + ex.getMessage());
            // Failures go through the handler so that handleDownloadFailure runs on the handler's
            // thread.
            sendUpdateMessage();
        } finally {
            PharmacyUtils.closeSilently(fout);
            PharmacyUtils.closeSilently(zipis);
            PharmacyUtils.closeSilently(zipfis);
        }
    }

    private void saveDownloadTimestamp() {
        // Uses the same format that makekpLocationApiCall parses, so the stored and current times
        // compare consistently.
        SimpleDateFormat formatter = new SimpleDateFormat(PharmacyConstants.dateFormat);
        String dateTimeString = formatter.format(Calendar.getInstance().getTime());
        locationDb.saveDownloadTimeStamp(context, dateTimeString);
    }

    /**
     * Unlike handleError, this also blanks the stored database name before notifying the listener.
     */
    private void handleDownloadFailure() {
        locationDb.saveLocationDbName(context, "");
        listener.onDbDownloadFail();
    }

    /**
     * Description:open connection using
     * InputStream to read data from
     * OutputStream to write into file
     * This method is same as storing response body into any external file
     **/
    private boolean saveZip(final ResponseBody body) {

        // The copy runs on a new thread, and saveZip returns true at once, before the file is
        // written; completion is reported only through the listener.
        new Thread(new Runnable() {
            public void run() {
                InputStream input = null;
                OutputStream output = null;
                try {
                    File root = new File(context.getFilesDir(), "mydir");
                    if (!root.exists()) {
                        root.mkdir();
                    }

                    //If in any case the name of the db needs to be changed name it here e.g locationsDb.zip
                    File outputFile = new File(root, PharmacyConstants.locationsPrefsName + ".zip");
                    // Set before the copy so that unzipDatabase, called next on this thread, can
                    // locate the file.
                    zipPath = outputFile.toString();
                    // A 15 KiB buffer of 15360 bytes; read returns -1 at the end of the body.
                    byte[] data = new byte[1024 * 15];
                    input = body.byteStream();
                    output = new FileOutputStream(String.valueOf(outputFile));
                    while (true) {
                        int count = input.read(data);
                        if (count == -1)
                            break;
                        output.write(data, 0, count);
                    }
                    output.flush();
                    // Unzipping starts only after the zip is flushed; the output stream is still
                    // open here and is closed in finally.
                    unzipDatabase();
                } catch (final Exception e) {
                    AppLogger.exception(e.getMessage());
                    sendUpdateMessage();
                } finally {
                    PharmacyUtils.closeSilently(input);
                    PharmacyUtils.closeSilently(output);
                }
            }
        }).start();
        return true;
    }

}
