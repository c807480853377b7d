package us.zoom.component.businessline.meeting.feature.scene.sharecommon

/** The meeting's api for the share base part: the common share manager that holds its api pieces. */
class ShareBaseApi(mgr: ZmShareCommonMgr) : us.zoom.share.base.api.ShareBaseApi
