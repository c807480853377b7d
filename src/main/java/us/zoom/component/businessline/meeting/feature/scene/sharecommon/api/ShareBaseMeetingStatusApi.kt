package us.zoom.component.businessline.meeting.feature.scene.sharecommon.api

/** The meeting's meeting status as the share base part reads them (ZmShareCommonMgr hands it out). */
class ShareBaseMeetingStatusApi
