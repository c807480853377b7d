package epic.mychart.android.library.customviews

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.customactivities.TitledMyChartActivity
import epic.mychart.android.library.utilities.NotificationHelper

/**
 * Base activity that saves downloaded file data to a document chosen by the user
 */
abstract class MediaDownloadActivity : TitledMyChartActivity() {

    override fun restoreSavedState(savedInstanceState: Bundle?) {
        // no-op
    }

    /**
     * Exposed as a plain field for Java subclasses. It must hold the bytes before request 733 is
     * launched, and it is not cleared after writing.
     */
    @JvmField
    protected var pendingFileData: ByteArray? = null

    /**
     * Handle a result from an activity.
     * Specifically this writes the pending file data to the document returned for request code 733.
     *
     * @param requestCode The integer request code originally supplied to
     * startActivityForResult(), allowing you to identify who this
     * result came from.
     * @param resultCode The integer result code returned by the child activity
     * through its setResult().
     * @param data An Intent, which can return result data to the caller
     * (various data can be attached to Intent "extras").
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Nothing is written and no toast or notification appears when the result is not OK or
            // there is no URI. The same applies when pendingFileData is null.
            733 -> if (resultCode == RESULT_OK) {
                data?.getData()?.let { uri ->

                    val resolver: ContentResolver = getContentResolver()
                    pendingFileData?.let {data ->

                        FileUtil.writeDataToFile(resolver.openFileDescriptor(uri, "w"), data)
                        ToastUtil.makeText(this, R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show()
                        val downloadsIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                        // Uses the fixed notification ID 50002. Tapping the notification opens the
                        // system Downloads view.
                        NotificationHelper.showNotification(this, 50002, downloadsIntent, PendingIntent.FLAG_UPDATE_CURRENT,
                            getString(R.string.app_name),
                            getString(R.string.wp_file_download_success_message)
                        )
                    }
                }
            }
        }
    }

    override fun saveState(savedInstanceState: Bundle?) {
        // no-op
    }

    override fun loadContent() {
        // no-op
    }

    override fun isLoaded(): Boolean {
        return false
    }

    override fun isAvailable(): Boolean {
        return false
    }

    override fun getRetainedState(): Any? {
        return null
    }

    override fun onContentReady() {
        // no-op
    }

    override fun onContentUnavailable() {
        // no-op
    }

    override fun validateResult(data: Any?): Boolean {
        return false
    }
}
