package us.zoom.zimmsg.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The settings pages' shared state on tablets (scoped to the activity): [reminderUpdated] tells
 * that the meeting reminder time changed, and the notification settings page redraws its
 * reminder label on it.
 */
class ZmSettingsViewModel : ViewModel() {

    val reminderUpdated = MutableLiveData<Boolean>()
}
