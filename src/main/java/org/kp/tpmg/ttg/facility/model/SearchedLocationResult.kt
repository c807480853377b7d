/*
 * Mutable holder pairing a searched location's name with its result or an error.
 */
package org.kp.tpmg.ttg.facility.model

class SearchedLocationResult {
    var mSearchedLocationName: String? = null
    var mSearchedLocation: SearchedLocation? = null
    var mError: String? = null
}
