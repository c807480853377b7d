package us.zoom.zphone.zpbx.ui.emergencycall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which list the emergency address picker shows: the countries it is given, the states of a
 * country, or the cities of a country's state (countries and states by their codes).
 */
sealed class EmergencyCallListType : Parcelable {

    @Parcelize
    class CountryList(val countries: List<CountryItem>?) : EmergencyCallListType()

    @Parcelize
    class StateList(val country: String?) : EmergencyCallListType()

    @Parcelize
    class CityList(val country: String?, val state: String?) : EmergencyCallListType()
}
