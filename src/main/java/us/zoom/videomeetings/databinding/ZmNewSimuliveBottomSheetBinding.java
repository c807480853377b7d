/*
 * Binds a bottom sheet layout rooted at a NestedScrollView to a tip container and eight
 * ZMCommonTextView fields. Callers get the views from inflate or bind and the root from getRoot.
 * bind resolves the nine children in field order, returns one holder whose references never
 * change, or throws naming the first missing ID. Each call builds a new binding, so two inflations
 * give two independent sets of views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewSimuliveBottomSheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llSimuliveTip;

    /**
     * The spelling matches R.id.txtMeetingTtitle used in bind; the layout ID has to keep this
     * spelling for that reference to compile.
     */
    @NonNull
    public final ZMCommonTextView txtMeetingTtitle;

    @NonNull
    public final ZMCommonTextView txtSimuliveContent;

    @NonNull
    public final ZMCommonTextView txtSimuliveContentTitle;

    @NonNull
    public final ZMCommonTextView txtSimuliveEnterWebinar;

    @NonNull
    public final ZMCommonTextView txtSimuliveStart;

    @NonNull
    public final ZMCommonTextView txtSimuliveTime;

    @NonNull
    public final ZMCommonTextView txtSimuliveTip;

    /**
     * Same rule as above: bind reads it from R.id.txtStardardSimulive, so field and layout ID
     * share this exact spelling.
     */
    @NonNull
    public final ZMCommonTextView txtStardardSimulive;

    /**
     * No parent is given, so the root comes back detached and is not added anywhere.
     */
    @NonNull
    public static ZmNewSimuliveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; attaching, when requested, is a separate addView on
     * parent, which must then be non-null.
     */
    @NonNull
    public static ZmNewSimuliveBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_new_simulive_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs last, so a missing child throws after the root may already have been added to
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    private ZmNewSimuliveBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llSimuliveTip,
            @NonNull ZMCommonTextView txtMeetingTtitle, @NonNull ZMCommonTextView txtSimuliveContent,
            @NonNull ZMCommonTextView txtSimuliveContentTitle, @NonNull ZMCommonTextView txtSimuliveEnterWebinar,
            @NonNull ZMCommonTextView txtSimuliveStart, @NonNull ZMCommonTextView txtSimuliveTime,
            @NonNull ZMCommonTextView txtSimuliveTip, @NonNull ZMCommonTextView txtStardardSimulive) {
        this.rootView = rootView;
        this.llSimuliveTip = llSimuliveTip;
        this.txtMeetingTtitle = txtMeetingTtitle;
        this.txtSimuliveContent = txtSimuliveContent;
        this.txtSimuliveContentTitle = txtSimuliveContentTitle;
        this.txtSimuliveEnterWebinar = txtSimuliveEnterWebinar;
        this.txtSimuliveStart = txtSimuliveStart;
        this.txtSimuliveTime = txtSimuliveTime;
        this.txtSimuliveTip = txtSimuliveTip;
        this.txtStardardSimulive = txtStardardSimulive;
    }

    @NonNull
    public static ZmNewSimuliveBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run llSimuliveTip, txtMeetingTtitle, txtSimuliveContent,
        // txtSimuliveContentTitle, txtSimuliveEnterWebinar, txtSimuliveStart, txtSimuliveTime,
        // txtSimuliveTip, txtStardardSimulive. A null result stores that ID in id and leaves the
        // block.
        missingId: {
            id = R.id.llSimuliveTip;
            LinearLayout llSimuliveTip = ViewBindings.findChildViewById(rootView, id);
            if (llSimuliveTip == null) {
                break missingId;
            }

            id = R.id.txtMeetingTtitle;
            ZMCommonTextView txtMeetingTtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTtitle == null) {
                break missingId;
            }

            id = R.id.txtSimuliveContent;
            ZMCommonTextView txtSimuliveContent = ViewBindings.findChildViewById(rootView, id);
            if (txtSimuliveContent == null) {
                break missingId;
            }

            id = R.id.txtSimuliveContentTitle;
            ZMCommonTextView txtSimuliveContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSimuliveContentTitle == null) {
                break missingId;
            }

            id = R.id.txtSimuliveEnterWebinar;
            ZMCommonTextView txtSimuliveEnterWebinar = ViewBindings.findChildViewById(rootView, id);
            if (txtSimuliveEnterWebinar == null) {
                break missingId;
            }

            id = R.id.txtSimuliveStart;
            ZMCommonTextView txtSimuliveStart = ViewBindings.findChildViewById(rootView, id);
            if (txtSimuliveStart == null) {
                break missingId;
            }

            id = R.id.txtSimuliveTime;
            ZMCommonTextView txtSimuliveTime = ViewBindings.findChildViewById(rootView, id);
            if (txtSimuliveTime == null) {
                break missingId;
            }

            id = R.id.txtSimuliveTip;
            ZMCommonTextView txtSimuliveTip = ViewBindings.findChildViewById(rootView, id);
            if (txtSimuliveTip == null) {
                break missingId;
            }

            // Last of the nine lookups; once it passes, every required child exists.
            id = R.id.txtStardardSimulive;
            ZMCommonTextView txtStardardSimulive = ViewBindings.findChildViewById(rootView, id);
            if (txtStardardSimulive == null) {
                break missingId;
            }

            // The cast requires the root to be a NestedScrollView; another root type throws
            // ClassCastException even with all children present.
            return new ZmNewSimuliveBottomSheetBinding((NestedScrollView) rootView, llSimuliveTip, txtMeetingTtitle,
                    txtSimuliveContent, txtSimuliveContentTitle, txtSimuliveEnterWebinar, txtSimuliveStart,
                    txtSimuliveTime, txtSimuliveTip, txtStardardSimulive);
        }
        // Error path: the failing ID becomes a resource name such as the one for txtSimuliveTime,
        // which is then placed in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
