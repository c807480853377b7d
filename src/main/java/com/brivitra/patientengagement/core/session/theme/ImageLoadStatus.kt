/*
 * Lists the four states an image load can report.
 */
package com.brivitra.patientengagement.core.session.theme

enum class ImageLoadStatus {
    UNKNOWN,
    LOADING,
    FAILURE,
    SUCCESS;
}
