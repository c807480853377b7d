/*
 * Clears the activity's downloadInProgress flag when the download prompt closes, whether by yes,
 * no or dismissal, so web errors are no longer ignored after that.
 */
package epic.mychart.android.library.customactivities;

import android.content.DialogInterface;

/**
 * Called when the download prompt is dismissed
 */
class DownloadDismissListener implements DialogInterface.OnDismissListener {

    final JavaScriptWebViewActivity activity;

    public DownloadDismissListener(JavaScriptWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.downloadInProgress = false;
    }
}
