package us.zoom.zapp.customview.actionsheet.action

import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

/** The more menu's actions on an app: close it, copy its link, share it. */
sealed class ZappAppMenuAction(val appInfo: ZappActionAppInfo) : TitleBarAction {
    class Close(appInfo: ZappActionAppInfo) : ZappAppMenuAction(appInfo)
    class CopyLink(appInfo: ZappActionAppInfo) : ZappAppMenuAction(appInfo)
    class Share(appInfo: ZappActionAppInfo) : ZappAppMenuAction(appInfo)
}
