/*
 * Handed to TokenService when a queue call returns 400 or 401, it keeps the service and that
 * failing response. If the refresh fails, it logs the original response code and message through
 * the service's apiLogger. If the refresh succeeds, it starts the service again with the same
 * wrapper object so polling resumes.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import android.content.Intent

import retrofit2.Response

import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.WaitingQueueResponseObj
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger

class TokenRefreshCallback(
    private val service: CovidWaitingQueueService,
    private val response: Response<WaitingQueueResponseObj>
) : TokenService.TokenRefreshListener {

    override fun tokenRefreshError(serviceId: Int, isLoadingInBackGround: Boolean) {
        service.run {
            apiLogger.logAPIFailure("respcode: ${response.code()} msg: ${response.message()}")
        }
    }

    override fun tokenRefreshSuccess(serviceId: Int, isLoadingInBackGround: Boolean) {
        service.run {
            try {
                // Exceptions from starting the service are logged here rather than passed on to
                // TokenService.
                val intent = Intent(service, CovidWaitingQueueService::class.java)
                // Reads serviceObjectData from the instance that already called stopSelf. The
                // value was set in that instance's onStartCommand.
                intent.putExtra("covid_object", serviceObjectData)
                startService(intent)
            } catch (e: Exception) {
                AppLogger.exception(e.message)
            }
        }
    }
}
