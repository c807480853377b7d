/*
 * Binds one row of the auto-reply detail list: a LinearLayout root with a content TextView and an
 * event-type TextView. inflate creates the row, optionally adds it to a parent, and hands it to
 * bind. bind finds both TextViews and either returns the holder or throws for the first one it
 * could not find.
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

import us.zoom.videomeetings.R;

public final class ZmPbxSmsAutoReplyDetailListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAutoreplyContent;
    @NonNull
    public final TextView tvAutoreplyEventtype;

    @NonNull
    public static ZmPbxSmsAutoReplyDetailListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent, so the row gets no layout params from a list parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPbxSmsAutoReplyDetailListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; adding the row to it is left to the
        // attachToParent check.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_sms_auto_reply_detail_list_item, viewGroup, false);
        if (attachToParent) {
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
     * The two parameters share one type, so callers must pass content first and event type second;
     * swapping them would still compile.
     */
    private ZmPbxSmsAutoReplyDetailListItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvAutoreplyContent = textView;
        this.tvAutoreplyEventtype = textView2;
    }

    @NonNull
    public static ZmPbxSmsAutoReplyDetailListItemBinding bind(@NonNull View view) {
        // Content is looked up first, so if both views are missing the exception names
        // tv_autoreply_content.
        int id = R.id.tv_autoreply_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // Runs only after the content view was found; a missing event-type view leaves id set
            // to this value for the message.
            id = R.id.tv_autoreply_eventtype;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new ZmPbxSmsAutoReplyDetailListItemBinding((LinearLayout) view, textView, textView2);
            }
        }
        // Reached when either lookup returned null; the id then names the view that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
