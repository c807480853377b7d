package us.zoom.component.businessline.meeting.api

import android.content.Intent

/**
 * Hears the meeting screen's activity results and permission answers; a listener takes the one
 * it asked for (each does nothing unless overridden).
 */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
