package us.zoom.zphone.zpbx.ui.emergencycall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country in the emergency address pickers, handed back by the country list. */
@Parcelize
class CountryItem(override val name: String?) : LocationItem, Parcelable
