/*
 * Wraps the zm_app_widget layout in a typed holder. inflate turns the layout into a view tree and
 * passes it to bind, which looks up five required children by id and throws as soon as one is
 * absent. Callers either inflate a new tree or bind one they already hold. After that, the public
 * final fields give direct access to the image, the list and the three text views, and getRoot
 * returns the LinearLayout at the top.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAppWidgetBinding implements ViewBinding {
    public final ImageView imgAccountType;
    public final ListView meetingsListView;
    /**
     * Private and exposed only through getRoot, typed as LinearLayout to match the cast made in
     * bind.
     */
    private final LinearLayout rootView;
    public final TextView tvMeeting;
    public final TextView tvNoMeetings;
    public final TextView tvSignin;

    private ZmAppWidgetBinding(LinearLayout rootView, ImageView imgAccountType, ListView meetingsListView, TextView tvMeeting, TextView tvNoMeetings, TextView tvSignin) {
        this.rootView = rootView;
        this.imgAccountType = imgAccountType;
        this.meetingsListView = meetingsListView;
        this.tvMeeting = tvMeeting;
        this.tvNoMeetings = tvNoMeetings;
        this.tvSignin = tvSignin;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmAppWidgetBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes have no parent LayoutParams to
        // resolve against, and the tree stays detached.
        return inflate(inflater, null, false);
    }

    public static ZmAppWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root itself and
        // not the parent; bind therefore always sees the widget's top view.
        View root = inflater.inflate(R.layout.zm_app_widget, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. The parent must be non-null whenever
            // attachToParent is true, or addView is called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAppWidgetBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception after the nested checks names
        // exactly the view that came back null. For example, if imgAccountType is found but
        // meetingsListView is not, id has just been set to R.id.meetingsListView.
        int id = R.id.imgAccountType;
        ImageView imgAccountType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAccountType);
        if (imgAccountType != null) {
            id = R.id.meetingsListView;
            ListView meetingsListView = (ListView) ViewBindings.findChildViewById(rootView, R.id.meetingsListView);
            if (meetingsListView != null) {
                id = R.id.tv_meeting;
                TextView tvMeeting = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_meeting);
                if (tvMeeting != null) {
                    id = R.id.tv_no_meetings;
                    TextView tvNoMeetings = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_meetings);
                    if (tvNoMeetings != null) {
                        id = R.id.tv_signin;
                        TextView tvSignin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_signin);
                        if (tvSignin != null) {
                            // The root is cast without a check, so a tree whose top view is not a
                            // LinearLayout fails with ClassCastException, not the
                            // NullPointerException below.
                            return new ZmAppWidgetBinding((LinearLayout) rootView, imgAccountType, meetingsListView, tvMeeting, tvNoMeetings, tvSignin);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
