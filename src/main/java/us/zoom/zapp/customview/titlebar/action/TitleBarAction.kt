package us.zoom.zapp.customview.titlebar.action

/**
 * An action an app page's title bar offers, directly or in its menu.
 */
interface TitleBarAction
