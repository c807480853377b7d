package com.brivitra.patientengagement.core.mychartweb.cache

import android.webkit.WebResourceRequest

/**
 * Enumerates all resources we might cache offline.
 * Each value helps us identify the requests that belong to that kind of resource.
 */
enum class WebCachableResource {
    Javascript {
        override fun matchesRequest(request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Plain substring test anywhere in the URL, so ".json" paths and query strings
            // containing ".js" match too.
            return url.contains(".js")
        }
    },
    CSS {
        override fun matchesRequest(request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return url.contains(".css")
        }
    },
    Bundle {
        override fun matchesRequest(request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // A URL like "/bundles/app.js" matches both Bundle and Javascript.
            return url.contains("/bundles")
        }
    };

    /**
     * Checks whether a request's URL belongs to this kind of resource.
     *
     * @param request A web resource request to intercept.
     * @return True if the request matches this resource, False otherwise
     */
    abstract fun matchesRequest(request: WebResourceRequest): Boolean
}
