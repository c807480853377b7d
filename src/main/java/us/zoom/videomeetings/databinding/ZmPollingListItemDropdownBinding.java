/*
 * Wraps the dropdown polling row layout in typed fields: inflate builds the layout and passes it
 * to bind, which checks each required child and either returns a binding holding them or throws
 * naming the first missing one. The root ConstraintLayout is also exposed as dropDownItem, so both
 * fields refer to one object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemDropdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dropDownItem;

    @NonNull
    public final ImageView imgCorrect;

    @NonNull
    public final ImageButton popupList;

    @NonNull
    public final ZMCommonTextView questionContent;

    @NonNull
    public final Barrier rightBarrier;

    @NonNull
    public static ZmPollingListItemDropdownBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching: the root gets no parent layout params, and root is never
        // dereferenced since attachToRoot is false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemDropdownBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // Never attaches during inflation, so the parent only supplies layout params; the view is
        // added afterwards, so root must be non-null whenever attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_dropdown, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingListItemDropdownBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dropDownItem, @NonNull ImageView imageView, @NonNull ImageButton imageButton, @NonNull ZMCommonTextView textView, @NonNull Barrier barrier) {
        this.rootView = rootView;
        this.dropDownItem = dropDownItem;
        this.imgCorrect = imageView;
        this.popupList = imageButton;
        this.questionContent = textView;
        this.rightBarrier = barrier;
    }

    @NonNull
    public static ZmPollingListItemDropdownBinding bind(@NonNull View view) {
        // Used for dropDownItem instead of a lookup, as findChildViewById searches only beneath
        // view; casting before any lookup means a non-ConstraintLayout root fails here with
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is reassigned before each lookup so it names the child being checked; if imgCorrect
        // is found but popupList is not, id holds R.id.popupList at the throw.
        int id = R.id.imgCorrect;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.popupList;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.questionContent;
                ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.rightBarrier;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (barrier != null) {
                        return new ZmPollingListItemDropdownBinding((ConstraintLayout) view, constraintLayout, imageView, imageButton, textView, barrier);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
