package org.kp.tpmg.ttg.mdozoomsdk.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Values the video visit screens share with the rest of the app: the running-late note that the
 * appointment screens store for the meeting screen.
 */
class PreferenceHolder private constructor() {

    var runningLateMessage: String = ""

    /**
     * Whether the app is in the foreground, from the process lifecycle.
     */
    class AppVisibility private constructor() {

        fun getAppVisibility(): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        companion object {
            private val instance = AppVisibility()

            @JvmStatic
            fun getInstance(): AppVisibility = instance
        }
    }

    companion object {
        private val instance = PreferenceHolder()

        @JvmStatic
        fun getInstance(): PreferenceHolder = instance
    }
}
