package com.belrozo.videobox.multitasking.data

import us.zoom.meeting.multitasking.controller.data.MultitaskingDataSource

/**
 * The meeting's multitasking data source, as the meeting's multitasking api
 * (com.belrozo.videobox.multitasking.ZmConfMultitaskingAPI) hands it to the multitasking layer.
 */
class ZmMultitaskingDataSource : MultitaskingDataSource
