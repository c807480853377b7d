package us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller

/** Told by the present-mode viewer that its view is created, and of taps on the shared content. */
interface PresentModeViewerStatusListener {
    fun onTap(x: Float, y: Float)
    fun onViewerCreated()
}
