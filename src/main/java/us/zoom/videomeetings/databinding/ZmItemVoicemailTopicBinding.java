/*
 * Binds a voicemail topic item whose root is a ZMSettingsCategory containing an option container
 * and a topic name text. inflate produces the root unattached, optionally appends it to the
 * parent, and delegates to bind. bind requires both children and throws naming the first one it
 * cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmItemVoicemailTopicBinding implements ViewBinding {

    /**
     * Typed as ZMSettingsCategory so getRoot returns that class without a cast by callers.
     */
    @NonNull
    private final ZMSettingsCategory rootView;

    @NonNull
    public final LinearLayout optionView;

    @NonNull
    public final TextView topicName;

    @NonNull
    public static ZmItemVoicemailTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemVoicemailTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the category root rather than the parent even when attachToParent is true. In
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.zm_item_voicemail_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZMSettingsCategory getRoot() {
        return rootView;
    }

    private ZmItemVoicemailTopicBinding(
        @NonNull ZMSettingsCategory rootView,
        @NonNull LinearLayout optionView,
        @NonNull TextView topicName
    ) {
        this.rootView = rootView;
        this.optionView = optionView;
        this.topicName = topicName;
    }

    @NonNull
    public static ZmItemVoicemailTopicBinding bind(@NonNull View rootView) {
        // optionView is looked up first. If both children are absent, the exception names
        // optionView, not topicName.
        int id = R.id.optionView;
        LinearLayout optionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionView != null) {
            id = R.id.topicName;
            TextView topicName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (topicName != null) {
                // The root cast happens only after both lookups succeed. A root of a different
                // type throws ClassCastException here.
                return new ZmItemVoicemailTopicBinding((ZMSettingsCategory) rootView, optionView, topicName);
            }
        }

        // Reached only when a child lookup returned null; id still holds that child's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
