/*
 * A fragment that hosts the transcripts web page and is registered under the route
 * /f2f/transcripts. It builds one ZmTranscriptLogic when it is constructed. It forwards onCreate,
 * view creation, destroy, hidden, pause, resume, activity-result and permission-result callbacks
 * to that logic. Each forwarder calls super first, except onCreateView, which returns the logic's
 * view. The logic reads the url it loads from this page's rawUrl argument. onActivityCreated only
 * sets the status bar color. A nested service registers a path interceptor that redirects the
 * TRANSCRIPTS exportable page path to this route.
 */
package com.belrozo.videobox.confapp.personalmeeting.transcripts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.helper.UiHelper
import us.zoom.videomeetings.R

@ZmRoute(
    group = "f2f",
    name = "ZmTranscriptPage",
    path = "/f2f/transcripts"
)
class ZmTranscriptPage : ZMFragment() {
    /**
     * Built with this fragment while the fragment is constructed, so it exists before any
     * lifecycle call reaches it. The logic reads url back from this page.
     */
    private val transcriptLogic = ZmTranscriptLogic(this)
    /**
     * Read from the arguments on each access. It is null when there are no arguments or no rawUrl
     * string.
     */
    val url: String?
        get() = arguments?.getString("rawUrl")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on each activity creation, so the dark mode check reflects the setting at that
        // moment. The white color is passed along with it.
        StatusBarUtil.setStatusBarColor(
            activity,
            !DensityUtils.isDarkMode(),
            R.color.zm_white,
            UiHelper.getStatusBarStyle(activity)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        transcriptLogic.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transcriptLogic.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger2.e(
            TAG, "onCreateView"
        )
        // super.onCreateView is skipped. The view returned is the one the logic builds, and
        // building it also starts navigation.
        return transcriptLogic.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        transcriptLogic.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.e(
            TAG, "onDestroyView"
        )
        super.onDestroyView()
        // Logic teardown follows the fragment's own teardown, the same order as the other
        // forwarders here.
        transcriptLogic.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logger2.logFormat(
            TAG, "onHiddenChanged ", *arrayOfNulls(0)
        )
        super.onHiddenChanged(hidden)
        transcriptLogic.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Logger2.logFormat(
            TAG, "onPause ", *arrayOfNulls(
                0
            )
        )
        super.onPause()
        transcriptLogic.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        transcriptLogic.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        Logger2.logFormat(
            TAG, "onResume ", *arrayOfNulls(
                0
            )
        )
        super.onResume()
        transcriptLogic.onResume()
    }

    @ZmRoute(path = "/f2f/transcriptsPathReplace")
    class ZMTranscriptPathReplaceService : PathReplaceInterceptorRegisterService {
        override fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String, PathReplaceInterceptor>) {
            // Keyed by the TRANSCRIPTS UI value, so a later put under the same key replaces this
            // interceptor.
            pathReplaceInterceptorMap[ExportablePageEnum.TRANSCRIPTS.getUiVal()] =
                object : PathReplaceInterceptor() {
                    override fun replace(path: String): String {
                        // Ignores the input and always maps to this fragment's route.
                        return "/f2f/transcripts"
                    }

                    override fun watch(path: String): Boolean {
                        // True only for an exact match with the TRANSCRIPTS UI value.
                        return ExportablePageEnum.TRANSCRIPTS.getUiVal() == path
                    }
                }
        }
    }

    companion object {
        private const val TAG = "ZmTranscriptPage"
    }
}
