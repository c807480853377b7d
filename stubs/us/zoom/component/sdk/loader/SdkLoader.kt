/**
 * Stand-in for the client engine's SDK loader (no engine runs here): the meeting screen tells the
 * engine when the app comes to the front and leaves it; with no engine, nobody hears it.
 */
package us.zoom.component.sdk.loader

object SdkLoader {

    interface LifecycleNotifier {
        fun notifyAppActive()

        fun notifyAppInactive()
    }

    private val notifier = object : LifecycleNotifier {
        override fun notifyAppActive() {
        }

        override fun notifyAppInactive() {
        }
    }

    fun getLifecycleNotifier(): LifecycleNotifier = notifier
}
