/*
 * Serializable pair of phone number strings, either of which may be null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class Voice(var tollFreeNumber: String?, var tollNumber: String?) : Serializable
