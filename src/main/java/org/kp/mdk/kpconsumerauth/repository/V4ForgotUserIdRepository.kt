/*
 * Sends a forgot-user-ID request and turns the network reply into a Result that holds either the
 * parsed response or a generic AuthError. requestUserId gets a request tag and a timing object
 * from the lib util and passes them to makeUserIdRequest. That method builds the URL, stores it in
 * requestUrl, starts timing and sends the request through the decorator's handler. It then sends
 * the reply to handleSuccess or handleFailure. Both handlers read requestUrl to stop Dynatrace
 * tracing, so the URL must be stored before either handler runs.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.URL
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdData
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.model.response.ErrorDetail
import org.kp.mdk.kpconsumerauth.model.response.V4ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.V4ForgotUserIdRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.log.KaiserDeviceLog

private const val KPDIRECTORY = "/kp"
private const val ESB_ENVLBL = "/esb-envlbl/"
private const val TAG_REQUEST_ERROR = "ForgotUserID Request Error"

class V4ForgotUserIdRepository(
  private val context: Context,
  private val envConfig: EnvironmentConfig,
  private val clientInfo: ClientInfo,
  private val decorator: KPRequestDecorator,
  private val userIdErrorFactory: UserIdErrorFactory,
  private val errorBuilder: NativeAuthErrorBuilder,
  private val deviceLog : KaiserDeviceLog?
) {

  /**
   * Holds the URL of the most recent request so the handlers can pass it to tracing; it stays
   * empty until makeUserIdRequest first runs.
   */
  internal var requestUrl = ""

  internal val URL.baseUrl: String
    get() {
      // A port of -1 means the URL had no explicit port, so no ":port" part is added.
      val portDesignation = if (port != -1) ":$port" else ""
      return "$protocol://$host$portDesignation$KPDIRECTORY"
    }

  internal fun getURL(url: EnvironmentConfig): String {
    // add env for escb
    val envAdd = if(url.envLabel.isEmpty()) "" else ESB_ENVLBL + url.envLabel
    //Add path for escb
    val userIdPath = "$envAdd/care/kpd/iam/idmuid-service/v1/forgotuserid"

    return url.mAccessStatusURL.baseUrl + userIdPath
  }

  /**
   * The result ignores the body and is always the generic system error; the status code and raw
   * response go only to the analytics entry.
   */
  internal fun handleFailure(
    response: NetworkResponse,
    webRequestTiming: WebRequestTiming? = null
  ): Result<V4ForgotUserIdResponse, AuthError> {
    if(webRequestTiming != null) {
      DaggerWrapper.getComponent(context).getKPAnalytics()
          .stopDynatraceRequestTracing(
            webRequestTiming, requestUrl, response.httpStatusCode, false
          )
    }
    DaggerWrapper.getComponent(context).getLibUtil()
      .createErrorAnalyticsEntry(
        context,
        response.httpStatusCode.toString(),
        "Logged request failure: ",
        response.response.toString()
      )

    deviceLog?.let {
      it.d(TAG_REQUEST_ERROR, "Forgot User ID Failed")
    }

    return Err(errorBuilder.generateGenericSystemError())
  }

  internal fun handleSuccess(
    response: NetworkResponse,
    webRequestTiming: WebRequestTiming? = null
  ): Result<V4ForgotUserIdResponse, AuthError> {
    try {
      if(webRequestTiming != null) {
        DaggerWrapper.getComponent(context).getKPAnalytics()
            .stopDynatraceRequestTracing(
              webRequestTiming,
              requestUrl,
              response.httpStatusCode,
              true
            )
      }
      // Maps the raw JSON onto V4ForgotUserIdResponse; malformed JSON throws JsonSyntaxException,
      // which the catch below turns into an Err.
      val payload = Gson().fromJson(response.response, V4ForgotUserIdResponse::class.java)
      // Only the first error's code decides between success and failure; any later entries are not
      // checked.
      val errors: List<ErrorDetail> = payload.executionContext.errors
      // "404" (no user found) and "200" are not treated as failures
      return if (errors.isNotEmpty() &&
        errors.first().code != "404" &&
        errors.first().code != "200") {
        // Passes no timing because tracing was already stopped above as a success, so it is not
        // stopped a second time.
        handleFailure(response)
      } else Success(payload)
    } catch (t: JsonSyntaxException) {
      // A parse failure stops tracing with the failure flag instead.
      if(webRequestTiming != null) {
        DaggerWrapper.getComponent(context).getKPAnalytics()
            .stopDynatraceRequestTracing(
              webRequestTiming,
              requestUrl,
              response.httpStatusCode,
              false
            )
      }
      t.message?.let {
        deviceLog?.let { log ->
          log.e(TAG_REQUEST_ERROR, it)
        }
      }

      return Err(errorBuilder.generateGenericSystemError())
    }
  }

  internal fun makeUserIdRequest(
    forgotUserInfo: ForgotUserIdData,
    uniqueRequestTag: String?,
    timing: WebRequestTiming?
  ) : Result<V4ForgotUserIdResponse, AuthError> {

    // Must be assigned before the request is sent, because the handlers use this value when they
    // stop tracing.
    requestUrl = getURL(envConfig)
    val request = V4ForgotUserIdRequest(
      forgotUserInfo,
      clientInfo,
      requestUrl,
      envConfig.envLabel,
      uniqueRequestTag
    )

    // Starts the timer just before the call, so the measured span covers only the network request.
    timing?.startWebRequestTiming()
    val result = decorator.decorateRequestHandler().makeRequest(request)

    return when {

      result.wasSuccessful() -> {
        handleSuccess(result, timing)
      }

      // Handle User Not Found
      result.httpStatusCode == 404 -> {
        // A 404 reply is still parsed, so a "no user found" body reaches the caller as a Success
        // unless its first error code says otherwise.
        handleSuccess(result, timing)
      }

      //Handle Failure
      else -> {
        handleFailure(result, timing)
      }
    }

  }

  /**
   * The pair from getTagAndTiming supplies the Dynatrace request tag as first and the timing
   * object as second; either can be null.
   */
  fun requestUserId(
    forgotUserInfo: ForgotUserIdData
  ): Result<V4ForgotUserIdResponse, AuthError> {
    // Perform the request here
    // Convert response to ForgotuserIdResponse object
    DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context).let {
      return makeUserIdRequest(forgotUserInfo,
        uniqueRequestTag = it.first,
        timing = it.second)
    }
  }
}
