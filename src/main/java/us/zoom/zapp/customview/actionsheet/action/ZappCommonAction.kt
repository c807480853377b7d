package us.zoom.zapp.customview.actionsheet.action

import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

/**
 * The more menu's other actions on an app: start a meeting with it, reload it, call the app back,
 * open it on the paired room.
 */
sealed class ZappCommonAction(val appInfo: ZappActionAppInfo) : TitleBarAction {
    class StartMeeting(appInfo: ZappActionAppInfo) : ZappCommonAction(appInfo)
    class Refresh(appInfo: ZappActionAppInfo) : ZappCommonAction(appInfo)
    class CallBack(appInfo: ZappActionAppInfo) : ZappCommonAction(appInfo)
    class OpenOnZoomRoom(appInfo: ZappActionAppInfo) : ZappCommonAction(appInfo)
}
