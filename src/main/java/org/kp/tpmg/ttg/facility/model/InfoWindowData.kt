/*
 * Mutable holder of a location's name, address parts, and favourite and affiliate flags.
 */
package org.kp.tpmg.ttg.facility.model

class InfoWindowData {
    var name: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var isFav = false
    var isAffiliate = false
}
