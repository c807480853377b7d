package us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider

/** The share viewer's share info provider, handed to the present-mode viewer. */
class ShareInfoProvider
