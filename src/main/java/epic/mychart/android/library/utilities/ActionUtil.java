package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebRequest;

import epic.mychart.android.library.R;
import epic.mychart.android.library.custominterfaces.FeatureLaunchHost;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.LogoutActivity;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.timer.IdleTimeoutManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The library's actions: signing out, launching what a feature or link opens (another app, the
 * dialer, a map, the store), audits, and the small file, image and view helpers the screens share.
 */
public final class ActionUtil {

    private static final String ACTION_LOGOUT_ACTIVITY_LAUNCHED =
            "epic.mychart.android.library.broadcast.LogoutActivity#ACTION_LOGOUT_ACTIVITY_LAUNCHED";

    /** Longest side of a message attachment's thumbnail, in dp. */
    private static final int THUMBNAIL_SIZE_DP = 96;

    private static boolean logoutInProgress;

    private ActionUtil() {
    }

    //region Signing out ------------------------------------------------------------------------

    /**
     * Signs the user out from a screen: after the idle timeout (timedOut), when the server ended
     * the session (sessionExpired), or because the user asked.
     */
    public static void logout(Activity activity, boolean timedOut, boolean sessionExpired) {
        performLogout(activity, timedOut, sessionExpired, null, false, !timedOut && !sessionExpired);
    }

    /**
     * Signs the user out. With requireSessionId, only a session of the organization sessionId
     * names is ended. The logout screen shows while the session is cleared; then the screen that
     * follows a logout opens and the logout screen closes. One logout runs at a time.
     */
    public static void performLogout(@Nullable Context context, boolean timedOut, boolean sessionExpired,
                                     @Nullable String sessionId, boolean requireSessionId, boolean userInitiated) {
        if (logoutInProgress) {
            return;
        }
        if (requireSessionId) {
            IPEOrganization organization = AppEnvironment.getCurrentOrganization();
            if (sessionId == null || organization == null || !sessionId.equals(organization.getIdentifier())) {
                return;
            }
        }
        logoutInProgress = true;
        IdleTimeoutManager.stop();
        if (context == null) {
            clearSession(null);
            completeLogout();
            return;
        }
        final Context appContext = context.getApplicationContext();
        BroadcastManager.registerLocalReceiver(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                BroadcastManager.unregisterReceiver(appContext, this);
                clearSession(appContext);
                Intent next = new Intent(appContext, MyChartManager.getIdleTimeoutActivityClassInternal());
                next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(next);
                BroadcastManager.sendLocalBroadcast(appContext, LogoutActivity.createDelayedFinishIntent(false));
                completeLogout();
            }
        }, ACTION_LOGOUT_ACTIVITY_LAUNCHED);
        Intent logoutIntent = LogoutActivity.createLogoutIntent(context);
        if (!(context instanceof Activity)) {
            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(logoutIntent);
    }

    /**
     * The logout is over: the next one may start.
     */
    public static void completeLogout() {
        logoutInProgress = false;
    }

    /**
     * Forgets the signed-in user, the shared web session and its cookies.
     */
    public static void clearSession(@Nullable Context context) {
        AppEnvironment.setCurrentUser(null);
        if (context != null) {
            WebSessionManager.clearCurrentSession(context);
        }
    }

    /**
     * Whether a screen's saved state may be restored: only while the user that saved it is still
     * signed in (after the process was ended, the session is gone).
     */
    public static boolean shouldRestoreState(@Nullable Bundle savedInstanceState, Activity activity) {
        return savedInstanceState != null && !activity.isFinishing() && AppEnvironment.getCurrentUser() != null;
    }

    //endregion

    //region Launching --------------------------------------------------------------------------

    /**
     * Actions can't start while a logout runs.
     */
    public static boolean areActionsAvailable() {
        return !logoutInProgress;
    }

    /**
     * The action (a feature or link) being performed; nothing reads it, so none is kept.
     */
    public static void setCurrentAction(String action) {
    }

    /**
     * Opens the address with the app that handles it.
     */
    public static void performAction(Activity activity, Uri uri, String actionName, boolean forResult, int requestCode,
                                     CustomFeature.WPFeatureType featureType) {
        launchActivity(activity, new Intent(Intent.ACTION_VIEW, uri), actionName, forResult, requestCode, featureType, false);
    }

    /**
     * Starts the intent (for a result when forResult). When it can't start, a launch host falls
     * back, or the user is told that no app can open it. With finishHost, a launch host closes
     * once the user comes back.
     */
    public static boolean launchActivity(Activity activity, Intent intent, @Nullable String actionName, boolean forResult,
                                         int requestCode, CustomFeature.WPFeatureType featureType, boolean finishHost) {
        if (!areActionsAvailable()) {
            return false;
        }
        try {
            if (forResult) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            if (activity instanceof FeatureLaunchHost) {
                ((FeatureLaunchHost) activity).finishWithFallback(true);
            } else {
                Toast.makeText(activity, R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
            }
            return false;
        }
        setCurrentAction(actionName != null ? actionName : featureType.name());
        if (finishHost && activity instanceof FeatureLaunchHost) {
            ((FeatureLaunchHost) activity).setFinishOnResume();
        }
        return true;
    }

    /**
     * Like launchActivity; when no app opens the intent, the store page of the app that would.
     */
    public static void launchActivityWithStoreFallback(Activity activity, Intent intent, @Nullable String actionName,
                                                       boolean forResult, int requestCode,
                                                       CustomFeature.WPFeatureType featureType, boolean finishHost,
                                                       @Nullable String storeUrl) {
        if (TextUtil.isNullOrEmpty(storeUrl) || intent.resolveActivity(activity.getPackageManager()) != null) {
            launchActivity(activity, intent, actionName, forResult, requestCode, featureType, finishHost);
            return;
        }
        launchActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)), actionName, false, requestCode,
                featureType, finishHost);
    }

    /**
     * The intent that starts an installed app, opening uri when given; null when the app isn't
     * installed.
     */
    @Nullable
    public static Intent getLaunchIntentForPackage(Context context, String packageName, @Nullable String uri) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null && !TextUtil.isNullOrEmpty(uri)) {
            intent.setData(Uri.parse(uri));
        }
        return intent;
    }

    /**
     * This app's page in the store app, else in the browser.
     */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            launchActivity(activity, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)),
                    null, false, 0, CustomFeature.WPFeatureType.APP, false);
        }
    }

    public static void callPhoneNumber(Activity activity, String phoneNumber) {
        launchActivity(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber))),
                null, false, 0, CustomFeature.WPFeatureType.APP, false);
    }

    /**
     * The address in a map app.
     */
    public static void openDirections(Activity activity, String address, View view) {
        launchActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))),
                null, false, 0, CustomFeature.WPFeatureType.APP, false);
    }

    /**
     * Screenshots (and the recent-apps picture) are blocked unless enabled.
     */
    public static void applyScreenshotSetting(Activity activity, boolean screenshotEnabled) {
        if (screenshotEnabled) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    //endregion

    //region Audits -----------------------------------------------------------------------------

    /**
     * Sends the command audit for the signed-in user; dropped when no one is signed in.
     */
    public static void logAuditEntry(AuditLogEntry entry) {
        UserContext userContext = AppEnvironment.getCurrentUserContext();
        if (userContext == null || entry.getLogType() == AuditUtil.LogType.DoNotLog) {
            return;
        }
        WebRequest<Object> request = WebServiceClient.createCall(userContext, "logAudit", Object.class);
        request.addParameter("LogType", entry.getLogType().getValue());
        request.addParameter("CommandActionType", entry.getCommandActionType().getValue());
        request.addParameter("ScreenName", entry.getScreenName());
        request.addParameter("Sessionless", entry.isSessionless());
        request.run();
    }

    /**
     * A patient document was saved to the device.
     */
    public static void recordDcsId(String dcsId) {
        AuditUtil.E1MAuditLogEntry entry = AuditUtil.createEntry(AuditUtil.E1MEntryType.DOCUMENT_DETAILS_DOWNLOADED);
        entry.addMnemonic("DCSID", dcsId);
        AuditUtil.writeEntryToE1M(entry);
    }

    //endregion

    //region Files and images -------------------------------------------------------------------

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The bytes of a base-64 text.
     */
    public static byte[] parseBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /**
     * Writes the bytes to a file in the app's cache and gives its address.
     */
    @Nullable
    public static Uri saveBytesToUri(Context context, byte[] data) {
        File file = new File(context.getCacheDir(), "document_" + System.currentTimeMillis());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * The image's size, read without loading it.
     */
    public static BitmapFactory.Options getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * The largest power of two that keeps the image at least the given size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    @Nullable
    public static Bitmap loadImageThumbnail(Context context, String path) {
        int size = (int) (THUMBNAIL_SIZE_DP * context.getResources().getDisplayMetrics().density);
        BitmapFactory.Options options = getImageBounds(path);
        options.inSampleSize = calculateInSampleSize(options, size, size);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, size, size);
    }

    @Nullable
    public static Bitmap createVideoThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    //endregion

    //region Views ------------------------------------------------------------------------------

    public static void setTextOrHide(TextView textView, @Nullable String text) {
        if (TextUtil.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the labelled text when there is a value.
     */
    public static void setLabeledTextOrHide(TextView textView, @Nullable String value, String labeledText) {
        setTextOrHide(textView, TextUtil.isNullOrEmpty(value) ? null : labeledText);
    }

    /**
     * The card shows only with a text.
     */
    public static void setCardTextOrHide(View card, TextView textView, @Nullable String text) {
        setTextOrHide(textView, text);
        card.setVisibility(TextUtil.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
    }

    //endregion
}
