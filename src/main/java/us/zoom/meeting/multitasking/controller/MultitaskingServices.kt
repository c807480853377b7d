package us.zoom.meeting.multitasking.controller

import android.content.Context
import android.util.Size
import com.belrozo.videobox.multitasking.ZmConfMultitaskingAPI
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.DensityUtils
import us.zoom.meeting.multitasking.controller.api.MultitaskingApi

/**
 * The multitasking layer's shared parts: the app context, the meeting's multitasking api, the
 * screen height the multitasking container sizes itself against, the gap it keeps below its half
 * screen state.
 */
object MultitaskingServices {

    private const val TAG = "MultitaskingServices"

    /** The meeting's multitasking api, made on first use. */
    private val lazyMultitaskingApi: MultitaskingApi by lazy(LazyThreadSafetyMode.NONE) {
        ZmConfMultitaskingAPI()
    }

    @JvmStatic
    fun getInstance(): MultitaskingServices = this

    @JvmStatic
    fun getContext(): Context = ZmBaseApplication.getAppContext()!!

    @JvmStatic
    fun getMultitaskingApi(): MultitaskingApi? = lazyMultitaskingApi

    /** The display's height in pixels. */
    fun getScreenHeight(): Int = DensityUtils.getDisplayHeight(getContext())

    /**
     * The room kept below the half screen container. Nothing hosts the container below anything
     * (its meeting activity is absent), so no room is kept.
     */
    fun getGapHeight(): Int = 0

    fun updateLayoutSize(size: Size) {
        Logger2.info(TAG, "updateLayoutSize() called, size = $size")
    }
}
