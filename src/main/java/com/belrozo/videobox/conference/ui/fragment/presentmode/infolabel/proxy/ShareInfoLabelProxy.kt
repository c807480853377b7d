/*
 * Holds the latest waiting, paused and share user texts plus the toolbar visibility, and fans each
 * change out to the registered listeners. Every setter stores the new value and notifies only when
 * it differs from the current one. Views that attach later can read these properties to catch up,
 * while already registered views get the pushed updates.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy

class ShareInfoLabelProxy {

    private val listeners: MutableList<ShareInfoLabelListener> = ArrayList()

    /**
     * Supplies the text used in the paused or started accessibility announcement; when it is null,
     * no announcement is made.
     */
    var infoProvider: (() -> String?)? = null

    var waitingInfoContent: String? = null
        set(value) {
            // Assigning the same value twice, e.g. "A" then "A", notifies once; assigning null
            // when the value is already null notifies no one.
            if (field != value) {
                field = value
                notifyAllListener {
                    onWaitingInfoChanged(value)
                }
            }
        }

    var pausedInfoContent: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyAllListener {
                    onPausedInfoChanged(value)
                }
            }
        }

    var shareUserInfoContent: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyAllListener {
                    onShareUserInfoChanged(value)
                }
            }
        }

    var toolbarVisibility: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyAllListener {
                    onToolbarVisibilityChanged(value)
                }
            }
        }

    fun addListener(listener: ShareInfoLabelListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ShareInfoLabelListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    private fun notifyAllListener(block: ShareInfoLabelListener.() -> Unit) {
        listeners.forEach {
            it.block()
        }
    }
}
