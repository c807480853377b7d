/*
 * Collects the views of the zm_channel_meeting_details layout: an ImageButton, a Button, a
 * FrameLayout, a ZMIOSStyleTitlebarLayout, a RecyclerView, a ZMCommonTextView and a plain View.
 * bind searches for seven required IDs in sequence and returns a binding only when all of them
 * resolve, so every public field is non-null. A miss throws a NullPointerException that names the
 * first absent ID. The inflate overloads create the tree from the layout resource and pass it to
 * bind, and getRoot returns the LinearLayout root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmChannelMeetingDetailsBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final Button btnClose;
    public final FrameLayout leftButton;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RecyclerView rvMeetingDetails;
    /**
     * Declared among the public fields, but the constructor takes it as its first argument, and
     * getRoot returns it.
     */
    private final LinearLayout rootView;
    public final ZMCommonTextView txtTitle;
    /**
     * Typed as a plain View, so bind accepts a view of any class under R.id.viewRight without a
     * cast.
     */
    public final View viewRight;

    /**
     * The arguments follow bind's lookup order, not the order the fields are declared in. Swapping
     * two arguments of the same type would still compile but would attach the wrong views to the
     * fields.
     */
    private ZmChannelMeetingDetailsBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, FrameLayout frameLayout, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, RecyclerView recyclerView, ZMCommonTextView zMCommonTextView, View view) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.leftButton = frameLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.rvMeetingDetails = recyclerView;
        this.txtTitle = zMCommonTextView;
        this.viewRight = view;
    }

    /**
     * For example, if btnBack, btnClose and leftButton are found but panelTitleBar is absent, id
     * holds R.id.panelTitleBar at the throw, and the three lookups after it never run.
     */
    public static ZmChannelMeetingDetailsBinding bind(View view) {
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.leftButton;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (zMIOSStyleTitlebarLayout != null) {
                        id = R.id.rvMeetingDetails;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.txtTitle;
                            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (zMCommonTextView != null) {
                                id = R.id.viewRight;
                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById != null) {
                                    return new ZmChannelMeetingDetailsBinding((LinearLayout) view, imageButton, button, frameLayout, zMIOSStyleTitlebarLayout, recyclerView, zMCommonTextView, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmChannelMeetingDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmChannelMeetingDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to compute layout params. When attachToParent is true, the view
        // is added below with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_channel_meeting_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
