/*
 * Same two nullable phone fields as Voice, yet a distinct type not assignable to it.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class VoiceX(var tollFreeNumber: String?, var tollNumber: String?) : Serializable
