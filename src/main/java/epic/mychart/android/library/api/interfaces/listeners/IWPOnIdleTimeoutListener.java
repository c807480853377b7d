package epic.mychart.android.library.api.interfaces.listeners;

/**
 * Hears the MyChart idle timeout: onIdleTimeout when the user has been idle for the whole timeout,
 * then onIdleTimeoutComplete once every listener has handled it.
 */
public interface IWPOnIdleTimeoutListener {

    void onIdleTimeout();

    void onIdleTimeoutComplete();
}
