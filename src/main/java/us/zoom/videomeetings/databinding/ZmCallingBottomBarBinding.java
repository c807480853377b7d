/*
 * Binds the zm_calling_bottom_bar layout, a LinearLayout root with accept and decline buttons,
 * created either by inflate or by bind on an existing view. bind requires both buttons and
 * otherwise throws, naming the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCallingBottomBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnDecline;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout panelBottomBar;

    @NonNull
    public static ZmCallingBottomBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @SuppressLint({"UseRequireInsteadOfGet"})
    public static ZmCallingBottomBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params and attaching is explicit, so attachToParent true
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_calling_bottom_bar, viewGroup, false);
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

    private ZmCallingBottomBarBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.btnAccept = button;
        this.btnDecline = button2;
        this.panelBottomBar = linearLayout2;
    }

    @NonNull
    public static ZmCallingBottomBarBinding bind(@NonNull View view) {
        int id = R.id.btnAccept;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnDecline;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                // The root is cast only after both buttons are found, so a missing button is
                // reported before any ClassCastException from a wrong root type.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ZmCallingBottomBarBinding(linearLayout, button, button2, linearLayout);
            }
        }
        // If btnAccept is missing, btnDecline is never looked up and id still names btnAccept.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
