package org.kp.tpmg.preventivecare.alpha.utilities;

/**
 * Told which link of a text (made clickable by Utilities.setLinkClickEvent) was tapped.
 */
public interface LinkClickInterface {

    void onLinkClicked(String link);
}
