/*
 * Holds the state of the update-user-ID screen in LiveData: a close flag and the current
 * validation error, where null means no error. It also checks the ID format with a regular
 * expression, maps error types to string resources and reads the current session's GUID. init sets
 * the starting values and takes the controller from DaggerWrapper.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

class UpdateUserIdViewModel : ViewModel() {
    /**
     * Starts as false; the fragment finishes its activity when this becomes true.
     */
    internal val closePageFlag = MutableLiveData<Boolean>()
    internal var updateUserId: UpdateUserIdController? = null
    internal var newUserId: String? = null
    internal var executor: Executor = ExecutorImpl()
    internal var newUserIdError = MutableLiveData<UpdateUserIdErrorType?>()

    internal fun checkIfUserIdMeetsRequirements(userID: String): UpdateUserIdErrorType? {
        // The lookahead requires at least one ASCII letter, and the body allows only letters,
        // digits, '-', '@', '_' and '.'. "123456" fails because it has no letter, and "john.doe@x"
        // passes.
        val pattern = "^(?=.*?[A-Za-z])[-a-zA-Z0-9@_.]*$"
        return if (Pattern.matches(pattern, userID)) {
            null
        } else {
            UpdateUserIdErrorType.NOT_VALID_USER_ID
        }
    }

    init {
        closePageFlag.value = false
        updateUserId = DaggerWrapper.updateUserIdController
        newUserIdError.value = null
    }

    /**
     * The when covers all four error types, so a new type needs a branch here.
     */
    internal fun setErrorMessage(error: UpdateUserIdErrorType, context: Context): String {
        return when (error) {
            UpdateUserIdErrorType.NOT_VALID_USER_ID -> context.getString(R.string.kpca_update_user_id_error_not_valid)
            UpdateUserIdErrorType.EMPTY_USER_ID -> context.getString(R.string.kpca_update_user_id_empty_field)
            UpdateUserIdErrorType.SHORT_LENGTH_USER_ID -> context.getString(R.string.kpca_update_user_id_error_short_length)
            UpdateUserIdErrorType.LONG_LENGTH_USER_ID -> context.getString(R.string.kpca_update_user_id_error_long_length)
        }
    }

    /**
     * Returns null when there is no active session.
     */
    internal fun showUserId(context: Context): String? {
        val component = DaggerWrapper.getComponent(context)
        val sessionController =  component.sessionController
        return sessionController.session?.guid
    }

}
