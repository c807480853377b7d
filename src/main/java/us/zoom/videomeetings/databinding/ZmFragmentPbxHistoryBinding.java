/*
 * Holds typed references to the five required children of the zm_fragment_pbx_history layout plus
 * its LinearLayout root. The inflate overloads build the layout and pass the root to bind, which
 * resolves the children in declaration order and only then calls the private constructor. A
 * missing child stops resolution and raises a NullPointerException carrying its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.PhonePBXHistoryListView;

public final class ZmFragmentPbxHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnFilter;
    @NonNull
    public final Button btnListEdit;
    @NonNull
    public final ImageButton ivKeyboard;
    @NonNull
    public final RelativeLayout layoutFilter;
    @NonNull
    public final PhonePBXHistoryListView listviewAllCalls;

    /**
     * Only bind calls this, after all five lookups succeeded, so no field is ever null.
     */
    private ZmFragmentPbxHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFilter, @NonNull Button btnListEdit, @NonNull ImageButton ivKeyboard, @NonNull RelativeLayout layoutFilter, @NonNull PhonePBXHistoryListView listviewAllCalls) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.btnListEdit = btnListEdit;
        this.ivKeyboard = ivKeyboard;
        this.layoutFilter = layoutFilter;
        this.listviewAllCalls = listviewAllCalls;
    }

    @NonNull
    public static ZmFragmentPbxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the root, not parent, is returned. With
        // attachToParent true the root is then added to parent, which must not be null in that
        // case.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The declared type comes from the assignment. If the view with this id is not a TextView,
        // the unchecked result of findChildViewById fails with ClassCastException here rather than
        // falling into the missing-view branch.
        TextView btnFilter = ViewBindings.findChildViewById(rootView, R.id.btnFilter);
        if (btnFilter == null) {
            id = R.id.btnFilter;
        }
        else {
            Button btnListEdit = ViewBindings.findChildViewById(rootView, R.id.btnListEdit);
            if (btnListEdit == null) {
                id = R.id.btnListEdit;
            }
            else {
                ImageButton ivKeyboard = ViewBindings.findChildViewById(rootView, R.id.ivKeyboard);
                if (ivKeyboard == null) {
                    id = R.id.ivKeyboard;
                }
                else {
                    RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, R.id.layout_filter);
                    if (layoutFilter == null) {
                        id = R.id.layout_filter;
                    }
                    else {
                        PhonePBXHistoryListView listviewAllCalls = ViewBindings.findChildViewById(rootView, R.id.listviewAllCalls);
                        if (listviewAllCalls == null) {
                            id = R.id.listviewAllCalls;
                        }
                        else {
                            // Reached only when all five lookups returned views; the root cast
                            // requires a LinearLayout top element.
                            return new ZmFragmentPbxHistoryBinding((LinearLayout) rootView, btnFilter, btnListEdit, ivKeyboard, layoutFilter, listviewAllCalls);
                        }
                    }
                }
            }
        }
        // id holds the first failing id. For example, it is R.id.ivKeyboard when btnFilter and
        // btnListEdit exist but ivKeyboard does not, and getResourceName turns it into the
        // package:id/ivKeyboard form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
