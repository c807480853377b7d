/*
 * Binds the zm_message_time layout, a LinearLayout root holding one required TextView, and throws
 * a NullPointerException naming txtMessage if that view is absent.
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

public final class ZmMessageTimeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtMessage;

    private ZmMessageTimeBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.txtMessage = textView;
    }

    /**
     * With only one child there is no ID variable: the single lookup decides between returning a
     * binding and throwing.
     */
    public static ZmMessageTimeBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
        if (textView != null) {
            // The cast requires the root to be a LinearLayout; any other type throws a
            // ClassCastException.
            return new ZmMessageTimeBinding((LinearLayout) view, textView);
        }
        String resourceName = view.getResources().getResourceName(R.id.txtMessage);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ZmMessageTimeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, then adds the view to viewGroup only when z is true; viewGroup must be
     * non-null in that case.
     */
    public static ZmMessageTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_time, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
