/*
 * The picker sets the country, and for cities also the state, before it calls a fetch. Each fetch
 * reads those values at the moment it is called. Both fetches share one helper that runs the
 * request on the IO dispatcher inside viewModelScope and then sets the results on the main thread.
 * A received list and a failure go to separate LiveData, and a failure is wrapped in Event2.
 */
package us.zoom.zphone.zpbx.ui.emergencycall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.repository.other.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.zphone.zpbx.CmmSIPLocationManager

/**
 * Fetches the states of the set country, or the cities of its set state, from the phone service
 * for the emergency address picker; [loading] is on while a fetch runs, and a fetch that gets no
 * list posts [ServerEvent.RequestFailed].
 */
class EmergencyCallSelectLocViewModel : ViewModel() {

    /**
     * Set by the picker before a fetch; a null value is passed to the location manager as it is.
     */
    private var country: String? = null
    private var state: String? = null

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _stateList = MutableLiveData<List<CityEntry>>()
    val stateList: LiveData<List<CityEntry>> = _stateList
    private val _cityList = MutableLiveData<List<CityItem>>()
    val cityList: LiveData<List<CityItem>> = _cityList
    private val _serverEvent = MutableLiveData<Event2<ServerEvent>>()
    val serverEvent: LiveData<Event2<ServerEvent>> = _serverEvent

    fun setCountry(country: String?) {
        this.country = country
    }

    fun setState(state: String?) {
        this.state = state
    }

    fun fetchStates() {
        // Copied into a local before the request runs, so a setCountry call while the request is
        // in flight does not change this request.
        val country = country
        fetch(_stateList) { CmmSIPLocationManager.getInstanceLazy().requestStates(country) }
    }

    fun fetchCities() {
        val country = country
        val state = state
        fetch(_cityList) { CmmSIPLocationManager.getInstanceLazy().requestCities(country, state) }
    }

    /**
     * Must be called on the main thread, because LiveData.value may only be set there.
     */
    private fun <T> fetch(target: MutableLiveData<List<T>>, request: () -> List<T>?) {
        _loading.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { request() }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, so
            // these sets run on the main thread.
            _loading.value = false
            // A null result counts as failure. An empty list counts as success and replaces the
            // shown list with nothing.
            if (result == null) {
                _serverEvent.value = Event2(ServerEvent.RequestFailed)
            } else {
                target.value = result
            }
        }
    }
}
