/*
 * Binds a settings row whose root is a ZMSettingsCategory and which holds two ZMCommonTextView
 * children, one for the setting name and one for its info. The inflate overloads create the row
 * and hand it to bind, which looks up the info view first and the name view second. Both must be
 * present before the private constructor runs, and the root must be a ZMSettingsCategory or the
 * cast fails.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmItemIntergreatedPhoneNormalBinding implements ViewBinding {
    private final ZMSettingsCategory rootView;
    public final ZMCommonTextView tvSettingInfo;
    public final ZMCommonTextView tvSettingName;

    public static ZmItemIntergreatedPhoneNormalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The root is created detached, with layout params from viewGroup if one is given, and is
     * added only when attachToParent is true; that case needs a non-null viewGroup.
     */
    public static ZmItemIntergreatedPhoneNormalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_intergreated_phone_normal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMSettingsCategory getRoot() {
        return this.rootView;
    }

    private ZmItemIntergreatedPhoneNormalBinding(ZMSettingsCategory rootView, ZMCommonTextView tvSettingInfo, ZMCommonTextView tvSettingName) {
        this.rootView = rootView;
        this.tvSettingInfo = tvSettingInfo;
        this.tvSettingName = tvSettingName;
    }

    /**
     * Lookup order is info, then name. If tvSettingInfo is missing, the name is never searched and
     * the error names tvSettingInfo; if only tvSettingName is missing, id was reassigned, so the
     * error names it.
     */
    public static ZmItemIntergreatedPhoneNormalBinding bind(View view) {
        int id = R.id.tvSettingInfo;
        ZMCommonTextView tvSettingInfo = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (tvSettingInfo != null) {
            id = R.id.tvSettingName;
            ZMCommonTextView tvSettingName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (tvSettingName != null) {
                // Constructor arguments follow the field order, info before name; swapping them
                // would put each text view in the other's field without any error.
                return new ZmItemIntergreatedPhoneNormalBinding((ZMSettingsCategory) view, tvSettingInfo, tvSettingName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
