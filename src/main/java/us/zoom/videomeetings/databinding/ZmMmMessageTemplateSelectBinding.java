/*
 * Wraps the select template layout, a LinearLayout root holding an arrow icon, a progress bar, a
 * message text and a value text. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children in order (arrow, progressBar, select_message, value) and builds the
 * binding only if all exist. Otherwise it throws, naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateSelectBinding implements ViewBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView selectMessage;

    @NonNull
    public final TextView value;

    @NonNull
    public static ZmMmMessageTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps control of attachment here. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.zm_mm_message_template_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull ProgressBar progressBar, @NonNull TextView selectMessage, @NonNull TextView value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.progressBar = progressBar;
        this.selectMessage = selectMessage;
        this.value = value;
    }

    @NonNull
    public static ZmMmMessageTemplateSelectBinding bind(@NonNull View rootView) {
        int id = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The resource id select_message maps to the selectMessage field, so the exception
                // text uses the underscored name.
                id = R.id.select_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // If arrow, progressBar and select_message were all found but value was not,
                    // id stays at R.id.value and the exception names it.
                    id = R.id.value;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new ZmMmMessageTemplateSelectBinding((LinearLayout) rootView, imageView, progressBar, textView, textView2);
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
