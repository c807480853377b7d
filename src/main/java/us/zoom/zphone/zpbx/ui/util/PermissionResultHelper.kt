package us.zoom.zphone.zpbx.ui.util

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * Hands a page's permission results on as (request code, granted): granted only when every
 * permission asked was granted. The page that asked is named for the reader; the results carry
 * all that is needed.
 */
class PermissionResultHelper(
    @Suppress("UNUSED_PARAMETER") page: Fragment,
    private val onResult: (requestCode: Int, granted: Boolean) -> Unit,
) {

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        onResult(requestCode, granted)
    }
}
