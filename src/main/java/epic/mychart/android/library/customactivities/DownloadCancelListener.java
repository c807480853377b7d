package epic.mychart.android.library.customactivities;

import android.content.DialogInterface;

/**
 * Called when we press cancel on our download
 */
class DownloadCancelListener implements DialogInterface.OnClickListener{

    final JavaScriptWebViewActivity activity;

    public DownloadCancelListener(JavaScriptWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Only reports the decline; DownloadDismissListener clears downloadInProgress afterward.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // User declined the download
        activity.onDownloadCancelled();
    }
}
