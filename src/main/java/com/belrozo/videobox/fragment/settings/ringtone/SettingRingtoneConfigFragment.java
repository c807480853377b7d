package com.belrozo.videobox.fragment.settings.ringtone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * The phone page configuring the account's ringtones, opened from the notification settings. No file tells its contents, so it is a bare page with its title.
 */
public class SettingRingtoneConfigFragment extends ZMDialogFragment {

    public static void show(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        SimpleActivity.show(fragment, SettingRingtoneConfigFragment.class.getName(), new Bundle(), 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.zm_lbl_ringtone_config_belfrag4);
        return title;
    }
}
