package com.belrozo.videobox.conference.ui.share

/**
 * The conference's api for the share base part, made by ShareComponentInitializer; the part calls
 * none of its members yet.
 */
class ShareBaseApi : us.zoom.share.base.api.ShareBaseApi
