/*
 * Loads and submits the field values of the enhanced call forwarding button, the button found by
 * fnuType 7, and reports submit results for it. loadFields fills a map of field id to value for
 * the form, and submitFields turns the form's views back into such a map. The listener turns the
 * service's submit callback into a posted Triple of success, error code and warnings.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.prism.prismswitch.ZMPrismSwitch
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.zphone.zpsi.server.avaya.CmmAvayaServiceHelper
import us.zoom.zphone.zpsi.server.avaya.IFNUButtonUniversalListenerUI

class AvayaEnhancedCallForwardingViewModel : ViewModel(), DefaultLifecycleObserver {

    private val fields = HashMap<Int, String>()

    private val liveFields = MutableLiveData<HashMap<Int, String>>(fields)

    val liveFieldsView: LiveData<out HashMap<Int, String>> = liveFields

    /**
     * Warnings are only included when the submit failed; on success the third element is null.
     */
    private val liveResult = MutableLiveData<Triple<Boolean, Int, Map<Int, Int>?>>()

    val liveResultView: LiveData<Triple<Boolean, Int, Map<Int, Int>?>>
        get() = liveResult

    private val listener = object : IFNUButtonUniversalListenerUI.UniversalListener {
        override fun onSubmitResult(
            buttonId: String,
            success: Boolean,
            errorCode: Int,
            extraWarnings: Map<Int, Int>
        ) {
            onButtonResult(buttonId, success, errorCode, extraWarnings)
        }
    }

    fun onButtonResult(buttonId: String, success: Boolean, errorCode: Int, extraWarnings: Map<Int, Int>) {
        // Results for buttons not found by id, or of any other fnuType, are ignored.
        CmmAvayaServiceHelper.instance.findButtonById(buttonId)?.let {
            if (it.fnuType == 7) {
                liveResult.postValue(Triple(success, errorCode, if (success) null else extraWarnings))
            }
        }
    }

    fun loadFields() {
        CmmAvayaServiceHelper.instance.findButtonByType(7)?.let {
            it.getAllItems()?.let { allItems ->
                allItems.forEach { (id, item) ->
                    fields[id] = item.value
                }
                // Uses setValue, so loadFields must be called on the main thread; nothing is
                // published if there is no such button or it has no items.
                liveFields.value = fields
            }
        }
    }

    fun submitFields(viewMap: Map<Int, View>) {
        val map = HashMap<Int, String>()
        for ((id, view) in viewMap.entries) {
            // Text fields send their text and switches send "on" or "off"; any other view type is
            // left out of the submitted map.
            when (view) {
                is ZMPrismEditText -> map[id] = view.text.toString()
                is ZMPrismSwitch -> map[id] = if (view.isChecked) "on" else "off"
            }
        }
        CmmAvayaServiceHelper.instance.findButtonByType(7)?.run {
            submit(map)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        IFNUButtonUniversalListenerUI.instance.addListener(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        IFNUButtonUniversalListenerUI.instance.removeListener(listener)
    }
}
