/*
 * Creates the handler for auth calls, with cookies enabled and no redirects followed, so callers
 * get redirect responses themselves.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.dispatcher.RequestHandler
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil

class KPRequestDecorator(private val securityUtil: SecurityUtil) {

    fun decorateRequestHandler(): RequestHandler {

        val builder = RequestHandler.Config()
        builder.supportCookies(true)
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        return RequestHandler(builder)
    }
}
