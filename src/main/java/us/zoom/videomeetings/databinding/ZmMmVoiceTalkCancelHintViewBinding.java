/*
 * Binds a layout that is inflated straight into a caller's parent, so the binding's root is that
 * parent ViewGroup rather than a new view; it exposes a cancel hint image, a background frame and
 * a cancel text view. The only inflate overload requires a parent, adds the layout into it during
 * inflation and then runs bind over the parent, which throws with the first missing child's
 * resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmVoiceTalkCancelHintViewBinding implements ViewBinding {
    @NonNull
    public final ImageView imgVoiceCancelHint;

    @NonNull
    public final FrameLayout layoutBg;

    /**
     * Typed as plain View because it holds whatever view bind was given, which on the inflate path
     * is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView txtVoiceCancelText;

    private ZmMmVoiceTalkCancelHintViewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = view;
        this.imgVoiceCancelHint = imageView;
        this.layoutBg = frameLayout;
        this.txtVoiceCancelText = textView;
    }

    @NonNull
    public static ZmMmVoiceTalkCancelHintViewBinding bind(@NonNull View view) {
        // Lookups run in the order imgVoiceCancelHint, layout_bg, txtVoiceCancelText; id tracks
        // the current one for the failure message.
        int id = R.id.imgVoiceCancelHint;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.layout_bg;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.txtVoiceCancelText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // view is stored uncast, so unlike the other bindings any View type is
                    // accepted as root.
                    return new ZmMmVoiceTalkCancelHintViewBinding(view, imageView, frameLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No attach flag: the layout is always added into viewGroup.
     */
    @NonNull
    public static ZmMmVoiceTalkCancelHintViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Explicit null check so a null parent from code that ignores the NonNull annotation fails
        // here with the message "parent" before any inflation.
        if (viewGroup != null) {
            // The two-argument inflate attaches the content to viewGroup, making the layout's
            // views children of that parent.
            layoutInflater.inflate(R.layout.zm_mm_voice_talk_cancel_hint_view, viewGroup);
            // bind is given the parent, not the inflate result, so the lookups search the parent
            // and it becomes the root.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
