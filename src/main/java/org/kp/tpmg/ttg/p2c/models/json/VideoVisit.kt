/*
 * Gson-mapped state of one meeting: its status, join URL and room key, its ID, and flags for
 * join-now, ad hoc and in-meeting.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class VideoVisit {

    @SerializedName("meetingStatus")
    var meetingStatus: String? = null

    @SerializedName("roomJoinUrl")
    var roomJoinUrl: String? = null

    @SerializedName("roomKey")
    var roomKey: String? = null

    /**
     * An absent key leaves the false default in place, because the no-argument constructor sets
     * it.
     */
    @SerializedName("showJoinNow")
    var showJoinNow = false

    @SerializedName("vvMeetingId")
    var vvMeetingId: String? = null

    @SerializedName("adhoc")
    var adhoc : Boolean? = false

    @SerializedName("inMeeting")
    var inMeeting : Boolean? = false

}
