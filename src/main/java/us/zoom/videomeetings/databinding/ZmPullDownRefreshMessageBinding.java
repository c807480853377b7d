/*
 * Gives typed access to the zm_pull_down_refresh_message layout's icon, inner container, progress
 * bar and message text. inflate builds the view tree and hands it to bind, which resolves the four
 * children by ID and builds the binding only when all are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPullDownRefreshMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgIcon;
    /**
     * A nested LinearLayout found by ID under the root, separate from rootView even though both
     * share the type.
     */
    public final LinearLayout itemContainer;
    public final ProgressBar progressBar1;
    public final TextView txtMsg;

    public static ZmPullDownRefreshMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmPullDownRefreshMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes false to the inflater whatever attachToParent is, then adds the view by hand, so
        // a null viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_pull_down_refresh_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPullDownRefreshMessageBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, ProgressBar progressBar, TextView textView) {
        this.rootView = linearLayout;
        this.imgIcon = imageView;
        this.itemContainer = linearLayout2;
        this.progressBar1 = progressBar;
        this.txtMsg = textView;
    }

    /**
     * Checks imgIcon, itemContainer, progressBar1 and txtMsg in that order; if progressBar1 is
     * missing, i holds its ID when the exception is thrown and txtMsg is not looked up.
     */
    public static ZmPullDownRefreshMessageBinding bind(View view) {
        int i = R.id.imgIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.itemContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.progressBar1;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = R.id.txtMsg;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root itself must be a LinearLayout for this cast to succeed.
                        return new ZmPullDownRefreshMessageBinding((LinearLayout) view, imageView, linearLayout, progressBar, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
