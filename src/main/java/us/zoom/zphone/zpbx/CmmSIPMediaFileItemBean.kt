package us.zoom.zphone.zpbx

/** The media file of a voicemail or recording as the phone keeps it: where it is on the device. */
class CmmSIPMediaFileItemBean {
    var localFileName: String? = null
}
