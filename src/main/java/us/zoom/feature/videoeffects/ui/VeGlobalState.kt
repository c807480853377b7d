package us.zoom.feature.videoeffects.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** The video-effects pages' shared state: the page's top-right button, on or off. */
class VeGlobalState {
    private val topRightBtnState = MutableStateFlow(false)

    fun getTopRightBtnState(): MutableStateFlow<Boolean> = topRightBtnState
}
