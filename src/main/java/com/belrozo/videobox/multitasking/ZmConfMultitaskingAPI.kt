/*
 * Provides the multitasking controller with its data source. A single ZmMultitaskingDataSource is
 * built on the first getDataSource call and reused after that.
 */
package com.belrozo.videobox.multitasking

import com.belrozo.videobox.multitasking.data.ZmMultitaskingDataSource
import us.zoom.core.helper.Logger2
import us.zoom.meeting.multitasking.controller.api.MultitaskingApi
import us.zoom.meeting.multitasking.controller.data.MultitaskingDataSource

class ZmConfMultitaskingAPI: MultitaskingApi {

    companion object {
        private const val TAG = "ZmConfMultitaskingAPI"
    }

    /**
     * NONE disables locking, so first access must come from one thread or several instances may be
     * built.
     */
    private val multitaskingDataSource: Lazy<MultitaskingDataSource> = lazy(LazyThreadSafetyMode.NONE) {
        ZmMultitaskingDataSource()
    }

    init {
        Logger2.i(TAG, "multitaskingDataSource called", *arrayOfNulls<Any>(0))
    }

    override fun getDataSource(): MultitaskingDataSource? {
        // This never returns null, despite the nullable return type.
        return multitaskingDataSource.value
    }
}
