/*
 * Binds the notification_tip layout, a LinearLayout root with four TextViews for accept, decline,
 * call action and call name, to typed fields. bind resolves them by ID in that order and
 * constructs the holder only when none is missing. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NotificationTipBinding implements ViewBinding {
    public final TextView btnAccept;
    public final TextView btnDecline;
    public final TextView callAction;
    public final TextView callName;
    /**
     * Obtained by casting the view passed to bind. getRoot returns it typed as a LinearLayout.
     */
    private final LinearLayout rootView;

    private NotificationTipBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.btnAccept = textView;
        this.btnDecline = textView2;
        this.callAction = textView3;
        this.callName = textView4;
    }

    public static NotificationTipBinding bind(View view) {
        int i = R.id.btnAccept;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.btnDecline;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.call_action;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.call_name;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        // The LinearLayout cast is applied last, so it runs only once all four
                        // text views were found.
                        return new NotificationTipBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Example: with btnAccept present but btnDecline missing, i is R.id.btnDecline when the
        // chain stops and the message ends in id/btnDecline.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NotificationTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NotificationTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.notification_tip, viewGroup, false);
        if (z) {
            // Runs only when z is true. viewGroup must then be non-null; the one-argument inflate
            // passes null with false, so it never reaches this line.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
