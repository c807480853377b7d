/*
 * Starts a profile fetch; the implementation reports the result to its own listener.
 */
package app.refill.profile.presenter;

public interface ProfileLoader {
    void invokeProfileAPI();
}
