package us.zoom.module.api.captions

import android.app.Activity
import us.zoom.bridge.template.IBaseService

/**
 * The captions module's service in a meeting screen.
 */
interface ICaptionsService : IBaseService {
    fun initialize(activity: Activity)

    fun uninitialize(activity: Activity)

    fun autoStartCaptions()
}
