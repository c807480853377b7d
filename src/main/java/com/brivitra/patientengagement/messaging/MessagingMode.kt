package com.brivitra.patientengagement.messaging

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which messaging page a conversation web view shows; kept in its manager's arguments (as a
 * parcelable, like the manager's message type) so that it outlives the fragment's recreation.
 */
@Parcelize
enum class MessagingMode : Parcelable {
    /** The page of one conversation or message. */
    DETAILS
}
