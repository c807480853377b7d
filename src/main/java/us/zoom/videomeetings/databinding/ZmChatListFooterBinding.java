/*
 * Gives typed access to the views of a footer layout. Either inflate variant loads the layout and
 * passes the new view to bind. bind looks up five required children by id and hands them, with the
 * root cast to LinearLayout, to the private constructor. A binding exists only if every lookup
 * succeeded, and its fields never change afterward.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatListFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout panelContactRequests;

    @NonNull
    public final FrameLayout panelContentsInclude;

    @NonNull
    public final FrameLayout panelMessageInclude;

    @NonNull
    public final TextView zmContentsSearchInclude;

    @NonNull
    public final TextView zmMessageSearchInclude;

    private ZmChatListFooterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout panelContactRequests, @NonNull FrameLayout panelContentsInclude, @NonNull FrameLayout panelMessageInclude, @NonNull TextView zmContentsSearchInclude, @NonNull TextView zmMessageSearchInclude) {
        this.rootView = rootView;
        this.panelContactRequests = panelContactRequests;
        this.panelContentsInclude = panelContentsInclude;
        this.panelMessageInclude = panelMessageInclude;
        this.zmContentsSearchInclude = zmContentsSearchInclude;
        this.zmMessageSearchInclude = zmMessageSearchInclude;
    }

    @NonNull
    public static ZmChatListFooterBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a check fails, it still holds the id
        // just searched for the throw below. The order of the checks decides which missing view is
        // reported first.
        int id = R.id.panel_contact_requests;
        FrameLayout panelContactRequests = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (panelContactRequests != null) {
            id = R.id.panel_contents_include;
            FrameLayout panelContentsInclude = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (panelContentsInclude != null) {
                id = R.id.panel_message_include;
                FrameLayout panelMessageInclude = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (panelMessageInclude != null) {
                    id = R.id.zm_contents_search_include;
                    TextView zmContentsSearchInclude = (TextView) ViewBindings.findChildViewById(view, id);
                    if (zmContentsSearchInclude != null) {
                        id = R.id.zm_message_search_include;
                        TextView zmMessageSearchInclude = (TextView) ViewBindings.findChildViewById(view, id);
                        if (zmMessageSearchInclude != null) {
                            // Reached only after all five children are found; a root that is not a
                            // LinearLayout throws ClassCastException here.
                            return new ZmChatListFooterBinding((LinearLayout) view, panelContactRequests, panelContentsInclude, panelMessageInclude, zmContentsSearchInclude, zmMessageSearchInclude);
                        }
                    }
                }
            }
        }
        // For example, if panel_message_include is absent, the first two checks pass, id stays at
        // that id, and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmChatListFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmChatListFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets false here, so it only uses viewGroup to build layout params. The add
        // below happens on request and needs viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.zm_chat_list_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
