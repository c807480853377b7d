package us.zoom.component.features.joinflow.videopreview.business

import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver

/**
 * Relays each preview callback through the dispatcher with its argument unchanged; no values are
 * checked or filtered here.
 */
class ZmVideoPreviewInterface(
    private val dispatcher: EventDispatcher,
) : VideoPreviewObserver {

    companion object {
        private const val TAG = "ZmVideoPreviewInterface"
    }

    /**
     * settingOption, status and action are forwarded as given, so observers must handle any value
     * themselves.
     */
    override fun onSettingStatusChanged(settingOption: Int) {
        dispatcher.dispatchToObservers {
            onSettingStatusChanged(settingOption)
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

    override fun onGPUInfoObtained() {
        dispatcher.dispatchToObservers {
            onGPUInfoObtained()
        }
    }

    override fun onDownLoadTempVBStatus(status: Int) {
        dispatcher.dispatchToObservers {
            onDownLoadTempVBStatus(status)
        }
    }

    override fun onMyVideoRotationChanged(action: Int) {
        dispatcher.dispatchToObservers {
            onMyVideoRotationChanged(action)
        }
    }
}
