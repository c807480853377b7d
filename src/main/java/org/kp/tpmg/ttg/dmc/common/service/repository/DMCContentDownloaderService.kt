/*
 * Handles queued work intents that ask for a member photo. onHandleWork handles only intents whose
 * action matches, ignoring case. It reads the relationship id, device DPI and member type extras,
 * using an empty string for any that is missing, and passes them with the companion context to
 * PhotoViewModel.getUserPhoto. Success and failure both go to the same callback, which broadcasts
 * the request id under the same action string. Receivers therefore learn that a request finished,
 * but not whether it succeeded.
 */
package org.kp.tpmg.ttg.dmc.common.service.repository

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import org.kp.tpmg.ttg.dmc.common.listeners.PhotoResponseCallback
import org.kp.tpmg.ttg.dmc.common.service.viewmodel.PhotoViewModel

class DMCContentDownloaderService : JobIntentService() {

    companion object {
        // Context used to request the member photo; no request is made while it is null
        @JvmField
        var applicationContext: Context? = null
    }

    private val photoListener = object : PhotoResponseCallback {

        override fun onFailure(requestId: String) {
            callBackToFragmentMemberPhotoResponse(requestId)
        }

        override fun onSuccess(requestId: String) {
            callBackToFragmentMemberPhotoResponse(requestId)
        }
    }

    fun requestUserPhoto(
        mContext: Context,
        memberType: String,
        relId: String,
        deviceDpi: String
    ) {

        val viewModel = PhotoViewModel()
        viewModel.getUserPhoto(
            mContext,
            true,
            memberType,
            relId,
            deviceDpi,
            photoListener
        )
    }

    fun callBackToFragmentMemberPhotoResponse(requestId: String) {

        val intent = Intent("action.dmc.PROFILE_IMAGE")
        intent.putExtra("request-id", requestId)
        // Limits the broadcast to receivers inside this app's own package.
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    override fun onHandleWork(intent: Intent) {
        when {
            intent.action.equals("action.dmc.PROFILE_IMAGE", ignoreCase = true) -> {
                val memberId = intent.getStringExtra("member-photo-relationship-id") ?: ""
                val dmpi = intent.getStringExtra("device-dpi") ?: ""
                val memberType = intent.getStringExtra("memberType") ?: ""
                DMCContentDownloaderService.applicationContext?.let { requestUserPhoto(it, memberType, memberId, dmpi) }
            }
        }
    }
}
