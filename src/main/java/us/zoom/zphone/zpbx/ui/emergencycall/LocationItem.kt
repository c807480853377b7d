package us.zoom.zphone.zpbx.ui.emergencycall

/** A row of the emergency address pickers (a country, a state or a city), shown and searched by name. */
interface LocationItem {
    val name: String?
}
