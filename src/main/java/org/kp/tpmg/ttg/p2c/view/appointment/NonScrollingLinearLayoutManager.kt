/*
 * Linear layout manager that reports vertical scrolling as disabled, so its RecyclerView never
 * scrolls vertically.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
