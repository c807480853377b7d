package us.zoom.zapp.phoneapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A phone app's events from the engine, such as the app asking to close its screen ("closeModal").
 */
class PhoneAppViewModel : ViewModel() {

    /** One event of the app, by its value. */
    class Event(val value: String?)

    private val events = MutableLiveData<Event?>()

    fun getEvents(): LiveData<Event?> = events

    fun onEvent(value: String?) {
        events.value = Event(value)
    }
}
