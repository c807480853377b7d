package us.zoom.feature.shareout.ui.fragment

/** What the share-out screen asks of the meeting screen that hosts it. */
interface ShareOutHost {
    fun isHostCapturing(): Boolean
    fun isHostAnnotating(): Boolean
}
