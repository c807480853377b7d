/*
 * Lists attachment kinds, each paired with an integer; UNKNOWN uses -1.
 */
package com.brivitra.patientengagement.core.utilities.documents.models

enum class AttachmentType(val value: Int) {
    UNKNOWN(-1),
    IMAGE(0),
    VIDEO(1),
    PDF(2),
}
