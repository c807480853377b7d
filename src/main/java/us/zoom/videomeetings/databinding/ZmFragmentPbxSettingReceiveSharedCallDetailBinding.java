/*
 * Holds typed references to the views of the receive-shared-calls detail settings layout, whose
 * root is a LinearLayout. Callers either call inflate, which builds the layout and hands its root
 * to bind, or pass an existing root to bind directly. bind looks up all ten child views by
 * resource ID and builds the binding only when every one of them is present. Once built, every
 * field is final and non-null, so callers can use the views without further lookups. getRoot
 * returns the root that was bound.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingReceiveSharedCallDetailBinding implements ViewBinding {

    /**
     * The bound root is kept private and exposed only through getRoot, whose return type is
     * narrowed to LinearLayout to match the layout's root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMSettingsCategory cateDetailList;

    @NonNull
    public final ZMSettingsCategory cateNotTurnOff;

    @NonNull
    public final ZMCheckedTextView chkFeatureOption;

    @NonNull
    public final RecyclerView listReceiveSharedCallsDetail;

    @NonNull
    public final RecyclerView listReceiveSharedCallsNotAllowedTurnoff;

    @NonNull
    public final LinearLayout optionFeature;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final TextView txtExtraInfo;

    @NonNull
    public final TextView txtFeatureName;

    @NonNull
    public final TextView txtNotTurnOff;

    @NonNull
    public static ZmFragmentPbxSettingReceiveSharedCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root are not turned into layout params,
        // and the view is not attached, so the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingReceiveSharedCallDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. The parent, if
        // given, only supplies layout params, and attaching happens below through addView. This
        // way the view passed to bind is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_setting_receive_shared_call_detail, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with attachToParent true and parent null, this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmFragmentPbxSettingReceiveSharedCallDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ZMSettingsCategory cateDetailList, @NonNull ZMSettingsCategory cateNotTurnOff,
            @NonNull ZMCheckedTextView chkFeatureOption, @NonNull RecyclerView listReceiveSharedCallsDetail,
            @NonNull RecyclerView listReceiveSharedCallsNotAllowedTurnoff,
            @NonNull LinearLayout optionFeature, @NonNull ZMPrismDefaultTopBar topBar,
            @NonNull TextView txtExtraInfo, @NonNull TextView txtFeatureName,
            @NonNull TextView txtNotTurnOff) {
        this.rootView = rootView;
        this.cateDetailList = cateDetailList;
        this.cateNotTurnOff = cateNotTurnOff;
        this.chkFeatureOption = chkFeatureOption;
        this.listReceiveSharedCallsDetail = listReceiveSharedCallsDetail;
        this.listReceiveSharedCallsNotAllowedTurnoff = listReceiveSharedCallsNotAllowedTurnoff;
        this.optionFeature = optionFeature;
        this.topBar = topBar;
        this.txtExtraInfo = txtExtraInfo;
        this.txtFeatureName = txtFeatureName;
        this.txtNotTurnOff = txtNotTurnOff;
    }

    @NonNull
    public static ZmFragmentPbxSettingReceiveSharedCallDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its resource ID in id before searching. A break out of this labeled
        // block therefore leaves id holding the first view, in the order listed, that was not
        // found.
        missingId: {
            id = R.id.cateDetailList;
            // findChildViewById searches below the root. A view under this ID that is not a
            // ZMSettingsCategory throws ClassCastException here instead of taking the missing-view
            // path.
            ZMSettingsCategory cateDetailList = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
            if (cateDetailList == null) {
                break missingId;
            }

            id = R.id.cateNotTurnOff;
            ZMSettingsCategory cateNotTurnOff = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
            if (cateNotTurnOff == null) {
                break missingId;
            }

            id = R.id.chkFeatureOption;
            ZMCheckedTextView chkFeatureOption = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (chkFeatureOption == null) {
                break missingId;
            }

            id = R.id.listReceiveSharedCallsDetail;
            RecyclerView listReceiveSharedCallsDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listReceiveSharedCallsDetail == null) {
                break missingId;
            }

            id = R.id.listReceiveSharedCallsNotAllowedTurnoff;
            RecyclerView listReceiveSharedCallsNotAllowedTurnoff = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listReceiveSharedCallsNotAllowedTurnoff == null) {
                break missingId;
            }

            id = R.id.optionFeature;
            LinearLayout optionFeature = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionFeature == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txtExtraInfo;
            TextView txtExtraInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtExtraInfo == null) {
                break missingId;
            }

            id = R.id.txtFeatureName;
            TextView txtFeatureName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFeatureName == null) {
                break missingId;
            }

            id = R.id.txtNotTurnOff;
            TextView txtNotTurnOff = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNotTurnOff == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root itself must be a LinearLayout,
            // or this cast throws ClassCastException.
            return new ZmFragmentPbxSettingReceiveSharedCallDetailBinding((LinearLayout) rootView,
                    cateDetailList, cateNotTurnOff, chkFeatureOption, listReceiveSharedCallsDetail,
                    listReceiveSharedCallsNotAllowedTurnoff, optionFeature, topBar, txtExtraInfo,
                    txtFeatureName, txtNotTurnOff);
        }
        // getResourceName gives the full name in package:type/entry form. For example, a layout
        // holding nine of the views but lacking txtNotTurnOff fails with an entry of txtNotTurnOff
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
