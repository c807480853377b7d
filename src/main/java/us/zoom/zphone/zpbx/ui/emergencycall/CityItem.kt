package us.zoom.zphone.zpbx.ui.emergencycall

/** A city of a state in the emergency address pickers. */
class CityItem(val cityName: String?) : LocationItem {
    override val name: String? get() = cityName
}
