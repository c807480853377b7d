/*
 * Wraps the progress bar layout, whose root view is itself the ProgressBar, so no child lookup is
 * needed. bind casts the root once and passes it twice, making getRoot and templateProgressBar the
 * same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateProgressbarBinding implements ViewBinding {

    @NonNull
    private final ProgressBar rootView;

    @NonNull
    public final ProgressBar templateProgressBar;

    @NonNull
    public static ZmMmMessageTemplateProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, sets the bar's layout params. The bar is added to parent only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_mm_message_template_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ProgressBar getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateProgressbarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar templateProgressBar) {
        this.rootView = rootView;
        this.templateProgressBar = templateProgressBar;
    }

    @NonNull
    public static ZmMmMessageTemplateProgressbarBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException named rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a ProgressBar fails here with ClassCastException.
        ProgressBar progressBar = (ProgressBar) rootView;
        return new ZmMmMessageTemplateProgressbarBinding(progressBar, progressBar);
    }
}
