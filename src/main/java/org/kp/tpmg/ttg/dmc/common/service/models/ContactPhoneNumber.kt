/*
 * Labelled phone contact with separate, optional in-network and out-of-network entries.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class ContactPhoneNumber(
        var inNetwork: InNetwork?,
        var outOfNetwork: OutOfNetwork?,
        var phoneLabel: String?
): Serializable
