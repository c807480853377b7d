package org.kp.tpmg.preventivecare.alpha.download.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.controller.FrontController

/**
 * Starts the downloads a screen asks for again. Each call goes through the API manager with its
 * service id, and the result comes back to the screen's callback (onDBEventComplete). The flag is
 * handed on as given: false lets the download raise the data-base update event, true keeps it
 * quiet.
 */
class DownloadViewModel(
    private val callback: FrontController.FrontControllerCallback,
    private val context: Context?
) : ViewModel() {

    private val frontController: FrontController
        get() = FrontController.getInstance()

    fun callAppointmentsAPI(context: Context?, suppressDbUpdateEvent: Boolean) {
        frontController.refreshApiWithApiManager(context, callback, APPOINTMENTS, suppressDbUpdateEvent)
    }

    fun callReferralAPI(context: Context?, suppressDbUpdateEvent: Boolean) {
        frontController.refreshApiWithApiManager(context, callback, REFERRALS, suppressDbUpdateEvent)
    }

    fun callIFYDApi(context: Context?, suppressDbUpdateEvent: Boolean) {
        frontController.refreshApiWithApiManager(context, callback, IFYD, suppressDbUpdateEvent)
    }

    // The care paths arrive with the prevention items.
    fun callCareManagementApi(context: Context?, suppressDbUpdateEvent: Boolean) {
        frontController.refreshApiWithApiManager(context, callback, PREVENTION_ITEMS, suppressDbUpdateEvent)
    }

    fun callURLPatternsApi(context: Context?) {
        frontController.refreshApiWithApiManager(context, callback, URL_PATTERNS, true)
    }

    // The whole landing-page set; the callback hears how many downloads started, then each end.
    fun callLandingPageAPIs(context: Context?) {
        frontController.initiateLandingPageDownloads(callback)
    }

    companion object {
        private const val APPOINTMENTS = 201
        private const val PREVENTION_ITEMS = 209
        private const val REFERRALS = 227
        private const val IFYD = 235
        private const val URL_PATTERNS = 236
    }
}
