/*
 * Every public method returns a new LiveData at once and queues its request on one single-thread
 * executor, so this ViewModel's requests run one at a time in call order and report through
 * postValue. The four GET methods share call(), and each passes a handler that stores the body;
 * the consent POST repeats the same status handling inline. Code 10001 also marks a missing URL
 * and an unreadable body. onCleared ends the executor, so no request may start afterwards.
 */
package org.kp.tpmg.ttg.dmc.common.service.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import okhttp3.Response
import org.kp.tpmg.ttg.dmc.common.service.models.DMCEmailConsentWrapperObj
import org.kp.tpmg.ttg.dmc.common.service.models.DMCEmailResponse
import org.kp.tpmg.ttg.dmc.common.service.models.EmailConsentResponse
import org.kp.tpmg.ttg.dmc.common.service.models.DMCMemCardBaseRootResponse
import org.kp.tpmg.ttg.dmc.common.service.models.DMCQRCodeResponse
import org.kp.tpmg.ttg.dmc.common.service.models.MemberCardWrapperObject
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager
import org.kp.tpmg.ttg.dmc.utils.RequestUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The member card's service calls: the cards of a page of members, the share email's texts, the
 * QR code texts and the logo images. Each result is kept in DeviceOrientationManager and reported
 * as a MemberCardWrapperObject: "SUCCESS", or "FAILURE" with the HTTP status (10001 when no
 * answer came).
 */
class EmailConsentViewModel : ViewModel() {

    private val client = OkHttpClient()
    private val gson = Gson()
    /**
     * One thread serves all requests, so two of these requests never run getMemCard's
     * read-append-write of the shared card list at the same time.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun getMemCard(
        isFirstCall: Boolean,
        relIds: String,
        photoTimeStamps: String,
        photoIndicator: String
    ): LiveData<MemberCardWrapperObject> {
        val url = DeviceOrientationManager.instance.dmcMemberCardApiURL
        val headers = RequestUtils.buildHeadersForMemCard(isFirstCall, url, relIds, photoTimeStamps, photoIndicator)
        return call(url, headers) { response ->
            val body = response.body?.string().orEmpty()
            // Gson returns null for an empty body, so root is null-checked: the stored list stays
            // as it was and the call still reports SUCCESS.
            val root = gson.fromJson(body, DMCMemCardBaseRootResponse::class.java)
            // Appends to the list already held rather than replacing it: a page of 2 cards and
            // then a page of 3 leaves 5, and the same cards fetched twice appear twice.
            val cards = DeviceOrientationManager.instance.dmcMemberCardResponseList ?: ArrayList()
            root?.membershipCardData?.let { cards.addAll(it) }
            DeviceOrientationManager.instance.dmcMemberCardResponseList = cards
        }
    }

    /**
     * Overwrites the stored email texts on each success; an empty body stores null.
     */
    fun getEmailContent(): LiveData<MemberCardWrapperObject> {
        val url = DeviceOrientationManager.instance.dmcEmailPrivacyApiURL
        return call(url, RequestUtils.buildHeadersGeneric(url)) { response ->
            DeviceOrientationManager.instance.dmcEmailResponse =
                gson.fromJson(response.body?.string().orEmpty(), DMCEmailResponse::class.java)
        }
    }

    /**
     * Follows the same pattern as getEmailContent, for the QR texts that QRCodeFragment reads.
     */
    fun getQRCodeContent(): LiveData<MemberCardWrapperObject> {
        val url = DeviceOrientationManager.instance.dmcQRCodeApiUrl
        return call(url, RequestUtils.buildHeadersGeneric(url)) { response ->
            DeviceOrientationManager.instance.dmcqrCodeResponse =
                gson.fromJson(response.body?.string().orEmpty(), DMCQRCodeResponse::class.java)
        }
    }

