/*
 * Implements the conference-instance controller: it makes ConfInstInfoImpl descriptors from a type
 * and room ID and exposes one cache and three native objects. Each of those four is created on
 * first access and reused afterwards. The controller keeps no current-instance state of its own;
 * getCurConfInst reads it from the cache, and getCurConfInstCache returns that same cache, so both
 * see the same value. The preset factories differ only in the fixed pair they pass, and each call
 * returns a new descriptor.
 */
package us.zoom.component.sdk.meetingsdk.scene.meeting

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfContextNative
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfInstNative
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfStatusNative
import us.zoom.component.sdk.meetingsdk.wrapper.confinst.ConfInstCache

class ZmConfInstCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : ConfInstController {

    /**
     * This is one instance for the life of the controller, created by whichever cache getter runs
     * first, so whatever it holds as current is shared by every caller.
     */
    private val confInstCache: ConfInstCache by lazy {
        ConfInstCache()
    }
    private val lazyConfInstNative: ConfInstNative by lazy {
        ZmConfInstNative()
    }

    private val lazyConfContextNative: MeetingService by lazy {
        ZmConfContextNative()
    }

    private val lazyConfStatusNative: ConfStatusNative by lazy {
        ZmConfStatusNative()
    }

    companion object {
        private const val TAG = "ZmConfInstCtrl"
    }

    /**
     * The values are passed through unchanged, with no range check on type or room ID at this
     * level.
     */
    override fun newConfInst(confInstType: Int, roomID: Int): ConfInstInfo {
        return ConfInstInfoImpl(confInstType, roomID)
    }

    /**
     * This preset uses type 8 with room ID 0xFFFF, the same room value as the type 9 and type 5
     * presets, while the type 4 and type 1 presets use rooms 1 and 0.
     */
    override fun newDefaultConfInst(): ConfInstInfo {
        return ConfInstInfoImpl(8, 0xFFFF)
    }

    fun getCurConfInstCache(): ConfInstCache {
        return confInstCache
    }

    /**
     * This delegates to the cache, and the first call here constructs the cache if
     * getCurConfInstCache has not run yet.
     */
    override fun getCurConfInst(): ConfInstInfo {
        return confInstCache.getCurConfInst()
    }

    override fun newConfInstType9(): ConfInstInfo {
        return ConfInstInfoImpl(9, 0xFFFF)
    }

    override fun newConfInstType4Room1(): ConfInstInfo {
        return ConfInstInfoImpl(4, 1)
    }

    override fun getConfContextNative(): MeetingService {
        return lazyConfContextNative
    }

    override fun getConfStatusNative(): ConfStatusNative {
        return lazyConfStatusNative
    }

    override fun newConfInstType5(): ConfInstInfo {
        return ConfInstInfoImpl(5, 0xFFFF)
    }

    override fun newConfInstType1(): ConfInstInfo {
        return ConfInstInfoImpl(1, 0)
    }

    override fun getConfInstNative(): ConfInstNative {
        return lazyConfInstNative
    }
}
