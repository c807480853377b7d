package com.belrozo.videobox.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType
import us.zoom.core.helper.Logger2

/** The conference's service checks, as the share calls them. */
object ServiceCheck {
    private const val TAG = "ServiceCheck"

    /**
     * Marks that a direct share client's screen capture was refused. Its reader, the direct share
     * flow to a room, is not in the build, so nothing keeps the mark.
     */
    fun markShareDenied(denied: Boolean) {
        Logger2.info(TAG, "[markShareDenied] denied:$denied")
    }

    /** Whether the meeting's toolbar shows on [context]'s screen: the screen's last ON_TOOLBAR_VISIBILITY value. */
    fun isToolbarVisible(context: Context?): Boolean =
        (context as? FragmentActivity)?.let { ConfViewModelMgr.getInstance().getConfViewModel(it) }
            ?.confLiveDataHolder?.getMutableLiveData<Boolean>(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY)?.value == true

    /**
     * The height of the meeting's toolbar on [context]'s screen, in pixels: 0, as nothing in the
     * build reports that toolbar's height.
     */
    fun getToolbarHeight(context: Context?): Int = 0
}
