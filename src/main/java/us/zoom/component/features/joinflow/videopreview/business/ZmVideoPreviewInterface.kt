/*
 * Relays video-preview callbacks. The class implements VideoPreviewObserver itself and hands each
 * call, with its arguments unchanged, to the injected dispatcher's dispatchToObservers, which runs
 * the same method on the observers it holds. It keeps no state, so call order and threading come
 * from the caller and the dispatcher.
 */
package us.zoom.component.features.joinflow.videopreview.business

import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

/**
 * Observers are added through the dispatcher, since this class offers no way to register them.
 */
class ZmVideoPreviewInterface(
    private val dispatcher: ObserverDispatcher<VideoPreviewObserver>,
) : VideoPreviewObserver {

    companion object {
        private const val TAG = "ZmVideoPreviewInterface"
    }

    /**
     * The option code is passed through without checks, so its meaning is set by whoever raises
     * the callback.
     */
    override fun onSettingStatusChanged(settingOption: Int) {
        dispatcher.dispatchToObservers {
            it.onSettingStatusChanged(settingOption)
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

    override fun onGPUInfoObtained() {
        dispatcher.dispatchToObservers {
            it.onGPUInfoObtained()
        }
    }

    override fun onDownLoadTempVBStatus(status: Int) {
        dispatcher.dispatchToObservers {
            it.onDownLoadTempVBStatus(status)
        }
    }

    /**
     * The action value is forwarded as is, and no rotation is applied here.
     */
    override fun onMyVideoRotationChanged(action: Int) {
        dispatcher.dispatchToObservers {
            it.onMyVideoRotationChanged(action)
        }
    }
}
