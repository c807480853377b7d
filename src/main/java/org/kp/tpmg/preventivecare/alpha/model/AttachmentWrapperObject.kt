/*
 * Mutable holder for an attachment's bitmap or stored URI, plus HTTP result details and type.
 */
package org.kp.tpmg.preventivecare.alpha.model

import android.graphics.Bitmap
import android.net.Uri

class AttachmentWrapperObject {
    var attachmentData: Bitmap? = null
    var storedAttachmentURI: Uri? = null
    var isFileDownloaded = false
    var httpStatusCode = 200
    var httpResponseMessage = ""
    var attachmentType = ""
}
