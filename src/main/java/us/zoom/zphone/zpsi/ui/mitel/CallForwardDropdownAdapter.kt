package us.zoom.zphone.zpsi.ui.mitel

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter

/** The rows of the call-forward dropdown: each destination type, the chosen one checked. */
class CallForwardDropdownAdapter(context: Context?) : ActivityListAdapter<CallForwardDropdownItem>(context)
