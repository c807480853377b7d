package us.zoom.uicommon.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holder of the alert dialog builder under the name that most callers use: its {@link Builder}
 * is the {@link ZMAlertDialog.Builder}.
 */
public final class ZMAlertDialogBuilder {

    private ZMAlertDialogBuilder() {
    }

    public static class Builder extends ZMAlertDialog.Builder {
        public Builder(@NonNull Context context) {
            super(context);
        }
    }
}
