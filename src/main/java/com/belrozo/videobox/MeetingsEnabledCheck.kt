/*
 * Always enables meetings; no flag or state is consulted.
 */
package com.belrozo.videobox

internal object MeetingsEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean = true
}
