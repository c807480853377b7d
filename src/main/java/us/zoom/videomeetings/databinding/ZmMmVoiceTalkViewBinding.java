/*
 * Binds the voice talk layout inflated directly into a caller's parent, which then serves as the
 * binding's root. It exposes cancel, hint and send image buttons, a right-side button frame, a
 * hint text view and a ViewStub for the record view. The single inflate method attaches the layout
 * to the required parent and runs bind over it; bind checks six children in a fixed order and
 * throws with the resource name of the first one missing. The stub field keeps referring to the
 * ViewStub object itself, so code that inflates it must take the inflated view from
 * ViewStub.inflate.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmVoiceTalkViewBinding implements ViewBinding {
    @NonNull
    public final ImageButton imgVoiceRcdCancel;

    @NonNull
    public final ImageButton imgVoiceRcdHint;

    @NonNull
    public final ImageButton imgVoiceRcdSend;

    @NonNull
    public final FrameLayout rightButtonLayout;

    /**
     * Holds the view given to bind, which on the inflate path is the caller's parent.
     */
    @NonNull
    private final View rootView;

    /**
     * ViewStub.inflate removes the stub from its parent and returns the new view, so after that
     * this field no longer points into the visible hierarchy.
     */
    @NonNull
    public final ViewStub subVoiceTalkRecordView;

    @NonNull
    public final TextView txtRcdHintText;

    /**
     * Three ImageButton parameters are told apart only by position: cancel, then hint, then send;
     * swapping arguments still compiles but misassigns the fields.
     */
    private ZmMmVoiceTalkViewBinding(@NonNull View view, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3, @NonNull FrameLayout frameLayout, @NonNull ViewStub viewStub, @NonNull TextView textView) {
        this.rootView = view;
        this.imgVoiceRcdCancel = imageButton;
        this.imgVoiceRcdHint = imageButton2;
        this.imgVoiceRcdSend = imageButton3;
        this.rightButtonLayout = frameLayout;
        this.subVoiceTalkRecordView = viewStub;
        this.txtRcdHintText = textView;
    }

    @NonNull
    public static ZmMmVoiceTalkViewBinding bind(@NonNull View view) {
        // Lookup order is imgVoiceRcdCancel, imgVoiceRcdHint, imgVoiceRcdSend,
        // right_button_layout, subVoiceTalkRecordView, txtRcdHintText; id holds the one currently
        // being sought.
        int id = R.id.imgVoiceRcdCancel;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.imgVoiceRcdHint;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton2 != null) {
                id = R.id.imgVoiceRcdSend;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton3 != null) {
                    id = R.id.right_button_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.subVoiceTalkRecordView;
                        // bind needs the stub itself still in the tree; once ViewStub.inflate has
                        // replaced it, this lookup no longer returns a ViewStub.
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (viewStub != null) {
                            id = R.id.txtRcdHintText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                return new ZmMmVoiceTalkViewBinding(view, imageButton, imageButton2, imageButton3, frameLayout, viewStub, textView);
                            }
                        }
                    }
                }
            }
        }
        // E.g. if the three buttons and the frame exist but the stub does not, id holds
        // R.id.subVoiceTalkRecordView and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmVoiceTalkViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Rejects a null parent with the message "parent" before inflation.
        if (viewGroup != null) {
            // The layout is always inflated into viewGroup, adding its views as the parent's
            // children.
            layoutInflater.inflate(R.layout.zm_mm_voice_talk_view, viewGroup);
            // bind runs over the parent, so lookups cover the whole parent and it becomes the
            // root.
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
