package us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider

/** The share viewer's render provider, handed to the present-mode viewer that draws the shared content. */
class RenderProvider
