/*
 * Starts a file download through the system DownloadManager when the user accepts the prompt built
 * in JavaScriptWebViewActivity.handleDownload. FileDownloadArgs builds the request from the
 * activity and the organization context captured when the prompt was shown; the request is then
 * queued, and a short toast tells the user the download has begun.
 */
package epic.mychart.android.library.customactivities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.brivitra.patientengagement.core.mychartweb.FileDownloadArgs;
import com.brivitra.patientengagement.core.session.OrganizationContext;

import epic.mychart.android.library.R;

/**
 * Called when we press ok on our download
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final JavaScriptWebViewActivity activity;
    final FileDownloadArgs args;
    final OrganizationContext organizationContext;

    public DownloadConfirmListener(JavaScriptWebViewActivity activity,
                                   FileDownloadArgs downloadArgs,
                                   OrganizationContext organizationContext) {
        this.activity = activity;
        this.args = downloadArgs;
        this.organizationContext = organizationContext;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Create a request and enqueue it
        DownloadManager.Request request = args.getDownloadRequest(activity, organizationContext);

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue hands the request to the system service and returns at once; the file is fetched
        // in the background, independent of the activity.
        downloadManager.enqueue(request);

        Toast.makeText(activity,
                activity.getString(R.string.wp_webview_downloading_toast),
                Toast.LENGTH_SHORT).show();
    }
}
