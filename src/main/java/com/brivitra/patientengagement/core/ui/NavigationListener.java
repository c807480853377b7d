package com.brivitra.patientengagement.core.ui;

/**
 * Told when a tab of a bottom navigation bar is tapped.
 */
public interface NavigationListener {

    void onNavItemClicked(int itemId);
}
