/*
 * Serializable holder for one physician address; every field is a mutable, non-null String.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class PrimaryCarePhysicianAddress(
    var addressLabel: String,
    var addressLine1: String,
    var addressLine2: String,
    var city: String,
    var miscText: String,
    var stateCode: String,
    var zipCode: String
) : Serializable
