package com.brivitra.patientengagement.core.component;

/**
 * A component host whose close button a hosted page may turn off while it must not be left (and
 * turn on again).
 */
public interface CloseButtonHost {
    void disableCloseButton();

    void reenableCloseButton();
}
