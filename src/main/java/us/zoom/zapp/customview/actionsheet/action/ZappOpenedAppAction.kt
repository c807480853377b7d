package us.zoom.zapp.customview.actionsheet.action

import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

/** A pick in the apps list: open that app. */
class ZappOpenedAppAction(val appInfo: ZappActionAppInfo) : TitleBarAction
