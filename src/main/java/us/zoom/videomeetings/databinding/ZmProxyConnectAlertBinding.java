/*
 * Wraps the inflated proxy-connect alert layout and holds direct references to its retry button,
 * icon and three text views, so callers reach them without searching the view tree. Both inflate
 * overloads end in bind. bind looks up each child by id below the root and builds the object only
 * when all five are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmProxyConnectAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public field is final and set once in the private constructor. The constructor is
     * called only from bind, with lookups already checked for null, so no field of a built
     * instance is null.
     */
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ZmProxyConnectAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmProxyConnectAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses the parent only for layout parameters and
        // returns the layout root for bind. Attaching is done by addView below, which needs a
        // non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_proxy_connect_alert, viewGroup, false);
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

    private ZmProxyConnectAlertBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.btnRetry = button;
        this.ivIcon = imageView;
        this.tvBody = textView;
        this.tvLink = textView2;
        this.tvTitle = textView3;
    }

    @NonNull
    public static ZmProxyConnectAlertBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a failure it still holds the id that was
        // not found. For example, a missing iv_icon leaves id equal to R.id.iv_icon, and the
        // message ends with that id's full resource name.
        int id = R.id.btn_retry;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tv_body;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_link;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast only after all five children are found. A root of
                            // another class fails here with ClassCastException, not with the
                            // missing-view error.
                            return new ZmProxyConnectAlertBinding((LinearLayout) view, button, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
