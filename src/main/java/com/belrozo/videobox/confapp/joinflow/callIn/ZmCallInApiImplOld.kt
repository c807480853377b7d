/*
 * Implements the call-in API by building a new call-in AV preview data source each time
 * avPreviewDataSource is read, so callers never share one instance.
 */
package com.belrozo.videobox.confapp.joinflow.callIn

import us.zoom.component.businessline.meeting.feature.joinflow.callin.CallInAvPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.callin.api.CallInApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmCallInApiImplOld(private val sdk : MeetingSdk) : CallInApi{
    override val avPreviewDataSource: AvPreviewDataSource
        get() = CallInAvPreviewDataSource()

}
