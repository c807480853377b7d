package us.zoom.core.data.emoji

/**
 * An emoji that an emoji panel's operation (not a pick from the common set) hands on; null when the
 * operation concerns no emoji, such as the reaction sample's delete button.
 */
data class EmojiItem(val output: String)
