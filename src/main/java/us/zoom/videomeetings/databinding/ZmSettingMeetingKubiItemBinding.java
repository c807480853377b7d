/*
 * Builds typed references for zm_setting_meeting_kubi_item, whose LinearLayout root holds two
 * required text views, txtKubiName and txtKubiStatus. inflate creates the tree, and bind checks
 * both children before constructing the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingMeetingKubiItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMDynTextSizeTextView txtKubiName;

    @NonNull
    public final ZMCommonTextView txtKubiStatus;

    @NonNull
    public static ZmSettingMeetingKubiItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSettingMeetingKubiItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root takes layout params from that
        // parent without being added to it. Passing attachToParent false therefore leaves placing
        // the root to the caller.
        View root = layoutInflater.inflate(R.layout.zm_setting_meeting_kubi_item, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSettingMeetingKubiItemBinding(@NonNull LinearLayout rootView, @NonNull ZMDynTextSizeTextView txtKubiName, @NonNull ZMCommonTextView txtKubiStatus) {
        this.rootView = rootView;
        this.txtKubiName = txtKubiName;
        this.txtKubiStatus = txtKubiStatus;
    }

    @NonNull
    public static ZmSettingMeetingKubiItemBinding bind(@NonNull View view) {
        // txtKubiName is searched first, then txtKubiStatus. id is reassigned before each search,
        // so the exception names whichever view was missing first.
        int id = R.id.txtKubiName;
        ZMDynTextSizeTextView txtKubiName = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
        if (txtKubiName != null) {
            id = R.id.txtKubiStatus;
            ZMCommonTextView txtKubiStatus = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (txtKubiStatus != null) {
                // The root must be a LinearLayout, otherwise the cast throws.
                return new ZmSettingMeetingKubiItemBinding((LinearLayout) view, txtKubiName, txtKubiStatus);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
