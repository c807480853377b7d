package org.kp.tpmg.preventivecare.alpha.caremanagement

import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject

/**
 * Orders care path cards by member (MRN), so that each member's cards stand together under one
 * header, and within a member by displayOrder read as a number ("2" before "10"); a displayOrder
 * that is no number comes last.
 */
class CarePathManagementComparator : Comparator<CarePathManagementObject> {
    override fun compare(left: CarePathManagementObject, right: CarePathManagementObject): Int {
        val byMember = left.mrn.compareTo(right.mrn)
        if (byMember != 0) {
            return byMember
        }
        return compareValues(left.displayOrder.toIntOrNull() ?: Int.MAX_VALUE,
            right.displayOrder.toIntOrNull() ?: Int.MAX_VALUE)
    }
}
