/*
 * Binds the R.layout.zm_sip_e911_loc_suggestion_bottom_sheet tree to typed fields. bind looks up
 * the two buttons, the content LinearLayout and five TextViews by id. It fills dialogView from the
 * root itself instead of a lookup, so rootView and dialogView refer to one RelativeLayout. A
 * missing child stops the chain and throws a NullPointerException naming its id. The inflate
 * overloads only create the tree and delegate to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipE911LocSuggestionBottomSheetBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; dialogView is the same object.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnUseSuggestion;
    /**
     * Filled from R.id.content_layout, whose underscore name differs from this field's.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Never found by id: it holds the root, so its type must match the layout's root element, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout dialogView;
    @NonNull
    public final TextView txtAddr1;
    @NonNull
    public final TextView txtAddr2;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtTitleAddr1;
    @NonNull
    public final TextView txtTitleAddr2;

    private ZmSipE911LocSuggestionBottomSheetBinding(@NonNull final RelativeLayout rootView, @NonNull final Button btnCancel, @NonNull final Button btnUseSuggestion, @NonNull final LinearLayout contentLayout, @NonNull final RelativeLayout dialogView, @NonNull final TextView txtAddr1, @NonNull final TextView txtAddr2, @NonNull final TextView txtDesc, @NonNull final TextView txtTitleAddr1, @NonNull final TextView txtTitleAddr2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUseSuggestion = btnUseSuggestion;
        this.contentLayout = contentLayout;
        this.dialogView = dialogView;
        this.txtAddr1 = txtAddr1;
        this.txtAddr2 = txtAddr2;
        this.txtDesc = txtDesc;
        this.txtTitleAddr1 = txtTitleAddr1;
        this.txtTitleAddr2 = txtTitleAddr2;
    }

    @NonNull
    public static ZmSipE911LocSuggestionBottomSheetBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSipE911LocSuggestionBottomSheetBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot stays false so the layout's own root, not viewGroup, reaches bind;
        // attachToParent true is honoured by addView below and needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.zm_sip_e911_loc_suggestion_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmSipE911LocSuggestionBottomSheetBinding bind(@NonNull final View view) {
        // id keeps the last id tried, so a null result at any level falls through to the throw,
        // which reports exactly that id.
        int id = R.id.btnCancel;
        final Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnUseSuggestion;
            final Button button2 = ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.content_layout;
                final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    // the dialog view is the root view itself
                    final RelativeLayout relativeLayout = (RelativeLayout)view;
                    // The root cast above runs before these lookups, so a root that is not a
                    // RelativeLayout throws ClassCastException even if a text view is also
                    // missing.
                    id = R.id.txtAddr1;
                    final TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.txtAddr2;
                        final TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.txtDesc;
                            final TextView textView3 = ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.txtTitleAddr1;
                                final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.txtTitleAddr2;
                                    final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                    if (textView5 != null) {
                                        // relativeLayout is passed twice, as rootView and as
                                        // dialogView, so getRoot() and dialogView return one
                                        // object.
                                        return new ZmSipE911LocSuggestionBottomSheetBinding(relativeLayout, button, button2, linearLayout, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If btnCancel, btnUseSuggestion, content_layout, txtAddr1 and txtAddr2 were found but
        // txtDesc were not, id would hold R.id.txtDesc and the message would end in id/txtDesc.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
