/*
 * Binds the tips layout: a FrameLayout root with one required child, the tip layer. Both inflate
 * paths inflate the layout detached, optionally add it to the parent, and end in bind. bind looks
 * the child up by id and throws a NullPointerException naming that id if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmMmImTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZMTipLayer tipLayer;

    @NonNull
    public static ZmMmImTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmImTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's top view. addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_im_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ZmMmImTipsBinding(@NonNull FrameLayout rootView, @NonNull ZMTipLayer tipLayer) {
        this.rootView = rootView;
        this.tipLayer = tipLayer;
    }

    @NonNull
    public static ZmMmImTipsBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any error message here always names the tipLayer id.
        missingId: {
            id = R.id.tipLayer;
            ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
            if (tipLayer == null) {
                break missingId;
            }

            // The FrameLayout cast comes after the lookup, so a missing tip layer is reported
            // before a wrong root type would be.
            return new ZmMmImTipsBinding((FrameLayout) rootView, tipLayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
