/*
 * Binds a video recording layout whose root is a ConstraintLayout, holding a record control, three
 * panel item views named retake, send and switch, a camera preview view and two text views. bind
 * looks up the seven children in a fixed order and throws with the resource name of the first one
 * not found; when all are present it builds the binding with the root cast to ConstraintLayout.
 * The inflate overloads inflate the layout unattached, optionally add it to the supplied parent
 * and then call bind, so both paths yield the same fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipInCallPanelItemView;
import us.zoom.zphone.zpbx.ui.SipInCallPanelRecordView;

public final class ZmMmVideoRecordBinding implements ViewBinding {
    @NonNull
    public final SipInCallPanelRecordView btnRecord;

    @NonNull
    public final SipInCallPanelItemView btnRetake;

    @NonNull
    public final SipInCallPanelItemView btnSend;

    @NonNull
    public final SipInCallPanelItemView btnSwitch;

    @NonNull
    public final ZmPtCameraView previewVideoView;

    /**
     * Private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtTime;

    /**
     * Three parameters share the SipInCallPanelItemView type, so position alone decides the field:
     * the first becomes btnRetake, the second btnSend, the third btnSwitch; swapping them here or
     * in bind still compiles but wires the wrong buttons.
     */
    private ZmMmVideoRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SipInCallPanelRecordView sipInCallPanelRecordView, @NonNull SipInCallPanelItemView sipInCallPanelItemView, @NonNull SipInCallPanelItemView sipInCallPanelItemView2, @NonNull SipInCallPanelItemView sipInCallPanelItemView3, @NonNull ZmPtCameraView zmPtCameraView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.btnRecord = sipInCallPanelRecordView;
        this.btnRetake = sipInCallPanelItemView;
        this.btnSend = sipInCallPanelItemView2;
        this.btnSwitch = sipInCallPanelItemView3;
        this.previewVideoView = zmPtCameraView;
        this.txtLabel = textView;
        this.txtTime = textView2;
    }

    @NonNull
    public static ZmMmVideoRecordBinding bind(@NonNull View view) {
        // Lookup order is btnRecord, btnRetake, btnSend, btnSwitch, previewVideoView, txtLabel,
        // txtTime; id always holds the ID being looked up, so the throw below reports the first
        // absent view.
        int id = R.id.btnRecord;
        SipInCallPanelRecordView sipInCallPanelRecordView = (SipInCallPanelRecordView) ViewBindings.findChildViewById(view, id);
        if (sipInCallPanelRecordView != null) {
            id = R.id.btnRetake;
            SipInCallPanelItemView sipInCallPanelItemView = (SipInCallPanelItemView) ViewBindings.findChildViewById(view, id);
            if (sipInCallPanelItemView != null) {
                id = R.id.btnSend;
                SipInCallPanelItemView sipInCallPanelItemView2 = (SipInCallPanelItemView) ViewBindings.findChildViewById(view, id);
                if (sipInCallPanelItemView2 != null) {
                    id = R.id.btnSwitch;
                    SipInCallPanelItemView sipInCallPanelItemView3 = (SipInCallPanelItemView) ViewBindings.findChildViewById(view, id);
                    if (sipInCallPanelItemView3 != null) {
                        id = R.id.previewVideoView;
                        // The cast assumes the view under this ID is a ZmPtCameraView; a different
                        // class with this ID throws ClassCastException rather than the
                        // missing-view exception.
                        ZmPtCameraView zmPtCameraView = (ZmPtCameraView) ViewBindings.findChildViewById(view, id);
                        if (zmPtCameraView != null) {
                            id = R.id.txtLabel;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.txtTime;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    // Every reference is non-null at this point, matching the
                                    // NonNull fields.
                                    return new ZmMmVideoRecordBinding((ConstraintLayout) view, sipInCallPanelRecordView, sipInCallPanelItemView, sipInCallPanelItemView2, sipInCallPanelItemView3, zmPtCameraView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if the first four controls exist but previewVideoView does not, id was last set to
        // R.id.previewVideoView and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmVideoRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so layout attributes on the root are not resolved against one.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmVideoRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so the returned view is the ConstraintLayout root; attachToParent
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_video_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
