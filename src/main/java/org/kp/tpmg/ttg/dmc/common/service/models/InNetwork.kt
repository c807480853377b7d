/*
 * Pairs a Tty and a Voice value in one Serializable object.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class InNetwork(
    var tty: Tty, var voice: Voice
) : Serializable
