/*
 * Serializable holder for a single template identifier string.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class UserInterface(
    var templateId: String
) : Serializable
