package us.zoom.zphone.zpbx.ui.sms

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A card of the SMS attachment list. */
open class PBXMultipartViewHolder(view: View) : RecyclerView.ViewHolder(view)
