package com.brivitra.patientengagement.core.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.component.ApplicationType
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.compose.bar.CoreTopBar
import com.brivitra.patientengagement.core.compose.bar.menu.CoreBarMenu
import com.brivitra.patientengagement.core.compose.button.icon.CoreCloseIconButton
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper
import com.brivitra.patientengagement.core.web.MimeType

class FileViewActivity : CoreActivity() {

    companion object {
        /**
         * Create an Intent to this Activity
         *
         * @param context Need this to get a Context for the Activity
         * @param fileUri The [Uri] of the file to view
         * @param mimeType The internet media type that identifies the file
         * @param isPostLogin Optional Boolean (default true) representing whether this Activity requires a successful authentication to be opened
         *
         * @return [Intent]
         */
        fun makeIntent(context: Context, fileUri: Uri, mimeType: String, isPostLogin: Boolean = true): Intent =
            Intent(context, FileViewActivity::class.java).apply {
                // The keys are private, so makeIntent is the only way to build an intent this
                // activity can read.
                putExtra(FILE_URI, fileUri)
                putExtra(FILE_MIME_TYPE, mimeType)
                putExtra(IS_POST_LOGIN, isPostLogin)
            }

        /**
         * Keys are prefixed with the class name to keep them apart from other extras on the same
         * intent.
         */
        private const val FILE_URI = "FileViewActivity#FILE_URI"
        private const val FILE_MIME_TYPE = "FileViewActivity#FILE_MIME_TYPE"
        private const val IS_POST_LOGIN = "FileViewActivity#IS_POST_LOGIN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before reading extras, so an unauthenticated user never gets the file. A missing
        // IS_POST_LOGIN extra counts as true. If there is no application API, the null comparison
        // is false and the activity stays open.
        if (requiresLogin()) {
            finish()
            return
        }

        // A missing URI or MIME type ends the activity with no content. The returns let uri and
        // mimeType be non-null below.
        val uri = CompatUtils.getParcelableExtraCompat(intent, FILE_URI, Uri::class.java) ?: run {
            finish()
            return
        }
        val mimeType = intent.getStringExtra(FILE_MIME_TYPE) ?: run {
            finish()
            return
        }

        setContent {
            ActivityContent(uri = uri, mimeType = mimeType)
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event resets the application idle timer while a file is open.
        ComponentUtils.getApplicationApi()?.resetIdleTimer()
    }

    @Composable
    fun ActivityContent(uri: Uri, mimeType: String) {
        Scaffold(
            modifier = with(EdgeToEdgeHelper) {
                Modifier.addEdgeToEdgePadding(top = false, bottom = false, start = false)
            },
            topBar = { 
                CoreTopBar(
                    text = uri.lastPathSegment ?: "",
                    centerTitle = false,
                    trailingContent = {
                        CoreCloseIconButton(onClick = { finish() })
                        if (shouldShowBarMenu()) {
                            CoreBarMenu()
                        }
                    }
                ) 
            },
        ) { topBarPadding ->
            FileView(
                modifier = with(EdgeToEdgeHelper) { Modifier.addEdgeToEdgePadding(bottom = false) }
                    .padding(topBarPadding),
                fileUri = uri, 
                mimeType = MimeType.fromString(mimeType)
            )
        }
    }

    /**
     * Indicates whether the associated file should require a login event.
     *
     * @return [Boolean] true if a login is required
     */
    fun requiresLogin(): Boolean =
        intent.getBooleanExtra(IS_POST_LOGIN, true) && ComponentUtils.getApplicationApi()?.isFullyAuthenticated() == false

    /**
     * Indicates whether a menu end item should be visible in the top nav bar
     *
     * @return [Boolean]
     */
    fun shouldShowBarMenu(): Boolean =
        when (ComponentUtils.getApplicationApi()?.getApplicationType()) {
            ApplicationType.Bedside -> false
            // MyChart shows the menu only once fully authenticated. A null application API falls
            // to the else branch and shows it.
            ApplicationType.MyChart -> ComponentUtils.getApplicationApi()?.isFullyAuthenticated() == true
            else -> true
        }
}
