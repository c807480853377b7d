package com.belrozo.videobox.service

import com.belrozo.videobox.model.SimpleActivityModel
import us.zoom.bridge.template.IService

/**
 * Opens the page a [SimpleActivityModel] names in the simple activity.
 */
interface SimpleActivityService : IService {
    fun show(model: SimpleActivityModel)
}
