package us.zoom.uicommon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The base of the meeting library's bottom sheets.
 */
public class ZMBaseBottomSheetFragment extends BottomSheetDialogFragment {

    /** Whether a sheet may be shown under {@code tag}: the same rule as a dialog's. */
    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @NonNull String tag, @Nullable Bundle args) {
        return ZMDialogFragment.shouldShow(fragmentManager, tag, args);
    }

    /** Dismisses the sheet shown under {@code tag}: the same rule as a dialog's. */
    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @NonNull String tag) {
        return ZMDialogFragment.dismiss(fragmentManager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = onGetContentView(inflater, container);
        return contentView != null ? contentView : super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The sheet's content view; a sheet that builds its view here need not override onCreateView. */
    @Nullable
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /**
     * Whether the sheet shows a top bar above its content. The base sheet has none (its content
     * view is all it shows), so there is nothing to show or hide.
     */
    public void setTopbar(boolean show) {
    }

    /** True for a sheet that the capture preventor leaves alone. */
    public boolean ignorCapturePreventor() {
        return false;
    }

    /** The behavior of the sheet's dialog; null while the sheet has no dialog. */
    @Nullable
    public com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout> getBehavior() {
        android.app.Dialog dialog = getDialog();
        return dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog
                ? ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).getBehavior() : null;
    }
}
