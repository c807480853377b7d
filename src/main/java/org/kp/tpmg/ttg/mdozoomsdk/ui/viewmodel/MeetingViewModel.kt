package org.kp.tpmg.ttg.mdozoomsdk.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The visit's values from the launch intent, kept across configuration changes.
 */
class MeetingViewModel : ViewModel() {
    var meetingId: String? = null
    var displayName: String? = null
    var memberDisplayName: String? = null
    var preferredDisplayName: String? = null
    var password: String? = null
    var urlString: String? = null
    var webDomain: String? = null
    var mRunningLateMessage: String? = null
    var vendorHostPin: String? = null
    var sdkJwtToken: String? = null
    var sdkToken: String? = null
    var vvEventsMeetingId: String? = null
    var vvEventsLaunchUrl: String? = null
    var isGuestLogin: Boolean = false
}
