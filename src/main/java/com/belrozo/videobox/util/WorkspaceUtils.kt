package com.belrozo.videobox.util

import android.os.Bundle

/** What the workspace page is opened with from the navigation bar. */
object WorkspaceUtils {

    /** No file tells the workspace page's parameters, so it gets none. */
    @JvmStatic
    fun getWorkspaceParam(): Bundle? = null
}
