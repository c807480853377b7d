package com.brivitra.patientengagement.todo.shared;

/**
 * Told which tab of the to-do list's bottom bar was chosen.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int tabId);
}
