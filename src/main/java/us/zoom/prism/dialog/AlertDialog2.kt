package us.zoom.prism.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The alert dialog that [PrismDialogBuilder] makes: the platform alert (title, message, buttons)
 * under the prism type, so that its listeners receive it.
 */
class AlertDialog2(context: Context) : AlertDialog(context)
