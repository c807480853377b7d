package org.kp.tpmg.ttg.facility.utils

import android.location.Location
import org.kp.tpmg.ttg.facility.model.FilterParameter

/**
 * The facility search's state for the session: the member's region, the search text and filter,
 * the last known location, and whether the location alert was already shown.
 */
class SearchStateStore private constructor() {

    var region: String? = null
    var searchText: String = ""
    var userLocation: Location? = null
    var facilityFilterParameter: FilterParameter? = null
    var isLocationPermissionAlertDisplayedForFacility: Boolean = false

    /**
     * The location alert's state, which the search state holds: getInstance gives the store.
     */
    class FacilityPermissionState private constructor() {
        companion object {
            @JvmStatic
            fun getInstance(): SearchStateStore = SearchStateStore.getInstance()
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: SearchStateStore by lazy { SearchStateStore() }

        @JvmStatic
        fun getInstance(): SearchStateStore = instance
    }
}
