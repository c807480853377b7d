/*
 * Lists the fold postures a screen can be in: flat, tabletop and book.
 */
package us.zoom.component.clientbase.uicore

// 屏幕折叠模式
enum class ScreenFoldMode {
    /**
     * 无折叠
     */
    Flat,

    /**
     * 半开姿态
     */
    Tabletop,

    Book,
}
