/*
 * Binds the R.layout.zm_sip_emergency_automation_fragment tree, rooted at a RelativeLayout, to
 * typed fields. bind looks each of the ten children up by id in field order. The first missing
 * child ends the chain with a NullPointerException naming its id; otherwise the private
 * constructor stores them all. The inflate overloads build the tree and delegate to bind, and
 * getRoot returns the root that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.bar.ZmCircleProgressbar;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SimpleAnimCloseView;

public final class ZmSipEmergencyAutomationFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnAcceptCall;
    @NonNull
    public final ImageView btnEndCall;
    /**
     * Filled from R.id.btn_ignore; the view there must be a SimpleAnimCloseView or subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SimpleAnimCloseView btnIgnore;
    /**
     * Declared as ZmCircleProgressbar and matched against R.id.circleProgressBar in the same way.
     */
    @NonNull
    public final ZmCircleProgressbar circleProgressBar;
    @NonNull
    public final LinearLayout panelAcceptCall;
    @NonNull
    public final LinearLayout panelCallBtns;
    @NonNull
    public final LinearLayout panelEndCall;
    @NonNull
    public final TextView tvTitle;
    /**
     * The field keeps the spelling of its id, R.id.txtAccpetCall, so code and layout must use that
     * spelling.
     */
    @NonNull
    public final TextView txtAccpetCall;
    @NonNull
    public final TextView txtEndCall;

    /**
     * Private; reached only from bind after every argument has passed its null check, and it
     * stores them without further checks.
     */
    private ZmSipEmergencyAutomationFragmentBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView btnAcceptCall, @NonNull final ImageView btnEndCall, @NonNull final SimpleAnimCloseView btnIgnore, @NonNull final ZmCircleProgressbar circleProgressBar, @NonNull final LinearLayout panelAcceptCall, @NonNull final LinearLayout panelCallBtns, @NonNull final LinearLayout panelEndCall, @NonNull final TextView tvTitle, @NonNull final TextView txtAccpetCall, @NonNull final TextView txtEndCall) {
        this.rootView = rootView;
        this.btnAcceptCall = btnAcceptCall;
        this.btnEndCall = btnEndCall;
        this.btnIgnore = btnIgnore;
        this.circleProgressBar = circleProgressBar;
        this.panelAcceptCall = panelAcceptCall;
        this.panelCallBtns = panelCallBtns;
        this.panelEndCall = panelEndCall;
        this.tvTitle = tvTitle;
        this.txtAccpetCall = txtAccpetCall;
        this.txtEndCall = txtEndCall;
    }

    @NonNull
    public static ZmSipEmergencyAutomationFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes produce no layout params and the view is
        // not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSipEmergencyAutomationFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false even when attaching, so this returns the layout's root rather than
        // viewGroup, which bind requires.
        final View inflate = layoutInflater.inflate(R.layout.zm_sip_emergency_automation_fragment, viewGroup, false);
        // A true attachToParent calls addView on viewGroup, so it needs a non-null parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmSipEmergencyAutomationFragmentBinding bind(@NonNull final View view) {
        // id always names the last id tried; a null at any level skips the rest of the nested ifs
        // and reaches the throw with that id.
        int id = R.id.btnAcceptCall;
        // findChildViewById searches only the descendants of view, so the root itself can never
        // match one of these ids.
        final ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.btnEndCall;
            final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.btn_ignore;
                final SimpleAnimCloseView simpleAnimCloseView = ViewBindings.findChildViewById(view, id);
                if (simpleAnimCloseView != null) {
                    id = R.id.circleProgressBar;
                    final ZmCircleProgressbar zmCircleProgressbar = ViewBindings.findChildViewById(view, id);
                    if (zmCircleProgressbar != null) {
                        id = R.id.panelAcceptCall;
                        final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.panelCallBtns;
                            final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.panelEndCall;
                                final LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = R.id.tvTitle;
                                    final TextView textView = ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.txtAccpetCall;
                                        final TextView textView2 = ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.txtEndCall;
                                            final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                // The root is cast to RelativeLayout only here,
                                                // after all ten lookups, so a root of another class
                                                // throws ClassCastException at this point.
                                                return new ZmSipEmergencyAutomationFragmentBinding((RelativeLayout)view, imageView, imageView2, simpleAnimCloseView, zmCircleProgressbar, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3);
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
        // If btnEndCall were missing after btnAcceptCall was found, id would hold R.id.btnEndCall
        // and getResourceName would give a name ending in id/btnEndCall.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the exact view that bind received; no lookup happens on later calls.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
