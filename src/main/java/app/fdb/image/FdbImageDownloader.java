/*
 * Posts one image request per NDC code through a Volley queue whose HTTP stack applies the
 * session's SSL socket factory, and hands each successful response string to the caller's
 * callback. One shared instance counts finished requests, successes and errors alike, against a
 * prescription count. getInstance sets that count and zeroes the counter, so it has to be called
 * before a batch starts. A 401 error stores the NDC code as a failed image, and when the counter
 * reaches the count, any stored failed entries start a RefillTokenRetryTask.
 */
package app.fdb.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.resources.PharmacySession;
import app.common.AppLogger;
import app.network.connection.BitmapLruCache;
import app.refill.fdb.RefillTokenRetryTask;
import app.storage.PrescriptionRepository;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.kp.tpmg.ttg.network.model.RxFailedImageObj;

public class FdbImageDownloader implements ImageDownloader {

    /**
     * Requests finished in the current batch; both listeners raise it, and getInstance sets it
     * back to zero.
     */
    public static int downloadCount = 0;
    /**
     * Number of requests the batch expects; checkFailedImages compares downloadCount with it.
     */
    public static int prescriptionCount = 0;
    public static ImageDownloader instance;
    public Context context;
    public RequestQueue requestQueue;

    /**
     * Builds the instance only on the first call, so contexts passed later are ignored, but every
     * call resets the batch. For example, getInstance(ctx, 3) followed by three finished requests
     * brings downloadCount to 3, and checkFailedImages then acts.
     */
    public static ImageDownloader getInstance(Context context, int prescriptionCount) {
        if (instance == null) {
            instance = new FdbImageDownloader(context);
            AppLogger.info("--FDB Images-- Downloading images for " + prescriptionCount + " prescriptions");
        }
        FdbImageDownloader.prescriptionCount = prescriptionCount;
        downloadCount = 0;
        return instance;
    }

