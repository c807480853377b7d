/*
 * Wraps AndroidX activity-result registration for one fragment. A lifecycle observer registers the
 * launchers on ON_CREATE and unregisters them on ON_DESTROY, then detaches itself. Following
 * ContractsConfig, it builds one CreateDocument launcher per mime type, all reporting to one
 * shared result callback, plus an optional RequestPermission launcher that forwards the grant
 * flag. launch chooses a launcher by Type and quietly ignores calls whose arguments don't fit.
 */
package us.zoom.hybrid

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResultLauncher(private val fragment: Fragment, val config: ContractsConfig) {

    /**
     * Keyed by mime type and rebuilt in registerContracts, so launching with a mime type not
     * listed in DocumentConfig.mimeTypes finds no launcher.
     */
    lateinit var documents: HashMap<String, androidx.activity.result.ActivityResultLauncher<String>>
    /**
     * Initialized only when config.permission is non-null, which is why unregisterContracts and
     * launch check isInitialized first.
     */
    lateinit var permission: androidx.activity.result.ActivityResultLauncher<String>

    init {
        val lifecycle = fragment.lifecycle
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        registerContracts()
                        config.permission?.let {
                            permission = fragment.registerForActivityResult(
                                ActivityResultContracts.RequestPermission()
                            ) { grant ->
                                it.invoke(grant)
                            }
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        unregisterContracts()
                        // Removing the observer after ON_DESTROY keeps the fragment's lifecycle
                        // from holding this wrapper any longer.
                        lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }

        })
    }


    // One create-document launcher per configured mime type
    private fun registerContracts() {
        documents = HashMap()
        config.document?.let { documentConfig ->
            for (mimeType in documentConfig.mimeTypes) {
                // For example, mimeTypes ["application/pdf", "text/plain"] yields two launchers,
                // each passing the resulting Uri to the one shared result callback; that Uri is
                // null when no document was created.
                documents[mimeType] = fragment.registerForActivityResult(
                    ActivityResultContracts.CreateDocument(mimeType), ActivityResultCallback {
                        documentConfig.result.invoke(it)
                    }
                )
            }
        }
    }

    private fun unregisterContracts() {
        documents.forEach {
            it.value.unregister()
        }
        if (::permission.isInitialized) {
            permission.unregister()
        }
    }

    /**
     * For DOCUMENT, param is the suggested file name handed to CreateDocument and mimeType picks
     * the launcher. For PERMISSION, param is the permission string. A non-String param, a null or
     * unregistered mime type, or a missing permission launcher makes the call do nothing.
     */
    fun <T> launch(type: Type, param:T, mimeType: String? = null) {
        when (type) {
            Type.DOCUMENT -> {
                if (mimeType != null && param is String) {
                    documents[mimeType]?.launch(param)
                }
            }
            Type.PERMISSION -> {
                if (param is String && ::permission.isInitialized) {
                    permission.launch(param)
                }
            }
        }

    }

    data class DocumentConfig(
        val mimeTypes: ArrayList<String>,
        val result: (uri: Uri?) -> Unit
    )

    data class ContractsConfig(
        val document: DocumentConfig? = null,
        val permission: ((grant: Boolean) -> Unit)? = null
    )

    data class DocumentLauncher(
        private val mimeType: String,
        val launcher: androidx.activity.result.ActivityResultLauncher<String>
    )

    enum class Type {
        DOCUMENT, PERMISSION
    }
}
