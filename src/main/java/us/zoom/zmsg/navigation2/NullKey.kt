package us.zoom.zmsg.navigation2

/** A navigation key that carries no page data, only the host the navigation starts from. */
class NullKey {
    var host: Host? = null
        private set

    fun setHost(host: Host): NullKey = apply { this.host = host }
}
