/*
 * Holds typed references to the zm_listview_dialog_header layout: a LinearLayout root containing a
 * ListView and a name text view. Both inflate overloads end in bind, which finds the two children
 * by ID and constructs the binding, throwing if either is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmListviewDialogHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView headSmallTitles;

    @NonNull
    public final ZMCommonTextView txtName;

    @NonNull
    public static ZmListviewDialogHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and z false, so the returned root is unattached.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmListviewDialogHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.zm_listview_dialog_header, viewGroup, false);
        if (z) {
            // When z is true the new root is appended as the last child of viewGroup, so viewGroup
            // must not be null in that case.
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmListviewDialogHeaderBinding(@NonNull LinearLayout rootView, @NonNull ListView headSmallTitles, @NonNull ZMCommonTextView txtName) {
        this.rootView = rootView;
        this.headSmallTitles = headSmallTitles;
        this.txtName = txtName;
    }

    @NonNull
    public static ZmListviewDialogHeaderBinding bind(@NonNull View view) {
        String resourceName;
        // headSmallTitles is checked before txtName; if both are missing the message names
        // headSmallTitles, since id still holds its value when the first check fails.
        int id = R.id.headSmallTitles;
        ListView headSmallTitles = (ListView)ViewBindings.findChildViewById(view, id);
        if (headSmallTitles != null) {
            id = R.id.txtName;
            ZMCommonTextView txtName = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
            if (txtName != null) {
                return new ZmListviewDialogHeaderBinding((LinearLayout)view, headSmallTitles, txtName);
            }

        }

        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
