package com.brivitra.patientengagement.core.extensions.uri

import android.content.ContentResolver
import android.net.Uri

/**
 * Whether the URI names content served by a content provider (content://).
 */
fun Uri.isContentUri(): Boolean = ContentResolver.SCHEME_CONTENT.equals(scheme, ignoreCase = true)
