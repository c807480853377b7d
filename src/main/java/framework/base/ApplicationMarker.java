package framework.base;

/**
 * Marks the app's Application class.
 */
public interface ApplicationMarker {
}
