/*
 * Sends one request through the injected RequestHandler and turns the outcome into a Result: the
 * body text on success, or a generic system error otherwise. When a WebRequestTiming is given, it
 * is started before the call and stopped once in whichever branch runs. Failures are also written
 * to error analytics.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.dynatrace.android.agent.WebRequestTiming
import org.kp.kpnetworking.dispatcher.RequestHandler
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder

class AEMRepository(
    private val context: Context,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val requestHandler: RequestHandler
) {

    fun getContent(request: BaseRequestConfig, webRequestTiming: WebRequestTiming?): Result<String, AuthError> {

            // The timing starts before the request, so the Dynatrace measurement includes the full
            // network round trip.
            webRequestTiming?.startWebRequestTiming()

            val response = requestHandler.makeRequest(request)

            // A successful status with a null or blank body still counts as a failure, so a
            // Success never carries blank text.
            if (!response.wasSuccessful() || response.getResponse().isNullOrBlank()) {
                if (webRequestTiming != null) {
                    DaggerWrapper.getComponent(context).getKPAnalytics().stopDynatraceRequestTracing(
                            webRequestTiming, request.getUrl(), response.getHTTPStatusCode(), false
                    )
                }
                // This logging runs even without a timing. The body goes through toString, so a
                // null body is logged as the text "null".
                DaggerWrapper.getComponent(context).getLibUtil().createErrorAnalyticsEntry(
                        context,
                        response.getHTTPStatusCode().toString(),
                        "Logged request failure: ",
                        response.getResponse().toString()
                )
                // The specific status and body are not passed on to the caller; they appear only
                // in the analytics entry above.
                return Err(errorBuilder.generateGenericSystemError())
            } else {
                if (webRequestTiming != null) {
                    DaggerWrapper.getComponent(context).getKPAnalytics().stopDynatraceRequestTracing(
                            webRequestTiming, request.getUrl(), response.getHTTPStatusCode(), true
                    )
                }
                return Success(response.getResponse())
            }
    }

}
