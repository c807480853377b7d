package us.zoom.component.businessline.meeting.impl.universalui

/** The implementation DI container's universal UI (`processEmojiImpl`); nothing reads it yet. */
class UniversalUi
