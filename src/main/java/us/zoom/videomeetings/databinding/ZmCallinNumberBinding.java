/*
 * Binds the zm_callin_number layout, a LinearLayout root with a single TextView for a call-in
 * number. It uses the same inflate-then-bind path as the sibling bindings, and bind throws when
 * the text view is missing.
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

public final class ZmCallinNumberBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind passes the root twice, so this panel is the layout's root view
     * itself.
     */
    @NonNull
    public final LinearLayout panelCallInNumber1;

    @NonNull
    public final TextView txtCallinNumber;

    @NonNull
    public static ZmCallinNumberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @SuppressLint({"UseRequireInsteadOfGet"})
    public static ZmCallinNumberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params and attaching is done explicitly, so
        // attachToParent true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_callin_number, viewGroup, false);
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

    private ZmCallinNumberBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.panelCallInNumber1 = linearLayout2;
        this.txtCallinNumber = textView;
    }

    @NonNull
    public static ZmCallinNumberBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when the child exists.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.txtCallinNumber;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ZmCallinNumberBinding(linearLayout, linearLayout, textView);
        }
        // Reached only when txtCallinNumber is absent; id still holds that ID, so the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
