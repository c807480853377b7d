/*
 * Binds a recaptcha dialog layout with a ConstraintLayout root and twelve children: an audio and a
 * refresh ImageButton, cancel and submit Buttons, a ZMGifView for the challenge image, an EditText
 * for the answer, a ProgressBar, three TextViews, and two nested ConstraintLayouts named captcha
 * and title. Both inflate overloads end in bind. bind looks up the twelve children one after
 * another in a fixed order and constructs the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id that was not found. All fields are final and
 * hold the views found during bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ZmPhoneMatchingRecaptchaDialogBinding implements ViewBinding {

    @NonNull
    public final ImageButton audio;

    @NonNull
    public final Button cancel;

    /**
     * A ConstraintLayout found inside the root, distinct from rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout captcha;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final TextView hint;

    @NonNull
    public final EditText input;

    @NonNull
    public final ProgressBar loading;

    /**
     * Held as a ZMGifView, so the view carrying R.id.recaptcha must be of that type or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ZMGifView recaptcha;

    @NonNull
    public final ImageButton refresh;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submit;

    @NonNull
    public final TextView textView2;

    /**
     * A second nested ConstraintLayout, separate from both captcha and the root.
     */
    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public static ZmPhoneMatchingRecaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPhoneMatchingRecaptchaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the dialog's root and leaves attaching to
        // addView below.
        View root = inflater.inflate(R.layout.zm_phone_matching_recaptcha_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Several parameters share a type, so the order here must match the order in bind: swapping
     * two of them would still compile but bind the wrong views. The pairs are audio and refresh,
     * cancel and submit, captcha and title, and errorMsg, hint and textView2.
     */
    private ZmPhoneMatchingRecaptchaDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton audio, @NonNull Button cancel, @NonNull ConstraintLayout captcha, @NonNull TextView errorMsg, @NonNull TextView hint, @NonNull EditText input, @NonNull ProgressBar loading, @NonNull ZMGifView recaptcha, @NonNull ImageButton refresh, @NonNull Button submit, @NonNull TextView textView2, @NonNull ConstraintLayout title) {
        this.rootView = rootView;
        this.audio = audio;
        this.cancel = cancel;
        this.captcha = captcha;
        this.errorMsg = errorMsg;
        this.hint = hint;
        this.input = input;
        this.loading = loading;
        this.recaptcha = recaptcha;
        this.refresh = refresh;
        this.submit = submit;
        this.textView2 = textView2;
        this.title = title;
    }

    @NonNull
    public static ZmPhoneMatchingRecaptchaDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the twelve lookups, so on failure it holds the missing
        // id. For example, if audio through recaptcha are found but refresh is not, the message
        // names refresh, and submit, textView2 and title are never searched.
        int id = R.id.audio;
        ImageButton audio = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (audio != null) {
            id = R.id.cancel;
            Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.captcha;
                ConstraintLayout captcha = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (captcha != null) {
                    id = R.id.errorMsg;
                    TextView errorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (errorMsg != null) {
                        id = R.id.hint;
                        TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (hint != null) {
                            id = R.id.input;
                            EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (input != null) {
                                id = R.id.loading;
                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (loading != null) {
                                    id = R.id.recaptcha;
                                    ZMGifView recaptcha = (ZMGifView) ViewBindings.findChildViewById(rootView, id);
                                    if (recaptcha != null) {
                                        id = R.id.refresh;
                                        ImageButton refresh = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (refresh != null) {
                                            id = R.id.submit;
                                            Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (submit != null) {
                                                id = R.id.textView2;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView2 != null) {
                                                    id = R.id.title;
                                                    ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (title != null) {
                                                        // The root is cast to ConstraintLayout only after
                                                        // all twelve children are found, so a wrong root
                                                        // type surfaces here as a ClassCastException.
                                                        return new ZmPhoneMatchingRecaptchaDialogBinding((ConstraintLayout) rootView, audio, cancel, captcha, errorMsg, hint, input, loading, recaptcha, refresh, submit, textView2, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the int left in id to its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
