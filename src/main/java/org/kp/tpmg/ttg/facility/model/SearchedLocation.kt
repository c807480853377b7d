/*
 * Immutable pair of latitudeE6 and longitudeE6 integer coordinates.
 */
package org.kp.tpmg.ttg.facility.model

class SearchedLocation(
    val latitudeE6: Int,

    val longitudeE6: Int
)
