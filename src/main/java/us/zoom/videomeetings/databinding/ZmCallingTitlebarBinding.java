/*
 * Binds the zm_calling_titlebar layout, a LinearLayout root with caller-name and calling-message
 * text views. It is created through inflate or bind as in the sibling bindings, and bind throws,
 * naming the first missing text view, when either one is absent.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCallingTitlebarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout panelTitleCenter;

    @NonNull
    public final TextView txtCallerName;

    @NonNull
    public final TextView txtMsgCalling;

    @NonNull
    public static ZmCallingTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @SuppressLint({"UseRequireInsteadOfGet"})
    public static ZmCallingTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params and attaching is explicit, so attachToParent true
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_calling_titlebar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmCallingTitlebarBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.panelTitleCenter = linearLayout2;
        this.txtCallerName = textView;
        this.txtMsgCalling = textView2;
    }

    @NonNull
    public static ZmCallingTitlebarBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both text views exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.txtCallerName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // id is reassigned here so that a null result for txtMsgCalling is reported under its
            // own ID, not txtCallerName.
            id = R.id.txtMsgCalling;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new ZmCallingTitlebarBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        // Example: with txtCallerName present but txtMsgCalling missing, id holds
        // R.id.txtMsgCalling and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
