package us.zoom.hybrid.safeweb.data

/** A request a web page sends to the app through the JS bridge: its text as the page sent it. */
class ZmJsRequest(val data: String?)
