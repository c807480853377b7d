package com.belrozo.videobox.util

import android.content.Context
import android.os.Bundle

/** What the clips viewer is entered with from the navigation bar. */
object ClipsEntranceHelper {

    /** No file tells what the clips viewer's entry carries, so it carries no arguments. */
    @JvmStatic
    fun createEntryParam(context: Context): Bundle = Bundle()
}
