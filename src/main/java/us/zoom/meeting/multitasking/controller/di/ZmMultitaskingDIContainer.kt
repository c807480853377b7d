/*
 * Builds the multitasking controller chain, where the controller wraps a use case and the use case
 * wraps a data source. Each link is created lazily on first access.
 */
package us.zoom.meeting.multitasking.controller.di

import android.content.Context
import us.zoom.core.helper.Logger2
import us.zoom.meeting.multitasking.controller.MultitaskingController
import us.zoom.meeting.multitasking.controller.MultitaskingServices
import us.zoom.meeting.multitasking.controller.data.DefaultMultitaskingDataSource
import us.zoom.meeting.multitasking.controller.data.MultitaskingDataSource
import us.zoom.meeting.multitasking.controller.usecase.MultitaskingUseCase

class ZmMultitaskingDIContainer {

    companion object {
        private const val TAG = "ZmMultitaskingDIContainer"
    }

    val context: Context
        get() = MultitaskingServices.getContext()

    /**
     * Lazy with NONE does no locking, so first access must stay on one thread. The also block runs
     * on the Lazy delegate itself, so each log line is written once when the container is
     * constructed, not when the value is read.
     */
    val multitaskingController: MultitaskingController by lazy(LazyThreadSafetyMode.NONE) {
        MultitaskingController(multitaskingUseCase)
    }.also { Logger2.info(TAG, "multitaskingController called") }

    private val multitaskingDataSource: MultitaskingDataSource by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to the default data source when either the API or its data source is null.
        MultitaskingServices.getMultitaskingApi()?.getDataSource() ?: DefaultMultitaskingDataSource()
    }.also { Logger2.info(TAG, "multitaskingDataSource called") }

    private val multitaskingUseCase: MultitaskingUseCase by lazy(LazyThreadSafetyMode.NONE) {
        MultitaskingUseCase(multitaskingDataSource)
    }.also { Logger2.info(TAG, "multitaskingUseCase called") }
}
