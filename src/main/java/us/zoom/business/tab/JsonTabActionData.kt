package us.zoom.business.tab

/** A tab action's data as a JSON text for the tab's web page. */
class JsonTabActionData(val jsonParam: String?) : TabActionData()
