package us.zoom.zapp.data

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/**
 * What an apps page is opened with, in its arguments under [ARGS_KEY]: the apps engine instance it
 * runs in, where it was opened from and the page it starts on.
 */
@Parcelize
data class ZappStartArguments(
    val appInst: ZappAppInst = ZappAppInst.PT_INST,
    val sourceType: Int = 0,
    val startPageInfo: ZappStartPageInfo = ZappStartPageInfo(),
) : Parcelable {
    /** The arguments of a page opened with these. */
    fun toBundle(): Bundle = bundleOf(ARGS_KEY to this)

    companion object {
        const val ARGS_KEY = "ZAPP_START_ARGUMENTS"

        /** What [fragment] was opened with, or null when it is no apps page. */
        @JvmStatic
        fun of(fragment: Fragment?): ZappStartArguments? = fragment?.arguments?.getParcelable(ARGS_KEY)
    }
}

/** The page an apps page starts on: its kind, and the app and address it opens (null: none). */
@Parcelize
data class ZappStartPageInfo(
    val pageType: ZappStartPageType? = null,
    val appId: String? = null,
    val homeUrl: String? = null,
    /** The launcher: the app the user was invited to, shown over it. */
    val invitedAppId: String? = null,
    /** The launcher: an app's detail page it loads once, after its own, with its headers. */
    val detailUrl: String? = null,
    val detailHttpHeaders: HashMap<String, String>? = null,
) : Parcelable
