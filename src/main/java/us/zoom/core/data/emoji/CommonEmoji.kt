package us.zoom.core.data.emoji

/**
 * One emoji of the common emoji set as the emoji panel offers it: the text it puts in a message.
 */
data class CommonEmoji(val output: String)
