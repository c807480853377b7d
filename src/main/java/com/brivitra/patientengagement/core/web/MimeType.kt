package com.brivitra.patientengagement.core.web

import android.content.Context
import android.net.Uri
import com.brivitra.patientengagement.core.extensions.uri.isContentUri

/**
 * Supported document MIME types and their raw string values.
 */
enum class MimeType(val rawValue: String) {
    PDF("application/pdf"),

    // Office documents
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),

    UNKNOWN("");

    companion object {

        /**
         * Parses a raw string to its corresponding [MimeType] enum.
         *
         * @param rawValue The raw MIME type string.
         * @return The matching [MimeType]. Defaults to [UNKNOWN] if no exact match is found.
         */
        fun fromString(rawValue: String?): MimeType {
            if (rawValue == null) return UNKNOWN
            // Exact, case-sensitive match. "application/pdf; charset=binary" or "Application/PDF"
            // both yield UNKNOWN.
            return entries.find { it.rawValue == rawValue } ?: UNKNOWN
        }

        /**
         * Looks up the MIME type string of a content URI (e.g. "content://...")
         *
         * @param context The context whose content resolver is used.
         * @param uri The URI to look up.
         * @return The MIME type string, or null if the URI is not a content URI or has no known type.
         */
        fun getMimeTypeStringFromContentUri(context: Context, uri: Uri): String? {
            // Non-content URIs, such as file or http ones, return null without querying the
            // content resolver.
            if (uri.isContentUri()) {
                return context.contentResolver.getType(uri)
            }
            return null
        }
    }
}
