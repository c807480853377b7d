package us.zoom.core.interfaces;

/**
 * Marker of a listener that a native-sink UI class keeps in its ListenerList.
 */
public interface IEventListener {
}
