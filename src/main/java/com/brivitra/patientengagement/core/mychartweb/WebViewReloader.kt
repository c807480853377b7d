package com.brivitra.patientengagement.core.mychartweb

import android.content.Context
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

/**
 * Asks every open MyChart web view that listens for it (its WebViewReloadBroadcastReceiver) to
 * reload its page, after something changed what the pages show.
 */
object WebViewReloader {

    @JvmStatic
    fun reloadWebViews(context: Context) {
        BroadcastManager.sendLocalBroadcast(
            context,
            "com.brivitra.patientengagement.core.broadcast.WebViewBroadcasts#ACTION_WEB_VIEW_RELOAD"
        )
    }
}
