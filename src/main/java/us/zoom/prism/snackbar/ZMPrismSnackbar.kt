package us.zoom.prism.snackbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * The Prism bar shown at the bottom of [parent] with the given content view (Material's transient
 * bottom bar: show, duration, callbacks, dismissal).
 */
open class ZMPrismSnackbar(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback,
) : BaseTransientBottomBar<ZMPrismSnackbar>(context, parent, content, contentViewCallback)
