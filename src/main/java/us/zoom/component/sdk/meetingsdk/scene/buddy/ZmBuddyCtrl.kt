/*
 * Implements the buddy controller: it hands out one shared buddy native object and builds Buddy
 * objects that tie a JID and a native handle to a conference-instance descriptor. The two factory
 * methods differ only in where the descriptor comes from: one builds it from a type and room ID,
 * the other takes one already built.
 */
package us.zoom.component.sdk.meetingsdk.scene.buddy

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.buddy.Buddy
import us.zoom.component.sdk.meetingsdk.api.buddy.BuddyController
import us.zoom.component.sdk.meetingsdk.api.buddy.BuddyNative
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.jni.buddy.ZmBuddyNative
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl

class ZmBuddyCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : BuddyController {

    /**
     * The native object is created on the first call to getBuddyNative, under Kotlin's default
     * synchronized lazy mode, and every later call returns that same instance.
     */
    private val lazyBuddyNative: BuddyNative by lazy {
        ZmBuddyNative()
    }

    companion object {
        private const val TAG = "ZmBuddyCtrl"
    }

    override fun getBuddyNative() = lazyBuddyNative

    /**
     * Each call wraps the arguments in a new ConfInstInfoImpl, so equal type and room pairs still
     * give separate descriptor objects.
     */
    override fun createBuddyByInstType(
        confInstType: Int,
        roomID: Int,
        jid: String,
        nativeHandle: Long
    ): Buddy {
        return BuddyImpl(
            ConfInstInfoImpl(confInstType, roomID),
            jid,
            nativeHandle
        )
    }

    override fun createBuddyByConfInst(
        confInstInfo: ConfInstInfo,
        jid: String,
        nativeHandle: Long
    ): Buddy {
        return BuddyImpl(
            confInstInfo,
            jid,
            nativeHandle
        )
    }
}
