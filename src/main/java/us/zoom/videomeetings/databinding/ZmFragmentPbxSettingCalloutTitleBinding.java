/*
 * Binds a callout title bar layout whose root is a ZMIOSStyleTitlebarLayout, exposing a back
 * ImageButton, a close Button, a left FrameLayout and a title ZMDynTextSizeTextView. bind looks up
 * the four children in order and builds the binding only when all exist. The root itself is also
 * stored as panelTitleBar, so that field and getRoot return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingCalloutTitleBinding implements ViewBinding {
    @NonNull
    private final ZMIOSStyleTitlebarLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final FrameLayout leftButton;

    /**
     * Same object as rootView; bind passes the one cast root view into both constructor slots.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private ZmFragmentPbxSettingCalloutTitleBinding(@NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout,
                                                  @NonNull ImageButton imageButton, @NonNull Button button,
                                                  @NonNull FrameLayout frameLayout,
                                                  @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout2,
                                                  @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        // rootView and panelTitleBar both receive the same root view from bind.
        this.rootView = zMIOSStyleTitlebarLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.leftButton = frameLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout2;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @Override
    @NonNull
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout params; the root is attached only by addView when z is
        // true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_callout_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutTitleBinding bind(@NonNull View view) {
        // i holds the ID being searched so the throw names the first missing child; e.g. if
        // btnBack is found but btnClose is not, the message names R.id.btnClose.
        int i = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.leftButton;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The root cast happens before txtTitle is looked up, so a root of another
                    // type fails with ClassCastException even when txtTitle is also missing.
                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) view;
                    i = R.id.txtTitle;
                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                    if (zMDynTextSizeTextView != null) {
                        return new ZmFragmentPbxSettingCalloutTitleBinding(zMIOSStyleTitlebarLayout, imageButton, button,
                                                            frameLayout, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
