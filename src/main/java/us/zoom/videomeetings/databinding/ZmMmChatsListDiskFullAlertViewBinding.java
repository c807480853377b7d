/*
 * Wraps the disk-full alert layout, whose root is the alert view itself and which has no bound
 * children, so the binding holds only that root. inflate loads the layout and passes it to bind,
 * which skips ID lookups and just checks for null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public final class ZmMmChatsListDiskFullAlertViewBinding implements ViewBinding {

    @NonNull
    private final ZMAlertView rootView;

    @NonNull
    public static ZmMmChatsListDiskFullAlertViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates the alert without a parent and without attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListDiskFullAlertViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only to derive layout params; adding the view to it is done below and
        // only when z is true.
        View view = layoutInflater.inflate(R.layout.zm_mm_chats_list_disk_full_alert_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMAlertView getRoot() {
        return this.rootView;
    }

    private ZmMmChatsListDiskFullAlertViewBinding(@NonNull ZMAlertView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmMmChatsListDiskFullAlertViewBinding bind(@NonNull View view) {
        // With no children to look up, the only thing checked is that a view was supplied at all.
        if (view != null) {
            // Any non-null view that is not a ZMAlertView fails this cast with ClassCastException.
            return new ZmMmChatsListDiskFullAlertViewBinding((ZMAlertView) view);
        }
        // The message is the fixed text rootView, not a resource name, because there is no ID to
        // resolve.
        throw new NullPointerException("rootView");
    }
}
