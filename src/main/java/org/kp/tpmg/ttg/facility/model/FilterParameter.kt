/*
 * Search filter state: distance and affiliate toggles, a 13-mile default radius and category ids.
 */
package org.kp.tpmg.ttg.facility.model

data class FilterParameter(
    var isDistanceFilterChecked: Boolean = false,
    var isAffiliateFacility: Boolean = false,
    var miles: Int = 13,
    var deptCategoryIdList: ArrayList<Int> = ArrayList()
)
