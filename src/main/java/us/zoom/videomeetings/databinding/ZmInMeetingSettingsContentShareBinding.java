/*
 * Gives typed access to the views of the content-share settings layout. Both inflate methods
 * inflate that layout and hand the root to bind, which finds each required child by id and throws
 * as soon as one is absent. Bind can also be used on a view inflated elsewhere. The object keeps
 * only final references, so it reflects the view tree as it was when bind ran.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmInMeetingSettingsContentShareBinding implements ViewBinding {
    @NonNull
    public final ZMCheckedTextView chkAllowAnnotation;
    @NonNull
    public final ZMCheckedTextView chkShowAnnotatorName;
    @NonNull
    public final LinearLayout nonHostContentShare;
    @NonNull
    public final ZMSettingsCategory optionAllowAnnotation;
    @NonNull
    public final ZMSettingsCategory optionShowAnnotatorName;
    /**
     * Kept private and exposed through getRoot; it is the same object as nonHostContentShare,
     * because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtContentShare;

    @NonNull
    public static ZmInMeetingSettingsContentShareBinding bind(@NonNull View view) {
        // The id is set before each lookup so that, when a lookup returns null, the throw below
        // names that exact id. For example, if chkAllowAnnotation is found but
        // chkShowAnnotatorName is not, id still holds R.id.chkShowAnnotatorName when control falls
        // through.
        int id = R.id.chkAllowAnnotation;
        ZMCheckedTextView chkAllowAnnotation = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkAllowAnnotation);
        if (chkAllowAnnotation != null) {
            id = R.id.chkShowAnnotatorName;
            ZMCheckedTextView chkShowAnnotatorName = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkShowAnnotatorName);
            if (chkShowAnnotatorName != null) {
                // The root itself is cast only after the first two lookups succeed, so view must
                // be a LinearLayout. This one object becomes both rootView and
                // nonHostContentShare.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.optionAllowAnnotation;
                ZMSettingsCategory optionAllowAnnotation = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionAllowAnnotation);
                if (optionAllowAnnotation != null) {
                    id = R.id.optionShowAnnotatorName;
                    ZMSettingsCategory optionShowAnnotatorName = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionShowAnnotatorName);
                    if (optionShowAnnotatorName != null) {
                        id = R.id.txtContentShare;
                        ZMCommonTextView txtContentShare = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtContentShare);
                        if (txtContentShare != null) {
                            return new ZmInMeetingSettingsContentShareBinding(linearLayout, chkAllowAnnotation, chkShowAnnotatorName, linearLayout, optionAllowAnnotation, optionShowAnnotatorName, txtContentShare);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmInMeetingSettingsContentShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmInMeetingSettingsContentShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup as parent while not attaching lets the root take its layout params
        // from the parent. Adding is done explicitly below, so viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_in_meeting_settings_content_share, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this. Arguments go in by position and several share a type, so the call must
     * keep this exact order.
     */
    private ZmInMeetingSettingsContentShareBinding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView chkAllowAnnotation, @NonNull ZMCheckedTextView chkShowAnnotatorName, @NonNull LinearLayout nonHostContentShare, @NonNull ZMSettingsCategory optionAllowAnnotation, @NonNull ZMSettingsCategory optionShowAnnotatorName, @NonNull ZMCommonTextView txtContentShare) {
        this.rootView = rootView;
        this.chkAllowAnnotation = chkAllowAnnotation;
        this.chkShowAnnotatorName = chkShowAnnotatorName;
        this.nonHostContentShare = nonHostContentShare;
        this.optionAllowAnnotation = optionAllowAnnotation;
        this.optionShowAnnotatorName = optionShowAnnotatorName;
        this.txtContentShare = txtContentShare;
    }
}
