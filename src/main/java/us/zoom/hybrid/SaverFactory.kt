/*
 * Acts as a process-wide registry that keeps, for each fragment, an ActivityResultLauncher and the
 * latest SaverExternal. support builds the launcher and removes both entries when the fragment is
 * destroyed. The createSaver methods store a saver, and onUriSelected later passes a chosen Uri to
 * that fragment's saver.
 */
package us.zoom.hybrid

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object SaverFactory {

    val fragmentLaunchers: HashMap<Fragment, ActivityResultLauncher> = HashMap()
    private val saverExternals: HashMap<Fragment, SaverExternal> = HashMap()

    fun support(fragment: Fragment, config: ActivityResultLauncher.ContractsConfig) {
        fragmentLaunchers[fragment] = ActivityResultLauncher(fragment, config)
        val lifecycle = fragment.lifecycle
       lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fragmentLaunchers.remove(fragment)
                    saverExternals.remove(fragment)
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun onUriSelected(fragment: Fragment, uri: Uri?) {
        // A null Uri, or a fragment with no stored saver, is ignored.
        uri?.let {
            saverExternals[fragment]?.processCreateDocumentAction(it)
        }
    }

    fun createSaver(fragment: Fragment, data: ByteArray): SaverExternal {
        // Delegates with no file name, an empty origin mime type and the default empty subPath.
        return createSaverWithInfo(fragment, data, null, "")
    }

    fun createSaverWithInfo(fragment: Fragment, data: ByteArray, fileName: String?, originMimeType: String, subPath: String = ""): SaverExternal {
        val external = SaverExternal(fragment, SaverExternal.Info(data, fileName, originMimeType, subPath))
        // Each fragment holds only one saver, so a later call replaces the earlier one and
        // onUriSelected reaches only the newest.
        saverExternals[fragment] = external
        return external
    }

}
