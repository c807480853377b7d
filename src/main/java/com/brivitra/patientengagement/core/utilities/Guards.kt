package com.brivitra.patientengagement.core.utilities

/**
 * Guard clauses: `Guards.guard(a, b) ?: return` goes on only when every condition holds.
 */
object Guards {
    /**
     * Unit when all [conditions] hold, else null.
     */
    @JvmStatic
    fun guard(vararg conditions: Boolean): Unit? = if (conditions.all { it }) Unit else null
}
