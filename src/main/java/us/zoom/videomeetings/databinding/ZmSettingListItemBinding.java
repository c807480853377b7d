/*
 * Binds the two text views of the zm_setting_list_item layout, whose root must be a LinearLayout.
 * inflate creates the layout and calls bind. bind looks up tvName and then tvRingtone below the
 * root. If either is absent, it throws a NullPointerException naming the first missing id;
 * otherwise it stores both in public final fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSettingListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvRingtone;

    public static ZmSettingListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.zm_setting_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmSettingListItemBinding(LinearLayout rootView, TextView tvName,
            TextView tvRingtone) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvRingtone = tvRingtone;
    }

    public static ZmSettingListItemBinding bind(View rootView) {
        // id holds the view currently looked up, so it can be reported if missing
        int id;
        missingId: {
            // tvName is checked first, so when both ids are absent the error names tvName.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRingtone;
            TextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtone == null) {
                break missingId;
            }

            return new ZmSettingListItemBinding((LinearLayout) rootView, tvName, tvRingtone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
