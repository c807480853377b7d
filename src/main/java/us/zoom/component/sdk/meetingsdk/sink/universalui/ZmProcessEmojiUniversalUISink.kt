/*
 * Decodes conference-instance bytes for two emoji events and sends them different ways. Received
 * reactions go out to all registered ProcessEmojiUniversalUISinkObserver instances, while emoji
 * status queries go to the injected ProcessEmojiUniversalUIImpl. The singleton owns an
 * ObserverDispatcher for the first path and an ImplDelegate for the second, so observe/unobserve
 * and inject/uninject manage separate state. If either event's bytes decode to null, the event is
 * dropped before it is logged.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.impl.ImplInjectable
import us.zoom.component.sdk.meetingsdk.api.impl.universalui.ProcessEmojiUniversalUIImpl
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.ProcessEmojiUniversalUISinkObserver
import us.zoom.component.sdk.meetingsdk.impl.ImplDelegate
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

/**
 * Sink for Process Emoji Universal UI.
 */
@Keep
object ZmProcessEmojiUniversalUISink : ObservableSink<ProcessEmojiUniversalUISinkObserver>, ImplInjectable<ProcessEmojiUniversalUIImpl> {

    private const val TAG = "ZmRaiseHandUniversalUISink"

    private val dispatcher = ObserverDispatcher<ProcessEmojiUniversalUISinkObserver>("ZmProcessEmojiUniversalUISink")
    /**
     * This is the target for OnQueryEmojiStatus. inject and uninject change only this delegate and
     * never touch the observer list.
     */
    private val implDelegate = ImplDelegate<ProcessEmojiUniversalUIImpl>("IZmProcessEmojiUniversalUIImpl")

    override fun inject(impl: ProcessEmojiUniversalUIImpl) {
        implDelegate.inject(impl)
    }

    override fun uninject() {
        implDelegate.uninject()
    }

    override fun observe(observer: ProcessEmojiUniversalUISinkObserver) {
        dispatcher.observe(observer)
    }

    override fun unobserve(observer: ProcessEmojiUniversalUISinkObserver) {
        dispatcher.unobserve(observer)
    }

    /**
     * The block's result comes back as R?, and what happens when nothing is injected is decided
     * inside ImplDelegate. OnQueryEmojiStatus ignores the returned value.
     */
    override fun <R> delegateToImpl(block: (ProcessEmojiUniversalUIImpl) -> R): R? {
        return implDelegate.delegateToImpl(block)
    }

    override fun dispatchToObservers(block: (ProcessEmojiUniversalUISinkObserver) -> Unit) {
        dispatcher.dispatchToObservers(block)
    }

    private fun ByteArray.toConfInstInfoDelegate(): ConfInstInfo? =
        ConfInstCodec.decode(this)

    fun OnProcessEmojiReactionReceived(
        confInstBytes: ByteArray,
        isMyself: Boolean,
        reactionType: Int,
        senderID: Long,
        senderName: String,
        emojiContent: String,
        emojiCategory: Int
    ) {
        // Undecodable instance bytes drop the reaction. All other arguments pass through unchanged
        // and in the same order.
        val confInstInfo = confInstBytes.toConfInstInfoDelegate() ?: return
        Logger2.info(
            TAG,
            "OnRaiseHandIndexArrayChanged called, confInstInfo=$confInstInfo, " +
                "isMyself=$isMyself, reactionType=$reactionType, senderID=$senderID, " +
                "senderName=$senderName, emojiContent=$emojiContent, emojiCategory=$emojiCategory"
        )
        // The bytes are decoded once, so each observer receives the same ConfInstInfo object.
        dispatchToObservers { observer ->
            observer.onProcessEmojiReactionReceived(
                confInstInfo,
                isMyself,
                reactionType,
                senderID,
                senderName,
                emojiContent,
                emojiCategory
            )
        }
    }

    fun OnQueryEmojiStatus(
        confInstBytes: ByteArray,
        emojiContent: String,
        emojiCategory: Int
    ) {
        val confInstInfo = confInstBytes.toConfInstInfoDelegate() ?: return
        Logger2.info(
            TAG,
            "OnRaiseHandIndexArrayChanged called, confInstInfo=$confInstInfo, " +
                "emojiContent=$emojiContent, emojiCategory=$emojiCategory"
        )
        // A status query is handed only to the injected implementation, and registered observers
        // are not notified of it.
        delegateToImpl { impl ->
            impl.onQueryEmojiStatus(confInstInfo, emojiContent, emojiCategory)
        }
    }
}
