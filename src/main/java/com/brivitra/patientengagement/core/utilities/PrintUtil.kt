package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.print.PrintManager
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.UserContext

/**
 * Printing a MyChart page: the system print dialog for the page of a web view, and the toast when
 * a page can't be printed.
 */
class PrintUtil private constructor() {

    companion object {

        @JvmStatic
        fun displayPrintErrorToast(context: Context) {
            Toast.makeText(context, R.string.wp_webview_print_error, Toast.LENGTH_LONG).show()
        }

        /**
         * Hands the page to the system print service as a job of the given name. The context must
         * be an activity's own (not a wrapped) context, as the print dialog needs it.
         */
        fun printWebView(baseContext: Context, webView: WebView, jobName: String) {
            val printManager = baseContext.getSystemService(Context.PRINT_SERVICE) as? PrintManager
            if (printManager == null) {
                displayPrintErrorToast(baseContext)
                return
            }
            printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), null)
        }

        /**
         * The page that introduces printing to the user before their first print, when they still
         * need it. This app has no such page, so none is shown.
         */
        @Suppress("UNUSED_PARAMETER")
        fun makePrintOnboardingFragmentIfNeeded(context: Context, userContext: UserContext?): Fragment? = null
    }
}
