package us.zoom.component.businessline.meeting.feature.scene.sharecommon.api

/** The meeting's users as the share base part reads them (ZmShareCommonMgr hands it out). */
class ShareBaseUserInfoApi