    /**
     * Records the member's consent to email the chosen cards ([relIds]) to [recipientEmail] under
     * the consent text's [consentVersion]; the answer says whether the email may be sent.
     */
    fun getDmcEmailConsent(
        url: String?,
        recipientEmail: String,
        consentVersion: String,
        relIds: String,
        hasEmptyRelationshipId: Boolean
    ): LiveData<DMCEmailConsentWrapperObj> {
        val data = MutableLiveData<DMCEmailConsentWrapperObj>()
        executor.execute {
            val result = DMCEmailConsentWrapperObj()
            try {
                // Thrown so that a missing address takes the IOException branch below: FAILURE,
                // 10001, "No service address".
                if (url.isNullOrEmpty()) {
                    throw IOException("No service address")
                }
                val body = gson.toJson(
                    mapOf(
                        "recipientEmail" to recipientEmail,
                        "consentVersion" to consentVersion,
                        "relationshipIds" to relIds,
                        "hasEmptyRelationshipId" to hasEmptyRelationshipId
                    )
                ).toRequestBody("application/json; charset=utf-8".toMediaType())
                val request = Request.Builder().url(url).headers(RequestUtils.buildHeadersGeneric(url).toHeaders()).post(body).build()
                client.newCall(request).execute().use { response ->
                    result.statusCode = response.code
                    result.responseMessage = response.message
                    if (response.isSuccessful) {
                        // The parsed answer lives only in the wrapper; nothing is stored in
                        // DeviceOrientationManager for consent.
                        result.emailConsentResponse = gson.fromJson(response.body?.string().orEmpty(), EmailConsentResponse::class.java)
                        result.status = "SUCCESS"
                    } else {
                        result.status = "FAILURE"
                    }
                }
            } catch (e: IOException) {
                result.status = "FAILURE"
                result.statusCode = 10001
                result.responseMessage = e.message ?: "No answer"
            } catch (e: RuntimeException) {
                result.status = "FAILURE"
                result.statusCode = 10001
                result.responseMessage = e.message ?: "Unreadable answer"
            }
            data.postValue(result)
        }
        return data
    }

    /**
     * Saves the logo at [imageUrl] to [filePath]; the wrapper carries the URL.
     */
    fun getLogos(context: Context, imageUrl: String, filePath: String): LiveData<MemberCardWrapperObject> {
        // imageUrl is passed as the wrapper's imageUrls so that an observer of several logo calls
        // can tell which one finished.
        return call(imageUrl, RequestUtils.buildHeadersGeneric(imageUrl), imageUrl) { response ->
            val bytes = response.body?.bytes() ?: ByteArray(0)
            File(filePath).writeBytes(bytes)
        }
    }

    private fun call(
        url: String?,
        headers: Map<String, String>,
        imageUrl: String = "",
        onSuccess: (Response) -> Unit
    ): LiveData<MemberCardWrapperObject> {
        val data = MutableLiveData<MemberCardWrapperObject>()
        executor.execute {
            val result = MemberCardWrapperObject()
            result.imageUrls = imageUrl
            // An empty address posts FAILURE 10001 without any request being made.
            if (url.isNullOrEmpty()) {
                result.status = "FAILURE"
                result.statusCode = 10001
                result.responseMessage = "No service address"
                data.postValue(result)
                return@execute
            }
            try {
                val request = Request.Builder().url(url).headers(headers.toHeaders()).get().build()
                client.newCall(request).execute().use { response ->
                    result.statusCode = response.code
                    result.responseMessage = response.message
                    if (response.isSuccessful) {
                        // The handler runs before SUCCESS is set: if it throws, the catch below
                        // marks FAILURE and replaces the HTTP code, so 200 becomes 10001.
                        onSuccess(response)
                        result.status = "SUCCESS"
                    } else {
                        result.status = "FAILURE"
                    }
                }
            } catch (e: IOException) {
                result.status = "FAILURE"
                result.statusCode = 10001
                result.responseMessage = e.message ?: "No answer"
            } catch (e: RuntimeException) {
                result.status = "FAILURE"
                result.statusCode = 10001
                result.responseMessage = e.message ?: "Unreadable answer"
            }
            // postValue hands the result to the main thread; if two posts land before it runs,
            // observers see only the later one.
            data.postValue(result)
        }
        return data
    }

    /**
     * shutdown lets requests already queued finish but rejects new ones.
     */
    override fun onCleared() {
        executor.shutdown()
    }
}
