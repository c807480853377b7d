/*
 * Four kinds of text menu, compared as enum constants.
 */
package us.zoom.zmsg.fragment.textmenu

enum class TextMenuType {
    TextMenus,
    RichText,
    EditMessage,

    EditScheduleMessage,
}
