package us.zoom.hybrid.safeweb.core

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view for pages it hosts (shared apps, summaries, purchase pages). The members its
 * callers use come in with them; the share-out part only hands it on as the shared app's view.
 */
open class ZmSafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
