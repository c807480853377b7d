package com.belrozo.videobox.provider.stack

import androidx.fragment.app.FragmentActivity
import us.zoom.bridge.core.interfaces.service.PageWindowManager.ActivityRecord

/** The name a page stands under in the stack: its activity's class name. */
internal fun FragmentActivity.getName(): String = javaClass.name

/** Removes every record of that name. */
internal fun MutableList<ActivityRecord>.removeByName(name: String) {
    removeAll { it.name == name }
}
