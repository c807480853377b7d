package us.zoom.zphone.zpbx.ui

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The engine's answer to parking a call, handed on with the call it is about.
 */
class CmmCallParkParamBean(val callId: String?, val param: PhoneProtos.CmmCallParkParam)
