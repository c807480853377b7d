package us.zoom.module.api.navigation;

import androidx.annotation.NonNull;

/**
 * The pages that other modules and links may open by name; uiVal is the name they use.
 */
public enum ExportablePageEnum {
    HOME("home"),
    MEETINGS("meetings"),
    WHITEBOARD("whiteboard"),
    CLINICAL_NOTES("clinical_notes"),
    TODAY("today"),
    SHIFTS("shifts"),
    TRANSCRIPTS("transcripts");

    @NonNull
    private final String uiVal;

    ExportablePageEnum(@NonNull String uiVal) {
        this.uiVal = uiVal;
    }

    @NonNull
    public String getUiVal() {
        return uiVal;
    }
}
