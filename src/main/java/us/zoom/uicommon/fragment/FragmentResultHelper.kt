package us.zoom.uicommon.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.WeakHashMap

/**
 * Hands a result from a screen back to the fragment that opened it, by a target id. The opener
 * registers itself under its id ([getResultKey], [register]) and puts the id with a request code
 * into the screen's arguments ([putResultTarget]); the screen sends its result there
 * ([sendResult]), and the opener receives it in onActivityResult with RESULT_OK. On tablets the
 * screens open as dialogs in other fragment managers than the opener's, so the target is found
 * among the registered fragments rather than in one manager.
 */
object FragmentResultHelper {

    private const val ARG_RESULT_TARGET_ID = "fragment_result_target_id"
    private const val ARG_RESULT_REQUEST_CODE = "fragment_result_request_code"

    private val resultKeys = WeakHashMap<Fragment, String>()
    private val targets = HashMap<String, WeakReference<Fragment>>()

    /** The id under which [fragment] receives results; the same for the fragment's whole life. */
    @JvmStatic
    fun getResultKey(fragment: Fragment): String =
        resultKeys.getOrPut(fragment) { fragment.javaClass.name + "#" + UUID.randomUUID() }

    /** Makes [fragment] the receiver of results sent to [targetId], until it is destroyed. */
    @JvmStatic
    fun register(fragment: Fragment, targetId: String) {
        targets[targetId] = WeakReference(fragment)
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (targets[targetId]?.get() === fragment) {
                    targets.remove(targetId)
                }
            }
        })
    }

    /** Writes where a screen's result goes, and under which request code, into its arguments. */
    @JvmStatic
    fun putResultTarget(args: Bundle, targetId: String?, requestCode: Int) {
        args.putString(ARG_RESULT_TARGET_ID, targetId)
        args.putInt(ARG_RESULT_REQUEST_CODE, requestCode)
    }

    /** The target id that [fragment]'s arguments name, or null when it was opened without one. */
    @JvmStatic
    fun getResultTarget(fragment: Fragment): String? =
        fragment.arguments?.getString(ARG_RESULT_TARGET_ID)

    /**
     * Sends [result] to the target that [fragment]'s arguments name. Nothing is sent when there is
     * no target or the target is gone.
     */
    @JvmStatic
    fun sendResult(fragment: Fragment, result: Bundle) {
        val args = fragment.arguments ?: return
        val target = targets[args.getString(ARG_RESULT_TARGET_ID) ?: return]?.get() ?: return
        @Suppress("DEPRECATION")
        target.onActivityResult(args.getInt(ARG_RESULT_REQUEST_CODE), Activity.RESULT_OK, Intent().putExtras(result))
    }
}
