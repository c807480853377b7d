/*
 * Turns incoming callbacks that carry serialized byte arrays into typed values and fans each one
 * out to every registered UniversalUIObserver. A callback comes in one of four shapes: a
 * conference-instance payload alone, that payload plus a protobuf node-key list, a single protobuf
 * node key plus a user name, or no payload at all (or a plain Int). Each callback first decodes
 * its payload, then logs at debug level, then dispatches. A null decode result makes the callback
 * return early, so no observer sees that event. All observers live in one dispatcher owned by this
 * singleton, so observe and unobserve affect every callback at once.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.UniversalUIObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmPListUniversalUISink : ObservableSink<UniversalUIObserver> {

    /**
     * Serves both as the log tag for every message here and as the name given to the dispatcher.
     */
    private const val TAG = "ZmPListUniversalUISink"
    /**
     * Holds the one process-wide observer set. observe, unobserve and dispatchToObservers all
     * delegate here, so registering once subscribes an observer to every callback below.
     */
    private val dispatcher = ObserverDispatcher<UniversalUIObserver>(TAG)

    /**
     * Thin wrapper over ConfInstCodec. Callers treat a null result as "drop the event" and return
     * before logging or dispatching. Unlike the two node-key decoders, nothing is logged here on
     * null.
     */
    private fun decode(data: ByteArray): ConfInstInfo? = ConfInstCodec.decode(data)

    /**
     * Protobuf parseFrom throws on malformed input. Catching Exception turns any such failure into
     * one error log line and a null return. An empty array is valid protobuf and parses to a
     * message with default field values, so it yields a message rather than null.
     */
    private fun decodeNodeKey(data: ByteArray): ConfAppProtos.UuiPListNodeKeyProto? {
        return try {
            ConfAppProtos.UuiPListNodeKeyProto.parseFrom(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "decodeNodeKey(), parse UuiPListNodeKeyProto failed")
            null
        }
    }

    /**
     * Same pattern as decodeNodeKey, but for the list message. The whole list is handed to
     * observers as a single proto object rather than being split into individual keys.
     */
    private fun decodeNodeKeyList(data: ByteArray): ConfAppProtos.UuiPListNodeKeyListProto? {
        return try {
            ConfAppProtos.UuiPListNodeKeyListProto.parseFrom(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "decodeNodeKeyList(), parse UuiPListNodeKeyListProto failed")
            null
        }
    }

    /**
     * Template for the conference-only callbacks: decode, return on null, log the decoded value,
     * then dispatch. If ConfInstCodec yields null, the event vanishes with no log line from this
     * method.
     */
    fun OnAttendeeActionBarDisplayedActionsChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.debug(TAG, "OnAttendeeActionBarDisplayedActionsChanged called, confInstInfo=$confInstInfo")
        // The block's receiver is UniversalUIObserver, so the lowercase call is made on each
        // observer in turn by the dispatcher.
        dispatchToObservers {
            onAttendeeActionBarDisplayedActionsChanged(confInstInfo)
        }
    }

    fun OnParticipantActionBarDisplayedActionsChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.debug(TAG, "OnParticipantActionBarDisplayedActionsChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onParticipantActionBarDisplayedActionsChanged(confInstInfo)
        }
    }

    fun OnParticipantListDisplayedListChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.debug(TAG, "OnParticipantListDisplayedListChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onParticipantListDisplayedListChanged(confInstInfo)
        }
    }

    /**
     * The Int is forwarded unchanged, with no range check, and is not included in the log. There
     * is no decode step, so this callback always reaches dispatch.
     */
    fun OnPlistCoachMarkVisibilityUpdated(type: Int) {
        Logger2.debug(TAG, "OnPlistCoachMarkVisibilityUpdated called")
        dispatchToObservers {
            // Resolves to the observer's method, the lambda receiver being innermost
            OnPlistCoachMarkVisibilityUpdated(type)
        }
    }

    /**
     * The two decodes run in order, so a failed conference decode skips parsing the list entirely.
     * For example, valid conference bytes with malformed list bytes produce one error log from
     * decodeNodeKeyList and no dispatch; the already-decoded conference info is discarded.
     */
    fun OnPlistUserItemDisplayedActionsChanged(confInstBytes: ByteArray, nodeKeyListBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        val nodeKeys = decodeNodeKeyList(nodeKeyListBytes) ?: return
        // Only the conference info is logged; the node keys are left out of the message.
        Logger2.debug(TAG, "OnPlistUserItemDisplayedActionsChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onPlistUserItemDisplayedActionsChanged(confInstInfo, nodeKeys)
        }
    }

    /**
     * Same two-step decode and early return as OnPlistUserItemDisplayedActionsChanged; only the
     * observer method differs.
     */
    fun OnPlistUserItemDisplayedAvatarInfoChanged(confInstBytes: ByteArray, nodeKeyListBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        val nodeKeys = decodeNodeKeyList(nodeKeyListBytes) ?: return
        Logger2.debug(TAG, "OnPlistUserItemDisplayedAvatarInfoChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onPlistUserItemDisplayedAvatarInfoChanged(confInstInfo, nodeKeys)
        }
    }

    fun OnPlistUserItemDisplayedIconsChanged(confInstBytes: ByteArray, nodeKeyListBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        val nodeKeys = decodeNodeKeyList(nodeKeyListBytes) ?: return
        Logger2.debug(TAG, "OnPlistUserItemDisplayedIconsChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onPlistUserItemDisplayedIconsChanged(confInstInfo, nodeKeys)
        }
    }

    fun OnPlistUserItemDisplayedNameChanged(confInstBytes: ByteArray, nodeKeyListBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        val nodeKeys = decodeNodeKeyList(nodeKeyListBytes) ?: return
        Logger2.debug(TAG, "OnPlistUserItemDisplayedNameChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onPlistUserItemDisplayedNameChanged(confInstInfo, nodeKeys)
        }
    }

    fun OnPlistUserItemDisplayedRightHintChanged(confInstBytes: ByteArray, nodeKeyListBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        val nodeKeys = decodeNodeKeyList(nodeKeyListBytes) ?: return
        Logger2.debug(TAG, "OnPlistUserItemDisplayedRightHintChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onPlistUserItemDisplayedRightHintChanged(confInstInfo, nodeKeys)
        }
    }

    /**
     * Same conference-only shape as OnAttendeeActionBarDisplayedActionsChanged.
     */
    fun OnRemoveParticipantActionBarDisplayedActionsChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.debug(TAG, "OnRemoveParticipantActionBarDisplayedActionsChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onRemoveParticipantActionBarDisplayedActionsChanged(confInstInfo)
        }
    }

    /**
     * Template for the node-key callbacks: the key is parsed via decodeNodeKey, and a parse
     * failure logs an error and drops the event. userName is not checked and goes into the debug
     * log as it stands.
     */
    fun OnUiShouldHideRoomView(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldHideRoomView called, userName=$userName")
        dispatchToObservers {
            onUiShouldHideRoomView(node, userName)
        }
    }

    fun OnUiShouldOpenChat(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldOpenChat called, userName=$userName")
        dispatchToObservers {
            onUiShouldOpenChat(node, userName)
        }
    }

    /**
     * Has no payload, so nothing can stop the dispatch short of the dispatcher itself.
     */
    fun OnUiShouldOpenInviteWnd() {
        Logger2.debug(TAG, "OnUiShouldOpenInviteWnd called")
        dispatchToObservers {
            onUiShouldOpenInviteWnd()
        }
    }

    fun OnUiShouldPopAddProfilePictureDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopAddProfilePictureDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopAddProfilePictureDlg(node, userName)
        }
    }

    fun OnUiShouldPopBindWithAudioDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopBindWithAudioDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopBindWithAudioDlg(node, userName)
        }
    }

    fun OnUiShouldPopBindWithVideoDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopBindWithVideoDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopBindWithVideoDlg(node, userName)
        }
    }

    fun OnUiShouldPopChangeAppearanceDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopChangeAppearanceDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopChangeAppearanceDlg(node, userName)
        }
    }

    /**
     * Also payload-free, so it always reaches dispatch.
     */
    fun OnUiShouldPopClaimHostDlg() {
        Logger2.debug(TAG, "OnUiShouldPopClaimHostDlg called")
        dispatchToObservers {
            onUiShouldPopClaimHostDlg()
        }
    }

    fun OnUiShouldPopEditProfilePictureDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopEditProfilePictureDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopEditProfilePictureDlg(node, userName)
        }
    }

    fun OnUiShouldPopMakeCohostDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopMakeCohostDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopMakeCohostDlg(node, userName)
        }
    }

    fun OnUiShouldPopMakeHostDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopMakeHostDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopMakeHostDlg(node, userName)
        }
    }

    /**
     * The only OnUiShould callback that takes a conference payload instead of a node key. A decode
     * failure here is therefore silent, not logged.
     */
    fun OnUiShouldPopMuteAllDlg(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopMuteAllDlg called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            onUiShouldPopMuteAllDlg(confInstInfo)
        }
    }

    fun OnUiShouldPopRemoveDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopRemoveDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopRemoveDlg(node, userName)
        }
    }

    fun OnUiShouldPopRenameDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopRenameDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopRenameDlg(node, userName)
        }
    }

    fun OnUiShouldPopReportDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopReportDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopReportDlg(node, userName)
        }
    }

    fun OnUiShouldPopRoomSystemKeypadDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopRoomSystemKeypadDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopRoomSystemKeypadDlg(node, userName)
        }
    }

    /**
     * Payload-free like OnUiShouldOpenInviteWnd, so it is always dispatched.
     */
    fun OnUiShouldPopTurnOnMuteOnEntryDlg() {
        Logger2.debug(TAG, "OnUiShouldPopTurnOnMuteOnEntryDlg called")
        dispatchToObservers {
            onUiShouldPopTurnOnMuteOnEntryDlg()
        }
    }

    fun OnUiShouldPopUnbindAudioDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopUnbindAudioDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopUnbindAudioDlg(node, userName)
        }
    }

    fun OnUiShouldPopZoomPhoneKeypadDlg(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldPopZoomPhoneKeypadDlg called, userName=$userName")
        dispatchToObservers {
            onUiShouldPopZoomPhoneKeypadDlg(node, userName)
        }
    }

    /**
     * Takes the same arguments as OnUiShouldHideRoomView and follows the same decode-then-dispatch
     * steps, but reaches a different observer method.
     */
    fun OnUiShouldShowRoomView(nodeKeyBytes: ByteArray, userName: String) {
        val node = decodeNodeKey(nodeKeyBytes) ?: return
        Logger2.debug(TAG, "OnUiShouldShowRoomView called, userName=$userName")
        dispatchToObservers {
            onUiShouldShowRoomView(node, userName)
        }
    }

    /**
     * Adds the observer to the shared dispatcher. From then on it receives every callback in this
     * object, not just one kind.
     */
    override fun observe(observer: UniversalUIObserver) {
        dispatcher.observe(observer)
    }

    /**
     * Removes the observer from the shared dispatcher. After this it gets no further events from
     * any callback here.
     */
    override fun unobserve(observer: UniversalUIObserver) {
        dispatcher.unobserve(observer)
    }

    /**
     * Required by ObservableSink and therefore public. Besides the callbacks above, any holder of
     * this object can push an arbitrary block to all registered observers through it.
     */
    override fun dispatchToObservers(block: UniversalUIObserver.() -> Unit) {
        dispatcher.dispatchToObservers(block)
    }
}
