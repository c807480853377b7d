package us.zoom.feature.shareout.ui.view

/** A view that shows the content being shared out (the camera, an image, a document, a web page). */
interface ShareOutBaseView
