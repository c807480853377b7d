package us.zoom.zphone

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The phone engine's answer to an end-to-end encrypted call start, as the call listeners hand it on.
 */
class CmmSIPCallE2EEResult(val proto: PhoneProtos.CmmSIPCallE2EEResultProto)
