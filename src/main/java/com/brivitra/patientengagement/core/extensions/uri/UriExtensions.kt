@file:JvmName("UriExtensions")

package com.brivitra.patientengagement.core.extensions.uri

import android.content.ContentResolver
import android.net.Uri

/**
 * Whether the URI names content served by a content provider (content://).
 */
fun Uri.isContentUri(): Boolean = ContentResolver.SCHEME_CONTENT.equals(scheme, ignoreCase = true)

/**
 * Whether the URI names a blob of a page (blob:https://host/id).
 */
fun Uri.isBlobUri(): Boolean = "blob".equals(scheme, ignoreCase = true)

/**
 * The origin (scheme and host) of the page that made a blob URI; null when it names none.
 */
fun Uri.getBlobOriginUri(): Uri? {
    if (!isBlobUri()) return null
    val inner = Uri.parse(schemeSpecificPart ?: return null)
    if (inner.scheme.isNullOrEmpty() || inner.authority.isNullOrEmpty()) return null
    return Uri.Builder().scheme(inner.scheme).authority(inner.authority).build()
}
