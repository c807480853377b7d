/*
 * Loads the terms-and-conditions text and exposes it, a loading flag and one-shot errors as
 * LiveData for a UI to observe. Callers must set environmentConfig and clientInfo before
 * getTermsAndConditions, which fetches content on an IO coroutine and then parses it on the main
 * thread. The parsed version feeds TNCVersion, which returns a fixed default until a non-empty
 * version arrives.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.response.TermsAndConditionsResponse
import org.kp.mdk.kpconsumerauth.repository.AEMRepository
import org.kp.mdk.kpconsumerauth.request.TermsAndConditionsRequest
import org.kp.mdk.kpconsumerauth.util.Event

internal class TNCViewModel internal constructor(val mApplication: Application) :
    AndroidViewModel(mApplication) {
    /**
     * Must be assigned, together with clientInfo, before getTermsAndConditions runs, because the
     * request is built from both; reading either while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var environmentConfig: EnvironmentConfig
    lateinit var clientInfo: ClientInfo
    internal var termsAndConditionsVersion: String? = null
    private val termsAndConditionsLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val isLoadingLiveData = MutableLiveData<Boolean>()
    private val errorMessageLiveData: MutableLiveData<Event<AuthError>> = MutableLiveData<Event<AuthError>>()

    private val repository: AEMRepository
        get() = DaggerWrapper.getComponent(mApplication).aemRepository

    fun getTermsAndConditions() {
        // Set synchronously with setValue, so this method must be called on the main thread.
        isLoadingLiveData.value = true
        CoroutineScope(Dispatchers.IO).launch {
            val component = DaggerWrapper.getComponent(mApplication.applicationContext)

            val (tag, timing) = component.libUtil.getTagAndTiming(mApplication.applicationContext)
            val termsAndConditionsRequest = repository.getContent(
                TermsAndConditionsRequest().get(environmentConfig, clientInfo, tag),
                timing
            )

            CoroutineScope(Dispatchers.Main).launch {
                // If the repository returns null, neither branch below runs. On success the raw
                // response string is parsed, and malformed JSON becomes a generic system error
                // instead of an exception.
                termsAndConditionsRequest?.map { resultResponse ->
                    try {
                        val tncResponse = Gson().fromJson(
                            resultResponse,
                            TermsAndConditionsResponse::class.java
                        )
                        termsAndConditionsLiveData.postValue(tncResponse.mobileTnC)
                        // Kept so TNCVersion reports the version of the text just delivered.
                        termsAndConditionsVersion = tncResponse.mobileTermsVersion
                    } catch (e: JsonSyntaxException) {
                        val systemError = systemError
                        errorMessageLiveData.postValue(Event(systemError))
                    }
                    isLoadingLiveData.value = false
                }?.mapFailure {
                    // Failure values are forwarded unchanged, wrapped in Event so observers handle
                    // each error once.
                    isLoadingLiveData.value = false
                    errorMessageLiveData.postValue(Event(it))
                }
            }
        }
    }

    internal val TNCVersion: String
        get() {
            // Null and empty versions both fall back to the default, so the !! below only runs
            // after a non-empty value was seen.
            return if (termsAndConditionsVersion?.isNotEmpty() == true) {
                termsAndConditionsVersion!!
            } else {
                "1.76"
            }
        }

    val termsAndConditions: LiveData<String>
        get() = termsAndConditionsLiveData

    val isLoading: LiveData<Boolean>
        get() = isLoadingLiveData

    val errorMessage: LiveData<Event<AuthError>>
        get() = errorMessageLiveData

    private val systemError: AuthError
        get() = DaggerWrapper.getComponent(mApplication.applicationContext).nativeAuthErrorBuilder.generateGenericSystemError()
}
