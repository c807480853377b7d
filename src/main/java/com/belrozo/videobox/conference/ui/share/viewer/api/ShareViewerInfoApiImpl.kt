package com.belrozo.videobox.conference.ui.share.viewer.api

import us.zoom.feature.shareviewer.api.ShareViewerInfoApi

/** The meeting's side of what the share viewer shows, handed to it by ShareViewerInitializer. */
class ShareViewerInfoApiImpl : ShareViewerInfoApi
