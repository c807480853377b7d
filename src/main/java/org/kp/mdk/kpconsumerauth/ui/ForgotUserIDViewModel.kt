/*
 * Holds the state of a forgotten-user-ID form and runs the lookup. The screen observes the
 * LiveData fields for dialog flags, the chosen birth date and the error visibilities. init gives
 * these fields hidden or false starting values. getForgottenUserId builds a ForgotUserInfo, runs
 * the repository call on an IO coroutine and publishes the Result through forgotUserIdResult.
 * resetResult and resetViewValues clear what has been published, so observers stop seeing an old
 * result or old errors.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.response.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository

class ForgotUserIDViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    lateinit var clientInfo: ClientInfo

    /**
     * Nullable, so null can mean that no result exists yet or that resetResult cleared it.
     */
    private val forgotUserIdResultLiveData = MutableLiveData<Result<ForgotUserIdResponse, AuthError>?>()

    internal var callbackLiveData = MutableLiveData<OnUserIDFoundListener>()

    internal var showRegionDialogLiveData = MutableLiveData<Boolean>()

    internal var showDobDialogLiveData = MutableLiveData<Boolean>()

    internal var birthDateLiveData = MutableLiveData<String?>()

    /**
     * Holds View visibility constants, where View.GONE hides the matching error message.
     */
    internal var lastNameErrorVisibilityLiveData = MutableLiveData<Int>()

    internal var dobErrorVisibilityLiveData = MutableLiveData<Int>()

    internal var regionErrorVisibilityLiveData = MutableLiveData<Int>()

    internal var mrnErrorVisibilityLiveData = MutableLiveData<Int>()

    /**
     * Exposed read-only, so only this class can publish lookup results.
     */
    val forgotUserIdResult: LiveData<Result<ForgotUserIdResponse, AuthError>?>
        get() = forgotUserIdResultLiveData

    lateinit var environmentConfig: EnvironmentConfig

    /**
     * Gives observers a defined state before the user enters anything.
     */
    init {
        showRegionDialogLiveData.value = false
        showDobDialogLiveData.value = false
        birthDateLiveData.value = null
        lastNameErrorVisibilityLiveData.value = View.GONE
        dobErrorVisibilityLiveData.value = View.GONE
        regionErrorVisibilityLiveData.value = View.GONE
        mrnErrorVisibilityLiveData.value = View.GONE
    }

    /**
     * Only the medical record number and last name are trimmed. The date of birth and region code
     * are passed on unchanged.
     */
    fun getForgottenUserId(dateOfBirth: String, medicalRecordNumber: String, regionCode: String, lastName: String) {

        val info = ForgotUserInfo(
                dateOfBirth,
                medicalRecordNumber.trim(),
                regionCode,
                lastName.trim()
        )

        // The repository comes from the Dagger component before the coroutine starts.
        val repository: ForgotUserIdRepository = getRepository()
        CoroutineScope(Dispatchers.IO).launch {

            val userId = repository.getUserId(info)

            CoroutineScope(Dispatchers.Main).launch {
                // postValue hands the value to the main thread, and if several values are posted
                // before it runs, only the last is delivered.
                forgotUserIdResultLiveData.postValue(userId)
            }
        }
    }

    internal fun getRepository(): ForgotUserIdRepository {
        return DaggerWrapper.getComponent(mApplication).forgotUserIdRepository
    }

    internal fun resetResult() {
        forgotUserIdResultLiveData.postValue(null)
    }

    /**
     * The dialog flags are left unchanged.
     */
    internal fun resetViewValues() {
        lastNameErrorVisibilityLiveData.postValue(View.GONE)
        dobErrorVisibilityLiveData.postValue(View.GONE)
        regionErrorVisibilityLiveData.postValue(View.GONE)
        mrnErrorVisibilityLiveData.postValue(View.GONE)
        birthDateLiveData.postValue(null)
    }
}
