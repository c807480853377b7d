/**
 * Stand-in for the present-mode module, the renderer that draws the meeting's shared screens (no
 * engine runs here, so nothing shared is received or drawn). The viewer api takes what the share
 * viewer hands it and draws nothing; the fragment api hands out one plain, empty viewer fragment
 * and tells the status listeners when its view is created.
 */
package us.zoom.presentmode.common.api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller.PresentModeViewerStatusListener
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider.PresentModeInfoProvider
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider.RenderProvider
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider.ShareInfoProvider

class PrismVariation {

    interface Api {
        fun setIsPresenter(isPresenter: Boolean)
        fun setRenderProvider(provider: RenderProvider)
        fun setShareInfoProvider(provider: ShareInfoProvider)
        fun setPresentModeInfoProvider(provider: PresentModeInfoProvider)
        fun setWallpaper(wallpaperId: String, path: String)
        fun setShareSource(confInstType: Int, shareSourceId: Long)
        fun setShareContentSize(width: Int, height: Int, displayWidth: Int, displayHeight: Int)
        fun refreshShareSubscription()
    }

    interface FragmentApi {
        fun addViewerStatusListener(listener: PresentModeViewerStatusListener)
        fun removeViewerStatusListener(listener: PresentModeViewerStatusListener)
        fun getFragment(): Fragment?
    }

    private val listeners = mutableListOf<PresentModeViewerStatusListener>()

    private val viewerApi = object : Api {
        override fun setIsPresenter(isPresenter: Boolean) {}
        override fun setRenderProvider(provider: RenderProvider) {}
        override fun setShareInfoProvider(provider: ShareInfoProvider) {}
        override fun setPresentModeInfoProvider(provider: PresentModeInfoProvider) {}
        override fun setWallpaper(wallpaperId: String, path: String) {}
        override fun setShareSource(confInstType: Int, shareSourceId: Long) {}
        override fun setShareContentSize(width: Int, height: Int, displayWidth: Int, displayHeight: Int) {}
        override fun refreshShareSubscription() {}
    }

    private val fragmentApi = object : FragmentApi {
        private val fragment by lazy(LazyThreadSafetyMode.NONE) { ViewerFragment(listeners) }

        override fun addViewerStatusListener(listener: PresentModeViewerStatusListener) {
            if (listener !in listeners) {
                listeners.add(listener)
            }
        }

        override fun removeViewerStatusListener(listener: PresentModeViewerStatusListener) {
            listeners.remove(listener)
        }

        override fun getFragment(): Fragment = fragment
    }

    fun getViewerApi(): Api = viewerApi

    fun getFragmentApi(): FragmentApi = fragmentApi

    /** The viewer's empty view; its creation is told to the status listeners. */
    class ViewerFragment(private val listeners: List<PresentModeViewerStatusListener>) : Fragment() {
        constructor() : this(emptyList())

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            listeners.toList().forEach { it.onViewerCreated() }
        }
    }
}
