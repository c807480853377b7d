/*
 * Lists six animated reaction emoji kinds, each marked with its glyph.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

enum class DynamicEmojiType {
    Balloon,// 🎈
    Rocket,// 🚀
    Thumbsup, // 👍
    Joy,// 😂
    Tada, // 🎉
    Heart // ❤️
}
