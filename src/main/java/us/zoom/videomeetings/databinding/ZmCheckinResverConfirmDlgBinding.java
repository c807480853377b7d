/*
 * Holds typed references to the views of the layout zm_checkin_resver_confirm_dlg, so callers can
 * reach its three buttons, status image, progress bar and four text views without their own
 * lookups. An instance can only be obtained through inflate or bind. inflate builds the view tree
 * from the layout resource, adds it to a parent if asked, and hands the root to bind. bind finds
 * each required child by id and then either builds the binding or throws a NullPointerException
 * naming the first absent view. Every field is final and set once in the private constructor, so a
 * binding keeps pointing at the tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so that code written against that interface can call getRoot without
 * knowing the concrete view types.
 */
public final class ZmCheckinResverConfirmDlgBinding implements ViewBinding {

    /**
     * The top of the inflated tree. bind casts the given view to ConstraintLayout, so a layout
     * whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a layout helper, but it sits in the tree under an id and is looked up like
     * the visible views, so its absence also makes bind throw.
     */
    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Button zmScanQrConfirmBtnCancel;

    @NonNull
    public final Button zmScanQrConfirmBtnCheckIn;

    @NonNull
    public final Button zmScanQrConfirmBtnDone;

    @NonNull
    public final ImageView zmScanQrConfirmIvStatusIcon;

    @NonNull
    public final ProgressBar zmScanQrConfirmPbChecking;

    @NonNull
    public final TextView zmScanQrConfirmTvDescription;

    @NonNull
    public final TextView zmScanQrConfirmTvDlgTitle;

    @NonNull
    public final TextView zmScanQrConfirmTvErrorCode;

    @NonNull
    public final TextView zmScanQrConfirmTvResult;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it only stores
     * references and does no checks of its own.
     */
    private ZmCheckinResverConfirmDlgBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineCenter, @NonNull Button zmScanQrConfirmBtnCancel,
            @NonNull Button zmScanQrConfirmBtnCheckIn, @NonNull Button zmScanQrConfirmBtnDone,
            @NonNull ImageView zmScanQrConfirmIvStatusIcon,
            @NonNull ProgressBar zmScanQrConfirmPbChecking,
            @NonNull TextView zmScanQrConfirmTvDescription, @NonNull TextView zmScanQrConfirmTvDlgTitle,
            @NonNull TextView zmScanQrConfirmTvErrorCode, @NonNull TextView zmScanQrConfirmTvResult) {
        this.rootView = rootView;
        this.guidelineCenter = guidelineCenter;
        this.zmScanQrConfirmBtnCancel = zmScanQrConfirmBtnCancel;
        this.zmScanQrConfirmBtnCheckIn = zmScanQrConfirmBtnCheckIn;
        this.zmScanQrConfirmBtnDone = zmScanQrConfirmBtnDone;
        this.zmScanQrConfirmIvStatusIcon = zmScanQrConfirmIvStatusIcon;
        this.zmScanQrConfirmPbChecking = zmScanQrConfirmPbChecking;
        this.zmScanQrConfirmTvDescription = zmScanQrConfirmTvDescription;
        this.zmScanQrConfirmTvDlgTitle = zmScanQrConfirmTvDlgTitle;
        this.zmScanQrConfirmTvErrorCode = zmScanQrConfirmTvErrorCode;
        this.zmScanQrConfirmTvResult = zmScanQrConfirmTvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmCheckinResverConfirmDlgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmCheckinResverConfirmDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout attributes are read using the parent's LayoutParams.
        // Attach is always false here, so the inflater returns the root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.zm_checkin_resver_confirm_dlg, parent, false);
        // Attaching is done by hand after inflation. If attachToParent is true while parent is
        // null, addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failed lookup leaves the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ZmCheckinResverConfirmDlgBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        // All lookups sit inside this labeled block. A missing view breaks out to the throw below,
        // while full success returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            // id is reassigned before each lookup, so it still holds the failing id when the break
            // happens. For example, if the done button is absent, id equals
            // R.id.zm_scan_qr_confirm_btn_done and the message names that view. Lookups run in
            // this fixed order and stop at the first missing view.
            id = R.id.guidelineCenter;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_btn_cancel;
            Button zmScanQrConfirmBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmBtnCancel == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_btn_check_in;
            Button zmScanQrConfirmBtnCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmBtnCheckIn == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_btn_done;
            Button zmScanQrConfirmBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmBtnDone == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_iv_status_icon;
            ImageView zmScanQrConfirmIvStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmIvStatusIcon == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_pb_checking;
            ProgressBar zmScanQrConfirmPbChecking = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmPbChecking == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_tv_description;
            TextView zmScanQrConfirmTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmTvDescription == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_tv_dlg_title;
            TextView zmScanQrConfirmTvDlgTitle = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmTvDlgTitle == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_tv_error_code;
            TextView zmScanQrConfirmTvErrorCode = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmTvErrorCode == null) {
                break missingId;
            }

            id = R.id.zm_scan_qr_confirm_tv_result;
            TextView zmScanQrConfirmTvResult = ViewBindings.findChildViewById(rootView, id);
            if (zmScanQrConfirmTvResult == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The cast of rootView to
            // ConstraintLayout happens here, after the lookups.
            return new ZmCheckinResverConfirmDlgBinding((ConstraintLayout) rootView,
                    guidelineCenter, zmScanQrConfirmBtnCancel, zmScanQrConfirmBtnCheckIn,
                    zmScanQrConfirmBtnDone, zmScanQrConfirmIvStatusIcon, zmScanQrConfirmPbChecking,
                    zmScanQrConfirmTvDescription, zmScanQrConfirmTvDlgTitle,
                    zmScanQrConfirmTvErrorCode, zmScanQrConfirmTvResult);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException instead if the id is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so callers are not forced to catch it; it signals a
        // layout that lacks a view this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
