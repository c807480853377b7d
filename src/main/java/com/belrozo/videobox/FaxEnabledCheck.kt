package com.belrozo.videobox

import us.zoom.android.navigation.LogTags
import us.zoom.android.navigation.log
import us.zoom.zphone.utils.pbx.PbxUtils2

/**
 * Holds the PBX flags captured at configure time. Only PbxUtils2 is queried live.
 */
internal class FaxEnabledCheck(
    private val isSipCall: Boolean,
    private val isCloudPBX: Boolean,
    private val isPBXActive: Boolean
) : () -> Boolean {

    override fun invoke(): Boolean {
        LogTags.log(
            "configureFax sip:$isSipCall, cloudPbx:$isCloudPBX, pbxActive:$isPBXActive"
        )
        // Fax needs the fax option on, on an active cloud PBX account with SIP calling.
        return PbxUtils2.isFaxEnabled() && isCloudPBX && isSipCall && isPBXActive
    }
}
