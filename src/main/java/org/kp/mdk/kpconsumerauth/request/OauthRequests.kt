/*
 * Runs networking requests through a RequestHandler and logs the results. revokeToken does this on
 * the I/O context of a lazily created executor, so callers suspend instead of blocking.
 * revokeToken never throws: non-200 responses are returned as they are, and exceptions become a
 * placeholder response with status 0.
 */
package org.kp.mdk.kpconsumerauth.request

import android.util.Log
import kotlinx.coroutines.withContext
import org.kp.kpnetworking.dispatcher.RequestHandler
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.HttpResponse
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

/**
 * Object to organize all the logic related to async/blocking http requests
 *
 */
internal object OauthRequests {
    private val TAG = OauthRequests::class.java.simpleName

    /**
     * Created on first access, then shared by every later call.
     */
    internal val executor: Executor by lazy { ExecutorImpl() }

    /**
     * Executes the request and returns the response
     *
     */
    internal fun kpNetworkingRequest(request: BaseRequestConfig, requestHandler: RequestHandler): HttpResponse {
        // Returns only when the response arrives, so call it off the main thread, as revokeToken
        // does.
        val kpResponse = requestHandler.makeRequest(request)
        Log.d(TAG, "KP Networking Request response: " + kpResponse.response)
        return kpResponse
    }


    /**
     * Token revocation as a suspend function
     */
    internal suspend fun revokeToken(request: BaseRequestConfig): HttpResponse {
        // A new handler for each call, with cookies on and without the redirect settings
        // KPRequestDecorator applies.
        val builder = RequestHandler.Config()
        builder.supportCookies(true)
        val requestHandler = RequestHandler(builder)
        return withContext(executor.getIoContext()){
            try {
                val response = kpNetworkingRequest(request, requestHandler)
                if (response.httpStatusCode != 200) {
                    Log.e("Failed Request", response.httpStatusCode.toString())
                }
                response
            } catch (e: Exception) {
                Log.e("Failed Request", e.localizedMessage ?: e.toString())
                // Callers can detect this case by status code 0 and the body "Failed Request".
                HttpResponse("Failed Request",0)
            }
        }
    }
}
