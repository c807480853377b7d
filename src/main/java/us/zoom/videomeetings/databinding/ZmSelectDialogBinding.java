/*
 * Binds the R.layout.zm_select_dialog layout, whose root is itself a ListView. Because there are
 * no children to find, bind only checks the root for null and casts it. Both fields of an instance
 * refer to the same ListView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ZmSelectDialogBinding implements ViewBinding {

    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView selectDialogListview;

    @NonNull
    public static ZmSelectDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_select_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ListView getRoot() {
        return this.rootView;
    }

    private ZmSelectDialogBinding(@NonNull ListView listView, @NonNull ListView listView2) {
        this.rootView = listView;
        this.selectDialogListview = listView2;
    }

    @NonNull
    public static ZmSelectDialogBinding bind(@NonNull View view) {
        // A null root throws NullPointerException with the message rootView.
        Objects.requireNonNull(view, "rootView");
        // The root must be a ListView; any other view type throws ClassCastException here.
        ListView listView = (ListView) view;
        // The same object fills both rootView and selectDialogListview, so getRoot() and
        // selectDialogListview always return an identical reference.
        return new ZmSelectDialogBinding(listView, listView);
    }
}
