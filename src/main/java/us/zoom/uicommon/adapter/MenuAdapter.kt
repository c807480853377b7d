package us.zoom.uicommon.adapter

import android.content.Context
import com.belrozo.videobox.adapter.ZmBaseMenuActionSheetAdapter
import us.zoom.uicommon.model.ChatAppInfo

/**
 * An action sheet's menu of ChatAppInfo entries: the meeting's action sheet menu rows.
 */
class MenuAdapter(context: Context) : ZmBaseMenuActionSheetAdapter<ChatAppInfo>(context)
