/*
 * Builds typed references for zm_setting_ringtone_config_header, a LinearLayout root holding ten
 * required views. These are an add-contact button and panel, meeting and phone panels, a
 * notification category, ringtone and waiting panels, each with its own SeekBar, and a meetings
 * ringtone label. inflate produces the tree and bind resolves every child before calling the
 * private constructor. The two SeekBars and their panels are separate fields, so code that changes
 * one volume control does not touch the other.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmSettingRingtoneConfigHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddContact;

    @NonNull
    public final LinearLayout panelAddContact;

    @NonNull
    public final LinearLayout panelMeetings;

    @NonNull
    public final ZMSettingsCategory panelNotificationFor;

    @NonNull
    public final LinearLayout panelPhone;

    @NonNull
    public final ZMSettingsLayout panelRingtone;

    @NonNull
    public final ZMSettingsLayout panelWaiting;

    @NonNull
    public final SeekBar seekbarRingtone;

    @NonNull
    public final SeekBar seekbarWaiting;

    @NonNull
    public final TextView tvMeetingsRingtone;

    /**
     * Delegates with a null parent and no attachment, so the header root carries no parent-derived
     * layout params.
     */
    @NonNull
    public static ZmSettingRingtoneConfigHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSettingRingtoneConfigHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams here, because attachToRoot
        // is always false.
        View root = layoutInflater.inflate(R.layout.zm_setting_ringtone_config_header, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, as addView is called on it. The view
        // is attached before bind has checked its children.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind with all ten children resolved.
     */
    private ZmSettingRingtoneConfigHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddContact, @NonNull LinearLayout panelAddContact, @NonNull LinearLayout panelMeetings, @NonNull ZMSettingsCategory panelNotificationFor, @NonNull LinearLayout panelPhone, @NonNull ZMSettingsLayout panelRingtone, @NonNull ZMSettingsLayout panelWaiting, @NonNull SeekBar seekbarRingtone, @NonNull SeekBar seekbarWaiting, @NonNull TextView tvMeetingsRingtone) {
        this.rootView = rootView;
        this.btnAddContact = btnAddContact;
        this.panelAddContact = panelAddContact;
        this.panelMeetings = panelMeetings;
        this.panelNotificationFor = panelNotificationFor;
        this.panelPhone = panelPhone;
        this.panelRingtone = panelRingtone;
        this.panelWaiting = panelWaiting;
        this.seekbarRingtone = seekbarRingtone;
        this.seekbarWaiting = seekbarWaiting;
        this.tvMeetingsRingtone = tvMeetingsRingtone;
    }

    @NonNull
    public static ZmSettingRingtoneConfigHeaderBinding bind(@NonNull View view) {
        // Each id is written into id before its lookup, and the checks nest in
        // constructor-parameter order. If btnAddContact and panelAddContact are found but
        // panelMeetings is not, control falls through with id equal to R.id.panelMeetings, and the
        // message names that resource.
        int id = R.id.btnAddContact;
        TextView btnAddContact = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnAddContact != null) {
            id = R.id.panelAddContact;
            LinearLayout panelAddContact = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (panelAddContact != null) {
                id = R.id.panelMeetings;
                LinearLayout panelMeetings = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (panelMeetings != null) {
                    id = R.id.panelNotificationFor;
                    // panelNotificationFor must be a ZMSettingsCategory, while panelRingtone and
                    // panelWaiting below must be ZMSettingsLayout. A mismatch throws
                    // ClassCastException rather than the missing-view exception.
                    ZMSettingsCategory panelNotificationFor = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                    if (panelNotificationFor != null) {
                        id = R.id.panelPhone;
                        LinearLayout panelPhone = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panelPhone != null) {
                            id = R.id.panelRingtone;
                            ZMSettingsLayout panelRingtone = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                            if (panelRingtone != null) {
                                id = R.id.panelWaiting;
                                ZMSettingsLayout panelWaiting = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                if (panelWaiting != null) {
                                    id = R.id.seekbarRingtone;
                                    // seekbarRingtone and seekbarWaiting are distinct ids, looked
                                    // up in that order.
                                    SeekBar seekbarRingtone = (SeekBar) ViewBindings.findChildViewById(view, id);
                                    if (seekbarRingtone != null) {
                                        id = R.id.seekbarWaiting;
                                        SeekBar seekbarWaiting = (SeekBar) ViewBindings.findChildViewById(view, id);
                                        if (seekbarWaiting != null) {
                                            id = R.id.tvMeetingsRingtone;
                                            TextView tvMeetingsRingtone = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvMeetingsRingtone != null) {
                                                // All ten lookups succeeded. Only the root is cast
                                                // without a search, and it must be a LinearLayout.
                                                return new ZmSettingRingtoneConfigHeaderBinding((LinearLayout) view, btnAddContact, panelAddContact, panelMeetings, panelNotificationFor, panelPhone, panelRingtone, panelWaiting, seekbarRingtone, seekbarWaiting, tvMeetingsRingtone);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
