/**
 * Stand-in for the meeting engine's API (no engine runs here): what the engine asks the app about
 * an emoji it is processing.
 */
package us.zoom.component.sdk.meetingsdk.api.impl.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ProcessEmojiUniversalUIImpl {
    fun onQueryEmojiStatus(confInstInfo: ConfInstInfo, emojiContent: String, emojiCategory: Int)
}
