package us.zoom.component.features.joinflow.waitingroom.business

import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback

// Forwards each waiting-room callback to every observer registered with the dispatcher.
class ZmWaitingRoomInterfaceImpl(
    private val dispatcher: ObserverDispatcher
) : WaitingRoomCallback {

    override fun onNameChanged(userID: Long) {
        // Kotlin binds a bare call in the block to the block's own receiver, if it has one, before
        // this class's method of the same name. The other callbacks rely on the same binding.
        dispatcher.dispatchToObservers {
            onNameChanged(userID)
        }
    }

    override fun updateVideoDownloadProgress(percentage: Int) {
        dispatcher.dispatchToObservers {
            updateVideoDownloadProgress(percentage)
        }
    }

    override fun onCameraListUpdated() {
        dispatcher.dispatchToObservers {
            onCameraListUpdated()
        }
    }

    override fun onPresetAudioStatusChanged() {
        dispatcher.dispatchToObservers {
            onPresetAudioStatusChanged()
        }
    }

    override fun onPresetVideoStatusChanged() {
        dispatcher.dispatchToObservers {
            onPresetVideoStatusChanged()
        }
    }

    override fun updateViewType() {
        dispatcher.dispatchToObservers {
            updateViewType()
        }
    }

    override fun updateState() {
        dispatcher.dispatchToObservers {
            updateState()
        }
    }

    override fun hideWaitingRoom() {
        dispatcher.dispatchToObservers {
            hideWaitingRoom()
        }
    }

    override fun waitingRoomCountdown() {
        dispatcher.dispatchToObservers {
            waitingRoomCountdown()
        }
    }

    override fun updateWaitingRoomSplashData() {
        dispatcher.dispatchToObservers {
            updateWaitingRoomSplashData()
        }
    }

    override fun updateUnreadMsgCount() {
        dispatcher.dispatchToObservers {
            updateUnreadMsgCount()
        }
    }

    override fun onSilentModeChanged(inSilentMode: Boolean) {
        dispatcher.dispatchToObservers {
            onSilentModeChanged(inSilentMode)
        }
    }

    override fun onVerifyMyGuestRoleResult(success: Boolean, isGuest: Boolean) {
        // Both flags are passed in the order received, so observers can read isGuest in light of
        // success.
        dispatcher.dispatchToObservers {
            onVerifyMyGuestRoleResult(success, isGuest)
        }
    }
}
