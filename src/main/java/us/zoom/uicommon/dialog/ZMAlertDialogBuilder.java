package us.zoom.uicommon.dialog;

import androidx.annotation.NonNull;

/**
 * The alert dialog that {@link Builder} creates: it takes its builder's settings when it is shown,
 * so that buttons and flags set on the builder after create() still count.
 */
public final class ZMAlertDialogBuilder extends ZMAlertDialog {

    @NonNull
    private final Builder builder;

    private ZMAlertDialogBuilder(@NonNull Builder builder) {
        super(builder.getContext(), builder.getThemeResId());
        this.builder = builder;
    }

    @Override
    public void show() {
        builder.applyTo(this);
        super.show();
    }

    public static class Builder extends ZMAlertDialog.Builder {
        public Builder(@NonNull android.content.Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ZMAlertDialogBuilder create() {
            ZMAlertDialogBuilder dialog = new ZMAlertDialogBuilder(this);
            applyTo(dialog);
            return dialog;
        }
    }
}
