/*
 * Implements WebinarCtrl by returning two native objects, one for attendee raise-hand and one for
 * the attendee component, each created on the first request and reused for later calls.
 */
package us.zoom.component.sdk.meetingsdk.scene.webinar

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.webinar.AttendeeComponentApi
import us.zoom.component.sdk.meetingsdk.api.webinar.AttendeeRaiseHandApi
import us.zoom.component.sdk.meetingsdk.api.webinar.WebinarCtrl
import us.zoom.component.sdk.meetingsdk.jni.webinar.ZmAttendeeComponentNative
import us.zoom.component.sdk.meetingsdk.jni.webinar.ZmAttendeeRaiseHandNative

class ZmWebinarCtrl(
    appCtx: Context,
    mainScope: CoroutineScope
) : WebinarCtrl {

    companion object {
        private const val TAG = "ZmWebinarCtrl"
    }

    private val appContext = appCtx
    private val mainScope = mainScope

    /**
     * Default Kotlin lazy is synchronized, so threads that race on the first getAttendeeComponent
     * call still share one instance.
     */
    private val attendeeComponentNative = lazy { ZmAttendeeComponentNative() }

    private val attendeeRaiseHandNative = lazy { ZmAttendeeRaiseHandNative() }

    /**
     * The first call constructs the native object; later calls return that same object.
     */
    override fun getAttendeeRaiseHand(): AttendeeRaiseHandApi {
        return attendeeRaiseHandNative.value
    }

    override fun getAttendeeComponent(): AttendeeComponentApi {
        return attendeeComponentNative.value
    }

}
