/*
 * Binds the join-room-method settings layout into a holder with a top bar, a description text and
 * a list of methods. inflate builds the layout and, if asked, adds it to the parent before
 * delegating to bind. bind finds the three children in a fixed order and passes them, together
 * with the root, to the private constructor. The root is cast to LinearLayout, so a root of any
 * other type fails with a ClassCastException.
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

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentSetJoinRoomMethodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMRecyclerView methodRecycler;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final ZMCommonTextView txtJoinRoomMethodDescription;

    @NonNull
    public static ZmFragmentSetJoinRoomMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentSetJoinRoomMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done afterwards. As a result
        // the view handed to bind is the inflated root and not the parent.
        View root = inflater.inflate(R.layout.zm_fragment_set_join_room_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, so callers get the root's concrete type
        // without a cast.
        return this.rootView;
    }

    private ZmFragmentSetJoinRoomMethodBinding(@NonNull LinearLayout rootView, @NonNull ZMRecyclerView methodRecycler, @NonNull ZMPrismDefaultTopBar topBar, @NonNull ZMCommonTextView txtJoinRoomMethodDescription) {
        this.rootView = rootView;
        this.methodRecycler = methodRecycler;
        this.topBar = topBar;
        this.txtJoinRoomMethodDescription = txtJoinRoomMethodDescription;
    }

    @NonNull
    public static ZmFragmentSetJoinRoomMethodBinding bind(@NonNull View rootView) {
        // Lookups run in the order methodRecycler, topBar, then the description text. The first
        // null ends the chain, and the id held at that moment names the missing view in the
        // exception. For example, if only the top bar is absent, the name ends in id/topBar.
        int id = R.id.methodRecycler;
        ZMRecyclerView methodRecycler = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (methodRecycler != null) {
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = R.id.txt_join_room_method_description;
                ZMCommonTextView txtJoinRoomMethodDescription = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtJoinRoomMethodDescription != null) {
                    return new ZmFragmentSetJoinRoomMethodBinding((LinearLayout) rootView, methodRecycler, topBar, txtJoinRoomMethodDescription);
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:id/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
