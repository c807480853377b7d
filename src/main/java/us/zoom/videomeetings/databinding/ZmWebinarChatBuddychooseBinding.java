/*
 * Binds the chat buddy-choose screen: a LinearLayout root with a title bar panel, a back button, a
 * title text, a right-side view and a stub for the buddy list. inflate builds the tree and passes
 * it to bind. bind checks the five children in order and either returns the holder or throws,
 * naming the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmWebinarChatBuddychooseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnBack;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMDynTextSizeTextView txtTitle;
    public final View viewRight;
    public final ViewStub webinarChatBuddyListView;

    public static ZmWebinarChatBuddychooseBinding inflate(LayoutInflater layoutInflater) {
        return ZmWebinarChatBuddychooseBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWebinarChatBuddychooseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout params.
        // addView then attaches it when attachToParent is true, which requires a non-null
        // viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_webinar_chat_buddychoose, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWebinarChatBuddychooseBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmWebinarChatBuddychooseBinding(LinearLayout rootView, Button btnBack, ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle, View viewRight, ViewStub webinarChatBuddyListView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.webinarChatBuddyListView = webinarChatBuddyListView;
    }

    public static ZmWebinarChatBuddychooseBinding bind(View view) {
        int id = R.id.btnBack;
        Button btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(view, id);
            if (panelTitleBar != null) {
                id = R.id.txtTitle;
                ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    id = R.id.viewRight;
                    // viewRight is looked up as a plain View, so a view of any type with this ID
                    // satisfies the check.
                    View viewRight = ViewBindings.findChildViewById(view, id);
                    if (viewRight != null) {
                        id = R.id.webinarChatBuddyListView;
                        // Like any ViewStub, this one is replaced in the tree once it is inflated.
                        // bind therefore has to run before the buddy list is inflated, or this
                        // lookup returns null.
                        ViewStub webinarChatBuddyListView = ViewBindings.findChildViewById(view, id);
                        if (webinarChatBuddyListView != null) {
                            return new ZmWebinarChatBuddychooseBinding((LinearLayout)view, btnBack, panelTitleBar, txtTitle, viewRight, webinarChatBuddyListView);
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first missing view. For
        // example, a missing txtTitle after btnBack and panelTitleBar were found reports
        // R.id.txtTitle.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
