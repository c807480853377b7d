/*
 * Binds the breakout-room message tip layout, a ScrollView holding a LinearLayout and a
 * ZMCommonTextView, to typed fields. inflate produces the view tree and bind resolves the two
 * required children, throwing if either is missing. scrollView1 is the root itself, so the binding
 * holds the root twice, as rootView and scrollView1.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmBoMessageTipBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final ZMCommonTextView txtMessage;

    @NonNull
    public static ZmBoMessageTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload inflates without a parent, so no parent LayoutParams are set on the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBoMessageTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the root. Attaching is done by hand
        // below, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_bo_message_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this constructor; it passes the root for both of its ScrollView arguments.
     */
    private ZmBoMessageTipBinding(@NonNull ScrollView scrollView, @NonNull LinearLayout linearLayout, @NonNull ScrollView scrollView2, @NonNull ZMCommonTextView commonTextView) {
        this.rootView = scrollView;
        this.content = linearLayout;
        this.scrollView1 = scrollView2;
        this.txtMessage = commonTextView;
    }

    @NonNull
    public static ZmBoMessageTipBinding bind(@NonNull View view) {
        // id tracks the current lookup, so the error names content or txtMessage, whichever is
        // missing first.
        int id = R.id.content;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The root is cast after content is found. If content is missing, the
            // NullPointerException wins over any ClassCastException.
            ScrollView scrollView = (ScrollView) view;
            id = R.id.txtMessage;
            ZMCommonTextView commonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (commonTextView != null) {
                return new ZmBoMessageTipBinding(scrollView, linearLayout, scrollView, commonTextView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
