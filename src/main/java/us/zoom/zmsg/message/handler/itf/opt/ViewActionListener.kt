package us.zoom.zmsg.message.handler.itf.opt

import android.view.View

/** A message screen's handler of an action on one of its views. */
interface ViewActionListener {
    fun onViewAction(view: View, action: Int, flag: Boolean)
}
