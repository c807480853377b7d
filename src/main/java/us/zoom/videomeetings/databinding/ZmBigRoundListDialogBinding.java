/*
 * Binds the big round list dialog layout, a ZMPrismLinearLayout root holding a close control, two
 * divider views, a ListView and four text views. inflate expands the layout and passes the root to
 * bind. bind checks seven children in a fixed order and throws naming the first one that is
 * absent. content is not looked up but is the root itself, shared with rootView. The constructor
 * only stores the references it receives.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmBigRoundListDialogBinding implements ViewBinding {

    @NonNull
    public final ZMCommonTextView btnClose;

    @NonNull
    public final ZMPrismLinearLayout content;

    @NonNull
    public final ZMPrismView line1;

    @NonNull
    public final ZMPrismView line2;

    @NonNull
    public final ListView listview;

    /**
     * Same object as content, since bind passes the root for both.
     */
    @NonNull
    private final ZMPrismLinearLayout rootView;

    @NonNull
    public final ZMPrismTextView tvHeaderL1;

    @NonNull
    public final ZMPrismTextView tvHeaderL2;

    @NonNull
    public final ZMPrismTextView tvSubtitle;

    @NonNull
    public final ZMPrismTextView tvTitle;

    @NonNull
    public static ZmBigRoundListDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBigRoundListDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup sets the root's layout params while attach stays false; a true attachToParent
        // then calls addView, which requires viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.zm_big_round_list_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBigRoundListDialogBinding bind(@NonNull View view) {
        // id holds the ID of the lookup in progress, so the exception names the first missing
        // child. For example, with btn_close, line1, line2 and listview present but tv_header_l1
        // absent, id equals R.id.tv_header_l1 at the throw.
        int id = R.id.btn_close;
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (zMCommonTextView != null) {
            // The root is cast after btn_close is found, so a root of another type throws
            // ClassCastException only when btn_close exists.
            ZMPrismLinearLayout zMPrismLinearLayout = (ZMPrismLinearLayout) view;
            id = R.id.line1;
            ZMPrismView zMPrismView = (ZMPrismView) ViewBindings.findChildViewById(view, id);
            if (zMPrismView != null) {
                id = R.id.line2;
                ZMPrismView zMPrismView2 = (ZMPrismView) ViewBindings.findChildViewById(view, id);
                if (zMPrismView2 != null) {
                    id = R.id.listview;
                    ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
                    if (listView != null) {
                        // The four text views are checked in the order tv_header_l1, tv_header_l2,
                        // tv_subtitle, tv_title, which is also the order they are passed to the
                        // constructor.
                        id = R.id.tv_header_l1;
                        ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                        if (zMPrismTextView != null) {
                            id = R.id.tv_header_l2;
                            ZMPrismTextView zMPrismTextView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (zMPrismTextView2 != null) {
                                id = R.id.tv_subtitle;
                                ZMPrismTextView zMPrismTextView3 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                if (zMPrismTextView3 != null) {
                                    id = R.id.tv_title;
                                    ZMPrismTextView zMPrismTextView4 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                    if (zMPrismTextView4 != null) {
                                        // zMPrismLinearLayout appears twice: first as rootView,
                                        // then as content.
                                        return new ZmBigRoundListDialogBinding(zMPrismLinearLayout, zMCommonTextView, zMPrismLinearLayout, zMPrismView, zMPrismView2, listView, zMPrismTextView, zMPrismTextView2, zMPrismTextView3, zMPrismTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One throw serves all seven failure branches, with id pointing at the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Parameters are positional, and the four ZMPrismTextView parameters share a type. Passing
     * them in a different order would still compile but fill tvHeaderL1, tvHeaderL2, tvSubtitle
     * and tvTitle with the wrong views.
     */
    private ZmBigRoundListDialogBinding(@NonNull ZMPrismLinearLayout zMPrismLinearLayout, @NonNull ZMCommonTextView zMCommonTextView, @NonNull ZMPrismLinearLayout zMPrismLinearLayout2, @NonNull ZMPrismView zMPrismView, @NonNull ZMPrismView zMPrismView2, @NonNull ListView listView, @NonNull ZMPrismTextView zMPrismTextView, @NonNull ZMPrismTextView zMPrismTextView2, @NonNull ZMPrismTextView zMPrismTextView3, @NonNull ZMPrismTextView zMPrismTextView4) {
        this.rootView = zMPrismLinearLayout;
        this.btnClose = zMCommonTextView;
        this.content = zMPrismLinearLayout2;
        this.line1 = zMPrismView;
        this.line2 = zMPrismView2;
        this.listview = listView;
        this.tvHeaderL1 = zMPrismTextView;
        this.tvHeaderL2 = zMPrismTextView2;
        this.tvSubtitle = zMPrismTextView3;
        this.tvTitle = zMPrismTextView4;
    }
}
