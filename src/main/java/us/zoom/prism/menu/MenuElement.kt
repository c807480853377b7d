/*
 * Lists the four parts a menu entry can show: title, subtitle and two icons.
 */
package us.zoom.prism.menu

enum class MenuElement {
    TITLE, SUBTITLE, LEADING_ICON, TRAILING_ICON
}
