/*
 * Binds the load-more row, a LinearLayout holding one message TextView, to a typed field. inflate
 * inflates the row detached, adds it to the parent on request and then binds it, and bind throws a
 * NullPointerException naming txtMsg if that view is absent.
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

public final class ZmMessageLoadMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtMsg;

    @NonNull
    public static ZmMessageLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMessageLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row itself for bind. Attaching with a
        // null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_message_load_more, viewGroup, false);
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

    private ZmMessageLoadMoreBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.txtMsg = textView;
    }

    @NonNull
    public static ZmMessageLoadMoreBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtMsg);
        if (textView != null) {
            // The root is cast to LinearLayout only after txtMsg is found, and any other root type
            // throws ClassCastException.
            return new ZmMessageLoadMoreBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtMsg)));
    }
}
