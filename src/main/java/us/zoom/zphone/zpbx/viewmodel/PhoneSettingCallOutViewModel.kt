/*
 * Holds the fields of a call-out setting form (type, text, ISO code, phone number, an enabled flag
 * and an option flag) as LiveData of Event2 wrappers. Setters post new wrappers, and the plain
 * getters read the current content. setType is the only setter that skips posting an unchanged
 * value; the others post on every call, so observers fire even for repeated values.
 */
package us.zoom.zphone.zpbx.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.repository.other.Event2

class PhoneSettingCallOutViewModel : ViewModel(), DefaultLifecycleObserver {

    private val TAG = "PhoneSettingCalOutViewModel"

    private val mutableTypeLiveData = MutableLiveData<Event2<Int?>>()

    private val mutableTextLiveData = MutableLiveData<Event2<String>>()

    private val mutableIsoCodeLiveData = MutableLiveData<Event2<String>>()

    private val mutablePhoneNumberLiveData = MutableLiveData<Event2<String>>()

    private val mutableEnabledLiveData = MutableLiveData<Event2<Boolean>>()

    private val mutableOptionLiveData = MutableLiveData<Event2<Boolean>>()

    fun getTextLiveData(): LiveData<Event2<String>> {
        return mutableTextLiveData
    }

    fun getEnabledLiveData(): LiveData<Event2<Boolean>> {
        return mutableEnabledLiveData
    }

    fun getIsoCodeLiveData(): LiveData<Event2<String>> {
        return mutableIsoCodeLiveData
    }

    fun getPhoneNumberLiveData(): LiveData<Event2<String>> {
        return mutablePhoneNumberLiveData
    }

    fun getOptionLiveData(): LiveData<Event2<Boolean>> {
        return mutableOptionLiveData
    }

    fun getTypeLiveData(): LiveData<Event2<Int?>> {
        return mutableTypeLiveData
    }

    /**
     * Returns null until setIsoCode has run.
     */
    fun getIsoCode(): String? {
        return mutableIsoCodeLiveData.value?.peekContent()
    }

    /**
     * Returns null until setPhoneNumber has run.
     */
    fun getPhoneNumber(): String? {
        return mutablePhoneNumberLiveData.value?.peekContent()
    }

    fun setType(type: Int?) {
        // The first call posts because there is no value yet; the same type again, including null
        // after null, posts nothing.
        if (getTypeLiveData().value?.peekContent() != type) {
            mutableTypeLiveData.value = Event2<Int?>(type)
        }
    }

    fun setOptionChecked(bol: Boolean) {
        mutableOptionLiveData.value = Event2(bol)
    }

    fun setPhoneNumber(phoneNumber: String) {
        mutablePhoneNumberLiveData.value = Event2(phoneNumber)
    }

    fun setIsoCode(isoCode: String) {
        mutableIsoCodeLiveData.value = Event2(isoCode)
    }

    fun setText(text: String) {
        mutableTextLiveData.value = Event2(text)
    }

    fun setEnabled(bol: Boolean) {
        mutableEnabledLiveData.value = Event2(bol)
    }

    /**
     * Returns null before setEnabled is first called, which is distinct from false.
     */
    fun isEnabled(): Boolean? {
        return mutableEnabledLiveData.value?.peekContent()
    }
}
