/*
 * Gives typed access to the views of the zm_more_item_record_status layout. The inflate overloads
 * build the layout and pass its root to bind. bind requires five children and throws on the first
 * one it cannot find. bind also stores the root LinearLayout a second time as llRecordStatus.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMoreItemRecordStatusBinding implements ViewBinding {
    @NonNull
    public final ImageView btnPauseRecord;
    @NonNull
    public final ImageView btnStopRecord;
    @NonNull
    public final ImageView imgRecording;
    /**
     * Same object as rootView: bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public final LinearLayout llRecordStatus;
    @NonNull
    public final ProgressBar progressStartingRecord;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtRecordStatus;

    @NonNull
    public static ZmMoreItemRecordStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMoreItemRecordStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root and not the parent; the
        // parent only supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.zm_more_item_record_status, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMoreItemRecordStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPauseRecord, @NonNull ImageView btnStopRecord, @NonNull ImageView imgRecording, @NonNull LinearLayout llRecordStatus, @NonNull ProgressBar progressStartingRecord, @NonNull TextView txtRecordStatus) {
        this.rootView = rootView;
        this.btnPauseRecord = btnPauseRecord;
        this.btnStopRecord = btnStopRecord;
        this.imgRecording = imgRecording;
        this.llRecordStatus = llRecordStatus;
        this.progressStartingRecord = progressStartingRecord;
        this.txtRecordStatus = txtRecordStatus;
    }

    @NonNull
    public static ZmMoreItemRecordStatusBinding bind(@NonNull View view) {
        // Children are checked in a fixed order: btn_pause_record, btn_stop_record, imgRecording,
        // progressStartingRecord, txtRecordStatus. The first one missing ends the search.
        int id = R.id.btn_pause_record;
        ImageView btnPauseRecord = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnPauseRecord != null) {
            id = R.id.btn_stop_record;
            ImageView btnStopRecord = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnStopRecord != null) {
                id = R.id.imgRecording;
                ImageView imgRecording = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgRecording != null) {
                    // The cast comes after three lookups. So if btn_pause_record, btn_stop_record
                    // or imgRecording is missing, a NullPointerException is thrown even when the
                    // root is not a LinearLayout; a wrong root type only shows as
                    // ClassCastException once those three are found.
                    LinearLayout rootView = (LinearLayout) view;
                    id = R.id.progressStartingRecord;
                    ProgressBar progressStartingRecord = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressStartingRecord != null) {
                        id = R.id.txtRecordStatus;
                        TextView txtRecordStatus = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtRecordStatus != null) {
                            // rootView is passed twice: once as the root and once as
                            // llRecordStatus.
                            return new ZmMoreItemRecordStatusBinding(rootView, btnPauseRecord, btnStopRecord, imgRecording, rootView, progressStartingRecord, txtRecordStatus);
                        }
                    }
                }
            }
        }
        // id names the view whose lookup failed. If, for example, only txtRecordStatus is absent,
        // the message ends with id/txtRecordStatus.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
