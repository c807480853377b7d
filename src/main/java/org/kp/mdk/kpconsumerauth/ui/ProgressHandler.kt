/*
 * Keeps one shared progress dialog for the whole process. showProgressBar dismisses any earlier
 * dialog, builds a transparent, untitled, non-cancelable one, tints its spinner, stores it in
 * dialog and shows it. hideProgressBar hides the spinner and dismisses the dialog only while its
 * window is still shown. Because the field is shared, each show replaces the previous dialog, and
 * callers such as PrivacyPolicyFragment can hide it without holding a reference.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import org.kp.mdk.kpconsumerauth.R

object ProgressHandler{
    var dialog: Dialog? = null
    /**
     * Dismissing the old dialog can throw if its window is gone. The exception is logged and a new
     * dialog is still built.
     */
    private fun createDialog(c: Context): Dialog {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "progressbar dismiss was called")
        }
        return Dialog(c, R.style.kpca_Transparent).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.kpca_progress_layout)
        }
    }

    private fun setColorFilter(c: Context, d: Drawable): Drawable {
         // API 29 and later take BlendModeColorFilter, and older versions take the PorterDuff
         // overload. Both tint with SRC_IN.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
              d.colorFilter =
                      BlendModeColorFilter(ContextCompat.getColor(c, R.color.kpca_interactive_blue), BlendMode.SRC_IN)
        }else
         d.setColorFilter(ContextCompat.getColor(c, R.color.kpca_interactive_blue), PorterDuff.Mode.SRC_IN)
        return d
    }

    /**
     * The dialog field is kept after dismissal, so a later call finds isShowing false and skips
     * the dismiss.
     */
    fun hideProgressBar() {
            dialog?.findViewById<ProgressBar>(R.id.kpca_progress_bar)?.visibility =
            View.INVISIBLE
        // Only dismiss while the dialog's window is still attached and visible
        dialog?.takeIf { it.isShowing }?.apply { this.window?.decorView?.let {
                decorView -> if (decorView.isShown){
                            try {
                                this.dismiss()
                            }catch(e:Exception){ printLog()}
            }
        }
    }}

    internal fun printLog() {
        Log.v(TAG, "Activity not attached to any window")
    }

    fun showProgressBar(c: Context): ProgressBar? {
        return createDialog(c).let { newDialog ->
            dialog = newDialog
            newDialog.findViewById<ProgressBar>(R.id.kpca_progress_bar)?.apply {
                // mutate gives this spinner its own drawable state, so the tint does not reach
                // other users of the same drawable.
                indeterminateDrawable
                        ?.mutate()?.let { setColorFilter(c, it) }
            }.also {
                            newDialog.setCancelable(false)
                            newDialog.show()
                        }
        }
    }

    private const val TAG = "ProgressHandler"

}
