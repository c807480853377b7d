/*
 * Binds the simple titlebar layout to typed fields. inflate builds the view tree, and bind looks
 * up each required child by id, so callers reach the cancel button, the audio-switch icon, the
 * three title panels and the title text directly. Here the root is itself the title bar panel, so
 * one object fills two fields. If any child is missing, construction stops with an exception that
 * names it, so an instance always holds every view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmTitlebarSimpleBinding implements ViewBinding {
    /**
     * Same object as panelTitleBar, because bind passes the cast root for both.
     */
    private final ZMIOSStyleTitlebarLayout rootView;
    public final Button btnCancel;
    public final ImageView ivAudioSwitch;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelTitleCenter;
    public final FrameLayout panelTitleLeft;
    public final LinearLayout panelTitleRight;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Convenience form for callers with no parent: it passes null and false, so nothing is
     * attached.
     */
    public static ZmTitlebarSimpleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTitlebarSimpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, because inflate would otherwise return the parent
        // instead of the layout's own root, and bind needs that root. When a parent is given, it
        // still supplies the layout params.
        View root = layoutInflater.inflate(R.layout.zm_titlebar_simple, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    private ZmTitlebarSimpleBinding(ZMIOSStyleTitlebarLayout rootView, Button btnCancel, ImageView ivAudioSwitch, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout panelTitleCenter, FrameLayout panelTitleLeft, LinearLayout panelTitleRight, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivAudioSwitch = ivAudioSwitch;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleCenter = panelTitleCenter;
        this.panelTitleLeft = panelTitleLeft;
        this.panelTitleRight = panelTitleRight;
        this.txtTitle = txtTitle;
    }

    public static ZmTitlebarSimpleBinding bind(View view) {
        // id always holds the last id looked up, so the message below names the first missing
        // child. For example, if btnCancel is found but iv_audio_switch is absent, id is left at
        // R.id.iv_audio_switch.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.iv_audio_switch;
            ImageView ivAudioSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAudioSwitch != null) {
                // The root is cast between the child checks. Once the first two children are
                // found, a root of another type throws ClassCastException before the remaining
                // children are checked.
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) view;
                id = R.id.panelTitleCenter;
                LinearLayout panelTitleCenter = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (panelTitleCenter != null) {
                    id = R.id.panelTitleLeft;
                    FrameLayout panelTitleLeft = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (panelTitleLeft != null) {
                        id = R.id.panelTitleRight;
                        LinearLayout panelTitleRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panelTitleRight != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (txtTitle != null) {
                                return new ZmTitlebarSimpleBinding(panelTitleBar, btnCancel, ivAudioSwitch, panelTitleBar, panelTitleCenter, panelTitleLeft, panelTitleRight, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
