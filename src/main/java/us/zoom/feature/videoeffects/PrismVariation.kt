package us.zoom.feature.videoeffects

import androidx.fragment.app.FragmentActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.feature.videoeffects.api.VideoEffectsApi
import us.zoom.feature.videoeffects.api.VideoEffectsSource
import us.zoom.feature.videoeffects.domain.VideoEffectsUseCase
import us.zoom.feature.videoeffects.ui.VeGlobalState
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsHomePage
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsHomePageController
import us.zoom.feature.videoeffects.utils.VideoEffectsUtils

/**
 * The video-effects feature's entry: the host that hands it the meeting's video-effects api, and
 * the page factory its screen uses.
 */
object PrismVariation {

    /** The api of the meeting that opened the video effects; the camera is switched through its settings. */
    class Host(val api: VideoEffectsApi) {
        fun getCameraSwitcher(): VideoEffectsSource = api.videoEffectsDataSource
    }

    private var host: Host? = null

    private val globalState = VeGlobalState()

    fun initialize(api: VideoEffectsApi) {
        host = Host(api)
    }

    fun getHost(): Host = checkNotNull(host) { "video effects not initialized" }

    /** The video-effects home page, shown by [activity]. */
    fun <T> createPage(activity: T): ZmAbsComposePage where T : FragmentActivity, T : ComposeHost {
        val api = getHost().api
        val controller = ZmVideoEffectsHomePageController(
            globalState,
            VideoEffectsUseCase(api),
            api.videoEffectsDataSource,
            api.videoEffectsEventTrackDataSource,
            api.callbackDataSource,
            VideoEffectsUtils(activity.applicationContext),
            activity.applicationContext,
        )
        return ZmVideoEffectsHomePage(controller, activity)
    }
}
