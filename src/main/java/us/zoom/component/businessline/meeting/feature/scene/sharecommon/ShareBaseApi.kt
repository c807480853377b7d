package us.zoom.component.businessline.meeting.feature.scene.sharecommon

/**
 * The meeting's api for the share base part, made by the common share manager; the part calls none
 * of its members yet.
 */
class ShareBaseApi(mgr: ZmShareCommonMgr) : us.zoom.share.base.api.ShareBaseApi
