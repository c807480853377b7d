/*
 * Binds the zm_message_meeting_end layout, a RelativeLayout holding a single required TextView, to
 * typed fields. inflate creates the layout without attaching it, optionally adds it to a parent,
 * and then binds it. The root view doubles as the panelMsgLayout field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMessageMeetingEndBinding implements ViewBinding {

    /**
     * The same object as panelMsgLayout; bind passes the cast root for both.
     */
    private final RelativeLayout rootView;

    /**
     * Bound from the layout ID lable, and the field keeps that spelling.
     */
    public final TextView lable;

    public final RelativeLayout panelMsgLayout;

    private ZmMessageMeetingEndBinding(RelativeLayout rootView, TextView lable2, RelativeLayout panelMsgLayout2) {
        this.rootView = rootView;
        this.lable = lable2;
        this.panelMsgLayout = panelMsgLayout2;
    }

    public static ZmMessageMeetingEndBinding bind(View rootView) {
        int id = R.id.lable;
        TextView lable2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (lable2 != null) {
            // The root itself is the panelMsgLayout view, so no lookup is made for it. A root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout panelMsgLayout2 = (RelativeLayout) rootView;
            return new ZmMessageMeetingEndBinding(panelMsgLayout2, lable2, panelMsgLayout2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmMessageMeetingEndBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attach false produces a detached view. The caller must add it
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ZmMessageMeetingEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false; parent, when present, only supplies layout
        // parameters. Attaching is done separately below, so root is always the layout's own view.
        View root = inflater.inflate(R.layout.zm_message_meeting_end, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
