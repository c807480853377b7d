package us.zoom.zphone.zpbx.ui.emergencycall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A state (or province) of a country in the emergency address pickers, handed back by name. */
@Parcelize
class CityEntry(override val name: String?) : LocationItem, Parcelable
