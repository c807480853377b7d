package us.zoom.hybrid.safeweb.data

/**
 * A message between a safe web page and the app (the whiteboard's status posts carry one): the
 * script that hands it to the page, as the Builder's setData got it.
 */
class SafeWebData private constructor(private val data: String?) {

    /** The script to run in the page; null when none was set. */
    fun getJs(): String? = data

    class Builder {
        private var data: String? = null

        fun setData(data: String?): Builder = apply { this.data = data }

        fun build(): SafeWebData = SafeWebData(data)
    }
}
