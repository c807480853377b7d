package org.kp.tpmg.ttg.tpmglocalization.callbacks;

/**
 * Implemented by the screen that hosts a feature's fragments: the fragment tells it whether the
 * sign-out entry shows.
 */
public interface SignOutCallbackListener {

    void shouldShowSignout(boolean show);
}
