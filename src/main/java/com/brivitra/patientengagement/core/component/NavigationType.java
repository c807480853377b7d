package com.brivitra.patientengagement.core.component;

/**
 * How a component's host shows a fragment that the component hands it.
 */
public enum NavigationType {
    /** Shown as a dialog over the current screen. */
    ALERT,
    /** Pushed over the current fragment; back returns to it. */
    DRILLDOWN,
    /** Replaces the whole stack and becomes its root. */
    REPLACEMENT,
    /** A popup on large screens, a screen of its own elsewhere. */
    INFORMATION_POPOVER,
    /** Started as a workflow on a screen of its own. */
    NEW_WORKFLOW
}
