/*
 * Binds the zm_calling layout, a RelativeLayout root holding an avatar, a SurfaceView preview, a
 * surface holder, a top bar, two text views and two ViewStub placeholders for alternative bottom
 * bars. inflate creates the layout and hands it to bind. bind resolves eight children in
 * declaration order and throws on the first one that is absent, so a returned binding has every
 * field non-null. The stubs are held unexpanded, and nothing inflated from them is reachable
 * through these fields.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmCallingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * A ViewStub field keeps pointing at the stub object. Once a stub is inflated, Android
     * replaces it in the hierarchy, so the inflated content must be taken from the stub's
     * inflate() result, not from this field.
     */
    @NonNull
    public final ViewStub panelBottomBar;

    @NonNull
    public final ViewStub panelBottomBarForPBX;

    @NonNull
    public final FrameLayout panelSurfaceHolder;

    @NonNull
    public final LinearLayout panelTopBar;

    @NonNull
    public final SurfaceView svPreview;

    @NonNull
    public final TextView txSendMessage;

    /**
     * Looked up with R.id.unlock_msg, so the field name and the resource ID differ; a missing view
     * is reported as unlock_msg.
     */
    @NonNull
    public final TextView unlockMsg;

    @NonNull
    public static ZmCallingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @SuppressLint({"UseRequireInsteadOfGet"})
    public static ZmCallingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params and attaching is explicit, so attachToParent
        // true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_calling, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmCallingBinding(@NonNull RelativeLayout relativeLayout, @NonNull AvatarView avatarView2, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull SurfaceView surfaceView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.avatarView = avatarView2;
        this.panelBottomBar = viewStub;
        this.panelBottomBarForPBX = viewStub2;
        this.panelSurfaceHolder = frameLayout;
        this.panelTopBar = linearLayout;
        this.svPreview = surfaceView;
        this.txSendMessage = textView;
        this.unlockMsg = textView2;
    }

    @NonNull
    public static ZmCallingBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in id. A null result skips the remaining nested checks
        // and leaves id naming the missing child for the exception.
        int id = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView2 != null) {
            id = R.id.panelBottomBar;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                id = R.id.panelBottomBarForPBX;
                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub2 != null) {
                    id = R.id.panelSurfaceHolder;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.panelTopBar;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.svPreview;
                            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, id);
                            if (surfaceView != null) {
                                id = R.id.txSendMessage;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.unlock_msg;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        // The root is cast to RelativeLayout only after all eight
                                        // lookups have succeeded.
                                        return new ZmCallingBinding((RelativeLayout) view, avatarView2, viewStub, viewStub2, frameLayout, linearLayout, surfaceView, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if panelBottomBarForPBX is missing, id was last set to
        // R.id.panelBottomBarForPBX, so the message names that resource. Later views such as
        // svPreview are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
