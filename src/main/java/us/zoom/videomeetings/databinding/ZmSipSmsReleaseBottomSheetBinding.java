/*
 * Binds a bottom-sheet layout whose root is a NestedScrollView and which holds two Buttons, a
 * ZMCheckedTextView, a LinearLayout and a description TextView. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind looks up the five children in field order
 * and constructs the holder only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmSipSmsReleaseBottomSheetBinding implements ViewBinding {
    /**
     * bind casts the given view to NestedScrollView, so the layout must keep that root type or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Button cancelBtn;
    /**
     * Typed ZMCheckedTextView, so the view under R.id.chkDoNotShowAgain must be that class or a
     * subclass for the cast in bind to pass.
     */
    @NonNull
    public final ZMCheckedTextView chkDoNotShowAgain;
    @NonNull
    public final LinearLayout layoutDoNotShowAgain;
    @NonNull
    public final Button releaseBtn;
    @NonNull
    public final TextView textDesc;

    @NonNull
    public static ZmSipSmsReleaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent only supplies layout params during inflation. Attaching happens afterwards
     * through addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ZmSipSmsReleaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_sms_release_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private ZmSipSmsReleaseBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull Button cancelBtn, @NonNull ZMCheckedTextView chkDoNotShowAgain, @NonNull LinearLayout layoutDoNotShowAgain, @NonNull Button releaseBtn, @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.chkDoNotShowAgain = chkDoNotShowAgain;
        this.layoutDoNotShowAgain = layoutDoNotShowAgain;
        this.releaseBtn = releaseBtn;
        this.textDesc = textDesc;
    }

    @NonNull
    public static ZmSipSmsReleaseBottomSheetBinding bind(@NonNull View rootView) {
        String missingId;

        // id tracks the current lookup. For example, if releaseBtn is absent, id is
        // R.id.releaseBtn when the chain falls through, and the message names it.
        int id = R.id.cancelBtn;
        Button cancelBtn = (Button)ViewBindings.findChildViewById(rootView, id);
        if (cancelBtn != null) {
            id = R.id.chkDoNotShowAgain;
            ZMCheckedTextView chkDoNotShowAgain = (ZMCheckedTextView)ViewBindings.findChildViewById(rootView, id);
            if (chkDoNotShowAgain != null) {
                id = R.id.layoutDoNotShowAgain;
                LinearLayout layoutDoNotShowAgain = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (layoutDoNotShowAgain != null) {
                    id = R.id.releaseBtn;
                    Button releaseBtn = (Button)ViewBindings.findChildViewById(rootView, id);
                    if (releaseBtn != null) {
                        id = R.id.textDesc;
                        TextView textDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (textDesc != null) {
                            // cancelBtn and releaseBtn are both Button, so swapping them here
                            // would compile and bind each to the other's view.
                            return new ZmSipSmsReleaseBottomSheetBinding((NestedScrollView)rootView, cancelBtn, chkDoNotShowAgain, layoutDoNotShowAgain, releaseBtn, textDesc);
                        }
                    }
                }
            }
        }

        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
