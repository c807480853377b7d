/*
 * Gives the picture-in-picture library one data source and one action controller. Each is created
 * on first request, and later calls return that same object.
 */
package us.zoom.component.businessline.meeting.feature.pip

import com.galsalin.pip.api.PipAPI
import com.galsalin.pip.api.PipActionController
import com.galsalin.pip.api.PipDataSource

class ZmConfPipAPI : PipAPI {

    companion object {
        private const val TAG = "ZmConfPipAPI"
    }

    /**
     * NONE skips locking, so first access has to come from a single thread.
     */
    private val pipDataSource by lazy(LazyThreadSafetyMode.NONE) { ZmConfPipDataSource() }
    private val pipActionController by lazy(LazyThreadSafetyMode.NONE) { ZmConfPipActionController() }

    override fun getPipDataSource(): PipDataSource {
        return pipDataSource
    }

    override fun getPipActionController(): PipActionController {
        return pipActionController
    }
}
