package us.zoom.uicommon.widget

import android.widget.Toast
import us.zoom.libtools.ZmBaseApplication

/** Short messages shown over whatever screen is up. */
object ToastUtils {

    @JvmStatic
    fun showToast(text: CharSequence?) {
        val context = ZmBaseApplication.getAppContext() ?: return
        if (!text.isNullOrEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
