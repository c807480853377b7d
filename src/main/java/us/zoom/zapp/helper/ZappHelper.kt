package us.zoom.zapp.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartArguments

/**
 * The apps pages of an activity (the fragments opened with [ZappStartArguments]) and the engine's
 * apps config.
 */
object ZappHelper {

    private fun zappPages(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filter {
            it.arguments?.containsKey(ZappStartArguments.ARGS_KEY) == true
        }

    /** True while [activity] shows an apps page. */
    @JvmStatic
    fun isZappShowing(activity: FragmentActivity): Boolean = zappPages(activity).any { it.isVisible }

    /** Closes every apps page of [activity]. */
    @JvmStatic
    fun dismissZapp(activity: FragmentActivity?) {
        activity ?: return
        val pages = zappPages(activity)
        if (pages.isEmpty()) {
            return
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        pages.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    /** Closes the meeting's apps pages in [activity] and lets the meeting's apps engine instance go. */
    @JvmStatic
    fun releaseZapp(activity: FragmentActivity) {
        dismissZapp(activity)
        ZappImplProvider.forInstance(ZappAppInst.CONF_INST).commonZapp?.release()
    }

    /** Has the engine save the apps' config when a page of [activity] closes. */
    @JvmStatic
    fun saltAppConfig(activity: Activity?) {
        activity ?: return
        ZappAppInst.values().forEach { ZappImplProvider.forInstance(it).commonZapp?.saltAppConfig() }
    }
}
