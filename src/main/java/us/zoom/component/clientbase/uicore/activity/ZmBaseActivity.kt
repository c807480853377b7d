/*
 * Gives every activity that extends it, including the launching and leaving screens, one shared
 * step in onCreate: after the superclass setup, the instance is enrolled through
 * CapturePreventor.di.enrollCapturePreventor.
 */
package us.zoom.component.clientbase.uicore.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import us.zoom.uicommon.capture.preventor.CapturePreventor

open class ZmBaseActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "ZmBaseActivity"
    }

    // #Override ===========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CapturePreventor.di.enrollCapturePreventor(this)
    }
}
