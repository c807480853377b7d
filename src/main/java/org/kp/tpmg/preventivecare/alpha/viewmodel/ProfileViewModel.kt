package org.kp.tpmg.preventivecare.alpha.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import java.util.concurrent.Executors

/**
 * The signed-in member's profiles (the member and their proxies) as stored on the device.
 */
class ProfileViewModel : ViewModel() {

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Reads the profiles off the main thread; the list is empty when none is stored.
     */
    fun getProfileListData(context: Context): LiveData<List<Members>> {
        val data = MutableLiveData<List<Members>>()
        val appContext = context.applicationContext
        executor.execute {
            data.postValue(DatabaseUtils.getInstance(appContext).getProfileListData() ?: emptyList())
        }
        return data
    }

    override fun onCleared() {
        executor.shutdown()
    }
}
