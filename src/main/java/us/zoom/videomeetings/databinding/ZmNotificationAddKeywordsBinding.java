/*
 * Binds the zm_notification_add_keywords layout, a LinearLayout root holding a
 * ZMPrismDefaultTopBar, a Button and an EditText. inflate creates the view and hands it to bind.
 * bind finds the three children once and keeps them in public final fields. If any child is
 * absent, binding stops with a NullPointerException that names that child's resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmNotificationAddKeywordsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final Button viewRight;
    public final EditText zmNotificationKeywordsEditText;

    public static ZmNotificationAddKeywordsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ZmNotificationAddKeywordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind always receives the layout root. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.zm_notification_add_keywords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNotificationAddKeywordsBinding(LinearLayout rootView, ZMPrismDefaultTopBar topBar, Button viewRight, EditText zmNotificationKeywordsEditText) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.viewRight = viewRight;
        this.zmNotificationKeywordsEditText = zmNotificationKeywordsEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNotificationAddKeywordsBinding bind(View rootView) {
        // The lookups run topBar, viewRight, zm_notification_keywords_editText, and id tracks the
        // current one. A missing viewRight, for example, is reported by name and the EditText
        // lookup is skipped.
        int id = R.id.topBar;
        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
        if (topBar != null) {
            id = R.id.viewRight;
            Button viewRight = (Button) ViewBindings.findChildViewById(rootView, id);
            if (viewRight != null) {
                // The EditText field takes its name from the id zm_notification_keywords_editText;
                // renaming that id in the layout makes this lookup return null.
                id = R.id.zm_notification_keywords_editText;
                EditText zmNotificationKeywordsEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (zmNotificationKeywordsEditText != null) {
                    return new ZmNotificationAddKeywordsBinding((LinearLayout) rootView, topBar, viewRight, zmNotificationKeywordsEditText);
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
