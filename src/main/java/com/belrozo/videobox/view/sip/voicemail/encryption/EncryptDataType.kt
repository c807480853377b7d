/*
 * Lists three plain constants with no fields or behavior, for the encrypted-data code.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

enum class EncryptDataType {
    ACTIVITY,
    REVIEW,
    APPLY_KEY
}
