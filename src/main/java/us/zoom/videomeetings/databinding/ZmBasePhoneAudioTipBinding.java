/*
 * Binds the phone-audio tip layout: a ConstraintLayout root with a title, an action panel and
 * three buttons. inflate hands the expanded root to bind. bind requires all five children in the
 * order btnCancel, btnHangUp, btnJoinZoomPhoneAudio, panelActions, txtTitle and stops at the first
 * one missing. The root itself is cast to ConstraintLayout only once every child is found, and
 * getRoot returns it with that type.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmBasePhoneAudioTipBinding implements ViewBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnHangUp;

    @NonNull
    public final Button btnJoinZoomPhoneAudio;

    @NonNull
    public final LinearLayout panelActions;

    /**
     * Typed as ConstraintLayout, so the cast in bind must succeed for the layout's root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public static ZmBasePhoneAudioTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBasePhoneAudioTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout params here; attaching is a separate step that needs a
        // non-null parent when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_base_phone_audio_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBasePhoneAudioTipBinding bind(@NonNull View view) {
        // Each required lookup overwrites id before it runs. If btnCancel and btnHangUp are found
        // but btnJoinZoomPhoneAudio is not, the thrown message names btnJoinZoomPhoneAudio.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnHangUp;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.btnJoinZoomPhoneAudio;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.panelActions;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.txtTitle;
                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (zMCommonTextView != null) {
                            // The root cast happens here, after all five checks, so a wrong root
                            // type shows up as ClassCastException only when every child exists.
                            return new ZmBasePhoneAudioTipBinding((ConstraintLayout) view, button, button2, button3, linearLayout, zMCommonTextView);
                        }
                    }
                }
            }
        }
        // Covers all five failure branches through the single id variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Parameter order fixes which button lands in which field; swapping arguments in bind would
     * silently bind the wrong button.
     */
    private ZmBasePhoneAudioTipBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull LinearLayout linearLayout, @NonNull ZMCommonTextView zMCommonTextView) {
        this.rootView = constraintLayout;
        this.btnCancel = button;
        this.btnHangUp = button2;
        this.btnJoinZoomPhoneAudio = button3;
        this.panelActions = linearLayout;
        this.txtTitle = zMCommonTextView;
    }
}
