/*
 * Gives typed access to the views of the zm_multi_pages_for_whiteboard layout: a title, close and
 * edit controls, and a list. The inflate overloads build the layout and pass its root to bind.
 * bind requires four children, stops at the first missing one, and only then casts the root to
 * LinearLayout. The constructor is private, so bind is the only way to create an instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMultiPagesForWhiteboardBinding implements ViewBinding {
    @NonNull
    public final ZMCommonTextView idWbTitle;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView zmBtnCloseWhiteboards;
    @NonNull
    public final ZMCommonTextView zmBtnEditWhiteboards;
    /**
     * Declared as the androidx RecyclerView itself, so bind casts the found view to RecyclerView
     * and accepts any subclass of it.
     */
    @NonNull
    public final RecyclerView zmShowWhiteboards;

    @NonNull
    public static ZmMultiPagesForWhiteboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMultiPagesForWhiteboardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, is what bind receives;
        // the parent still affects the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_multi_pages_for_whiteboard, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMultiPagesForWhiteboardBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView idWbTitle, @NonNull ImageView zmBtnCloseWhiteboards, @NonNull ZMCommonTextView zmBtnEditWhiteboards, @NonNull RecyclerView zmShowWhiteboards) {
        this.rootView = rootView;
        this.idWbTitle = idWbTitle;
        this.zmBtnCloseWhiteboards = zmBtnCloseWhiteboards;
        this.zmBtnEditWhiteboards = zmBtnEditWhiteboards;
        this.zmShowWhiteboards = zmShowWhiteboards;
    }

    @NonNull
    public static ZmMultiPagesForWhiteboardBinding bind(@NonNull View view) {
        // Checked in order: id_wb_title, zm_btn_close_whiteboards, zm_btn_edit_whiteboards,
        // zm_show_whiteboards. id always names the lookup being tried.
        int id = R.id.id_wb_title;
        ZMCommonTextView idWbTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (idWbTitle != null) {
            id = R.id.zm_btn_close_whiteboards;
            ImageView zmBtnCloseWhiteboards = (ImageView) ViewBindings.findChildViewById(view, id);
            if (zmBtnCloseWhiteboards != null) {
                id = R.id.zm_btn_edit_whiteboards;
                ZMCommonTextView zmBtnEditWhiteboards = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (zmBtnEditWhiteboards != null) {
                    id = R.id.zm_show_whiteboards;
                    RecyclerView zmShowWhiteboards = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (zmShowWhiteboards != null) {
                        // The root cast happens only after all four children are found. So a
                        // missing child is reported as a NullPointerException before a wrong root
                        // type could cause a ClassCastException.
                        return new ZmMultiPagesForWhiteboardBinding((LinearLayout) view, idWbTitle, zmBtnCloseWhiteboards, zmBtnEditWhiteboards, zmShowWhiteboards);
                    }
                }
            }
        }
        // If only zm_show_whiteboards is absent, the message ends with id/zm_show_whiteboards,
        // because id was set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
