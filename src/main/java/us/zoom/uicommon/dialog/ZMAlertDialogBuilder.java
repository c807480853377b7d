/*
 * A dialog type whose builder remembers the last dialog it created. The builder pushes later
 * button and cancelable changes into that dialog as well as into its own fields. Title, message,
 * view and style changes made after create() reach only dialogs created afterwards.
 */
package us.zoom.uicommon.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The alert dialog that {@link Builder} creates. Buttons and the cancelable flag set on the
 * builder after create() reach the dialog it created.
 */
public final class ZMAlertDialogBuilder extends ZMAlertDialog {

    /**
     * Private, so only the nested builder creates these dialogs.
     */
    private ZMAlertDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends ZMAlertDialog.Builder {
        @Nullable
        private ZMAlertDialogBuilder created;

        public Builder(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ZMAlertDialogBuilder create() {
            ZMAlertDialogBuilder dialog = new ZMAlertDialogBuilder(getContext(), getThemeResId());
            applyTo(dialog);
            // Only the latest dialog is kept, so an earlier one stops getting later changes.
            created = dialog;
            return dialog;
        }

        @NonNull
        @Override
        public ZMAlertDialog.Builder setPositiveButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            // The int overloads call this through dynamic dispatch, so they also reach the created
            // dialog. A null text is stored here but leaves that dialog's existing button in
            // place.
            if (created != null && text != null) {
                created.setButton(BUTTON_POSITIVE, text, listener);
            }
            return this;
        }

        @NonNull
        @Override
        public ZMAlertDialog.Builder setNegativeButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            if (created != null && text != null) {
                created.setButton(BUTTON_NEGATIVE, text, listener);
            }
            return this;
        }

        @NonNull
        @Override
        public ZMAlertDialog.Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            if (created != null) {
                // Before create(), only the builder field changes, and create() then applies it.
                created.setCancelable(cancelable);
            }
            return this;
        }
    }
}
