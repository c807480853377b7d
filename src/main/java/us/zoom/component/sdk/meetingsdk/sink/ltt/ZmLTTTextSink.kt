/*
 * Receives events that arrive as an encoded conference-instance byte array plus event-specific
 * values, turns the bytes into a ConfInstInfo through ConfInstCodec, logs the call and passes it
 * on to the LttTextObserver instances registered on this singleton. All registration and fan-out
 * goes through one shared ObserverDispatcher, so observers added with observe receive every later
 * event until unobserve is called. Each event method first decodes and only acts on a non-null
 * result. The roster-language method is the one path that logs without notifying anyone.
 */
package us.zoom.component.sdk.meetingsdk.sink.ltt

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.ltt.LttTextObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmLTTTextSink : ObservableSink<LttTextObserver> {

    private const val TAG = "ZmLTTTextSink"
    /**
     * This single dispatcher holds the observer set for the whole process, since the object is a
     * singleton; its label differs from TAG, so dispatcher output and this object's log lines
     * carry different names.
     */
    private val delegate = ObserverDispatcher<LttTextObserver>("LTTTextSink")

    override fun observe(observer: LttTextObserver) {
        delegate.observe(observer)
    }

    override fun unobserve(observer: LttTextObserver) {
        delegate.unobserve(observer)
    }

    /**
     * Hands block to the dispatcher unchanged; block is applied to each observer the dispatcher
     * holds, so event methods build one lambda and never touch observers directly.
     */
    override fun dispatchToObservers(block: (LttTextObserver) -> Unit) {
        delegate.dispatchToObservers(block)
    }

    fun SinkSub(
        confInstBytes: ByteArray,
        language: Int,
        source: Int,
        success: Boolean
    ) {
        // If decode returns null, the whole also block is skipped: nothing is logged and no
        // observer is called, so undecodable bytes drop the event silently.
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "SinkSub called," +
                        " confInstInfo=$confInstInfo," +
                        " language=$language, " +
                        "source=$source, " +
                        "success=$success",
            )
            // The decoded confInstInfo is captured once and the same instance is handed to every
            // observer.
            dispatchToObservers { it.onSinkSub(confInstInfo, language, source, success) }
        }
    }

    fun OnStartLTTRequestReceived(
        confInstBytes: ByteArray,
        userFrom: Long,
        enableTranslation: Boolean
    ) {
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnStartLTTRequestReceived called," +
                        " confInstInfo=$confInstInfo," +
                        " userFrom=$userFrom, " +
                        "enableTranslation=$enableTranslation",
            )
            // userFrom is passed through as a raw Long; it is not checked or looked up before
            // observers get it.
            dispatchToObservers { it.onStartLttRequestReceived(confInstInfo, userFrom, enableTranslation) }
        }
    }

    fun OnStartLTTRequestApproved(confInstBytes: ByteArray) {
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnStartLTTRequestApproved called," +
                        " confInstInfo=$confInstInfo",
            )
            dispatchToObservers { it.onStartLttRequestApproved(confInstInfo) }
        }
    }

    fun OnEventSpeakingLanguageIncorrect(
        confInstBytes: ByteArray,
        configuredLanguage: Int,
        potentialLanguage: Int
    ) {
        // The two language values are passed through as plain Ints without any range check; for
        // example, configuredLanguage 1 and potentialLanguage 2 reach observers exactly as given.
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnEventSpeakingLanguageIncorrect called," +
                        " confInstInfo=$confInstInfo," +
                        " configuredLanguage=$configuredLanguage," +
                        " potentialLanguage=$potentialLanguage",
            )
            dispatchToObservers {
                it.onSpeakingLanguageIncorrect(
                    confInstInfo,
                    configuredLanguage,
                    potentialLanguage
                )
            }
        }
    }

    fun OnMeetingSpeakingLanguageUpdated(
        confInstBytes: ByteArray,
        newLanguage: Int,
        oldLanguage: Int
    ) {
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnMeetingSpeakingLanguageUpdated called," +
                        " confInstInfo=$confInstInfo," +
                        " newLanguage=$newLanguage," +
                        " oldLanguage=$oldLanguage",
            )
            dispatchToObservers {
                it.onMeetingSpeakingLanguageUpdated(
                    confInstInfo,
                    newLanguage,
                    oldLanguage
                )
            }
        }
    }

    fun OnASRIdentifiedSpeakingLanguage(confInstBytes: ByteArray, speakingLanguage: Int) {
        // The log line omits speakingLanguage, although observers still receive it.
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnASRIdentifiedSpeakingLanguage called," +
                        " confInstInfo=$confInstInfo",
            )
            dispatchToObservers { it.onAsrIdentifiedSpeakingLanguage(confInstInfo, speakingLanguage) }
        }
    }

    fun OnLTTTextMessageReceived(
        confInstBytes: ByteArray,
        contentArray: ByteArray,
        op: Int
    ) {
        // contentArray is neither decoded nor logged here; observers get the raw bytes together
        // with op, and only op appears in the log.
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnLTTTextMessageReceived called," +
                        " confInstInfo=$confInstInfo," +
                        " op=$op",
            )
            dispatchToObservers {
                // Unlike the other observer callbacks, this one is named with a leading capital on
                // the LttTextObserver interface.
                it.OnLTTTextMessageReceived(
                    confInstInfo,
                    contentArray,
                    op
                )
            }
        }
    }

    fun OnStatusUpdated(confInstBytes: ByteArray, status: Int) {
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnStatusUpdated called," +
                        " confInstInfo=$confInstInfo," +
                        " status=$status",
            )
            dispatchToObservers { it.onStatusUpdated(confInstInfo, status) }
        }
    }

    fun OnMeetingSpeakingLanguageUpdatedByUser(confInstBytes: ByteArray, newLanguage: Int) {
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnMeetingSpeakingLanguageUpdatedByUser called," +
                        " confInstInfo=$confInstInfo," +
                        " newLanguage=$newLanguage",
            )
            dispatchToObservers { it.onMeetingSpeakingLanguageUpdatedByUser(confInstInfo, newLanguage) }
        }
    }

    // Only logged; observers are not notified.
    fun OnMeetingSpeakingLanguageUpdatedByRoster(confInstBytes: ByteArray, newLanguage: Int) {
        // Decoding still runs, so a null result suppresses even this log line; newLanguage is
        // accepted but appears neither in the log nor anywhere else.
        confInstBytes.decode()?.also { confInstInfo ->
            Logger2.log(
                TAG,
                "OnMeetingSpeakingLanguageUpdatedByRoster called," +
                        " confInstInfo=$confInstInfo",
            )
        }
    }

    /**
     * Every event method relies on this helper, and its nullable return is what lets them skip
     * events through ?.also.
     */
    private fun ByteArray.decode(): ConfInstInfo? = ConfInstCodec.decode(this)

}
