/*
 * Binds a warning layout made of a message text, two AppCompatButton actions and an
 * AppCompatCheckBox, all inside a LinearLayout root. The inflate overloads build the view tree
 * from the layout resource and always finish in bind. bind finds the four children by ID in a
 * fixed order and fails fast on the first one missing. Callers get the views from the public final
 * fields and the root from getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmTurnOffAicWarnLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView aicTurnOffMessage;
    @NonNull
    public final AppCompatButton btnAicTurnOff;
    @NonNull
    public final AppCompatButton btnAicTurnOffCancel;
    /**
     * Typed as AppCompatCheckBox, so it carries a checked state as well as its text.
     */
    @NonNull
    public final AppCompatCheckBox txtNotShowAgain;

    @NonNull
    public static ZmTurnOffAicWarnLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is never attached by the inflater itself. It is added to viewGroup only when
     * attachToParent is true, and a null viewGroup then throws at addView.
     */
    @NonNull
    public static ZmTurnOffAicWarnLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_turn_off_aic_warn_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmTurnOffAicWarnLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView aicTurnOffMessage, @NonNull AppCompatButton btnAicTurnOff, @NonNull AppCompatButton btnAicTurnOffCancel, @NonNull AppCompatCheckBox txtNotShowAgain) {
        this.rootView = rootView;
        this.aicTurnOffMessage = aicTurnOffMessage;
        this.btnAicTurnOff = btnAicTurnOff;
        this.btnAicTurnOffCancel = btnAicTurnOffCancel;
        this.txtNotShowAgain = txtNotShowAgain;
    }

    @NonNull
    public static ZmTurnOffAicWarnLayoutBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in id, so after a failed lookup id identifies exactly
        // that view. Lookups stop at the first failure.
        int id = R.id.aic_turn_off_message;
        ZMCommonTextView aicTurnOffMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (aicTurnOffMessage != null) {
            id = R.id.btn_aic_turn_off;
            AppCompatButton btnAicTurnOff = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (btnAicTurnOff != null) {
                id = R.id.btn_aic_turn_off_cancel;
                AppCompatButton btnAicTurnOffCancel = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (btnAicTurnOffCancel != null) {
                    id = R.id.txt_not_show_again;
                    // The cast must match the widget in the layout. A plain checkbox class that is
                    // not an AppCompatCheckBox would throw ClassCastException here.
                    AppCompatCheckBox txtNotShowAgain = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
                    if (txtNotShowAgain != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        return new ZmTurnOffAicWarnLayoutBinding((LinearLayout) view, aicTurnOffMessage, btnAicTurnOff, btnAicTurnOffCancel, txtNotShowAgain);
                    }
                }
            }
        }
        // The message ends with the full resource name of the first missing view. For example, if
        // btn_aic_turn_off is absent, it names btn_aic_turn_off, and the cancel button and
        // checkbox are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
