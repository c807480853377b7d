package us.zoom.component.sdk.meetingdef.ltt

import com.belrozo.videobox.confapp.ConfAppProtos

/** A live transcription message and what happened to it (op: new, update or delete, as the engine numbers them). */
class LttMessage(val op: Int, val message: ConfAppProtos.CCMessage?)
