package us.zoom.zapp.customview.actionsheet.style

import android.content.Context
import us.zoom.zapp.customview.actionsheet.action.ZappOpenedAppAction
import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo

/** An app in an action sheet: its name, and a pick opens it. */
class ZappAppActionStyle(private val appInfo: ZappActionAppInfo) :
    ActionSheetStyle(0, null, null, ZappOpenedAppAction(appInfo)) {
    override fun text(context: Context): String = appInfo.appName
}
