/*
 * Decodes each incoming sign-language interpretation event's conference-instance bytes, logs the
 * call, then forwards the decoded info and the remaining arguments to observers through
 * dispatchToObservers. Observer registration and dispatch come from the ObserverDispatcher
 * delegate. Each handler follows the same decode, log, dispatch order.
 */
package us.zoom.component.sdk.meetingsdk.sink.interpretation

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.interpretation.SignInterpretationObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

/**
 * Routes sign-language interpretation SDK events to [SignInterpretationObserver] instances.
 */
@Keep
object ZmSignInterpretationSink : ObservableSink<SignInterpretationObserver> by ObserverDispatcher("SignInterpretationSink") {

    private const val TAG = "ZmSignInterpretationSink"

    /**
     * Yields null whenever ConfInstCodec yields null, and every handler treats that as a reason to
     * drop the event.
     */
    private fun decode(bytes: ByteArray): ConfInstInfo? =
        ConfInstCodec.decode(bytes)

    fun OnSignLanguageInterpretationStatusChange(
        confInstBytes: ByteArray,
        oldStatus: Int,
        newStatus: Int
    ) {
        // On a null decode this returns before logging, so the event leaves no log line and
        // reaches no observer.
        val confInst = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnSignLanguageInterpretationStatusChange called, confInstInfo=$confInst, oldStatus=$oldStatus, newStatus=$newStatus"
        )
        dispatchToObservers {
            it.onSignLanguageInterpretationStatusChange(confInst, oldStatus, newStatus)
        }
    }

    fun OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(
        confInstBytes: ByteArray,
        userIDArray: LongArray,
        isAllowTalkArray: BooleanArray
    ) {
        // The two arrays are forwarded as received, with no length check here, so observers must
        // pair user IDs and flags by index themselves.
        val confInst = decode(confInstBytes) ?: return
        // Only the conference info is logged here, not the arrays.
        Logger2.log(
            TAG,
            "OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged called, confInstInfo=$confInst"
        )
        dispatchToObservers {
            it.onBatchSignLanguageInterpreterAllowedToTalkStatusChanged(confInst, userIDArray, isAllowTalkArray)
        }
    }

    fun OnBatchSignLanguageInterpreterUserStatusChanged(
        confInstBytes: ByteArray,
        userIDArray: LongArray,
        optionsArray: LongArray
    ) {
        val confInst = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnBatchSignLanguageInterpreterUserStatusChanged called, confInstInfo=$confInst"
        )
        dispatchToObservers {
            it.onBatchSignLanguageInterpreterUserStatusChanged(confInst, userIDArray, optionsArray)
        }
    }
}
