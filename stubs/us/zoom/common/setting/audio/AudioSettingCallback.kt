// Stand-in for the native audio engine's setting callback (the engine is not part of this build):
// it keeps the observers that the engine's events would reach; without the engine no event comes.
package us.zoom.common.setting.audio

import java.util.concurrent.CopyOnWriteArrayList

class AudioSettingCallback private constructor() {
    private val listeners = CopyOnWriteArrayList<AudioSettingListener>()

    fun observe(listener: AudioSettingListener) {
        listeners.addIfAbsent(listener)
    }

    fun unObserve(listener: AudioSettingListener) {
        listeners.remove(listener)
    }

    companion object {
        private val sharedInstance by lazy { AudioSettingCallback() }

        @JvmStatic
        fun getInstance(): AudioSettingCallback = sharedInstance
    }
}
