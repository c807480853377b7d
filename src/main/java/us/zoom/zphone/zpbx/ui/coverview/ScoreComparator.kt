/*
 * Orders call intent results by ascending score, so a sort places the lowest score first.
 */
package us.zoom.zphone.zpbx.ui.coverview

import com.belrozo.videobox.ptapp.PhoneProtos
import kotlin.comparisons.compareValues

internal class ScoreComparator : Comparator<PhoneProtos.CmmSIPCallIntentResultProto> {
    override fun compare(
        o1: PhoneProtos.CmmSIPCallIntentResultProto,
        o2: PhoneProtos.CmmSIPCallIntentResultProto
    ): Int {
        return compareValues(o1.score, o2.score)
    }
}
