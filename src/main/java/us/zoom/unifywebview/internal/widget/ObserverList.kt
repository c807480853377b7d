package us.zoom.unifywebview.internal.widget

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The observers of one event source, told in the order they were added. An observer added twice
 * is told twice; each remove drops one entry. Adding or removing while the list is being notified
 * does not change the notification under way.
 */
class ObserverList<T> {

    private val observers = CopyOnWriteArrayList<T>()

    fun addObserver(observer: T) {
        observers.add(observer)
    }

    fun removeObserver(observer: T) {
        observers.remove(observer)
    }

    fun notifyObservers(action: (T) -> Unit) {
        for (observer in observers) {
            action(observer)
        }
    }
}
