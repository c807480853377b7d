/*
 * Acts as a single WaitingRoomCallback that relays each incoming waiting-room event to the
 * observers held by the injected ObserverDispatcher. Every override wraps the matching observer
 * call in a lambda passed to dispatchToObservers, so arguments travel unchanged and this class
 * keeps no state of its own. The dispatcher, not this class, decides which observers run and in
 * what order.
 */
package us.zoom.component.features.joinflow.waitingroom.business

import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

// Forwards each waiting-room callback to every observer registered with the dispatcher.
class ZmWaitingRoomInterfaceImpl(
    private val dispatcher: ObserverDispatcher<WaitingRoomCallback>
) : WaitingRoomCallback {

    /**
     * The user ID is relayed as received, with no lookup or validation before dispatch.
     */
    override fun onNameChanged(userID: Long) {
        dispatcher.dispatchToObservers {
            it.onNameChanged(userID)
        }
    }

    /**
     * The percentage is not clamped or checked here, so any out-of-range value reaches observers
     * as is.
     */
    override fun updateVideoDownloadProgress(percentage: Int) {
        dispatcher.dispatchToObservers {
            it.updateVideoDownloadProgress(percentage)
        }
    }

    override fun onCameraListUpdated() {
        dispatcher.dispatchToObservers {
            it.onCameraListUpdated()
        }
    }

    override fun onPresetAudioStatusChanged() {
        dispatcher.dispatchToObservers {
            it.onPresetAudioStatusChanged()
        }
    }

    override fun onPresetVideoStatusChanged() {
        dispatcher.dispatchToObservers {
            it.onPresetVideoStatusChanged()
        }
    }

    override fun updateViewType() {
        dispatcher.dispatchToObservers {
            it.updateViewType()
        }
    }

    override fun updateState() {
        dispatcher.dispatchToObservers {
            it.updateState()
        }
    }

    override fun hideWaitingRoom() {
        dispatcher.dispatchToObservers {
            it.hideWaitingRoom()
        }
    }

    override fun waitingRoomCountdown() {
        dispatcher.dispatchToObservers {
            it.waitingRoomCountdown()
        }
    }

    override fun updateWaitingRoomSplashData() {
        dispatcher.dispatchToObservers {
            it.updateWaitingRoomSplashData()
        }
    }

    override fun updateUnreadMsgCount() {
        dispatcher.dispatchToObservers {
            it.updateUnreadMsgCount()
        }
    }

    /**
     * The silent-mode flag is forwarded without being stored, so this class cannot report the
     * current mode later.
     */
    override fun onSilentModeChanged(inSilentMode: Boolean) {
        dispatcher.dispatchToObservers {
            it.onSilentModeChanged(inSilentMode)
        }
    }

    /**
     * Both flags are relayed in the same positional order and are not combined here, so a failed
     * check still delivers its isGuest value.
     */
    override fun onVerifyMyGuestRoleResult(success: Boolean, isGuest: Boolean) {
        dispatcher.dispatchToObservers {
            it.onVerifyMyGuestRoleResult(success, isGuest)
        }
    }

    override fun onWaitingRoomVisible() {
        dispatcher.dispatchToObservers {
            it.onWaitingRoomVisible()
        }
    }

    override fun onWaitingRoomAvailable() {
        dispatcher.dispatchToObservers {
            it.onWaitingRoomAvailable()
        }
    }

    override fun onConfStatusCancel() {
        dispatcher.dispatchToObservers {
            it.onConfStatusCancel()
        }
    }

    override fun onStateRestart() {
        dispatcher.dispatchToObservers {
            it.onStateRestart()
        }
    }

    /**
     * This event is relayed like every other one, and this class does nothing further on release,
     * such as clearing the dispatcher.
     */
    override fun onConfInstReleased() {
        dispatcher.dispatchToObservers {
            it.onConfInstReleased()
        }
    }
}
