package us.zoom.component.businessline.meeting.feature.scene.shareviewer.data

/**
 * One of the meeting's normal shares in the share chooser, by its share type (26, 24 or another),
 * with the sharer's name.
 */
sealed class ShareItem {
    abstract val name: String

    data class Multi(override val name: String) : ShareItem()

    data class Single(override val name: String) : ShareItem()

    data class Other(override val name: String) : ShareItem()
}
