package us.zoom.module.api.zapp.internal

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The apps module's service for the client (PT) process: its tab pages and the push-to-talk
 * channel that an app asked for.
 */
interface IZmZappInternalPtService : IBaseService {

    /** The app's request id and the push-to-talk channel id it asked to open, if any. */
    val currentJsReqIdAndChannelId: android.util.Pair<String, String>?

    fun getZEAuthFragmentInstance(): Fragment?

    fun getZoomEventFragment(args: Bundle?): Fragment

    fun getWorkSpaceFragment(param: Bundle?): Fragment?
}
