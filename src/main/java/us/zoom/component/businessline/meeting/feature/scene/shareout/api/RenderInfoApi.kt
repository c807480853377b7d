package us.zoom.component.businessline.meeting.feature.scene.shareout.api

/**
 * The share-out screen's render information, which the share-out manager makes with its other
 * apis; nothing in the meeting reads it yet.
 */
class RenderInfoApi
