/*
 * Binds the zm_domains_bottom_sheet layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds six child views by ID in a fixed order and wraps them, with
 * the root, in a binding through the private constructor. A missing child stops the sequence and
 * is reported in a NullPointerException, so every field of a returned binding is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmDomainsBottomSheetBinding implements ViewBinding {
    public final TextView btnClose;
    public final ZMRecyclerView list;
    private final RelativeLayout rootView;
    public final ZMTextView title;
    public final ZMTextView titleBtn;
    public final ImageView titleIcon;
    /**
     * Unlike rlGroup in the directory item bindings, top is found by lookup below the root. It is
     * therefore a separate RelativeLayout from rootView.
     */
    public final RelativeLayout top;

    public static ZmDomainsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, with parent used only for layout parameters, and is then
     * added by hand. A true attachToParent therefore needs a non-null parent.
     */
    public static ZmDomainsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zm_domains_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmDomainsBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose, @NonNull ZMRecyclerView list, @NonNull ZMTextView title, @NonNull ZMTextView titleBtn, @NonNull ImageView titleIcon, @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.list = list;
        this.title = title;
        this.titleBtn = titleBtn;
        this.titleIcon = titleIcon;
        this.top = top;
    }

    @NonNull
    public static ZmDomainsBottomSheetBinding bind(@NonNull View rootView) {
        // Lookups run as btnClose, list, title, titleBtn, titleIcon, top. id is updated before
        // each one, so if title is absent the message names title and titleBtn is never searched.
        int id = R.id.btnClose;
        TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.list;
            ZMRecyclerView list = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.title;
                ZMTextView title = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.titleBtn;
                    ZMTextView titleBtn = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleBtn != null) {
                        id = R.id.titleIcon;
                        ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (titleIcon != null) {
                            id = R.id.top;
                            RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (top != null) {
                                // The root is cast to RelativeLayout, so a layout whose root has
                                // another type fails here with a ClassCastException.
                                return new ZmDomainsBottomSheetBinding((RelativeLayout) rootView, btnClose, list, title, titleBtn, titleIcon, top);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. id still holds that lookup's ID, which getResourceName
        // converts to a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
