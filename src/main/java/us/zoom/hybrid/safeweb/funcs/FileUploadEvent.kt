package us.zoom.hybrid.safeweb.funcs

import android.net.Uri
import android.webkit.ValueCallback

/**
 * The answer to a web page's file chooser: the page's callback and the files picked (null: none).
 */
class FileUploadEvent(
    val callback: ValueCallback<Array<Uri>>?,
    val uris: Array<Uri>?,
)
