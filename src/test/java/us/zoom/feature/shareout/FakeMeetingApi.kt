package us.zoom.feature.shareout

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import us.zoom.feature.shareout.api.MeetingStatusApi
import us.zoom.feature.shareout.api.ShareBitmapConverter
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.api.ShareOutConfigApi
import us.zoom.feature.shareout.api.ShareOutDocsSession
import us.zoom.feature.shareout.api.ShareOutRenderProvider
import us.zoom.feature.shareout.api.ShareOutTracker
import us.zoom.feature.shareout.api.ShareStatusApi
import us.zoom.feature.shareout.api.UserInfoApi

/**
 * The meeting's api as the share-out tests give it to ShareOutHolder: each of its four parts hands
 * every call to [answer] (the member called and its arguments); where that gives null, the part
 * answers no (false, 0, null).
 */
fun fakeMeetingApi(
    renderer: ShareOutRenderProvider? = null,
    session: ShareOutDocsSession? = null,
    answer: (Method, Array<out Any?>?) -> Any? = { _, _ -> null },
): ShareOutApi {
    fun <T> part(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        answer(method, args) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    })
    val share = part(ShareStatusApi::class.java)
    val conf = part(ShareOutConfigApi::class.java)
    val role = part(UserInfoApi::class.java)
    val status = part(MeetingStatusApi::class.java)
    return object : ShareOutApi {
        override val tracker: ShareOutTracker? = null
        override val bitmapConverter: ShareBitmapConverter? = null
        override val renderProvider = renderer
        override val docsSession = session
        override fun getShareApi() = share
        override fun getConfApi() = conf
        override fun getUserRoleApi() = role
        override fun getMeetingStatusApi() = status
    }
}