    public FdbImageDownloader(Context contxt) {
        this.context = contxt;
        requestQueue = getRequestQueue(context);
        // The cache given to this ImageLoader forwards every get and put to a BitmapLruCache,
        // keyed by URL.
        new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final BitmapLruCache cache = new BitmapLruCache(context);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.getBitmap(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.putBitmap(url, bitmap);
            }
        });
    }

    /**
     * The factory is read once for the stack and read again from the session each time a
     * connection opens, so a factory replaced in the session is used by later connections.
     */
    public final HurlStack createHttpStack() {
        SSLSocketFactory sslSocketFactory = PharmacySession.getInstance()
                .getSslSocketFactory();

        return new HurlStack(null, sslSocketFactory) {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException {
                HttpURLConnection connection = super.createConnection(url);

                // Use the session's SSL socket factory for every https connection; a plain http
                // one is sent as it is.
                if (connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(PharmacySession.getInstance().getSslSocketFactory());
                }

                return connection;
            }
        };

    }

    //DOWNLOAD FDB IMAGE USING NDC CODE
    @Override
    public void downloadFdbImageByNdcCode(String imageGuid, String ndcCode, FdbImageDownloader.DownloadCallback callback){
        // An exception thrown while building or queueing the request is logged and not passed on,
        // and the callback is not called in that case.
        try {
            downloadFdbImage(imageGuid, ndcCode, callback);
        } catch (Exception e) {
            AppLogger.exception("RefillImageSynchronizer --  Error downloading image: Server unavailable -- ", e);
        }

    }

    public final void downloadFdbImage(String imageGuid, String ndcCode, FdbImageDownloader.DownloadCallback callback) {

        try {

                // Requests finish asynchronously, and whichever listener runs ends by counting the
                // request; that is what lets the batch reach prescriptionCount.
                addToRequestQueue(
                    createImageRequest(
                            FdbImageRequests.getFdbImageNDCCodeDownloadUrl(context),
                            ndcCode,
                            (Response.Listener<String>) response -> {

                                callback.onFDBImageDownloadComplete(imageGuid, response);

                                try {
                                    // A successful download clears the NDC code from the retry
                                    // table. A failure there is swallowed, so the counting below
                                    // still happens.
                                    PrescriptionRepository.getInstance(context)
                                            .deleteEntryFromRetryTable(ndcCode);
                                } catch (Exception e) {
                                    AppLogger.info("");
                                }
                                downloadCount++;
                                // Checked after every request, so the last one to finish, whether
                                // it succeeded or failed, triggers the retry check.
                                checkFailedImages();

                                AppLogger.info(
                                        "RefillImageSyncManager -- performDownloadFdbImageByNDCCode -- Image Download Successful -- ImageGuid: " + response
                                );
                            },
                            error -> {
                                        try {
                                            // networkResponse is null when no HTTP response
                                            // arrived, as on a timeout. The NullPointerException
                                            // is caught, so such an error is only counted and not
                                            // saved.
                                            if (401 == error.networkResponse.statusCode) {

                                                AppLogger.info(
                                                        "RefillImageSyncManager -- performDownloadFdbImageByNDCCode -- ERROR: Image Download Unsuccessful -- Image NDC: "
                                                                + ndcCode
                                                );
                                                // Only an HTTP 401 stores the code for a later
                                                // retry; other status codes are just counted.
                                                saveFailedImage(ndcCode);
                                            }
                                        } catch (NullPointerException e) {
                                            // no network response to inspect
                                        }

                                downloadCount++;
                                checkFailedImages();
                            }
                    )
                );

        } catch (Exception e) {
            AppLogger.exception(
                    "exception during performDownloadFdbImageByNDCCode--",
                    e
            );
        }
    }

    public final void checkFailedImages() {
        AppLogger.info("--FDB Images--Check for failed images -" + PrescriptionRepository.getInstance(context).getFailedImageEntryList().size());
        // Acts only on exact equality. With prescriptionCount 2, the first finished request gives
        // 1 and does nothing; the second gives 2 and reads the failed list.
        if (downloadCount == prescriptionCount) {

            List<RxFailedImageObj> failedImageEntryList = PrescriptionRepository.getInstance(context).getFailedImageEntryList();
            if (failedImageEntryList != null) {
                // A null or empty list starts no retry task.
                if (failedImageEntryList.isEmpty()) return;
                RefillTokenRetryTask refillTokenRetryTask = new RefillTokenRetryTask(context);
                refillTokenRetryTask.execute();
            }
        }


    }


    //CREATE THE IMAGE REQUEST WITH NDC CODE

    public final StringRequest createImageRequest(final String url, final String ndcCode, Response.Listener<String> responseListener,
                                               Response.ErrorListener errorListener) {

        StringRequest request;
        request = new StringRequest(Request.Method.POST, url, responseListener,
                errorListener) {

            @Override
            public byte[] getBody() throws AuthFailureError {

                // The body is built only when Volley sends the request. getBytes uses the platform
                // default charset, which is UTF-8 on Android.
                return FdbImageRequests.prepareFdbImageRequestBody(ndcCode).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Headers are rebuilt from the context on each call.
                return FdbImageRequests.getFdbHeader(context);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };


        // Each attempt may wait up to 45,000 ms (45 s), and Volley's default retry count and
        // backoff multiplier apply on top of that.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(45000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        return request;
    }

    /**
     * The context argument matters only when the queue is first created; after that the existing
     * queue is returned.
     */
    public final RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, createHttpStack());
        }
        return requestQueue;
    }

    public final <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue(context).add(req);
    }

    /**
     * Receives the image GUID passed in with the request and the raw response body as a string.
     */
    public interface DownloadCallback {
        void onFDBImageDownloadComplete(String imageGuid, String response);
    }

    public final void saveFailedImage(String ndcCode) {
        // Stores an entry that carries only the NDC code, the same key the retry-table delete uses
        // after a success.
        RxFailedImageObj rxFailedImageObj = new RxFailedImageObj();
        rxFailedImageObj.setNdcCode(ndcCode);
        PrescriptionRepository.getInstance(context).saveFailedImage(rxFailedImageObj);
    }

}
