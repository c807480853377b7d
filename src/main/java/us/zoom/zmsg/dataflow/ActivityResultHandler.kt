package us.zoom.zmsg.dataflow

import android.content.Intent

/**
 * Takes the result of a screen that a chat screen started for a result (a picker, say).
 */
interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
