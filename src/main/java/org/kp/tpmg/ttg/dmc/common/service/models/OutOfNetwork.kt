package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/*
* POJO class for out of network details
*  */
data class OutOfNetwork(var tty: TtyX, var voice: VoiceX?) : Serializable
