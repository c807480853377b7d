/*
 * Keeps a selected integer type and a label string as LiveData of Event2 wrappers for a screen to
 * observe, with getters that read the current content of each wrapper.
 */
package us.zoom.zphone.zpbx.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.repository.other.Event2

class PhoneSelectLabelCallOutViewModel : ViewModel(), DefaultLifecycleObserver {

    private val typeLiveData = MutableLiveData<Event2<Int?>>()

    private val textLiveData = MutableLiveData<Event2<String>>()

    fun getLabelText(): LiveData<Event2<String>> {
        return textLiveData
    }

    fun getSelectedType(): LiveData<Event2<Int?>> {
        return typeLiveData
    }

    /**
     * Returns null until setLabelText has been called at least once.
     */
    fun getLabelValue(): String? {
        return textLiveData.value?.peekContent()
    }

    fun setSelectedType(type: Int?) {
        val current = getSelectedType().value
        // The first call posts because there is no value yet; after that, passing the same type
        // again, including null after null, posts nothing.
        if (current == null || current.peekContent() != type) {
            typeLiveData.value = Event2<Int?>(type)
        }
    }

    fun setLabelText(text: String) {
        textLiveData.value = Event2(text)
    }
}
