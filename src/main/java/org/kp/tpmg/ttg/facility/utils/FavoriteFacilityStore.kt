package org.kp.tpmg.ttg.facility.utils

import org.kp.tpmg.ttg.facility.model.tables.FavouriteFacAndDept

/**
 * The member's favorite facilities and departments as last loaded (from the database or the saved
 * preference copy); empty after sign-out or a failed load.
 */
object FavoriteFacilityStore {
    @JvmStatic
    var lastSavedFavList: List<FavouriteFacAndDept> = emptyList()
}
