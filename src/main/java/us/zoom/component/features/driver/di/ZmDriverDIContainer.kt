package us.zoom.component.features.driver.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.libtools.ZmBaseApplication

class ZmDriverDIContainer {

    companion object {

        private const val TAG = "ZmSpeakerDIContainer"
    }

    /**
     * Read from the application on every access, never cached, so it can be null.
     */
    val context: Context?
        get() = ZmBaseApplication.getAppContext()

    val mainScope: CoroutineScope by lazy { MainScope() }
}
