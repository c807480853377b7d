// Stand-in for the sign-in service's account sign-up screen (the sign-in service is not part of
// this build): it shows the sign-up form, and Continue makes no account, as no sign-in service is
// reachable: it says so and stays.
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.ZmSignupBinding;

public class SignupActivity extends ZMActivity {

    public static final String ARG_BIRTH = "birth";

    public static void show(ZMActivity activity, @Nullable String birth, boolean arg1, boolean arg2) {
        Intent intent = new Intent(activity, SignupActivity.class);
        intent.putExtra(ARG_BIRTH, birth);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZmSignupBinding binding = ZmSignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnClose.setOnClickListener(v -> finish());
        binding.btnSignupContinue.setOnClickListener(v -> ToastHelper.show(R.string.zm_alert_unknown_error));
    }
}
