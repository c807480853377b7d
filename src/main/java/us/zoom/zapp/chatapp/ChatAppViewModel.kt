package us.zoom.zapp.chatapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A chat app's screen: the chat it runs for (the compose box's text, whether the chat is a thread)
 * and the app's events from the engine, such as the app asking to close its screen ("closeModal").
 */
class ChatAppViewModel : ViewModel() {

    /** One event of the app, by its data. */
    class Event(private val data: String?) {
        fun getData(): String? = data
    }

    private var inputText = ""
    private var thread = false
    private val event = MutableLiveData<Event?>()

    fun setInputText(inputText: String) {
        this.inputText = inputText
    }

    fun setThread(thread: Boolean) {
        this.thread = thread
    }

    fun getEvent(): LiveData<Event?> = event

    fun onEvent(data: String?) {
        event.value = Event(data)
    }
}
