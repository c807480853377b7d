/*
 * Holds an optional NavigationReplaceService delegate set at runtime and forwards to it; while
 * none is set, forPath returns the path unchanged and forArgument returns a new empty Bundle.
 */
package com.belrozo.videobox.provider.deeplink

import android.net.Uri
import android.os.Bundle
import us.zoom.module.api.navigation.NavigationReplaceService

class NavigationReplaceProvider : NavigationReplaceService {

    private var _delegate: NavigationReplaceService? = null

    override fun forArgument(path: String, uri: Uri): Bundle {
        return _delegate?.forArgument(path, uri) ?: Bundle()
    }

    override fun forPath(path: String): String {
        return _delegate?.forPath(path) ?: path
    }

    override fun setDelegate(service: NavigationReplaceService) {
        this._delegate = service
    }
}
