/*
 * Compares two PatternsListData by priority, giving a negative result when the first has the lower
 * value, so sorting is ascending.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

import org.kp.tpmg.preventivecare.alpha.model.PatternsListData

object PriorityComparator: (PatternsListData, PatternsListData) -> Int {

    override fun invoke(pattern1: PatternsListData, pattern2: PatternsListData) = pattern1.priority - pattern2.priority

}
