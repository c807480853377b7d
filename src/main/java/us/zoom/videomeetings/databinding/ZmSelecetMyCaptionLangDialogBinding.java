/*
 * Binds the zm_selecet_my_caption_lang_dialog layout, a LinearLayout root holding a
 * ZMPrismCheckBox and two ZMCommonTextView children for a message and a title. Both inflate
 * overloads finish in bind, which looks up the three children in order and builds the binding only
 * when all of them are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.checkbox.ZMPrismCheckBox;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSelecetMyCaptionLangDialogBinding implements ViewBinding {
    @NonNull
    public final ZMPrismCheckBox chkItem;
    @NonNull
    public final ZMCommonTextView message;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView title;

    @NonNull
    public static ZmSelecetMyCaptionLangDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelecetMyCaptionLangDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_selecet_my_caption_lang_dialog, viewGroup, false);
        // When attachToParent is true a non-null viewGroup is required, since addView is called on
        // it directly.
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

    private ZmSelecetMyCaptionLangDialogBinding(@NonNull LinearLayout rootView, @NonNull ZMPrismCheckBox chkItem, @NonNull ZMCommonTextView message, @NonNull ZMCommonTextView title) {
        this.rootView = rootView;
        this.chkItem = chkItem;
        this.message = message;
        this.title = title;
    }

    @NonNull
    public static ZmSelecetMyCaptionLangDialogBinding bind(@NonNull View view) {
        // Lookups run in the order chkItem, message, title; the first null ends the search and id
        // names that view in the exception, so if chkItem is found but message is not, title is
        // never looked up and message is reported.
        int id = R.id.chkItem;
        ZMPrismCheckBox chkItem = (ZMPrismCheckBox) ViewBindings.findChildViewById(view, id);
        if (chkItem != null) {
            id = R.id.message;
            ZMCommonTextView message = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (message != null) {
                id = R.id.title;
                ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The root is cast to LinearLayout only after all three children are found, so
                    // a root of another class fails with ClassCastException.
                    return new ZmSelecetMyCaptionLangDialogBinding((LinearLayout) view, chkItem, message, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
