/*
 * Implements the call-out API by building a new call-out AV preview data source on every read of
 * avPreviewDataSource, so no instance is kept between reads.
 */
package com.belrozo.videobox.confapp.joinflow.callout

import us.zoom.component.businessline.meeting.feature.joinflow.callout.CallOutAvPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.callout.api.CallOutApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmCallOutApiImplOld(private val sdk : MeetingSdk) : CallOutApi{
    override val avPreviewDataSource: AvPreviewDataSource
        get() = CallOutAvPreviewDataSource()

}
