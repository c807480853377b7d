/*
 * Inflates the zm_polling_more_action_sheet layout and binds a ZMRecyclerView list, a cancel
 * button and a title text view next to the ConstraintLayout root. inflate hands the new view to
 * bind, which looks up the three ids in order and builds the holder only when all are found,
 * throwing for the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingMoreActionSheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts this view to ZMRecyclerView, so the layout must declare that class or a subclass
     * of it at this id.
     */
    @NonNull
    public final ZMRecyclerView actionList;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public static ZmPollingMoreActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingMoreActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false for attachToRoot so the inflater returns the sheet's root instead of
        // viewGroup; a true attachToParent with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_polling_more_action_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingMoreActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ZMRecyclerView actionList, @NonNull Button btnCancel, @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.actionList = actionList;
        this.btnCancel = btnCancel;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmPollingMoreActionSheetBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so a missing one can be reported
        int id = R.id.actionList;
        // The list is resolved first, so a layout missing both the list and the cancel button
        // reports only actionList.
        ZMRecyclerView actionList = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);

        if (actionList != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.txtTitle;
                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);

                if (txtTitle != null) {
                    // Reached only after all three lookups are non-null; the root cast to
                    // ConstraintLayout throws ClassCastException if the layout's root has another
                    // type.
                    return new ZmPollingMoreActionSheetBinding((ConstraintLayout) view, actionList, btnCancel, txtTitle);
                }
            }
        }

        // id names the view whose lookup returned null. Example: with actionList and btnCancel
        // present but txtTitle missing, the message names txtTitle.
        String illegalArgumentExceptionStr = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(illegalArgumentExceptionStr));
    }
}
