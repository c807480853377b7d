/*
 * Binds the zm_mm_message_alert_available layout, a RelativeLayout root with an avatar and three
 * text views, into final fields. inflate feeds the inflated tree to bind, which looks up the
 * children, and the private constructor stores them. The root itself doubles as panelDeleteAll.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmMmMessageAlertAvailableBinding implements ViewBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    /**
     * The same object as rootView. bind passes the root RelativeLayout for both arguments, so
     * changes made through either reference affect one view.
     */
    @NonNull
    public final RelativeLayout panelDeleteAll;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    @NonNull
    public static ZmMmMessageAlertAvailableBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmMessageAlertAvailableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the result is the layout root. It is added to viewGroup
        // below only on request, and a null viewGroup with attachToParent true throws
        // NullPointerException there.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_alert_available, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageAlertAvailableBinding(@NonNull RelativeLayout relativeLayout, @NonNull AvatarView avatarView2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.avatarView = avatarView2;
        this.panelDeleteAll = relativeLayout2;
        this.tvContent = textView;
        this.tvName = textView2;
        this.tvTime = textView3;
    }

    @NonNull
    public static ZmMmMessageAlertAvailableBinding bind(@NonNull View view) {
        int id = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView2 != null) {
            // The root is cast as soon as avatarView is found, so a root of the wrong type throws
            // ClassCastException even when a later text view would be missing.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.tvContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tvName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tvTime;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        return new ZmMmMessageAlertAvailableBinding(relativeLayout, avatarView2, relativeLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        // id names the lookup that failed. For example, it holds R.id.tvName when avatarView and
        // tvContent exist but tvName does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
