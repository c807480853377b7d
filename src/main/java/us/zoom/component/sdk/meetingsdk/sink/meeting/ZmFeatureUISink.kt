/*
 * Takes feature-switch callbacks as raw byte arrays and decodes the conference-instance bytes into
 * ConfInstInfo. Each callback logs, then hands a lambda to one shared ObserverDispatcher for the
 * MeetingFeatureObserver list. A callback whose decode yields null returns at once and is dropped,
 * with no log and no dispatch. The other byte arrays pass through undecoded.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingFeatureObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

/**
 * 功能切换相关回调的 Sink，回调先解码 confInstInfo，解码失败则丢弃，否则分发给观察者。
 */
@Keep
object ZmFeatureUISink : ObservableSink<MeetingFeatureObserver> {
    private const val TAG = "ZmFeatureUISink"

    /**
     * This one dispatcher backs observe, unobserve and dispatchToObservers, so registrations are
     * shared by every callback of this singleton.
     */
    private val delegate = ObserverDispatcher<MeetingFeatureObserver>("FeatureUISink")

    override fun observe(observer: MeetingFeatureObserver) = delegate.observe(observer)
    override fun unobserve(observer: MeetingFeatureObserver) = delegate.unobserve(observer)

    /** 解码 ConfInstInfo 用的私有方法 */
    private fun decode(bytes: ByteArray): ConfInstInfo? =
        ConfInstCodec.decode(bytes)

    // ==================== 回调方法 ====================

    /**
     * 开始切换功能时调用
     */
    fun OnBeginSwitchFeature(confInstBytes: ByteArray, newRoomBytes: ByteArray, oldRoomBytes: ByteArray, swithDetailsBytes: ByteArray) {
        // Returning on null keeps observers from ever receiving a null ConfInstInfo, but leaves no
        // log entry for the rejected payload.
        val info = decode(confInstBytes) ?: return
        Logger2.log("$TAG", "OnBeginSwitchFeature called, confInstInfo=$info")
        // The room and detail byte arrays are forwarded raw, so observers must decode them
        // themselves.
        dispatchToObservers { onBeginSwitchFeature(info, newRoomBytes, oldRoomBytes, swithDetailsBytes) }
    }

    /**
     * 功能创建时调用
     */
    fun OnFeatureCreated(confInstBytes: ByteArray, isOK: Boolean, featureType: Int) {
        val info = decode(confInstBytes) ?: return
        Logger2.log("$TAG", "OnFeatureCreated called, confInstInfo=$info, isOK=$isOK, featureType=$featureType")
        // isOK and featureType are forwarded exactly as received.
        dispatchToObservers { onFeatureCreated(info, isOK, featureType) }
    }

    fun OnFeatureDestroying(confInstBytes: ByteArray, featureType: Int) {
        val info = decode(confInstBytes) ?: return
        Logger2.log("$TAG", "OnFeatureDestroying called, confInstInfo=$info, featureType=$featureType")
        dispatchToObservers { onFeatureDestroying(info, featureType) }
    }

    /** 准备功能数据 */
    fun OnPrepareFeatureMaterial(confInstBytes: ByteArray, featureType: Int) {
        // Same drop-on-null rule as the other callbacks, before any logging.
        val info = decode(confInstBytes) ?: return
        Logger2.log("$TAG", "OnPrepareFeatureMaterial called, confInstInfo=$info, featureType=$featureType")
        dispatchToObservers { onPrepareFeatureMaterial(info, featureType) }
    }

    /**
     * 功能切换最终结果
     */
    fun OnSwitchFeature(confInstBytes: ByteArray, finalRoomBytes: ByteArray, switchResultBytes: ByteArray) {
        val info = decode(confInstBytes) ?: return
        Logger2.log("$TAG", "OnSwitchFeature called, confInstInfo=$info")
        // finalRoomBytes and switchResultBytes are not logged or decoded here.
        dispatchToObservers { onSwitchFeature(info, finalRoomBytes, switchResultBytes) }
    }

    /**
     * The block takes the observer as receiver, which lets the callbacks above call observer
     * methods unqualified.
     */
    override fun dispatchToObservers(block: MeetingFeatureObserver.() -> Unit) = delegate.dispatchToObservers(block)

}
