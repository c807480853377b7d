/*
 * Wraps the radio button template layout: a LinearLayout root holding a RadioGroup, an error
 * ImageView and a ProgressBar. Both inflate overloads create the tree and pass it to bind. bind
 * checks the three children in order (group, error icon, progress) and constructs the binding only
 * if all are found. Otherwise it throws, naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateRadiobuttonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup templateRadioGroup;

    @NonNull
    public final ImageView templateRadioGroupError;

    @NonNull
    public final ProgressBar templateRadioGroupProgress;

    @NonNull
    public static ZmMmMessageTemplateRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateRadiobuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point; attaching follows if requested and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.zm_mm_message_template_radiobutton, parent, false);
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

    private ZmMmMessageTemplateRadiobuttonBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup templateRadioGroup, @NonNull ImageView templateRadioGroupError, @NonNull ProgressBar templateRadioGroupProgress) {
        this.rootView = rootView;
        this.templateRadioGroup = templateRadioGroup;
        this.templateRadioGroupError = templateRadioGroupError;
        this.templateRadioGroupProgress = templateRadioGroupProgress;
    }

    @NonNull
    public static ZmMmMessageTemplateRadiobuttonBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. With the group and error icon present but no progress bar,
        // the nested checks fall through with id equal to R.id.templateRadioGroupProgress.
        int id = R.id.templateRadioGroup;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (radioGroup != null) {
            id = R.id.templateRadioGroupError;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.templateRadioGroupProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The root is cast to LinearLayout, so the layout must keep that root type.
                    return new ZmMmMessageTemplateRadiobuttonBinding((LinearLayout) rootView, radioGroup, imageView, progressBar);
                }
            }
        }
        // The failing id becomes its resource name in the exception text.
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
