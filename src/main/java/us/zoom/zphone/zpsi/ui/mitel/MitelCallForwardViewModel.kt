/*
 * Exposes the Mitel call-forward settings and the submit outcome to the UI as LiveData. The data
 * comes from two sources: the locally saved config and callbacks from the call-forward service.
 * The service listener is added in onCreate and removed in onDestroy, so callbacks arrive only
 * while the ViewModel is registered as an observer of a lifecycle. loadConfig either posts the
 * saved config at once or starts a query, and the answer to that query comes back through
 * onQueryConfig. Callbacks use postValue, so they can be called on any thread and observers still
 * receive the values on the main thread.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zphone.zpsi.server.mitel.CallForwardSettings
import us.zoom.zphone.zpsi.server.mitel.CmmMitelServiceHelper
import us.zoom.zphone.zpsi.server.mitel.IMitelCallForwardServiceListenerUI
import us.zoom.zphone.zpsi.server.mitel.MitelCallForwardResult

class MitelCallForwardViewModel : ViewModel(), DefaultLifecycleObserver {
    /**
     * Set by saveSubmittedValue to the formatted rule, and it keeps a null or empty result as
     * well.
     */
    private var lastSubmittedValue: String? = null
    private val configData = MutableLiveData<CallForwardSettings?>()
    private val config: LiveData<CallForwardSettings?> = configData
    private val submitResult = MutableLiveData<MitelCallForwardResult?>()
    private val submitResultLiveData: LiveData<MitelCallForwardResult?> = submitResult
    private val serviceListener = object : IMitelCallForwardServiceListenerUI.CallForwardListener {
        override fun onUpdate(config: PhoneProtos.MitelCFConfigProto) {
            configData.postValue(CallForwardSettings.Companion.fromProto(config))
        }

        override fun onQueryConfig(retCode: Int, reqId: String, config: PhoneProtos.MitelCFConfigProto?) {
            // When the query returns no config, null is posted, so observers of getConfig receive
            // null.
            configData.postValue(if (config == null) null else CallForwardSettings.Companion.fromProto(config))
        }

        override fun onSubmitResult(
            retCode: Int,
            reqId: String,
            submittedConfig: PhoneProtos.MitelCFConfigProto,
            resultProto: PhoneProtos.MitelCFSubmitResultProto
        ) {
            // A return code of 0 posts null, so a null submit result means success. Any other code
            // shows a toast and posts the parsed result.
            if (retCode == 0) {
                submitResult.postValue(null)
                return
            }
            val result = MitelCallForwardResult.Companion.fromProto(resultProto)
            var message: CharSequence = result.getErrorMessage()
            // Without a server message, show a generic error.
            if (message.length == 0) {
                // If the app context is unavailable, the toast text stays empty.
                message = appContext()?.getString(R.string.zm_psi_cf_unexpected_error_925320) ?: ""
            }
            ToastHelper.show(message)
            submitResult.postValue(result)
        }
    }

    private fun appContext(): Context? {
        return ZmBaseApplication.getAppContext()
    }

    fun getConfig(): LiveData<CallForwardSettings?> {
        return config
    }

    fun getSubmitResult(): LiveData<MitelCallForwardResult?> {
        return submitResultLiveData
    }

    override fun onCreate(owner: LifecycleOwner) {
        IMitelCallForwardServiceListenerUI.instance.addListener(serviceListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        IMitelCallForwardServiceListenerUI.instance.removeListener(serviceListener)
    }

    fun loadConfig() {
        val saved = CmmMitelServiceHelper.Companion.getInstance().loadCallForwardConfig()
        if (saved == null) {
            CmmMitelServiceHelper.Companion.getInstance().getCallForwardQuery()
        } else {
            configData.postValue(saved)
        }
    }

    /**
     * Returns false when either the current config or the saved config is missing. Otherwise it
     * compares the two with equals, so any difference from the saved settings counts as pending.
     */
    fun hasPendingChange(): Boolean {
        val currentConfig = config.value
        val saved = CmmMitelServiceHelper.Companion.getInstance().loadCallForwardConfig()
        return if (currentConfig == null || saved == null) {
            false
        } else {
            currentConfig != saved
        }
    }

    /**
     * Formats the current config into a rule string and stores it, then reports whether the string
     * is non-empty. With no current config, nothing is stored and the method returns false.
     */
    fun saveSubmittedValue(): Boolean {
        val helper = CmmMitelServiceHelper.Companion.getInstance()
        val currentConfig = configData.value ?: return false
        val callForwardRule = helper.formatCallForwardRule(currentConfig)
        lastSubmittedValue = callForwardRule
        if (callForwardRule == null || callForwardRule.length == 0) {
            return false
        }
        return true
    }
}
