/*
 * Lists the care regions, each pairing a string resource id for its localized name with a short
 * code; getDisplayName turns the id into text through the given Context.
 */
package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import org.kp.mdk.kpconsumerauth.R

enum class CareRegion(val displayNameId: Int, val abbreviation: String) {
    NORTHERN_CALIFORNIA(R.string.kpca_forgot_user_id_v4_area_ncal, "MRN"),
    SOUTHERN_CALIFORNIA(R.string.kpca_forgot_user_id_v4_area_scal, "SCA"),
    COLORADO(R.string.kpca_forgot_user_id_v4_area_col, "COL"),
    GEORGIA(R.string.kpca_forgot_user_id_v4_area_georgia, "GGA"),
    HAWAII(R.string.kpca_forgot_user_id_v4_area_hawaii, "HAW"),
    MARYLAND_VIRGINIA_DC(R.string.kpca_forgot_user_id_v4_area_mid, "MID"),
    OREGON_SW_WASHINGTON(R.string.kpca_forgot_user_id_v4_area_nw, "KNW"),
    WASHINGTON(R.string.kpca_forgot_user_id_v4_area_wa, "WAS");

    fun getDisplayName(context: Context): String = context.getString(displayNameId)

    companion object {
        // Built once from values(), so the list keeps declaration order, with Northern California
        // first and Washington last.
        val allRegions: List<CareRegion> = values().toList()
    }
}
