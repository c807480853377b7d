/*
 * Binds the zm_pbx_e2ee_verify_sheet layout, whose root is a NestedScrollView. Beneath it are a
 * back TextView, a title, a hint, a code container, two line containers and eight code TextViews,
 * codeR1C1 to codeR2C4. Inflation goes through bind, which looks up all fourteen children in
 * declaration order and passes them to the private constructor. If any child is missing, bind
 * throws naming that id rather than returning a partial binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxE2eeVerifySheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView back;

    /**
     * The eight code fields are separate references, so code that fills them must address each one
     * by name; the binding offers no array or index over them.
     */
    @NonNull
    public final TextView codeR1C1;

    @NonNull
    public final TextView codeR1C2;

    @NonNull
    public final TextView codeR1C3;

    @NonNull
    public final TextView codeR1C4;

    @NonNull
    public final TextView codeR2C1;

    @NonNull
    public final TextView codeR2C2;

    @NonNull
    public final TextView codeR2C3;

    @NonNull
    public final TextView codeR2C4;

    /**
     * These camelCase fields come from the ids first_line_code and second_line_code; bind maps
     * them explicitly, so renaming either side needs the matching change in bind.
     */
    @NonNull
    public final LinearLayout firstLineCode;

    @NonNull
    public final LinearLayout secondLineCode;

    @NonNull
    public final TextView txtVerifyHint;

    @NonNull
    public final LinearLayout verifyCodeContainer;

    @NonNull
    public final TextView verifyTitle;

    @NonNull
    public static ZmPbxE2eeVerifySheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxE2eeVerifySheetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate with attach false so the NestedScrollView itself comes back and can be cast in
        // bind; a non-null parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.zm_pbx_e2ee_verify_sheet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since this call
            // dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    private ZmPbxE2eeVerifySheetBinding(@NonNull NestedScrollView rootView, @NonNull TextView back,
                                        @NonNull TextView codeR1C1, @NonNull TextView codeR1C2,
                                        @NonNull TextView codeR1C3, @NonNull TextView codeR1C4,
                                        @NonNull TextView codeR2C1, @NonNull TextView codeR2C2,
                                        @NonNull TextView codeR2C3, @NonNull TextView codeR2C4,
                                        @NonNull LinearLayout firstLineCode,
                                        @NonNull LinearLayout secondLineCode,
                                        @NonNull TextView txtVerifyHint,
                                        @NonNull LinearLayout verifyCodeContainer,
                                        @NonNull TextView verifyTitle) {
        this.rootView = rootView;
        this.back = back;
        this.codeR1C1 = codeR1C1;
        this.codeR1C2 = codeR1C2;
        this.codeR1C3 = codeR1C3;
        this.codeR1C4 = codeR1C4;
        this.codeR2C1 = codeR2C1;
        this.codeR2C2 = codeR2C2;
        this.codeR2C3 = codeR2C3;
        this.codeR2C4 = codeR2C4;
        this.firstLineCode = firstLineCode;
        this.secondLineCode = secondLineCode;
        this.txtVerifyHint = txtVerifyHint;
        this.verifyCodeContainer = verifyCodeContainer;
        this.verifyTitle = verifyTitle;
    }

    /**
     * Looks up each required child under rootView in a fixed order, reassigning id before each
     * lookup so that a break leaves id naming the view that was absent.
     */
    @NonNull
    public static ZmPbxE2eeVerifySheetBinding bind(@NonNull View rootView) {
        int id = R.id.back;
        // break missingId jumps past the return to the exception code, ending the lookups at the
        // first null.
        missingId: {
            // The generic lookup casts to TextView in this assignment, so a view of another class
            // under this id throws ClassCastException here instead.
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.codeR1C1;
            TextView codeR1C1 = ViewBindings.findChildViewById(rootView, id);
            if (codeR1C1 == null) {
                break missingId;
            }

            id = R.id.codeR1C2;
            TextView codeR1C2 = ViewBindings.findChildViewById(rootView, id);
            if (codeR1C2 == null) {
                break missingId;
            }

            id = R.id.codeR1C3;
            TextView codeR1C3 = ViewBindings.findChildViewById(rootView, id);
            if (codeR1C3 == null) {
                break missingId;
            }

            id = R.id.codeR1C4;
            TextView codeR1C4 = ViewBindings.findChildViewById(rootView, id);
            if (codeR1C4 == null) {
                break missingId;
            }

            id = R.id.codeR2C1;
            TextView codeR2C1 = ViewBindings.findChildViewById(rootView, id);
            if (codeR2C1 == null) {
                break missingId;
            }

            id = R.id.codeR2C2;
            TextView codeR2C2 = ViewBindings.findChildViewById(rootView, id);
            if (codeR2C2 == null) {
                break missingId;
            }

            id = R.id.codeR2C3;
            TextView codeR2C3 = ViewBindings.findChildViewById(rootView, id);
            if (codeR2C3 == null) {
                break missingId;
            }

            id = R.id.codeR2C4;
            TextView codeR2C4 = ViewBindings.findChildViewById(rootView, id);
            if (codeR2C4 == null) {
                break missingId;
            }

            // Example: with the nine earlier views present and first_line_code absent, id holds
            // R.id.first_line_code when this check breaks, and the message names that id.
            id = R.id.first_line_code;
            LinearLayout firstLineCode = ViewBindings.findChildViewById(rootView, id);
            if (firstLineCode == null) {
                break missingId;
            }

            id = R.id.second_line_code;
            LinearLayout secondLineCode = ViewBindings.findChildViewById(rootView, id);
            if (secondLineCode == null) {
                break missingId;
            }

            id = R.id.txtVerifyHint;
            TextView txtVerifyHint = ViewBindings.findChildViewById(rootView, id);
            if (txtVerifyHint == null) {
                break missingId;
            }

            id = R.id.verifyCodeContainer;
            LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeContainer == null) {
                break missingId;
            }

            id = R.id.verifyTitle;
            TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (verifyTitle == null) {
                break missingId;
            }

            // All fourteen lookups succeeded; the root cast to NestedScrollView comes last, so a
            // wrong root type shows up only after the children were found.
            return new ZmPbxE2eeVerifySheetBinding((NestedScrollView) rootView, back, codeR1C1,
                    codeR1C2, codeR1C3, codeR1C4, codeR2C1, codeR2C2, codeR2C3, codeR2C4,
                    firstLineCode, secondLineCode, txtVerifyHint, verifyCodeContainer, verifyTitle);
        }
        // The name comes from the value still held in id, in the form package:id/entry, which
        // points to the layout entry that is missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's non-null result contract, and the caller gets no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
