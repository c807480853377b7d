package com.belrozo.videobox.conference.ui.share.source

import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.api.ShareSourceApi as MeetingShareSourceApi

/**
 * The conference's api for the share source part (ShareSourceInitializer hands it in): the engine's
 * share session and web-whiteboard block, as the meeting's share source api answers them.
 */
class ShareSourceApiImpl(activityProvider: ActivityProvider) : ShareSourceApi by MeetingShareSourceApi()
