/*
 * Turns incoming webinar attendee and Q&A events into calls on WebinarAttendeeUIObserver
 * instances. Each event arrives as a serialized conference-instance byte array plus event
 * arguments. Every entry point follows the same order: decode the bytes into a ConfInstInfo, stop
 * silently if decoding yields null, write one log line, then hand a block to the dispatcher. The
 * singleton holds one ObserverDispatcher, which is the only state here and is shared by
 * registration, removal and dispatch. An observer added through observe receives an event only if
 * it is registered when that event's dispatch runs.
 */
package us.zoom.component.sdk.meetingsdk.sink.webinar

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.webinar.WebinarAttendeeUIObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmAttendeeUISink : ObservableSink<WebinarAttendeeUIObserver> {
    /**
     * Log tag used by every handler below; it differs from the name given to the dispatcher, so
     * the two show up under different labels.
     */
    private const val TAG = "ZmAttendeeUISink"
    /**
     * The single observer registry behind observe, unobserve and dispatchToObservers; all three
     * share it, so registration and delivery stay consistent.
     */
    private val delegate = ObserverDispatcher<WebinarAttendeeUIObserver>("AttendeeUISink")

    /**
     * Registration is passed straight to the dispatcher; how duplicates and ordering are handled
     * is decided there.
     */
    override fun observe(observer: WebinarAttendeeUIObserver) {
        delegate.observe(observer)
    }

    /**
     * Removal also goes through the same dispatcher, so a removed observer receives no event
     * dispatched afterwards.
     */
    override fun unobserve(observer: WebinarAttendeeUIObserver) {
        delegate.unobserve(observer)
    }

    /**
     * Each handler funnels its byte payload through this one method, so a payload that fails to
     * decode takes the same path everywhere. A null result makes the handler return before logging
     * or dispatching, so observers never see that event.
     */
    private fun decode(bytes: ByteArray): ConfInstInfo? {
        return ConfInstCodec.decode(bytes)
    }

    /**
     * bConnectSuccess is passed on unchanged. A failed connect with true decoded bytes still
     * reaches observers as onConnectResult(info, false).
     */
    fun NotifyConnectResult(confInstBytes: ByteArray, bConnectSuccess: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        // Logging comes after the decode check, so an event whose bytes fail to decode leaves no
        // log line here.
        Logger2.log(
            TAG,
            "NotifyConnectResult called, confInstInfo=${confInstInfo}, bConnectSuccess=${bConnectSuccess}"
        )
        // The lambda's receiver is a WebinarAttendeeUIObserver, so onConnectResult is called on
        // each observer the dispatcher passes in, and confInstInfo is captured from this call.
        dispatchToObservers {
            onConnectResult(confInstInfo, bConnectSuccess)
        }
    }

    /**
     * NotifyConnectStart carries only the instance info, so observers learn which conference is
     * connecting and nothing else.
     */
    fun NotifyConnectStart(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyConnectStart called, confInstInfo=${confInstInfo}")
        dispatchToObservers {
            onConnectStart(confInstInfo)
        }
    }

    /**
     * answerID and bSuccess are passed through as given, and no check is made that the ID is
     * non-empty.
     */
    fun OnAddAnswer(confInstBytes: ByteArray, answerID: String, bSuccess: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnAddAnswer called, confInstInfo=${confInstInfo}, answerID=${answerID}, bSuccess=${bSuccess}"
        )
        dispatchToObservers {
            onAddAnswer(confInstInfo, answerID, bSuccess)
        }
    }

    fun OnAddQuestion(confInstBytes: ByteArray, questionID: String, bSuccess: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnAddQuestion called, confInstInfo=${confInstInfo}, questionID=${questionID}, bSuccess=${bSuccess}"
        )
        dispatchToObservers {
            onAddQuestion(confInstInfo, questionID, bSuccess)
        }
    }

    fun OnAnswerSenderNameChanged(confInstBytes: ByteArray, senderJID: String, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnAnswerSenderNameChanged called, confInstInfo=${confInstInfo}, senderJID=${senderJID}, questionID=${questionID}"
        )
        dispatchToObservers {
            onAnswerSenderNameChanged(confInstInfo, senderJID, questionID)
        }
    }

    /**
     * nodeID names the attendee whose audio encryption state changed, and audioUnencrypted is the
     * new state, forwarded unchanged.
     */
    fun OnAttendeeAudioUnencryptedStatusChanged(
        confInstBytes: ByteArray,
        nodeID: Long,
        audioUnencrypted: Boolean
    ) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnAttendeeAudioUnencryptedStatusChanged called, confInstInfo=${confInstInfo}, nodeID=${nodeID}, audioUnencrypted=$audioUnencrypted"
        )
        dispatchToObservers {
            onAttendeeAudioUnencryptedStatusChanged(confInstInfo, nodeID, audioUnencrypted)
        }
    }

    /**
     * qaBuddyListAction is a raw Int that this method neither checks nor maps, so observers must
     * interpret its values.
     */
    fun OnAttendeeUserListUpdated(confInstBytes: ByteArray, qaBuddyListAction: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnAttendeeUserListUpdated called, confInstInfo=${confInstInfo}, qaBuddyListAction=${qaBuddyListAction}"
        )
        dispatchToObservers {
            onAttendeeUserListUpdated(confInstInfo, qaBuddyListAction)
        }
    }

    fun OnChattedAttendeeUpdated(confInstBytes: ByteArray, nodeID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnChattedAttendeeUpdated called, confInstInfo=${confInstInfo}, nodeID=${nodeID}"
        )
        dispatchToObservers {
            onChattedAttendeeUpdated(confInstInfo, nodeID)
        }
    }

    fun OnQuestionMarkedAsAnswered(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnQuestionMarkedAsAnswered called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onQuestionMarkedAsAnswered(confInstInfo, questionID)
        }
    }

    fun OnQuestionMarkedAsDismissed(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnQuestionMarkedAsDismissed called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onQuestionMarkedAsDismissed(confInstInfo, questionID)
        }
    }

    /**
     * OnReceiveAnswer and OnReceiveQuestion below take the same shape: a decoded instance plus one
     * ID string passed straight through.
     */
    fun OnReceiveAnswer(confInstBytes: ByteArray, answerID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnReceiveAnswer called, confInstInfo=${confInstInfo}, answerID=${answerID}")
        dispatchToObservers {
            onReceiveAnswer(confInstInfo, answerID)
        }
    }

    fun OnReceiveQuestion(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnReceiveQuestion called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onReceiveQuestion(confInstInfo, questionID)
        }
    }

    /**
     * OnRefreshQAUI carries no ID, so an observer gets only the conference instance to refresh
     * against.
     */
    fun OnRefreshQAUI(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRefreshQAUI called, confInstInfo=${confInstInfo}")
        dispatchToObservers {
            onRefreshQAUI(confInstInfo)
        }
    }

    fun OnReopenQuestion(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnReopenQuestion called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onReopenQuestion(confInstInfo, questionID)
        }
    }

    /**
     * orderChanged tells observers whether the revoke changed the question ordering. For example,
     * false lets an observer update a count without re-sorting.
     */
    fun OnRevokeUpvoteQuestion(confInstBytes: ByteArray, questionID: String, orderChanged: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnRevokeUpvoteQuestion called, confInstInfo=${confInstInfo}, questionID=${questionID}, orderChanged=${orderChanged}"
        )
        dispatchToObservers {
            onRevokeUpvoteQuestion(confInstInfo, questionID, orderChanged)
        }
    }

    /**
     * Mirrors OnRevokeUpvoteQuestion, with the same argument meanings, for an added upvote.
     */
    fun OnUpvoteQuestion(confInstBytes: ByteArray, questionID: String, orderChanged: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnUpvoteQuestion called, confInstInfo=${confInstInfo}, questionID=${questionID}, orderChanged=${orderChanged}"
        )
        dispatchToObservers {
            onUpvoteQuestion(confInstInfo, questionID, orderChanged)
        }
    }

    /**
     * OnUserComposing and OnUserEndComposing carry the same questionID, which lets an observer
     * pair a start with its end.
     */
    fun OnUserComposing(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnUserComposing called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onUserComposing(confInstInfo, questionID)
        }
    }

    /**
     * The log line records only answerIDs.size, so the IDs themselves never reach the log. An
     * empty list is still dispatched, and the log shows size=0.
     */
    fun OnUserDeleteAnswers(confInstBytes: ByteArray, operatorJID: String, answerIDs: List<String>) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnUserDeleteAnswers called, confInstInfo=${confInstInfo}, operatorJID=${operatorJID}, answerIDs.size=${answerIDs.size}"
        )
        dispatchToObservers {
            onUserDeleteAnswers(confInstInfo, operatorJID, answerIDs)
        }
    }

    /**
     * Handled the same way as OnUserDeleteAnswers. The list reference goes to observers as it was
     * passed in.
     */
    fun OnUserDeleteQuestions(confInstBytes: ByteArray, operatorJID: String, questionIDs: List<String>) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnUserDeleteQuestions called, confInstInfo=${confInstInfo}, operatorJID=${operatorJID}, questionIDs.size=${questionIDs.size}"
        )
        dispatchToObservers {
            onUserDeleteQuestions(confInstInfo, operatorJID, questionIDs)
        }
    }

    fun OnUserEndComposing(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnUserEndComposing called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onUserEndComposing(confInstInfo, questionID)
        }
    }

    /**
     * OnUserEndLiving and OnUserLivingReply both key on questionID, with no other state kept here.
     */
    fun OnUserEndLiving(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnUserEndLiving called, confInstInfo=${confInstInfo}, questionID=${questionID}")
        dispatchToObservers {
            onUserEndLiving(confInstInfo, questionID)
        }
    }

    /**
     * Separate from OnAttendeeUserListUpdated: this variant carries no action code, only the
     * instance.
     */
    fun OnUserListUpdated(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnUserListUpdated called, confInstInfo=${confInstInfo}")
        dispatchToObservers {
            onUserListUpdated(confInstInfo)
        }
    }

    fun OnUserLivingReply(confInstBytes: ByteArray, questionID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnUserLivingReply called, confInstInfo=${confInstInfo}, questionID=${questionID}"
        )
        dispatchToObservers {
            onUserLivingReply(confInstInfo, questionID)
        }
    }

    /**
     * nodeID identifies the attendee, and bInCompanionMode is the new mode, forwarded without
     * comparison to any earlier value.
     */
    fun OnWebinarAttendeeCompanionModeChanged(
        confInstBytes: ByteArray,
        nodeID: Long,
        bInCompanionMode: Boolean
    ) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnWebinarAttendeeCompanionModeChanged called, confInstInfo=${confInstInfo}, nodeID=${nodeID}, bInCompanionMode=${bInCompanionMode}"
        )
        dispatchToObservers {
            onWebinarAttendeeCompanionModeChanged(confInstInfo, nodeID, bInCompanionMode)
        }
    }

    /**
     * isGuest is the attendee's new guest status. No earlier value is stored, so repeated
     * identical events are each dispatched.
     */
    fun OnWebinarAttendeeGuestStatusChanged(confInstBytes: ByteArray, nodeID: Long, isGuest: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(
            TAG,
            "OnWebinarAttendeeGuestStatusChanged called, confInstInfo=${confInstInfo}, nodeID=${nodeID}, isGuest=${isGuest}"
        )
        dispatchToObservers {
            onWebinarAttendeeGuestStatusChanged(confInstInfo, nodeID, isGuest)
        }
    }

    /**
     * The lower-hand and raised-hand handlers are separate events, and this object does not track
     * hand state. A lower with no earlier raise is still dispatched.
     */
    fun OnWebinarAttendeeLowerHand(confInstBytes: ByteArray, nodeID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnWebinarAttendeeLowerHand called, confInstInfo=${confInstInfo}, nodeID=${nodeID}")
        dispatchToObservers {
            onWebinarAttendeeLowerHand(confInstInfo, nodeID)
        }
    }

    fun OnWebinarAttendeeRaisedHand(confInstBytes: ByteArray, nodeID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnWebinarAttendeeRaisedHand called, confInstInfo=${confInstInfo}, nodeID=${nodeID}")
        dispatchToObservers {
            onWebinarAttendeeRaisedHand(confInstInfo, nodeID)
        }
    }

    /**
     * Every handler above routes through this method, which in turn defers to the shared
     * dispatcher. Since it is public, other code can also push arbitrary blocks to the same
     * observers.
     */
    override fun dispatchToObservers(block: WebinarAttendeeUIObserver.() -> Unit) {
        delegate.dispatchToObservers(block)
    }
}
