/*
 * Provides typed views for the zm_live_transcript_item layout: a LinearLayout root with an
 * AvatarView, a message ZMTextView, a screen-name text and a time text. inflate builds the item
 * and passes it to bind, and bind finds the four children in order before it calls the private
 * constructor, so a returned binding has all fields set. The message field is typed ZMTextView
 * while the name and time fields are ZMCommonTextView, so the casts in bind must match the types
 * declared in the layout.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmLiveTranscriptItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ZMTextView txtMessage;

    @NonNull
    public final ZMCommonTextView txtScreenName;

    @NonNull
    public final ZMCommonTextView txtTime;

    @NonNull
    public static ZmLiveTranscriptItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmLiveTranscriptItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the root the parent's LayoutParams
        // without attaching it; z decides attachment next.
        View view = layoutInflater.inflate(R.layout.zm_live_transcript_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLiveTranscriptItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull ZMTextView txtMessage, @NonNull ZMCommonTextView txtScreenName, @NonNull ZMCommonTextView txtTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.txtMessage = txtMessage;
        this.txtScreenName = txtScreenName;
        this.txtTime = txtTime;
    }

    @NonNull
    public static ZmLiveTranscriptItemBinding bind(@NonNull View view) {
        String resourceName;
        // Lookup order is avatarView, txtMessage, txtScreenName, txtTime, and id follows the
        // current lookup, so a missing txtScreenName, for example, produces a message ending in
        // txtScreenName's resource name.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.txtMessage;
            // If the view with ID txtMessage is not a ZMTextView, this cast throws
            // ClassCastException rather than the missing-view exception.
            ZMTextView txtMessage = (ZMTextView)ViewBindings.findChildViewById(view, id);
            if (txtMessage != null) {
                id = R.id.txtScreenName;
                ZMCommonTextView txtScreenName = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (txtScreenName != null) {
                    id = R.id.txtTime;
                    ZMCommonTextView txtTime = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (txtTime != null) {
                        return new ZmLiveTranscriptItemBinding((LinearLayout)view, avatarView, txtMessage, txtScreenName, txtTime);
                    }

                }

            }

        }

        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
