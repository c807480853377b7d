package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

/**
 * The signed-in session of the patient engagement components.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    @Nullable
    private IPETheme _theme;

    private SessionManager() {
    }

    public static SessionManager get() {
        return INSTANCE;
    }

    /**
     * The theme of the organization the session is signed in to, or null when there is none.
     */
    @Nullable
    public static IPETheme getThemeForCurrentOrganization() {
        return INSTANCE._theme;
    }

    public void setTheme(@Nullable IPETheme theme) {
        _theme = theme;
    }
}
