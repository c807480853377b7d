package us.zoom.component.businessline.meeting.feature.scene.sharecommon.api

/** The meeting's engine calls as the share base part reads them (ZmShareCommonMgr hands it out). */
class ShareBaseNativeApi
