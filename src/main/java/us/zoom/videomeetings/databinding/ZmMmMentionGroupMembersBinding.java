/*
 * Holds typed references to the views of the zm_mm_mention_group_members layout, so callers can
 * reach them without repeated lookups. Either inflate overload turns the layout into a view tree
 * and hands it to bind. bind looks up each of the sixteen child views by id and passes them, with
 * the root LinearLayout, to the private constructor. Instances are only built through bind and
 * every field is final, so the references stay fixed for the binding's life. bind throws rather
 * than returning a partial binding when any child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmMentionGroupMembersBinding implements ViewBinding {
    /**
     * The root of the inflated layout, exposed through getRoot. bind obtains it by casting the
     * view it is given to LinearLayout, so a root of any other type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnJoin;

    @NonNull
    public final ZMSearchBar edtSearch;

    @NonNull
    public final ZMSearchBar edtSearchDummy;

    @NonNull
    public final LinearLayout emptyLinear;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final FrameLayout listContainer;

    /**
     * Filled from the id mg_members_recycler_view, not from an id matching this field's name, so
     * search the layout for that id when changing it.
     */
    @NonNull
    public final RecyclerView mgMembersRecyclerView;

    @NonNull
    public final RelativeLayout panelSearchBar;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * Holds the ViewStub object itself. Once the stub is inflated, Android replaces it in its
     * parent with the inflated view, and this field keeps pointing at the stub rather than at the
     * new content.
     */
    @NonNull
    public final ViewStub subConnectionAlert;

    @NonNull
    public final ZMDynTextSizeTextView txtDescription;

    @NonNull
    public final TextView txtEmptyView;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmMmMentionGroupMembersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the returned root has no parent and carries no layout
        // parameters from one until a caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmMentionGroupMembersBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, so a given parent supplies layout parameters
        // but the view is not yet added. With false, LayoutInflater returns the inflated view
        // rather than the parent, which is what bind needs to receive.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_mention_group_members, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null viewGroup, otherwise this call
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores its arguments by position, and the order must match the call in bind. Several
     * parameters share a type (three Buttons, two ZMSearchBars, two FrameLayouts, two
     * ZMDynTextSizeTextViews), so a swap would still compile but put views in the wrong fields.
     */
    private ZmMmMentionGroupMembersBinding(@NonNull LinearLayout linearLayout,
            @NonNull ImageButton imageButton,
            @NonNull Button button,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull ZMSearchBar zMSearchBar,
            @NonNull ZMSearchBar zMSearchBar2,
            @NonNull LinearLayout linearLayout2,
            @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout frameLayout2,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout,
            @NonNull ViewStub viewStub,
            @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView,
            @NonNull TextView textView,
            @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView2) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnCancel = button;
        this.btnClose = button2;
        this.btnJoin = button3;
        this.edtSearch = zMSearchBar;
        this.edtSearchDummy = zMSearchBar2;
        this.emptyLinear = linearLayout2;
        this.leftButton = frameLayout;
        this.listContainer = frameLayout2;
        this.mgMembersRecyclerView = recyclerView;
        this.panelSearchBar = relativeLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.subConnectionAlert = viewStub;
        this.txtDescription = zMDynTextSizeTextView;
        this.txtEmptyView = textView;
        this.txtTitle = zMDynTextSizeTextView2;
    }

    @NonNull
    public static ZmMmMentionGroupMembersBinding bind(@NonNull View view) {
        // id always holds the id of the lookup just made, so when a check fails and control falls
        // through to the throw, the message names the first missing view in this order. For
        // example, if btnBack and btnCancel are found but btnClose is not, id is R.id.btnClose and
        // only that view is reported.
        int id = R.id.btnBack;
        // findChildViewById searches the descendants of view and returns null when none has the
        // id. If a view with that id exists but is of another type, the cast throws
        // ClassCastException instead.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnCancel;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.btnClose;
                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = R.id.btnJoin;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        id = R.id.edtSearch;
                        ZMSearchBar zMSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                        if (zMSearchBar != null) {
                            id = R.id.edtSearchDummy;
                            ZMSearchBar zMSearchBar2 = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                            if (zMSearchBar2 != null) {
                                id = R.id.emptyLinear;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.leftButton;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout != null) {
                                        id = R.id.listContainer;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameLayout2 != null) {
                                            id = R.id.mg_members_recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                id = R.id.panelSearchBar;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (relativeLayout != null) {
                                                    id = R.id.panelTitleBar;
                                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                    if (zMIOSStyleTitlebarLayout != null) {
                                                        id = R.id.subConnectionAlert;
                                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                        if (viewStub != null) {
                                                            id = R.id.txtDescription;
                                                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                            if (zMDynTextSizeTextView != null) {
                                                                id = R.id.txtEmptyView;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView != null) {
                                                                    id = R.id.txtTitle;
                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView2 = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (zMDynTextSizeTextView2 != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The root is cast here, after the children, so a
                                                                        // root that is not a LinearLayout is detected only
                                                                        // once every child is present.
                                                                        return new ZmMmMentionGroupMembersBinding((LinearLayout) view, imageButton, button, button2, button3, zMSearchBar, zMSearchBar2, linearLayout, frameLayout, frameLayout2, recyclerView, relativeLayout, zMIOSStyleTitlebarLayout, viewStub, zMDynTextSizeTextView, textView, zMDynTextSizeTextView2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
        // message names the missing view readably.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
