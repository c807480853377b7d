/*
 * Sends audit log entries to a repository off the main thread and reports back through callbacks.
 * sendAuditLog fetches the SessionController from DaggerWrapper when none was set. On the
 * executor's IO side it sends an AuditLog with the session guid and the request tag and timing
 * data, then logs a failed response as an analytics error. It calls the callback on the main side
 * last. The two sign-out methods only forward to SignOffAuditLogHelperAction or to the revocation
 * callback.
 */
package org.kp.mdk.kpconsumerauth.util

import org.kp.mdk.kpconsumerauth.controller.SignOffAuditLogHelperAction
import org.kp.mdk.kpconsumerauth.model.RefreshTokenRevokedCallback
import android.content.Context
import okhttp3.Response
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.AuditLogRequestCallback
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository

class AuditLogHelper {

    internal lateinit var sessionController: SessionController
    /**
     * Runs the IO and main-thread blocks, and a different Executor can be set in its place.
     */
    internal var executor: Executor = ExecutorImpl()

    /**
     * When set, this is used in place of the repository from DaggerWrapper.
     */
    internal var mockAuditLogRepository: AuditLogRepository? = null

    /**
     * A null response is ignored. Only a response outside the 200–299 success range adds an error
     * analytics entry, which carries its status code.
     */
    internal fun logResponseFailures(response: Response?, context: Context) {
        response?.let { auditLogResponse ->
            if (!auditLogResponse.isSuccessful) {
                DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
                    context = context,
                    code = auditLogResponse.code.toString(),
                    title = "Logged request failure: ",
                    message = auditLogResponse.networkResponse.toString()
                )
            }
        }
    }

    internal fun sendAuditLog(
        context: Context,
        auditLogType: AuditLog.AuditLogType,
        auditLogRequestCallback: AuditLogRequestCallback? = null
    ) {
        try {
            // A controller that was set beforehand is kept.
            if (!this@AuditLogHelper::sessionController.isInitialized) {
                sessionController = DaggerWrapper.getComponent(context).sessionController
            }
            executor.launchIO {
                // Without an access token no request is made, but the callback below still runs.
                val accessToken = sessionController.session?.accessToken
                accessToken?.let {
                    val session = sessionController.session
                    val auditLogRepository = mockAuditLogRepository
                            ?: DaggerWrapper.getComponent(context).auditLogRepository

                    val (tagsMap, timingData) = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
                    val auditLogResponse = auditLogRepository.auditLogRequest(
                        auditLog = AuditLog(
                            type = auditLogType,
                            guid = session?.guid
                        ),
                        accessToken = accessToken,
                        uniqueRequestTag = tagsMap,
                        webRequestTiming = timingData
                    )

                    logResponseFailures(auditLogResponse, context)
                }
                // Runs after the IO work, whether or not a log was sent.
                executor.launchMain {
                    auditLogRequestCallback?.requestCompleted()
                }
            }
        } catch (e: Exception) {
            // On a failure here the error goes to the device log and the callback is still called,
            // so callers are not left waiting.
            DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(
                AuditLogHelper::class.java.simpleName,
                "Something went wrong sending ${auditLogType.name} audit log"
            )
            auditLogRequestCallback?.requestCompleted()
        }
    }

    /** Sends the SIGN_OFF audit log (SignOffAuditLogHelperAction); the callback hears when it is done. */
    internal suspend fun signOffAuditLog(context: Context, auditLogRequestCallback: AuditLogRequestCallback?) {
        SignOffAuditLogHelperAction(auditLogRequestCallback).invoke()
    }

    /**
     * Called once the stored refresh token has been revoked during sign-out: the audit logs of the
     * sign-out are sent apart (signOffAuditLog), so the callback goes on at once.
     */
    internal fun processAuditLog(context: Context, callback: RefreshTokenRevokedCallback) {
        callback.refreshTokenRevoked()
    }
}
